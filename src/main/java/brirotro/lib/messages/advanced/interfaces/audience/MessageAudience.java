/*
 * Turns a message builder of type T into a finished ChatMessage; implementations choose the
 * layout.
 */
package brirotro.lib.messages.advanced.interfaces.audience;

import brirotro.lib.messages.advanced.interfaces.ChatMessage;
import brirotro.lib.messages.advanced.interfaces.builder.ChatMessageBuilder;

public interface MessageAudience<T extends ChatMessageBuilder<?>> {
    ChatMessage<?> createMessage(T provider);
}
