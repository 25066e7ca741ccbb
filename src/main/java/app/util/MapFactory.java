package app.util;

import java.util.HashMap;
import java.util.Map;

// One-entry maps for Firestore writes.
public final class MapFactory {
    private MapFactory() {}

    public static Map<String, Object> of(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
