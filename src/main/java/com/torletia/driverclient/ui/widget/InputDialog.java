/*
 * The Builder collects a title and a listener. Each show() call creates a fresh InputDialog from
 * the dialog_input layout, wires both buttons and displays it. The dialog's constructor is
 * private, so the Builder is the only way to get one.
 */
package com.torletia.driverclient.ui.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.torletia.driverclient.R;

/**
 * A title, one line of input, cancel and confirm. Either button dismisses it; confirm passes the
 * text, which may be empty.
 */
public final class InputDialog extends BaseDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);

        void onCancel(BaseDialog dialog);
    }

    private InputDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_input);
    }

    public static final class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private OnListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public InputDialog show() {
            final InputDialog dialog = new InputDialog(mContext);
            ((TextView) dialog.findViewById(R.id.tv_input_title)).setText(mTitle);
            final EditText input = dialog.findViewById(R.id.et_input_message);
            // Dismisses before calling back, so the listener sees a closed dialog; with a null
            // listener both buttons just close it.
            dialog.findViewById(R.id.tv_input_cancel).setOnClickListener(v -> {
                dialog.dismiss();
                if (mListener != null) mListener.onCancel(dialog);
            });
            dialog.findViewById(R.id.tv_input_confirm).setOnClickListener(v -> {
                dialog.dismiss();
                // Reads the field at tap time, as typed, with no trimming or check for empty text.
                if (mListener != null) mListener.onConfirm(dialog, input.getText().toString());
            });
            dialog.show();
            return dialog;
        }
    }
}
