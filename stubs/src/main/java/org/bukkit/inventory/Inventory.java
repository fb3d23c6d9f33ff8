// Stand-in for the Bukkit 1.12.2 server API (see README): an inventory's slots, title and holder.
package org.bukkit.inventory;

public interface Inventory {

    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    InventoryHolder getHolder();
}
