/*
 * Opens PdfAndImgActivity the way the app does, by calling MyUtils.sharePdfOrImg from a blank
 * activity and replaying the Intent it starts, with type 1 for a PDF and 2 for an image. Each test
 * then picks an option from the screen's menu dialog. The PDF test checks the share chooser Intent
 * and the file it points to. The image test checks the new file in the picture folder and the
 * toast. Both use the loading() helper to wait until every dialog is gone.
 */
package com.example.administrator.housedemo.view.pdf_img;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PDF and image screen that MyUtils.sharePdfOrImg opens, and its send / save menu.
 */
public class PdfAndImgTest extends AppTestBase {

    private static PdfAndImgActivity open(String file, int type) {
        // Constant's folders were fixed by the test that first loaded it; the FileProvider's
        // external root has to be the same folder.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.cachePath).getParentFile().toPath());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The file is fetched from the test server's files/ path. The last argument becomes the
        // toolbar title and, for PDFs, the prefix of the saved file's name.
        MyUtils.sharePdfOrImg(from, baseUrl + "files/" + file, type, "科兴科学园");
        // This consumes the Intent that sharePdfOrImg started, so it can be replayed into a real
        // PdfAndImgActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        PdfAndImgActivity a = Robolectric.buildActivity(PdfAndImgActivity.class, intent).setup().get();
        assertEquals("科兴科学园", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The browser's page-finished callback takes the loading dialog down.
        shadowOf(a.webPdfImg).performSuccessfulPageLoadClientCallbacks();
        // Storage permissions are granted so that the later send and save steps can write their
        // files.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return a;
    }

    /** Picks 发送给朋友 (tv_click1) or 保存到本地 (tv_click2) from the screen's menu. */
    private static void menu(PdfAndImgActivity a, int option) {
        click(a.findViewById(R.id.img_operate));
        click(ShadowDialog.getLatestDialog().findViewById(option));
    }

    private static boolean loading() {
        // Any shown dialog still on screen counts as loading. The menu dialog is meant to be
        // closed by the time this is checked.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pdfShowsThroughTheViewerAndIsSentToAFriend() throws Exception {
        login("13800000000");
        PdfAndImgActivity a = open("house-1.pdf", 1);
        // A PDF is shown through the bundled pdf.html page, with the file's URL as its query
        // string.
        assertEquals("file:///android_asset/pdf.html?" + baseUrl + "files/house-1.pdf",
                shadowOf(a.webPdfImg).getLastLoadedUrl());
        menu(a, R.id.tv_click1);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The Intent wrapped in the chooser carries the PDF MIME type and is addressed to a fixed
        // package.
        assertEquals("application/pdf", send.getType());
        assertEquals("com.tencent.mm", send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri comes from the app's FileProvider, and its path lies under /house/pdf/
        // and starts with the title.
        assertEquals("com.example.administrator.housedemo.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().startsWith("/house/pdf/科兴科学园"));
        // The downloaded file lies in Constant.pdfPath under the Uri's last segment. ISO-8859-1
        // maps every byte to one char, so the first token can be checked for the %PDF header.
        try (Scanner s = new Scanner(new File(Constant.pdfPath, uri.getLastPathSegment()), "ISO-8859-1")) {
            assertTrue(s.next().startsWith("%PDF"));
        }
        waitFor(() -> !loading());
    }

    /** Saving takes the loading dialog down, whether the picture was saved or the download failed. */
    @Test
    public void imageShowsAndIsSavedLocally() throws Exception {
        login("13800000000");
        PdfAndImgActivity a = open("house-1.jpg", 2);
        // An image, unlike a PDF, is loaded into the web view directly by its URL.
        assertEquals(baseUrl + "files/house-1.jpg", shadowOf(a.webPdfImg).getLastLoadedUrl());
        File[] before = new File(Constant.picCachePath).listFiles();
        menu(a, R.id.tv_click2);
        waitFor(() -> "图片已保存到相册中,您也可以到文件管理/house/img文件夹中查看".equals(ShadowToast.getTextOfLatestToast()));
        File[] after = new File(Constant.picCachePath).listFiles();
        // The folder may not exist before the first save, so listFiles returns null and one file
        // is expected. Otherwise exactly one more file is expected.
        assertEquals(before == null ? 1 : before.length + 1, after.length);
        waitFor(() -> !loading());

        // house-999.jpg is not on the server, so the download fails. No toast is shown, but the
        // loading dialog still goes down.
        PdfAndImgActivity missing = open("house-999.jpg", 2);
        ShadowToast.reset();
        menu(missing, R.id.tv_click2);
        waitFor(() -> !loading());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
