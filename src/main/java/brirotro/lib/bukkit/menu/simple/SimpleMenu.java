/*
 * An inventory menu that is the holder of its own Bukkit inventory and maps slots to buttons.
 * Subclasses fill the button map in redraw. buildMenu creates the inventory, then updateMenu
 * clears the map, calls redraw and writes each button's item into its slot, so buildMenu must run
 * before any updateMenu. openMenu rebuilds the inventory on every opening and records the viewer
 * afterwards. Sub-menus are linked through a click handler on an opening button and a parent
 * reference.
 */
package brirotro.lib.bukkit.menu.simple;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import brirotro.lib.bukkit.menu.simple.button.SimpleButton;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public abstract class SimpleMenu implements InventoryHolder {

    private Inventory inventory;
    protected String title;
    /**
     * Counted in rows, not slots: a size of 3 gives a 27-slot inventory.
     */
    protected final int size;
    protected final Map<Integer, SimpleButton> menuButtons = new HashMap<>();
    private SimpleMenu parentMenu;
    protected Player viewer;

    protected SimpleMenu(final String title, final int size) {
        this.title = title;
        this.size = size;
    }

    public void addButton(final int slot, final SimpleButton button) {
        this.menuButtons.put(slot, button);
    }

    public void addButton(final SimpleButton button, final int... slots) {
        for (final int s : slots) {
            this.addButton(s, button);
        }
    }

    /**
     * Goes through addButton, so an override of it, such as the paged slot filter, also applies
     * here.
     */
    public void putButtons(final Map<Integer, SimpleButton> buttons) {
        for (final Map.Entry<Integer, SimpleButton> entry : buttons.entrySet()) {
            this.addButton(entry.getKey(), entry.getValue());
        }
    }


    public void addSubMenu(final SimpleMenu subMenu, final SimpleButton openButton, final int openSlot) {
        // setClickEvent changes the passed button itself. The handler opens the sub-menu for
        // whoever clicked and cancels the click.
        this.menuButtons.put(openSlot, openButton.setClickEvent(e -> {
            subMenu.openMenu((Player) e.getWhoClicked());
            e.setCancelled(true);
        }));
        subMenu.setParentMenu(this);
    }

    public void setParentMenu(final SimpleMenu parentMenu) {
        this.parentMenu = parentMenu;
    }

    public Optional<SimpleMenu> getParentMenu() {
        return Optional.ofNullable(parentMenu);
    }

    public void buildMenu() {
        this.inventory = Bukkit.createInventory(this, this.size * 9, ChatColor.translateAlternateColorCodes('&', this.title));
        this.updateMenu();
    }

    public void updateMenu() {
        // The inventory itself is not cleared, so a slot that loses its button keeps its old item.
        // Each button's supplier is called again on every update, so every button must have one
        // set.
        this.menuButtons.clear();
        this.redraw();
        final Map<Integer, SimpleButton> copy = new HashMap<>(menuButtons);
        copy.forEach((slot, button) -> this.inventory.setItem(slot, button.getStack().get()));
    }

    public void openMenu(final Player player) {
        this.buildMenu();
        player.openInventory(this.inventory);
        this.viewer = player;
    }

    public Optional<Player> getViewer() {
        return Optional.ofNullable(viewer);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public Optional<SimpleButton> getButton(final int slot) {
        return Optional.ofNullable(this.menuButtons.get(slot));
    }

    public Map<Integer, SimpleButton> getMenuButtons() {
        return Collections.unmodifiableMap(this.menuButtons);
    }

    public int getSize() {
        return this.size;
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public abstract void redraw();
}
