/*
 * Collects a start time, a start place and an end place on one of two tabs, tracked by isHongKong,
 * and hands them on as an OrderInfoEntity. The pickers this screen opens report back through
 * EventBus events, and the handlers write both the visible text and a value into cacheMap under
 * tab-specific keys. On Next, the entity is built from the current tab's keys and checked for
 * time, start and end in that order. Its ends may then be swapped, and it is stored through
 * App.setOrderInfoEntity before CommonEditOrderActivity opens. Bus registration happens in
 * initView and is undone in onDestroy.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.david.core.base.BaseActivity;
import com.david.core.utils.DateUtils;
import com.david.core.utils.LogUtils;
import com.david.core.utils.ResUtils;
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
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Package: com.torletia.driverclient.ui.activity.edit
 * @Description: Macao Edit Order
 */
public class MacaoEditOrderActivity extends BaseActivity {

    @BindView(R.id.ll_macao_btn)
    LinearLayout ll_macao_btn;
    @BindView(R.id.ll_hk_macao_btn)
    LinearLayout ll_hk_macao_btn;
    @BindView(R.id.iv_change)
    ImageView iv_change;
    @BindView(R.id.tv_macao)
    TextView tv_macao;
    @BindView(R.id.v_macao)
    View v_macao;
    @BindView(R.id.tv_hk_macao)
    TextView tv_hk_macao;
    @BindView(R.id.v_hk_macao)
    View v_hk_macao;
    @BindView(R.id.ll_macao_root)
    LinearLayout ll_macao_root;
    @BindView(R.id.rl_hk_macao_root)
    RelativeLayout rl_hk_macao_root;
    /**
     * Two alternative start rows. changeView shows row 2 while isChange is on, and the
     * start-address handler fills tv_start_address_2 alongside tv_hk_start_address, so both rows
     * show the same place.
     */
    @BindView(R.id.ll_start_address_1)
    LinearLayout ll_start_address_1;
    @BindView(R.id.ll_start_address_2)
    LinearLayout ll_start_address_2;
    @BindView(R.id.tv_end_title)
    TextView tv_end_title;
    @BindView(R.id.tv_start_address_2)
    TextView tv_start_address_2;
    @BindView(R.id.tv_start_text)
    TextView tv_start_text;
    @BindView(R.id.tv_end_text)
    TextView tv_end_text;
    @BindView(R.id.tv_select_time_result)
    TextView tv_select_time_result;
    @BindView(R.id.tv_hk_start_time)
    TextView tv_hk_start_time;
    @BindView(R.id.tv_hk_start_address)
    TextView tv_hk_start_address;
    @BindView(R.id.tv_hk_end_address)
    TextView tv_hk_end_address;

    /**
     * Chooses which cacheMap keys the event handlers write and Next reads. It is checked when each
     * event arrives, not when the picker was opened.
     */
    private boolean isHongKong; //香港
    /**
     * Set only by changeView. When it is on and the HK tab is current, Next swaps start and end in
     * the entity.
     */
    private boolean isChange; //交换

    /**
     * Holds every picked value as text under tab-specific names. Nothing is ever removed, so
     * values chosen on one tab survive a switch to the other tab and back. The "length" key is
     * shared by both tabs.
     */
    private Map<String, String> cacheMap = new HashMap<>();

