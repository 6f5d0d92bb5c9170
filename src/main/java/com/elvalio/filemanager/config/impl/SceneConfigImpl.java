/*
 * Holds scene settings read from a JSON object: a global ad flag, a map of per-scene item configs
 * keyed by name, and an ordered list of scene names. parseConfig fills these fields in place, and
 * isAdEnabled exposes only the flag.
 */
package com.elvalio.filemanager.config.impl;

import com.elvalio.filemanager.config.api.SceneConfig;
import com.elvalio.filemanager.config.api.SceneItemConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import obnerel.li.utils.JsonUtils;

public class SceneConfigImpl implements SceneConfig {
    private boolean adEnabled = false;
    private Map<String, SceneItemConfig> scenes = new HashMap<>();
    /**
     * Starts with four default names from the constructor; they survive parsing unless the JSON
     * supplies "scene_list".
     */
    private List<String> sceneList = new ArrayList<>();

    public SceneConfigImpl() {
        sceneList.add("boost");
        sceneList.add("clean");
        sceneList.add("cool");
        sceneList.add("battery");
    }

    @Override
    public void parseConfig(JSONObject json) {
        // A null object leaves every field at its current value, defaults included.
        if (json == null) {
            return;
        }
        // A missing "ad_enable" key resets the flag to false.
        adEnabled = JsonUtils.getBoolean(json, "ad_enable", false);
        JsonUtils.readMap(json, "scene", scenes, String.class, SceneItemConfig.class, SceneItemConfig.class, SceneItemConfigImpl.class);
        if (json.has("scene_list")) {
            // Clearing first makes a supplied list replace the defaults instead of being appended
            // after them.
            sceneList.clear();
            JsonUtils.readList(json, "scene_list", sceneList, String.class, null, null);
        }
    }

    @Override
    public boolean isAdEnabled() {
        return this.adEnabled;
    }

    @Override
    public JSONObject toJson() {
        return null;
    }
}
