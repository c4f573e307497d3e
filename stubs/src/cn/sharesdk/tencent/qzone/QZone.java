// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain sign-in and share service for this app's callers.
package cn.sharesdk.tencent.qzone;

/**
 * Names the QZone platform; ShareSDK.getPlatform(NAME) gives its Platform.
 */
public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
