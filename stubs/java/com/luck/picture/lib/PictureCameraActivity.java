// Part of the PictureSelector replacement: a screen with no view of its own that starts the camera
// intent it was given (its own Intent without the component) and answers its caller with a result
// Intent of its own, as the library it replaces does. Camera apps given EXTRA_OUTPUT often answer
// RESULT_OK with no Intent; obtainMultipleResult then reads the file the camera wrote.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PictureCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(getIntent()).setComponent(null), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(resultCode, data == null && resultCode == RESULT_OK ? new Intent() : data);
        finish();
    }
}
