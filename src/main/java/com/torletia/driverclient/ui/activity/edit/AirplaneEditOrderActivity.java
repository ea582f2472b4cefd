/*
 * Collects the details of an airport order in two modes and hands them to the common order-edit
 * screen. isSend is switched by the two tab buttons; false uses the ll_plane_root fields and order
 * type "3", and true uses the ll_send_root fields and type "4". Times come back as
 * EditTimeResultEntity events from DriverStartTimeActivity, addresses as AddressPoiEvent events
 * from SearchPoiActivity, and airports from a MenuDialog. Every picked value is stored in cacheMap
 * under a key named after its view. The tv_next click builds an OrderInfoEntity from that map,
 * validates it, stores it with App.setOrderInfoEntity and opens CommonEditOrderActivity; events
 * only arrive between the register in initView and the unregister in onDestroy.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.torletia.driverclient.ui.widget.BaseDialog;
import com.torletia.driverclient.ui.widget.MenuDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 飞机订单编辑
 */
public class AirplaneEditOrderActivity extends BaseActivity {

    /**
     * These codes are passed to DriverStartTimeActivity and come back in
     * EditTimeResultEntity.getCode(), which tells onEvent which field the picked time belongs to.
     */
    private static final int startTime = 1;
    private static final int endTime = 2;
    private static final int send_start_time = 3;

    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.ll_add_black_airplane_edit)
    LinearLayout ll_add_black_airplane_edit;

    @BindView(R.id.ll_plane_root)
    LinearLayout ll_plane_root;

    @BindView(R.id.ll_send_root)
    LinearLayout ll_send_root;
    @BindView(R.id.ll_send_airport)
    LinearLayout ll_send_airport;

    @BindView(R.id.ll_macao_btn)
    LinearLayout ll_macao_btn;
    @BindView(R.id.ll_hk_macao_btn)
    LinearLayout ll_hk_macao_btn;

    @BindView(R.id.tv_macao)
    TextView tv_macao;
    @BindView(R.id.tv_hk_macao)
    TextView tv_hk_macao;

    @BindView(R.id.v_macao)
    View v_macao;
    @BindView(R.id.v_hk_macao)
    View v_hk_macao;

    @BindView(R.id.tv_plane_time)
    TextView tv_plane_time;

    //到离
    @BindView(R.id.tv_plane_start_time)
    TextView tv_plane_start_time;
    @BindView(R.id.tv_plane_start_address)
    TextView tv_plane_start_address;
    @BindView(R.id.tv_plane_end_address)
    TextView tv_plane_end_address;
    @BindView(R.id.tv_plane_plane_end_address)
    TextView tv_plane_plane_end_address;

    //澳港接送机
    @BindView(R.id.tv_send_plane_start_time)
    TextView tv_send_plane_start_time;
    @BindView(R.id.tv_send_plane_start_address)
    TextView tv_send_plane_start_address;
    @BindView(R.id.tv_send_plane_end_address)
    TextView tv_send_plane_end_address;

    @BindView(R.id.et_plane_number)
    EditText et_plane_number;
    /**
     * Toggled by ll_add_black_airplane to show or hide ll_add_black_airplane_edit.
     */
    private boolean isOpen;
    /**
     * Starts false, so the pickup fields and order type "3" apply until the ll_hk_macao_btn tab is
     * tapped.
     */
    private boolean isSend;
    /**
     * Holds the display text of the most recently picked time, whichever field it was for, and is
     * copied into the order as its edit show time.
     */
    private String showTime;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, AirplaneEditOrderActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 选择时间
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditTimeResultEntity event) {
        String strDate = event.getStrDate();
        String strTime = event.getStrTime();

        // Built before parsing, so showTime changes even when the parse below fails and no field
        // is updated.
        showTime = strDate + "    当地时间" + strTime + "到达";

        // The date and time strings are joined with no separator, so strDate must match dd/MM/yyyy
        // and strTime must be "HH : mm" with spaces around the colon, or a ParseException skips
        // the update.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyyHH : mm");
        String time = strDate + strTime;

        try {
            Date date = sdf.parse(time);
            LogUtils.e("" + date.toString());
            // The converted string is what goes into cacheMap and on to the order, while the
            // on-screen text keeps the local-time wording.
            String eDate = DateUtils.formatDateToGMT8(date);
            // An unknown code leaves both the views and cacheMap unchanged.
            switch (event.getCode()) {
                case startTime://开始时间
                    tv_plane_start_time.setText(showTime);
                    cacheMap.put("tv_plane_start_time", eDate);
                    break;

                case endTime://使用时长
                    tv_plane_time.setText(showTime);
                    cacheMap.put("tv_plane_time", eDate);
                    break;

                case send_start_time://澳港开始时间
                    tv_send_plane_start_time.setText(showTime);
                    cacheMap.put("tv_send_plane_start_time", eDate);
                    break;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图poi返回
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressPoiEvent event) {
        String name = event.getPoi().getName();
        LatLng coordinate = event.getPoi().getCoordinate();
        // In send mode every picked address goes to the send start field whatever isStart says;
        // otherwise isStart picks the pickup start or end field. Coordinates are stored as
        // "longitude,latitude".
        if (isSend) {
            //发送
            tv_send_plane_start_address.setText(name);
            cacheMap.put("tv_send_plane_start_address", name);
            cacheMap.put("tv_send_plane_start_address_lng_lat", coordinate.longitude + "," + coordinate.latitude);
        } else {
            //接送
            if (event.isStart()) {
                tv_plane_start_address.setText(name);
                cacheMap.put("tv_plane_start_address", name);
                cacheMap.put("tv_plane_start_address_lng_lat", coordinate.longitude + "," + coordinate.latitude);
            } else {
                tv_plane_end_address.setText(name);
                cacheMap.put("tv_plane_end_address", name);
                cacheMap.put("tv_plane_end_address_lng_lat", coordinate.longitude + "," + coordinate.latitude);
            }
        }

    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.title_activity_airplane_edit_order);
    }

    /**
     * The airport labels offered by both MenuDialogs, filled in initView with the Macao label
     * first and then the Hong Kong label.
     */
    private List<String> mData;
    /**
     * Keys are the view names plus a "_lng_lat" suffix for coordinates, and a missing key means
     * "not picked". Entries are never removed, so values picked in one tab stay in the map after
     * switching tabs.
     */
    private Map<String, String> cacheMap = new HashMap<>();

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        mData.add(getString(R.string.airport_macao));
        mData.add(getString(R.string.airport_hk));
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.ll_add_black_airplane, R.id.ll_hk_macao_btn, R.id.ll_macao_btn,
            R.id.tv_plane_start_time, R.id.tv_plane_time, R.id.tv_plane_start_address, R.id.tv_plane_end_address, R.id.ll_plane_airport,
            R.id.tv_send_plane_start_time, R.id.tv_send_plane_start_address, R.id.ll_send_airport, R.id.tv_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_plane_start_time://到达
                //时间预约
                DriverStartTimeActivity.startActivity(this, 1, startTime);
                break;
            case R.id.tv_plane_time://平时
                //时间预约
                DriverStartTimeActivity.startActivity(this, 3, endTime);
                break;

            case R.id.tv_send_plane_start_time://到达（澳港接送机）
                DriverStartTimeActivity.startActivity(this, 1, send_start_time);
                break;
            case R.id.tv_plane_start_address:
                // The send start address picker below passes the same 0, and
                // onEvent(AddressPoiEvent) tells the two apart by isSend.
                SearchPoiActivity.startActivity(this, 0);
                break;

            case R.id.tv_plane_end_address:
                SearchPoiActivity.startActivity(this, 1);
                break;

            case R.id.tv_send_plane_start_address:
                SearchPoiActivity.startActivity(this, 0);
                break;

            case R.id.ll_plane_airport://到离
                new MenuDialog.Builder(this)
                        .setGravity(Gravity.CENTER)
                        .setList(mData)
                        .setListener(new MenuDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position, String string) {
                                // Only a selection updates the field; cancelling keeps any earlier
                                // choice or leaves the key absent.
                                tv_plane_plane_end_address.setText(string);
                                cacheMap.put("tv_plane_plane_end_address", string);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();
                break;

            case R.id.ll_send_airport:
                new MenuDialog.Builder(this)
                        .setGravity(Gravity.CENTER)
                        .setList(mData)
                        .setListener(new MenuDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position, String string) {
                                tv_send_plane_end_address.setText(string);
                                cacheMap.put("tv_send_plane_end_address", string);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();
                break;

            case R.id.tv_next://下一步
                // The entity is filled in before validation; a failed check returns without
                // storing it, so nothing reaches App.
                OrderInfoEntity orderInfoEntity = new OrderInfoEntity();
                orderInfoEntity.setEditShowTime(showTime);
                orderInfoEntity.setFlight(et_plane_number.getText().toString());
                if (isSend) {
                    //发送
                    orderInfoEntity.setTypes("4");
                    orderInfoEntity.setStartAddress(cacheMap.get("tv_send_plane_start_address"));
                    orderInfoEntity.setStartlnglat(cacheMap.get("tv_send_plane_start_address_lng_lat"));
                    orderInfoEntity.setUseStartTime(cacheMap.get("tv_send_plane_start_time"));

                    // No airport picked defaults to the Macao label. The fixed coordinate pair is
                    // chosen by comparing the label text with that resource string, and every
                    // other label gets the second pair.
                    orderInfoEntity.setEndAddress(cacheMap.get("tv_send_plane_end_address") == null ? getString(R.string.airport_macao) : cacheMap.get("tv_send_plane_end_address"));
                    if (orderInfoEntity.getEndAddress().equals(getString(R.string.airport_macao)))
                        orderInfoEntity.setEndlnglat("113.59419,22.151428");
                    else orderInfoEntity.setEndlnglat("113.922992,22.303701");

                } else {
                    //接送
                    orderInfoEntity.setTypes("3");
                    orderInfoEntity.setSendTime(cacheMap.get("tv_plane_start_time"));
                    orderInfoEntity.setUseStartTime(cacheMap.get("tv_plane_time"));

                    orderInfoEntity.setSendStartAddress(cacheMap.get("tv_plane_start_address"));
                    orderInfoEntity.setSendStartlnglat(cacheMap.get("tv_plane_start_address_lng_lat"));
                    orderInfoEntity.setEndAddress(cacheMap.get("tv_plane_end_address"));
                    orderInfoEntity.setEndlnglat(cacheMap.get("tv_plane_end_address_lng_lat"));

                    orderInfoEntity.setStartAddress(cacheMap.get("tv_plane_plane_end_address") == null ? getString(R.string.airport_macao) : cacheMap.get("tv_plane_plane_end_address"));
                    orderInfoEntity.setSendEndAddress(cacheMap.get("tv_plane_plane_end_address") == null ? getString(R.string.airport_macao) : cacheMap.get("tv_plane_plane_end_address"));
                    if (orderInfoEntity.getStartAddress().equals(getString(R.string.airport_macao)))
                        orderInfoEntity.setStartlnglat("113.59419,22.151428");
                    else
                        orderInfoEntity.setStartlnglat("113.922992,22.303701");
                }
                // Checks run in this order and the first failure shows its toast and returns. For
                // example, in pickup mode with no flight number, the flight toast appears even if
                // the time and addresses are also missing.
                if (!isSend && StringUtils.isEmpty(et_plane_number.getText().toString())) {
                    ToastUtils.showToast(this, R.string.flight_blank);
                    return;
                }
                // The required time depends on the mode: the pickup use time (tv_plane_time) when
                // isSend is false, the send start time when it is true.
                if ((!isSend && StringUtils.isEmpty(cacheMap.get("tv_plane_time"))) || (isSend && StringUtils.isEmpty(cacheMap.get("tv_send_plane_start_time")))) {
                    ToastUtils.showToast(this, R.string.select_time_result_car);
                    return;
                }
                if (isSend && StringUtils.isEmpty(cacheMap.get("tv_send_plane_start_address"))) {
                    ToastUtils.showToast(this, R.string.start_address);
                    return;
                }
                if (!isSend && StringUtils.isEmpty(cacheMap.get("tv_plane_end_address"))) {
                    ToastUtils.showToast(this, R.string.end_address);
                    return;
                }
                // Pickup start time and address are optional together, but required once either is set
                if (isSend || !StringUtils.isEmpty(cacheMap.get("tv_plane_start_address")) || !StringUtils.isEmpty(cacheMap.get("tv_plane_start_time"))) {
                    if ((!isSend && StringUtils.isEmpty(cacheMap.get("tv_plane_start_time")))) {
                        ToastUtils.showToast(this, R.string.select_time_result_car);
                        return;
                    }
                    if (!isSend && StringUtils.isEmpty(cacheMap.get("tv_plane_start_address"))) {
                        ToastUtils.showToast(this, R.string.start_address);
                        return;
                    }
                }

                // The entity is handed over through App before the next screen starts, and this
                // activity stays open behind it.
                App.setOrderInfoEntity(orderInfoEntity);
                CommonEditOrderActivity.startActivity(this);
                break;

            case R.id.ll_add_black_airplane:
                isOpen = !isOpen;
                if (isOpen)
                    ll_add_black_airplane_edit.setVisibility(View.VISIBLE);
                else ll_add_black_airplane_edit.setVisibility(View.GONE);
                break;
            // Switching to this tab also makes tv_next visible again.
            case R.id.ll_macao_btn:
                isSend = false;
                tv_macao.setTextColor(ResUtils.getColor(R.color.orange));
                v_macao.setVisibility(View.VISIBLE);

                tv_hk_macao.setTextColor(ResUtils.getColor(R.color.text_gray));
                v_hk_macao.setVisibility(View.INVISIBLE);

                ll_plane_root.setVisibility(View.VISIBLE);
                ll_send_root.setVisibility(View.GONE);
                mTvNext.setVisibility(View.VISIBLE);
                break;
            // This tab does not change mTvNext visibility, so it keeps whatever state it last had.
            case R.id.ll_hk_macao_btn:
                isSend = true;
                tv_macao.setTextColor(ResUtils.getColor(R.color.text_gray));
                v_macao.setVisibility(View.INVISIBLE);

                tv_hk_macao.setTextColor(ResUtils.getColor(R.color.orange));
                v_hk_macao.setVisibility(View.VISIBLE);

                ll_plane_root.setVisibility(View.GONE);
                ll_send_root.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_airplane_edit_order;
    }


}
