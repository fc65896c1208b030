package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A card sent in a chat: its type ("house" or "building") and its data, packed as
 * UikitCustomAttachParser reads them back.
 */
public abstract class UikitCustomAttachment implements MsgAttachment {
    protected String type;

    UikitCustomAttachment(String type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return UikitCustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
