/*
 * A message as an ordered list of lines; addLine returns the builder.
 */
package brirotro.lib.messages.advanced.interfaces.builder;

import java.util.List;

public interface ChatMessageBuilder<T extends ChatMessageBuilder> {

    T addLine(ChatLineBuilder<?> chatLineBuilder);

    List<ChatLineBuilder<?>> getLines();
}
