// Stand-in for the 1.12.2 server internals (see README): a boss bar.
package net.minecraft.server.v1_12_R1;

public abstract class BossBattle {

    final IChatBaseComponent title;
    final BarColor color;
    final BarStyle style;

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
