package brirotro.lib.nms.packet.impl.visual;

/**
 * Has no members and its Action enum has no constants yet.
 */
public class InterfaceAnnouncementPacket {

    public enum Action {
    }
}
