// Stand-in for the NetEase IM SDK's SessionTypeEnum: the one-to-one chat the app opens.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
