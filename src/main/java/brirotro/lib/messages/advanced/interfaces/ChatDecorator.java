/*
 * A JSON element plus the property name it's stored under.
 */
package brirotro.lib.messages.advanced.interfaces;

import com.google.gson.JsonElement;

public interface ChatDecorator<T extends ChatDecorator> {
    JsonElement getAppendableJsonElement();

    String getPropertyName();
}
