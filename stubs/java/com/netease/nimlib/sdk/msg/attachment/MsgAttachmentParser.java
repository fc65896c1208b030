// Stand-in for the NetEase IM SDK's MsgAttachmentParser: turns a received attachment's JSON back
// into a MsgAttachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {

    MsgAttachment parse(String attach);
}
