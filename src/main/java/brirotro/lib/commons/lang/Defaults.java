/*
 * Bundles comparison, Optional-returning cloning and serializability into one supertype.
 */
package brirotro.lib.commons.lang;

import java.io.Serializable;

public interface Defaults<T> extends Comparable<T>, MCloneable<T>, Serializable {
}
