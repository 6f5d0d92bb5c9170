/*
 * Checks that every scene AdPlacementKeys knows converts to native, interstitial and banner keys
 * that map back to the same scene, that unknown names give null, and that SceneConfigImpl keeps or
 * resets ad_enable as expected.
 */
package com.elvalio.filemanager.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvalio.filemanager.adkeys.AdPlacementKeys;
import com.elvalio.filemanager.config.impl.SceneConfigImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SceneConfigAndKeysTest {

    @Test
    public void everyListedSceneMapsBackFromAllThreeKeys() throws Exception {
        // The scenes are read from the source, so a scene added to one method only fails here.
        String source = new String(Files.readAllBytes(Paths.get(
                "src/main/java/com/elvalio/filemanager/adkeys/AdPlacementKeys.java")), "UTF-8");
        // Takes the name from each switch case written as case "name": return.
        Matcher m = Pattern.compile("case \"(\\w+)\": return").matcher(source);
        // A TreeSet drops names repeated across the switches, leaving one per scene.
        Set<String> scenes = new TreeSet<>();
        while (m.find()) {
            scenes.add(m.group(1));
        }
        // Also guards the regex: if the case formatting changed, fewer scenes would match and the
        // count would fail.
        assertEquals(13, scenes.size());
        for (String scene : scenes) {
            assertEquals(scene, AdPlacementKeys.toSceneName(AdPlacementKeys.toNativeAdKey(scene)));
            assertEquals(scene, AdPlacementKeys.toSceneName(AdPlacementKeys.toInterstitialAdKey(scene)));
            assertEquals(scene, AdPlacementKeys.toSceneName(AdPlacementKeys.toBannerAdKey(scene)));
        }
        // A scene name and its key suffix can differ; boost maps to a key ending in booster.
        assertEquals("android_filemanager_out2_out_native_booster", AdPlacementKeys.toNativeAdKey("boost"));
        assertEquals("android_filemanager_out2_out_interstitial_battery_charging",
                AdPlacementKeys.toInterstitialAdKey("charge"));
        assertEquals("android_filemanager_out2_out_banner_battery_opt",
                AdPlacementKeys.toBannerAdKey("battery_optimize"));
        // Matching is case-sensitive: Boost is rejected though boost is a scene.
        for (String bad : new String[] {null, "", "unknown", "Boost"}) {
            assertNull(AdPlacementKeys.toNativeAdKey(bad));
            assertNull(AdPlacementKeys.toInterstitialAdKey(bad));
            assertNull(AdPlacementKeys.toBannerAdKey(bad));
            assertNull(AdPlacementKeys.toSceneName(bad));
        }
    }

    @Test
    public void parsesAdEnableAndLeavesItOnNullOrAbsent() throws Exception {
        SceneConfigImpl config = new SceneConfigImpl();
        // Also carries scene and scene_list, so a full object is parsed.
        config.parseConfig(new JSONObject("{\"ad_enable\":true,\"scene\":{\"boost\":{\"ad_enable\":true}},"
                + "\"scene_list\":[\"clean\",\"boost\"]}"));
        assertTrue(config.isAdEnabled());
        config.parseConfig(null);
        // A null object keeps the earlier true.
        assertTrue(config.isAdEnabled());
        config.parseConfig(new JSONObject("{\"scene_list\":[]}"));
        // A present object without ad_enable resets it to false.
        assertFalse(config.isAdEnabled());
    }
}
