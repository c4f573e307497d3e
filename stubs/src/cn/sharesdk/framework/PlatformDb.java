// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain sign-in and share service for this app's callers.
package cn.sharesdk.framework;

/**
 * The account a Platform is signed in with; all values are null while it is not signed in.
 */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;

    PlatformDb() {
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    void setAccount(String userId, String userName, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
    }
}
