/*
 * Holds the booking form for a Macau package order, with two tabs whose views and OrderInfoEntity
 * drafts are kept apart. initView registers the screen with EventBus, and onDestroy unregisters
 * it. Taps open the place search or the time screen. Their results come back as AddressPoiEvent or
 * EditTimeResultEntity and are written into whichever draft isAbout selects at that moment. The
 * next button checks the active tab's fields, stores its draft through App.setOrderInfoEntity and
 * opens CommonEditOrderActivity. A FinishEditOrder event closes this screen.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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

public class NewMacauPackageEditActivity extends BaseActivity {

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_end_text)
    TextView tv_end_text;
    @BindView(R.id.tv_start_text)
    TextView tv_start_text;
    @BindView(R.id.macau_package_tips)
    TextView macau_package_tips;
    @BindView(R.id.tv_select_time_result)
    TextView tv_select_time_result;
    @BindView(R.id.tv_select_time_result_about)
    TextView mTvSelectTimeResultAbout;
    @BindView(R.id.tv_start_text_about)
    TextView mTvStartTextAbout;
    @BindView(R.id.tv_end_text_about)
    TextView mTvEndTextAbout;
    @BindView(R.id.tv_macao_about)
    TextView mTvMacaoAbout;
    @BindView(R.id.v_macao_about)
    View mVMacaoAbout;
    @BindView(R.id.tv_macao_chartered)
    TextView mTvMacaoChartered;
    @BindView(R.id.v_macao_chartered)
    View mVMacaoChartered;
    @BindView(R.id.ll_macao_about)
    LinearLayout mLlMacaoAbout;
    @BindView(R.id.ll_macao_chartered)
    LinearLayout mLlMacaoChartered;
    @BindView(R.id.ll_macao_root_chartered)
    LinearLayout mLlMacaoRootChartered;
    @BindView(R.id.ll_macao_root_about)
    LinearLayout mLlMacaoRootAbout;

    /**
     * One draft per tab, so switching tabs keeps each tab's address and time; every handler picks
     * between them with isAbout rather than sharing one object.
     */
    private OrderInfoEntity mOrderInfoEntityChartered;
    private OrderInfoEntity mOrderInfoEntityAbout;
    /**
     * True while the about tab is shown. It is read when a result event arrives, not when the
     * search or time screen was opened.
     */
    private boolean isAbout;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewMacauPackageEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.title_activity_macau_package);
    }

    /**
     * The event only says start or end, not which tab asked. The result therefore lands in the tab
     * that is visible when it is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressPoiEvent event) {
        String name = event.getPoi().getName();
        LatLng latLng = event.getPoi().getCoordinate();

        if (isAbout) {
            if (event.isStart()) {
                mTvStartTextAbout.setText(name);
                mOrderInfoEntityAbout.setStartAddress(name);
                // Stored as longitude first, then latitude, joined by a comma: a point at latitude
                // 22.19 and longitude 113.54 becomes "113.54,22.19".
                mOrderInfoEntityAbout.setStartlnglat(latLng.longitude + "," + latLng.latitude);
            } else {
                mTvEndTextAbout.setText(name);
                mOrderInfoEntityAbout.setEndAddress(name);
                mOrderInfoEntityAbout.setEndlnglat(latLng.longitude + "," + latLng.latitude);
            }
        } else {
            if (event.isStart()) {
                tv_start_text.setText(name);
                mOrderInfoEntityChartered.setStartAddress(name);
                mOrderInfoEntityChartered.setStartlnglat(latLng.longitude + "," + latLng.latitude);
            } else {
                tv_end_text.setText(name);
                mOrderInfoEntityChartered.setEndAddress(name);
                mOrderInfoEntityChartered.setEndlnglat(latLng.longitude + "," + latLng.latitude);
            }
        }
    }

    /**
     * Time result. Start and end are both built from strDate; an end hour past 23 (the time screen
     * does not wrap it) rolls over to the next day, as the format parses leniently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditTimeResultEntity event) {
        String strDate = event.getStrDate();
        String strTime = event.getStrTime();
        String strEndTime = event.getStrEndTime();
        int length = event.getLength();

        // The pattern expects the date and time strings joined with no separator, and the time
        // written with spaces around the colon, for example "09 : 30". A time without those spaces
        // fails to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyyHH : mm");
        String startSDF = strDate + strTime;
        String endSDF = strDate + strEndTime;
        try {
            Date dateS = sdf.parse(startSDF);
            Date dateE = sdf.parse(endSDF);
            LogUtils.e("" + dateS.toString());
            // Both parsed dates go through DateUtils.formatDateToGMT8 before they are stored in a
            // draft. The label text is built from the raw strings instead.
            String dateStart = DateUtils.formatDateToGMT8(dateS);
            String dateEnd = DateUtils.formatDateToGMT8(dateE);

            if (isAbout) {
                String ret = strDate + "  " + strTime;
                mTvSelectTimeResultAbout.setText(ret);
                mOrderInfoEntityAbout.setUseStartTime(dateStart);
                mOrderInfoEntityAbout.setUseEndTime(dateEnd);
                mOrderInfoEntityAbout.setUseDateSum("" + length);
                mOrderInfoEntityAbout.setEditShowTime(ret);
            } else {
                // With a start of "09 : 30", an end of "13 : 30" and a length of 4, the label
                // reads "<date>  09 : 30~13 : 30 , 4小时". The about tab's label shows only the
                // start.
                String ret = strDate + "  " + strTime + "~" + strEndTime + " , " + length + "小时";
                tv_select_time_result.setText(ret);
                mOrderInfoEntityChartered.setUseStartTime(dateStart);
                mOrderInfoEntityChartered.setUseEndTime(dateEnd);
                mOrderInfoEntityChartered.setUseDateSum("" + length);
                mOrderInfoEntityChartered.setEditShowTime(ret);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets a later screen in the flow close this form by posting the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FinishEditOrder event) {
        finish();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_macau_package_new;
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in initView; without it the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Registration has to happen before the search or time screens can post results, and
        // initView is where this screen sets up its state.
        EventBus.getDefault().register(this);
        isAbout = true;

        mOrderInfoEntityAbout = new OrderInfoEntity();
        // Each draft gets a fixed type code ("6" for the about draft, "1" for the chartered one)
        // that goes with it through App.setOrderInfoEntity.
        mOrderInfoEntityAbout.setTypes("6");

        mOrderInfoEntityChartered = new OrderInfoEntity();
        mOrderInfoEntityChartered.setTypes("1");
    }

    @OnClick({R.id.rl_root, R.id.ll_start_time, R.id.tv_next, R.id.ll_start_address, R.id.ll_end_address, R.id.ll_macao_about, R.id.ll_macao_chartered, R.id.ll_start_time_about, R.id.ll_start_address_about, R.id.ll_end_address_about})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Each tab case sets the flag, highlights its own title and dims the other, and swaps
            // which root panel is shown. The tab case also sets the matching tip text.
            case R.id.ll_macao_about:
                isAbout = true;
                mTvMacaoChartered.setTextColor(ResUtils.getColor(R.color.text_gray));
                // INVISIBLE keeps the underline's space in the layout so the tab row does not
                // shift, while the panels use GONE.
                mVMacaoChartered.setVisibility(View.INVISIBLE);
                mTvMacaoAbout.setTextColor(ResUtils.getColor(R.color.orange));
                mVMacaoAbout.setVisibility(View.VISIBLE);
                mLlMacaoRootChartered.setVisibility(View.GONE);
                mLlMacaoRootAbout.setVisibility(View.VISIBLE);
                macau_package_tips.setText(R.string.yhg_cat_user_Range_about);
                break;
            case R.id.ll_macao_chartered:
                isAbout = false;
                mTvMacaoAbout.setTextColor(ResUtils.getColor(R.color.text_gray));
                mVMacaoAbout.setVisibility(View.INVISIBLE);
                mTvMacaoChartered.setTextColor(ResUtils.getColor(R.color.orange));
                mVMacaoChartered.setVisibility(View.VISIBLE);
                mLlMacaoRootAbout.setVisibility(View.GONE);
                mLlMacaoRootChartered.setVisibility(View.VISIBLE);
                macau_package_tips.setText(R.string.yhg_cat_user_Range);
                break;
            case R.id.rl_root:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                break;
            // Both tabs open the same search with the same code. The reply is routed by isAbout,
            // not by which row was tapped.
            case R.id.ll_start_address_about:
            case R.id.ll_start_address:
                SearchPoiActivity.startActivity(this, 0);
                break;
            case R.id.ll_end_address_about:
            case R.id.ll_end_address:
                SearchPoiActivity.startActivity(this, 1);
                break;
            // The two time rows pass different arguments (1 for about, 0 for chartered) to the
            // time screen.
            case R.id.ll_start_time_about:
                DriverStartTimeActivity.startActivity(this, 1);
                break;
            case R.id.ll_start_time:
                DriverStartTimeActivity.startActivity(this, 0);
                break;
            case R.id.tv_next:
                String term;
                String address;
                // Checks run in order and stop at the first failure. On the about tab an empty end
                // address is reported first, then an empty time, then an empty start address. The
                // chartered tab checks only time and start address.
                if (isAbout) {
                    term = mTvSelectTimeResultAbout.getText().toString();
                    address = mTvStartTextAbout.getText().toString();
                    String end = mTvEndTextAbout.getText().toString();
                    if (StringUtils.isEmpty(end)) {
                        ToastUtils.showToast(this, R.string.end_address);
                        return;
                    }
                } else {
                    term = tv_select_time_result.getText().toString();
                    address = tv_start_text.getText().toString();
                }
                if (StringUtils.isEmpty(term)) {
                    ToastUtils.showToast(this, R.string.select_time_result);
                    return;
                } else if (StringUtils.isEmpty(address)) {
                    ToastUtils.showToast(this, R.string.start_address);
                    return;
                }

                // Only the active tab's draft is handed over; the other draft stays in this
                // activity untouched.
                if (isAbout) {
                    App.setOrderInfoEntity(mOrderInfoEntityAbout);
                } else {
                    App.setOrderInfoEntity(mOrderInfoEntityChartered);
                }

                CommonEditOrderActivity.startActivity(NewMacauPackageEditActivity.this);
                break;
        }
    }
}
