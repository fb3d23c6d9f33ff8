/*
 * Interface with no methods; TableHolder.create takes an instance of it.
 */
package brirotro.lib.sql.api;

public interface SqlStream {
}
