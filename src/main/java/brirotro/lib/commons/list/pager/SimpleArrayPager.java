/*
 * Splits a list into pages of perPage items, numbered from 1. The constructor computes the page
 * count, then ensureLoadedPages builds every page up front into a HashMap. loadPage is therefore a
 * plain map lookup, returning null for numbers outside 1 to pageCount.
 */
package brirotro.lib.commons.list.pager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class SimpleArrayPager<T> implements ArrayPager<T> {
	
	private final int perPage;
	private final int pageCount;
	private final List<T> inputValues;
	private final Map<Integer, List<T>> loadedPages;
	
	public SimpleArrayPager(List<T> input, final int perPage) {
		super();
		this.perPage = perPage;
		// Rounds up so a partial last page counts: 7 items at 3 per page gives ceil(2.33) = 3
		// pages.
		this.pageCount = (int) Math.ceil((float) input.size() / perPage);
		this.loadedPages = new HashMap<Integer, List<T>>();
		this.inputValues = input;
		this.ensureLoadedPages();
	}
	
	@Override
	public int getPerPage() {
		return this.perPage;
	}
	
	@Override
	public int getPageCount() {
		return this.pageCount;
	}
	
	@Override
	public List<T> loadPage(int pageNumber) {
		return this.loadedPages.get(pageNumber);
	}
	
	@Override
	public Map<Integer, List<T>> getLoadedPages() {
		return this.loadedPages;
	}
	
	@Override
	public int compareTo(ArrayPager<T> o) {
		// Gives 0 only when the other pager holds this very map, as a shallow clone does, with the
		// same sizes.
		return o.getLoadedPages() == this.loadedPages && o.getPerPage() == this.perPage && o.getPageCount() == this.pageCount ? 0 : 1;
	}
	
	private void ensureLoadedPages() {
		this.loadedPages.clear();
		for(int i = 1; i <= this.pageCount; i++) {
			this.loadedPages.put(i, this.loadSinglePage(i));
		}
	}
	
	private List<T> loadSinglePage(int pageNumber) {
		pageNumber = pageNumber == 0 ? 1 : pageNumber;
		List<T> out = new ArrayList<T>();
		// Page 3 at 3 per page starts at index 6; the loop stops at the next page's start or the
		// list's end, so with 7 items page 3 holds only index 6.
		int counter = pageNumber * this.perPage - this.perPage;
		for(T t : this.inputValues) {
			if(counter == pageNumber * this.perPage || counter >= this.inputValues.size()) {
				break;
			}
			out.add(this.inputValues.get(counter));
			counter++;
		}
		return out;
	}
	
	@Override
	public Optional<ArrayPager<T>> clone() {
		try {
			return Optional.of((ArrayPager<T>) super.clone());
		}
		catch(CloneNotSupportedException e) {
			e.printStackTrace();
			return Optional.empty();
		}
	}
}
