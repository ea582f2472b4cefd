/*
 * Lists the driver's orders under three tabs and opens follow-up screens from the rows. initialize
 * registers for EventBus, builds two parallel lists of tab labels and underlines, and sets up the
 * adapter with its listeners. It then highlights the first tab and loads status 0. Tapping a tab
 * or receiving a StartOrderFragment event highlights a tab through selectStyle and reloads through
 * initData. initData asks the order API for one status, caches the reply in result and hands the
 * list to the adapter. Row and button clicks open payment, details, rating or receipt screens, or
 * dial a fixed number.
 */
package com.torletia.driverclient.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.david.core.base.BaseFragment;
import com.david.core.utils.LogUtils;
import com.david.core.utils.ResUtils;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.PDFDatabaseActivity;
import com.torletia.driverclient.ui.activity.edit.OrderInfoActivity;
import com.torletia.driverclient.ui.activity.edit.PlayInfoActivity;
import com.torletia.driverclient.ui.activity.user.OrderRateActivity;
import com.torletia.driverclient.ui.adapter.DriverOrderAdapter;
import com.torletia.driverclient.ui.event.StartOrderFragment;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.order.OrderListResult;
import hk.quavovik.cloud.api.result.order.OrderResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.rv_order)
    RecyclerView rv_order;

    @BindView(R.id.tv_complete_order)
    TextView tv_complete_order;

    @BindView(R.id.tv_cancel_order)
    TextView tv_cancel_order;

    @BindView(R.id.tv_play_order)
    TextView tv_play_order;

    @BindView(R.id.line_complete_order)
    View line_complete_order;

    @BindView(R.id.line_cancel_order)
    View line_cancel_order;

    @BindView(R.id.line_play_order)
    View line_play_order;
    /**
     * Shown instead of the list whenever the last load returned no orders.
     */
    @BindView(R.id.ll_null_layout)
    LinearLayout ll_null_layout;
    /**
     * Created once in initialize. Each load replaces its data rather than the adapter.
     */
    private DriverOrderAdapter mAdapter;
    /**
     * Last successful reply, null until the first load succeeds. Row clicks read orders from it by
     * position, so it must hold the same list the adapter shows.
     */
    private RestfulResult<OrderListResult> result;

    //0:行程中    1:已完成     2:已取消
    private int type;

    /**
     * Parallel lists: index i in both is one tab (0 tv_play_order, 1 tv_complete_order, 2
     * tv_cancel_order). selectStyle reads both with the same index, so a label and its underline
     * must be added at the same position.
     */
    private List<TextView> textViews = new ArrayList<>();
    private List<View> lineView = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread. The event's content is not read: it re-selects and reloads the tab
     * currently held in type, so each event refreshes the visible tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartOrderFragment startOrderFragment) {
        changeView(type);
    }

    /**
     * Pairs with the register call in initialize. Without it the bus would keep delivering events
     * to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initialize() {
        // initialize reads the bound views, so it needs the bindings already in place. The two
        // lists below are filled only here.
        EventBus.getDefault().register(this);
        textViews.add(tv_play_order);
        textViews.add(tv_complete_order);
        textViews.add(tv_cancel_order);


        lineView.add(line_play_order);
        lineView.add(line_complete_order);
        lineView.add(line_cancel_order);

        // Vertical and not reversed. The adapter starts with an empty list until initData delivers
        // data.
        rv_order.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DriverOrderAdapter(new ArrayList<>());
        rv_order.setAdapter(mAdapter);

        // One dial intent is shared by every dialing case below. ACTION_DIAL opens the dialer with
        // the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+85300000000"));
        mAdapter.setOnClickConfirmListener(new DriverOrderAdapter.OnClickConfirmListener() {
            @Override
            public void onClickConfirmListener(OrderResult orderResult, int status) {
                // Status comes from the adapter. 0 opens payment, 10 opens the details, while 1, 2,
                // 4 and 5 dial the number above. Any other value does nothing.
                switch (status) {
                    case 0:
                        LogUtils.e(getString(R.string.goto_pay));
                        PlayInfoActivity.startActivity(getContext(), orderResult);
                        break;
                    case 1:
                        LogUtils.e(getString(R.string.contact_customer_service));
                        getActivity().startActivity(intent);
                        break;
                    case 2:
                        LogUtils.e(getString(R.string.contact_customer_service));
                        getActivity().startActivity(intent);
                        break;

                    case 4:
                        LogUtils.e(getString(R.string.contact_customer_service));
                        getActivity().startActivity(intent);
                        break;
                    case 5:
                        LogUtils.e(getString(R.string.reservation_again));
                        getActivity().startActivity(intent);
                        break;
                    case 10:
                        OrderInfoActivity.startActivity(getContext(), orderResult.getOrderId(), false);
                        break;
                }
            }
        });
        // The status argument is not used. Every evaluation click opens the rating screen for that
        // order's id.
        mAdapter.setOnClickEvaluationListener(new DriverOrderAdapter.OnClickEvaluationListener() {
            @Override
            public void onClickEvaluationListener(OrderResult orderResult, int status) {
                OrderRateActivity.startActivity(getContext(), orderResult.getOrderId());
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Ignores clicks made before the first load or when the list is empty. Otherwise
                // the row at position is read from the cached result.
                if (result != null && result.getData().getYhCarUserordersList().size() > 0) {
                    LogUtils.e("click" + position);
                    List<OrderResult> yhCarUserordersList = result.getData().getYhCarUserordersList();
                    // position indexes the cached reply, not the adapter. The two match because
                    // initData stores result and passes the same list to setNewData.
                    OrderResult item = yhCarUserordersList.get(position);
                    // Compared as a string, so a null status is simply not "0" and that row opens
                    // the details screen.
                    if ("0".equals(item.getOrderstatus())) {
                        PlayInfoActivity.startActivity(getContext(), item);
                    } else {
                        OrderInfoActivity.startActivity(getContext(), yhCarUserordersList.get(position).getOrderId(), false);
                    }
                }
            }
        });

        mAdapter.setOnClickReceiptListener(new DriverOrderAdapter.OnClickReceiptListener() {
            @Override
            public void onClickReceiptListener(OrderResult orderResult, int status) {
                // The order id travels under the extra key orderID, and the receiving activity has
                // to read it by that exact key.
                Intent intent = new Intent(getContext(), PDFDatabaseActivity.class);
                intent.putExtra("orderID", orderResult.getOrderId());
                startActivity(intent);
            }
        });
        // Both calls must follow the setup above, because selectStyle reads textViews and
        // initData's callback writes to mAdapter.
        selectStyle(0);
        initData(0);
    }


    /**
     * orderStatus is sent as text together with the fixed arguments "20" and "1". Success and
     * failure both close the loading dialog opened here. A failure keeps the previous list and
     * result.
     */
    private void initData(int orderStatus) {
        showLoadDialog(R.string.loading);
        CloudService.getDefault().getAppUserCar().
                yhCarUserordersViewList(orderStatus + "", "20", "1")
                .onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<OrderListResult>>() {
                    @Override
                    public void callOnUiThread(RestfulResult<OrderListResult> restfulResult) {
                        // Cached before the views change, so row clicks see the same list the
                        // adapter is about to show.
                        result = restfulResult;
                        if (restfulResult.getData().getYhCarUserordersList().size() == 0) {
                            ll_null_layout.setVisibility(View.VISIBLE);
                        } else {
                            ll_null_layout.setVisibility(View.GONE);
                        }
                        // Set before setNewData, so the adapter already holds the new status when
                        // it redraws the rows.
                        mAdapter.setType(orderStatus);
                        mAdapter.setNewData(restfulResult.getData().getYhCarUserordersList());
                        hideLoadDialog();
                    }
                }).onFailure(new ResponseFailureCallback() {
            @Override
            public void call(Throwable err, ResponseResult responseResult) {
                hideLoadDialog();
            }
        }).exec();
    }

    /**
     * Colours the chosen label orange and shows its underline, and turns the others black with
     * hidden underlines. For example, selectStyle(2) leaves tv_cancel_order orange and
     * line_cancel_order visible. A value outside 0 to 2 still sets type but leaves every tab
     * plain.
     */
    private void selectStyle(int position) {
        type = position;
        normalStyle();
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            View view = lineView.get(i);
            if (position == i) {
                textView.setTextColor(ResUtils.getColor(R.color.orange));
                view.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(ResUtils.getColor(R.color.black));
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Resets every tab to black with its underline hidden. INVISIBLE keeps each underline's space,
     * so the tab row doesn't shift.
     */
    private void normalStyle() {
        for (TextView textView : textViews) {
            textView.setTextColor(ResUtils.getColor(R.color.black));
        }
        for (View view : lineView) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tabs map to statuses as play 10, complete 4, cancel 5. For example, tapping
     * ll_complete_order highlights index 1 and requests status 4.
     */
    @OnClick({R.id.ll_play_order, R.id.ll_complete_order, R.id.ll_cancel_order})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_play_order:
                selectStyle(0);
                initData(10);
                break;
            case R.id.ll_complete_order:
                selectStyle(1);
                initData(4);
                break;
            case R.id.ll_cancel_order:
                selectStyle(2);
                initData(5);
                break;
        }
    }

    /**
     * Uses the same tab-to-status mapping as onViewClick, keyed by tab index. Any other position
     * does nothing.
     */
    public void changeView(int position) {
        switch (position) {
            case 0:
                selectStyle(0);
                initData(10);
                break;
            case 1:
                selectStyle(1);
                initData(4);
                break;
            case 2:
                selectStyle(2);
                initData(5);
                break;
        }
    }
}
