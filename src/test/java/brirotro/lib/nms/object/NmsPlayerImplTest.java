/*
 * Checks how an NmsPlayer turns library calls into packets on the player's connection: a
 * multi-line chat message becomes one JSON chat packet, boss bar settings map onto the server's
 * own enums, a title becomes three packets, and raw and library packets go out in argument order.
 * Each test joins a new player on a new server, so the list of sent packets starts empty.
 */
package brirotro.lib.nms.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import brirotro.lib.BriroTroLib;
import brirotro.lib.messages.advanced.DecorationFactory;
import brirotro.lib.messages.advanced.builder.ChatLine;
import brirotro.lib.messages.advanced.builder.ChatPath;
import brirotro.lib.messages.advanced.builder.MWChatMessage;
import brirotro.lib.messages.advanced.enums.Click;
import brirotro.lib.messages.advanced.enums.Hover;
import brirotro.lib.nms.interfaces.NmsPlayer;
import brirotro.lib.nms.packet.impl.block.BlockChangePacket;
import brirotro.lib.nms.packet.impl.visual.BossBarPacket;
import brirotro.lib.nms.utils.Duration;

import net.minecraft.server.v1_12_R1.BossBattle;
import net.minecraft.server.v1_12_R1.ChatMessageType;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.Packet;
import net.minecraft.server.v1_12_R1.PacketPlayOutBlockChange;
import net.minecraft.server.v1_12_R1.PacketPlayOutBoss;
import net.minecraft.server.v1_12_R1.PacketPlayOutChat;
import net.minecraft.server.v1_12_R1.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NmsPlayerImplTest {

    private CraftPlayer player;
    private NmsPlayer nmsPlayer;

    @BeforeEach
    void join() {
        final CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        this.player = server.joinPlayer();
        this.nmsPlayer = BriroTroLib.getPlayer(this.player);
    }

    /**
     * The connection records each packet handed to it, in send order.
     */
    private List<Packet<?>> sent() {
        return this.player.getHandle().playerConnection.getSentPackets();
    }

    /**
     * Serializes a component to JSON text, so the expected strings can be compared in full.
     */
    private static String json(final IChatBaseComponent component) {
        return IChatBaseComponent.ChatSerializer.a(component);
    }

    @Test
    void chatMessageArrivesAsOneJsonPacket() {
        final MWChatMessage message = MWChatMessage.create()
                .addLine(ChatLine.create()
                        .appendPath(ChatPath.create("Hello ").addDecorator(DecorationFactory.clickOf(Click.RUN_COMMAND, "/spawn")))
                        .appendRawPath("world"))
                .addLine(ChatLine.create()
                        .appendPath(ChatPath.create("Bye").addDecorator(DecorationFactory.hoverOf(Hover.SHOW_TEXT, "a", "b"))));
        // supplyActionSender hands the lambda a sender bound to this player.
        this.nmsPlayer.supplyActionSender(sender -> sender.sendMessage(message));

        // Both lines go in a single packet of type CHAT.
        assertEquals(1, sent().size());
        assertEquals(ChatMessageType.CHAT, ((PacketPlayOutChat) sent().get(0)).getType());
        // The root is an empty text with the paths as its elements in order, the two lines are
        // joined by a text component holding a newline, and the two hover lines become one value
        // joined by a newline.
        assertEquals("[\"\",{\"text\":\"Hello \",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/spawn\"}},"
                        + "{\"text\":\"world\"},{\"text\":\"\\n\"},"
                        + "{\"text\":\"Bye\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"a\\nb\"}}]",
                json(((PacketPlayOutChat) sent().get(0)).getComponent()));
    }

    @Test
    void bossBarArrivesWithItsSettings() {
        // The call gives the action first, then the colour, the notch style and the title.
        this.nmsPlayer.supplyActionSender(sender -> sender.sendBossBarPacket(BossBarPacket.Action.UPDATE_STYLE,
                BossBarPacket.Color.RED, BossBarPacket.Type.NOTCHED_6, "Boss"));

        assertEquals(1, sent().size());
        final PacketPlayOutBoss packet = (PacketPlayOutBoss) sent().get(0);
        // Each library enum maps onto the server enum with the same name.
        assertEquals(PacketPlayOutBoss.Action.UPDATE_STYLE, packet.getAction());
        assertEquals("{\"text\":\"Boss\"}", json(packet.getTitle()));
        assertEquals(BossBattle.BarColor.RED, packet.getColor());
        assertEquals(BossBattle.BarStyle.NOTCHED_6, packet.getStyle());
    }

    @Test
    void bossBarActionsReachTheBarThatAddShowed() {
        // Each action goes through a new getPlayer call, which returns the cached wrapper, so the
        // bar made by ADD is still known when UPDATE_NAME and REMOVE are sent.
        for (final BossBarPacket.Action action : Arrays.asList(BossBarPacket.Action.ADD, BossBarPacket.Action.UPDATE_NAME, BossBarPacket.Action.REMOVE)) {
            BriroTroLib.getPlayer(this.player).supplyActionSender(sender -> sender.sendBossBarPacket(action,
                    BossBarPacket.Color.RED, BossBarPacket.Type.NOTCHED_6, action.name()));
        }
        final PacketPlayOutBoss add = (PacketPlayOutBoss) sent().get(0), name = (PacketPlayOutBoss) sent().get(1);
        // All three packets carry the same bar id, so the later actions address the bar that ADD
        // showed.
        assertEquals(add.getId(), name.getId());
        assertEquals(add.getId(), ((PacketPlayOutBoss) sent().get(2)).getId());
        assertEquals("{\"text\":\"UPDATE_NAME\"}", json(name.getTitle()));
    }

    @Test
    void titleArrivesAsTimesTitleAndSubtitle() {
        // The timings are 10, 70 and 20 ticks, and the call sends a times packet, a title packet
        // and a subtitle packet, in that order.
        this.nmsPlayer.supplyActionSender(sender -> sender.sendTitlePacket("Hi", "there", Duration.of(10, 70, 20)));

        assertEquals(3, sent().size());
        final PacketPlayOutTitle times = (PacketPlayOutTitle) sent().get(0);
        final PacketPlayOutTitle title = (PacketPlayOutTitle) sent().get(1), subtitle = (PacketPlayOutTitle) sent().get(2);
        assertEquals(PacketPlayOutTitle.EnumTitleAction.TIMES, times.getAction());
        // The three timings reach the TIMES packet unchanged, in the order fade-in, stay,
        // fade-out.
        assertEquals(Arrays.asList(10, 70, 20), Arrays.asList(times.getFadeIn(), times.getStay(), times.getFadeOut()));
        assertEquals(PacketPlayOutTitle.EnumTitleAction.TITLE, title.getAction());
        assertEquals("{\"text\":\"Hi\"}", json(title.getText()));
        assertEquals(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitle.getAction());
        assertEquals("{\"text\":\"there\"}", json(subtitle.getText()));
    }

    @Test
    void packetsGoOutInArgumentOrder() {
        // sendPackets sends these raw server packets as they are, which assertSame checks by
        // identity.
        final PacketPlayOutBlockChange first = new PacketPlayOutBlockChange(), second = new PacketPlayOutBlockChange();
        this.nmsPlayer.sendPackets(first, second);
        // sendMWPackets turns each library packet into the matching server packet, and these go
        // out after the earlier call's packets.
        this.nmsPlayer.sendMWPackets(new BossBarPacket(BossBarPacket.Action.ADD, "Boss", BossBarPacket.Color.BLUE, BossBarPacket.Type.PROGRESS),
                new BlockChangePacket());

        assertSame(first, sent().get(0));
        assertSame(second, sent().get(1));
        assertTrue(sent().get(2) instanceof PacketPlayOutBoss);
        assertTrue(sent().get(3) instanceof PacketPlayOutBlockChange);
        // Four packets in all: the two from each call, with nothing extra sent.
        assertEquals(4, sent().size());
    }
}
