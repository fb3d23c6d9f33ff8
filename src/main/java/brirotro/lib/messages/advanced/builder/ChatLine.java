/*
 * Collects the path builders of one chat line in order; appendRawPath wraps a plain string in an
 * undecorated ChatPath.
 */
package brirotro.lib.messages.advanced.builder;

import java.util.ArrayList;
import java.util.List;

import brirotro.lib.messages.advanced.interfaces.builder.ChatLineBuilder;
import brirotro.lib.messages.advanced.interfaces.builder.ChatPathBuilder;

public class ChatLine implements ChatLineBuilder<ChatLine> {
    private final List<ChatPathBuilder<?>> paths = new ArrayList<>();


    @Override
    public List<ChatPathBuilder<?>> getPaths() {
        // Returns the live list, so callers see later appends and can change it.
        return paths;
    }

    @Override
    public ChatLine appendPath(ChatPathBuilder<?> pathBuilder) {
        this.paths.add(pathBuilder);
        return this;
    }

    @Override
    public ChatLine appendRawPath(String path) {
        return this.appendPath(ChatPath.create(path));
    }

    public static ChatLine create() {
        return new ChatLine();
    }
}
