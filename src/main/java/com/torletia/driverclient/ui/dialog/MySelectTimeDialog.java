/*
 * Shows a picker-style dialog offering three durations, 4, 6 and 8 hours, as tappable rows, each
 * with an icon and a label. Tapping a row resets all icons through changeUI for the current
 * availability type, then marks that row and stores its hours in selectTime. The finish button
 * passes selectTime to OnSelectDateListener and closes the dialog. setTimeHour turns a minute
 * count into an availability type and disables the durations that no longer fit. Because the rows
 * share the type field, the last setTimeHour call decides both the initial look and the reset
 * after each tap.
 */
package com.torletia.driverclient.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.david.core.Constants;
import com.david.core.utils.ResUtils;
import com.torletia.driverclient.R;

import java.util.ArrayList;
import java.util.List;

public class MySelectTimeDialog extends BasePickerView implements View.OnClickListener {

    private TextView select_time;
    private LinearLayout ll_select_four_hours;
    private LinearLayout ll_select_six_hours;
    private LinearLayout ll_select_eight_hours;
    private ImageView iv_select_four;
    private ImageView iv_select_six;
    private ImageView iv_select_eight;
    private TextView tv_select_four;
    private TextView tv_select_six;
    private TextView tv_select_eight;
    /**
     * Hours chosen so far: 4, 6 or 8 from a row tap, or whatever setSelectTime stored. It starts
     * at 0, and the finish button reports it even when no row was tapped.
     */
    private int selectTime;
    private View buttom_view;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Availability type set by setTimeHour, 0 to 3 as handled in changeUI. It starts at 0, so
     * every row is selectable until setTimeHour is called.
     */
    private int type;
    /**
     * The three row icons in four, six, eight order, filled by initView. The list must be created
     * before initView runs, as both constructors do.
     */
    private List<ImageView> imageViewList;

    public void setSelectTime(int selectTime) {
        this.selectTime = selectTime;
    }

    public interface OnSelectDateListener {
        void onSelectDateListener(int time);
    }

    public OnSelectDateListener getOnSelectDateListener() {
        return onSelectDateListener;
    }

    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

    public MySelectTimeDialog(Context context) {
        super(context);
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        imageViewList = new ArrayList<>();
        initView(context);
    }

    /**
     * The given ViewGroup is stored as decorView in the picker options before initView, so it is
     * already in place when initViews builds the base picker views.
     */
    public MySelectTimeDialog(Context context, ViewGroup viewGroup, OnSelectDateListener onSelectDateListener) {
        super(context);
        this.onSelectDateListener = onSelectDateListener;
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        mPickerOptions.decorView = viewGroup;
        imageViewList = new ArrayList<>();
        initView(context);
    }

    private void initView(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View customView = layoutInflater.inflate(R.layout.pickerview_custom_select_time, contentContainer);
        select_time = customView.findViewById(R.id.select_time);
        if (Constants.bookingType == 3) {
            select_time.setVisibility(View.GONE);
        }
        ll_select_four_hours = customView.findViewById(R.id.ll_select_four_hours);
        ll_select_six_hours = customView.findViewById(R.id.ll_select_six_hours);
        ll_select_eight_hours = customView.findViewById(R.id.ll_select_eight_hours);
        iv_select_four = customView.findViewById(R.id.iv_select_four);
        iv_select_six = customView.findViewById(R.id.iv_select_six);
        iv_select_eight = customView.findViewById(R.id.iv_select_eight);
        imageViewList.add(iv_select_four);
        imageViewList.add(iv_select_six);
        imageViewList.add(iv_select_eight);
        tv_select_four = customView.findViewById(R.id.tv_select_four);
        tv_select_six = customView.findViewById(R.id.tv_select_six);
        tv_select_eight = customView.findViewById(R.id.tv_select_eight);
        View tvSubmit = customView.findViewById(R.id.tv_finish);
        // Reports before dismissing; with no listener set, the tap only closes the dialog.
        tvSubmit.setOnClickListener(v -> {
            if (onSelectDateListener != null)
                onSelectDateListener.onSelectDateListener(selectTime);
            dismiss();
        });

        // consume clicks on the root layout
        customView.findViewById(R.id.ll_root).setOnClickListener(v -> {

        });

        // Each row first calls changeUI with the stored type, which resets all three icons in
        // every case, and then marks only this row, so the earlier choice loses its mark. Disabled
        // rows get no taps because changeUI calls setClickable(false) after these listeners are
        // attached. Attaching a listener again later would make the row clickable again, since
        // setOnClickListener turns clickability on.
        ll_select_four_hours.setOnClickListener(v -> {
            changeUI(type);
            iv_select_four.setImageResource(R.mipmap.ic_icon_select_time_selected);
            selectTime = 4;
        });

        ll_select_six_hours.setOnClickListener(v -> {
            changeUI(type);
            iv_select_six.setImageResource(R.mipmap.ic_icon_select_time_selected);
            selectTime = 6;
        });

        ll_select_eight_hours.setOnClickListener(v -> {
            changeUI(type);
            iv_select_eight.setImageResource(R.mipmap.ic_icon_select_time_selected);
            selectTime = 8;
        });
        setOutSideCancelable(mPickerOptions.cancelable);
    }

