/*
 * Walks the country code picker opened from the login screen. The list starts at A and the side
 * bar jumps to a letter. Picking a country saves its code and shows it on login with a plus sign.
 */
package com.torletia.driverclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.ListView;

import com.david.core.utils.SPHelper;
import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.user.LoginActivity;
import com.torletia.driverclient.ui.entity.VCodeEntity;
import com.torletia.driverclient.ui.widget.SideBar;

import org.junit.Test;

public class VCodeActivityTest extends AppTestBase {

    @Test
    public void pickedCountryCodeIsSavedAndShownOnLogin() {
        LoginActivity login = launch();
        click(login, R.id.ll_select_country);
        VCodeActivity vcode = next(VCodeActivity.class);
        ListView list = vcode.findViewById(R.id.listview);
        assertEquals("A", ((VCodeEntity) list.getItemAtPosition(0)).getLetters().substring(0, 1));

        // Touching "X" on the side bar shows the letter and jumps to the first X country.
        SideBar bar = vcode.findViewById(R.id.sidrbar);
        // 23.5 cells down is the middle of the cell at index 23, the one the test expects to be X,
        // when the bar's height is split evenly among LETTERS.
        float y = bar.getHeight() * (23.5f / SideBar.LETTERS.length);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("X", text(vcode, R.id.group_dialog));
        VCodeEntity first = (VCodeEntity) list.getItemAtPosition(list.getSelectedItemPosition());
        assertEquals("香港", first.getCountry());

        // The country is found by name rather than by position, so the lookup holds whatever the
        // list order is.
        int macau = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if ("澳门".equals(((VCodeEntity) list.getItemAtPosition(i)).getCountry())) {
                macau = i;
            }
        }
        list.performItemClick(null, macau, macau);
        assertTrue(vcode.isFinishing());
        assertEquals("853", SPHelper.getVcode());
        assertEquals("+853", text(login, R.id.tv_country_code));
    }
}
