// Stand-in for Android-PickerView: a date picker shown in a Dialog, with year, month and day
// wheels (NumberPicker) and Cancel/OK; OK reports the date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * The type flags, labels, offsets, textColorOut, divider and custom layout options are ignored
 * here; Android-PickerView's own wheels apply them.
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private View submitView;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        // Always a Dialog in this stub, whereas Android-PickerView attaches the picker to the
        // decor view unless the builder asks for a dialog.
        mPickerOptions.isDialog = true;
        setDialogOutSideCancelable();
        initViews();
        initAnim();

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.addView(button("Cancel", TAG_CANCEL, mPickerOptions.textColorCancel),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("OK", TAG_SUBMIT, mPickerOptions.textColorConfirm),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);

        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = wheel(wheels, 1900, 2100, date.get(Calendar.YEAR));
        monthPicker = wheel(wheels, 1, 12, date.get(Calendar.MONTH) + 1);
        dayPicker = wheel(wheels, 1, 31, date.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(fitDays);
        monthPicker.setOnValueChangedListener(fitDays);
        updateDays();
        panel.addView(wheels);
        contentContainer.addView(panel);
    }

    private TextView button(String text, String tag, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTag(tag);
        view.setTextColor(color);
        view.setGravity(tag.equals(TAG_SUBMIT) ? Gravity.END : Gravity.START);
        view.setPadding(40, 30, 40, 30);
        view.setOnClickListener(this);
        if (tag.equals(TAG_SUBMIT)) {
            submitView = view;
        }
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        // Below API 29 textColorCenter has no effect here, since NumberPicker.setTextColor exists
        // only from that level.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(mPickerOptions.textColorCenter);
        }
        parent.addView(picker);
        return picker;
    }

    /** Limits the day wheel to the days of the chosen month. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Reports the date on the wheels (at 00:00) to the listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), submitView);
        }
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag())) {
            returnData();
        }
        dismiss();
    }
}
