/*
 * Binds VCodeActivity's three @BindView fields to their layout views and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the given root and fails when a view id is missing or has the wrong type.
 */
package com.torletia.driverclient.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.widget.SideBar;

public class VCodeActivity_ViewBinding implements Unbinder {
    private VCodeActivity target;

    @UiThread
    public VCodeActivity_ViewBinding(VCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VCodeActivity_ViewBinding(VCodeActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mSidBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidBar'", SideBar.class);
        target.mDialogTextView = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'mDialogTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VCodeActivity target = this.target;
        // A second unbind call throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references once unbound.
        target.mListView = null;
        target.mSidBar = null;
        target.mDialogTextView = null;
    }
}
