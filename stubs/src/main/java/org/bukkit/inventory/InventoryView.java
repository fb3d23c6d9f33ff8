// Stand-in for the Bukkit 1.12.2 server API (see README): what a player has open.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * Bukkit's InventoryView is abstract.
 */
public class InventoryView {

    private final HumanEntity player;
    private final Inventory topInventory;

    public InventoryView(final HumanEntity player, final Inventory topInventory) {
        this.player = player;
        this.topInventory = topInventory;
    }

    public HumanEntity getPlayer() {
        return this.player;
    }

    public Inventory getTopInventory() {
        return this.topInventory;
    }
}
