/*
 * Column type parameterized by a value type; it declares no methods.
 */
package brirotro.lib.sql.api;

public interface Column<T> {
}
