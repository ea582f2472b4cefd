/*
 * Connects NewMacauPackageEditActivity's annotated fields and onViewClick to the inflated layout,
 * in the ButterKnife style. The constructor looks up each id under a root view, casts it into the
 * matching field of target, and gives each clickable view a DebouncingOnClickListener that
 * forwards to onViewClick. It keeps every clickable view in its own field so that unbind can later
 * clear the activity's fields and remove those listeners. unbind may run only once per binding.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class NewMacauPackageEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private NewMacauPackageEditActivity target;

    /**
     * Each field holds one view that received a click listener. The fields exist only so that
     * unbind can reach those views again; some of them are also target fields and some are not.
     */
    private View view2131296978;
    private View view2131296552;
    private View view2131296561;
    private View view2131296563;
    private View view2131296605;
    private View view2131296601;
    private View view2131296604;
    private View view2131297169;
    private View view2131296598;
    private View view2131296553;

    @UiThread
    public NewMacauPackageEditActivity_ViewBinding(NewMacauPackageEditActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMacauPackageEditActivity_ViewBinding(final NewMacauPackageEditActivity target, View source) {
        this.target = target;

        // One local is reused for every view that needs both lookup and a listener, and is then
        // saved to that view's own field.
        View view;
        // The description string names both the field and the method, so a missing id produces an
        // error that says what depended on it.
        view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onViewClick'");
        target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        view2131296978 = view;
        // The anonymous listener captures target, so the activity stays reachable for as long as
        // this listener is attached to the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tv_end_text = Utils.findRequiredViewAsType(source, R.id.tv_end_text, "field 'tv_end_text'", TextView.class);
        target.tv_start_text = Utils.findRequiredViewAsType(source, R.id.tv_start_text, "field 'tv_start_text'", TextView.class);
        target.macau_package_tips = Utils.findRequiredViewAsType(source, R.id.macau_package_tips, "field 'macau_package_tips'", TextView.class);
        target.tv_select_time_result = Utils.findRequiredViewAsType(source, R.id.tv_select_time_result, "field 'tv_select_time_result'", TextView.class);
        target.mTvSelectTimeResultAbout = Utils.findRequiredViewAsType(source, R.id.tv_select_time_result_about, "field 'mTvSelectTimeResultAbout'", TextView.class);
        target.mTvStartTextAbout = Utils.findRequiredViewAsType(source, R.id.tv_start_text_about, "field 'mTvStartTextAbout'", TextView.class);
        target.mTvEndTextAbout = Utils.findRequiredViewAsType(source, R.id.tv_end_text_about, "field 'mTvEndTextAbout'", TextView.class);
        target.mTvMacaoAbout = Utils.findRequiredViewAsType(source, R.id.tv_macao_about, "field 'mTvMacaoAbout'", TextView.class);
        // The underline views are bound as plain View with no cast, since the activity only
        // toggles their visibility.
        target.mVMacaoAbout = Utils.findRequiredView(source, R.id.v_macao_about, "field 'mVMacaoAbout'");
        target.mTvMacaoChartered = Utils.findRequiredViewAsType(source, R.id.tv_macao_chartered, "field 'mTvMacaoChartered'", TextView.class);
        target.mVMacaoChartered = Utils.findRequiredView(source, R.id.v_macao_chartered, "field 'mVMacaoChartered'");
        view = Utils.findRequiredView(source, R.id.ll_macao_about, "field 'mLlMacaoAbout' and method 'onViewClick'");
        target.mLlMacaoAbout = Utils.castView(view, R.id.ll_macao_about, "field 'mLlMacaoAbout'", LinearLayout.class);
        view2131296561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_macao_chartered, "field 'mLlMacaoChartered' and method 'onViewClick'");
        target.mLlMacaoChartered = Utils.castView(view, R.id.ll_macao_chartered, "field 'mLlMacaoChartered'", LinearLayout.class);
        view2131296563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mLlMacaoRootChartered = Utils.findRequiredViewAsType(source, R.id.ll_macao_root_chartered, "field 'mLlMacaoRootChartered'", LinearLayout.class);
        target.mLlMacaoRootAbout = Utils.findRequiredViewAsType(source, R.id.ll_macao_root_about, "field 'mLlMacaoRootAbout'", LinearLayout.class);
        // These rows have no field in the activity. They are found only to attach the click
        // forwarding, and are remembered here for unbind.
        view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClick'");
        view2131296604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClick'");
        view2131297169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_address, "method 'onViewClick'");
        view2131296598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_address, "method 'onViewClick'");
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_time_about, "method 'onViewClick'");
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_address_about, "method 'onViewClick'");
        view2131296601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_address_about, "method 'onViewClick'");
        view2131296553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        NewMacauPackageEditActivity target = this.target;
        // A second unbind fails loudly instead of detaching listeners from views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field clearing below, so even a call that overlaps this one sees the
        // cleared state.
        this.target = null;

        // Dropping the view references lets the activity and its view tree be collected
        // independently of this binding.
        target.rl_root = null;
        target.tv_end_text = null;
        target.tv_start_text = null;
        target.macau_package_tips = null;
        target.tv_select_time_result = null;
        target.mTvSelectTimeResultAbout = null;
        target.mTvStartTextAbout = null;
        target.mTvEndTextAbout = null;
        target.mTvMacaoAbout = null;
        target.mVMacaoAbout = null;
        target.mTvMacaoChartered = null;
        target.mVMacaoChartered = null;
        target.mLlMacaoAbout = null;
        target.mLlMacaoChartered = null;
        target.mLlMacaoRootChartered = null;
        target.mLlMacaoRootAbout = null;

        // Removing each listener breaks the path from the views back to the activity that the
        // captured target creates. Each saved view field is then set to null.
        view2131296978.setOnClickListener(null);
        view2131296978 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296561.setOnClickListener(null);
        view2131296561 = null;
        view2131296563.setOnClickListener(null);
        view2131296563 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131296601.setOnClickListener(null);
        view2131296601 = null;
        view2131296604.setOnClickListener(null);
        view2131296604 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
        view2131296553.setOnClickListener(null);
        view2131296553 = null;
    }
}
