// Stand-in for the 1.12.2 server internals (see README): a title packet: its action, its text and the times in ticks.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutTitle implements Packet<Object> {

    private final EnumTitleAction action;
    private final IChatBaseComponent text;
    private final int fadeIn;
    private final int stay;
    private final int fadeOut;

    public PacketPlayOutTitle(final EnumTitleAction action, final IChatBaseComponent text, final int fadeIn, final int stay, final int fadeOut) {
        this.action = action;
        this.text = text;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    public EnumTitleAction getAction() {
        return this.action;
    }

    public IChatBaseComponent getText() {
        return this.text;
    }

    public int getFadeIn() {
        return this.fadeIn;
    }

    public int getStay() {
        return this.stay;
    }

    public int getFadeOut() {
        return this.fadeOut;
    }

    /**
     * The 1.12.2 server's enum also has ACTIONBAR, CLEAR and RESET; this stub has only these
     * three.
     */
    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}
