/*
 * Fluent message built by appending components and decorating them, then read out as JSON text;
 * each append returns the same message type.
 */
package brirotro.lib.messages.advanced.interfaces;

import com.google.gson.JsonElement;

import java.util.List;

public interface ChatMessage<T extends ChatMessage> {
    String getJsonText();

    T appendString(String string);

    T appendJsonElement(JsonElement json);

    T appendChatDecorator(ChatDecorator<?> chatDecorator);

    T appendChatDecorators(List<ChatDecorator<?>> chatDecorators);

    T appendChatDecorator(int componentNumber, ChatDecorator<?> chatDecorator);
}
