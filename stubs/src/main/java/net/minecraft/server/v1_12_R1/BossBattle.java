// Stand-in for the 1.12.2 server internals (see README): a boss bar, known to the client by its id; its
// title, colour and style can be changed, and the next packet about the bar carries them.
package net.minecraft.server.v1_12_R1;

import java.util.UUID;

public abstract class BossBattle {

    final UUID id = UUID.randomUUID();
    public IChatBaseComponent title;
    public BarColor color;
    public BarStyle style;

    protected BossBattle(final IChatBaseComponent title, final BarColor color, final BarStyle style) {
        this.title = title;
        this.color = color;
        this.style = style;
    }

    public enum BarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum BarStyle {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }
}
