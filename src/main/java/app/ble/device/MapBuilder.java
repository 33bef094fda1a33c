/*
 * Builds a two-entry string HashMap; when both keys are equal, the second value replaces the
 * first.
 */
package app.ble.device;

import java.util.HashMap;

/**
 * 快捷创建HashMap
 */
public final class MapBuilder {

    public static HashMap build(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
