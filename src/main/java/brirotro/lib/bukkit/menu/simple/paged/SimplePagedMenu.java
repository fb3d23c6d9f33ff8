/*
 * Splits a list of buttons across several page menus that share fixed slots. updateMenu clears the
 * paged list, the parent's fixed buttons and the pages, calls the abstract redrawPages, and then
 * updates each page that was put. recalculatePages fills the pages map. Each page is an anonymous
 * SimpleMenu that places the navigation buttons, fills the paged slots in order, and copies the
 * parent's fixed buttons last. Navigation changes currentPage and opens the matching page for the
 * stored viewer, so a viewer must be set first, as openMenu does.
 */
package brirotro.lib.bukkit.menu.simple.paged;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import brirotro.lib.bukkit.menu.simple.SimpleMenu;
import brirotro.lib.bukkit.menu.simple.button.SimpleButton;
import brirotro.lib.commons.list.pager.ArrayPager;
import brirotro.lib.commons.list.pager.SimpleArrayPager;
import brirotro.lib.commons.utils.Triple;

import org.bukkit.entity.Player;
import org.bukkit.util.Consumer;

public abstract class SimplePagedMenu extends SimpleMenu {

    private final Map<Integer, SimpleMenu> pages;
    private List<SimpleButton> pagedButtons;
    private int currentPage;
    private Consumer<SimplePagedMenu> onPageMove;
    private final int[] pagedSlots;
    private SimpleButton emptySlot;
    /**
     * First is the slot, second the button shown when a page exists in that direction, third the
     * button shown when none does.
     */
    private Triple<Integer, SimpleButton, SimpleButton> nextPageButton;
    private Triple<Integer, SimpleButton, SimpleButton> previousPageButton;

    protected SimplePagedMenu(final String title, final int size, final SimpleButton emptySlot, final int... pagedSlots) {
        super(title, size);
        this.pages = new HashMap<>();
        this.pagedButtons = new ArrayList<>();
        this.currentPage = 1;
        this.pagedSlots = pagedSlots;
        this.emptySlot = emptySlot;
    }

    public void setNextPageButton(final int slot, final SimpleButton has, final SimpleButton doesNot) {
        // The paging handler is attached to the passed has button itself, so that object is
        // changed.
        this.nextPageButton = Triple.of(slot, has.setClickEvent(event -> {
            event.setCancelled(true);
            this.nextPage();
        }), doesNot);
    }

    public void setPreviousPageButton(final int slot, final SimpleButton has, final SimpleButton doesNot) {
        this.previousPageButton = Triple.of(slot, has.setClickEvent(event -> {
            event.setCancelled(true);
            this.previousPage();
        }), doesNot);
    }

    @Override
    public void addButton(final int slot, final SimpleButton button) {
        // Paged slots are reserved for paged content, so fixed buttons aimed at them are dropped
        // silently, including those added through putButtons.
        if (Arrays.stream(this.pagedSlots).anyMatch(s -> s == slot)) {
            return;
        }
        super.addButton(slot, button);
    }

    @Override
    public void updateMenu() {
        this.pagedButtons.clear();
        this.menuButtons.clear();
        this.pages.clear();
        this.redrawPages();
        // Pages put by recalculatePages are already built, so their updateMenu can write items. If
        // no pages were put, this does nothing.
        this.pages.forEach((s, menu) -> menu.updateMenu());
    }

    @Override
    public void openMenu(final Player player) {
        // The viewer is set before updateMenu and openPage, since openPage returns early without
        // one.
        this.viewer = player;
        this.currentPage = 1;
        this.updateMenu();
        this.openPage(1);
    }

    private void openPage(final int page) {
        if (this.viewer == null) {
            return;
        }
        // A page number with no page is ignored, so nothing opens.
        if (!this.pages.containsKey(page)) {
            return;
        }
        // Opening a page rebuilds that page's own inventory and shows it, so the page, not this
        // menu, is the holder that clicks reach.
        this.pages.get(page).openMenu(this.viewer);
    }

