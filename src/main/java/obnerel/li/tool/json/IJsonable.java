/*
 * Marks types that can write themselves out as a JSON object.
 */
package obnerel.li.tool.json;

import org.json.JSONObject;

public interface IJsonable {
    JSONObject toJson();
}
