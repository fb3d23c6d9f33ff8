/*
 * Checks that MWMessage sends each pushed line as its own chat message when queue is called, with
 * the prefix put in front of every line and & colour codes turned into section signs.
 */
package brirotro.lib.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class MWMessageTest {

    @Test
    void eachLineArrivesWithPrefixAndColours() {
        final CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        final CraftPlayer player = server.joinPlayer(), other = server.joinPlayer();

        // The prefix goes before both lines, so Thanks also arrives with [Shop] in grey.
        MWMessage.of(player).prefixed("&7[Shop] ").push("&aBought").push("Thanks").queue();
        // Without prefixed, the line arrives with only its own colour code changed.
        MWMessage.of(other).push("&cNo prefix").queue();

        assertEquals(Arrays.asList("\u00A77[Shop] \u00A7aBought", "\u00A77[Shop] Thanks"), player.getMessages());
        assertEquals(Arrays.asList("\u00A7cNo prefix"), other.getMessages());
    }
}
