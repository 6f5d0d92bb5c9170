/*
 * Translates scene names into ad placement keys for three ad formats (native, interstitial,
 * banner) and translates any such key back to its scene name. The three forward lookups share the
 * same thirteen scene names and the same key suffixes, differing only in the format segment of the
 * key, while toSceneName inverts all three tables at once so every format's key for a scene
 * resolves to one name. The class holds no state, and each method returns null for null, empty or
 * unrecognised input. Adding or renaming a scene means editing all four switches, or the round
 * trip from name to key and back breaks for that scene.
 */
package com.elvalio.filemanager.adkeys;

import android.text.TextUtils;

/**
 * Only static lookups; nothing here is instantiated or cached.
 */
public class AdPlacementKeys {
    /**
     * Returns the native placement key for a scene, e.g. "cool" gives the key ending in
     * "_native_cool".
     */
    public static String toNativeAdKey(String sceneName) {
        // TextUtils.isEmpty covers both null and "", and the guard is required because switching
        // on a null String throws NullPointerException.
        if (TextUtils.isEmpty(sceneName)) {
            return null;
        }
        switch (sceneName) {
            // Suffixes do not always equal the scene name ("boost" becomes "booster"), so keys
            // cannot be built by concatenating the name.
            case "boost": return "android_filemanager_out2_out_native_booster";
            case "clean": return "android_filemanager_out2_out_native_clean";
            case "call": return "android_filemanager_out2_out_native_call";
            case "network": return "android_filemanager_out2_out_native_network";
            // "charge" maps to the "battery_charging" suffix, and toSceneName must map that suffix
            // back to "charge".
            case "charge": return "android_filemanager_out2_out_native_battery_charging";
            case "charge_complete": return "android_filemanager_out2_out_native_battery_complete";
            case "cool": return "android_filemanager_out2_out_native_cool";
            case "wifi": return "android_filemanager_out2_out_native_wifi";
            case "uninstall": return "android_filemanager_out2_out_native_uninstall";
            case "update": return "android_filemanager_out2_out_native_update";
            case "antivirus": return "android_filemanager_out2_out_native_antivirus";
            case "lock": return "android_filemanager_out2_out_native_lock";
            // The scene "battery_optimize" is shortened to the "battery_opt" suffix in every
            // format.
            case "battery_optimize": return "android_filemanager_out2_out_native_battery_opt";
            // String switches match exactly, so differently cased names such as "Boost" also fall
            // through to null.
            default:
                return null;
        }
    }

    /**
     * Same scene set and suffixes as toNativeAdKey; only the "interstitial" segment differs.
     */
    public static String toInterstitialAdKey(String sceneName) {
        // Same null and empty guard as the native lookup, for the same reason.
        if (TextUtils.isEmpty(sceneName)) {
            return null;
        }
        switch (sceneName) {
            case "boost": return "android_filemanager_out2_out_interstitial_booster";
            case "clean": return "android_filemanager_out2_out_interstitial_clean";
            case "call": return "android_filemanager_out2_out_interstitial_call";
            case "network": return "android_filemanager_out2_out_interstitial_network";
            case "charge": return "android_filemanager_out2_out_interstitial_battery_charging";
            case "charge_complete": return "android_filemanager_out2_out_interstitial_battery_complete";
            case "cool": return "android_filemanager_out2_out_interstitial_cool";
            case "wifi": return "android_filemanager_out2_out_interstitial_wifi";
            case "uninstall": return "android_filemanager_out2_out_interstitial_uninstall";
            case "update": return "android_filemanager_out2_out_interstitial_update";
            case "antivirus": return "android_filemanager_out2_out_interstitial_antivirus";
            case "lock": return "android_filemanager_out2_out_interstitial_lock";
            case "battery_optimize": return "android_filemanager_out2_out_interstitial_battery_opt";
            default:
                return null;
        }
    }
    /**
     * Same scene set and suffixes as the other two lookups, with a "banner" segment.
     */
    public static String toBannerAdKey(String sceneName) {
        if (TextUtils.isEmpty(sceneName)) {
            return null;
        }
        switch (sceneName) {
            case "boost": return "android_filemanager_out2_out_banner_booster";
            case "clean": return "android_filemanager_out2_out_banner_clean";
            case "call": return "android_filemanager_out2_out_banner_call";
            case "network": return "android_filemanager_out2_out_banner_network";
            case "charge": return "android_filemanager_out2_out_banner_battery_charging";
            case "charge_complete": return "android_filemanager_out2_out_banner_battery_complete";
            case "cool": return "android_filemanager_out2_out_banner_cool";
            case "wifi": return "android_filemanager_out2_out_banner_wifi";
            case "uninstall": return "android_filemanager_out2_out_banner_uninstall";
            case "update": return "android_filemanager_out2_out_banner_update";
            case "antivirus": return "android_filemanager_out2_out_banner_antivirus";
            case "lock": return "android_filemanager_out2_out_banner_lock";
            case "battery_optimize": return "android_filemanager_out2_out_banner_battery_opt";
            default:
                return null;
        }
    }

