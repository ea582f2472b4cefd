/*
 * Static factories that configure this dialog into preset confirm, reset and failure-retry
 * dialogs. Each factory creates the dialog, then sets the title or hides it, the content or an
 * icon, the two button texts and their click listeners, and auto-dismiss. Apart from the retry
 * dialog, they also block closing by the back key or by touching outside.
 */
package com.david.core.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.david.core.R;

public class DefaultAlertDialog extends MyDialog {

    public DefaultAlertDialog(Activity activity) {
        super(activity);
    }

    /**
     * 设置状态栏透明
     */
    @Override
    public void addFlags(Window window) {
        // Overrides the base class's window-flag hook so the dialog window uses a translucent
        // status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Content is given as a ready string, and the buttons read "no" (left) and "yes" (right). Each
     * button gets its own listener, and the dialog can only be closed through them.
     */
    public static DefaultAlertDialog buildAffirmDialog(Activity activity, int titleRes, String content, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        DefaultAlertDialog dialog = new DefaultAlertDialog(activity);
        dialog.setTitle(titleRes);
        dialog.setContent(content);
        dialog.setLeftBtnText(activity.getString(R.string.no));
        dialog.setRightBtnText(activity.getString(R.string.yes));
        dialog.setLeftBtnClickListener(leftClick);
        dialog.setRightBtnClickListener(rightClick);
        dialog.setDismissAuto(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Content comes from a string resource. The single listener is attached to the confirm (right)
     * button, and the cancel (left) button gets no listener here.
     */
    public static DefaultAlertDialog buildAffirmDialog(Activity activity, int titleRes, int contentRes, View.OnClickListener leftClick) {
        DefaultAlertDialog dialog = new DefaultAlertDialog(activity);
        dialog.setTitle(titleRes);
        dialog.setContent(contentRes);
        dialog.setLeftBtnText(R.string.cancel);
        dialog.setRightBtnText(R.string.confirm);
        dialog.setRightBtnClickListener(leftClick);
        dialog.setDismissAuto(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 创建重置操作的Dialog
     *
     * @param activity   dialog上下文
     * @param titleRes   标题id
     * @param HisRecord  确认操作
     * @param leftRecord 重置操作
     */
    public static DefaultAlertDialog bulidResetDialog(Activity activity, int titleRes, View.OnClickListener HisRecord, View.OnClickListener leftRecord) {
        DefaultAlertDialog dialog = new DefaultAlertDialog(activity);
        dialog.setTitle(titleRes);
        // Only the title is shown, so the content area is hidden.
        dialog.hideContent();
        dialog.setLeftBtnText(R.string.course_dialog_left_reset);
        dialog.setRightBtnText(R.string.confirm);
        // Confirm goes on the right and reset on the left, matching the order of the two listener
        // parameters.
        dialog.setRightBtnClickListener(HisRecord);
        dialog.setLeftBtnClickListener(leftRecord);
        dialog.setDismissAuto(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public static DefaultAlertDialog buildFailRetryDialog(Activity activity, int contentRes, View.OnClickListener retryClick) {
        // Resolves the resource to a string and reuses the string overload, so both builds stay
        // identical.
        return buildFailRetryDialog(activity, activity.getResources().getString(contentRes), retryClick);
    }

    public static DefaultAlertDialog buildFailRetryDialog(Activity activity, String content, View.OnClickListener retryClick) {
        DefaultAlertDialog dialog = new DefaultAlertDialog(activity);
        // getDimension already returns pixels, so the PX unit keeps the size from being scaled by
        // density a second time.
        dialog.setContentSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_sp_16));
        dialog.setContent(content);
        dialog.hideTitle();
        dialog.setImageResource(R.mipmap.ic_icon_fail);
        dialog.showImageView();
        dialog.setLeftBtnText(R.string.cancel);
        dialog.setRightBtnText(R.string.retry);
        dialog.setRightBtnClickListener(retryClick);
        dialog.setDismissAuto(true);
        // Unlike the other factories, this one lets an outside touch close the dialog.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static DefaultAlertDialog buildFailRetryDialog(Activity activity, int contentRes, View.OnClickListener retryClick, View.OnClickListener cancelClick) {
        // Builds the standard retry dialog first, then adds a listener to the cancel (left)
        // button, which otherwise has none.
        DefaultAlertDialog dialog = buildFailRetryDialog(activity, contentRes, retryClick);
        dialog.setLeftBtnClickListener(cancelClick);
        return dialog;
    }
}
