/*
 * Exposes string get, set, exists, delete and key-pattern operations on the pool of a
 * RedisProvider. Each call borrows its own Jedis from the pool and gives it back, so no two calls
 * share a connection. Closing the wrapper closes the provider's whole pool, which the provider's
 * other users share.
 */
package brirotro.lib.sql.redis;

import java.util.Set;

import redis.clients.jedis.Jedis;

public class WrappedRedis implements AutoCloseable {

    private final RedisProvider redisProvider;

    public WrappedRedis(RedisProvider redisProvider) {
        this.redisProvider = redisProvider;
    }

    public boolean contains(String key) {
        // try-with-resources returns the borrowed resource to the pool, even when the command
        // fails; the failure reaches the caller.
        try (Jedis resource = redisProvider.getPool().getResource()) {
            return resource.exists(key);
        }
    }

    /**
     * The pattern uses Redis KEYS glob syntax, for example "user:*", and is matched against the
     * whole keyspace.
     */
    public Set<String> filter(String pattern) {
        try (Jedis resource = redisProvider.getPool().getResource()) {
            return resource.keys(pattern);
        }
    }

    public void remove(String key) {
        try (Jedis resource = redisProvider.getPool().getResource()) {
            resource.del(key);
        }
    }

    public void set(String key, String value) {
        try (Jedis resource = redisProvider.getPool().getResource()) {
            resource.set(key, value);
        }
    }

    /**
     * Returns null when the key does not exist.
     */
    public String get(String key) {
        try (Jedis resource = redisProvider.getPool().getResource()) {
            return resource.get(key);
        }
    }

    /**
     * Shuts the pool held by the provider, so later borrows through this or any other wrapper of
     * the same provider fail.
     */
    public void closeConn() {
        redisProvider.getPool().close();
        redisProvider.getPool().destroy();
    }

    /**
     * Lets the wrapper sit in a try-with-resources block, which closes the shared pool when the
     * block ends.
     */
    @Override
    public void close() throws Exception {
        closeConn();
    }
}
