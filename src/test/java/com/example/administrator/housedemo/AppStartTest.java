/*
 * Resolves the launcher class through the package manager and builds it to the resumed state, so
 * the test does not depend on which activity is named. It then takes the latest dialog, gathers
 * every visible text from both windows with the base class's `texts` and saves a picture of the
 * two windows. Last, it asserts that the privacy dialog shows over the phone field. Native
 * graphics mode makes the decor views draw real pixels into the bitmap.
 */
package com.example.administrator.housedemo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.administrator.housedemo.featuer.dialog.YSTKDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The app's start as a user sees it, and the README's example: launches the manifest's launcher
 * activity, prints the texts on screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void firstStartShowsLoginWithPrivacyDialog() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // `asSubclass` throws `ClassCastException` if the launcher component is not an `Activity`.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // This is null if nothing showed a dialog; `writePng` accepts that, but the assertion
        // below then fails.
        Dialog dialog = ShadowDialog.getLatestDialog();

        List<String> texts = texts(activity, dialog);
        System.out.println("Server: " + baseUrl + "\nOn screen: " + texts);
        writePng(activity, dialog, new File("target/start.png"));

        assertTrue(dialog instanceof YSTKDialog && dialog.isShowing());
        assertTrue(activity.findViewById(R.id.edit_phone).isShown());
        assertTrue(texts.contains("同意"));
    }

    private static void writePng(Activity activity, Dialog dialog, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size from the layout done by `setup`; a zero size
        // would make `createBitmap` throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Half-opaque black (alpha 128 of 255) dims the activity the way a dialog's backdrop
            // does.
            canvas.drawARGB(128, 0, 0, 0);
            // Centres the dialog. For example, a 320x480 root and a 280x200 dialog shift drawing
            // by (20, 140).
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The `target` directory must already exist; otherwise opening the stream throws
        // `FileNotFoundException`.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
