/*
 * Frame cycler for a single thread, built on an ArrayList and an int cursor that starts at -1.
 * next steps forward and wraps to index 0 past the end, and current reads at the cursor.
 */
package brirotro.lib.commons.list.framed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

@SuppressWarnings("unchecked")
public final class SimpleFramedList<T> implements FramedList<T> {
	
	private final List<T> frames = new ArrayList<>();
	private int indexCounter = -1;
	
	public SimpleFramedList() {
		super();
	}
	
	public SimpleFramedList(T[] t) {
		this.frames.addAll(Arrays.asList(t));
	}
	
	@Override
	public T next() {
		// Three frames and cursor 2 give 3, which resets to 0 and returns the first frame; an
		// empty list still reaches get(0), which throws.
		this.indexCounter++;
		if(this.indexCounter >= this.frames.size()) {
			this.indexCounter = 0;
		}
		return this.frames.get(this.indexCounter);
	}
	
	@Override
	public T current() {
		// Throws until next has run once, because the cursor starts at -1.
		return this.frames.get(this.currentIndex());
	}
	
	@Override
	public T frameByIndex(int index) {
		return this.frames.get(index);
	}
	
	@Override
	public void clear() {
		// The index goes back to -1 with the frames, so current throws until the next next.
		this.frames.clear();
		this.indexCounter = -1;
	}
	
	@Override
	public int currentIndex() {
		return this.indexCounter;
	}
	
	@Override
	public void addFrame(T frame) {
		this.frames.add(frame);
	}
	
	@Override
	public List<T> getList() {
		return Collections.unmodifiableList(this.frames);
	}
	
	@Override
	public int compareTo(FramedList<T> o) {
		// Matches another list with the same frames at the same index.
		return this.frames.equals(o.getList()) && o.currentIndex() == this.indexCounter ? 0 : 1;
	}
	
	@Override
	public Optional<FramedList<T>> clone() {
		try {
			// Shallow copy: the clone shares the frames list but keeps its own copy of the int
			// cursor.
			return Optional.of((FramedList<T>) super.clone());
		}
		catch(CloneNotSupportedException e) {
			e.printStackTrace();
			return Optional.empty();
		}
	}
	
}
