// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain sign-in and share service for this app's callers.
package cn.sharesdk.wechat.friends;

/**
 * Names the Wechat platform; ShareSDK.getPlatform(NAME) gives its Platform.
 */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
