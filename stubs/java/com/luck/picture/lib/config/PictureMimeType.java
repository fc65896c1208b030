// Replacement for PictureSelector's PictureMimeType: the kind of media to pick. Only images exist
// here; the system picker is asked for "image/*".
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
