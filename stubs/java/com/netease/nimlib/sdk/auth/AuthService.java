// Stand-in for the NetEase IM SDK's AuthService: sign-in to the IM service (implemented inside
// NIMClient; no server is contacted).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {

    InvocationFuture<LoginInfo> login(LoginInfo info);
}
