/*
 * Static helpers that build decorators: clickOf stores its text under clickEvent, and hoverOf
 * joins its pieces with newlines under hoverEvent.
 */
package brirotro.lib.messages.advanced;

import brirotro.lib.messages.advanced.enums.Click;
import brirotro.lib.messages.advanced.enums.Hover;

public final class DecorationFactory {
    private DecorationFactory() {
        throw new UnsupportedOperationException();
    }

    public static SimpleChatDecorator<Click> clickOf(Click click, String text) {
        return new SimpleChatDecorator<>(text, "clickEvent", click);
    }

    /**
     * For example, pieces "a" and "b" give the value "a\nb".
     */
    public static SimpleChatDecorator<Hover> hoverOf(Hover hover, String... text) {
        return new SimpleChatDecorator<>(String.join("\n", text), "hoverEvent", hover);
    }
}
