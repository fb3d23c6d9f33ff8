/*
 * Cloneable variant whose clone returns an Optional, which can be empty.
 */
package brirotro.lib.commons.lang;

import java.util.Optional;

public interface MCloneable<T> extends Cloneable {
	Optional<T> clone();
}
