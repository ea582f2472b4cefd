/*
 * Sets a masked text input type after the superclass has read the XML attributes, so it overrides
 * any inputType given in the layout.
 */
package com.torletia.driverclient.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A password field.
 */
public class PwdEditView extends AppCompatEditText {

    public PwdEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
