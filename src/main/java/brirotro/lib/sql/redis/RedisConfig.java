package brirotro.lib.sql.redis;

import redis.clients.jedis.Protocol;

import org.bukkit.configuration.file.FileConfiguration;

public class RedisConfig {

    private final String host;
    private final int port;
    private final String user;
    private final String password;
    private final boolean useSsl;
    private final boolean useAuth;

    public RedisConfig(FileConfiguration config) {
        super();
        this.host = config.getString("cache.host", "127.0.0.1");
        this.port = config.getInt("cache.port", Protocol.DEFAULT_PORT);
        // Has no default, so it is null when "cache.user" is absent.
        this.user = config.getString("cache.user");
        this.password = config.getString("cache.pass", "mypass");

        this.useSsl = config.getBoolean("cache.use-ssl", false);
        // When false, RedisProvider opens its pool without sending the user or the password.
        this.useAuth = config.getBoolean("cache.use-auth", false);
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isUseSsl() {
        return useSsl;
    }

    public boolean isUseAuth() {
        return useAuth;
    }
}
