// Stand-in for the Bukkit 1.12.2 server API (see README).
package org.bukkit.util;

public interface Consumer<T> {

    void accept(T t);
}
