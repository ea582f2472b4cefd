/*
 * Lets the user pick a date, a start time and, for type 0, a length in hours, then posts the
 * choice as an EditTimeResultEntity on the default EventBus and closes. initView reads the type
 * and code extras and builds three pickers. The date dialog sets selectDate and the date text. The
 * wheel picker sets timeDate, minute and remaining. The length dialog sets timeLength and the
 * remaining label. onToolbarBtnClick checks the texts those callbacks filled, then derives the
 * start and end minutes from the shared fields. The length dialog refuses to run until a start
 * time is shown.
 */
package com.torletia.driverclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.david.core.base.BaseActivity;
import com.david.core.utils.DateUtils;
import com.david.core.utils.LogUtils;
import com.david.core.utils.ResUtils;
import com.david.core.widget.AndroidWorkaround;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.dialog.MySelectDateDialog;
import com.torletia.driverclient.ui.dialog.MySelectTimeDialog;
import com.torletia.driverclient.ui.entity.EditTimeResultEntity;
import com.torletia.driverclient.ui.widget.MyTimePickerBuilder;
import com.torletia.driverclient.ui.widget.MyTimePickerView;
import com.torletia.driverclient.utils.SuspensionDateHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * 选择日期和出车时间
 */

public class DriverStartTimeActivity extends BaseActivity {

    /**
     * Intent extra keys; initView reads both back with a default of 0.
     */
    private static final String START_TIME_TYPE = "START_TIME_TYPE";
    private static final String START_TIME_CODE = "START_TIME_CODE";

    @BindView(R.id.tv_select_date)
    TextView tv_select_date;

    @BindView(R.id.tv_select_time)
    TextView tv_select_time;

    @BindView(R.id.tv_select_length)
    TextView tv_select_length;

    @BindView(R.id.tv_select_remaining)
    TextView tv_select_remaining;

    @BindView(R.id.ll_start_length)
    LinearLayout ll_start_length;

    @BindView(R.id.tv_select_time_title)
    TextView tv_select_time_title;

    @BindView(R.id.tv_select_date_title)
    TextView tv_select_date_title;

    @BindView(R.id.back_ll)
    CoordinatorLayout back_ll;

    private MySelectDateDialog mySelectDateDialog;

    private MySelectTimeDialog mySelectTimeDialog;

    /**
     * Built in initCustomTimePicker; the time row opens it, and its own finish and cancel buttons
     * close it.
     */
    MyTimePickerView pvCustomTime;

    //0：包车
    private int timeType;

    //出车时间类型
    private int timeCode;

    /**
     * Set when the date dialog reports a selection and cleared by a deselection.
     */
    private LocalDate selectDate;

    /**
     * Result of DateUtils.getMinuteInDay for the picked time; it is passed to the length dialog
     * and added to 240, 360 or 480 to get the shown end hour.
     */
    private long minute;

    /**
     * Minutes past the hour of the picked start, one of 0, 15, 30 or 45, mapped from the picker's
     * slot index.
     */
    private long remaining;

    /**
     * Hours chosen in the length dialog; it stays 0 until a nonzero length is picked, and save
     * rejects 0 for type 0.
     */
    private int timeLength;

    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final SimpleDateFormat FORMATTERDATE = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    /**
     * Raw date returned by the picker; its hour is the start hour, but its minute field holds a
     * slot index 0–3 rather than real minutes.
     */
    private Date timeDate;

