package brirotro.lib.sql.redis;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class RedisProvider {

    private final JedisPool pool;
    private final Jedis resource;

    /**
     * Opens the pool, optionally authenticates, then keeps one resource open for the provider's
     * lifetime.
     */
    public RedisProvider(RedisConfig config) {
        this.pool = new JedisPool(config.getHost(), config.getPort(), config.isUseSsl());
        if (config.isUseAuth()) {
            // Each auth call borrows a fresh resource from the pool, separate from the one stored
            // below.
            if (config.getUser() != null)
                pool.getResource().auth(config.getUser(), config.getPassword());
            else
                pool.getResource().auth(config.getPassword());
        }
        this.resource = pool.getResource();
    }

    public Jedis getResource() {
        return resource;
    }

    public JedisPool getPool() {
        return pool;
    }
}
