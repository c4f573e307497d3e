// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves: display names of NIM accounts.
package com.netease.nim.uikit.business.uinfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Display names: the nickname the served nimlib UserService has cached for the account,
 * else the account itself.
 */
public final class UserInfoHelper {
    private UserInfoHelper() {
    }

    public static String getUserDisplayName(String account) {
        if (account == null) {
            return null;
        }
        try {
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
            if (info != null && info.getName() != null && info.getName().length() > 0) {
                return info.getName();
            }
        } catch (RuntimeException e) {
            // SDK not ready: fall back to the account
        } catch (LinkageError e) {
            // SDK classes or native parts missing: fall back to the account
        }
        return account;
    }
}
