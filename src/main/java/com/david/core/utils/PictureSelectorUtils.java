package com.david.core.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker.
 */
public class PictureSelectorUtils {

    /**
     * Picks one image; the result comes to the activity's onActivityResult with requestCode, and
     * PictureSelector.obtainMultipleResult gives it with its compressed copy.
     */
    public static void openSinglePictureSelect(Activity activity, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).forResult(requestCode);
    }
}
