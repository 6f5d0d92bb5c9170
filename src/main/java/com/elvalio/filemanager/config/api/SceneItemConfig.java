/*
 * Reports, for a config parsed from JSON, only whether ads are enabled for its scene.
 */
package com.elvalio.filemanager.config.api;

import obnerel.li.core.config.IConfig;

/**
 * One scene's config, a value of the scene config's "scene" map.
 */
public interface SceneItemConfig extends IConfig {
    boolean isAdEnabled();
}
