/*
 * Lifecycle contract: a data path, enable and disable hooks, and an optional load hook.
 */
package brirotro.lib.bootstrap;

import java.nio.file.Path;

public interface MWLib {

    Path getPath();

    void enable();

    void disable();

    default void load() {
    }
}
