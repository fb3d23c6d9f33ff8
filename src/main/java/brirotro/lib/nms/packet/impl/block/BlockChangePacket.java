/*
 * Builds a block-change packet from the no-argument constructor and sets no position or block on
 * it.
 */
package brirotro.lib.nms.packet.impl.block;

import brirotro.lib.nms.packet.MWPacket;

import net.minecraft.server.v1_12_R1.PacketPlayOutBlockChange;

public class BlockChangePacket implements MWPacket<PacketPlayOutBlockChange> {

    @Override
    public PacketPlayOutBlockChange getBuiltPacket() {
        return new PacketPlayOutBlockChange();
    }
}
