/*
 * Connects the views of an AirplaneEditOrderActivity layout to that activity's fields and sends
 * taps on twelve of them to the activity's single onViewClick handler. The two-argument
 * constructor looks up every view under a given root and casts it where the activity field needs a
 * type. It also keeps its own reference to each clickable view so the listeners can be removed
 * later. The one-argument constructor uses the activity window's decor view as that root. unbind
 * may run once: it clears the activity's fields and detaches every listener, and a second call
 * throws.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

/**
 * Holds the activity only between construction and unbind; a null target is how unbind detects
 * that bindings were already cleared.
 */
public class AirplaneEditOrderActivity_ViewBinding implements Unbinder {
    private AirplaneEditOrderActivity target;

    /**
     * One field per clickable view, kept so unbind can detach its listener. For
     * ll_add_black_airplane and ll_plane_airport these fields are the only references, because the
     * activity has no field for them.
     */
    private View view2131297179;
    private View view2131297175;
    private View view2131297177;
    private View view2131297178;
    private View view2131296562;
    private View view2131296557;
    private View view2131296591;
    private View view2131297204;
    private View view2131297205;
    private View view2131297169;
    private View view2131296532;
    private View view2131296581;

    @UiThread
    public AirplaneEditOrderActivity_ViewBinding(AirplaneEditOrderActivity target) {
        // The decor view is only complete once the activity has set its content view, so this
        // constructor must run after that. Otherwise every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirplaneEditOrderActivity_ViewBinding(final AirplaneEditOrderActivity target, View source) {
        // The target is stored before any lookup, so it is already set if a later required view is
        // missing and the constructor throws.
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and casts it in one step, throwing with the quoted
        // field description if the view is missing or has the wrong type.
        target.ll_add_black_airplane_edit = Utils.findRequiredViewAsType(source, R.id.ll_add_black_airplane_edit, "field 'll_add_black_airplane_edit'", LinearLayout.class);
        // A view that is both a field and a click source is looked up once as a plain View and
        // then cast. The activity field and the listener therefore refer to the same instance.
        view = Utils.findRequiredView(source, R.id.tv_plane_time, "field 'tv_plane_time' and method 'onViewClick'");
        target.tv_plane_time = Utils.castView(view, R.id.tv_plane_time, "field 'tv_plane_time'", TextView.class);
        view2131297179 = view;
        // Butterknife's debouncing listener keeps a quick double tap from calling onViewClick
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same handler with the tapped view, so onViewClick has
                // to tell the sources apart by view id.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plane_end_address, "field 'tv_plane_end_address' and method 'onViewClick'");
        target.tv_plane_end_address = Utils.castView(view, R.id.tv_plane_end_address, "field 'tv_plane_end_address'", TextView.class);
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plane_start_address, "field 'tv_plane_start_address' and method 'onViewClick'");
        target.tv_plane_start_address = Utils.castView(view, R.id.tv_plane_start_address, "field 'tv_plane_start_address'", TextView.class);
        view2131297177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plane_start_time, "field 'tv_plane_start_time' and method 'onViewClick'");
        target.tv_plane_start_time = Utils.castView(view, R.id.tv_plane_start_time, "field 'tv_plane_start_time'", TextView.class);
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These two addresses are display-only: they are bound to fields but get no listener.
        target.tv_send_plane_end_address = Utils.findRequiredViewAsType(source, R.id.tv_send_plane_end_address, "field 'tv_send_plane_end_address'", TextView.class);
        target.tv_plane_plane_end_address = Utils.findRequiredViewAsType(source, R.id.tv_plane_plane_end_address, "field 'tv_plane_plane_end_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_macao_btn, "field 'll_macao_btn' and method 'onViewClick'");
        target.ll_macao_btn = Utils.castView(view, R.id.ll_macao_btn, "field 'll_macao_btn'", LinearLayout.class);
        view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tv_macao = Utils.findRequiredViewAsType(source, R.id.tv_macao, "field 'tv_macao'", TextView.class);
        // v_macao is kept as a plain View with no cast, so any view type in the layout satisfies
        // it.
        target.v_macao = Utils.findRequiredView(source, R.id.v_macao, "field 'v_macao'");
        view = Utils.findRequiredView(source, R.id.ll_hk_macao_btn, "field 'll_hk_macao_btn' and method 'onViewClick'");
        target.ll_hk_macao_btn = Utils.castView(view, R.id.ll_hk_macao_btn, "field 'll_hk_macao_btn'", LinearLayout.class);
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tv_hk_macao = Utils.findRequiredViewAsType(source, R.id.tv_hk_macao, "field 'tv_hk_macao'", TextView.class);
        target.v_hk_macao = Utils.findRequiredView(source, R.id.v_hk_macao, "field 'v_hk_macao'");
        target.ll_plane_root = Utils.findRequiredViewAsType(source, R.id.ll_plane_root, "field 'll_plane_root'", LinearLayout.class);
        target.ll_send_root = Utils.findRequiredViewAsType(source, R.id.ll_send_root, "field 'll_send_root'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_send_airport, "field 'll_send_airport' and method 'onViewClick'");
        target.ll_send_airport = Utils.castView(view, R.id.ll_send_airport, "field 'll_send_airport'", LinearLayout.class);
        view2131296591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_plane_start_address, "field 'tv_send_plane_start_address' and method 'onViewClick'");
        target.tv_send_plane_start_address = Utils.castView(view, R.id.tv_send_plane_start_address, "field 'tv_send_plane_start_address'", TextView.class);
        view2131297204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_plane_start_time, "field 'tv_send_plane_start_time' and method 'onViewClick'");
        target.tv_send_plane_start_time = Utils.castView(view, R.id.tv_send_plane_start_time, "field 'tv_send_plane_start_time'", TextView.class);
        view2131297205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The flight number input is only read by the activity; it has no click binding.
        target.et_plane_number = Utils.findRequiredViewAsType(source, R.id.et_plane_number, "field 'et_plane_number'", EditText.class);
        // The field name mTvNext differs from the id tv_next, and the error message quotes the
        // field name.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClick'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        view2131297169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Bound for clicks only. Without a stored reference here, unbind could not reach this view
        // again to remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_add_black_airplane, "method 'onViewClick'");
        view2131296532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_plane_airport, "method 'onViewClick'");
        view2131296581 = view;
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
        // Copied to a local before clearing the field so the rest of the method can still reset
        // the activity's fields.
        AirplaneEditOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the exception above rather than
        // working on a half-cleared activity.
        this.target = null;

        // Resetting the fields stops the activity from holding views of a layout that is being
        // torn down.
        target.ll_add_black_airplane_edit = null;
        target.tv_plane_time = null;
        target.tv_plane_end_address = null;
        target.tv_plane_start_address = null;
        target.tv_plane_start_time = null;
        target.tv_send_plane_end_address = null;
        target.tv_plane_plane_end_address = null;
        target.ll_macao_btn = null;
        target.tv_macao = null;
        target.v_macao = null;
        target.ll_hk_macao_btn = null;
        target.tv_hk_macao = null;
        target.v_hk_macao = null;
        target.ll_plane_root = null;
        target.ll_send_root = null;
        target.ll_send_airport = null;
        target.tv_send_plane_start_address = null;
        target.tv_send_plane_start_time = null;
        target.et_plane_number = null;
        target.mTvNext = null;

        // Each anonymous listener captures the activity. Removing them, and dropping the stored
        // views, stops the view tree from keeping the activity reachable.
        view2131297179.setOnClickListener(null);
        view2131297179 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131297177.setOnClickListener(null);
        view2131297177 = null;
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131296562.setOnClickListener(null);
        view2131296562 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296591.setOnClickListener(null);
        view2131296591 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
        view2131297205.setOnClickListener(null);
        view2131297205 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
        view2131296532.setOnClickListener(null);
        view2131296532 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
    }
}
