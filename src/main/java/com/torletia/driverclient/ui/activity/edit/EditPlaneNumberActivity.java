/*
 * Screen that shows the activity_edit_plane_number layout under a toolbar with only a back action;
 * initView does no setup, so the screen only displays that layout.
 */
package com.torletia.driverclient.ui.activity.edit;

import com.david.core.base.BaseActivity;
import com.torletia.driverclient.R;

public class EditPlaneNumberActivity extends BaseActivity {

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_plane_number;
    }

    @Override
    protected void initView() {

    }
}
