/*
 * Builds a chat component as a JSON array whose first element is an empty string, followed by text
 * objects that decorators extend with click or hover events; getJsonText serializes the array as
 * it stands.
 */
package brirotro.lib.messages.advanced;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import brirotro.lib.messages.advanced.interfaces.ChatDecorator;
import brirotro.lib.messages.advanced.interfaces.ChatMessage;

public class SimpleChatMessage implements ChatMessage<SimpleChatMessage> {
    private final JsonArray array = new JsonArray();


    public SimpleChatMessage() {
        // empty root component so following components don't inherit its style
        array.add("");
    }

    @Override
    public String getJsonText() {
        return array.toString();
    }

    @Override
    public SimpleChatMessage appendString(String string) {
        JsonObject object = new JsonObject();
        object.addProperty("text", string);

        return appendJsonElement(object);
    }

    @Override
    public SimpleChatMessage appendJsonElement(JsonElement json) {
        array.add(json);
        return this;
    }

    // decorates the most recently appended component
    @Override
    public SimpleChatMessage appendChatDecorator(ChatDecorator<?> chatDecorator) {
        // Needs a text appended first: on a fresh message the last index is 0, the root string,
        // and getAsJsonObject throws IllegalStateException for it.
        return appendChatDecorator(array.size() - 1, chatDecorator);
    }

    @Override
    public SimpleChatMessage appendChatDecorators(List<ChatDecorator<?>> chatDecorators) {
        // All of them go onto the same last component; one whose property name is already present
        // there replaces the earlier value.
        for (ChatDecorator<?> dec : chatDecorators) {
            appendChatDecorator(dec);
        }
        return this;
    }

    @Override
    public SimpleChatMessage appendChatDecorator(int componentNumber, ChatDecorator<?> chatDecorator) {
        // componentNumber counts the root string, so the first appended text is 1.
        array.get(componentNumber).getAsJsonObject().add(chatDecorator.getPropertyName(), chatDecorator.getAppendableJsonElement());
        return this;
    }

    public static SimpleChatMessage create() {
        return new SimpleChatMessage();
    }
}
