/*
 * Sets up process-wide services once when the app starts: logging, the Realm database, the stored
 * user data, the server base URL and the messaging UI kit. DataProviderFactory.init runs here
 * because every later read of stored user data depends on it.
 */
package com.example.administrator.housedemo;

import android.app.Application;

import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.server.MBOService;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitCustomAttachParser;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

public class HouseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Realm.init has to run before any Realm instance is opened anywhere in the app.
        Realm.init(this);
        DataProviderFactory.init(this);
        // The system property "mbo.baseUrl", when set, still wins over this.
        MBOService.defaultBaseUrl = getString(R.string.mbo_base_url);
        NimUIKit.init(this);
        // Registered after NimUIKit.init, so custom attachments in messages are parsed by
        // UikitCustomAttachParser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new UikitCustomAttachParser());
    }
}
