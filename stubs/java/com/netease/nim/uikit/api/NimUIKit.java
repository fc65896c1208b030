// Stand-in for the NetEase IM UIKit's NimUIKit: no chat screens. It keeps the signed-in account,
// signs in through the stand-in NIMClient, and startP2PSession only records whose chat was asked
// for (read with getLastP2PSessionAccount).
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NimUIKit {

    private static String account;
    private static String lastP2PSessionAccount;

    private NimUIKit() {
    }

    /**
     * Stand-in: there is nothing to set up.
     */
    public static void init(Context appContext) {
    }

    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
    }

    /**
     * Stand-in: no chat screen is opened; the account is recorded instead.
     */
    public static void startP2PSession(Context from, String sessionAccount) {
        lastP2PSessionAccount = sessionAccount;
    }

    /**
     * Stand-in only: the account of the last chat that startP2PSession was asked to open, or null.
     */
    public static String getLastP2PSessionAccount() {
        return lastP2PSessionAccount;
    }
}
