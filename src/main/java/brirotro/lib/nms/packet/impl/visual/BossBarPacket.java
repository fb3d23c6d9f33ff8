package brirotro.lib.nms.packet.impl.visual;

import brirotro.lib.nms.packet.MWPacket;
import brirotro.lib.nms.utils.StringWrapper;

import net.minecraft.server.v1_12_R1.BossBattle;
import net.minecraft.server.v1_12_R1.BossBattleServer;
import net.minecraft.server.v1_12_R1.PacketPlayOutBoss;

/**
 * Holds the settings of one boss bar packet for a bar; the server packet is built only when
 * getBuiltPacket is called.
 */
public class BossBarPacket implements MWPacket<PacketPlayOutBoss> {

    private final Action action;
    private final String text;
    private final Color color;
    private final Type type;
    private final BossBattleServer bossBattle;

    /**
     * For a new bar.
     */
    public BossBarPacket(Action action, String text, Color color, Type type) {
        this(action, text, color, type, new BossBattleServer(StringWrapper.ofString(text), color.nmsColor, type.nmsType));
    }

    /**
     * For a bar that an earlier packet showed, so that the client finds it by its id.
     */
    public BossBarPacket(Action action, String text, Color color, Type type, BossBattleServer bossBattle) {
        this.action = action;
        this.text = text;
        this.color = color;
        this.type = type;
        this.bossBattle = bossBattle;
    }

    @Override
    public PacketPlayOutBoss getBuiltPacket() {
        // The bar takes this packet's text, colour and style and keeps its id.
        bossBattle.title = StringWrapper.ofString(text);
        bossBattle.color = color.nmsColor;
        bossBattle.style = type.nmsType;
        return new PacketPlayOutBoss(action.nmsAction, bossBattle);
    }

    public BossBattleServer getBossBattle() {
        return bossBattle;
    }

    /**
     * Maps each library action one to one onto the server action with the same name.
     */
    public enum Action {

        ADD(PacketPlayOutBoss.Action.ADD),
        REMOVE(PacketPlayOutBoss.Action.REMOVE), UPDATE_PCT(PacketPlayOutBoss.Action.UPDATE_PCT),
        UPDATE_NAME(PacketPlayOutBoss.Action.UPDATE_NAME),
        UPDATE_STYLE(PacketPlayOutBoss.Action.UPDATE_STYLE),
        UPDATE_PROPERTIES(PacketPlayOutBoss.Action.UPDATE_PROPERTIES);

        private final PacketPlayOutBoss.Action nmsAction;

        Action(PacketPlayOutBoss.Action nmsAction) { this.nmsAction = nmsAction; }

    }
    /**
     * Seven colors, each mapped to the server bar color of the same name.
     */
    public enum Color {
        PINK(BossBattle.BarColor.PINK), BLUE(BossBattle.BarColor.BLUE), RED(BossBattle.BarColor.RED),
        GREEN(BossBattle.BarColor.GREEN), YELLOW(BossBattle.BarColor.YELLOW), PURPLE(BossBattle.BarColor.PURPLE),
        WHITE(BossBattle.BarColor.WHITE);
        private final BossBattle.BarColor nmsColor;

        Color(BossBattle.BarColor nmsColor) { this.nmsColor = nmsColor; }
    }

    /**
     * Bar styles: one plain bar or 6, 10, 12 or 20 notches.
     */
    public enum Type {
        PROGRESS(BossBattle.BarStyle.PROGRESS), NOTCHED_6(BossBattle.BarStyle.NOTCHED_6),
        NOTCHED_10(BossBattle.BarStyle.NOTCHED_10), NOTCHED_12(BossBattle.BarStyle.NOTCHED_12),
        NOTCHED_20(BossBattle.BarStyle.NOTCHED_20);

        private final BossBattle.BarStyle nmsType;

        Type(BossBattle.BarStyle nmsType) {this.nmsType = nmsType;}
    }
}
