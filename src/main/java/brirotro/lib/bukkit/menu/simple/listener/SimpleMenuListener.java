package brirotro.lib.bukkit.menu.simple.listener;

import java.util.Optional;

import brirotro.lib.bukkit.menu.simple.SimpleMenu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class SimpleMenuListener implements Listener {

    @EventHandler
    public void onClick(final InventoryClickEvent event) {
        // Checks the top inventory of the clicker's view, so clicks in the player's own inventory
        // below a menu are cancelled as well.
        final Inventory topInventory = event.getWhoClicked().getOpenInventory().getTopInventory();
        if (topInventory == null) {
            return;
        }
        final InventoryHolder holder = topInventory.getHolder();
        if (holder == null) {
            return;
        }
        if (holder instanceof SimpleMenu) {
            // Every click while a menu is on top is cancelled, whether or not the slot has a
            // button.
            event.setCancelled(true);
            final SimpleMenu menu = (SimpleMenu) holder;
            // The raw slot is looked up among the menu's buttons, so a click below the menu finds
            // none; buttons without a handler do nothing.
            menu.getButton(event.getRawSlot())
                    .flatMap(button -> Optional.ofNullable(button.getClickEventConsumer()))
                    .ifPresent(eventConsumer -> eventConsumer.accept(event));
        }
    }
}
