// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain sign-in and share service for this app's callers.
package cn.sharesdk.tencent.qq;

/**
 * Names the QQ platform; ShareSDK.getPlatform(NAME) gives its Platform.
 */
public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
