/*
 * Wraps a Bukkit player and sends server packets to its connection. The cast to CraftPlayer and
 * the lookup of the server entity are both done on first use and then cached. Each action sender
 * it supplies builds packet wrappers and sends them back through sendMWPackets. Boss bars live in
 * a static map that every sender shares.
 */
package brirotro.lib.nms.object;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import brirotro.lib.messages.advanced.builder.MWChatMessage;
import brirotro.lib.messages.bukkit.BukkitMessageAudience;
import brirotro.lib.nms.interfaces.NmsPlayer;
import brirotro.lib.nms.packet.MWPacket;
import brirotro.lib.nms.packet.impl.visual.BossBarPacket;
import brirotro.lib.nms.packet.impl.visual.ChatPacket;
import brirotro.lib.nms.packet.impl.visual.InterfaceAnnouncementPacket;
import brirotro.lib.nms.utils.Duration;

import net.minecraft.server.v1_12_R1.BossBattleServer;
import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.Packet;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NmsPlayerImpl implements NmsPlayer {

    /**
     * This is filled only when first needed, so a Player that is not a CraftPlayer fails with
     * ClassCastException on the first send or getter call, not in the constructor.
     */
    private CraftPlayer cachedCraftPlayer;
    private EntityPlayer cachedMinecraftPlayer;

    private final Player bukkitPlayer;

    public NmsPlayerImpl(Player bukkitPlayer) {
        this.bukkitPlayer = bukkitPlayer;
    }

    @Override
    public void sendPackets(Packet<?>... packets) {
        for (Packet<?> packet : packets) {
            // The connection is fetched for every packet, and packets go out in argument order. An
            // empty array sends nothing.
            getMinecraftPlayer().playerConnection.sendPacket(packet);
        }
    }

    @Override
    public void sendMWPackets(MWPacket<?>... packets) {
        for (MWPacket<?> packet : packets) {
            // Each wrapper builds its server packet here, at send time, so whatever state the
            // wrapper holds at this call is what reaches the client.
            sendPackets(packet.getBuiltPacket());
        }
    }

    @Override
    public Player getBukkitPlayer() {
        return bukkitPlayer;
    }

    @Override
    public CraftPlayer getCraftPlayer() {
        ensureCraftPlayer();
        return cachedCraftPlayer;
    }

    @Override
    public EntityPlayer getMinecraftPlayer() {
        ensureMinecraftPlayer();
        return cachedMinecraftPlayer;
    }


    @Override
    public void supplyActionSender(Consumer<ActionSender> consumer) {
        // A fresh sender is made on every call, but its boss bars are held in the static map keyed
        // by this object, so they outlast the sender.
        consumer.accept(new DefaultActionComponentImpl(this));
    }

    private void ensureCraftPlayer() {
        if (cachedCraftPlayer == null) {
            cachedCraftPlayer = (CraftPlayer) bukkitPlayer;
        }
    }

    /**
     * ensureCraftPlayer runs first because the handle is read from the cached CraftPlayer.
     */
    private void ensureMinecraftPlayer() {
        ensureCraftPlayer();
        if (cachedMinecraftPlayer == null) {
            cachedMinecraftPlayer = cachedCraftPlayer.getHandle();
        }
    }

    public static NmsPlayer of(Player player) {
        return new NmsPlayerImpl(player);
    }

    public static class DefaultActionComponentImpl implements ActionSender {

        /**
         * One boss bar a player, so that REMOVE and the updates reach the bar that ADD showed.
         */
        private static final Map<NmsPlayer, BossBattleServer> bossBattles = Collections.synchronizedMap(new WeakHashMap<>());

        private final NmsPlayer nmsPlayer;
        private final BukkitMessageAudience messageAudience = new BukkitMessageAudience();

        public DefaultActionComponentImpl(NmsPlayer nmsPlayer) {this.nmsPlayer = nmsPlayer;}

        /**
         * Sends the times first, then the title and the subtitle.
         */
        @Override
        public void sendTitlePacket(String title, String subTitle, Duration duration) {
            nmsPlayer.sendMWPackets(new InterfaceAnnouncementPacket(InterfaceAnnouncementPacket.Action.TIMES, null, duration),
                                    new InterfaceAnnouncementPacket(InterfaceAnnouncementPacket.Action.TITLE, title, duration),
                                    new InterfaceAnnouncementPacket(InterfaceAnnouncementPacket.Action.SUBTITLE, subTitle, duration));
        }

        @Override
        public void sendBossBarPacket(BossBarPacket.Action action,
                                      BossBarPacket.Color color,
                                      BossBarPacket.Type type,
                                      String text) {
            // The first call for a key creates the bar from this call's text, colour and type.
            // Later calls reuse that bar, and the new BossBarPacket rewrites its title, colour and
            // style when it is built. The key is the NmsPlayer object itself, and NmsPlayerImpl
            // does not override equals. So a second wrapper made by of() for the same Bukkit
            // player gets a separate bar.
            final BossBattleServer bossBattle = bossBattles.computeIfAbsent(nmsPlayer,
                    player -> new BossBarPacket(action, text, color, type).getBossBattle());
            nmsPlayer.sendMWPackets(new BossBarPacket(action, text, color, type, bossBattle));
        }

        @Override
        public void sendMessage(MWChatMessage chatMessage) {
            // The audience belongs to this sender, so each supplyActionSender call uses a new one.
            nmsPlayer.sendMWPackets(new ChatPacket(chatMessage, messageAudience));
        }
    }
}