    /**
     * Leaves out the code extra, so timeCode reads as 0.
     */
    public static void startActivity(Context context, int timeType){
        Intent intent = new Intent(context, DriverStartTimeActivity.class);
        intent.putExtra(START_TIME_TYPE, timeType);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int timeType, int code){
        Intent intent = new Intent(context, DriverStartTimeActivity.class);
        intent.putExtra(START_TIME_TYPE, timeType);
        intent.putExtra(START_TIME_CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected void toolbarSetting() {
        initSaveToolbar();
        setTitle(R.string.title_activity_driver_start_time);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_driver_start_time;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        timeType = intent.getIntExtra(START_TIME_TYPE, 0);
        timeCode = intent.getIntExtra(START_TIME_CODE, 0);

        //添加虚拟键盘不挤压底部问题
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }

        // Type 3 swaps the date and time titles and hints for the aircraft strings.
        if(timeType == 3){
            tv_select_date_title.setText(getString(R.string.use_car_aircraft_date_title));
            tv_select_date.setHint(getString(R.string.choice_car_aircraft_date_title));

            tv_select_time_title.setText(getString(R.string.use_car_aircraft_time_title));
            tv_select_time.setHint(getString(R.string.choice_car_aircraft_time_title));
        }

        initCustomTimePicker();

        // An unselected date empties the date text, so saving asks for a date again.
        mySelectDateDialog = new MySelectDateDialog(this, (widget, date, selected) -> {
            selectDate = selected ? date.getDate() : null;

            LogUtils.e(selected ? FORMATTER.format(date.getDate()) : "No Selection");
            tv_select_date.setText(selected ? FORMATTER.format(date.getDate()) : "");

        }, SuspensionDateHelper.getInstance().getSuspensionDates());

        // Length callback: it needs a start time first because the end is derived from it, and a
        // reply of 0 hours keeps the previous length.
        mySelectTimeDialog = new MySelectTimeDialog(this, back_ll, hours -> {
            if(StringUtils.isEmpty(tv_select_time.getText().toString())){
                showToast(getString(R.string.choice_car_time_title));
                return;
            }
            if(hours == 0) return;
            timeLength = hours;
            tv_select_length.setText(getString(R.string.item_select_time_hours, hours));
            String remainingTime = "";

            // Only 4, 6 or 8 hours produce text; any other value leaves an empty time in the
            // remaining label. Example: minute 540, remaining 30 and 4 hours give (240+540)/60 =
            // 13 and 30 % 60 = 30.
            switch (hours){
                case 4:
                    remainingTime = (getString(R.string.item_select_time_digits,
                            ((int) (240 + minute)) / 60, (int) remaining % 60));
                    break;

                case 6:
                    remainingTime = (getString(R.string.item_select_time_digits,
                            ((int) (360 + minute)) / 60, (int) remaining % 60));
                    break;

                case 8:
                    remainingTime = (getString(R.string.item_select_time_digits,
                            ((int) (480 + minute)) / 60, (int) remaining % 60));
                    break;
            }
            tv_select_remaining.setText(getString(R.string.item_select_time_remaining, remainingTime));
        });

        // Only type 0 shows the length row; other types save with timeLength 0, so their end time
        // equals their start.
        if(timeType == 0){
            ll_start_length.setVisibility(View.VISIBLE);
        }else {
            ll_start_length.setVisibility(View.GONE);
        }

        //添加虚拟键盘不挤压底部问题
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }

    }

    @Override
    protected void onToolbarBtnClick(View view) {
        // Checks run in the order date, time, length; the first empty one shows a toast and
        // returns without posting.
        String date = tv_select_date.getText().toString();
        String time = tv_select_time.getText().toString();
        String length = tv_select_length.getText().toString();
        if(StringUtils.isEmpty(date)){
            showToast(getString(R.string.choice_car_date_title));
            return;
        }

        if(StringUtils.isEmpty(time)){
            showToast(getString(R.string.choice_car_time_title));
            return;
        }

        if(timeType == 0){
            if(StringUtils.isEmpty(length)){
                showToast(getString(R.string.occupation_period_for_car_renting));
                return;
            }

            if(timeLength == 0){
                showToast(getString(R.string.occupation_period_for_car_renting));
                return;
            }
        }

        EditTimeResultEntity entity = new EditTimeResultEntity();
        // selectDate is non-null here because the date callback sets or clears it together with
        // the date text that was just checked.
        entity.setDate(selectDate);
        entity.setStrDate(FORMATTER.format(selectDate));

        // Start time as minutes since midnight, hour × 60 plus the quarter offset; for example
        // 9:30 gives 570.
        long timeMinute = DateUtils.getHour(timeDate) * 60L + remaining;
        entity.setMinute(timeMinute);
        // getMinute yields the slot index, so the switch rewrites a trailing 01, 02 or 03 to 15,
        // 30 or 45; for example hour 9 with index 2 ends in "02" and becomes "…30".
        String strTime = getString(R.string.item_select_time_digits, DateUtils.getHour(timeDate), DateUtils.getMinute(timeDate));
        String prTime = strTime.substring(strTime.length() - 2, strTime.length());

        // 分钟刻度索引转换为实际分钟
        switch (prTime){
            case "01":
                entity.setStrTime(strTime.substring(0, strTime.length() - 2) + "15");
                break;

            case "02":
                entity.setStrTime(strTime.substring(0, strTime.length() - 2) + "30");
                break;

            case "03":
                entity.setStrTime(strTime.substring(0, strTime.length() - 2) + "45");
                break;

            default:
                entity.setStrTime(strTime);
                break;
        }

        entity.setLength(timeLength);
        // Example: 570 + 4 × 60 = 810, shown as 13:30; there is no wrap at midnight, so 22:00 plus
        // 4 hours gives 1560, shown as 26:00.
        long endTime = timeMinute + timeLength * 60;
        entity.setEndTime(endTime);
        entity.setStrEndTime(getString(R.string.item_select_time_digits, (int)endTime / 60, (int)endTime % 60));
        entity.setCode(timeCode);
        // The entity goes to any subscriber on the default bus, and the screen closes straight
        // away.
        EventBus.getDefault().post(entity);
        finish();
    }

