/*
 * Robolectric tests that log in through AppTestBase, open MainActivity on the 我的 tab and drive its
 * entries: the avatar change, the list, information and hotline entries, feedback, the admin tool
 * sheet with its document download, and the settings screen. Each test starts with openMyPage.
 * Taps go through tap, which runs queued main-thread work around the click and returns the intent
 * the click started. Started screens are then built from that intent, and server-side effects are
 * read back from MboServer.snapshot().
 */
package com.example.administrator.housedemo.view.my;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.MainActivity;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.SearchRealm;
import com.example.administrator.housedemo.view.my.authentication.AuthenticationMainActivity;
import com.example.administrator.housedemo.view.my.electron.ElectronActivity;
import com.example.administrator.housedemo.view.my.follow.FollowActivity;
import com.example.administrator.housedemo.view.my.information.InformationActivity;
import com.example.administrator.housedemo.view.problem_feedback.ProblemFeedbackActivity;
import com.example.administrator.housedemo.view.problem_feedback.list.FeedBackListActivity;
import com.example.administrator.housedemo.view.set_up.AboutUsActivity;
import com.example.administrator.housedemo.view.set_up.SetUpActivity;
import com.example.administrator.housedemo.view.set_up.YSXYActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import io.realm.Realm;

import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "my" page inside MainActivity, as a user runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFragmentTest extends AppTestBase {

    /** MainActivity with the 我的 tab open and the user's info loaded. */
    private MainActivity openMyPage(String phone) throws Exception {
        login(phone);
        // Permissions are granted before the activity exists, so avatar picking, saving files and
        // dialling never stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
        // The head image only becomes a BitmapDrawable once the user's picture has been loaded, so
        // this wait marks the page as ready.
        waitFor(() -> main.findViewById(R.id.img_head) != null
                && ((ImageView) main.findViewById(R.id.img_head)).getDrawable() instanceof BitmapDrawable);
        return main;
    }

    /**
     * Reads the ARGB colour of the middle pixel of the shown bitmap; a 100x100 bitmap is sampled
     * at (50, 50). Any drawable that is not a BitmapDrawable, including none, gives 0 (transparent
     * black), which never equals Color.RED, so a wait on red keeps polling.
     */
    private static int centre(ImageView view) {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void changeAvatarUploadsThePickedPictureAndShowsIt() throws Exception {
        MainActivity main = openMyPage("13900000000");
        final ImageView head = main.findViewById(R.id.img_head);
        // The starting avatar must not already be red, or the wait for red further down would pass
        // without any upload.
        assertTrue(centre(head) != Color.RED);

        head.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the avatar starts a picker for result with request code 501; the shadow keeps
        // that request so results can be fed back to it.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(501, pick.requestCode);
        // The Uri names a file that is never created, so the app cannot read it and answers with a
        // toast instead of uploading.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(missing)));
        assertEquals("未找到图片,请重新上传", ShadowToast.getTextOfLatestToast());

        // png writes a real image file filled with red, so a successful upload and redraw turns
        // the avatar's centre red.
        File png = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png"), Color.RED);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        waitFor(() -> centre(head) == Color.RED);
        // The second entry of the server's users array must now hold a pictureUrl pointing under
        // /files/up, the server's upload path.
        JSONObject user = MboServer.snapshot().getJSONArray("users").getJSONObject(1);
        assertTrue(user.getString("pictureUrl").contains("/files/up"));
    }

    /** Taps the view and returns the activity the tap started. */
    private static Intent tap(Activity activity, int id) {
        // Idling first settles pending layout and posts; idling after the click runs the work the
        // click queued, so any start it makes is recorded. getNextStartedActivity returns null
        // when nothing was started.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void userEntriesOpenTheListsInformationAndDialTheHotline() throws Exception {
        MainActivity main = openMyPage("13900000000");
        int[] lists = {R.id.tv_type1, R.id.tv_type2, R.id.tv_type3};
        // The three list entries each open FollowActivity, told apart only by FollowOperate:
        // tv_type1 gives 1, tv_type2 gives 2, tv_type3 gives 3.
        for (int i = 0; i < lists.length; i++) {
            Intent list = tap(main, lists[i]);
            assertEquals(FollowActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(i + 1, list.getIntExtra("FollowOperate", -1));
        }
        assertEquals(AuthenticationMainActivity.class.getName(), tap(main, R.id.tv_card).getComponent().getClassName());

        Intent info = tap(main, R.id.tv_information);
        // The information screen is built from the captured intent and must show the phone number
        // used to log in.
        Activity infoScreen = Robolectric.buildActivity(InformationActivity.class, info).setup().get();
        assertEquals("13900000000", ((TextView) infoScreen.findViewById(R.id.tv_phone)).getText().toString());

        Intent call = tap(main, R.id.tv_user2);
        // ACTION_CALL dials directly, which is why CALL_PHONE is granted in openMyPage.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void feedbackOpensTheFormFirstAndTheListOnceThereIsFeedback() throws Exception {
        MainActivity main = openMyPage("13900000000");
        main.findViewById(R.id.tv_user1).performClick();
        // The start comes after a wait rather than at once; peekNextStartedActivity leaves the
        // intent queued so the next line can take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ProblemFeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // One feedback item is stored for this phone through the server, so the feedback list
        // entry now has something to show.
        post("feedback/insert", "{\"question\":\"地图打不开\",\"phone\":\"13900000000\",\"picture\":[],\"allow\":0}");
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_user4).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackListActivity.class.getName(), list.getComponent().getClassName());
        // The FeedBack extra carries the fetched items as an ArrayList; exactly the one posted
        // above is expected.
        assertEquals(1, ((ArrayList<?>) list.getSerializableExtra("FeedBack")).size());
    }

    @Test
    public void adminToolsOpenTheSheetAndDownloadDocumentsTruthfully() throws Exception {
        // This phone is the admin account, for which the admin block is visible.
        MainActivity main = openMyPage("13800000000");
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_admin).getVisibility());
        // For the admin, tapping the avatar starts nothing at all.
        assertEquals(null, tap(main, R.id.img_head));
        assertEquals(FollowActivity.class.getName(), tap(main, R.id.tv_admin1).getComponent().getClassName());
        final RecyclerView tools = main.findViewById(R.id.re_tool);
        // The tool sheet has one row per Constant.myTools entry, and each row's text is that
        // entry, in the same order.
        assertEquals(Constant.myTools.length, tools.getAdapter().getItemCount());
        for (int i = 0; i < Constant.myTools.length; i++) {
            assertEquals(Constant.myTools[i], ((TextView) tools.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ElectronActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The folder can't be written: the download fails and says so.
        File folder = new File(Constant.cachePath, "freemarker");
        // deleteAll clears whatever an earlier run left at this path, so the next line can put a
        // plain file there.
        deleteAll(folder);
        folder.getParentFile().mkdirs();
        // A plain file sitting where the folder should be means the download cannot create or
        // write the folder.
        assertTrue(folder.createNewFile());
        // Clearing the toast record lets the wait below see only the toast this tap produces.
        ShadowToast.reset();
        tools.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());

        // With the blocking file gone, the second attempt creates the folder and saves exactly one
        // .rtf file whose bytes begin with the RTF header.
        assertTrue(folder.delete());
        ShadowToast.reset();
        tools.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已保存到/house/freemarker中", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".rtf"));
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), "UTF-8").startsWith("{\\rtf"));
    }

    /**
     * Deletes depth first because File.delete fails on a directory that still has entries.
     * listFiles returns null for a plain file or a missing path, which ends the recursion; a
     * failed delete is ignored.
     */
    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteAll(c);
            }
        }
        f.delete();
    }

    @Test
    public void settingsShowVersionClearTheCacheAndOpenPages() throws Exception {
        MainActivity main = openMyPage("13900000000");
        // A 2048-byte cached file and one saved search row give the cache size a non-zero value
        // and the clear something to remove.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        SearchRealm search = new SearchRealm();
        search.setSearch("国贸");
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealm(search));

        // Settings is opened from tv_user3 and must show version 1.0.5.
        Activity setUp = Robolectric.buildActivity(SetUpActivity.class, tap(main, R.id.tv_user3)).setup().get();
        assertEquals("1.0.5", ((TextView) setUp.findViewById(R.id.tv_version)).getText().toString());
        String before = ((TextView) setUp.findViewById(R.id.tv_data_size)).getText().toString();
        assertFalse(before.equals("0.0KB"));

        tap(setUp, R.id.layout_clear);
        // Clearing first asks in an AlertDialog; only its positive button goes ahead.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the confirmation the size reads 0.0KB, the cached file is gone and the saved
        // search table is empty.
        assertEquals("0.0KB", ((TextView) setUp.findViewById(R.id.tv_data_size)).getText().toString());
        assertFalse(cached.exists());
        assertEquals(0, Realm.getDefaultInstance().where(SearchRealm.class).findAll().size());

        String[] pages = {"服务协议", "隐私政策"};
        int[] rows = {R.id.layout_fwtk, R.id.layout_ystk};
        // Both rows open YSXYActivity, which sets its title from the row tapped and loads an https
        // page in its WebView.
        for (int i = 0; i < rows.length; i++) {
            Activity page = Robolectric.buildActivity(YSXYActivity.class, tap(setUp, rows[i])).setup().get();
            assertEquals(pages[i], ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
            assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith("https://"));
        }
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, tap(setUp, R.id.layout_about_us)).setup().get();
        assertEquals(AboutUsActivity.aboutUs, ((TextView) about.findViewById(R.id.tv_comment)).getText().toString());
    }
}
