// Stand-in for the 1.12.2 server internals (see README): a chat message packet.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutChat implements Packet<Object> {

    private final IChatBaseComponent component;
    private final ChatMessageType type;

    public PacketPlayOutChat(final IChatBaseComponent component, final ChatMessageType type) {
        this.component = component;
        this.type = type;
    }

    public IChatBaseComponent getComponent() {
        return this.component;
    }

    public ChatMessageType getType() {
        return this.type;
    }
}
