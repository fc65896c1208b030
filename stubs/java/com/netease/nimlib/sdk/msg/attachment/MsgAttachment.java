// Stand-in for the NetEase IM SDK's MsgAttachment: the custom content of a message, sent as JSON.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    String toJson(boolean send);
}
