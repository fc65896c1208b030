// Stand-in for the NetEase IM SDK's StatusCode: whether the stand-in IM client is signed in.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED;

    /**
     * True when the client won't sign in by itself: the stand-in signs in only through a login
     * call, so this holds whenever it is not signed in.
     */
    public boolean wontAutoLogin() {
        return this != LOGINED;
    }
}
