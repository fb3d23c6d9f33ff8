/*
 * Table contract: create takes an SqlStream, and getKeyColumn returns a column of unspecified
 * value type.
 */
package brirotro.lib.sql.api;

public interface TableHolder<T> {

    void create(SqlStream sqlStream);

    Column<?> getKeyColumn();
}
