/*
 * One chat line as an ordered list of paths, appended one by one.
 */
package brirotro.lib.messages.advanced.interfaces.builder;

import java.util.List;

public interface ChatLineBuilder<T extends ChatLineBuilder> {
    List<ChatPathBuilder<?>> getPaths();

    T appendPath(ChatPathBuilder<?> pathBuilder);

    T appendRawPath(String path);
}
