package brirotro.lib.commons.list.pager;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import brirotro.lib.commons.list.Lists;

public class ConcurrentPager<T> implements ArrayPager<T> {
	
	private final ArrayPager<T> pager;
	private final Map<Integer, List<T>> loadedPages;
	
	/**
	 * Pages the array as SimpleArrayPager pages a list, all up front, then keeps the pages in a concurrent
	 * map, so they can be read from several threads.
	 */
	public ConcurrentPager(T[] t, int perPage) {
		super();
		this.pager = new SimpleArrayPager<T>(Lists.ofArray(t), perPage);
		this.loadedPages = new ConcurrentHashMap<Integer, List<T>>(this.pager.getLoadedPages());
	}
	
	@Override
	public int getPerPage() {
		return this.pager.getPerPage();
	}
	
	@Override
	public int getPageCount() {
		return this.pager.getPageCount();
	}
	
	@Override
	public List<T> loadPage(final int pageNumber) {
		// Keys run 1 to pageCount; 0 or an out-of-range number returns null.
		return this.loadedPages.get(pageNumber);
	}
	
	@Override
	public Map<Integer, List<T>> getLoadedPages() {
		return this.loadedPages;
	}
	
	@Override
	public int compareTo(ArrayPager<T> o) {
		return o.getLoadedPages() == this.loadedPages && o.getPerPage() == this.getPerPage() && o.getPageCount() == this.getPageCount() ? 0 : 1;
	}
	
	@Override
	public Optional<ArrayPager<T>> clone() {
		try {
			// Shallow copy shares the loaded page map.
			return Optional.of((ArrayPager<T>) super.clone());
		}
		catch(CloneNotSupportedException e) {
			e.printStackTrace();
			return Optional.empty();
		}
	}
}
