/*
 * Shows a picker-style dialog holding a month calendar on which the user taps a day. Each tap
 * reaches the caller through the OnDateSelectedListener handed to the calendar, and the finish
 * button only closes the dialog. Both constructors build the view through initView. initView
 * computes a cutoff two days ahead and attaches DisabledDayDecorator, so earlier days and any
 * listed dates cannot be chosen. The picker options object must exist before initView runs,
 * because initView reads its cancelable flag at the end.
 */
package com.torletia.driverclient.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.david.core.Constants;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.torletia.driverclient.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class MySelectDateDialog extends BasePickerView implements View.OnClickListener {

    private MaterialCalendarView calendarView;
    /**
     * Dates to disable, matched as year-month-day strings with the unpadded numbers from
     * CalendarDay. It stays null when the short constructor is used, and the decorator allows for
     * that.
     */
    private String[] disabledDates;

    private OnDateSelectedListener onDateSelectedListener;

    public OnDateSelectedListener getOnDateSelectedListener() {
        return onDateSelectedListener;
    }

    /**
     * Calling this after construction rewires the calendar directly, so a new listener replaces
     * the one given to the constructor.
     */
    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
        calendarView.setOnDateChangedListener(onDateSelectedListener);
    }

    public MySelectDateDialog(Context context, OnDateSelectedListener onDateSelectionListener, String[] disabledDates) {
        super(context);
        // The listener and the date list must both be set before initView, which hands them to the
        // calendar and the decorator. A listener set afterwards goes to the calendar directly.
        this.onDateSelectedListener = onDateSelectionListener;
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        this.disabledDates = disabledDates;
        initView(context);
    }

    /**
     * Leaves both the listener and the date list null. Only the two-day cutoff disables days, and
     * taps are reported nowhere until setOnDateSelectedListener is called.
     */
    public MySelectDateDialog(Context context) {
        super(context);
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        initView(context);
    }

    private void initView(Context context) {
        Date nowDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        // The cutoff is today plus two, so today and tomorrow are disabled too; the calendar
        // carries it into the next month or year.
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        int yearNow = calendar.get(Calendar.YEAR);//截止日的年
        // Calendar months count from zero, so one is added to give the month in the usual
        // one-to-twelve range before it is handed to the decorator.
        int monthNow = calendar.get(Calendar.MONTH) + 1;
        int dayNow = calendar.get(Calendar.DAY_OF_MONTH);

        setDialogOutSideCancelable();
        initViews();
        initAnim();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View customView = layoutInflater.inflate(R.layout.pickerview_custom_select_date, contentContainer);
        TextView selectTime = customView.findViewById(R.id.select_time);
        // A booking type of 3 hides the select_time label; the calendar itself is built the same
        // way.
        if (Constants.bookingType == 3) {
            selectTime.setVisibility(View.GONE);
        }
        calendarView = customView.findViewById(R.id.calendarView);
        // May be null when the short constructor was used; a later setOnDateSelectedListener call
        // replaces it.
        calendarView.setOnDateChangedListener(onDateSelectedListener);
        calendarView.addDecorator(new DisabledDayDecorator(context, yearNow, monthNow, dayNow, disabledDates));
        View tvSubmit = customView.findViewById(R.id.tv_finish);
        // Closing is all the finish button does; the chosen day was already reported by the
        // calendar listener when it was tapped.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // consume clicks on the root layout
        customView.findViewById(R.id.ll_root).setOnClickListener(v -> {

        });
        setOutSideCancelable(mPickerOptions.cancelable);
    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Marks the days the user may not pick. The calendar asks shouldDecorate about each day it
     * shows and applies decorate to those that return true.
     */
    private static class DisabledDayDecorator implements DayViewDecorator {

        private int yearNow;
        private int monthNow;
        private int dayNow;
        private Context mContext;
        private String[] disabledDates = new String[]{};

        public DisabledDayDecorator(Context context, int yearNow, int monthNow, int dayNow, String[] disabledDates) {
            this.yearNow = yearNow;
            this.monthNow = monthNow;
            this.dayNow = dayNow;
            this.mContext = context;
            this.disabledDates = disabledDates;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Both values are built as year, then month, then day, concatenated and parsed as one
            // integer. The less-than test therefore orders days by time only when
            // R.string.item_date_time_digits gives month and day a fixed width, so that month
            // digits always sit above day digits. The cutoff is rebuilt on every call even though
            // its inputs never change.
            int cutoff = Integer.parseInt(yearNow + mContext.getString(R.string.item_date_time_digits, monthNow) + mContext.getString(R.string.item_date_time_digits, dayNow));
            int date = Integer.parseInt(day.getYear() + mContext.getString(R.string.item_date_time_digits, day.getMonth()) + mContext.getString(R.string.item_date_time_digits, day.getDay()));
            // A listed date disables its day even when it falls after the cutoff. The match needs
            // the exact string year-month-day with no leading zeros, so an entry with a
            // zero-padded month or day never matches.
            if (disabledDates != null && disabledDates.length > 0 && Arrays.asList(disabledDates).contains(day.getYear() + "-" + day.getMonth() + "-" + day.getDay())) {
                return true;
            } else
                return date < cutoff;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setDaysDisabled(true);
        }
    }
}
