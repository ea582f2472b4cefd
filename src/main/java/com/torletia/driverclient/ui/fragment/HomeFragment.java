/*
 * Shows the home screen layout and, on initialize, requests suspension dates from the cloud
 * service, passing them to the SuspensionDateHelper singleton in a callback that runs on the UI
 * thread. The failure handler does nothing, so the helper keeps whatever it held before. Taps on
 * three entries set the shared Constants.bookingType and then open the matching order editor,
 * while the toolbar button opens notifications. Click wiring comes from the ButterKnife @OnClick
 * annotation on onViewClick.
 */
package com.torletia.driverclient.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.david.core.Constants;
import com.david.core.base.BaseFragment;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.edit.AirplaneEditOrderActivity;
import com.torletia.driverclient.ui.activity.edit.MacaoEditOrderActivity;
import com.torletia.driverclient.ui.activity.edit.NewMacauPackageEditActivity;
import com.torletia.driverclient.ui.activity.user.NotificationActivity;
import com.torletia.driverclient.utils.SuspensionDateHelper;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.uc.SuspensionDateResult;

public class HomeFragment extends BaseFragment {
    @Override
    protected void initialize() {

        // The request is built as a chain, and exec() comes last, after both handlers are
        // attached.
        CloudService
                .getDefault()
                .getAppUserCar()
                .getSuspensionDate()
                .onSuccess(new UIThreadResponseSuccessCallback<SuspensionDateResult>() {
                    @Override
                    public void callOnUiThread(SuspensionDateResult result) {
                        // Hands result.getData() to the singleton helper, so code that later reads
                        // the helper sees these dates.
                        SuspensionDateHelper.getInstance().setSuspensionDates(result.getData());
                    }
                })
                .onFailure(new ResponseFailureCallback() {
                    @Override
                    public void call(Throwable t, ResponseResult result) {

                    }
                })
                .exec();
    }

    /**
     * The four ids here match the four switch cases below; an id added here without a matching
     * case would do nothing on tap.
     */
    @OnClick({R.id.rv_start_macau_package, R.id.rv_start_macao_car, R.id.rv_start_airplane_car, R.id.toolbar_btn_right})
    public void onViewClick(View v) {
        // Dispatches on the clicked view's id; an id that no case lists falls through with no
        // action.
        switch (v.getId()){
            case R.id.toolbar_btn_right:
                NotificationActivity.startActivity(getContext());
                break;
            case R.id.rv_start_macau_package:
                // Constants.bookingType is a shared static set just before each launch: 1 here, 2 and 3
                // below. The toolbar button leaves it unchanged.
                Constants.bookingType = 1;
                NewMacauPackageEditActivity.startActivity(getContext());
                break;
            case R.id.rv_start_macao_car:
                Constants.bookingType = 2;
                MacaoEditOrderActivity.startActivity(getContext());
                break;
            case R.id.rv_start_airplane_car:
                Constants.bookingType = 3;
                AirplaneEditOrderActivity.startActivity(getContext());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all four ids bound in onViewClick, since each is looked up as
        // required when binding.
        return R.layout.fragment_home;
    }



}
