/*
 * Robolectric tests of the domestic investment screen, reached from the game screen's economy menu
 * through VergilerTest.econ. One test taps a sector row and a plan button, then checks the money
 * taken, the stored sector record and that the list gives way to a status text. The other checks
 * which of the three plan buttons the dialog enables for a given balance and stored sector level.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Domestic investment (Activity_yerli). */
@RunWith(RobolectricTestRunner.class)
public class YerliTest {

    @Test
    public void investInSector() {
        Activity_yerli invest = VergilerTest.econ(R.id.xml_yenisayfa_ekonomi2, Activity_yerli.class);
        long money = num("oyuncu_toplam_para");
        VergilerTest.item(invest.investList, 3);
        Play.click(Play.dialog(), R.id.xml_invest_7hhh655_btn2);
        // The assertion expects exactly ten units at 6128171 each to be taken from the total money
        // for sector row 3.
        assertEquals(money - 10 * 6128171L, num("oyuncu_toplam_para"));
        assertEquals("1#15#3#10", Play.pref("yat_sektor_durum"));
        assertEquals(View.GONE, invest.investList.getVisibility());
        assertTrue(invest.centerText.getText().toString().contains(invest.getString(R.string.yatirim4) + " (10x)"));
    }

    @Test
    public void plansBeyondMoneyOrLevelDisabled() {
        Activity_yerli invest = VergilerTest.econ(R.id.xml_yenisayfa_ekonomi2, Activity_yerli.class);
        set("oyuncu_toplam_para", String.valueOf(10 * 7581561L - 1));
        set("yat_sektor_mevcut", "31#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
        VergilerTest.item(invest.investList, 0);
        assertTrue(Play.dialog().findViewById(R.id.xml_invest_7hhh655_btn1).isEnabled());
        assertFalse(Play.dialog().findViewById(R.id.xml_invest_7hhh655_btn2).isEnabled());
        assertFalse(Play.dialog().findViewById(R.id.xml_invest_7hhh655_btn3).isEnabled());
        set("oyuncu_toplam_para", "2000000000");
        VergilerTest.item(invest.investList, 0);
        assertTrue(Play.dialog().findViewById(R.id.xml_invest_7hhh655_btn2).isEnabled());
        assertFalse(Play.dialog().findViewById(R.id.xml_invest_7hhh655_btn3).isEnabled());
    }
}
