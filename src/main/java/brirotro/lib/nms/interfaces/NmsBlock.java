/*
 * Declares an empty interface with no methods or constants.
 */
package brirotro.lib.nms.interfaces;

public interface NmsBlock {
}