    @OnClick({R.id.ll_start_date, R.id.ll_start_time, R.id.ll_start_length})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.ll_start_date:
                mySelectDateDialog.show();

                break;

            case R.id.ll_start_time:
                // A new start time empties the length text, so a type 0 save asks for the length
                // again even though timeLength keeps its old value.
                tv_select_length.setText("");
                pvCustomTime.show();
                break;

            case R.id.ll_start_length:
                // Resets the dialog's selection to 0 before each showing.
                mySelectTimeDialog.setSelectTime(0);
                mySelectTimeDialog.show();
                break;
        }
    }

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Only the hour and minute of this calendar are visible, since setType enables just those
        // wheels; the wheels open at hour 0, slot 0.
        selectedDate.set(2014, 1, 23, 0, 0);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23, 7, 15);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 23, 23, 30);


        //时间选择器 ，自定义布局
        pvCustomTime = new MyTimePickerBuilder(this, (date, v) -> {//选中事件回调
            // Runs when returnData is called from the finish button.
            timeDate = date;

            int minute = DateUtils.getMinute(date);
            int selectMinute = 0;
            // Maps the minute wheel's slot index to real minutes; any index outside 0–3 leaves 0.
            switch (minute){
                case 0:
                    selectMinute = 0;
                    break;

                case 1:
                    selectMinute = 15;
                    break;

                case 2:
                    selectMinute = 30;
                    break;

                case 3:
                    selectMinute = 45;
                    break;

            }
            this.minute = DateUtils.getMinuteInDay(date);
            tv_select_time.setText(getString(R.string.item_select_time_digits, DateUtils.getHour(date), selectMinute));

            remaining = selectMinute;
            // Passes the new start to the length dialog and clears the remaining label, which was
            // worked out from the old start.
            mySelectTimeDialog.setTimeHour(this.minute);
            tv_select_remaining.setText("");
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, view -> {
                    View root = view.findViewById(R.id.ll_root);
                    // An empty listener consumes taps on the picker body so they do not reach the
                    // views underneath.
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 拦截点击事件
                        }
                    });

                    final TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
                    ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
                    // returnData fires the selection callback before dismiss; cancel only
                    // dismisses, so earlier values stay.
                    tvFinish.setOnClickListener(v -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    ivCancel.setOnClickListener(v -> pvCustomTime.dismiss());
                })
                .setContentTextSize(30)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.5f)
                .setTextColorCenter(getResources().getColor(R.color.orange))
                .setTextColorOut(getResources().getColor(R.color.black))
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(ResUtils.getColor(R.color.orange))
                .setDividerType(WheelView.DividerType.FILL)
                .setDecorView(back_ll)
                .build(this);
        // Tells the picker whether this is type 0, the chartered case.
        if(timeType == 0){
            pvCustomTime.isCharteredCar(true);
        }else {
            pvCustomTime.isCharteredCar(false);
        }

    }

}
