/*
 * Wraps a platform Dialog that shows either a loading panel or a failure panel, chosen by the
 * LOAD_ING or LOAD_FAIL state. The loading panel has a message, a spinner and an optional percent
 * bar. The base constructor creates the themed dialog, inflates the layout while capturing its
 * views, centres a wrap-content window and blocks cancelling. The other constructors then apply a
 * state and a message. setState switches which panel is visible, setContent writes the message
 * into the panel for the stored state, and setProgress reveals the percent bar, which any content
 * change hides again.
 */
package com.david.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.david.core.R;

public class LoadDialog {

    public static final int LOAD_ING = 0;

    public static final int LOAD_FAIL = 1;

    protected Dialog dialog;

    protected Activity context;

    private View layoutLoading;

    private View layoutFail;

    private ProgressBar pgbLoading;

    private ProgressBar pgbPercent;

    private TextView tvLoading;

    private TextView tvFail;

    /**
     * Starts at 0, which equals LOAD_ING, so setContent without an earlier setState writes to the
     * loading text.
     */
    private int state;

    protected Window window;

    public LoadDialog(Activity context) {
        this.context = context;
        // init must run first, because initWindow reads the window of the dialog that init
        // creates.
        init(R.style.DefaultDialogTheme);
        initWindow();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public LoadDialog(Activity activity, int state) {
        this(activity);
        setState(state);
    }

    public LoadDialog(Activity activity, int state, int msgId) {
        this(activity, state);
        setContent(msgId);
    }

    public LoadDialog(Activity activity, int state, String content) {
        this(activity, state);
        setContent(content);
    }

    protected void init(int styleRes) {
        // -1 selects the platform's default dialog theme; the method is protected so subclasses
        // can supply another style.
        if (styleRes == -1)
            this.dialog = new Dialog(this.context);
        else {
            this.dialog = new Dialog(this.context, styleRes);
        }
        // getContentView fills every view field as a side effect, and all later setters rely on
        // those fields.
        this.dialog.setContentView(getContentView());
    }

    protected void initWindow() {
        this.window = this.dialog.getWindow();

        this.window.setGravity(Gravity.CENTER);
        // A transparent background, so only the inflated layout is visible.
        this.window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams attrs = this.window.getAttributes();
        attrs.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.window.setAttributes(attrs);
    }

    public View getContentView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_load, null);
        this.layoutLoading = contentView.findViewById(R.id.layout_loading);
        this.tvLoading = (TextView) contentView.findViewById(R.id.tv_load_content);
        this.pgbLoading = (ProgressBar) contentView.findViewById(R.id.pgb_load_ing);
        this.layoutFail = contentView.findViewById(R.id.layout_fail);
        this.tvFail = (TextView) contentView.findViewById(R.id.tv_fail_content);
        this.pgbPercent = (ProgressBar) contentView.findViewById(R.id.pgb_sync_progress);
        // The range is 0–100, so setProgress values are percentages: 50 fills half the bar.
        this.pgbPercent.setMax(100);
        return contentView;
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    public boolean isShowing() {
        return this.dialog.isShowing();
    }

    public Activity getContext() {
        return this.context;
    }

    public void setState(int state) {
        this.state = state;
        // A state other than the two constants hides both panels; the percent bar is hidden in
        // every case.
        this.layoutFail.setVisibility(state == LOAD_FAIL ? View.VISIBLE : View.GONE);
        this.layoutLoading.setVisibility(state == LOAD_ING ? View.VISIBLE : View.GONE);
        this.pgbPercent.setVisibility(View.GONE);
    }

    public void setContent(int msgId) {
        // The resource text goes to whichever panel the stored state selects.
        setContent(this.state, getContext().getResources().getText(msgId).toString());
    }

    public void setContent(String memo) {
        setContent(this.state, memo);
        this.pgbPercent.setVisibility(View.GONE);
    }

    /**
     * Records the state but leaves panel visibility alone, so call setState to switch panels.
     * Unknown states set no text.
     */
    public void setContent(int state, String memo) {
        this.state = state;
        switch (state) {
            case LOAD_FAIL:
                tvFail.setText(memo);
                break;
            case LOAD_ING:
                tvLoading.setText(memo);
                break;
        }
        this.pgbPercent.setVisibility(View.GONE);
    }

    public void setProgress(String message, int value) {
        // Always writes to the loading text and leaves the current panel as it is, whatever the
        // stored state.
        this.tvLoading.setText(message);
        pgbPercent.setProgress(value);
        this.pgbPercent.setVisibility(View.VISIBLE);
    }

    public int getState() {
        return this.state;
    }

    public void setTypeface(Typeface typeface) {
        // Applies one typeface to both messages so the panels look the same when switching states.
        this.tvFail.setTypeface(typeface);
        this.tvLoading.setTypeface(typeface);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean cancelable) {
        this.dialog.setCancelable(cancelable);
    }
}
