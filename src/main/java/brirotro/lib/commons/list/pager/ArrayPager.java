/*
 * Contract for splitting values into fixed-size pages looked up by page number.
 */
package brirotro.lib.commons.list.pager;

import java.util.List;
import java.util.Map;

import brirotro.lib.commons.lang.Defaults;

public interface ArrayPager<T> extends Defaults<ArrayPager<T>> {
	
	int getPerPage();
	
	int getPageCount();
	
	List<T> loadPage(int pageNumber);
	
	Map<Integer, List<T>> getLoadedPages();
}
