// Stand-in for the 1.12.2 server internals (see README): a boss bar packet; it takes the bar's id, title, colour and style as they are when it is made.
package net.minecraft.server.v1_12_R1;

import java.util.UUID;

/**
 * Unlike the server's packet, this one keeps no progress or flags.
 */
public class PacketPlayOutBoss implements Packet<Object> {

    private final Action action;
    private final UUID id;
    private final IChatBaseComponent title;
    private final BossBattle.BarColor color;
    private final BossBattle.BarStyle style;

    public PacketPlayOutBoss(final Action action, final BossBattle battle) {
        this.action = action;
        this.id = battle.id;
        this.title = battle.title;
        this.color = battle.color;
        this.style = battle.style;
    }

    public Action getAction() {
        return this.action;
    }

    public UUID getId() {
        return this.id;
    }

    public IChatBaseComponent getTitle() {
        return this.title;
    }

    public BossBattle.BarColor getColor() {
        return this.color;
    }

    public BossBattle.BarStyle getStyle() {
        return this.style;
    }

    public enum Action {
        ADD, REMOVE, UPDATE_PCT, UPDATE_NAME, UPDATE_STYLE, UPDATE_PROPERTIES
    }
}
