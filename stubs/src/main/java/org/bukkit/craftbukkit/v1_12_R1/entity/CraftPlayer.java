// Stand-in for the 1.12.2 server (see README): every player of the stand-in is one; it records what it is sent.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftPlayer implements Player {

    private final UUID uniqueId;
    private final EntityPlayer handle = new EntityPlayer();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final InventoryView craftingView;
    private volatile InventoryView openView;

    public CraftPlayer(final UUID uniqueId) {
        this.uniqueId = uniqueId;
        this.craftingView = new InventoryView(this, new CraftInventory(null, 5, "container.crafting"));
        this.openView = this.craftingView;
    }

    public EntityPlayer getHandle() {
        return this.handle;
    }

    @Override
    public UUID getUniqueId() {
        return this.uniqueId;
    }

    /**
     * Online while the current server has this player.
     */
    @Override
    public boolean isOnline() {
        return Bukkit.getServer() != null && Bukkit.getServer().getPlayer(this.uniqueId) == this;
    }

    @Override
    public void sendMessage(final String message) {
        // The text is only added to this list and never goes through the handle's connection as a
        // chat packet, unlike the real CraftPlayer.
        this.messages.add(message);
    }

    /**
     * The chat messages this player was sent, oldest first.
     */
    public List<String> getMessages() {
        return Collections.unmodifiableList(this.messages);
    }

    @Override
    public InventoryView getOpenInventory() {
        return this.openView;
    }

    @Override
    public InventoryView openInventory(final Inventory inventory) {
        this.openView = new InventoryView(this, inventory);
        return this.openView;
    }

    @Override
    public void closeInventory() {
        // Fires no InventoryCloseEvent, unlike the real server; the view simply returns to the
        // crafting view.
        this.openView = this.craftingView;
    }
}
