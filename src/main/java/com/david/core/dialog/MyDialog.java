/*
 * Builds a dialog from the dialog_my layout in the constructor, clears the window background and
 * then calls addFlags, the hook a subclass overrides to change the window. The setters write
 * straight to the views, so they can be called before or after show. One click handler serves both
 * buttons and picks the listener by which button was clicked.
 */
package com.david.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.david.core.R;

/**
 * Wraps a plain Dialog holding an image (hidden until showImageView), a title, a content text and
 * a left and a right button. A button click runs its listener, if any, and then closes the dialog
 * when dismissAuto is set.
 */
public class MyDialog implements View.OnClickListener {

    /**
     * Protected so a subclass can reach the underlying Dialog, for example inside addFlags.
     */
    protected Dialog dialog;

    private TextView tvTitle;

    private TextView tvContent;

    private ImageView ivImage;

    private Button btnLeft;

    private Button btnRight;

    private View.OnClickListener leftClick;

    private View.OnClickListener rightClick;

    /**
     * False by default, so a button leaves the dialog open unless setDismissAuto(true) was called
     * or its own listener calls dismiss.
     */
    private boolean dismissAuto;

    public MyDialog(Activity activity) {
        this.dialog = new Dialog(activity, R.style.DefaultDialogTheme);
        View view = View.inflate(activity, R.layout.dialog_my, null);
        tvTitle = (TextView) view.findViewById(R.id.my_dialog_title);
        tvContent = (TextView) view.findViewById(R.id.my_dialog_content);
        ivImage = (ImageView) view.findViewById(R.id.my_dialog_image);
        btnLeft = (Button) view.findViewById(R.id.my_dialog_left);
        btnRight = (Button) view.findViewById(R.id.my_dialog_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // With the theme's window background cleared, only the inflated layout's own background
        // shows around the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs last, once the content view is set, so an override can touch the finished window.
        addFlags(window);
    }

    /**
     * Called from the constructor, before subclass fields are set, to add window flags.
     */
    public void addFlags(Window window) {
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this handler, so any view that is not btnLeft is taken as
        // the right button.
        View.OnClickListener listener = v == btnLeft ? leftClick : rightClick;
        if (listener != null) {
            listener.onClick(v);
        }
        // The listener runs first, so it can still read the dialog's views or call setDismissAuto
        // before the dialog closes.
        if (dismissAuto) {
            dismiss();
        }
    }

    /**
     * Takes a string resource id. There is no String overload for the title.
     */
    public void setTitle(int titleRes) {
        tvTitle.setText(titleRes);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setContent(int contentRes) {
        tvContent.setText(contentRes);
    }

    /**
     * The unit is a TypedValue unit such as COMPLEX_UNIT_SP. Size 14 with COMPLEX_UNIT_SP gives
     * 14sp text.
     */
    public void setContentSize(int unit, float size) {
        tvContent.setTextSize(unit, size);
    }

    public void setLeftBtnText(String text) {
        btnLeft.setText(text);
    }

    public void setLeftBtnText(int textRes) {
        btnLeft.setText(textRes);
    }

    public void setRightBtnText(String text) {
        btnRight.setText(text);
    }

    public void setRightBtnText(int textRes) {
        btnRight.setText(textRes);
    }

    public void setLeftBtnClickListener(View.OnClickListener listener) {
        leftClick = listener;
    }

    public void setRightBtnClickListener(View.OnClickListener listener) {
        rightClick = listener;
    }

    public void setDismissAuto(boolean dismissAuto) {
        this.dismissAuto = dismissAuto;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void hideTitle() {
        tvTitle.setVisibility(View.GONE);
    }

    public void hideContent() {
        tvContent.setVisibility(View.GONE);
    }

    public void setImageResource(int resId) {
        ivImage.setImageResource(resId);
    }

    public void showImageView() {
        ivImage.setVisibility(View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
