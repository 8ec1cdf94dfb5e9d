// Stand-in for the Facebook Audience Network SDK (not served by any registry): ad settings, kept in memory.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Each setting is only stored, and nothing here reads it back, whereas Facebook's SDK applies test
 * devices and these settings when it requests ads.
 */
public final class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();
    private static String mediationService;
    private static boolean videoAutoplay;
    private static boolean videoAutoplayOnMobile;
    private static boolean visibleAnimation;

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }

    public static void setMediationService(String service) {
        mediationService = service;
    }

    public static void setVideoAutoplay(boolean value) {
        videoAutoplay = value;
    }

    public static void setVideoAutoplayOnMobile(boolean value) {
        videoAutoplayOnMobile = value;
    }

    public static void setVisibleAnimation(boolean value) {
        visibleAnimation = value;
    }
}
