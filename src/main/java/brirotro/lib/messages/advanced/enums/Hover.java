/*
 * Hover action; SHOW_TEXT becomes show_text in a decorator's JSON.
 */
package brirotro.lib.messages.advanced.enums;

public enum Hover {
    SHOW_TEXT;
}
