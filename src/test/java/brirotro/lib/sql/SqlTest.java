/*
 * Runs BetterStatement against a MariaDB server, which the DB_ environment variables can override,
 * and against a SQLite file in a plugin's data folder. The tests check argument binding, result
 * flattening, extra connection settings, a pool shared between builds, statements closed after
 * each run, and failures raised as IllegalStateException. The last test checks that wrong argument
 * counts and wrong modes are refused while the chain is still being built, before the null
 * connection is ever used.
 */
package brirotro.lib.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.util.Arrays;
import java.util.List;

import brirotro.lib.sql.connection.ConnectionBuilder;
import brirotro.lib.test.Tester;

import org.junit.jupiter.api.Test;

class SqlTest {

    /**
     * Reads an environment variable and falls back to the default when it is not set.
     */
    private static String setting(final String name, final String def) {
        final String value = System.getenv(name);
        return value == null ? def : value;
    }

    private static void update(final Connection connection, final String sql, final Object... args) {
        // Prepares the SQL, binds the arguments in order, builds the statement and runs it as an
        // update.
        BetterStatement.of(connection).prepare(sql).addArgs(args).initBuilder().executeUpdate();
    }

    private static List<Object> query(final Connection connection, final String sql, final String column) {
        // resultAble(true) marks the statement as a query, and initReturning picks the column read
        // from each row into the result list.
        return BetterStatement.of(connection).prepare(sql).resultAble(true).initReturning(column).initBuilder().getResult();
    }

    private static ConnectionBuilder mariaDb() {
        return ConnectionBuilder.newConnection()
                .host(setting("DB_HOST", "localhost")).port(Integer.parseInt(setting("DB_PORT", "3306")))
                .database(setting("DB_NAME", "brirotro_test"))
                .username(setting("DB_USER", "brirotro")).password(setting("DB_PASSWORD", "brirotro"));
    }

    @Test
    void mariaDbRunsStatementsWithArgumentsAndAdditions() throws Exception {
        // The addition sets the session's wait_timeout, which the query below reads back as 1234;
        // the pool has at most two connections and a 5 000 ms connection timeout.
        try (Connection connection = mariaDb()
                .linkAdditions("sessionVariables=wait_timeout=1234")
                .getHikariConfigurator().maxPoolSize(2).connectionTimeOut(5_000).poolName("mariadb").buildConfig()
                .build()) {
            update(connection, "DROP TABLE IF EXISTS players");
            update(connection, "CREATE TABLE players (name VARCHAR(16), coins INT)");
            // Six arguments fill the three pairs of placeholders in order.
            update(connection, "INSERT INTO players VALUES (?, ?), (?, ?), (?, ?)", "ann", 5, "bob", 7, "cid", 0);

            // coins > 0 leaves out cid, and each row gives its returned columns in order, so the
            // result is flat: name, coins, name, coins.
            assertEquals(Arrays.asList("ann", 5, "bob", 7), BetterStatement.of(connection)
                    .prepare("SELECT name, coins FROM players WHERE coins > ? ORDER BY name").addArgs(0)
                    .resultAble(true).initReturning("name", "coins").initBuilder().getResult());
            assertEquals("[1234]", query(connection, "SELECT @@session.wait_timeout AS t", "t").toString());
        }
    }

    @Test
    void statementsAreClosedAndFailuresThrown() throws Exception {
        // useServerPrepStmts makes MariaDB prepare statements on the server, so each close shows
        // up in the session's COM_STMT_CLOSE count.
        final ConnectionBuilder builder = mariaDb().linkAdditions("useServerPrepStmts=true")
                .getHikariConfigurator().maxPoolSize(2).minIdle(1).poolName("statements").buildConfig();
        try (Connection connection = builder.build(); Connection second = builder.build()) {
            assertNotNull(second);
            // HikariCP names the housekeeper thread after the pool, so one thread named statements
            // housekeeper shows that the two builds share a single pool.
            assertEquals(1, Thread.getAllStackTraces().keySet().stream()
                    .filter(thread -> thread.getName().equals("statements housekeeper")).count(), "both builds share one pool");
            final String closes = "SELECT VARIABLE_VALUE AS v FROM information_schema.SESSION_STATUS WHERE VARIABLE_NAME = 'COM_STMT_CLOSE'";
            update(connection, "CREATE TEMPORARY TABLE numbers (n INT)");
            // The status query's own close happens after it reads the count, so that close shows
            // up only in the later read.
            final long before = Long.parseLong(query(connection, closes, "v").get(0).toString());
            update(connection, "INSERT INTO numbers VALUES (?)", 1);
            query(connection, "SELECT 1 AS one", "one");
            // Three closes: the first status query, the insert and the select 1; the second status
            // query has not closed yet when it reads the count.
            assertEquals(before + 3, Long.parseLong(query(connection, closes, "v").get(0).toString()),
                    "the first status query, the insert and the query closed their statements");

            // A missing column in a query and a missing table in an update both come back as
            // IllegalStateException.
            assertThrows(IllegalStateException.class, () -> query(connection, "SELECT missing FROM numbers", "missing"));
            assertThrows(IllegalStateException.class, () -> update(connection, "INSERT INTO missing VALUES (?)", 1));
        }
    }

    @Test
    void sqliteFileLiesInThePluginsDataFolder() throws Exception {
        final Tester plugin = new Tester();
        // With false and null, onEnable prepares SQLite storage for this plugin, which the
        // connection below uses.
        new SqlProvider(plugin, false, null).onEnable();
        final File file = new File(plugin.getDataFolder(), "database.db");
        // Either the folder is made here or it already exists; both leave a directory for the
        // file.
        assertTrue(plugin.getDataFolder().mkdirs() || plugin.getDataFolder().isDirectory());
        // Deleting any old file lets the final check show that this run created it.
        file.delete();
        // dbType(false) picks SQLite, whose file is database.db in the plugin's data folder.
        try (Connection connection = ConnectionBuilder.newConnection().dbType(false).getHikariConfigurator().buildConfig().build()) {
            update(connection, "CREATE TABLE kv (k TEXT, v TEXT)");
            update(connection, "INSERT INTO kv VALUES (?, ?)", "a", "b");
            assertEquals(Arrays.asList("a", "b"), BetterStatement.of(connection).prepare("SELECT k, v FROM kv")
                    .resultAble(true).initReturning("k", "v").initBuilder().getResult());
        }
        assertTrue(file.isFile());
    }

    @Test
    void statementsRefuseWrongArgumentCountsAndModes() {
        // The SQL has two placeholders but only one argument, so building fails before the null
        // connection is used.
        assertThrows(UnsupportedOperationException.class,
                () -> BetterStatement.of(null).prepare("SELECT ? + ?").addArgs(1).initBuilder());
        // Building with no SQL prepared is refused.
        assertThrows(UnsupportedOperationException.class, () -> BetterStatement.of(null).initBuilder());
        // A statement marked resultAble cannot run as an update.
        assertThrows(UnsupportedOperationException.class,
                () -> BetterStatement.of(null).prepare("SELECT 1").resultAble(true).initBuilder().executeUpdate());
        // A statement not marked resultAble cannot return a result.
        assertThrows(UnsupportedOperationException.class,
                () -> BetterStatement.of(null).prepare("DELETE FROM kv").initBuilder().getResult());
    }
}
