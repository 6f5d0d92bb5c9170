/*
 * Reads one scene's ad switch from the "ad_enable" key of its JSON object.
 */
package com.elvalio.filemanager.config.impl;

import com.elvalio.filemanager.config.api.SceneItemConfig;

import org.json.JSONObject;

import obnerel.li.utils.JsonUtils;

public class SceneItemConfigImpl implements SceneItemConfig {
    private boolean adEnabled = false;

    @Override
    public void parseConfig(JSONObject json) {
        // A null object leaves the earlier value as it was instead of resetting it.
        if (json == null) {
            return;
        }
        // A missing or non-boolean value gives false, so a later parse without the key turns ads
        // off.
        adEnabled = JsonUtils.getBoolean(json, "ad_enable", false);
    }

    @Override
    public boolean isAdEnabled() {
        return this.adEnabled;
    }
}
