/*
 * Implementations must accept null, since JsonUtils passes null for non-object values.
 */
package obnerel.li.core.config;

import org.json.JSONObject;

/**
 * A config read from JSON.
 */
public interface IConfig {
    void parseConfig(JSONObject json);
}
