/*
 * Runs the first step of editing a Macau package order: the user picks a time slot and start and
 * end addresses, and the screen writes each choice into the order held in App. initView registers
 * the activity on EventBus and installs a fresh order with types "1". Address and time choices
 * come back from the picker screens as EventBus events, which update both the labels and that
 * shared order. The next button checks that a time and a start address are shown before it opens
 * CommonEditOrderActivity. A FinishEditOrder event closes the screen.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.david.core.base.BaseActivity;
import com.david.core.utils.DateUtils;
import com.david.core.utils.LogUtils;
import com.david.core.utils.SoftKeyboardUtil;
import com.david.core.utils.ToastUtils;
import com.torletia.driverclient.App;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.DriverStartTimeActivity;
import com.torletia.driverclient.ui.activity.search.SearchPoiActivity;
import com.torletia.driverclient.ui.entity.EditTimeResultEntity;
import com.torletia.driverclient.ui.entity.OrderInfoEntity;
import com.torletia.driverclient.ui.event.AddressPoiEvent;
import com.torletia.driverclient.ui.event.FinishEditOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MacauPackageEditActivity extends BaseActivity {

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_end_text)
    TextView tv_end_text;
    @BindView(R.id.tv_start_text)
    TextView tv_start_text;
    @BindView(R.id.tv_select_time_result)
    TextView tv_select_time_result;

    /**
     * Opens this screen without extras, so every order field starts empty in initView.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MacauPackageEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.title_activity_macau_package);
    }

    /**
     * Writes the picked place into the start or end fields of the shared order, depending on
     * isStart. Coordinates are stored as "longitude,latitude": longitude 113.54 and latitude 22.19
     * give "113.54,22.19".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressPoiEvent event) {
        OrderInfoEntity orderInfoEntity = App.getOrderInfoEntity();
        String name = event.getPoi().getName();
        LatLng latLng = event.getPoi().getCoordinate();
        if (event.isStart()) {
            tv_start_text.setText(name);
            orderInfoEntity.setStartAddress(name);
            orderInfoEntity.setStartlnglat(latLng.longitude + "," + latLng.latitude);
        } else {
            tv_end_text.setText(name);
            orderInfoEntity.setEndAddress(name);
            orderInfoEntity.setEndlnglat(latLng.longitude + "," + latLng.latitude);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditTimeResultEntity editTimeResultEntity) {
        String userTime = editTimeResultEntity.getStrDate();
        String startTime = editTimeResultEntity.getStrTime();
        String endTime = editTimeResultEntity.getStrEndTime();
        int length = editTimeResultEntity.getLength();
        String showTime = userTime + "  " + startTime + "~" + endTime + " , " + length + "小时";
        tv_select_time_result.setText(showTime);
        // The pattern expects the date in dd/MM/yyyy form followed directly by a time written as
        // "HH : mm" with spaces around the colon. Other shapes throw ParseException, which leaves
        // the order's times unset even though the label was already updated.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyyHH : mm");
        String timeStart = userTime + startTime;
        String timeDown = userTime + endTime;
        try {
            OrderInfoEntity orderInfoEntity = App.getOrderInfoEntity();
            Date startDate = sdf.parse(timeStart);
            Date endDate = sdf.parse(timeDown);
            LogUtils.e(startDate.toString() + "");
            // Both instants are formatted by DateUtils.formatDateToGMT8 before being stored.
            String result = DateUtils.formatDateToGMT8(startDate);
            String endResult = DateUtils.formatDateToGMT8(endDate);
            orderInfoEntity.setUseStartTime(result);
            orderInfoEntity.setUseEndTime(endResult);
            // The hour count is stored as a string, for example 4 becomes "4".
            orderInfoEntity.setUseDateSum("" + length);
            orderInfoEntity.setEditShowTime(showTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //编辑订单完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEditOrder finishEditOrder) {
        // Closes this screen whenever a FinishEditOrder is posted while it is registered.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initView so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_macau_package;
    }

    @Override
    protected void initView() {
        // Registration must happen before any picker is opened, or its result events are missed.
        // Each visit replaces the App-wide order with a new one, discarding earlier choices.
        EventBus.getDefault().register(this);
        OrderInfoEntity orderInfoEntity = new OrderInfoEntity();
        orderInfoEntity.setTypes("1");
        App.setOrderInfoEntity(orderInfoEntity);
    }

    @OnClick({R.id.rl_root, R.id.ll_start_time,
            R.id.tv_next, R.id.ll_start_address,
            R.id.ll_end_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_root:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                break;
//                   点击用车时间 跳转到选择时间页面
            case R.id.ll_start_time:
                // Row taps open pickers whose results come back through the onEvent handlers
                // above.
                DriverStartTimeActivity.startActivity(this, 0);
                break;
            case R.id.ll_start_address:
                // The start row passes 0 and the end row passes 1 to the same search screen.
                SearchPoiActivity.startActivity(this, 0);
                break;
            case R.id.ll_end_address:
                SearchPoiActivity.startActivity(this, 1);
                break;
//                获取订单信息数据
            case R.id.tv_next:
                // An empty time label means no time event has arrived yet. Only the time and the
                // start address are required, and the end address may stay blank.
                String showTime = tv_select_time_result.getText().toString();
                String startAddress = tv_start_text.getText().toString();
                if (StringUtils.isEmpty(showTime)) {
                    ToastUtils.showToast(this, R.string.select_time_result);
                    return;
                }
                if (StringUtils.isEmpty(startAddress)) {
                    ToastUtils.showToast(this, R.string.start_address);
                    return;
                }
                // Proceeds with the shared order already filled, since nothing is passed to the
                // next screen.
                CommonEditOrderActivity.startActivity(this);
                break;
        }
    }
}
