/*
 * Bottom-anchored text-entry dialog with a live "typed/max" counter. The send area trims the text,
 * rejects it if over the limit or empty, and otherwise passes it to OnTextSendListener and closes.
 * The dialog also closes on a tap outside, a tap on the input container, the back key, the
 * editor's done/enter action, and when the soft keyboard goes from shown to hidden. That last case
 * is detected from layout changes using mLastDiff, which dismiss() resets. The listener must be
 * set before the user sends non-empty text, because it is called without a null check.
 */
package com.david.core.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.david.core.R;

/***
 * 文本输入dialog
 */
public class InputTextMsgDialog extends AppCompatDialog {

    private EditText messageTextView;
    private ImageView confirmBtn;
    private RelativeLayout rlDlg;
    private TextView tvNumber;
    private OnTextSendListener mOnTextSendListener;
    private InputMethodManager imm;
    /**
     * Keyboard height in pixels measured at the previous layout pass; a positive value means the
     * keyboard was showing.
     */
    private int mLastDiff = 0;
    /**
     * Character limit for the counter and for send checks; longer input can still be typed, it is
     * just rejected on send.
     */
    private int maxNumber = 100;
    private Context mContext;

    public InputTextMsgDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);//添加动画
        // init inflates the layout and wires listeners, and setLayout then anchors and sizes the
        // window.
        init();
        setLayout();
    }


    @SuppressLint("SetTextI18n")
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        // Resets the label to "0/max" whatever is already typed; for example, with 5 characters
        // present it shows "0/50" until the next edit updates it.
        tvNumber.setText("0/" + maxNumber);
    }

    public void setHint(String tips) {
        messageTextView.setHint(tips);
    }

    private void init() {

        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        tvNumber = (TextView) findViewById(R.id.tv_test);
        LinearLayout rlInputDlgView = (LinearLayout) findViewById(R.id.rl_inputdlg_view);

        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit: 101 characters with a limit of 100 shows "101/100" in
                // red, and shortening to 100 turns it back to grey.
                tvNumber.setText(s.length() + "/" + maxNumber);
                if (s.length() > maxNumber) {
                    tvNumber.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    tvNumber.setTextColor(mContext.getResources().getColor(R.color.gray_deep));
                }
            }
        });
        confirmBtn = (ImageView) findViewById(R.id.confirm_btn);
        LinearLayout llTv = (LinearLayout) findViewById(R.id.ll_tv);

        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        /**
         * 文本发送
         */
        llTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means leading and trailing spaces neither count toward the limit nor
                // make the text non-empty.
                String content = messageTextView.getText().toString().trim();
                if (content.length() > maxNumber) {
                    Toast.makeText(mContext, mContext.getString(R.string.comments_reply_max_msg), Toast.LENGTH_LONG).show();
                    return;
                }
                if (!TextUtils.isEmpty(content)) {
                    mOnTextSendListener.onTextSend(content);
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    messageTextView.setText("");
                    InputTextMsgDialog.this.dismiss();
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.comments_reply_null_msg), Toast.LENGTH_LONG).show();
                }
                // Also runs after an empty attempt; only the over-limit case returns early, which
                // keeps the text so the user can shorten it.
                messageTextView.setText(null);
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and enter (IME_NULL) check the untrimmed length and close without calling
                // the send listener, returning true so the event is consumed. Send just closes and
                // returns false so default handling continues.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_NULL:
                        if (messageTextView.getText().length() > maxNumber) {
                            Toast.makeText(mContext, mContext.getString(R.string.comments_reply_max_msg), Toast.LENGTH_LONG).show();
                            return true;
                        }
                        if (messageTextView.getText().length() > 0) {
                            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                            InputTextMsgDialog.this.dismiss();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.comments_reply_null_msg), Toast.LENGTH_LONG).show();
                        }
                        return true;
                    case EditorInfo.IME_ACTION_SEND:
                        InputTextMsgDialog.this.dismiss();
                        return false;
                    default:
                        return false;
                }
            }
        });
        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                // Returning false leaves every key to normal processing; this listener only logs.
                return false;
            }
        });
        /**
         * 点击Dialog外部消失
         */
        rlDlg = (RelativeLayout) findViewById(R.id.rl_outside_view);
        rlDlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that reach the outside area close the dialog; the input container has its
                // own click listener below.
                if (v.getId() != R.id.rl_inputdlg_view) {
                    InputTextMsgDialog.this.dismiss();
                }
            }
        });
        /**
         * 键盘收起时关闭Dialog
         */
        rlInputDlgView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();

                InputTextMsgDialog.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //计算出可见屏幕的高度
                int displayHight = r.bottom;

                //获得屏幕整体的高度
                int hight = InputTextMsgDialog.this.getWindow().getDecorView().getRootView().getHeight();

                //获得键盘高度
                int keyboardHeight = hight - displayHight;
                // Dismisses only on the shown-to-hidden transition. For example, a root height of
                // 1920 with a visible bottom of 1100 records 820, and a later 0 closes the dialog,
                // while early layouts at 0 before the keyboard appears do not.
                if (keyboardHeight <= 0 && mLastDiff > 0) {
                    InputTextMsgDialog.this.dismiss();
                }
                mLastDiff = keyboardHeight;
            }
        });
        rlInputDlgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input container hides the keyboard and closes the dialog.
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                InputTextMsgDialog.this.dismiss();
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A repeat count of 0 limits this to the first press of a held back key. Returning
                // false still lets the default back handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    InputTextMsgDialog.this.dismiss();
                }

                return false;
            }
        });
    }

    private void setLayout() {
        Window window = getWindow();

        // Set the layout
        window.setGravity(Gravity.BOTTOM);
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();

        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog is full width, and its height follows the layout, at the bottom of the
        // screen.
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        setCancelable(true);

        // Asks for the soft keyboard to be shown when the window gains focus, so typing can start
        // at once.
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public InputTextMsgDialog setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
        // Returns this so setting the listener can be chained after construction.
        return this;
    }


    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the stale keyboard height. Otherwise a later show with a leftover positive value
        // would dismiss on the first layout, before the keyboard appears.
        mLastDiff = 0;
    }

    @Override
    public void show() {
        super.show();
    }
}
