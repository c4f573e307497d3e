// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain sign-in and share service for this app's callers.
package cn.sharesdk.sina.weibo;

/**
 * Names the SinaWeibo platform; ShareSDK.getPlatform(NAME) gives its Platform.
 */
public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
