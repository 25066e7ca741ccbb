/*
 * Each call returns a new HashMap, so a caller may add further entries without affecting any other
 * map.
 */
package util;

import java.util.HashMap;

// One-entry maps for Firestore writes.
public final class MapFactory {
    private MapFactory() {}

    public static HashMap<String, Object> hashMapOf(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
