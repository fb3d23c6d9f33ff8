// Stand-in for the 1.12.2 server internals (see README): a chat component. On the server it is an interface
// with many kinds of component; here one class holds the component's JSON tree, parsed by Gson.
package net.minecraft.server.v1_12_R1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class IChatBaseComponent {

    private final JsonElement json;

    private IChatBaseComponent(final JsonElement json) {
        this.json = json;
    }

    public static final class ChatSerializer {

        private ChatSerializer() {
        }

        /**
         * Parses a component from its JSON; malformed JSON throws JsonParseException.
         */
        public static IChatBaseComponent a(final String json) {
            return new IChatBaseComponent(JsonParser.parseString(json));
        }

        public static String a(final IChatBaseComponent component) {
            return component.json.toString();
        }
    }
}
