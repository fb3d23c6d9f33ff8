// Stand-in for the 1.12.2 server internals (see README): a block change packet.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutBlockChange implements Packet<Object> {
}
