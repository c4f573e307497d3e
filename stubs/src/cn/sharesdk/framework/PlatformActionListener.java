// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain sign-in and share service for this app's callers.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told, on the calling thread, how a platform action ended.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
