// Stand-in for the NetEase IM SDK's MsgService: sending messages (implemented inside NIMClient,
// which keeps them in memory instead of delivering them).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);
}
