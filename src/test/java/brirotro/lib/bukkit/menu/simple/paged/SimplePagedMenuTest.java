/*
 * Checks SimplePagedMenu on a two-row, 18-slot inventory whose slots 0 to 3 hold the paged
 * buttons. The title template gets the current page and the page count, and next and previous show
 * one button when that page exists and another when it does not. The filler button fills any paged
 * slot left without a button on a page, and fixed buttons added in redrawPages stay on every page.
 * Each test starts a new server and joins one player, and the items list sets how many paged
 * buttons redrawPages hands to recalculatePages.
 */
package brirotro.lib.bukkit.menu.simple.paged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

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

class SimplePagedMenuTest {

    /**
     * Slots 9, 13 and 17 are the first, middle and last slot of the second row.
     */
    private static final int PREVIOUS = 9, FIXED = 13, NEXT = 17;
    /**
     * Every test item is a separate ItemStack, so assertSame can tell which button a slot shows.
     */
    private final ItemStack empty = new ItemStack(Material.GLASS), fixed = new ItemStack(Material.STONE);
    private final ItemStack next = new ItemStack(Material.ARROW), noNext = new ItemStack(Material.BARRIER);
    private final ItemStack previous = new ItemStack(Material.ARROW), noPrevious = new ItemStack(Material.BARRIER);
    private final List<ItemStack> items = new ArrayList<>();
    private CraftServer server;
    private CraftPlayer player;

    @BeforeEach
    void startServer() {
        this.server = new CraftServer();
        Bukkit.setServer(this.server);
        this.server.getPluginManager().enablePlugin(new Tester());
        this.player = this.server.joinPlayer();
    }

    private SimplePagedMenu shop() {
        final SimplePagedMenu shop = this.unopenedShop();
        // Each arrow gets two buttons: the first shows when a page exists in that direction, the
        // second when there is none.
        shop.setNextPageButton(NEXT, button(this.next), button(this.noNext));
        shop.setPreviousPageButton(PREVIOUS, button(this.previous), button(this.noPrevious));
        shop.openMenu(this.player);
        return shop;
    }

    private SimplePagedMenu unopenedShop() {
        // The arguments are the title template, two rows, the filler button for empty paged slots,
        // and the slots 0, 1, 2 and 3 that receive paged buttons in that order.
        return new SimplePagedMenu("Shop {0}/{1}", 2, button(this.empty), 0, 1, 2, 3) {
            @Override
            public void redrawPages() {
                this.addButton(FIXED, button(fixed));
                // Slot 0 is also a paged slot, and the tests show the paged button or the filler
                // there rather than this fixed button, so paged content wins over a fixed button
                // in the same slot.
                this.addButton(0, button(fixed));
                final List<SimpleButton> paged = new ArrayList<>();
                items.forEach(item -> paged.add(button(item)));
                // Splits the paged buttons into pages of four, one per paged slot, which also sets
                // the page count used in the title.
                this.recalculatePages(paged);
            }
        };
    }

    @Test
    void tenButtonsOverFourSlotsMakeThreePages() {
        for (int i = 0; i < 10; i++) {
            this.items.add(new ItemStack(Material.PAPER));
        }
        this.shop();
        assertPage("Shop 1/3", 0, this.noPrevious, this.next);
        click(NEXT);
        assertPage("Shop 2/3", 4, this.previous, this.next);
        click(NEXT);
        assertPage("Shop 3/3", 8, this.previous, this.noNext);
        // Slots 2 and 3 have no button on the last page, so the filler shows there.
        assertSame(this.empty, top().getItem(2));
        assertSame(this.empty, top().getItem(3));
        // Next on the last page shows its no-next button and leaves the page unchanged.
        click(NEXT);
        assertEquals("Shop 3/3", top().getTitle(), "the last page's next button does nothing");
        click(PREVIOUS);
        assertPage("Shop 2/3", 4, this.previous, this.next);
    }

    @Test
    void noPagedButtonsGiveOnePage() {
        this.shop();
        assertEquals("Shop 1/1", top().getTitle());
        assertSame(this.noPrevious, top().getItem(PREVIOUS));
        assertSame(this.noNext, top().getItem(NEXT));
        assertSame(this.fixed, top().getItem(FIXED));
        for (int slot = 0; slot < 4; slot++) {
            assertSame(this.empty, top().getItem(slot));
        }
    }

    @Test
    void opensWithoutPageButtons() {
        // Opening works even though no next or previous button was ever set.
        this.unopenedShop().openMenu(this.player);
        assertEquals("Shop 1/1", top().getTitle());
        // After one item is added, a new menu shows it in slot 0 and the filler in slot 1.
        this.items.add(new ItemStack(Material.PAPER));
        this.unopenedShop().openMenu(this.player);
        assertSame(this.items.get(0), top().getItem(0));
        assertSame(this.empty, top().getItem(1));
    }

    private void assertPage(final String title, final int firstItem, final ItemStack previous, final ItemStack next) {
        assertEquals(title, top().getTitle());
        // The loop stops at the end of the items list, so on the last page only the slots that
        // have items are checked.
        for (int slot = 0; slot < 4 && firstItem + slot < this.items.size(); slot++) {
            assertSame(this.items.get(firstItem + slot), top().getItem(slot));
        }
        assertSame(previous, top().getItem(PREVIOUS));
        assertSame(next, top().getItem(NEXT));
        assertSame(this.fixed, top().getItem(FIXED));
    }

    private Inventory top() {
        return this.player.getOpenInventory().getTopInventory();
    }

    private void click(final int slot) {
        this.server.getPluginManager().callEvent(new InventoryClickEvent(this.player.getOpenInventory(), slot));
    }

    /**
     * Each button always shows the one given stack.
     */
    private static SimpleButton button(final ItemStack item) {
        return SimpleButton.create().setStack(() -> item);
    }
}
