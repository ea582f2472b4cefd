// Stand-in for material-calendarview 2.x: a month grid built in code (title with previous/next
// buttons, weekday row, 6 x 7 day cells). Each day cell is a TextView tagged with its CalendarDay;
// a day that a decorator disables cannot be clicked. A click selects the day and tells the
// OnDateSelectedListener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {

    private static final String[] WEEKDAYS = {"S", "M", "T", "W", "T", "F", "S"};
    private static final int COLOR_SELECTED = 0xFFFF8A00;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView[] cells = new TextView[42];
    private final TextView title;
    private LocalDate month;
    private CalendarDay selected;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month = LocalDate.now().withDayOfMonth(1);

        LinearLayout bar = row();
        bar.addView(navButton("<", new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPrevious();
            }
        }));
        title = cell();
        bar.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5));
        bar.addView(navButton(">", new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNext();
            }
        }));

        LinearLayout weekdays = row();
        for (String name : WEEKDAYS) {
            TextView view = cell();
            view.setText(name);
            weekdays.addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        OnClickListener dayClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled() && v.getTag() instanceof CalendarDay) {
                    onDayClicked((CalendarDay) v.getTag());
                }
            }
        };
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row();
            for (int c = 0; c < 7; c++) {
                TextView view = cell();
                view.setOnClickListener(dayClick);
                week.addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                cells[r * 7 + c] = view;
            }
        }
        render();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 20, 0, 20);
        return view;
    }

    private TextView navButton(String text, OnClickListener click) {
        TextView view = cell();
        view.setText(text);
        view.setOnClickListener(click);
        view.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    /** Shows the previous month. */
    public void goToPrevious() {
        month = month.minusMonths(1);
        render();
    }

    /** Shows the next month. */
    public void goToNext() {
        month = month.plusMonths(1);
        render();
    }

    private void onDayClicked(CalendarDay day) {
        selected = day;
        render();
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }

    private boolean isDisabled(CalendarDay day) {
        boolean disabled = false;
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                DayViewFacade facade = new DayViewFacade();
                decorator.decorate(facade);
                disabled |= facade.daysDisabled;
            }
        }
        return disabled;
    }

    /** Lays the shown month out on the cells, weeks starting on Sunday. */
    private void render() {
        // The title reads year and month as numbers, for example "2024-3", whereas the library's
        // default title shows the month's name and the year.
        title.setText(month.getYear() + "-" + month.getMonthValue());
        int offset = month.getDayOfWeek().getValue() % 7;
        int length = month.lengthOfMonth();
        for (int i = 0; i < cells.length; i++) {
            TextView view = cells[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                view.setText("");
                view.setTag(null);
                view.setEnabled(false);
                view.setClickable(false);
                view.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            CalendarDay day = CalendarDay.from(month.withDayOfMonth(dayOfMonth));
            boolean enabled = !isDisabled(day);
            view.setText(String.valueOf(dayOfMonth));
            view.setTag(day);
            view.setEnabled(enabled);
            view.setClickable(enabled);
            view.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
            view.setBackgroundColor(day.equals(selected) ? COLOR_SELECTED : Color.TRANSPARENT);
        }
    }
}
