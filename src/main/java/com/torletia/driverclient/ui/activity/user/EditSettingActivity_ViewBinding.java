/*
 * Connects EditSettingActivity's view fields and click handlers to its inflated layout. The
 * constructor looks up each view by id, stores it in the matching activity field, and attaches
 * listeners that forward clicks from the female, male and country rows to onViewClick and
 * onItemClick. unbind reverses this by clearing every field, detaching the listeners and dropping
 * the target, and it may run only once. The one-argument constructor searches the window's decor
 * view, so it must run after the activity has set its content view.
 */
package com.torletia.driverclient.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.widget.ClearEditText;
import com.torletia.driverclient.ui.widget.MyVerificationCode;
import com.torletia.driverclient.ui.widget.PwdEditView;

public class EditSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private EditSettingActivity target;

    /**
     * Kept so unbind can detach the listeners attached in the constructor.
     */
    private View llFemaleView;
    private View llMaleView;
    private View llSelectCountryView;

    @UiThread
    public EditSettingActivity_ViewBinding(EditSettingActivity target){
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public EditSettingActivity_ViewBinding(final EditSettingActivity target, View source){
        this.target=target;
        // findRequiredViewAsType throws with a message naming the field if the id is missing from
        // the layout or the view has a different type.
        target.ll_edit_sex= Utils.findRequiredViewAsType(source,R.id.ll_edit_sex,"field 'll_edit_sex'", LinearLayout.class);
        target.ll_edit_phone=Utils.findRequiredViewAsType(source,R.id.ll_edit_phone,"field 'll_edit_phone'",LinearLayout.class);
        target.ll_edit_pwd=Utils.findRequiredViewAsType(source,R.id.ll_edit_pwd,"field 'll_edit_pwd'",LinearLayout.class);
        target.ll_change_phone=Utils.findRequiredViewAsType(source,R.id.ll_change_phone,"field 'll_change_phone'",LinearLayout.class);
        target.rv_edit_signature=Utils.findRequiredViewAsType(source,R.id.rv_edit_signature,"field 'rv_edit_signature'", RelativeLayout.class);
        target.et_phone=Utils.findRequiredViewAsType(source,R.id.et_phone,"field 'et_phone'", EditText.class);
        target.et_signature=Utils.findRequiredViewAsType(source,R.id.et_signature,"field 'et_signature'", EditText.class);
        target.iv_select_female=Utils.findRequiredViewAsType(source,R.id.iv_select_female,"field 'iv_select_female'", ImageView.class);
        target.iv_select_male=Utils.findRequiredViewAsType(source,R.id.iv_select_male,"field 'iv_select_male'", ImageView.class);
        target.pet_old_pwd=Utils.findRequiredViewAsType(source,R.id.pet_old_pwd,"field 'pet_old_pwd'", PwdEditView.class);
        target.pet_new_pwd=Utils.findRequiredViewAsType(source,R.id.pet_new_pwd,"field 'pet_new_pwd'",PwdEditView.class);
        target.pet_new_pwd_confirm=Utils.findRequiredViewAsType(source,R.id.pet_new_pwd_confirm,"field 'pet_new_pwd_confirm'",PwdEditView.class);
        target.tv_edit_max_count=Utils.findRequiredViewAsType(source,R.id.tv_edit_max_count,"field 'tv_edit_max_count'", TextView.class);
        target.tv_country_code=Utils.findRequiredViewAsType(source,R.id.tv_country_code,"field 'tv_country_code'", TextView.class);
        target.cet_phone=Utils.findRequiredViewAsType(source,R.id.cet_phone,"field 'cet_phone'", ClearEditText.class);
        target.et_code=Utils.findRequiredViewAsType(source,R.id.et_code,"field 'et_code'", ClearEditText.class);
        target.cd_code=Utils.findRequiredViewAsType(source,R.id.cd_code,"field 'cd_code'", MyVerificationCode.class);

        View view;
        // Click views are looked up with findRequiredView, which also fails at bind time if the
        // row is missing.
        view=Utils.findRequiredView(source,R.id.ll_female,"method 'onViewClick'");
        llFemaleView=view;
        // The debouncing listener suppresses a rapid repeat click, so a double tap reaches
        // onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                // Both sex rows go to the same handler, which tells them apart by view id.
                target.onViewClick(v);
            }
        });

        view=Utils.findRequiredView(source, R.id.ll_male,"method 'onViewClick'");
        llMaleView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view=Utils.findRequiredView(source,R.id.ll_select_country,"method 'onItemClick'");
        llSelectCountryView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind(){
        EditSettingActivity activity=target;
        // A second unbind throws here instead of working on fields that are already cleared.
        if(activity==null) throw new IllegalStateException("Bindings already cleared.");
        target=null;

        activity.ll_edit_sex=null;
        activity.ll_edit_phone=null;
        activity.ll_edit_pwd=null;
        activity.ll_change_phone=null;
        activity.rv_edit_signature=null;
        activity.et_phone=null;
        activity.et_signature=null;
        activity.iv_select_female=null;
        activity.iv_select_male=null;
        activity.pet_old_pwd=null;
        activity.pet_new_pwd=null;
        activity.pet_new_pwd_confirm=null;
        activity.tv_edit_max_count=null;
        activity.tv_country_code=null;
        activity.cet_phone=null;
        activity.et_code=null;
        activity.cd_code=null;

        // Detaching the listeners stops the views from holding the activity through the forwarding
        // listeners.
        llFemaleView.setOnClickListener(null);
        llFemaleView=null;

        llMaleView.setOnClickListener(null);
        llMaleView=null;

        llSelectCountryView.setOnClickListener(null);
        llSelectCountryView=null;
    }
}