    public void nextPage() {
        ++this.currentPage;
        this.openPage(this.currentPage);
    }

    public void previousPage() {
        --this.currentPage;
        this.openPage(this.currentPage);
    }

    public void setPagedButtons(final List<SimpleButton> pagedButtons) {
        this.pagedButtons = pagedButtons;
    }

    public abstract void redrawPages();

    @Override
    public void redraw() {

    }

    public void recalculatePages(final List<SimpleButton> pagedButtons) {
        // With no buttons or no paged slots, a single page is made. It shows the third variant of
        // both navigation buttons and puts the empty button, if set, in every paged slot.
        if (pagedButtons.isEmpty() || this.pagedSlots.length <= 0) {
            // {0} becomes the page number and {1} the page count, so "Shop {0}/{1}" reads Shop 1/1
            // here.
            final SimpleMenu menu = new SimpleMenu(this.title.replace("{0}", "1").replace("{1}", "1"), this.size) {
                @Override
                public void redraw() {
                    if (nextPageButton != null) {
                        this.addButton(nextPageButton.getFirst(), nextPageButton.getThird());
                    }
                    if (previousPageButton != null) {
                        this.addButton(previousPageButton.getFirst(), previousPageButton.getThird());
                    }

                    if (emptySlot != null) {
                        for (final int i : pagedSlots) {
                            this.addButton(i, emptySlot);
                        }
                    }
                    // The parent's fixed buttons go last, so they win over anything placed earlier
                    // in the same slot.
                    this.putButtons(SimplePagedMenu.this.menuButtons);
                }
            };
            menu.buildMenu();
            this.pages.put(1, menu);
            return;
        }
        this.pagedButtons = pagedButtons;
        // The pager gets the number of paged slots as its second argument; the pages and the page
        // count come from it.
        final ArrayPager<SimpleButton> pager = new SimpleArrayPager<SimpleButton>(pagedButtons, this.pagedSlots.length);
        for (final Map.Entry<Integer, List<SimpleButton>> entry : pager.getLoadedPages().entrySet()) {
            final int page = entry.getKey();
            final List<SimpleButton> pageButtons = entry.getValue();
            // For example, with 3 pages, page 2 of "Shop {0}/{1}" is titled Shop 2/3.
            final SimpleMenu menu = new SimpleMenu(this.title.replace("{0}", "" + page).replace("{1}", "" + pager.getPageCount()), this.size) {
                @Override
                public void redraw() {
                    // The last page shows the 'no next' button; a page button that is not set is left out.
                    if (nextPageButton != null) {
                        this.addButton(nextPageButton.getFirst(), (page == pager.getPageCount()) ? nextPageButton.getThird() : nextPageButton.getSecond());
                    }
                    if (previousPageButton != null) {
                        // Page 1 shows the 'no previous' button.
                        this.addButton(previousPageButton.getFirst(), (page == 1 || page == 0) ? previousPageButton.getThird() : previousPageButton.getSecond());
                    }
                    final Iterator<SimpleButton> buttonIterator = pageButtons.iterator();
                    // Paged slots are filled in their given order. With 4 slots and 2 buttons on a
                    // page, the buttons take the first two slots and the empty button, if set,
                    // takes the other two.
                    for (final int i : pagedSlots) {
                        if (!buttonIterator.hasNext()) {
                            if (emptySlot != null) {
                                this.addButton(i, emptySlot);
                            }
                        } else {
                            this.addButton(i, buttonIterator.next());
                        }
                    }
                    // The parent's map is read each time the page redraws, so whatever fixed
                    // buttons the parent holds at that moment are used.
                    this.putButtons(SimplePagedMenu.this.menuButtons);
                }
            };
            menu.buildMenu();
            this.pages.put(page, menu);
        }
    }

    public Optional<SimpleMenu> getPage(final int pageNumber) {
        return Optional.ofNullable(this.pages.get(pageNumber));
    }

    public SimpleButton getEmptySlot() {
        return this.emptySlot;
    }

}
