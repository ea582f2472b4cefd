/*
 * Hosts three tab fragments in fl_content. Taps on the tab views switch them, and so do EventBus
 * events: StartOrderFragment opens orders and StartHomeFragment opens home. Setup registers for
 * events, shows tab 0, and loads the user profile and version info into App and VersionHelper.
 * onDestroy unregisters from EventBus. Together, fragments and currentTab record which fragments
 * exist and which one is showing.
 */
package com.torletia.driverclient.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.david.core.base.BaseActivity;
import com.david.core.utils.SPHelper;
import com.torletia.driverclient.App;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.event.StartHomeFragment;
import com.torletia.driverclient.ui.event.StartOrderFragment;
import com.torletia.driverclient.ui.fragment.HomeFragment;
import com.torletia.driverclient.ui.fragment.MeFragment;
import com.torletia.driverclient.ui.fragment.OrderFragment;
import com.torletia.driverclient.utils.VersionHelper;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.uc.UserInfo;
import hk.quavovik.cloud.api.result.uc.VersionResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the home, orders and me tabs. Each tab's fragment is made once and then only
 * shown or hidden, so its view is never made again.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Index order: 0 home, 1 orders, 2 me. showTab creates fragments by the same index.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_order, R.id.tab_me};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void toolbarSetting() {
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Copied to a final local so each anonymous listener keeps its own index.
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        showTab(0);
        // The profile is loaded once here for the screens that read it before the me tab opens.
        CloudService.getDefault().getUcApi().getYhUserById(SPHelper.getUserId())
                .onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<UserInfo>>() {
                    @Override
                    public void callOnUiThread(RestfulResult<UserInfo> result) {
                        // The profile arrives after tab 0 is already showing. Only success is
                        // handled, so a failed request leaves the earlier value in place.
                        App.setUserInfo(result.getData());
                    }
                })
                .exec();
        CloudService.getDefault().getAppUserCar().getVersion()
                .onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<VersionResult>>() {
                    @Override
                    public void callOnUiThread(RestfulResult<VersionResult> result) {
                        // Only a success stores the version info. A failure leaves VersionHelper
                        // as it was.
                        VersionHelper.getInstance().setVersionResult(result.getData());
                    }
                })
                .exec();
    }

    public void showTab(int tab) {
        // Tapping the tab already shown does nothing.
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[tab] == null) {
            // tab must be 0 to 2, or the array access fails. Index 0 makes HomeFragment, 1 makes
            // OrderFragment, and 2 makes MeFragment.
            fragments[tab] = tab == 0 ? new HomeFragment() : tab == 1 ? new OrderFragment() : new MeFragment();
            transaction.add(R.id.fl_content, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        // Committing now keeps fragments[] and the screen in step before the method returns. The
        // state-loss variant lets an event switch tabs even after the activity's state has been
        // saved.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The selected state drives how each tab looks, and exactly one tab is selected.
            findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
        // Updated only after the transaction, so the hide at the start always targets the fragment
        // that is showing.
        currentTab = tab;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartOrderFragment event) {
        // ThreadMode.MAIN runs this on the main thread, wherever the event was posted, as fragment
        // transactions require.
        showTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartHomeFragment event) {
        showTab(0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches an activity being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
