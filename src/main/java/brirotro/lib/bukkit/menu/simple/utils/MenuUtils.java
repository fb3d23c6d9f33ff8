/*
 * Empty utility class in the simple menu package, with no members.
 */
package brirotro.lib.bukkit.menu.simple.utils;

public class MenuUtils {
}
