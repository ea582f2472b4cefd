/*
 * This screen collects contact details, passenger and luggage counts, and a remark for the order
 * held in App.getOrderInfoEntity(). It shows a summary of that order whose layout depends on the
 * order's type code, then submits the order to the cloud service. initView registers with
 * EventBus, fills the country code and contact fields from saved preferences and the current user
 * info, and builds the summary; onDestroy unregisters. The counters change only in fields while
 * the user taps and are copied into the shared entity when next is pressed. On success, the
 * returned price and order id are written back into that entity before PlayInfoActivity starts.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.david.core.base.BaseActivity;
import com.david.core.utils.LogUtils;
import com.david.core.utils.ResUtils;
import com.david.core.utils.SPHelper;
import com.david.core.utils.ToastUtils;
import com.torletia.driverclient.App;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.VCodeActivity;
import com.torletia.driverclient.ui.activity.WebActivity;
import com.torletia.driverclient.ui.entity.OrderInfoEntity;
import com.torletia.driverclient.ui.event.FinishEditOrder;
import com.torletia.driverclient.ui.event.StartOrderFragment;
import com.torletia.driverclient.ui.event.UpdateVCodeEvent;
import com.torletia.driverclient.utils.UserInfoHelper;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.callback.ResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.uc.UserInfo;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* @Description:  普通陆路订单
*/
public class CommonEditOrderActivity extends BaseActivity {

