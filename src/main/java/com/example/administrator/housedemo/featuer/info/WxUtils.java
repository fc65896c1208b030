/*
 * Shares a WeChat mini program card into a chat through the WeChat open SDK. A single IWXAPI is
 * created and registered lazily and kept in a static field. shareIMediaObject first checks through
 * judgeCanGo that WeChat is installed. It then loads the image named in WxInfo with Glide and,
 * once the bitmap is ready, builds the mini program object, a scaled JPEG thumbnail and the send
 * request.
 */
package com.example.administrator.housedemo.featuer.info;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.WxInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxUtils {
    /**
     * Shared by every call in the class and filled only by getWXAPI.
     */
    private static IWXAPI iwxapi;

    public static IWXAPI getWXAPI(Context context) {
        if (iwxapi == null) {
            // Created and registered once; later calls return the same instance and ignore their
            // context argument.
            iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            iwxapi.registerApp("YOUR_WX_APP_ID");
        }

        return iwxapi;
    }

    private static boolean judgeCanGo(Context context){
        // Called for its side effect of making sure iwxapi is set before it is read on the next
        // line.
        WxUtils.getWXAPI(context);
        if (!iwxapi.isWXAppInstalled()) {
            MyUtils.showErrToast(context, "请先安装微信应用");
            ((BaseActivity) context).disMissLoadingDialog();
            return false;
        }

        return true;
    }

    public static void shareIMediaObject(WxInfo info) {
        if (!judgeCanGo(info.getContext())){
            return;
        }
        // The image is loaded from the path in WxInfo with Glide's disk cache turned off; on a
        // load failure the error drawable goes to the target's failure callback, and no share is
        // sent.
        Glide.with(info.getContext()).asBitmap().load(info.getImg())
                .apply(new RequestOptions().error(R.drawable.nim_default_img_failed)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";

                if ("pro".equals("pro")) {
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                } else {
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
                }

                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     //原始ID
                // Taken from WxInfo as set by the caller, so an unset path is sent as null.
                miniProgramObj.path = info.getPath();            //小程序页面路径

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = info.title;
                // The loaded image is scaled down with MyUtils.compressScale, and the result is
                // encoded as JPEG at quality 100 to fill thumbData.
                Bitmap bitmap = MyUtils.compressScale(resource,32);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  //设置压缩率，当前为100，不压缩
                msg.thumbData = baos.toByteArray();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // WXSceneSession sends the card to a chat chosen in WeChat, not to the timeline or
                // favourites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                iwxapi.sendReq(req);
            }
        });
    }
}
