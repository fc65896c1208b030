/*
 * Turns the JSON of a custom NIM message attachment into a house or building attachment object,
 * and builds that JSON for sending. parse reads the "info" type and the "data" object, picks the
 * attachment class by type and lets it fill itself from data. packData writes the same two keys
 * and leaves out "data" when it is null.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 云信自定义的消息附件解析器
 */
public class UikitCustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "info";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {

        UikitCustomAttachment attachment = null;

        try {

            JSONObject object = JSON.parseObject(json);

            String type = object.getString(KEY_TYPE);// 格式为info，指的是自定义消息中数据类型【有house/building】
            JSONObject data = object.getJSONObject(KEY_DATA);// 格式为data，指的是自定义消息中的数据对象，【data对应的json中的具体内容】

            // A missing "info" key gives a null type, and a switch on a null String throws. That
            // exception is caught below, as is malformed JSON, so parse returns null then, as it
            // does for an unknown type.
            switch (type) {
                case "house": //房源
                    attachment = new UikitHouseAttachment();
                    break;

                case "building": //楼栋
                    attachment = new UikitBuildingAttachment();
                    break;
            }

            if (attachment != null) {

                attachment.fromJson(data);
            }

        } catch (Exception e) {
        }

        return attachment;
    }

    public static String packData(String type, JSONObject data) { //type：  自定义消息中数据类型  data:在data中的具体数据

        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }


        return object.toJSONString();
    }
}
