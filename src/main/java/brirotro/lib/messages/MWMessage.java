/*
 * Collects text lines for one player and sends each as its own chat message, with the prefix added
 * and '&' color codes translated.
 */
package brirotro.lib.messages;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MWMessage {
    private final Player sendingTo;
    private final List<String> messages = new ArrayList<>();
    private String prefix;


    public MWMessage(Player sendingTo) {
        this.sendingTo = sendingTo;
    }

    public MWMessage prefixed(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public MWMessage push(String message) {
        this.messages.add(message);
        return this;
    }

    /**
     * The prefix is read at send time and null adds nothing; the list isn't cleared, so another
     * call sends every line again.
     */
    public void queue() {
        this.messages.forEach(e -> sendingTo.sendMessage(ChatColor.translateAlternateColorCodes('&', (prefix == null ? "" : prefix) + e)));
    }

    public static MWMessage of(Player player) {
        return new MWMessage(player);
    }
}
