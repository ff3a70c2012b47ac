/*
 * Covers the mines screen: switching exploration in "maden_arama", buying devices counted in the
 * three-field '#' record "maden_cihaz", selling from the per-mine "maden_miktar" stocks and
 * choosing the worked mine in "maden_id". Purchases come out of the balance and are refused when
 * it is too low.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mines (Activity_madenler): exploration, devices, selling ore, the worked mine. */
@RunWith(RobolectricTestRunner.class)
public class MadenlerTest {

    private Activity_madenler open() {
        return VergilerTest.econ(R.id.xml_yenisayfa_ekonomi6, Activity_madenler.class);
    }

    @Test
    public void exploration() {
        Activity_madenler mines = open();
        // btnarama1 stores ACIK and shows the ongoing text, and btnarama0 stores KAPALI and shows
        // the stopped text.
        Play.click(mines.btnarama1);
        assertEquals("ACIK", Play.pref("maden_arama"));
        assertTrue(mines.xml_maden_orta11.getText().toString().startsWith(str(R.string.maden_arama_devam)));
        Play.click(mines.btnarama0);
        assertEquals("KAPALI", Play.pref("maden_arama"));
        assertEquals(str(R.string.maden_arama_durdu), mines.xml_maden_orta11.getText().toString());
    }

    @Test
    public void buyMiningDevices() {
        Activity_madenler mines = open();
        long money = num("oyuncu_toplam_para");
        Play.click(mines.btncihaz);
        // Buying one each of the first two devices gives "1#1#0" and costs 5,667,833 + 9,529,661 =
        // 15,197,494.
        Play.click(Play.dialog(), R.id.xml_maden_cihaz_242_buton1);
        Play.click(Play.dialog(), R.id.xml_maden_cihaz_242_buton2);
        assertEquals("1#1#0", Play.pref("maden_cihaz"));
        assertEquals(money - 5667833 - 9529661, num("oyuncu_toplam_para"));
        assertTrue(Play.toast().startsWith(str(R.string.maden_cihaz_onay)));
    }

    @Test
    public void sellOre() {
        Activity_madenler mines = open();
        set("maden_miktar2", "100");
        long money = num("oyuncu_toplam_para");
        // The second list item sells from maden_miktar2. Ten units at 7,800 add 78,000 and leave
        // 90 of the 100.
        VergilerTest.item(mines.xml_maden_analiste, 1);
        ((SeekBar) Play.dialog().findViewById(R.id.xml_alert_maseek)).setProgress(10);
        Play.click(Play.dialog(), R.id.xml_alert_mabtn1);
        assertEquals(money + 10 * 7800, num("oyuncu_toplam_para"));
        assertEquals("90", Play.pref("maden_miktar2"));
        assertTrue(Play.toast().startsWith(str(R.string.maden86172742_a1)));
    }

    @Test
    public void switchWorkedMine() {
        Activity_madenler mines = open();
        // Picking the third list item stores maden_id "3", one more than its index, and the middle
        // text names the third mine.
        VergilerTest.item(mines.xml_maden_analiste, 2);
        Play.click(Play.dialog(), R.id.xml_alert_mabtn2);
        assertEquals("3", Play.pref("maden_id"));
        assertTrue(mines.xml_maden_orta22.getText().toString().endsWith(str(R.string.maden_ad03)));
    }

    @Test
    public void refusals() {
        Activity_madenler mines = open();
        set("maden_miktar1", "5");
        // Selling with the seek bar untouched gives dikkat1 and keeps the stock at 5. The dialog's
        // third button is pressed before the device attempt. A balance exactly equal to the first
        // device's 5,667,833 price is refused, leaving "0#0#0".
        VergilerTest.item(mines.xml_maden_analiste, 0);
        Play.click(Play.dialog(), R.id.xml_alert_mabtn1);
        assertEquals(str(R.string.dikkat1), Play.toast());
        assertEquals("5", Play.pref("maden_miktar1"));
        Play.click(Play.dialog(), R.id.xml_alert_mabtn3);
        set("oyuncu_toplam_para", "5667833");
        Play.click(mines.btncihaz);
        Play.click(Play.dialog(), R.id.xml_maden_cihaz_242_buton1);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("0#0#0", Play.pref("maden_cihaz"));
    }
}
