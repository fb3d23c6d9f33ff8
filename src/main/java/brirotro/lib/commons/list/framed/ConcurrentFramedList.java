/*
 * Frame cycler for shared use: frames sit in a synchronized list, and an atomic cursor starting at
 * -1 marks the current one. next moves the cursor and wraps to the first frame past the end, and
 * current reads at the cursor. next, current, frameByIndex, clear and addFrame hold the list's own
 * monitor, so the cursor and the list change together.
 */
package brirotro.lib.commons.list.framed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcurrentFramedList<T> implements FramedList<T> {
	
	private final List<T> frames = Collections.synchronizedList(new ArrayList<>());
	private final AtomicInteger indexCounter = new AtomicInteger(-1);
	
	public ConcurrentFramedList() {
		super();
	}
	
	public ConcurrentFramedList(T[] t) {
		this.frames.addAll(Arrays.asList(t));
	}
	
	@Override
	public T next() {
		synchronized(this.frames) {
			int currentIndex = this.indexCounter.incrementAndGet();
			if(currentIndex >= this.frames.size()) {
				this.indexCounter.set(0);
				currentIndex = 0;
			}
			return this.frames.get(currentIndex);
		}
	}
	
	@Override
	public T current() {
		// Throws IndexOutOfBoundsException until next has run once, because the cursor starts at
		// -1.
		synchronized(this.frames) {
			return this.frames.get(this.indexCounter.get());
		}
	}
	
	@Override
	public T frameByIndex(int index) {
		synchronized(this.frames) {
			return this.frames.get(index);
		}
	}
	
	@Override
	public void clear() {
		// The index goes back to -1 with the frames, so current throws until the next next.
		synchronized(this.frames) {
			this.frames.clear();
			this.indexCounter.set(-1);
		}
	}
	
	@Override
	public int currentIndex() {
		// Reads the atomic cursor without taking the list lock.
		return this.indexCounter.get();
	}
	
	@Override
	public void addFrame(T frame) {
		synchronized(this.frames) {
			this.frames.add(frame);
		}
	}
	
	@Override
	public synchronized List<T> getList() {
		return Collections.unmodifiableList(this.frames);
	}
	
	@Override
	public int compareTo(FramedList<T> o) {
		// Returns 0 or 1 only, never a negative; this is a match test rather than an ordering:
		// the same frames at the same index.
		return this.frames.equals(o.getList()) && o.currentIndex() == this.indexCounter.get() ? 0 : 1;
	}
	
	@Override
	public Optional<FramedList<T>> clone() {
		try {
			// Object.clone copies fields shallowly, so the clone shares this list and this
			// AtomicInteger, and moving one moves both.
			return Optional.of((FramedList<T>) super.clone());
		}
		catch(CloneNotSupportedException e) {
			e.printStackTrace();
			return Optional.empty();
		}
	}
	
}
