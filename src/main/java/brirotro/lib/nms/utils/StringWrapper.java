/*
 * Converts plain text to a server chat component through CraftBukkit's string parser.
 */
package brirotro.lib.nms.utils;

import net.minecraft.server.v1_12_R1.IChatBaseComponent;

import org.bukkit.craftbukkit.v1_12_R1.util.CraftChatMessage;

public final class StringWrapper {

    private StringWrapper() {
        throw new UnsupportedOperationException();
    }

    public static IChatBaseComponent ofString(String text) {
        return ofString(text, true);
    }

    public static IChatBaseComponent ofString(String text, boolean keepNewLine) {
        // Only the first component of the returned array is kept. The one-argument form passes
        // true, keeping line breaks.
        return CraftChatMessage.fromString(text,keepNewLine)[0];
    }
}
