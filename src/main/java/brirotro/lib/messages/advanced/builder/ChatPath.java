/*
 * Pairs one piece of chat text with the decorators to apply to it, kept in the order they were
 * added.
 */
package brirotro.lib.messages.advanced.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import brirotro.lib.messages.advanced.interfaces.ChatDecorator;
import brirotro.lib.messages.advanced.interfaces.builder.ChatPathBuilder;

public class ChatPath implements ChatPathBuilder<ChatPath> {
    private final List<ChatDecorator<?>> decorators = new ArrayList<>();
    private final String text;


    public ChatPath(String text) { this.text = text; }

    @Override
    public List<ChatDecorator<?>> getDecorators() {
        // A read-only view over the internal list: it reflects later addDecorator calls, but
        // changing it throws UnsupportedOperationException.
        return Collections.unmodifiableList(decorators);
    }

    @Override
    public ChatPath addDecorator(ChatDecorator<?> decorator) {
        this.decorators.add(decorator);
        return this;
    }

    @Override
    public String getText() {
        return text;
    }

    public static ChatPath create(String text) {
        return new ChatPath(text);
    }
}
