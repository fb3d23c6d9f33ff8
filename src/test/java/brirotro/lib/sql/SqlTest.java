package brirotro.lib.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.util.Arrays;

import brirotro.lib.sql.connection.ConnectionBuilder;
import brirotro.lib.test.Tester;

import org.junit.jupiter.api.Test;

class SqlTest {

    private static String setting(final String name, final String def) {
        final String value = System.getenv(name);
        return value == null ? def : value;
    }

    private static void update(final Connection connection, final String sql, final Object... args) {
        BetterStatement.of(connection).prepare(sql).addArgs(args).initBuilder().executeUpdate();
    }

    @Test
    void mariaDbRunsStatementsWithArgumentsAndAdditions() throws Exception {
        try (Connection connection = ConnectionBuilder.newConnection()
                .host(setting("DB_HOST", "localhost")).port(Integer.parseInt(setting("DB_PORT", "3306")))
                .database(setting("DB_NAME", "brirotro_test"))
                .username(setting("DB_USER", "brirotro")).password(setting("DB_PASSWORD", "brirotro"))
                .linkAdditions("sessionVariables=wait_timeout=1234")
                .getHikariConfigurator().maxPoolSize(2).connectionTimeOut(5_000).poolName("mariadb").buildConfig()
                .build()) {
            update(connection, "DROP TABLE IF EXISTS players");
            update(connection, "CREATE TABLE players (name VARCHAR(16), coins INT)");
            update(connection, "INSERT INTO players VALUES (?, ?), (?, ?), (?, ?)", "ann", 5, "bob", 7, "cid", 0);

            assertEquals(Arrays.asList("ann", 5, "bob", 7), BetterStatement.of(connection)
                    .prepare("SELECT name, coins FROM players WHERE coins > ? ORDER BY name").addArgs(0)
                    .resultAble(true).initReturning("name", "coins").initBuilder().getResult());
            assertEquals("[1234]", BetterStatement.of(connection).prepare("SELECT @@session.wait_timeout AS t")
                    .resultAble(true).initReturning("t").initBuilder().getResult().toString());
        }
    }

    @Test
    void sqliteFileLiesInThePluginsDataFolder() throws Exception {
        final Tester plugin = new Tester();
        new SqlProvider(plugin, false, null).onEnable();
        final File file = new File(plugin.getDataFolder(), "database.db");
        assertTrue(plugin.getDataFolder().mkdirs() || plugin.getDataFolder().isDirectory());
        file.delete();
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
        assertThrows(UnsupportedOperationException.class,
                () -> BetterStatement.of(null).prepare("SELECT ? + ?").addArgs(1).initBuilder());
        assertThrows(UnsupportedOperationException.class, () -> BetterStatement.of(null).initBuilder());
        assertThrows(UnsupportedOperationException.class,
                () -> BetterStatement.of(null).prepare("SELECT 1").resultAble(true).initBuilder().executeUpdate());
        assertThrows(UnsupportedOperationException.class,
                () -> BetterStatement.of(null).prepare("DELETE FROM kv").initBuilder().getResult());
    }
}
