// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain sign-in and share service for this app's callers.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Hands out one Platform per platform name.
 */
public final class ShareSDK {
    private static final HashMap<String, Platform> PLATFORMS = new HashMap<String, Platform>();

    private ShareSDK() {
    }

    /**
     * Returns the Platform for this name (always the same instance), or null for a null name.
     */
    public static synchronized Platform getPlatform(String name) {
        if (name == null) {
            return null;
        }
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
