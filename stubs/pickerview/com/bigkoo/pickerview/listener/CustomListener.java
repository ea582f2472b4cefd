// Stand-in for Android-PickerView: hands a custom picker layout to its owner once inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
