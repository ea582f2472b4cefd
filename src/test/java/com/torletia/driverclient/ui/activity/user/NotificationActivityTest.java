/*
 * Checks the notice list opened from the bell on the home screen. The test waits for the adapter
 * and forces a layout so that rows exist. It checks the two seeded notices, with the refund notice
 * in orange and the system notice in blue. It then rebinds the refund row with an ordinary notice
 * to show that the colour is reset when a row is reused.
 */
package com.torletia.driverclient.ui.activity.user;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.adapter.NotificationAdapter;

import hk.quavovik.cloud.api.result.uc.ViewSysNoticeResult;

import org.junit.Test;

public class NotificationActivityTest extends AppTestBase {

    @Test
    public void bellShowsTheSeededNoticesWithRefundsInOrange() {
        click(login(), R.id.toolbar_btn_right);
        NotificationActivity notices = next(NotificationActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        waitUntil("the notices", () -> list.getAdapter() != null);
        // The list is never laid out by a window here, so it is measured and laid out by hand at
        // 480 by 800; without this, getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // The stub server seeds exactly two notices, and the refund notice comes first.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView refund = list.getChildAt(0).findViewById(R.id.notification_title);
        assertEquals("退款通知", refund.getText().toString());
        assertEquals(notices.getResources().getColor(R.color.orange), refund.getCurrentTextColor());
        TextView system = list.getChildAt(1).findViewById(R.id.notification_title);
        assertEquals("系统维护通知", system.getText().toString());
        assertEquals(notices.getResources().getColor(R.color.bule), system.getCurrentTextColor());

        // The refund row, reused for an ordinary notice, drops the orange.
        ViewSysNoticeResult plain = new ViewSysNoticeResult();
        plain.setTitle("行程提醒");
        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();
        // The notice is swapped in the adapter's data and row 0 is bound again through its
        // existing holder, so the same TextView must lose its orange colour and turn black.
        adapter.getData().set(0, plain);
        adapter.onBindViewHolder((BaseViewHolder) list.getChildViewHolder(list.getChildAt(0)), 0);
        assertEquals(notices.getResources().getColor(R.color.black), refund.getCurrentTextColor());
    }
}
