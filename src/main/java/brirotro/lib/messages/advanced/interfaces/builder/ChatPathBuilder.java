/*
 * One run of chat text with its decorators; addDecorator returns the builder for chaining.
 */
package brirotro.lib.messages.advanced.interfaces.builder;

import java.util.List;

import brirotro.lib.messages.advanced.interfaces.ChatDecorator;

public interface ChatPathBuilder<T extends ChatPathBuilder> {
    String getText();
    T addDecorator(ChatDecorator<?> decorator);
    List<ChatDecorator<?>> getDecorators();
}
