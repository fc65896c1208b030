/*
 * Drives CooperateActivity and DecorateActivity under Robolectric the way a logged-in user would:
 * fill the request form, attach photos, submit, then read back what MboServer stored. Each form is
 * opened with a CooperateType extra, or from a decoration company's tile, and shows only the
 * fields that type needs. The addPhoto helper replays the picture flow in the order the activity
 * expects: chooser dialog, permission grant, camera or album result, then crop result. Submissions
 * are checked in two ways: by the toast that each empty or malformed field gives, and by the first
 * entry of the server's request list after success.
 */
package com.example.administrator.housedemo.view.cooperate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.info.ImgUtil;
import com.example.administrator.housedemo.view.cooperate.decorate.DecorateActivity;
import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cooperation requests (委托找楼, 招商代理, 物业合作) and decoration companies with their request form.
 */
public class CooperateActivityTest extends AppTestBase {

    /**
     * Logs in first because the stored request carries the user id; with this phone number the
     * server records userId 2. CooperateType 1, 2 and 3 give the three forms whose titles the
     * tests check.
     */
    private CooperateActivity open(int type) throws Exception {
        login("13900000000");
        return Robolectric.buildActivity(CooperateActivity.class, new Intent().putExtra("CooperateType", type)).setup().get();
    }

