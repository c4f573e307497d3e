// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain sign-in and share service for this app's callers.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * One sign-in and share platform. Its account is derived from its name:
 * user id name + "-user", user name name + " user", icon "" (none).
 * Listeners are called at once, on the calling thread.
 */
public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * True while the platform is signed in (after showUser, until removeAccount).
     */
    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    /**
     * Signs the platform out; the stand-in keeps no cookies, so removeCookie changes nothing more.
     */
    public void removeAccount(boolean removeCookie) {
        db.setAccount(null, null, null);
    }

    /**
     * Records whether single sign-on through the platform's own app is turned off.
     */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    /**
     * Signs in with the platform's account and reports it through onComplete(this, ACTION_USER_INFOR, info).
     * The stand-in holds only its own account, so account is not looked at (callers pass null).
     */
    public void showUser(String account) {
        db.setAccount(name + "-user", name + " user", "");
        HashMap<String, Object> info = new HashMap<String, Object>();
        info.put("id", db.getUserId());
        info.put("nickname", db.getUserName());
        info.put("icon", db.getUserIcon());
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, info);
        }
    }

    /**
     * Shares params and reports onComplete(this, share action, empty map).
     */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /**
     * What to share.
     */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private Bitmap imageData;
        private String url;
        private String site;
        private String siteUrl;
        private int shareType;

        public ShareParams() {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
