// Stand-in for the Bukkit 1.12.2 server API (see README): colour codes in text.
package org.bukkit;

public final class ChatColor {

    private static final char COLOR_CHAR = '\u00A7';

    private static final String CODES = "0123456789abcdefklmnor";

    private ChatColor() {
    }

    /**
     * Each altColorChar that comes before a colour or format code becomes the colour character, and the
     * code is lowercased: "&aHi &z" gives "§aHi &z".
     */
    public static String translateAlternateColorCodes(final char altColorChar, final String textToTranslate) {
        final char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            final char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altColorChar && CODES.indexOf(code) >= 0) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
