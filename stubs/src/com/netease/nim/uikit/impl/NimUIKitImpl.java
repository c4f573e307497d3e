// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves: keeps the account this app hands to the UIKit.
package com.netease.nim.uikit.impl;

/**
 * Holds the account last given to {@link #setAccount(String)}; {@code NimUIKit.getAccount()} reads it.
 */
public final class NimUIKitImpl {
    private static String account;

    private NimUIKitImpl() {
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