    @BindView(R.id.tv_country_code) TextView tv_country_code;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.ll_content) LinearLayout ll_content;
    @BindView(R.id.tv_remark_max_count) TextView tv_remark_max_count;
    @BindView(R.id.tv_people_count) TextView tv_people_count;
    @BindView(R.id.tv_child_count) TextView tv_child_count;
    @BindView(R.id.tv_luggage_count) TextView tv_luggage_count;
    @BindView(R.id.cat_agreement) TextView cat_agreement;
    @BindView(R.id.et_contact_name) EditText et_contact_name;
    @BindView(R.id.et_contact_phone) EditText et_contact_phone;
    @BindView(R.id.et_contact_email) EditText et_contact_email;
    @BindView(R.id.et_remark) EditText et_remark;
    @BindView(R.id.tv_start_next) TextView tv_start_next;
    @BindView(R.id.iv_people_add) ImageView iv_people_add;
    @BindView(R.id.iv_people_reduction) ImageView iv_people_reduction;

    //最大人数
    private static final int maxPeople = 6;
    /**
     * Adults start at 1 and the reduce button never goes below 1, so an order always has at least
     * one adult.
     */
    private int peopleCount = 1;
    //儿童
    private int childCount = 0;
    //行李
    private int luggage = 0;

    /**
     * No extras are passed because the screen reads its order from App. Callers must fill that
     * entity before starting this activity.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,CommonEditOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common_edit_order;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateVCodeEvent updateVCodeEvent) {
        // The new code is read back from SPHelper rather than from the event, so it must already
        // have been saved when this event is posted.
        tv_country_code.setText("+" +SPHelper.getVcode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEditOrder event) {
        finish();
    }


    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.title_activity_common_edit_order);
    }

    @Override
    protected void onDestroy() {
        // This unregister pairs with the register in initView; without it the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Registering before anything else lets the country code and finish events reach the
        // screen as soon as it is built.
        EventBus.getDefault().register(this);
        //手机区号
        String vcode = SPHelper.getVcode();
        // StringUtils.isEmpty treats null and "" alike. In either case "86" is saved as well as
        // shown, so the phone prefix built on submit also uses it.
        if (StringUtils.isEmpty(vcode)) {
            SPHelper.saveVcode("86");
            tv_country_code.setText("+86");
        }else {
            tv_country_code.setText("+"+vcode);
        }
        //获取个人信息
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfoResult();

        // Each profile value only fills its field when non-empty. The login id is used as the
        // default contact phone.
        if (!StringUtils.isEmpty(userInfo.getUnickname()))
            et_contact_name.setText(userInfo.getUnickname());

        if (!StringUtils.isEmpty(userInfo.getUemail()))
            et_contact_email.setText(userInfo.getUemail());

        if (!StringUtils.isEmpty(userInfo.getUloginid()))
            et_contact_phone.setText(userInfo.getUloginid());

        //设置界面数据
        typeForView(App.getOrderInfoEntity());
        //备注 editText 监听
        onEditTextListener();
    }


    /*
     * 备注 editText 监听
     */
    private void onEditTextListener() {
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the counter's colour changes at the limit. For example, 120 characters
                // shows "120/100" in red, and exactly 100 stays grey.
                if (s.length() <= 100) {
                    //灰色
                    tv_remark_max_count.setTextColor(ResUtils.getColor(R.color.gray_deep_disable));
                    tv_remark_max_count.setText(s.length() + "/100");
                } else {
                    //红色
                    tv_remark_max_count.setTextColor(ResUtils.getColor(R.color.red));
                    tv_remark_max_count.setText(s.length() + "/100");
                }
            }
        });

    }

    /*
     * 根据不同id类型设置不同的界面
     */
    private void typeForView(OrderInfoEntity orderInfo) {
        // Rows are inflated with a null parent and then appended to ll_content in the order they
        // are added.
        LayoutInflater inflater = LayoutInflater.from(this);
        // The type codes are strings; "1", "2" and "6" share one layout. Any other code adds no
        // rows and leaves the title as set in the layout.
        switch (orderInfo.getTypes()){//陆路 接送，机场租车
            case "1":
            case "2":
            case "6":
                View view = inflater.inflate(R.layout.item_driver_order_using_time, null);
                View viewAbout = inflater.inflate(R.layout.item_driver_order_about_view, null);
                TextView tv_time =view.findViewById(R.id.tv_item_using_time);
                TextView tv_start = viewAbout.findViewById(R.id.tv_start_address);
                TextView tv_end = viewAbout.findViewById(R.id.tv_end_address);
                LinearLayout endLl = viewAbout.findViewById(R.id.end_address_ll);

                //获取时间
                String  arr[] = orderInfo.getUseStartTime().split("T");
                //进行替换格式 -> .
                String time = (arr[0].replaceAll("-",".")) +"  "+ arr[1].substring(0,5);

                // A duration of "0" shows the time alone. Any other value is parsed with
                // Integer.valueOf and appended as hours, so it must be an integer string.
                if ((orderInfo.getUseDateSum()).equals("0")){
                    tv_time.setText(time);
                }else {
                    tv_time.setText(time +"  "+getString(R.string.item_select_time_hours,Integer.valueOf(orderInfo.getUseDateSum())));
                }

                tv_start.setText(orderInfo.getStartAddress());
                // An empty end address hides its row, but its text is still set on the next line.
                if (StringUtils.isEmpty(orderInfo.getEndAddress())){
                    endLl.setVisibility(View.GONE);
                }
                tv_end.setText(orderInfo.getEndAddress());

                if ("1".equals(orderInfo.getTypes())) {
                    tv_title.setText(getString(R.string.driver_order_title_1));
                } else if ("2".equals(orderInfo.getTypes())){
                    tv_title.setText(getString(R.string.driver_order_title_2));
                }else{
                    tv_title.setText(getString(R.string.driver_order_title_6));
                }
                ll_content.addView(view);
                ll_content.addView(viewAbout);
                break;
            // For a drop-off the airport is the destination. The end address fills the airport
            // row, the start address fills the lower address row, and that row's label is set to
            // the fixed start text.
            case "4": //送机
                tv_title.setText(getString(R.string.driver_order_title_4));

                View viewSend = inflater.inflate(R.layout.item_driver_order_pick_plane_view, null);
                TextView tv_number = viewSend.findViewById(R.id.tv_flight);
                TextView tv_send_end_address = viewSend.findViewById(R.id.tv_airport);
                TextView tv_send_start = viewSend.findViewById(R.id.tv_airport_end);
                TextView tv_airport_start_time = viewSend.findViewById(R.id.tv_airport_start_time);
                TextView tv_airport_end_address = viewSend.findViewById(R.id.tv_airport_end_address);

                tv_number.setText(orderInfo.getFlight());
                tv_send_end_address.setText(orderInfo.getEndAddress());
                tv_airport_start_time.setText(orderInfo.getEditShowTime());
                tv_airport_end_address.setText(orderInfo.getStartAddress());
                tv_send_start.setText(getString(R.string.item_driver_order_start));
                ll_content.addView(viewSend);
                break;
            // For a pick-up the same layout is filled the other way round: the start address is
            // the airport and the end address is the drop point.
            case "3": //接机
                tv_title.setText(getString(R.string.driver_order_title_3));

                View viewPick = inflater.inflate(R.layout.item_driver_order_pick_plane_view, null);
                TextView tv_pick_number = viewPick.findViewById(R.id.tv_flight);
                TextView tv_pick_start = viewPick.findViewById(R.id.tv_airport);
                TextView tv_pick_airport_start_time = viewPick.findViewById(R.id.tv_airport_start_time);
                TextView tv_pick_end_address = viewPick.findViewById(R.id.tv_airport_end_address);

                tv_pick_number.setText(orderInfo.getFlight());
                tv_pick_airport_start_time.setText(orderInfo.getEditShowTime());
                tv_pick_end_address.setText(orderInfo.getEndAddress());
                tv_pick_start.setText(orderInfo.getStartAddress());

                ll_content.addView(viewPick);
                break;
        }
    }

    /**
     * Every listed view is routed here, so each id in this list needs a case below or its tap does
     * nothing.
     */
    @OnClick({R.id.tv_start_next , R.id.ll_select_country,
            R.id.iv_people_reduction,R.id.iv_people_add,
            R.id.iv_child_reduction,R.id.iv_child_add,
            R.id.iv_luggage_reduction,R.id.iv_luggage_add,
            R.id.cat_agreement,
    })
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.cat_agreement: //同意协议
                WebActivity.startActivity(this,1);
                break;
            case R.id.ll_select_country:
                VCodeActivity.startActivity(this);
                break;
            case R.id.iv_child_add: //儿童加
                // Adults and children share the cap of 6. With 4 adults and 2 children, 6-4-2 is
                // 0, so the toast shows and the count stays unchanged.
                if (maxPeople - peopleCount -childCount > 0){
                    childCount+=1;
                }else {
                    ToastUtils.showToast(this,getString(R.string.max_adult));
                }
                tv_child_count.setText(childCount +"");
                break;
            case R.id.iv_child_reduction: //儿童减
                // Children stop at 0 without a toast, unlike adults, which stop at 1 with one.
                if (childCount > 0){
                    childCount-=1;
                }
                tv_child_count.setText(childCount +"");
                break;
            case R.id.iv_luggage_add://行李 加
                // Luggage is held between 0 and 2; a third tap shows the limit toast instead.
                if ((luggage>=0) && (luggage<2)){
                    luggage+=1;
                }else {
                    ToastUtils.showToast(this,getString(R.string.max_package_info));
                }
                tv_luggage_count.setText(luggage +"");
                break;
            case R.id.iv_luggage_reduction://行李 减
                if (luggage>=1){
                    luggage-=1;
                }
                tv_luggage_count.setText(luggage +"");
                break;
            case R.id.iv_people_add:// 人 加
                if (maxPeople - peopleCount -childCount > 0){
                    peopleCount +=1;
                }else {
                    ToastUtils.showToast(this,getString(R.string.max_adult));
                }
                tv_people_count.setText(peopleCount +"");
                break;
            case R.id.iv_people_reduction:// 人 减
                // Reducing at 1 adult shows the minimum toast and leaves the count at 1.
                if (peopleCount > 1){
                    peopleCount-=1;
                }else {
                    ToastUtils.showToast(this,getString(R.string.min_adult));
                }
                tv_people_count.setText(peopleCount +"");
                break;
            case R.id.tv_start_next:
                String contactName = et_contact_name.getText().toString();
                String phone = et_contact_phone.getText().toString();
                String email = et_contact_email.getText().toString();
                String remark = et_remark.getText().toString();
                final OrderInfoEntity orderInfoEntity = App.getOrderInfoEntity();
                // Only name and phone are required; an empty email or remark is submitted as is.
                if (StringUtils.isEmpty(contactName)) {
                    ToastUtils.showToast(this,R.string.booking_contact_name_hint);
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this,R.string.phone_blank);
                    return;
                }
                // The prefix is read at submit time. For example, code 86 and phone 12345 give
                // "+8612345".
                phone = "+"+SPHelper.getVcode() + phone;
                orderInfoEntity.setContacts(contactName);
                orderInfoEntity.setTel(phone);
                orderInfoEntity.setMailbox(email);
                orderInfoEntity.setMessages(remark);
                //成人和儿童 和行李
                orderInfoEntity.setAdultTravelSum(peopleCount);
                orderInfoEntity.setChildrenTravelSum(childCount);
                orderInfoEntity.setCouponId(luggage);


                //添加订单
                CloudService cloudService = CloudService.getDefault();
                // The request is sent only when exec() runs, after both callbacks are attached.
                cloudService.getAppUserCar().addYhCarUserorders(orderInfoEntity).onSuccess(new ResponseSuccessCallback<RestfulResult<String>>() {
                    @Override
                    public void call(RestfulResult<String> result) {
                        String data = result.getData();
                        LogUtils.e(data);
                        // The response data is parsed as a JSON object with price and orderId
                        // keys; fastjson's getString returns null for a missing key.
                        JSONObject object = JSONObject.parseObject(data);
                        String price = object.getString("price");
                        String orderId = object.getString("orderId"); //更新 orderId
                        LogUtils.e(price);
                        //订单增加价格
                        orderInfoEntity.setPrice(price);
                        orderInfoEntity.setOrderID(orderId);
                        PlayInfoActivity.startActivity(CommonEditOrderActivity.this);
                        // The StartOrderFragment event is posted after the next screen has been
                        // requested.
                        EventBus.getDefault().post(new StartOrderFragment());
                    }
                }).onFailure(new ResponseFailureCallback() {
                    @Override
                    public void call(Throwable e, final ResponseResult res) {
                        // Toasts are posted through runOnUiThread so the failure path updates the
                        // screen on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With no result object a fixed failure text is shown; otherwise
                                // the server's message is shown.
                                if (res==null) {
                                    ToastUtils.showToast(CommonEditOrderActivity.this, "下单失败");
                                }else {
                                    ToastUtils.showToast(CommonEditOrderActivity.this, res.getMsg());
                                }
                            }
                        });

                    }
                }).exec();
                break;

        }
    }

}
