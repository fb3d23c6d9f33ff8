// Stand-in for the 1.12.2 server internals (see README): a player's connection; the stand-in has no client, so it records what it sends.
package net.minecraft.server.v1_12_R1;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerConnection {

    private final List<Packet<?>> sentPackets = new CopyOnWriteArrayList<>();

    public void sendPacket(final Packet<?> packet) {
        this.sentPackets.add(packet);
    }

    /**
     * What was sent, in the order it was sent.
     */
    public List<Packet<?>> getSentPackets() {
        return Collections.unmodifiableList(this.sentPackets);
    }
}
