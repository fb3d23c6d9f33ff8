/*
 * Turns a library chat message into a server chat packet, rendering it through the given audience
 * when the packet is built.
 */
package brirotro.lib.nms.packet.impl.visual;

import brirotro.lib.messages.advanced.builder.MWChatMessage;
import brirotro.lib.messages.bukkit.BukkitMessageAudience;
import brirotro.lib.nms.packet.MWPacket;

import net.minecraft.server.v1_12_R1.ChatMessageType;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutChat;

public class ChatPacket implements MWPacket<PacketPlayOutChat> {

    private final MWChatMessage initialMessage;
    private final BukkitMessageAudience messageAudience;

    public ChatPacket(MWChatMessage initialMessage, BukkitMessageAudience messageAudience) {
        this.initialMessage = initialMessage;
        this.messageAudience = messageAudience;
    }

    @Override
    public PacketPlayOutChat getBuiltPacket() {
        // The audience renders the message to JSON text, and ChatSerializer parses that JSON into
        // a component. CHAT puts the result in the chat box rather than the action bar. Each call
        // renders the message again.
        return new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a(messageAudience.createMessage(initialMessage)
                                                                                        .getJsonText()),
                                     ChatMessageType.CHAT);
    }
}
