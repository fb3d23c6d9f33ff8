// Stand-in for the Bukkit 1.12.2 server API (see README): what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
