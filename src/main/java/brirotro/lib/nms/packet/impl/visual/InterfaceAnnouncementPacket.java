package brirotro.lib.nms.packet.impl.visual;

import brirotro.lib.nms.packet.MWPacket;
import brirotro.lib.nms.utils.Duration;
import brirotro.lib.nms.utils.StringWrapper;

import net.minecraft.server.v1_12_R1.PacketPlayOutTitle;

/**
 * Holds one part of a title (its times, its title or its subtitle); the server packet is built only when
 * getBuiltPacket is called.
 */
public class InterfaceAnnouncementPacket implements MWPacket<PacketPlayOutTitle> {

    private final Action action;
    private final String text;
    private final Duration duration;

    /**
     * The text may be null for TIMES, which carries only the duration.
     */
    public InterfaceAnnouncementPacket(Action action, String text, Duration duration) {
        this.action = action;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public PacketPlayOutTitle getBuiltPacket() {
        return new PacketPlayOutTitle(action.nmsAction,
                                      text == null ? null : StringWrapper.ofString(text),
                                      duration.getFadeIn(), duration.getStay(), duration.getFadeOut());
    }

    /**
     * Maps each library action one to one onto the server title action with the same name.
     */
    public enum Action {

        TITLE(PacketPlayOutTitle.EnumTitleAction.TITLE),
        SUBTITLE(PacketPlayOutTitle.EnumTitleAction.SUBTITLE),
        TIMES(PacketPlayOutTitle.EnumTitleAction.TIMES);

        private final PacketPlayOutTitle.EnumTitleAction nmsAction;

        Action(PacketPlayOutTitle.EnumTitleAction nmsAction) { this.nmsAction = nmsAction; }
    }
}
