// Stand-in for the Bukkit 1.12.2 server API (see README): what the server hands to listeners.
package org.bukkit.event;

/**
 * Bukkit's Event also requires getHandlers.
 */
public abstract class Event {
}
