/*
 * Shows the signed-in user's profile page and routes its taps. Each onResume fetches the user
 * record for SPHelper.getUserId(), stores it through App.setUserInfo and fills the ID, nickname
 * and avatar views. A failed fetch leaves the views as they were. A tap opens a user activity,
 * hands a share message to an SMS app, or posts a StartOrderFragment event on the default
 * EventBus. That event carries an order tab index from 0 to 4, and subscribers such as
 * OrderFragment act on it.
 */
package com.torletia.driverclient.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.david.core.base.BaseFragment;
import com.david.core.utils.SPHelper;
import com.torletia.driverclient.App;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.user.AfterSaleActivity;
import com.torletia.driverclient.ui.activity.user.CommonSettingActivity;
import com.torletia.driverclient.ui.activity.user.FeedbackActivity;
import com.torletia.driverclient.ui.activity.user.UserInfoEditActivity;
import com.torletia.driverclient.ui.event.StartOrderFragment;
import com.torletia.driverclient.utils.VersionHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseFailureCallback;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.uc.UserInfo;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class MeFragment extends BaseFragment {
    /**
     * Bound by MeFragment_ViewBinding, and also a click target that opens the profile editor
     * through onViewClick.
     */
    @BindView(R.id.civ_user_icon)
    CircleImageView civ_user_icon;

    @BindView(R.id.tv_user_id)
    TextView tv_user_id;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initialize() {

    }


    /**
     * Reloads the profile on every resume, so the page shows the latest server record whenever it
     * comes back on screen. The request is started before super.onResume() runs.
     */
    @Override
    public void onResume() {
        initViewData();
        super.onResume();
    }

    /**
     * The callbacks run later on the UI thread, so this method returns before any view changes.
     */
    private void initViewData() {
        CloudService.getDefault().getUcApi().getYhUserById(SPHelper.getUserId())
                .onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<UserInfo>>() {
                    @Override
                    public void callOnUiThread(RestfulResult<UserInfo> userInfoRestfulResult) {
                        UserInfo data = userInfoRestfulResult.getData();
                        // Stored before the context check, so the app-wide user info is updated
                        // even when the fragment can no longer show it.
                        App.setUserInfo(data);
                        // The reply may come after the fragment has been detached from the screen.
                        if (getContext() == null) {
                            return;
                        }
                        String uheadportrait = data.getUheadportrait();
                        String uloginid = data.getUloginid();
                        String unickname = data.getUnickname();
                        // For example, a login ID of 12345 is shown as ID12345, with no separator.
                        tv_user_id.setText("ID" + uloginid);
                        tv_nickname.setText(unickname);
                        // A null or empty avatar path skips the load and leaves whatever the image
                        // view already shows. Otherwise CloudService.getOSSResourcePath turns the
                        // path into a full resource URL before Glide loads it.
                        if (!StringUtils.isEmpty(uheadportrait)) {
                            Glide.with(getContext()).load(CloudService.getOSSResourcePath(uheadportrait))
                                    .into(civ_user_icon);
                        }
                    }
                })
                .onFailure(new UIThreadResponseFailureCallback() {
                    // Failures are ignored. No message is shown, nothing is retried, and the
                    // previous values stay on screen.
                    @Override
                    public void callOnUiThread(Throwable e, ResponseResult responseResult) {

                    }
                })
                .exec();

    }

    /**
     * Covers ten views. Each id listed here must also be wired in MeFragment_ViewBinding's
     * constructor, or the tap never reaches this method.
     */
    @OnClick({R.id.civ_user_icon, R.id.ll_after_sale, R.id.ll_change_pwd,
            R.id.ll_general_setting, R.id.ll_order_play, R.id.ll_order_waiting,
            R.id.ll_order_going, R.id.ll_order_complete, R.id.ll_order_cancel,
            R.id.ll_problems})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.civ_user_icon://头像
                UserInfoEditActivity.startActivity(getContext());
                break;
            case R.id.ll_problems://遇到的问题
                FeedbackActivity.startActivity(getContext());
                break;
            case R.id.ll_general_setting://通用设置
                CommonSettingActivity.startActivity(getContext());
                break;
            // Shares through SMS. When VersionHelper has no version result yet, the share string
            // is filled with fixed text. Otherwise it is filled with the download URL from that
            // result.
            case R.id.ll_change_pwd://分享有禮
                if (VersionHelper.getInstance().getVersionResult() == null) {
                    doSendSMSTo(getString(R.string.mine_share_content, "試試看“示例出行”，我用它的約車、包車、接送機服務，輕松下單，快捷出行。您可在應用商店搜索“示例出行”"));
                } else {
                    doSendSMSTo(getString(R.string.mine_share_content, VersionHelper.getInstance().getVersionResult().getDownloadUrl()));
                }
                break;
            case R.id.ll_after_sale://售后
                AfterSaleActivity.startActivity(getContext());
                break;
            // The five order rows post tab indices 0 to 4 in display order. The subscriber decides
            // what each index means.
            case R.id.ll_order_play://全部
                EventBus.getDefault().post(new StartOrderFragment(0));
                break;
            case R.id.ll_order_waiting://待付款
                EventBus.getDefault().post(new StartOrderFragment(1));
                break;
            case R.id.ll_order_going://行程中
                EventBus.getDefault().post(new StartOrderFragment(2));
                break;
            case R.id.ll_order_complete://已完成
                EventBus.getDefault().post(new StartOrderFragment(3));
                break;
            case R.id.ll_order_cancel://已取消
                EventBus.getDefault().post(new StartOrderFragment(4));
                break;

        }
    }

    /**
     * Opens an SMS compose screen with no recipient and msg as the body, passed in the sms_body
     * extra. startActivity throws ActivityNotFoundException if no app handles smsto.
     */
    public void doSendSMSTo(String msg) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", msg);
        startActivity(intent);
    }
}
