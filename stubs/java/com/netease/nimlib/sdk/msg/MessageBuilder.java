// Stand-in for the NetEase IM SDK's MessageBuilder: makes the in-memory messages that the stand-in
// MsgService (in NIMClient) keeps.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType,
                                                MsgAttachment attachment) {
        return new CustomMessage(sessionId, sessionType, attachment);
    }

    /**
     * Unlike the SDK's messages, this one holds only the session id, session type and attachment,
     * with no message id, time or send status.
     */
    private static class CustomMessage implements IMMessage {

        private static final long serialVersionUID = 1L;

        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgAttachment attachment;

        CustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.attachment = attachment;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }
    }
}
