/*
 * Robolectric tests for the construction company screen, Activity_insaat, opened through
 * VergilerTest.econ from the economy page with insaat_insan preset. Each building slot has its own
 * insaat_durumN record, which is written when a building type is started there. insaat_insan holds
 * the workers and materials that builds draw on and that the support dialog adds to. The tests
 * check these strings, the money and the toasts, and that refused actions change nothing.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listeners.GameUtils;

/** Construction company (Activity_insaat): build in a slot, hire workers / buy materials, completed buildings. */
@RunWith(RobolectricTestRunner.class)
public class InsaatTest {

    private Activity_insaat open(String people) {
        return VergilerTest.econ(R.id.xml_yenisayfa_ekonomi_insaat, Activity_insaat.class, "insaat_insan", people);
    }

    @Test
    public void buildInSlots() {
        Activity_insaat company = open("20#25#0#0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        // Starting the first building type in slot 1 writes a record beginning with 1#5#0#24#. It
        // lowers the first two insaat_insan fields from 20 and 25 to 3 each and hides the slot's
        // add button.
        Play.click(company.a_btn_ekle1);
        Play.click(Play.dialog(), R.id.cus_insaat_ekle55862_btn1);
        assertTrue(Play.pref("insaat_durum1").startsWith("1#5#0#24#"));
        assertEquals("3#3#0#0#0#0#0#0", Play.pref("insaat_insan"));
        assertEquals(money - 144215396, num("oyuncu_toplam_para"));
        assertEquals(str(R.string.insaat9152_insan3251_basla1), Play.toast());
        assertEquals(View.GONE, company.a_btn_ekle1.getVisibility());
        Play.click(company.a_btn_ekle2);
        // The first type cannot be started again in slot 2, so its dialog button is disabled; the
        // second type writes 1#6#0#24#.
        assertFalse(Play.dialog().findViewById(R.id.cus_insaat_ekle55862_btn1).isEnabled());
        Play.click(Play.dialog(), R.id.cus_insaat_ekle55862_btn2);
        assertTrue(Play.pref("insaat_durum2").startsWith("1#6#0#24#"));
        assertEquals(money - 144215396 - 105277239, num("oyuncu_toplam_para"));
        assertEquals(str(R.string.insaat9152_insan3251_basla2), Play.toast());
    }

    @Test
    public void hireWorkersAndBuyMaterials() {
        Activity_insaat company = open("0#0#0#0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        Play.click(company.a_btn_destek1);
        Play.click(Play.dialog(), R.id.cus_insaat_insan26113_btn1);
        assertEquals(str(R.string.insaat9152_insan3251_msg1), Play.toast());
        Play.click(company.a_btn_destek1);
        // The first support purchase works once, and then its button is disabled.
        assertFalse(Play.dialog().findViewById(R.id.cus_insaat_insan26113_btn1).isEnabled());
        Play.click(Play.dialog(), R.id.cus_insaat_insan26113_btn2);
        String people = Play.pref("insaat_insan");
        // Two fields come out anywhere from 30 to 40, hence the pattern; on failure the message
        // shows the actual string.
        assertTrue(people, people.matches("0#0#1#40#(3\\d|40)#1#25#(3\\d|40)"));
        // The two support purchases cost 350000000 and 200000000.
        assertEquals(money - 350000000 - 200000000, num("oyuncu_toplam_para"));
    }

    @Test
    public void completedBuildings() {
        Activity_insaat company = open("0#0#0#0#0#0#0#0");
        set("insaat_adet", "0#4#0#0#0#0#0#0#0#0#0#0#0#0#0");
        // The second insaat_adet field, 4, appears in the completed-buildings popup as 4x.
        Play.click(company.a_btn_destek2);
        assertEquals(str(R.string.insaat9152_destek2).toUpperCase(), text(R.id.pop_beyaz44182_ust));
        assertTrue(text(R.id.pop_beyaz44182_orta).contains(str(R.string.insaat9152_ekle6277_e2) + " : 4x"));
    }

    @Test
    public void refusedWithoutMoney() {
        Activity_insaat company = open("0#0#0#0#0#0#0#0");
        set("oyuncu_toplam_para", "105277239");
        // With money at 105277239, both the second building type and the second support purchase
        // are refused.
        Play.click(company.a_btn_ekle1);
        Play.click(Play.dialog(), R.id.cus_insaat_ekle55862_btn2);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        Play.click(company.a_btn_destek1);
        Play.click(Play.dialog(), R.id.cus_insaat_insan26113_btn2);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("0#0#0#0#0#0#0#0", Play.pref("insaat_insan"));
        assertEquals("105277239", Play.pref("oyuncu_toplam_para"));
        // The first field of slot 1's record is still 0, so no building was started.
        assertEquals("0", GameUtils.splitHash(Play.pref("insaat_durum1"), 0));
    }
}
