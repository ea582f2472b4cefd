/*
 * Shows the share-with-friends layout: startActivity launches it from any Context, the layout
 * comes from getContentView, and initView and toolbarSetting do nothing.
 */
package com.torletia.driverclient.ui.activity.user;

import android.content.Context;
import android.content.Intent;

import com.david.core.base.BaseActivity;
import com.torletia.driverclient.R;

public class ShareFriendActivity extends BaseActivity {

    public static void startActivity(Context mContext) {
        Intent i = new Intent(mContext,ShareFriendActivity.class);
        mContext.startActivity(i);
    }

    @Override
    protected void toolbarSetting(){}

    @Override
    protected void initView() {

    }
    @Override
    protected int getContentView() {
        return R.layout.activity_share_friend;
    }


}
