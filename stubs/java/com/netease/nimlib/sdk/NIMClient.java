// Stand-in for the NetEase IM SDK's NIMClient: no IM server is contacted. AuthService.login signs
// in any non-empty account with a non-empty token; MsgService.sendMessage, while signed in, keeps
// the message in a process-wide list instead of delivering it. On the way it turns the attachment
// into JSON (toJson(false)) and back through the registered parser, as the other end would, and
// the kept message holds the parsed attachment. Callbacks come on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class NIMClient {

    /** Failure code of a login without account or token. */
    private static final int CODE_BAD_LOGIN = 302;
    /** Failure code of a message sent while not signed in. */
    private static final int CODE_NOT_LOGGED_IN = 1000;

    private static final List<IMMessage> SENT = new ArrayList<>();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static MsgAttachmentParser parser;

    private static final AuthService AUTH = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
                status = StatusCode.LOGINED;
                return new Result<>(info, 0);
            }
            return new Result<>(null, CODE_BAD_LOGIN);
        }
    };

    private static final MsgService MSG = new MsgService() {
        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            parser = attachmentParser;
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            if (status != StatusCode.LOGINED) {
                return new Result<>(null, CODE_NOT_LOGGED_IN);
            }
            MsgAttachment attachment = message.getAttachment();
            MsgAttachment received = attachment == null || parser == null
                    ? null : parser.parse(attachment.toJson(false));
            SENT.add(MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(), received));
            return new Result<>(null, 0);
        }
    };

    public static StatusCode getStatus() {
        return status;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH;
        }
        if (clazz == MsgService.class) {
            return (T) MSG;
        }
        throw new IllegalArgumentException("No stand-in for " + clazz.getName());
    }

    /**
     * Stand-in only: the messages sent so far, oldest first, as the other end would read them. The
     * list is live; a test may clear it.
     */
    public static List<IMMessage> getSentMessages() {
        return SENT;
    }

    /**
     * An outcome known at once, handed to the callback on the main thread after the current task.
     */
    private static class Result<T> implements InvocationFuture<T>, Runnable {

        private final T value;
        private final int code;
        private RequestCallback<T> callback;

        Result(T value, int code) {
            this.value = value;
            this.code = code;
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (callback == null) {
                return;
            }
            if (code == 0) {
                callback.onSuccess(value);
            } else {
                callback.onFailed(code);
            }
        }
    }
}
