/*
 * Fluent builder that collects database settings and a HikariCP config, then hands out pooled JDBC
 * connections. Settings go in through chained setters, and the HikariConfigurator fills its own
 * HikariConfig, whose buildConfig stores that config back into the builder. A config must be set,
 * either through the configurator or through setHikariConfig, before build is called. The first
 * successful build creates one HikariDataSource from the URL, credentials and config; every build
 * after that borrows a connection from that same pool. Any failure during build is printed, and
 * build then returns null.
 */
package brirotro.lib.sql.connection;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.util.function.UnaryOperator;

import brirotro.lib.sql.SqlProvider;

public final class ConnectionBuilder {

    private String username, password, db;

    private boolean useSSL;

    private String host;

    private int port;

    /**
     * True by default; false selects the SQLite URL, which ignores host, port, database, SSL and
     * additions.
     */
    private boolean isMySQL = true;

    private String url;

    private String additions = "";

    /**
     * Stays null until setHikariConfig or the configurator's buildConfig runs; build refuses to go
     * on without it.
     */
    private HikariConfig hikariConfig;

    /**
     * Holds the pool that the first successful build creates; later builds reuse it.
     */
    private HikariDataSource hikariDataSource;

    public ConnectionBuilder dbType(boolean isMySQL) {
        this.isMySQL = isMySQL;
        return this;
    }

    public ConnectionBuilder host(String host) {
        this.host = host;
        return this;
    }

    public ConnectionBuilder port(int port) {
        this.port = port;
        return this;
    }

    public ConnectionBuilder username(String username) {
        this.username = username;
        return this;
    }

    public ConnectionBuilder password(String password) {
        this.password = password;
        return this;
    }

    public ConnectionBuilder database(String db) {
        this.db = db;
        return this;
    }

    public ConnectionBuilder useSSL(boolean using) {
        useSSL = using;
        return this;
    }

    /**
     * Each addition is appended to the MySQL URL that build makes, after an '&'.
     */
    public ConnectionBuilder linkAdditions(String additions) {
        // Calls accumulate: linkAdditions("a=1") and then linkAdditions("b=2") leave "&a=1&b=2".
        this.additions += "&" + additions;
        return this;
    }

    public ConnectionBuilder setHikariConfig(HikariConfig config) {
        this.hikariConfig = config;
        return this;
    }

    public HikariConfigurator getHikariConfigurator() {
        return new HikariConfigurator(this);
    }

    /**
     * Edits a fresh HikariConfig and keeps the builder, so buildConfig can return to the builder
     * chain.
     */
    public static final class HikariConfigurator {

        private final ConnectionBuilder builder;

        /**
         * Not final, because supplyConfig may swap in whatever object its operator returns.
         */
        private HikariConfig cfg = new HikariConfig();

        public HikariConfigurator(ConnectionBuilder builder) {
            this.builder = builder;
        }


        public HikariConfigurator connectionTimeOut(long timeOut) {
            cfg.setConnectionTimeout(timeOut);
            return this;
        }

        public HikariConfigurator validationTimeOut(long timeOut) {
            cfg.setValidationTimeout(timeOut);
            return this;
        }

        public HikariConfigurator idleTimeOut(long timeOut) {
            // Values below 10,000 are raised to 10,000, so 5,000 becomes 10,000 and 60,000 stays
            // as given.
            cfg.setIdleTimeout(timeOut < 10_000 ? 10_000 : timeOut);
            return this;
        }

        public HikariConfigurator leakDetectionThreshold(long value) {
            this.cfg.setLeakDetectionThreshold(value);
            return this;
        }

        public HikariConfigurator maxPoolSize(int size) {
            cfg.setMaximumPoolSize(size);
            return this;
        }

        public HikariConfigurator maxLifeTime(long value) {
            // Values up to 30,000 become 30,000, so 20,000 becomes 30,000 and 45,000 stays as
            // given.
            cfg.setMaxLifetime(value <= 30_000 ? 30_000 : value);
            return this;
        }

        public HikariConfigurator minIdle(int value) {
            cfg.setMinimumIdle(value);
            return this;
        }

        public HikariConfigurator initializationFailTimeout(int value) {
            cfg.setInitializationFailTimeout(value);
            return this;
        }

        public HikariConfigurator poolName(String name) {
            cfg.setPoolName(name);
            return this;
        }

        public HikariConfigurator keepAliveTime(long time) {
            // Stored as a data source property, which Hikari passes to the underlying driver
            // instead of applying it itself.
            cfg.addDataSourceProperty("keepAliveTime", time);
            return this;
        }

        public HikariConfigurator supplyConfig(UnaryOperator<HikariConfig> configUnaryOperator) {
            // The operator's result replaces cfg, so it may return the same object or a new one.
            cfg = configUnaryOperator.apply(cfg);
            return this;
        }

        public ConnectionBuilder buildConfig() {
            // Hands over the same config object, so calls on this configurator afterwards still
            // change what the builder holds.
            return this.builder.setHikariConfig(cfg);
        }
    }

    public Connection build() {

        try {
            // Loading the class lets the SQLite driver register itself when it is on the
            // classpath.
            Class.forName("org.sqlite.JDBC");
        } catch (ClassNotFoundException ignore) {
            // the SQLite driver is optional
        }

        url = this.isMySQL ? "jdbc:mysql://" + this.host + ":" + this.port + "/" + db + "?" + "useSSL=" + this.useSSL + "&autoReconnect=true" + this.additions : "jdbc:sqlite:plugins/" + SqlProvider.getInstance().getProviding().getDataFolder().getName() + "/database.db";

        try {
            // Thrown inside the try, so it ends up printed, and build returns null.
            if (hikariConfig == null) throw new IllegalArgumentException("Hikari config must be initialized!");

            // The first build creates the builder's pool; each build returns one connection from it.
            if (hikariDataSource == null) {
                // Runs once per pool, so later changes to the URL, the credentials or the config
                // never reach the existing pool.
                hikariConfig.setJdbcUrl(url);
                hikariConfig.setUsername(username);
                hikariConfig.setPassword(password);
                hikariDataSource = new HikariDataSource(hikariConfig);
            }
            return hikariDataSource.getConnection();
        }catch (Throwable t){
            // If the pool constructor throws, hikariDataSource stays null, so the next build tries
            // to create the pool again.
            t.printStackTrace();
        }
        // Callers must check for null, the result of any failed build.
        return null;
    }

    public static ConnectionBuilder newConnection() {
        return new ConnectionBuilder();
    }
}