    private static void tap(Activity activity, int id) {
        // Idling before the click runs anything still queued from setup. Idling after it lets work
        // posted by the click finish before the caller asserts.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the photo tile, chooses the camera or the album, allows the permission, takes or picks a
     * picture and lets the crop write it (cropped true) or not.
     */
    private static void addPhoto(CooperateActivity activity, int tile, boolean camera, boolean cropped) throws Exception {
        tap(activity, tile);
        // tv_click1 picks the camera and tv_click2 the album, in the latest dialog, which is the
        // one the tile opened.
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.tv_click1 : R.id.tv_click2).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        // The camera asks with request code 3 and the album with 4, and the activity routes the
        // grant by this code.
        assertEquals(camera ? 3 : 4, ask.requestCode);
        // Zero is PERMISSION_GRANTED, so an unfilled array answers yes to every permission asked,
        // however many there are.
        int[] granted = new int[ask.requestedPermissions.length]; // all PERMISSION_GRANTED
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        ShadowActivity.IntentForResult source = shadowOf(activity).getNextStartedActivityForResult();
        // After the grant the activity starts the source screen itself, with code 1 for the camera
        // and 2 for the album.
        assertEquals(camera ? 1 : 2, source.requestCode);
        Intent picked = new Intent();
        // The camera writes to ImgUtil.imageUri, so its result carries no data. The album result
        // must carry the picked file's Uri, here a green PNG written to the cache first.
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, source.intent.getAction());
        } else {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
            png(file, Color.GREEN);
            picked.setData(Uri.fromFile(file));
        }
        shadowOf(activity).receiveResult(source.intent, Activity.RESULT_OK, picked);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        // The crop must start from the same image: the camera's fixed Uri or the album file's Uri.
        assertEquals(camera ? ImgUtil.imageUri : picked.getData(), crop.intent.getData());
        // The activity looks for the crop at Constant.picCachePath/ImgUtil.photoName, so writing
        // that file before the result is what makes the crop count. With cropped false nothing is
        // there, and the activity toasts instead of uploading.
        if (cropped) {
            png(new File(Constant.picCachePath, ImgUtil.photoName), Color.GREEN);
        }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps submit and returns the toast it gives at once. */
    private static String submit(Activity activity) {
        // Clearing the toasts first makes the return value null when submit shows none, rather
        // than an older toast.
        ShadowToast.reset();
        tap(activity, R.id.tv_submit);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads index 0 of the snapshot's requests, so each test lets at most one submission get past
     * validation.
     */
    private static JSONObject lastRequest() {
        return MboServer.snapshot().getJSONArray("requests").getJSONObject(0);
    }

    @Test
    public void entrustmentAsksForEachFieldAndStoresTheRequest() throws Exception {
        // Type 1 needs every field, so the toasts reveal the check order: name, phone present,
        // phone well formed, card, need, then licence.
        CooperateActivity activity = open(1);
        assertEquals("委托找楼", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("立即委托", ((TextView) activity.findViewById(R.id.tv_submit)).getText().toString());

        assertEquals("请输入您的真实姓名", submit(activity));
        type(activity, R.id.edit_name, "张三");
        assertEquals("请输入您的手机号码", submit(activity));
        // A seven-digit number is present but fails the format check.
        type(activity, R.id.edit_phone, "1390000");
        assertEquals("请输入正确的手机号码", submit(activity));
        type(activity, R.id.edit_phone, "13912345678");
        assertEquals("请添加您的名片", submit(activity));
        addPhoto(activity, R.id.img_add_card, false, true);
        // The upload runs after the crop result, so the next submit waits until the activity holds
        // the card's uploaded path.
        waitFor(() -> activity.cardPicture != null);
        assertEquals("请输入您的需求", submit(activity));
        // Padded with spaces on purpose; the stored request is this text trimmed at both ends.
        type(activity, R.id.edit_ned, " 南山区 300 平 ");
        assertEquals("请添加您的营业执照", submit(activity));
        addPhoto(activity, R.id.img_add_authPicture, true, true);
        waitFor(() -> activity.authPicture != null);

        // The success toast appears only after the server answers and the activity finishes, so it
        // is read after isFinishing rather than from submit's return value.
        submit(activity);
        waitFor(activity::isFinishing);
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        JSONObject request = lastRequest();
        assertEquals(1, request.getIntValue("type"));
        assertEquals(2, request.getIntValue("userId"));
        assertEquals("张三", request.getString("nick"));
        assertEquals("13912345678", request.getString("phone"));
        assertEquals("南山区 300 平", request.getString("request"));
        // Both pictures are stored as server upload paths, not as the local cache file.
        assertTrue(request.getString("cardPicture").contains("/files/up"));
        assertTrue(request.getString("authPicture").contains("/files/up"));
        // innerId is left out for a request that no decoration company started.
        assertNull(request.get("innerId"));
    }

    @Test
    public void agencyAndPropertyAskOnlyForTheirFields() throws Exception {
        // Type 3 hides the need field but keeps the licence; type 2 below hides both.
        CooperateActivity property = open(3);
        assertEquals("物业合作", ((TextView) property.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, property.findViewById(R.id.layout_ned).getVisibility());
        assertEquals(View.VISIBLE, property.findViewById(R.id.layout_authPicture).getVisibility());
        type(property, R.id.edit_name, "李四");
        type(property, R.id.edit_phone, "13912345678");
        // A crop that wrote no picture uploads nothing.
        addPhoto(property, R.id.img_add_card, false, false);
        // The toast comes from the crop result itself, before any submit, and the card stays
        // unset, so submit still asks for it.
        assertEquals("图片不存在，请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals("请添加您的名片", submit(property));
        addPhoto(property, R.id.img_add_card, false, true);
        waitFor(() -> property.cardPicture != null);
        // With the card present, the property form stops at the licence, since it has no need
        // field to check.
        assertEquals("请添加您的营业执照", submit(property));

        // Built without open, so it reuses the login made for the property form.
        CooperateActivity agency = Robolectric.buildActivity(CooperateActivity.class,
                new Intent().putExtra("CooperateType", 2)).setup().get();
        assertEquals("招商代理", ((TextView) agency.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, agency.findViewById(R.id.layout_ned).getVisibility());
        assertEquals(View.GONE, agency.findViewById(R.id.layout_authPicture).getVisibility());
        type(agency, R.id.edit_name, "王五");
        type(agency, R.id.edit_phone, "13712345678");
        addPhoto(agency, R.id.img_add_card, true, true);
        waitFor(() -> agency.cardPicture != null);
        submit(agency);
        waitFor(agency::isFinishing);
        JSONObject request = lastRequest();
        assertEquals(2, request.getIntValue("type"));
        assertEquals("王五", request.getString("nick"));
        // The agency form sends no licence picture at all.
        assertNull(request.get("authPicture"));
    }

    @Test
    public void decorationCompanyOpensItsIntroAndItsRequestCarriesTheCompany() throws Exception {
        login("13900000000");
        // The company list needs no extra and loads two companies from the server.
        DecorateActivity companies = Robolectric.buildActivity(DecorateActivity.class).setup().get();
        assertEquals("装修定制", ((TextView) companies.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView grid = companies.findViewById(R.id.re_decorate);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        // The idle lays out the grid so that position 1 has a view holder to click.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(companies).getNextStartedActivity();
        assertEquals(CooperateActivity.class.getName(), intent.getComponent().getClassName());

        // Started with the exact intent the tile produced, so any company extras it holds reach
        // the form.
        CooperateActivity activity = Robolectric.buildActivity(CooperateActivity.class, intent).setup().get();
        assertEquals("装修定制详情", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // In the company variant the logo view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.img_log).getVisibility());
        RecyclerView cases = activity.findViewById(R.id.re_caseListPic);
        waitFor(() -> cases.getAdapter() != null);
        assertEquals(3, cases.getAdapter().getItemCount());
        assertTrue(texts(activity, null).contains("简筑空间设计擅长联合办公与科技企业办公空间，工期短、环保达标。"));

        type(activity, R.id.edit_name, "赵六");
        type(activity, R.id.edit_phone, "13912345678");
        type(activity, R.id.edit_ned, "整层装修");
        addPhoto(activity, R.id.img_add_card, false, true);
        waitFor(() -> activity.cardPicture != null);
        addPhoto(activity, R.id.img_add_authPicture, false, true);
        waitFor(() -> activity.authPicture != null);
        submit(activity);
        waitFor(activity::isFinishing);
        JSONObject request = lastRequest();
        // A request from a company page is stored as type 6 with innerId 2 for the tile at grid
        // position 1, and it keeps the need text.
        assertEquals(6, request.getIntValue("type"));
        assertEquals(2, request.getIntValue("innerId"));
        assertEquals("整层装修", request.getString("request"));
    }
}
