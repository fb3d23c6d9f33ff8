/*
 * Checks that formatTime writes a duration in milliseconds from the largest unit down, leaves out
 * any unit that is zero and drops leftover milliseconds. formatTimeToRu gives the same layout with
 * Russian unit names.
 */
package brirotro.lib.commons.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import brirotro.lib.commons.enums.TimeLanguage;

import org.junit.jupiter.api.Test;

class StringsTest {

    @Test
    void durationsReadLargestUnitFirstWithoutZeroUnits() {
        // 90 061 000 ms is 90 061 s, which is 86 400 + 3 600 + 60 + 1, so one each of day, hour,
        // minute and second.
        assertEquals("1 d. 1 h. 1 min. 1 sec.", Strings.formatTime(TimeLanguage.ENGLISH, 90_061_000));
        assertEquals("1 д. 1 ч. 1 мин. 1 сек.", Strings.formatTimeToRu(90_061_000));
        // 7 205 000 ms is 7 205 s, which is 2 h and 5 s; the zero minutes are left out.
        assertEquals("2 h. 5 sec.", Strings.formatTime(TimeLanguage.ENGLISH, 7_205_000));
        // 999 ms is under a second, so the result is 0 sec.
        assertEquals("0 sec.", Strings.formatTime(TimeLanguage.ENGLISH, 999));
    }
}
