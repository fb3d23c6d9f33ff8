/*
 * Collects a query, its positional arguments, an optional list of result columns and a flag, all
 * through chained calls. initBuilder checks them and returns a Resultable for reads or a
 * Defaultable for updates; each one throws on the operation it does not support. The built object
 * holds the same args and columns lists, so adding arguments after initBuilder also changes what
 * it runs.
 */
package brirotro.lib.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brirotro.lib.commons.utils.Strings;
import brirotro.lib.sql.utils.Statements;

public final class BetterStatement {

    private final Connection connection;
    private String query;
    /**
     * Defaults to false, which makes initBuilder return a Defaultable.
     */
    private boolean resultAble = false;
    private List args = new ArrayList();
    private List<String> columns = new ArrayList<>();

    public BetterStatement(Connection connection) {
        this.connection = connection;
    }

    public BetterStatement prepare(String s) {
        query = s;
        return this;
    }

    public BetterStatement resultAble(boolean resultAble) {
        this.resultAble = resultAble;
        return this;
    }

    /**
     * Appends to the list, so repeated calls add up. A name listed twice yields its value twice
     * for each row.
     */
    public BetterStatement initReturning(String... columnNames) {
        columns.addAll(Arrays.asList(columnNames));
        return this;
    }

    public BetterStatement addArgs(Object... args) {
        this.args.addAll(Arrays.asList(args));
        return this;
    }
    public BetterStatement.Builder initBuilder() {
        if (query == null) {
            throw new UnsupportedOperationException("Query cannot be null!");
        }
        // The count is compared only when the query holds a '?'. For example, "INSERT INTO t
        // VALUES (?, ?)" with one argument throws, while a query with no '?' passes with any
        // number of arguments.
        if (query.contains("?") && Strings.countChars(query, '?') != args.size()) {
            throw new UnsupportedOperationException("Unable to execute query! Query args count must equals to input " +
                                                    "args size!");
        }
        if (resultAble) {
            // The raw type leaves T unchecked, so the element type comes only from the caller's
            // assignment.
            return new BetterStatement.Resultable(connection, query, args, columns);
        }
        return new BetterStatement.Defaultable(connection, query, args);
    }
    public static class Resultable<T> implements BetterStatement.Builder<T> {

        private final Connection connection;
        private final String query;
        private final List args;
        private final List<String> columns;

        public Resultable(Connection connection, String query, List args, List<String> columns) {
            this.connection = connection;
            this.query = query;
            this.args = args;
            this.columns = columns;
        }

        @Override
        public List<T> getResult() {
            List<T> out = new ArrayList<>();
            // The statement and result set are closed once the rows are read; a failed query throws.
            try (PreparedStatement statement = Statements.initArgs(connection.prepareStatement(query), args);
                 ResultSet set = statement.executeQuery()) {
                // Values are flattened row by row in column order. For example, columns [id, name]
                // over two rows give [id1, name1, id2, name2]. With no columns given, the list
                // stays empty whatever rows come back.
                while (set.next()) {
                    for (String column : columns) {
                        out.add((T)set.getObject(column));
                    }
                }
            } catch (Throwable t) {
                // Catching Throwable also wraps failures in prepareStatement and in binding the
                // arguments.
                throw new IllegalStateException("Unable to execute query!", t);
            }
            return out;
        }

        @Override
        public void executeUpdate() {
            throw new UnsupportedOperationException("Unable to execute update! You selected returnable!");
        }
    }

    public static class Defaultable implements BetterStatement.Builder {

        private final Connection connection;
        private final String query;
        private final List args;

        public Defaultable(Connection connection, String query, List args) {
            this.connection = connection;
            this.query = query;
            this.args = args;
        }

        @Override
        public List<Object> getResult() {
            throw new UnsupportedOperationException("Unable to return! This statement only executable!");
        }

        @Override
        public void executeUpdate() {
            // The statement is closed after running, and the update count is dropped.
            try (PreparedStatement statement = Statements.initArgs(connection.prepareStatement(query), args)) {
                statement.executeUpdate();
            } catch (SQLException t) {
                throw new IllegalStateException("Unable to execute update!", t);
            }
        }
    }

    public interface Builder<R> {

        List<R> getResult();

        void executeUpdate();
    }
    public static BetterStatement of(Connection connection) {
        return new BetterStatement(connection);
    }
}
