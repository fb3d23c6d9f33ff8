/*
 * Binds a list's elements, in order, to a PreparedStatement's placeholders. The private
 * constructor throws, so the class is never instantiated.
 */
package brirotro.lib.sql.utils;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public final class Statements {
    private Statements() {
        throw new UnsupportedOperationException();
    }

    public static <T> PreparedStatement initArgs(PreparedStatement preparedStatement, List<T> args) throws SQLException {
        // JDBC parameter indexes start at 1, so the list [a, b] sets placeholder 1 to a and
        // placeholder 2 to b.
        int counter = 1;
        for(Object o: args){
            preparedStatement.setObject(counter, o);
            counter++;
        }
        // Returns the same statement so calls can be chained; an empty list binds nothing.
        return preparedStatement;
    }

}
