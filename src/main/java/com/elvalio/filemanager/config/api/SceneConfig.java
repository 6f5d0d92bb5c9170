/*
 * Config contract combining IConfig and IJsonable with a single ad on/off flag.
 */
package com.elvalio.filemanager.config.api;

import obnerel.li.core.config.IConfig;
import obnerel.li.tool.json.IJsonable;

public interface SceneConfig extends IConfig, IJsonable {
    boolean isAdEnabled();
}
