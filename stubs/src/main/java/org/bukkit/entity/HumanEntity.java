// Stand-in for the Bukkit 1.12.2 server API (see README): the inventory side of a player.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity {

    /**
     * With nothing open, the top inventory is the player's own crafting grid.
     */
    InventoryView getOpenInventory();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
