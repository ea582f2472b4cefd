package com.torletia.driverclient.ui.activity.user;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;

import org.junit.Test;

public class NotificationActivityTest extends AppTestBase {

    @Test
    public void bellShowsTheSeededNoticesWithRefundsInOrange() {
        click(login(), R.id.toolbar_btn_right);
        NotificationActivity notices = next(NotificationActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        waitUntil("the notices", () -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getAdapter().getItemCount());
        TextView refund = list.getChildAt(0).findViewById(R.id.notification_title);
        assertEquals("退款通知", refund.getText().toString());
        assertEquals(notices.getResources().getColor(R.color.orange), refund.getCurrentTextColor());
        TextView system = list.getChildAt(1).findViewById(R.id.notification_title);
        assertEquals("系统维护通知", system.getText().toString());
        assertEquals(notices.getResources().getColor(R.color.bule), system.getCurrentTextColor());
    }
}
