package brirotro.lib.sql.redis;

import com.google.common.collect.Sets;

import java.util.Set;

import redis.clients.jedis.Jedis;

/**
 * Per-call Redis helper that borrows a pooled resource for each call; closing it shuts the whole
 * pool.
 */
public class WrappedRedis implements AutoCloseable {

    private final RedisProvider redisProvider;

    public WrappedRedis(RedisProvider redisProvider) {
        this.redisProvider = redisProvider;
    }

    public boolean contains(String key) {
        // try-with-resources returns the borrowed resource to the pool, even when the command
        // fails.
        try (Jedis resource = redisProvider.getPool().getResource()) {
            return resource.exists(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an error, so false may mean either a missing key or a failed lookup.
        return false;
    }

    public Set<String> filter(String pattern) {
        try (Jedis resource = redisProvider.getPool().getResource()) {
            return resource.keys(pattern);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // An empty set is returned on error, which looks the same as a pattern matching no keys.
        return Sets.newHashSet();
    }

    public void remove(String key) {
        try (Jedis resource = redisProvider.getPool().getResource()) {
            resource.del(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void set(String key, String value) {
        try (Jedis resource = redisProvider.getPool().getResource()) {
            resource.set(key, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String get(String key) {
        try (Jedis resource = redisProvider.getPool().getResource()) {
            return resource.get(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null here can mean either a missing key or an error.
        return null;
    }

    public void closeConn() {
        redisProvider.getPool().close();
        redisProvider.getPool().destroy();
    }

    @Override
    public void close() throws Exception {
        closeConn();
    }
}
