/*
 * Inflates the options' custom layout into the base picker's content container, configures two
 * MyWheelView wheels from the options, and fills them from the start date (the options' date, or
 * now). isCharteredCar rebuilds the hour list and firstHour, and returnData adds firstHour back to
 * the hour wheel's index, so the two must stay in step.
 */
package com.torletia.driverclient.ui.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.torletia.driverclient.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Time picker over the custom layout: an hour wheel and a quarter-hour wheel (00, 15, 30, 45).
 * The Date it reports carries the quarter index (0..3) as its minute; the callers convert it.
 */
public class MyTimePickerView extends BasePickerView {

    /** First hour a chartered car can start. */
    private static final int CHARTERED_FIRST_HOUR = 7;

    private final MyWheelView wvHour;
    private final MyWheelView wvMinute;
    private int firstHour;

    public MyTimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        initAnim();
        View view = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer);
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(view);
        }
        wvHour = initWheel(view, R.id.wv_hour, mPickerOptions.type[3], mPickerOptions.label_hours, mPickerOptions.x_offset_hours);
        wvMinute = initWheel(view, R.id.wv_minute, mPickerOptions.type[4], mPickerOptions.label_minutes, mPickerOptions.x_offset_minutes);
        wvMinute.setItems(Arrays.asList("00", "15", "30", "45"));
        // Picks the quarter at or below the start minute: 10:40 gives 40 / 15 = 2, the "30" item.
        wvMinute.setCurrentItem(startDate().get(Calendar.MINUTE) / 15);
        // Starts with the full day, hours 00 to 23.
        isCharteredCar(false);
        setOutSideCancelable(mPickerOptions.cancelable);
    }

    private MyWheelView initWheel(View root, int id, boolean shown, String label, int xOffset) {
        MyWheelView wheel = root.findViewById(id);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        // textSizeContent is taken in dp and scaled to pixels by screen density.
        wheel.setTextSize(mPickerOptions.textSizeContent * context.getResources().getDisplayMetrics().density);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setTextColorOut(mPickerOptions.textColorOut);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setDividerType(mPickerOptions.dividerType);
        wheel.setLabel(label);
        wheel.setTextXOffset(xOffset);
        return wheel;
    }

    private Calendar startDate() {
        return mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
    }

    /** A chartered car starts from 07:00; other rides any hour of the day. */
    public void isCharteredCar(boolean chartered) {
        firstHour = chartered ? CHARTERED_FIRST_HOUR : 0;
        List<String> hours = new ArrayList<>();
        for (int h = firstHour; h < 24; h++) {
            hours.add(String.format(Locale.US, "%02d", h));
        }
        wvHour.setItems(hours);
        // The index is the start hour minus the first hour, floored at 0: a chartered list with a
        // 05:00 start shows 07, and with a 10:00 start shows index 3, "10".
        wvHour.setCurrentItem(Math.max(0, startDate().get(Calendar.HOUR_OF_DAY) - firstHour));
    }

    /** Reports the wheels' time on the start date. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        // Clones so the shared start date stays unchanged; its day, month and year carry over into
        // the result.
        Calendar calendar = (Calendar) startDate().clone();
        // Turns the wheel index back into an hour: chartered index 3 gives 7 + 3 = 10.
        calendar.set(Calendar.HOUR_OF_DAY, firstHour + wvHour.getCurrentItem());
        calendar.set(Calendar.MINUTE, wvMinute.getCurrentItem());
        calendar.set(Calendar.SECOND, 0);
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
