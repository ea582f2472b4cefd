/*
 * Lists system notices for the current user. initView requests them from the cloud API using the
 * uid cached by UserInfoHelper. On success it builds a NotificationAdapter over the returned list
 * and attaches it with a vertical LinearLayoutManager; on failure it only shows a retry message.
 */
package com.torletia.driverclient.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.david.core.base.BaseActivity;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.adapter.NotificationAdapter;
import com.torletia.driverclient.utils.UserInfoHelper;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.uc.ViewSysNoticeResult;

import java.util.List;

public class NotificationActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * No extras are passed; everything this screen needs comes from UserInfoHelper and the API
     * response.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_notification;
    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.booking_home_notice);
    }

    @Override
    protected void initView() {
        // User info must already be loaded, because the uid comes from UserInfoHelper's cached
        // result. The layout manager and adapter are set only when the response arrives, so the
        // list stays empty until then and after a failure, which shows a message.
        CloudService.getDefault().getUcApi().viewSysNotice(UserInfoHelper.getInstance().getUserInfoResult().getUid()).onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<List<ViewSysNoticeResult>>>() {
            @Override
            public void callOnUiThread(RestfulResult<List<ViewSysNoticeResult>> result) {
                // The adapter gets result.getData() as returned; the list is not filtered or
                // sorted here.
                NotificationAdapter adapter = new NotificationAdapter(result.getData());
                // The layout manager is set together with the adapter, so the RecyclerView has
                // none until data arrives.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(NotificationActivity.this));
                mRecyclerView.setAdapter(adapter);
            }
        }).onFailure(new ResponseFailureCallback() {
            @Override
            public void call(Throwable exception, ResponseResult res) {
                // On failure the exception and res are not shown or logged, and the request is not
                // retried; only the fixed retry message appears.
                hideLoadDialog();
                showToast(getString(R.string.request_failed_retry));
            }
        }).exec();
    }
}
