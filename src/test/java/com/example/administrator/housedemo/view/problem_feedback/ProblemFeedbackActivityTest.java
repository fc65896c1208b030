/*
 * Drives ProblemFeedbackActivity through its picture grid, its "截图(n/4)" counter, its submit
 * checks and the server's stored feedback. Gallery and camera results are built by hand and fed
 * back through ShadowActivity.receiveResult. The grid keeps an add tile at the end while fewer
 * than four pictures are held. The last test gives FeedBackListActivity a list fetched from the
 * server, opens the form from it, and checks that the list reloads when the form returns.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.enty.FeedBackList;
import com.example.administrator.housedemo.view.problem_feedback.list.FeedBackListActivity;
import com.luck.picture.lib.PictureCameraActivity;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sending feedback with screenshots, and the feedback history.
 */
public class ProblemFeedbackActivityTest extends AppTestBase {

    private static Uri png(String name) throws Exception {
        // This writes a blue PNG with the given name into the app's cache directory and returns
        // its file Uri.
        return Uri.fromFile(png(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), Color.BLUE));
    }

    private static String counter(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_picture)).getText().toString();
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recy_picture);
    }

    /** Taps the grid's tile at position, then the add dialog's option (0 camera, 1 gallery) if any. */
    private static ShadowActivity.IntentForResult tapTile(Activity activity, int position, int option) {
        // The grid must be laid out before its holder can be found.
        ShadowLooper.idleMainLooper();
        grid(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_picture).performClick();
        // A negative option means the tile starts an activity directly with no dialog, as a tile
        // that already holds a picture does.
        if (option >= 0) {
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(option == 0 ? R.id.tv_click1 : R.id.tv_click2).performClick();
        }
        ShadowLooper.idleMainLooper();
        // The started Intent is consumed, so each call returns only what this tap started.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Picks these files in the gallery and waits for the counter to show the new count. */
    private static void pickFromGallery(Activity activity, String expected, Uri... uris) throws Exception {
        // The last tile is the add tile. Option 1 opens the gallery.
        ShadowActivity.IntentForResult pick = tapTile(activity, grid(activity).getAdapter().getItemCount() - 1, 1);
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);
        // Several picks travel as ClipData: the first Uri creates it with an empty label, and the
        // rest are added as items.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, data);
        // The counter changes only after the result has been processed, so the test waits for the
        // exact expected text.
        waitFor(() -> expected.equals(counter(activity)));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackWithGalleryScreenshotsIsStoredAndTheScreenCloses() throws Exception {
        login("13900000000");
        ProblemFeedbackActivity activity = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        assertEquals("截图(0/4)", counter(activity));

        pickFromGallery(activity, "截图(2/4)", png("a.png"), png("b.png"));
        // Two pictures plus the add tile make three tiles.
        assertEquals(3, grid(activity).getAdapter().getItemCount());

        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入需要反馈的问题", ShadowToast.getTextOfLatestToast());
        // The question must be filled first, and only then is the contact checked.
        type(activity, R.id.edit_problem, "地图打不开");
        // The five characters of the question show against the 200-character limit.
        assertEquals("5/200", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入邮箱或手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_phone, "13900000000");
        ShadowLooper.idleMainLooper();
        // Tapping tv_allow is what makes the stored feedback's allow value 1.
        activity.findViewById(R.id.tv_allow).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_submit).performClick();

        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // This test user's feedback is the only one, so index 0 is the one just sent. It is stored
        // under the server's id 2 for this phone number.
        JSONObject feedback = MboServer.snapshot().getJSONArray("feedbacks").getJSONObject(0);
        assertEquals("地图打不开", feedback.getString("question"));
        assertEquals(2, feedback.getIntValue("userId"));
        assertEquals(1, feedback.getIntValue("allow"));
        JSONArray pictures = feedback.getJSONArray("picture");
        assertEquals(2, pictures.size());
        // The screenshots were uploaded first, and the stored entries are server URLs under
        // /files/up.
        assertTrue(pictures.getString(0).contains("/files/up"));
    }

    @Test
    public void screenshotCounterFollowsCameraUploadsAndDeletesFromAFullList() throws Exception {
        login("13900000000");
        // Camera and storage permissions are granted before the screen opens, so the camera option
        // starts its picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProblemFeedbackActivity activity = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();

        ShadowActivity.IntentForResult camera = tapTile(activity, 0, 0);
        // The first tile of an empty grid is the add tile. Its camera option starts a picker with
        // request code 909.
        assertEquals(909, camera.requestCode);
        // The camera app writes the photo where it is asked to and answers with no Intent.
        Activity picker = Robolectric.buildActivity(PictureCameraActivity.class, camera.intent).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        // The picker asks the capture app to write to this Uri. Registering a stream for it makes
        // reading the Uri return c.png.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(picker.getContentResolver()).registerInputStream(output, new FileInputStream(png("c.png").getPath()));
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The picker's own result is forwarded to the feedback screen as if the picker had
        // returned.
        shadowOf(activity).receiveResult(camera.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // One picture plus the add tile gives two tiles.
        waitFor(() -> grid(activity).getAdapter().getItemCount() == 2);
        assertEquals("截图(1/4)", counter(activity));

        pickFromGallery(activity, "截图(4/4)", png("d.png"), png("e.png"), png("f.png"));
        ShadowLooper.idleMainLooper();
        // Four pictures fill the list, so the grid shows no add tile and has exactly four tiles.
        assertEquals(4, grid(activity).getAdapter().getItemCount());

        // Tapping a tile that holds a picture opens the preview with request 201 and shows no
        // dialog.
        ShadowActivity.IntentForResult open = tapTile(activity, 1, -1);
        assertEquals(201, open.requestCode);
        DeletePictureActivity preview = Robolectric.buildActivity(DeletePictureActivity.class, open.intent).setup().get();
        preview.findViewById(R.id.img_delete).performClick();
        assertTrue(preview.isFinishing());
        // The preview finishes with its result when delete is tapped. Forwarding that result
        // removes the picture from the list.
        shadowOf(activity).receiveResult(open.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("截图(3/4)", counter(activity));
        // With three pictures the add tile comes back, so there are still four tiles, and tile 3
        // opens the gallery again.
        assertEquals(4, grid(activity).getAdapter().getItemCount());
        assertEquals(PictureConfig.CHOOSE_REQUEST, tapTile(activity, 3, 1).requestCode);
    }

    @Test
    public void historyShowsTheUsersFeedbackAndReloadsAfterANewOne() throws Exception {
        login("13900000000");
        post("feedback/insert", "{\"question\":\"房源图片加载慢\",\"phone\":\"13900000000\",\"picture\":[],\"allow\":0}");
        // The server's list page, parsed into FeedBackList objects, is passed as the serializable
        // "FeedBack" extra, as the list screen expects.
        ArrayList<FeedBackList> earlier = new ArrayList<>(JSON.parseArray(post("feedback/selectfeedbackList",
                "{\"currentPage\":1,\"pageSize\":100}").getJSONObject("data").getString("list"), FeedBackList.class));
        FeedBackListActivity list = Robolectric.buildActivity(FeedBackListActivity.class,
                new Intent().putExtra("FeedBack", earlier)).setup().get();
        assertTrue(texts(list, null).contains("房源图片加载慢"));

        list.findViewById(R.id.tv_feed_back).performClick();
        ShadowActivity.IntentForResult form = shadowOf(list).getNextStartedActivityForResult();
        // The list opens the form with request code 403.
        assertEquals(403, form.requestCode);
        ProblemFeedbackActivity activity = Robolectric.buildActivity(ProblemFeedbackActivity.class, form.intent).setup().get();
        type(activity, R.id.edit_problem, "搜索没有结果");
        // An e-mail address is accepted as the contact instead of a phone number.
        type(activity, R.id.edit_phone, "a@b.cn");
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);

        // Even with RESULT_CANCELED and no data, the list reloads from the server and shows both
        // entries.
        shadowOf(list).receiveResult(form.intent, Activity.RESULT_CANCELED, null);
        RecyclerView rows = list.findViewById(R.id.recycler_feed_back);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        // The feedback just sent is listed first.
        assertEquals("搜索没有结果", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_question)).getText().toString());
    }
}
