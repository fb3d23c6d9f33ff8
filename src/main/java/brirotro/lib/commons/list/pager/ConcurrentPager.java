package brirotro.lib.commons.list.pager;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ConcurrentPager<T> implements ArrayPager<T> {
	
	
	/**
	 * Both arguments are ignored and every getter returns 0 or null.
	 */
	public ConcurrentPager(T[] t, int perPage) {
		super();
	}
	
	@Override
	public int getPerPage() {
		return 0;
	}
	
	@Override
	public int getPageCount() {
		return 0;
	}
	
	@Override
	public List<T> loadPage(final int pageNumber) {
		return null;
	}
	
	@Override
	public Map<Integer, List<T>> getLoadedPages() {
		return null;
	}
	
	@Override
	public int compareTo(ArrayPager<T> o) {
		return 0;
	}
	
	@Override
	public Optional<ArrayPager<T>> clone() {
		try {
			// Shallow copy; no state is held to share.
			return Optional.of((ArrayPager<T>) super.clone());
		}
		catch(CloneNotSupportedException e) {
			e.printStackTrace();
			return Optional.empty();
		}
	}
}
