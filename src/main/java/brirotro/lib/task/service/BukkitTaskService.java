/*
 * Declares an empty class that suppresses deprecation warnings.
 */
package brirotro.lib.task.service;

@SuppressWarnings("deprecation")
public class BukkitTaskService {

}
