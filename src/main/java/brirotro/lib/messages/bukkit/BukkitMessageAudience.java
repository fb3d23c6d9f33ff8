/*
 * Flattens a message builder into one SimpleChatMessage: every path becomes a text component
 * followed by its decorators, and lines are joined by newline components.
 */
package brirotro.lib.messages.bukkit;

import brirotro.lib.messages.advanced.SimpleChatMessage;
import brirotro.lib.messages.advanced.builder.MWChatMessage;
import brirotro.lib.messages.advanced.interfaces.ChatMessage;
import brirotro.lib.messages.advanced.interfaces.audience.MessageAudience;
import brirotro.lib.messages.advanced.interfaces.builder.ChatLineBuilder;
import brirotro.lib.messages.advanced.interfaces.builder.ChatPathBuilder;

public class BukkitMessageAudience implements MessageAudience<MWChatMessage> {
    @Override
    public ChatMessage<?> createMessage(MWChatMessage provider) {
        SimpleChatMessage out = SimpleChatMessage.create();

        for (int i = 0; i < provider.getLines().size(); i++) {
            ChatLineBuilder<?> line = provider.getLines().get(i);
            for (ChatPathBuilder<?> path : line.getPaths()) {
                out.appendString(path.getText());
                // Must follow appendString, since decorators attach to the last component, which
                // is this path's text.
                out.appendChatDecorators(path.getDecorators());
            }

            // line break between lines, not after the last one
            if (i < provider.getLines().size()-1) {
                // With lines A and B the output is root, A, newline, B, with no trailing newline.
                out.appendString("\n");
            }
        }


        return out;
    }
}
