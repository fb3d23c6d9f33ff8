// Stand-in for the Bukkit 1.12.2 server API (see README): a click in a slot of the clicker's open view. The raw
// slot counts through the whole view: the top inventory's slots first, then the player's 27 storage slots and 9 hotbar slots.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event {

    private final InventoryView view;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(final InventoryView view, final int rawSlot) {
        this.view = view;
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() {
        return this.view.getPlayer();
    }

    public int getRawSlot() {
        return this.rawSlot;
    }

    /**
     * The slot within the clicked inventory: in the player's own inventory the hotbar is 0-8 and storage 9-35.
     */
    public int getSlot() {
        // On the server, raw slots 5-8 of the crafting view are armor, not storage.
        final int topSize = this.view.getTopInventory().getSize();
        if (this.rawSlot < topSize) {
            return this.rawSlot;
        }
        final int slot = this.rawSlot - topSize;
        return slot >= 27 ? slot - 27 : slot + 9;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(final boolean cancel) {
        this.cancelled = cancel;
    }
}
