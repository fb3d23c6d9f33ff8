/*
 * Checks that BriroTroLib wraps each online Bukkit player in one NmsPlayer and hands back that
 * same cached object on every lookup, whether by player, by UUID or through the online list.
 */
package brirotro.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import brirotro.lib.nms.interfaces.NmsPlayer;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BriroTroLibTest {

    @Test
    void eachPlayerKeepsOneCachedWrapper() {
        final CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        final Player first = server.joinPlayer(), second = server.joinPlayer();

        final List<NmsPlayer> online = new ArrayList<>(BriroTroLib.getOnlinePlayers());
        assertEquals(2, online.size());
        final List<Player> wrapped = new ArrayList<>();
        online.forEach(player -> wrapped.add(player.getBukkitPlayer()));
        // The comparison uses sets because the test does not fix the order of the online list,
        // only which players it holds.
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(wrapped));

        for (final NmsPlayer player : online) {
            // assertSame checks identity, not equality, so each lookup must return the cached
            // wrapper and not a fresh one.
            assertSame(player, BriroTroLib.getPlayer(player.getBukkitPlayer()));
            assertSame(player, BriroTroLib.getPlayer(player.getBukkitPlayer().getUniqueId()));
        }
        // A second call must give equal elements in the same order, so the online list is stable
        // between calls.
        assertEquals(online, new ArrayList<>(BriroTroLib.getOnlinePlayers()));
    }
}