    /**
     * Opens the screen with no extras; all initial state comes from initView.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MacaoEditOrderActivity.class));
    }

    /**
     * Closes this screen whenever a FinishEditOrder is posted while it is registered, delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEditOrder event) {
        finish();
    }

    /**
     * Keeps a picked time in two forms: the date and time joined by two spaces for display, and
     * the DateUtils.formatDateToGMT8 result for the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditTimeResultEntity entity) {
        String strDate = entity.getStrDate();
        String strTime = entity.getStrTime();
        String showTime = strDate + "  " + strTime;
        // Parsing joins date and time with nothing between them. The pattern therefore expects the
        // day/month/four-digit-year text to run straight into the hour, followed by a space, a
        // colon, a space and the minutes; a time string without that spaced colon fails to parse.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyyHH : mm");
        String strDateNew = strDate + "" + strTime;
        int length = entity.getLength();
        try {
            Date date = dateFormat.parse(strDateNew);
            LogUtils.e(date.toString() + "");
            String resultTime = DateUtils.formatDateToGMT8(date);
            if (isHongKong) {
                tv_hk_start_time.setText(showTime);
                cacheMap.put("showTimeHK", showTime);
                cacheMap.put("tv_hk_start_time", resultTime);
            } else {
                tv_select_time_result.setText(showTime);
                cacheMap.put("showTime", showTime);
                cacheMap.put("tv_select_time_result", resultTime);
            }
            cacheMap.put("length", String.valueOf(length));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressPoiEvent event) {
        String address = event.getPoi().getName();
        LatLng latLng = event.getPoi().getCoordinate();
        if (event.isStart()) {
            // A HK start also fills the alternate start row that is shown while the ends are
            // swapped. Its keys are written, but Next reads only the tv_hk_start_address keys.
            if (isHongKong) {
                tv_hk_start_address.setText(address);
                tv_start_address_2.setText(address);
                cacheMap.put("tv_hk_start_address", address);
                cacheMap.put("tv_hk_start_address_lnglat", latLng.longitude + "," + latLng.latitude); //经纬度
                cacheMap.put("tv_start_address_2", address);
                cacheMap.put("tv_start_address_2_lnglat", latLng.longitude + "," + latLng.latitude); //经纬度
            } else {
                tv_start_text.setText(address);
                cacheMap.put("tv_start_text", address);
                cacheMap.put("tv_start_text_lnglat", latLng.longitude + "," + latLng.latitude); //经纬度
            }
        } else {
            if (isHongKong) {
                tv_hk_end_address.setText(address);
                cacheMap.put("tv_hk_end_address", address);
                cacheMap.put("tv_hk_end_address_lnglat", latLng.longitude + "," + latLng.latitude); //经纬度
            } else {
                tv_end_text.setText(address);
                cacheMap.put("tv_end_text", address);
                cacheMap.put("tv_end_text_lnglat", latLng.longitude + "," + latLng.latitude); //经纬度
            }
        }

    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.title_activity_macao_edit_order);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_macao_edit_order;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops further events from reaching this activity, and it
        // pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Registers for the picker and finish events. It also publishes a fresh entity of type "6"
        // through App before anything is picked, while isHongKong starts out true.
        EventBus.getDefault().register(this);
        OrderInfoEntity orderInfoEntity = new OrderInfoEntity();
        this.isHongKong = true;
        orderInfoEntity.setTypes("6");
        App.setOrderInfoEntity(orderInfoEntity);
    }

    /**
     * One handler serves all taps, told apart by id. The picker rows of both tabs share cases
     * because the tab in force when the result event arrives decides where the result is written.
     */
    @OnClick({R.id.iv_change, R.id.ll_end_address, R.id.ll_hk_macao_btn, R.id.ll_hk_end_address, R.id.ll_macao_btn, R.id.ll_hk_start_time, R.id.ll_hk_start_address, R.id.ll_start_time, R.id.ll_start_address, R.id.tv_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hk_macao_btn:
                isHongKong = true;
                tv_macao.setTextColor(ResUtils.getColor(R.color.text_gray));
                v_macao.setVisibility(View.INVISIBLE);
                tv_hk_macao.setTextColor(ResUtils.getColor(R.color.orange));
                v_hk_macao.setVisibility(View.VISIBLE);
                ll_macao_root.setVisibility(View.GONE);
                rl_hk_macao_root.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_macao_btn:
                isHongKong = false;
                tv_macao.setTextColor(ResUtils.getColor(R.color.orange));
                v_macao.setVisibility(View.VISIBLE);
                tv_hk_macao.setTextColor(ResUtils.getColor(R.color.text_gray));
                v_hk_macao.setVisibility(View.INVISIBLE);
                ll_macao_root.setVisibility(View.VISIBLE);
                rl_hk_macao_root.setVisibility(View.GONE);
                break;
            case R.id.iv_change:
                changeView();
                break;
            case R.id.ll_start_address:
            case R.id.ll_hk_start_address:
                // 0 is passed for both start rows and 1 for both end rows.
                SearchPoiActivity.startActivity(this, 0);
                break;
            case R.id.ll_end_address:
            case R.id.ll_hk_end_address:
                SearchPoiActivity.startActivity(this, 1);
                break;
            case R.id.ll_start_time:
            case R.id.ll_hk_start_time:
                DriverStartTimeActivity.startActivity(this, 1);
                break;
            case R.id.tv_next:
                // A new entity is built on every tap from the current tab's keys; any key never
                // set gives null in the entity.
                OrderInfoEntity orderInfoEntity = new OrderInfoEntity();
                if (isHongKong) {
                    orderInfoEntity.setTypes("2");
                    orderInfoEntity.setUseStartTime(cacheMap.get("tv_hk_start_time"));
                    orderInfoEntity.setEditShowTime(cacheMap.get("showTimeHK"));
                    orderInfoEntity.setEndAddress(cacheMap.get("tv_hk_end_address"));
                    orderInfoEntity.setEndlnglat(cacheMap.get("tv_hk_end_address_lnglat"));
                    orderInfoEntity.setStartAddress(cacheMap.get("tv_hk_start_address"));
                    orderInfoEntity.setStartlnglat(cacheMap.get("tv_hk_start_address_lnglat"));
                } else {
                    orderInfoEntity.setTypes("6");
                    orderInfoEntity.setUseStartTime(cacheMap.get("tv_select_time_result"));
                    orderInfoEntity.setEditShowTime(cacheMap.get("showTime"));
                    orderInfoEntity.setStartAddress(cacheMap.get("tv_start_text"));
                    orderInfoEntity.setStartlnglat(cacheMap.get("tv_start_text_lnglat")); //经纬度
                    orderInfoEntity.setEndAddress(cacheMap.get("tv_end_text"));
                    orderInfoEntity.setEndlnglat(cacheMap.get("tv_end_text_lnglat")); //经纬度
                }

                // Checks run in the order time, start, end. The first missing value shows its
                // toast and returns, so nothing is published and no screen opens.
                if ((!isHongKong && StringUtils.isEmpty(cacheMap.get("tv_select_time_result"))) || (isHongKong && StringUtils.isEmpty(cacheMap.get("tv_hk_start_time")))) {
                    ToastUtils.showToast(this, R.string.select_time_result_car);
                    return;
                }

                // && binds tighter than ||, so this reads as (Macao tab and no start) or (HK tab
                // and no start).
                if (!isHongKong && StringUtils.isEmpty(cacheMap.get("tv_start_text"))
                        || (isHongKong && StringUtils.isEmpty(cacheMap.get("tv_hk_start_address")))
                ) {
                    ToastUtils.showToast(this, R.string.start_address);
                    return;
                }

                if ((!isHongKong && StringUtils.isEmpty(cacheMap.get("tv_end_text")) ||
                        (isHongKong && StringUtils.isEmpty(cacheMap.get("tv_hk_end_address"))))
                ) {
                    ToastUtils.showToast(this, R.string.end_address);
                    return;
                }

                // The entity is built afresh on each tap, so the swap, which only the HK tab shows,
                // is applied on every submit while it is on. Names and coordinates are swapped.
                if (isChange && isHongKong) {
                    String startAddress = orderInfoEntity.getStartAddress();
                    orderInfoEntity.setStartAddress(orderInfoEntity.getEndAddress());
                    orderInfoEntity.setEndAddress(startAddress);
                    String startlnglat = orderInfoEntity.getStartlnglat();
                    orderInfoEntity.setStartlnglat(orderInfoEntity.getEndlnglat());
                    orderInfoEntity.setEndlnglat(startlnglat);
                }

                // Length comes from the shared key, so it belongs to whichever tab's time parsed
                // last, or is null if none did.
                orderInfoEntity.setUseDateSum(cacheMap.get("length"));

                // The entity replaces the one published in initView and is handed over through App
                // before the next screen opens.
                App.setOrderInfoEntity(orderInfoEntity);
                CommonEditOrderActivity.startActivity(this);
                break;
        }
    }

    /**
     * Toggles isChange and only changes which start row is shown and the end title text. The
     * stored addresses stay as they are until Next applies the swap.
     */
    private void changeView() {
        isChange = !isChange;
        if (isChange) {
            ll_start_address_1.setVisibility(View.GONE);
            ll_start_address_2.setVisibility(View.VISIBLE);
            tv_end_title.setText("出发地");
        } else {
            ll_start_address_1.setVisibility(View.VISIBLE);
            ll_start_address_2.setVisibility(View.GONE);
            tv_end_title.setText("目的地");
        }
    }
}
