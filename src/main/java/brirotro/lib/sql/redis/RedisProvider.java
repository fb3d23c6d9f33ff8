package brirotro.lib.sql.redis;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

public class RedisProvider {

    private final JedisPool pool;
    private final Jedis resource;

    /**
     * Opens the pool, whose every connection authenticates when use-auth is on (with the user where one
     * is set), then keeps one resource open for the provider's lifetime.
     */
    public RedisProvider(RedisConfig config) {
        this.pool = config.isUseAuth()
                ? new JedisPool(new JedisPoolConfig(), config.getHost(), config.getPort(), Protocol.DEFAULT_TIMEOUT,
                                config.getUser(), config.getPassword(), config.isUseSsl())
                : new JedisPool(config.getHost(), config.getPort(), config.isUseSsl());
        this.resource = pool.getResource();
    }

    public Jedis getResource() {
        return resource;
    }

    public JedisPool getPool() {
        return pool;
    }
}