    /**
     * Minutes are subtracted from a full day of 1440, and the remainder is floored to whole hours,
     * then bucketed by which durations fit. For 1000 minutes, 440 remain, which is 7 hours, so
     * type 3 allows 4 and 6. For 1300 minutes, 140 remain, which is 2 hours, so type 1 disables
     * all. A value over 1440 gives a negative count and also lands in type 1.
     */
    public void setTimeHour(long minutes) {
        long minutesLeft = 24 * 60L - minutes;
        long hours = minutesLeft / 60;
        // The branches test the widest case first and then below 4, so the last two only need to
        // split the 4 to 7 hour range at 6.
        if (hours >= 8) { //满足8 6 4
            type = 0;
        } else if (hours < 4) { //三个都不满足
            type = 1;
        } else if (hours < 6) { //只有4满足
            type = 2;
        } else { //4 6满足
            type = 3;
        }
        // The result is also kept in type, so later row taps reset the rows to this same state.
        changeUI(type);
    }

    /**
     * Sets every icon, label colour and clickable flag for the given type. A type outside 0 to 3
     * matches no case and leaves the rows as they were.
     */
    private void changeUI(int type) {
        switch (type) {
            case 0: //都改成正常可选
                for (ImageView imageView : imageViewList) {
                    imageView.setImageResource(R.mipmap.ic_icon_select_time_normal);
                }
                ll_select_four_hours.setClickable(true);
                ll_select_six_hours.setClickable(true);
                ll_select_eight_hours.setClickable(true);
                tv_select_four.setTextColor(ResUtils.getColor(R.color.black));
                tv_select_six.setTextColor(ResUtils.getColor(R.color.black));
                tv_select_eight.setTextColor(ResUtils.getColor(R.color.black));
                break;
            case 1: //都改成不可选
                for (ImageView imageView : imageViewList) {
                    imageView.setImageResource(R.mipmap.ic_icon_select_time_disable);
                }

                ll_select_four_hours.setClickable(false);
                ll_select_six_hours.setClickable(false);
                ll_select_eight_hours.setClickable(false);
                tv_select_four.setTextColor(ResUtils.getColor(R.color.gray_deep_disable));
                tv_select_six.setTextColor(ResUtils.getColor(R.color.gray_deep_disable));
                tv_select_eight.setTextColor(ResUtils.getColor(R.color.gray_deep_disable));

                break;
            case 2: //只有4个小时可选 其他两个不可选
                iv_select_four.setImageResource(R.mipmap.ic_icon_select_time_normal);
                iv_select_six.setImageResource(R.mipmap.ic_icon_select_time_disable);
                iv_select_eight.setImageResource(R.mipmap.ic_icon_select_time_disable);
                tv_select_four.setTextColor(ResUtils.getColor(R.color.black));
                tv_select_six.setTextColor(ResUtils.getColor(R.color.gray_deep_disable));
                tv_select_eight.setTextColor(ResUtils.getColor(R.color.gray_deep_disable));
                ll_select_four_hours.setClickable(true);
                ll_select_six_hours.setClickable(false);
                ll_select_eight_hours.setClickable(false);
                break;
            case 3: //4 6可选 8不可选
                iv_select_four.setImageResource(R.mipmap.ic_icon_select_time_normal);
                iv_select_six.setImageResource(R.mipmap.ic_icon_select_time_normal);
                iv_select_eight.setImageResource(R.mipmap.ic_icon_select_time_disable);
                tv_select_four.setTextColor(ResUtils.getColor(R.color.black));
                tv_select_six.setTextColor(ResUtils.getColor(R.color.black));
                tv_select_eight.setTextColor(ResUtils.getColor(R.color.gray_deep_disable));
                ll_select_four_hours.setClickable(true);
                ll_select_six_hours.setClickable(true);
                ll_select_eight_hours.setClickable(false);
                break;
        }
    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    /**
     * Dismisses the dialog for any view this object is registered on as a click listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();

    }

}
