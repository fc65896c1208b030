package com.example.administrator.housedemo.view.upload_house_building;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.MainActivity;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.view.upload_house_building.search.UploadSearchActivity;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Taps, pickers, photos and the field-by-field walk shared by the two upload forms' tests. */
abstract class UploadFormTestBase extends AppTestBase {
    static final String ADMIN = "13800000000";
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);

    @Before
    public void grantPhotoPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The entry of the admin's "my" page that opens a form, and the form it opens. */
    static <T extends Activity> T fromMyPage(int entry, Class<T> type) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.tv_tab_my);
        pause();
        click(c.get(), entry);
        Intent form = shadowOf(c.get()).getNextStartedActivity();
        c.pause().stop().destroy();
        return Robolectric.buildActivity(type, form).setup().get();
    }

    /** A tap k rows below the wheel's middle (above for k < 0); the wheel moves there on UP. */
    static boolean tap(View wheel, int k) {
        float y = wheel.getHeight() / 2f + k * wheel.getHeight() / 5f;
        if (!wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0))) {
            return false;
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        return true;
    }

    /** Opens the option picker of the view, moves the wheel k rows and confirms. */
    static void pick(Activity a, int id, int k) {
        click(a, id);
        tap(dialog().findViewById(R.id.loop_view), k);
        click(dialog().findViewById(R.id.tv_ok));
    }

    /** What a picker hands back: n small PNG files written to the app's cache dir. */
    static Intent pictures(Activity a, int n) throws IOException {
        Intent data = new Intent();
        for (int i = 0; i < n; i++) {
            File f = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(PNG);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            if (data.getClipData() == null) {
                data.setClipData(new ClipData("p", new String[]{"image/png"}, item));
            } else {
                data.getClipData().addItem(item);
            }
        }
        return data;
    }

    /** Answers the next picker the activity started with n pictures (none: cancelled). */
    static int answerPicker(Activity a, int n) throws IOException {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(r.intent, n > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, n > 0 ? pictures(a, n) : null);
        return r.requestCode;
    }

    /** Taps the view that opens the building search, searches the term and picks its one match. */
    static void searchAndPick(Activity a, int id, String term) throws Exception {
        click(a, id);
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        UploadSearchActivity s = Robolectric.buildActivity(UploadSearchActivity.class, search).setup().get();
        EditText edit = s.findViewById(R.id.edit_search);
        edit.setText(term);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView list = s.findViewById(R.id.recy_search);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        click(list.getChildAt(0));
        shadowOf(a).receiveResult(search, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    /** Taps the photo grid's last tile (the add tile), then the camera or the gallery for n pictures. */
    static void addPhotos(Activity a, boolean camera, int n) throws Exception {
        RecyclerView grid = a.findViewById(R.id.recy_picture);
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.img_picture));
        click(dialog().findViewById(camera ? R.id.tv_click1 : R.id.tv_click2));
        int before = grid.getAdapter().getItemCount();
        assertEquals(camera ? 909 : PictureConfig.CHOOSE_REQUEST, answerPicker(a, n));
        waitFor(() -> grid.getAdapter().getItemCount() == Math.min(before + n, 7));
    }

    /**
     * Submits, sees the step's message, then fills the step in; each step is a message, a view id
     * and a value: text for an EditText, rows to move for a picker, or a Step that does it.
     */
    static void walk(Activity a, Object... steps) throws Exception {
        for (int i = 0; i < steps.length; i += 3) {
            submit(a);
            assertEquals(steps[i], ShadowToast.getTextOfLatestToast());
            View v = a.findViewById((Integer) steps[i + 1]);
            if (steps[i + 2] instanceof Step) {
                ((Step) steps[i + 2]).run();
            } else if (v instanceof EditText) {
                ((EditText) v).setText((String) steps[i + 2]);
            } else {
                pick(a, (Integer) steps[i + 1], (Integer) steps[i + 2]);
            }
        }
        submit(a);
    }

    static void submit(Activity a) {
        pause();
        click(a, R.id.tv_submit);
    }

    /**
     * The entry and submit ignore a tap within 0.5 s of the last one let through (a static time,
     * maybe from another test's clock); a user takes longer between tries.
     */
    static void pause() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        if (MyUtils.isFastDoubleClick()) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }
}
