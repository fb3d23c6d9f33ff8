/*
 * A menu button that pairs an item supplier with an optional click handler. Both setters return
 * the same instance so calls can be chained.
 */
package brirotro.lib.bukkit.menu.simple.button;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class SimpleButton {

    /**
     * May stay null; the menu listener then does nothing on a click.
     */
    private Consumer<InventoryClickEvent> clickEventConsumer;
    /**
     * A supplier, so the item is recomputed each time the menu updates rather than fixed when the
     * button is created.
     */
    private Supplier<ItemStack> stack;

    public SimpleButton setClickEvent(final Consumer<InventoryClickEvent> clickEventConsumer) {
        this.clickEventConsumer = clickEventConsumer;
        return this;
    }

    public SimpleButton setStack(final Supplier<ItemStack> stack) {
        this.stack = stack;
        return this;
    }

    public Supplier<ItemStack> getStack() {
        return this.stack;
    }

    public Consumer<InventoryClickEvent> getClickEventConsumer() {
        return this.clickEventConsumer;
    }

    public static SimpleButton create() {
        return new SimpleButton();
    }

    @Override
    public String toString() {
        return "SimpleButton{" +
                "stack=" + stack +
                '}';
    }
}
