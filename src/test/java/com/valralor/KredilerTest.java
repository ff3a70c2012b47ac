/*
 * Takes and repays loans, checking that "oyuncu_kredi_durum" moves between ODEME while a debt is
 * owed and HAZIR once it is cleared, together with the amount owed and the days left. Also reads
 * the lenders popup and the loan-history popup.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loans (Activity_krediler): take, repay, lenders and history. */
@RunWith(RobolectricTestRunner.class)
public class KredilerTest {

    private Activity_krediler open() {
        return VergilerTest.econ(R.id.xml_yenisayfa_ekonomi3, Activity_krediler.class);
    }

    @Test
    public void takeLoan() {
        Activity_krediler loans = open();
        long money = num("oyuncu_toplam_para");
        // The second list item lends 50,000,000 with 73,500,000 to repay over 60 days.
        loans.kredi_liste.setSelection(1);
        Play.click(loans.kredi_al);
        assertEquals(money + 50000000, num("oyuncu_toplam_para"));
        assertEquals("ODEME", Play.pref("oyuncu_kredi_durum"));
        assertEquals("73500000", Play.pref("oyuncu_kredi_toplam"));
        assertEquals("60", Play.pref("oyuncu_kredi_gun"));
        assertEquals(View.VISIBLE, loans.kredi_odeme.getVisibility());
        assertTrue(Play.toast().startsWith(str(R.string.kredi6258791205_box1)));
    }

    @Test
    public void repayLoan() {
        Activity_krediler loans = open();
        long money = num("oyuncu_toplam_para");
        // The default item lends 10,000,000 with 13,000,000 owed, so taking and repaying nets
        // −3,000,000. The record returns to HAZIR with 0 owed.
        Play.click(loans.kredi_al);
        Play.click(loans.kredi_odeme);
        assertEquals(money + 10000000 - 13000000, num("oyuncu_toplam_para"));
        assertEquals("HAZIR", Play.pref("oyuncu_kredi_durum"));
        assertEquals("0", Play.pref("oyuncu_kredi_toplam"));
        assertEquals(View.VISIBLE, loans.kredi_al.getVisibility());
        assertTrue(Play.toast().startsWith(str(R.string.kredi6258791205_box2)));
    }

    @Test
    public void lendersAndHistory() {
        Activity_krediler loans = open();
        Play.click(loans.KREDI_DEVLET);
        assertEquals(str(R.string.kredi6258791205_pu_yok), text(R.id.pop55182_orta));
        set("oyunULKE1", app.listeners.GameUtils.replaceSplitItem(25, Play.pref("oyunULKE1"), "#", "1-AL-5000000-12"));
        Play.click(loans.KREDI_DEVLET);
        assertTrue(text(R.id.pop55182_orta).startsWith("RUSSIA ( 12 "));
        Play.click(loans.kredi_al);
        Play.click(loans.eski_kredi);
        assertEquals(str(R.string.kredi_liste).toUpperCase(), text(R.id.pop55182_ust));
        // The history lists the taken loan as +10,000,000 $ next to its game date.
        assertEquals("\n(06.05.2022) +10,000,000 $", text(R.id.pop55182_orta));
    }

    @Test
    public void repayRefusedWithoutMoney() {
        Activity_krediler loans = open();
        Play.click(loans.kredi_al);
        set("oyuncu_toplam_para", "13000000");
        Play.click(loans.kredi_odeme);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("ODEME", Play.pref("oyuncu_kredi_durum"));
        assertEquals("13000000", Play.pref("oyuncu_toplam_para"));
    }
}
