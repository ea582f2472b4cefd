/*
 * Books on the Macau package screen. A plain ride is sent as types 6 at MOP150. A 4-hour charter
 * is sent as types 1, with start and end times 4 hours apart. The charter test also checks that
 * the contacts screen refuses a blank name or phone and enforces its passenger limit.
 */
package com.torletia.driverclient.ui.activity.edit;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.torletia.driverclient.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.OffsetDateTime;

public class NewMacauPackageEditActivityTest extends BookingTestBase {

    @Test
    public void booksAMacauRide() {
        NewMacauPackageEditActivity edit = openTile(R.id.rv_start_macau_package, NewMacauPackageEditActivity.class);
        // 10 hour steps and 1 quarter step give 10:15, so this hour wheel starts at 00 and the
        // minute wheel moves in 15-minute steps.
        pickTime(edit, R.id.ll_start_time_about, 10, 1, 0);
        assertEquals(STR_DAY + "  10 : 15", text(edit, R.id.tv_select_time_result_about));
        pickAddress(edit, R.id.ll_start_address_about, "码头", "外港客运码头");
        assertEquals("外港客运码头", text(edit, R.id.tv_start_text_about));
        pickAddress(edit, R.id.ll_end_address_about, "大三巴", "大三巴牌坊");

        JSONObject order = sentOrder(book(edit, R.id.tv_next), 150);
        assertEquals("6", order.getString("types"));
        assertEquals("大三巴牌坊", order.getString("endAddress"));
    }

    @Test
    public void booksACharterWithItsEndTime() {
        NewMacauPackageEditActivity edit = openTile(R.id.rv_start_macau_package, NewMacauPackageEditActivity.class);
        click(edit, R.id.ll_macao_chartered);
        // The charter wheel starts at 07:00: 09:30 for 4 hours ends at 13:30.
        assertEquals(edit.getString(R.string.item_select_time_remaining, "13 : 30"),
                text(pickTime(edit, R.id.ll_start_time, 2, 2, 4), R.id.tv_select_remaining));
        assertEquals(STR_DAY + "  09 : 30~13 : 30 , 4小时", text(edit, R.id.tv_select_time_result));
        pickAddress(edit, R.id.ll_start_address, "威尼斯人", "澳门威尼斯人");

        click(edit, R.id.tv_next);
        CommonEditOrderActivity contacts = next(CommonEditOrderActivity.class);
        type(contacts, R.id.et_contact_name, "");
        click(contacts, R.id.tv_start_next);
        assertEquals(contacts.getString(R.string.booking_contact_name_hint), toast());
        type(contacts, R.id.et_contact_name, "陳小文");
        type(contacts, R.id.et_contact_phone, "");
        click(contacts, R.id.tv_start_next);
        assertEquals(contacts.getString(R.string.phone_blank), toast());
        // Five taps on top of the starting adult make the 6 asserted below. At that total the
        // child add is refused with the max adult toast.
        for (int i = 0; i < 5; i++) {
            click(contacts, R.id.iv_people_add);
        }
        // Clearing earlier toasts leaves toast() to report the one from the child tap.
        ShadowToast.reset();
        click(contacts, R.id.iv_child_add);
        assertEquals(contacts.getString(R.string.max_adult), toast());
        assertEquals("6", text(contacts, R.id.tv_people_count));
        assertEquals("0", text(contacts, R.id.tv_child_count));
        type(contacts, R.id.et_contact_phone, PHONE);
        click(contacts, R.id.tv_start_next);

        // The charter is priced at 100 plus 200 for each of its 4 hours, MOP900. It is read from
        // the payment screen that the contacts screen opened.
        JSONObject order = sentOrder(next(PlayInfoActivity.class), 100 + 4 * 200);
        assertEquals("1", order.getString("types"));
        assertEquals(6, order.getIntValue("adultTravelSum"));
        assertEquals(Duration.ofHours(4), Duration.between(OffsetDateTime.parse(order.getString("useStartTime")),
                OffsetDateTime.parse(order.getString("useEndTime"))));
    }
}
