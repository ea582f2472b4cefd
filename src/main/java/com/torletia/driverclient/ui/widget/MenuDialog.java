/*
 * Builds the menu in code rather than from a layout. The Builder collects gravity, items and a
 * listener, and show() creates a BaseDialog holding a vertical list of text rows: one per item
 * plus a final cancel row. Each tap dismisses the dialog before calling the listener.
 */
package com.torletia.driverclient.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torletia.driverclient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices with a cancel row. A tap dismisses it and reports the index and item.
 */
public final class MenuDialog {

    public interface OnListener<T> {
        void onSelected(BaseDialog dialog, int position, T item);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder {
        private final Context mContext;
        private int mGravity = Gravity.BOTTOM;
        private List<?> mList = new ArrayList<>();
        private OnListener<?> mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setList(List<?> list) {
            mList = list;
            return this;
        }

        public Builder setListener(OnListener<?> listener) {
            mListener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        public BaseDialog show() {
            final BaseDialog dialog = new BaseDialog(mContext);
            // The listener's type parameter is unchecked: onSelected receives whatever the list
            // holds at that index, so the listener's T must match the list's element type or a
            // ClassCastException surfaces inside the listener.
            final OnListener<Object> listener = (OnListener<Object>) mListener;
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            for (int i = 0; i < mList.size(); i++) {
                final int position = i;
                // Rows show String.valueOf of each item, so a null item reads "null" and any other
                // object shows its toString.
                root.addView(row(String.valueOf(mList.get(i)), R.color.black, v -> {
                    dialog.dismiss();
                    if (listener != null) listener.onSelected(dialog, position, mList.get(position));
                }));
            }
            root.addView(row(mContext.getString(R.string.cancel), R.color.gray, v -> {
                dialog.dismiss();
                if (listener != null) listener.onCancel(dialog);
            }));
            dialog.setContentView(root);
            // Gravity defaults to BOTTOM, and the window is made full width with its height
            // wrapping the rows.
            dialog.getWindow().setGravity(mGravity);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }

        private TextView row(String text, int color, View.OnClickListener click) {
            TextView view = new TextView(mContext);
            view.setText(text);
            view.setTextSize(16);
            view.setTextColor(mContext.getResources().getColor(color));
            view.setGravity(Gravity.CENTER);
            // Converts 14 dp to pixels, e.g. 42 px at density 3.0.
            int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(click);
            return view;
        }
    }
}
