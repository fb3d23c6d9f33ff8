// Stand-in for the Bukkit 1.12.2 server API (see README): configuration values by dotted path such as cache.host.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bukkit's FileConfiguration is abstract, but this one can be made directly.
 */
public class FileConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Each dot steps into a section, made where missing; a null value removes the key.
     */
    @SuppressWarnings("unchecked")
    public void set(final String path, final Object value) {
        final String[] keys = path.split("\\.");
        Map<String, Object> section = this.values;
        for (int i = 0; i < keys.length - 1; i++) {
            final Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                section.put(keys[i], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(keys[i]);
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    public Object get(final String path) {
        Object value = this.values;
        for (final String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public String getString(final String path) {
        return this.getString(path, null);
    }

    /**
     * A value that is a section is not a string, and gives the default.
     */
    public String getString(final String path, final String def) {
        final Object value = this.get(path);
        return value == null || value instanceof Map ? def : value.toString();
    }

    public int getInt(final String path, final int def) {
        final Object value = this.get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public boolean getBoolean(final String path, final boolean def) {
        final Object value = this.get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }
}
