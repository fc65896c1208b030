/*
 * download enqueues a GET on the shared client and hands the Response to the caller's Callback,
 * which can pass it to savePdf or saveImg. save streams the body into a file and reports the
 * result as a boolean, and saveImg adds a media-scan broadcast only after a successful write.
 */
package com.example.administrator.housedemo.featuer.info.download_file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file and saves it under the app's folders. The save methods run on OkHttp's thread.
 */
public class HttpOkhUtils {
    /**
     * Created lazily on the first getInstance call.
     */
    private static HttpOkhUtils instance;
    /**
     * One client is reused for every download, so all calls share its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized HttpOkhUtils getInstance() {
        if (instance == null) {
            instance = new HttpOkhUtils();
        }
        return instance;
    }

    public void download(String url, Callback callback) {
        // enqueue returns at once; the Callback later runs on an OkHttp background thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    public static boolean savePdf(Response response, String fileName) {
        return save(response, new File(Constant.pdfPath, fileName));
    }

    /**
     * Also tells the media scanner, so the picture shows in the gallery.
     */
    public static boolean saveImg(Context context, Response response, String fileName) {
        File file = new File(Constant.picCachePath, fileName);
        if (!save(response, file)) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    private static boolean save(Response response, File file) {
        // A non-2xx status or a missing body closes the response and returns false before any file
        // is opened.
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            return false;
        }
        MyUtils.makeCacheDirs();
        // try-with-resources closes both the body stream and the file, on success and on an
        // IOException alike.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the body; each pass writes only the bytes it read, up
            // to 8192.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
