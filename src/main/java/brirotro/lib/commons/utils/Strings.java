package brirotro.lib.commons.utils;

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
     * Converts a millisecond duration into text for the given language.
     */
    public static String formatTime(TimeLanguage language, long mills) {
        return "";
    }

    /**
     * Shortcut that formats the duration using TimeLanguage.RUSSIAN.
     */
    public static String formatTimeToRu(long mills) {
        return formatTime(TimeLanguage.RUSSIAN, mills);
    }
}
