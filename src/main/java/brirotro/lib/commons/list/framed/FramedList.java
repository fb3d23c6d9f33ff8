/*
 * Contract for a list of frames read in turn through a cursor; the default helpers go through
 * getList and frameByIndex, and lastFrame on an empty list requests index -1.
 */
package brirotro.lib.commons.list.framed;

import java.util.List;

import brirotro.lib.commons.lang.Defaults;

public interface FramedList<T> extends Defaults<FramedList<T>> {
	T next();
	
	T current();
	
	T frameByIndex(int index);
	
	void clear();
	
	int currentIndex();
	
	void addFrame(T frame);
	
	List<T> getList();
	
	default int size() {
		return this.getList().size();
	}
	
	default T firstFrame() {
		return this.frameByIndex(0);
	}
	
	default T lastFrame() {
		return this.frameByIndex(this.getList().size() - 1);
	}
}
