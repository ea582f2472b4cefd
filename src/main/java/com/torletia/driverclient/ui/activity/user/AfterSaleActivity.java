/*
 * Shows the user's after-sale order list. initView sets up a vertical list with an empty adapter,
 * initData loads the orders from the cloud service, and taps open the order detail screen. The
 * loaded RestfulResult is kept in result so the click handlers can look orders up; until a load
 * succeeds, result is null and taps do nothing. The loading dialog opened in initData is closed on
 * both success and failure.
 */
package com.torletia.driverclient.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.david.core.base.BaseActivity;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.edit.OrderInfoActivity;
import com.torletia.driverclient.ui.adapter.DriverOrderAdapter;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.order.OrderListResult;
import hk.quavovik.cloud.api.result.order.OrderResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后服务
 */
public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_null_layout)
    LinearLayout ll_null_layout;

    private DriverOrderAdapter mAdapter;
    /**
     * Set only on a successful load and read by both click listeners.
     */
    private RestfulResult<OrderListResult> result;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AfterSaleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.after_sale);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new DriverOrderAdapter(new ArrayList<>());
        mAdapter.setType(10);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after the adapter is attached, so the success callback can call setNewData on it.
        initData();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the order list held in result, which is the same list given to
                // setNewData, so the row and the order match.
                if(result!=null&&result.getData().getYhCarUserordersList().size()>0){

                    List<OrderResult> resultList=result.getData().getYhCarUserordersList();
                    // Both click paths pass true to the detail screen.
                    OrderInfoActivity.startActivity(AfterSaleActivity.this,resultList.get(position).getOrderId(),true);
                }

            }
        });

        mAdapter.setOnClickConfirmListener(new DriverOrderAdapter.OnClickConfirmListener() {
            @Override
            public void onClickConfirmListener(OrderResult orderResult, int position) {

                // Opens the order the adapter hands in rather than looking it up by position; the
                // result check only guards against a list that is not loaded or empty.
                if(result!=null&&result.getData().getYhCarUserordersList().size()>0){

                    OrderInfoActivity.startActivity(AfterSaleActivity.this,orderResult.getOrderId(),true);
                }
            }
        });
    }

    private void initData() {
        showLoadDialog(R.string.loading);
        // The reply is delivered on the UI thread, so the callback can touch views directly.
        CloudService.getDefault().getAppUserCar().refundList( true, "20", "1")
                .onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<OrderListResult>>() {
                    @Override
                    public void callOnUiThread(RestfulResult<OrderListResult> result) {
                        AfterSaleActivity.this.result=result;
                        // An empty list shows the placeholder layout and a non-empty one hides it;
                        // the adapter receives the list either way.
                        if(result.getData().getYhCarUserordersList().size()==0){
                            ll_null_layout.setVisibility(View.VISIBLE);
                        }else{
                            ll_null_layout.setVisibility(View.GONE);
                        }
                        mAdapter.setNewData(result.getData().getYhCarUserordersList());
                        hideLoadDialog();
                    }
                }).onFailure(new ResponseFailureCallback() {
            @Override
            public void call(Throwable ex, ResponseResult errResp) {
                // On failure the adapter keeps its current data and the placeholder visibility is
                // left unchanged; a message says the list did not load.
                hideLoadDialog();
                showToast(getString(R.string.request_failed_retry));
            }
        }).exec();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_after_sale;
    }
}
