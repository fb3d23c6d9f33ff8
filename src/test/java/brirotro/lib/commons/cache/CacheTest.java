/*
 * Builds caches with a given expiry, an optional refresh of expiry on access, a rule that keeps
 * keys starting with keep from being removed on expiry, and a callback that records each removal
 * as key=value in the removed list. The tests check expiry timing, the refresh on access, the keep
 * rule, and which removals report through the callback.
 */
package brirotro.lib.commons.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class CacheTest {

    private final List<String> removed = new ArrayList<>();

    /**
     * expireMillis is the lifetime in milliseconds, and refreshOnAccess sets whether a read pushes
     * the expiry forward.
     */
    private Cache<String, Integer> cache(final long expireMillis, final boolean refreshOnAccess) {
        return Cache.<String, Integer>builder()
                .setExpireTime(expireMillis)
                .setDropExpireAfterAccess(refreshOnAccess)
                .setCancelRemovingIf((key, value) -> key.startsWith("keep"))
                .setAfterRemoving((key, value) -> this.removed.add(key + "=" + value))
                .build();
    }

    @Test
    void entriesExpireUnlessKeptOrRefreshed() throws InterruptedException {
        // Timeline with 500 ms expiry: at 300 ms b is read and, with refresh on, its expiry moves
        // to about 800 ms; at about 600 ms a has passed 500 ms, while b has not.
        final Cache<String, Integer> plain = this.cache(500, false), refreshed = this.cache(500, true);
        plain.put("a", 1);
        plain.put("keep", 2);
        refreshed.put("b", 3);
        // plain does not refresh on access, so this read leaves a's expiry at 500 ms.
        assertEquals(Optional.of(1), plain.get("a"));

        Thread.sleep(300);
        assertEquals(Optional.of(3), refreshed.get("b"), "this access pushes b's expiry forward");
        Thread.sleep(300);

        assertEquals(Optional.empty(), plain.get("a"));
        // keep has expired too, but cancelRemovingIf matches its key, so it stays in the cache.
        assertTrue(plain.contains("keep"), "cancelRemovingIf keeps an expired entry");
        assertTrue(refreshed.contains("b"));
        // Only a was removed, so only a=1 reaches the callback; the kept entry never reports a
        // removal.
        assertEquals(Arrays.asList("a=1"), this.removed);
    }

    @Test
    void clearTellsOfRemovalsAndWipeDataDoesNot() {
        final Cache<String, Integer> cache = this.cache(60_000, false);
        cache.put("a", 1);
        cache.put("keep", 2);
        // clear reports both entries to the callback, which brings the count to 2.
        cache.clear();
        assertEquals(2, this.removed.size());
        assertFalse(cache.contains("keep"), "clear ignores cancelRemovingIf");

        cache.put("b", 3);
        // wipeData empties the cache without calling the callback, so the count stays at 2.
        cache.wipeData();
        assertFalse(cache.has("b"));
        assertEquals(2, this.removed.size());
    }
}
