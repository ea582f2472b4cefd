/*
 * Collects a star rating and a message for one order and submits them. startActivity stores the
 * order id as an extra. The commit button's listener reads that id, the rating and the text when
 * tapped, then sends them with the saved user id through the cloud API. A single
 * UIThreadCloudResponseCallback object handles both success and failure.
 */
package com.torletia.driverclient.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.david.core.base.BaseActivity;
import com.david.core.utils.SPHelper;
import com.david.core.utils.ToastUtils;
import com.torletia.driverclient.R;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadCloudResponseCallback;
import hk.quavovik.cloud.api.result.ResponseResult;

/**
 * 订单的评价
 *
 */
public class OrderRateActivity extends BaseActivity {
    @BindView(R.id.room_ratingbar)
    RatingBar room_ratingbar;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.et_rate_message)
    EditText et_rate_message;


    @Override
    protected int getContentView() {
        return R.layout.activity_order_rate;
    }

    @Override
    protected void toolbarSetting() {

    }

    /**
     * The key is shared by startActivity and the commit listener; both must use it for the order
     * id to arrive.
     */
    private static final String ORDER_RATE_ACTIVITY_ORDER_ID = "ORDER_RATE_ACTIVITY_ORDER_ID";

    public static void startActivity(Context context,String orderId) {
        Intent intent = new Intent(context, OrderRateActivity.class);
        intent.putExtra(ORDER_RATE_ACTIVITY_ORDER_ID,orderId);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        // The toolbar is set up here, because toolbarSetting is left empty.
        initOnlyBackToolbar();
        setTitle(R.string.updata_evaluate);

        //提交按钮
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read on each tap; if the extra was never set, null is passed on to
                // userComment.
                String orderId = getIntent().getStringExtra(ORDER_RATE_ACTIVITY_ORDER_ID);
                String message = et_rate_message.getText().toString();
                // The cast drops any fraction, so a rating of 3.5 stars is sent as 3.
                int numStars = (int) room_ratingbar.getRating();
                // The message is sent as typed, even if empty. Only a successful response closes
                // the screen; an error leaves it open and toasts its message.
                UIThreadCloudResponseCallback callback = new UIThreadCloudResponseCallback() {
                    @Override
                    public void successOnUIThread(ResponseResult result) {
                        ToastUtils.showToast(OrderRateActivity.this, "评价成功");
                        finish();
                    }

                    @Override
                    public void errorOnUIThread(int code, String message) {
                        ToastUtils.showToast(OrderRateActivity.this, message);
                    }
                };
                // The stars travel as a decimal string, for example 4 becomes "4". The same
                // callback is registered for both success and failure.
                CloudService.getDefault().getAppUserCar().userComment(orderId, SPHelper.getUserId(),numStars+"",message).onSuccess(callback).onFailure(callback).exec();
            }
        });
    }
}
