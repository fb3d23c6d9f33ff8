/*
 * Tests the Redis configuration reader and the wrapped Redis client. One test builds a
 * configuration in memory and expects defaults for every key it leaves out. The other reaches a
 * server whose host, port and password come from environment variables, with local defaults. It
 * sets, reads, filters and removes two keys, then expects closeConn to have closed the provider's
 * pool.
 */
package brirotro.lib.sql.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import brirotro.lib.sql.SqlProvider;
import brirotro.lib.test.Tester;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class WrappedRedisTest {

    /**
     * Returns def only when the variable is unset; a variable set to an empty string is returned
     * as it is.
     */
    private static String setting(final String name, final String def) {
        final String value = System.getenv(name);
        return value == null ? def : value;
    }

    @Test
    void configTakesDefaultsForMissingKeys() {
        final FileConfiguration config = new FileConfiguration();
        config.set("cache.host", "cache.example");
        config.set("cache.use-auth", true);
        // Only host and use-auth are set, so the expected port, user, password and SSL flag must
        // come from RedisConfig's own defaults.
        final RedisConfig redis = new RedisConfig(config);
        assertEquals("cache.example", redis.getHost());
        assertEquals(6379, redis.getPort());
        assertNull(redis.getUser());
        assertEquals("mypass", redis.getPassword());
        assertFalse(redis.isUseSsl());
        assertTrue(redis.isUseAuth());
    }

    @Test
    void worksOnAPasswordProtectedServer() {
        final FileConfiguration config = new FileConfiguration();
        config.set("cache.host", setting("REDIS_HOST", "localhost"));
        // The port is parsed to an Integer because the FileConfiguration stub's getInt returns its
        // default for any value that is not a Number.
        config.set("cache.port", Integer.parseInt(setting("REDIS_PORT", "6390")));
        config.set("cache.pass", setting("REDIS_PASSWORD", "brirotro"));
        config.set("cache.use-auth", true);
        final SqlProvider provider = new SqlProvider(new Tester(), new RedisConfig(config));
        final WrappedRedis redis = provider.getWrappedRedis();

        redis.set("brirotro:test:a", "1");
        redis.set("brirotro:test:b", "2");
        assertEquals("1", redis.get("brirotro:test:a"));
        assertTrue(redis.contains("brirotro:test:b"));
        // Compared as a HashSet, so the order in which filter returns the matching keys is not
        // checked.
        assertEquals(new HashSet<>(Arrays.asList("brirotro:test:a", "brirotro:test:b")), redis.filter("brirotro:test:*"));
        redis.remove("brirotro:test:a");
        assertFalse(redis.contains("brirotro:test:a"));
        // Removing the second key as well leaves neither test key behind for the next run.
        redis.remove("brirotro:test:b");

        // Closing through the wrapper is expected to close the pool held by the provider's Redis
        // side too.
        redis.closeConn();
        assertTrue(provider.getRedisProvider().getPool().isClosed());
    }
}
