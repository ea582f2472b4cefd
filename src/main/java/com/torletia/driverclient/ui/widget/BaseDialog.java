package com.torletia.driverclient.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Base of the app's small dialogs: no title bar; listeners get the dialog to dismiss it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
