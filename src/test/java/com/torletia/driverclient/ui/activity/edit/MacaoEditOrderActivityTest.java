/*
 * Books on both tabs of the Macao screen. The first ride's start and end are swapped before
 * booking, and it is sent as types 2 at MOP450. The second is sent as types 6 at MOP150.
 */
package com.torletia.driverclient.ui.activity.edit;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.torletia.driverclient.R;

import org.junit.Test;

public class MacaoEditOrderActivityTest extends BookingTestBase {

    @Test
    public void booksOnBothTabsWithTheSwap() {
        MacaoEditOrderActivity edit = openTile(R.id.rv_start_macao_car, MacaoEditOrderActivity.class);
        pickTime(edit, R.id.ll_hk_start_time, 14, 0, 0);
        assertEquals(STR_DAY + "  14 : 00", text(edit, R.id.tv_hk_start_time));
        pickAddress(edit, R.id.ll_hk_start_address, "口岸", "港珠澳大桥澳门口岸");
        pickAddress(edit, R.id.ll_hk_end_address, "新葡京", "新葡京酒店");
        // After the swap the second address row shows the former start, and the order goes out
        // with the addresses and their coordinates reversed.
        click(edit, R.id.iv_change);
        assertEquals("港珠澳大桥澳门口岸", text(edit, R.id.tv_start_address_2));

        JSONObject order = sentOrder(book(edit, R.id.tv_next), 450);
        assertEquals("2", order.getString("types"));
        assertEquals("新葡京酒店", order.getString("startAddress"));
        assertEquals("港珠澳大桥澳门口岸", order.getString("endAddress"));
        assertEquals("113.5431,22.1903", order.getString("startlnglat"));
        // Next again, back from the payment screen: the screen still shows the swap, and so does the order.
        order = sentOrder(book(edit, R.id.tv_next), 450);
        assertEquals("新葡京酒店", order.getString("startAddress"));
        assertEquals("113.5806,22.209", order.getString("endlnglat"));

        click(edit, R.id.ll_macao_btn);
        pickTime(edit, R.id.ll_start_time, 8, 3, 0);
        assertEquals(STR_DAY + "  08 : 45", text(edit, R.id.tv_select_time_result));
        pickAddress(edit, R.id.ll_start_address, "官也", "官也街");
        pickAddress(edit, R.id.ll_end_address, "澳门大学", "澳门大学");
        order = sentOrder(book(edit, R.id.tv_next), 150);
        assertEquals("6", order.getString("types"));
        assertEquals("官也街", order.getString("startAddress"));
    }
}
