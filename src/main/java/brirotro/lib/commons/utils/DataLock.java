/*
 * Keeps a thread-safe set of locked values, where lock adds, unlock removes and isLocked checks
 * membership; repeated locks don't stack.
 */
package brirotro.lib.commons.utils;

import java.util.concurrent.ConcurrentHashMap;

public class DataLock <T>{
    private final ConcurrentHashMap.KeySetView<T, Boolean> data = new ConcurrentHashMap<T, Boolean>().keySet(true);

    public boolean isLocked(T t){
        return this.data.contains(t);
    }

    public void lock(T t){
        this.data.add(t);
    }

    public void unlock(T t){
        this.data.remove(t);
    }
}