    // Maps a native, interstitial or banner placement key back to its scene name.
    public static String toSceneName(String key) {
        // Guards the switch below against a null key, which would otherwise throw.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Cases are grouped by scene so all three formats land on one return, e.g.
        // toSceneName(toBannerAdKey("wifi")) returns "wifi".
        switch (key) {
            case "android_filemanager_out2_out_native_booster":
            case "android_filemanager_out2_out_interstitial_booster":
            case "android_filemanager_out2_out_banner_booster":
                return "boost";
            case "android_filemanager_out2_out_native_clean":
            case "android_filemanager_out2_out_interstitial_clean":
            case "android_filemanager_out2_out_banner_clean":
                return "clean";
            case "android_filemanager_out2_out_native_call":
            case "android_filemanager_out2_out_interstitial_call":
            case "android_filemanager_out2_out_banner_call":
                return "call";
            case "android_filemanager_out2_out_native_network":
            case "android_filemanager_out2_out_interstitial_network":
            case "android_filemanager_out2_out_banner_network":
                return "network";
            case "android_filemanager_out2_out_native_battery_charging":
            case "android_filemanager_out2_out_interstitial_battery_charging":
            case "android_filemanager_out2_out_banner_battery_charging":
                // Inverse of the "charge" entries, where the key suffix differs from the scene
                // name.
                return "charge";
            case "android_filemanager_out2_out_native_battery_complete":
            case "android_filemanager_out2_out_interstitial_battery_complete":
            case "android_filemanager_out2_out_banner_battery_complete":
                return "charge_complete";
            case "android_filemanager_out2_out_native_cool":
            case "android_filemanager_out2_out_interstitial_cool":
            case "android_filemanager_out2_out_banner_cool":
                return "cool";
            case "android_filemanager_out2_out_native_wifi":
            case "android_filemanager_out2_out_interstitial_wifi":
            case "android_filemanager_out2_out_banner_wifi":
                return "wifi";
            case "android_filemanager_out2_out_native_uninstall":
            case "android_filemanager_out2_out_interstitial_uninstall":
            case "android_filemanager_out2_out_banner_uninstall":
                return "uninstall";
            case "android_filemanager_out2_out_native_update":
            case "android_filemanager_out2_out_interstitial_update":
            case "android_filemanager_out2_out_banner_update":
                return "update";
            case "android_filemanager_out2_out_native_antivirus":
            case "android_filemanager_out2_out_interstitial_antivirus":
            case "android_filemanager_out2_out_banner_antivirus":
                return "antivirus";
            case "android_filemanager_out2_out_native_lock":
            case "android_filemanager_out2_out_interstitial_lock":
            case "android_filemanager_out2_out_banner_lock":
                return "lock";
            case "android_filemanager_out2_out_native_battery_opt":
            case "android_filemanager_out2_out_interstitial_battery_opt":
            case "android_filemanager_out2_out_banner_battery_opt":
                // Inverse of the shortened "battery_opt" suffix.
                return "battery_optimize";
            // Any key not produced by the three forward lookups, including one with a different
            // prefix, yields null.
            default:
                return null;
        }
    }
}
