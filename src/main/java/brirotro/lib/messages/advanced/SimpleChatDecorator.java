/*
 * Holds one chat event as a JSON object with an action and a value, plus the property name a
 * message stores it under.
 */
package brirotro.lib.messages.advanced;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import brirotro.lib.messages.advanced.interfaces.ChatDecorator;

public class SimpleChatDecorator<T extends Enum> implements ChatDecorator<SimpleChatDecorator<T>> {
    private final String propertyName;
    private final JsonObject object = new JsonObject();


    public SimpleChatDecorator(String text, String propertyName, T actionType) {
        this.propertyName = propertyName;

        // The constant's lowercased name becomes the action, so RUN_COMMAND gives run_command.
        object.addProperty("action", actionType.toString().toLowerCase());
        object.addProperty("value", text);
    }

    @Override
    public JsonElement getAppendableJsonElement() {
        return object;
    }

    @Override
    public String getPropertyName() {
        return propertyName;
    }
}
