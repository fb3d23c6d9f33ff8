/*
 * Holds the plugin that owns database access and, optionally, a Redis provider with its wrapper. A
 * static instance is published only after onEnable, so callers must construct it, then enable it,
 * before using getInstance.
 */
package brirotro.lib.sql;

import java.util.logging.Logger;

import brirotro.lib.sql.redis.RedisConfig;
import brirotro.lib.sql.redis.RedisProvider;
import brirotro.lib.sql.redis.WrappedRedis;

import org.bukkit.plugin.java.JavaPlugin;

public class SqlProvider {

    private static SqlProvider instance;

    private final JavaPlugin providing;
    private WrappedRedis wrappedRedis;
    private RedisProvider redisProvider;


    public SqlProvider(JavaPlugin providing,  boolean needRedis, RedisConfig redisConfig) {
        this.providing = providing;
        // When this is false, both Redis getters return null.
        if (needRedis) {
            redisProvider = new RedisProvider(redisConfig);
            wrappedRedis = new WrappedRedis(redisProvider);
        }
    }

    public SqlProvider(JavaPlugin providing,RedisConfig redisConfig) {
        this(providing,true,redisConfig);
    }

    /**
     * Until this runs, getInstance returns null. A later provider's onEnable replaces the
     * instance.
     */
    public void onEnable() {
        instance = this;
    }

    public static SqlProvider getInstance() {
        return instance;
    }

    public JavaPlugin getProviding() {
        return providing;
    }

    public Logger getLogger() {
        return providing.getLogger();
    }

    public RedisProvider getRedisProvider() {
        return redisProvider;
    }

    public WrappedRedis getWrappedRedis() {
        return wrappedRedis;
    }
}
