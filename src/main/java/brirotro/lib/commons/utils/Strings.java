package brirotro.lib.commons.utils;

import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;

import brirotro.lib.commons.enums.TimeLanguage;

public final class Strings {
    private Strings() {
        throw new UnsupportedOperationException();
    }

    /**
     * Counts every occurrence of c; an empty string gives 0 and a null string throws.
     */
    public static int countChars(String inputText, char c) {
        char[] text = inputText.toCharArray();
        int symbolCounter = 0;

        for (int i = 0; i < text.length; i++) {
            if (text[i] == c) {
                symbolCounter++;
            }
        }

        return symbolCounter;
    }

    /**
     * Converts a millisecond duration into text for the given language: days, hours, minutes and seconds,
     * largest first, leaving out those that are zero; less than a second gives 0 seconds.
     * Example: 3723000 ms in English gives "1 h. 2 min. 3 sec.".
     */
    public static String formatTime(TimeLanguage language, long mills) {
        String[] units = language.getFormat();
        long[] values = {TimeUnit.MILLISECONDS.toDays(mills), TimeUnit.MILLISECONDS.toHours(mills) % 24,
                TimeUnit.MILLISECONDS.toMinutes(mills) % 60, TimeUnit.MILLISECONDS.toSeconds(mills) % 60};
        StringJoiner text = new StringJoiner(" ").setEmptyValue("0 " + units[values.length - 1]);
        for (int i = 0; i < values.length; i++) {
            if (values[i] > 0) {
                text.add(values[i] + " " + units[i]);
            }
        }
        return text.toString();
    }

    /**
     * Shortcut that formats the duration using TimeLanguage.RUSSIAN.
     */
    public static String formatTimeToRu(long mills) {
        return formatTime(TimeLanguage.RUSSIAN, mills);
    }
}
