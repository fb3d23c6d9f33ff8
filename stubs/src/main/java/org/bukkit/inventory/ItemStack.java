// Stand-in for the Bukkit 1.12.2 server API (see README): an item.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

    private final Material type;

    public ItemStack(final Material type) {
        this.type = type;
    }
}
