/*
 * Gives one Bukkit player at three levels (Bukkit, CraftBukkit and server entity) and sends server
 * packets to that player's connection. Library MWPacket wrappers are built into server packets
 * before they are sent. supplyActionSender hands the caller a helper that turns titles, boss bars
 * and chat messages into packets for this same player.
 */
package brirotro.lib.nms.interfaces;

import java.util.function.Consumer;

import brirotro.lib.messages.advanced.builder.MWChatMessage;
import brirotro.lib.nms.packet.MWPacket;
import brirotro.lib.nms.packet.impl.visual.BossBarPacket;
import brirotro.lib.nms.utils.Duration;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.Packet;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public interface NmsPlayer {

    void sendPackets(Packet<?>... packets);

    void sendMWPackets(MWPacket<?>... packets);

    Player getBukkitPlayer();

    CraftPlayer getCraftPlayer();

    EntityPlayer getMinecraftPlayer();

    /**
     * The consumer runs right away with a sender bound to this player, so nothing needs to be kept
     * or closed afterwards.
     */
    void supplyActionSender(Consumer<ActionSender> consumer);

    interface ActionSender {

        void sendTitlePacket(String title, String subTitle, Duration duration);

        void sendBossBarPacket(BossBarPacket.Action action,
                               BossBarPacket.Color color,
                               BossBarPacket.Type type,
                               String text);

        void sendMessage(MWChatMessage chatMessage);
    }
}
