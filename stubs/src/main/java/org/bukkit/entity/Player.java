// Stand-in for the Bukkit 1.12.2 server API (see README): a player on the server.
package org.bukkit.entity;

import java.util.UUID;

public interface Player extends HumanEntity {

    UUID getUniqueId();

    boolean isOnline();

    void sendMessage(String message);
}
