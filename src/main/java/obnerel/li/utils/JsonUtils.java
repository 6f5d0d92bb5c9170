/*
 * Reads typed values out of org.json objects. readMap and readList walk an object's members or an
 * array's elements and pass each to readValue. readValue casts the raw value, or, given a config
 * interface and class, builds a new config, lets it parse the value and casts it to the interface.
 */
package obnerel.li.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import obnerel.li.core.config.IConfig;

public class JsonUtils {

    /**
     * Returns the key's boolean, or the fallback when the key is absent or not a boolean.
     */
    public static boolean getBoolean(JSONObject json, String key, boolean fallback) {
        // opt gives null for a missing key, and null is not a Boolean; a string "true" also falls
        // back.
        Object value = json.opt(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    /**
     * Puts each member of the key's object into the map. With a config class, each value is a new
     * configImpl that has parsed the member's object. An absent key leaves the map unchanged.
     */
    public static <K, V> void readMap(JSONObject json, String key, Map<K, V> map, Class<K> keyClass,
            Class<V> valueClass, Class<?> configInterface, Class<? extends IConfig> configImpl) {
        // A missing key and a value that is not an object both return early.
        JSONObject object = json.optJSONObject(key);
        if (null == object) {
            return;
        }
        Iterator<String> names = object.keys();
        while (names.hasNext()) {
            String name = names.next();
            // Member names are strings, so keyClass must accept a String or the cast throws; a key
            // already in the map is overwritten.
            map.put(keyClass.cast(name), readValue(object.opt(name), valueClass, configInterface, configImpl));
        }
    }

    /**
     * Adds each element of the key's array to the list, with the same config rule as readMap.
     */
    public static <V> void readList(JSONObject json, String key, List<V> list, Class<V> valueClass,
            Class<?> configInterface, Class<? extends IConfig> configImpl) {
        // A missing key and a value that is not an array both return early.
        JSONArray array = json.optJSONArray(key);
        if (null == array) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            // Elements are appended after whatever the list already holds.
            list.add(readValue(array.opt(i), valueClass, configInterface, configImpl));
        }
    }

    private static <V> V readValue(Object value, Class<V> valueClass, Class<?> configInterface,
            Class<? extends IConfig> configImpl) {
        // With no config classes the raw value is cast, so valueClass must match what org.json
        // holds, such as String, Integer or JSONObject.
        if (null == configInterface || null == configImpl) {
            return valueClass.cast(value);
        }
        try {
            // configImpl needs a no-argument constructor, and each value gets its own instance.
            IConfig config = configImpl.getDeclaredConstructor().newInstance();
            // A value that is not an object, such as a bare true, is parsed as null.
            config.parseConfig(value instanceof JSONObject ? (JSONObject) value : null);
            return valueClass.cast(configInterface.cast(config));
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an IllegalArgumentException that carries the class name.
            throw new IllegalArgumentException(configImpl.getName(), e);
        }
    }
}
