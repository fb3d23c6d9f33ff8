/*
 * Opens a three-row SimpleMenu for a joined player and checks how its redraw lays out buttons, how
 * colour codes in the title are turned into section signs, and how clicks are handled. Every click
 * in the open view is cancelled, a click runs only the handler of a button in the menu's own
 * slots, and clicking the sub-menu button opens the sub-menu with the first menu recorded as its
 * parent.
 */
package brirotro.lib.bukkit.menu.simple;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import brirotro.lib.bukkit.menu.simple.button.SimpleButton;
import brirotro.lib.test.Tester;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SimpleMenuTest {

    private final ItemStack stone = new ItemStack(Material.STONE);
    private final ItemStack paper = new ItemStack(Material.PAPER);
    private final AtomicInteger clicks = new AtomicInteger();
    /**
     * Its redraw adds nothing, so it serves only as the target that the button in slot 8 opens.
     */
    private final SimpleMenu sub = new SimpleMenu("Sub", 1) {
        @Override
        public void redraw() {
        }
    };
    private final SimpleMenu menu = new SimpleMenu("&aShop", 3) {
        @Override
        public void redraw() {
            // The stone button in slot 4 counts its clicks, which shows whether a click reached
            // its handler.
            this.addButton(4, SimpleButton.create().setStack(() -> stone).setClickEvent(e -> clicks.incrementAndGet()));
            // The paper button in slot 8 opens sub when clicked, which the second test checks
            // through the sub-menu's holder and parent.
            this.addSubMenu(sub, SimpleButton.create().setStack(() -> paper), 8);
        }
    };
    private CraftServer server;
    private CraftPlayer player;

    /**
     * Each test gets a new server, an enabled Tester plugin and one joined player, so no open
     * inventory or count carries over between tests.
     */
    @BeforeEach
    void startServer() {
        this.server = new CraftServer();
        Bukkit.setServer(this.server);
        this.server.getPluginManager().enablePlugin(new Tester());
        this.player = this.server.joinPlayer();
    }

    @Test
    void opensWithItemsInSlotsAndColouredTitle() {
        this.menu.openMenu(this.player);
        final Inventory top = this.player.getOpenInventory().getTopInventory();
        assertSame(this.menu, top.getHolder());
        // The &a in the title is turned into the section sign before a, which is what the client
        // reads as a colour code.
        assertEquals("\u00A7aShop", top.getTitle());
        // Three rows of nine give 27 slots.
        assertEquals(27, top.getSize());
        assertSame(this.stone, top.getItem(4));
        assertSame(this.paper, top.getItem(8));
        assertNull(top.getItem(0));
    }

    @Test
    void clicksRunHandlersAndOpenSubMenus() {
        this.menu.openMenu(this.player);
        assertTrue(click(4).isCancelled());
        assertEquals(1, this.clicks.get());
        assertTrue(click(0).isCancelled(), "a click on an empty slot is cancelled too");
        assertEquals(1, this.clicks.get());
        // Raw slot 58 is 27 top slots plus 27 slots of the player's main storage plus 4, which
        // lands on hotbar slot 4 in the bottom inventory, so raw slots must not be read as menu
        // slots.
        assertTrue(click(27 + 27 + 4).isCancelled(), "a click on hotbar slot 4 below the menu is cancelled");
        assertEquals(1, this.clicks.get(), "and runs no handler of the menu's slot 4");

        assertTrue(click(8).isCancelled());
        assertSame(this.sub, this.player.getOpenInventory().getTopInventory().getHolder());
        // Opening the sub-menu from a button sets its parent to the menu that held the button.
        assertSame(this.menu, this.sub.getParentMenu().get());
    }

    /**
     * Builds a click on the player's open view and sends it through the plugin manager, then
     * returns the event so its cancelled flag can be checked.
     */
    private InventoryClickEvent click(final int rawSlot) {
        final InventoryClickEvent event = new InventoryClickEvent(this.player.getOpenInventory(), rawSlot);
        this.server.getPluginManager().callEvent(event);
        return event;
    }
}
