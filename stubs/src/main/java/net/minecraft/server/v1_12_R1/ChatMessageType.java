// Stand-in for the 1.12.2 server internals (see README): where a chat packet's text is shown.
package net.minecraft.server.v1_12_R1;

public enum ChatMessageType {
    /**
     * The server also has SYSTEM and GAME_INFO.
     */
    CHAT
}
