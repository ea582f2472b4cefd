// Stand-in for Android-PickerView: a bottom panel (contentContainer) shown either over a decor
// view or inside a Dialog; subclasses fill contentContainer.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {

    protected Context context;
    protected PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    /** The dimmed full-size layer that holds contentContainer (non-dialog mode). */
    protected ViewGroup rootView;
    private Dialog mDialog;
    private boolean dialogCancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the views; mPickerOptions must be set before. */
    protected void initViews() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(params);
        if (isDialog()) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(contentContainer);
            mDialog.setCancelable(dialogCancelable);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mDialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        } else {
            if (mPickerOptions.decorView == null) {
                mPickerOptions.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            rootView = new FrameLayout(context);
            rootView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.setBackgroundColor(Color.parseColor("#60000000"));
            rootView.addView(contentContainer);
        }
    }

    /** Show and hide are not animated here. */
    protected void initAnim() {
    }

    public void setDialogOutSideCancelable() {
        dialogCancelable = mPickerOptions == null || mPickerOptions.cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(dialogCancelable);
        }
    }

    /** A tap on the dimmed area around the panel dismisses the picker. */
    public BasePickerView setOutSideCancelable(boolean isCancelable) {
        if (rootView != null) {
            rootView.setOnClickListener(isCancelable ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            } : null);
            rootView.setClickable(true);
        }
        return this;
    }

    public void show() {
        if (isDialog()) {
            mDialog.show();
        } else if (!isShowing()) {
            mPickerOptions.decorView.addView(rootView);
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        if (isDialog()) {
            return mDialog != null && mDialog.isShowing();
        }
        return rootView != null && rootView.getParent() != null;
    }

    public void dismiss() {
        if (isDialog()) {
            mDialog.dismiss();
        } else if (isShowing()) {
            mPickerOptions.decorView.removeView(rootView);
        }
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }
}
