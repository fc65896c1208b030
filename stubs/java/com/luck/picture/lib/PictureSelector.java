// Replacement for PictureSelector: picks images through the system's picker intents (see
// PictureSelectionModel) instead of its own gallery screens. obtainMultipleResult turns what the
// picker returned (ClipData, a single Uri, the camera's thumbnail, or the file the camera wrote)
// into LocalMedia with a local file path; content Uris are copied into the app's cache dir.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static Context appContext;
    private static int maxResults = 1;
    private static Uri cameraOutput;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    static void startPick(int max, Uri output) {
        maxResults = max;
        cameraOutput = output;
    }

    /**
     * A new entry in the media store for the camera to write into, or null when none can be made
     * (the camera then returns a thumbnail).
     */
    static Uri newCameraOutput() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            return appContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The pictures of the last pick, at most as many as it allowed; empty when nothing usable came
     * back. Needs a PictureSelector to have been created in this process (for the app's context).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        Bitmap thumbnail = null;
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            } else {
                thumbnail = data.getParcelableExtra("data");
            }
        }
        if (uris.isEmpty() && thumbnail == null && cameraOutput != null) {
            uris.add(cameraOutput);
        }
        cameraOutput = null;

        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() >= maxResults) {
                break;
            }
            add(result, toPath(uri));
        }
        if (thumbnail != null) {
            add(result, save(thumbnail));
        }
        return result;
    }

    private static void add(List<LocalMedia> result, String path) {
        if (path != null) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            result.add(media);
        }
    }

    private static String toPath(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = appContext.getContentResolver();
        String type = resolver.getType(uri);
        File file = cacheFile(type != null && type.startsWith("image/") ? type.substring(6) : "jpg");
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }

    private static String save(Bitmap bitmap) {
        File file = cacheFile("jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static File cacheFile(String extension) {
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        for (int i = 0; ; i++) {
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + "." + extension);
            if (!file.exists()) {
                return file;
            }
        }
    }
}
