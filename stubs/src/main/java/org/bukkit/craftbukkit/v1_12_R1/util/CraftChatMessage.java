// Stand-in for the 1.12.2 server (see README): text to chat components. Colour codes stay in the text as they are.
package org.bukkit.craftbukkit.v1_12_R1.util;

import com.google.gson.JsonObject;

import net.minecraft.server.v1_12_R1.IChatBaseComponent;

public final class CraftChatMessage {

    private CraftChatMessage() {
    }

    /**
     * One text component; without keepNewlines, one for each line.
     */
    public static IChatBaseComponent[] fromString(final String message, final boolean keepNewlines) {
        final String[] lines = keepNewlines ? new String[]{message} : message.split("\n", -1);
        final IChatBaseComponent[] components = new IChatBaseComponent[lines.length];
        for (int i = 0; i < lines.length; i++) {
            final JsonObject text = new JsonObject();
            text.addProperty("text", lines[i]);
            components[i] = IChatBaseComponent.ChatSerializer.a(text.toString());
        }
        return components;
    }
}
