// Stand-in for the 1.12.2 server internals (see README): a boss bar that the server shows to players.
package net.minecraft.server.v1_12_R1;

public class BossBattleServer extends BossBattle {

    public BossBattleServer(final IChatBaseComponent title, final BarColor color, final BarStyle style) {
        super(title, color, style);
    }
}
