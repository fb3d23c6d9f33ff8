/*
 * Wraps a server packet of type T that is built when getBuiltPacket is called.
 */
package brirotro.lib.nms.packet;

import net.minecraft.server.v1_12_R1.Packet;

public interface MWPacket<T extends Packet<?>> {

    T getBuiltPacket();
}
