/*
 * Static helpers converting between varargs, arrays and lists; ofArray gives the fixed-size list
 * view that Arrays.asList builds over the array.
 */
package brirotro.lib.commons.list;

import java.util.Arrays;
import java.util.List;

public final class Lists {
	
	private Lists() {
		throw new UnsupportedOperationException();
	}
	
	@SuppressWarnings("unchecked")
	@SafeVarargs
	public static <T> T[] ofVararg(T... t) {
		return t;
	}
	
	public static <T> List<T> ofArray(T[] t) {
		return Arrays.asList(t);
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T[] ofList(List<T> list) {
		return (T[]) list.toArray();
	}
	
}
