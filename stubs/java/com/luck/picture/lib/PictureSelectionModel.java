// Replacement for PictureSelector's PictureSelectionModel: the options of one pick, started with
// forResult as the system's own picker: ACTION_GET_CONTENT for "image/*" (EXTRA_ALLOW_MULTIPLE when
// more than one may be chosen), or MediaStore.ACTION_IMAGE_CAPTURE for the camera, which
// PictureCameraActivity starts and answers.
package com.luck.picture.lib;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final boolean camera;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Opens the picker; the result comes back to the activity or fragment's onActivityResult with
     * requestCode, to be read with PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri output = PictureSelector.newCameraOutput();
            if (output != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            }
            PictureSelector.startPick(1, output);
            intent.setClass(selector.activity, PictureCameraActivity.class);
        } else {
            int max = maxSelectNum;
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (max > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            PictureSelector.startPick(max, null);
        }
        selector.startActivityForResult(intent, requestCode);
    }
}
