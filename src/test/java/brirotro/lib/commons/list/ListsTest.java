/*
 * Runs the same checks against each implementation pair: the simple and concurrent framed lists,
 * which step through frames and wrap around, and the simple and concurrent pagers, which split
 * items into pages numbered from 1. It also checks the small helpers in Lists, Strings.countChars
 * and the per-key DataLock.
 */
package brirotro.lib.commons.list;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brirotro.lib.commons.list.framed.ConcurrentFramedList;
import brirotro.lib.commons.list.framed.FramedList;
import brirotro.lib.commons.list.framed.SimpleFramedList;
import brirotro.lib.commons.list.pager.ArrayPager;
import brirotro.lib.commons.list.pager.ConcurrentPager;
import brirotro.lib.commons.list.pager.SimpleArrayPager;
import brirotro.lib.commons.utils.DataLock;
import brirotro.lib.commons.utils.Strings;

import org.junit.jupiter.api.Test;

class ListsTest {

    @Test
    void framedListsStepAndWrapAround() {
        final String[] frames = {"a", "b", "c"};
        for (final FramedList<String> list : Arrays.<FramedList<String>>asList(new SimpleFramedList<>(frames), new ConcurrentFramedList<>(frames))) {
            // A new framed list has no current frame until next is called once.
            assertThrows(IndexOutOfBoundsException.class, list::current, "no current frame before the first next");
            // With three frames the fourth next wraps back to the first, a.
            assertEquals(Arrays.asList("a", "b", "c", "a"), Arrays.asList(list.next(), list.next(), list.next(), list.next()));
            assertEquals("a", list.current());
            assertEquals(0, list.currentIndex());
            // Three frames a, b and c give c here.
            assertEquals("c", list.lastFrame());
            assertEquals(0, list.compareTo(list));
            // A clone compares equal to the list it came from.
            assertEquals(0, list.compareTo(list.clone().get()));
        }
    }

    @Test
    void pagersSplitItemsIntoNumberedPages() {
        // 11 items at 5 per page give pages of 5, 5 and 1, so the page count is 3.
        final Integer[] items = new Integer[11];
        for (int i = 0; i < items.length; i++) {
            items[i] = i;
        }
        for (final ArrayPager<Integer> pager : Arrays.<ArrayPager<Integer>>asList(
                new SimpleArrayPager<>(Arrays.asList(items), 5), new ConcurrentPager<>(items, 5))) {
            assertEquals(5, pager.getPerPage());
            assertEquals(3, pager.getPageCount());
            assertEquals(Arrays.asList(0, 1, 2, 3, 4), pager.loadPage(1));
            // Page 2 is in getLoadedPages although only page 1 was passed to loadPage, and the map
            // is keyed by page number from 1.
            assertEquals(Arrays.asList(5, 6, 7, 8, 9), pager.getLoadedPages().get(2));
            assertEquals(Arrays.asList(10), pager.loadPage(3));
            // A page past the last one gives null, not an exception.
            assertNull(pager.loadPage(4));
            assertEquals(0, pager.compareTo(pager));
        }
    }

    @Test
    void smallHelpers() {
        final String[] array = {"x", "y"};
        // ofVararg returns the very array it is given.
        assertSame(array, Lists.ofVararg(array));
        final List<String> view = Lists.ofArray(array);
        array[0] = "z";
        // ofArray gives a view of the array, so the write to array[0] shows through the list.
        assertEquals("z", view.get(0), "ofArray is a view of the array");
        assertArrayEquals(new Object[]{"p", "q"}, Lists.ofList(new ArrayList<>(Arrays.asList("p", "q"))));

        // Two question marks give 2, and an empty string gives 0.
        assertEquals(2, Strings.countChars("a = ? AND b = ?", '?'));
        assertEquals(0, Strings.countChars("", '?'));

        // DataLock tracks lock state per key, so locking row leaves other unlocked, and unlock
        // clears the key.
        final DataLock<String> lock = new DataLock<>();
        lock.lock("row");
        assertTrue(lock.isLocked("row"));
        assertFalse(lock.isLocked("other"));
        lock.unlock("row");
        assertFalse(lock.isLocked("row"));
    }
}
