/*
 * Click actions; each name, lowercased, becomes a decorator's action value.
 */
package brirotro.lib.messages.advanced.enums;

public enum Click {
    OPEN_URL,
    SUGGEST_COMMAND,
    RUN_COMMAND;
}
