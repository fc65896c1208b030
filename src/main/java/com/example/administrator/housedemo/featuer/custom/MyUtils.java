/*
 * Static helpers shared by the screens: dp and screen sizes, toasts and server-result checks, a
 * click debouncer, permission flows, chat sending, list and file helpers, bitmap shrinking and
 * Realm wiping. The permission flows request through RxPermissions and act in onNext. With several
 * permissions, the single Boolean is true only when all of them were granted. lastClickTime is the
 * only mutable state and is shared by every isFastDoubleClick caller.
 */
package com.example.administrator.housedemo.featuer.custom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.RecycleViewDivider;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitCustomAttachment;
import com.example.administrator.housedemo.view.pdf_img.PdfAndImgActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

public class MyUtils {
    /**
     * The number callPhone dials.
     */
    public static final String SERVICE_PHONE = "4000000000";
    /**
     * Anchored: a 1, then one digit from 3 to 9, then nine digits, 11 digits in all.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Elapsed-realtime stamp of the last click let through. One value for the whole app, so clicks
     * on different buttons share the same window.
     */
    private static long lastClickTime;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; 5 dp at density 1.5 gives 7.5 +
        // 0.5, which is 8.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void showErrToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * HTML for Html.fromHtml: the text in the given colour, tabs kept as two spaces each.
     */
    public static String changTextColor(String text, int color) {
        String body = text == null ? "" : text.replace("\t", "&nbsp;&nbsp;");
        // The mask drops the alpha byte of an ARGB colour, so %06X prints exactly six hex digits;
        // 0xFF2196F3 becomes "#2196F3".
        return String.format("<font color='#%06X'>%s</font>", color & 0xFFFFFF, body);
    }

    /**
     * A filter tab: blue with a blue arrow when it is selected or holds a condition, black with a
     * grey arrow otherwise.
     */
    public static void changRankSearchTypeDrawable(Context context, TextView textView, boolean selected) {
        Drawable arrow = context.getResources().getDrawable(selected ? R.drawable.icon_rank_type_check
                : R.drawable.icon_rank_type_uncheck);
        // setCompoundDrawables draws only with explicit bounds, so the arrow is sized to 8 by 5 dp
        // here.
        arrow.setBounds(0, 0, dip2px(context, 8), dip2px(context, 5));
        textView.setCompoundDrawables(null, null, arrow, null);
        textView.setCompoundDrawablePadding(dip2px(context, 4));
        textView.setTextColor(context.getResources().getColor(selected ? R.color.md_blue : R.color.md_black));
    }

    /**
     * True when the server answered 20000; otherwise its message is shown.
     */
    public static boolean resultsOk(Context context, int code, String message) {
        if (code == 20000) {
            return true;
        }
        showErrToast(context, message);
        return false;
    }

    /**
     * Adds a divider only to a list that has none yet.
     */
    public static void addDivider(RecyclerView recyclerView, Context context) {
        // Calling this on every refresh of the same list therefore never stacks extra dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL));
        }
    }

    /**
     * True for a click less than 500 ms after the last one that was let through. A clock that has
     * not moved on since then (or was reset) does not count.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // Example: last accepted click at 10000 ms. A click at 10300 gives 300 < 500, returns true
        // and leaves the stamp at 10000, so a click at 10600 is let through.
        if (time > lastClickTime && time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void callPhone(final Context context, RxPermissions rxPermissions) {
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // ACTION_CALL dials directly, which is why CALL_PHONE is requested
                            // first.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + SERVICE_PHONE));
                            // A non-Activity context can start an activity only with
                            // FLAG_ACTIVITY_NEW_TASK.
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        } else {
                            showErrToast(context, "请开启拨打电话权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * type 1 is a PDF, 2 an image; path is a URL or a local file.
     */
    public static void sharePdfOrImg(Context context, String path, int type, String name) {
        Intent intent = new Intent(context, PdfAndImgActivity.class);
        intent.putExtra("PdfAndImgPath", path);
        intent.putExtra("type", type);
        intent.putExtra("PdfAndImgName", name);
        context.startActivity(intent);
    }

    /**
     * The camera answers with request code 909, the gallery with 501.
     */
    public static void requestPermissionsPhoto(final Activity activity, final int maxNum, final boolean camera) {
        // Camera and storage are requested together even for the gallery, and both must be
        // granted.
        new RxPermissions(activity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            showErrToast(activity, "请开启存储和拍照权限");
                        } else if (camera) {
                            // The selector's result reaches the given activity's onActivityResult
                            // with these request codes.
                            PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).forResult(909);
                        } else {
                            PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(maxNum).forResult(501);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates the app's folders on external storage.
     */
    public static void makeCacheDirs() {
        // mkdirs also creates cachePath as the parent, and simply returns false when the folders
        // already exist.
        new File(Constant.picCachePath).mkdirs();
        new File(Constant.pdfPath).mkdirs();
    }

    /**
     * True when the list ends with the "add" tile.
     */
    public static boolean isAddToPictureList(List<String> list) {
        return list != null && list.size() > 0 && "add".equals(list.get(list.size() - 1));
    }

    public static String toJson(List<String> list) {
        return JSON.toJSONString(list);
    }

    public static void sendMsgP2(Context context, UikitCustomAttachment attachment, String accid) {
        // Builds a P2P custom message to accid and sends it as a new message rather than a resend.
        // It then opens the chat with that account.
        IMMessage msg = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, attachment);
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        NimUIKit.startP2PSession(context, accid);
    }

    /**
     * A mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getFileProviderName(Context context) {
        // Package name plus ".fileprovider", the form of a FileProvider authority string.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * Scales the bitmap down until it encodes as a JPEG of at most maxKb kilobytes.
     */
    public static Bitmap compressScale(Bitmap bitmap, int maxKb) {
        Bitmap result = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            result.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Each pass encodes at quality 100 to measure the size, then plans sides at 4/5 with
            // integer division; 1000×800 goes to 800×640, then 640×512.
            int width = result.getWidth() * 4 / 5;
            int height = result.getHeight() * 4 / 5;
            // Returns the current bitmap while still too large once a further step would give a
            // zero side; a width of 1 gives 1*4/5 = 0.
            if (out.size() <= maxKb * 1024 || width < 1 || height < 1) {
                return result;
            }
            result = Bitmap.createScaledBitmap(result, width, height, true);
        }
    }

    public static void clearRealm(Realm realm) {
        // executeTransaction runs on the calling thread and commits, or cancels if the block
        // throws; deleteAll removes every object of every model class.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
    }
}
