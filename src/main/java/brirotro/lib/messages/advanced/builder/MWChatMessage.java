/*
 * Holds the lines of a message in order, as input for a MessageAudience that turns them into a
 * ChatMessage.
 */
package brirotro.lib.messages.advanced.builder;

import java.util.ArrayList;
import java.util.List;

import brirotro.lib.messages.advanced.interfaces.builder.ChatLineBuilder;
import brirotro.lib.messages.advanced.interfaces.builder.ChatMessageBuilder;

public class MWChatMessage implements ChatMessageBuilder<MWChatMessage> {
    private final List<ChatLineBuilder<?>> lines = new ArrayList<>();


    @Override
    public List<ChatLineBuilder<?>> getLines() {
        // The list itself is returned, not a copy, so changes through it alter the message.
        return lines;
    }

    @Override
    public MWChatMessage addLine(ChatLineBuilder<?> chatLineBuilder) {
        this.lines.add(chatLineBuilder);
        return this;
    }

    public static MWChatMessage create() {
        return new MWChatMessage();
    }
}
