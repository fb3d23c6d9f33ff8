// Stand-in for the 1.12.2 server internals (see README): a packet the server sends to a client.
package net.minecraft.server.v1_12_R1;

public interface Packet<T> {
}
