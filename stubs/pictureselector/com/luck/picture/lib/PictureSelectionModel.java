// Stand-in for PictureSelector: opens the system picker for one image.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

public final class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** The result comes to the activity's onActivityResult; read it with obtainMultipleResult. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
