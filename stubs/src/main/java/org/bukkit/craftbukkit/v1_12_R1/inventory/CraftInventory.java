// Stand-in for the 1.12.2 server (see README): a chest or crafting inventory.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {

    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final String title;

    public CraftInventory(final InventoryHolder holder, final int size, final String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return this.items.length;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public ItemStack getItem(final int index) {
        return this.items[index];
    }

    @Override
    public void setItem(final int index, final ItemStack item) {
        // Stores the given ItemStack object itself, while the real CraftInventory keeps a
        // server-side copy of the item.
        this.items[index] = item;
    }

    @Override
    public InventoryHolder getHolder() {
        return this.holder;
    }
}
