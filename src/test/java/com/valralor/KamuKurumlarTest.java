/*
 * Sells institution shares from the economy menu and checks the ten-entry '#' ownership record
 * "kamu_kurum_durumlar" and the balance.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** State institutions (Activity_kamu_kurumlar): selling shares. */
@RunWith(RobolectricTestRunner.class)
public class KamuKurumlarTest {

    @Test
    public void sellShares() {
        Activity_kamu_kurumlar state = VergilerTest.econ(R.id.xml_yenisayfa_ekonomi9, Activity_kamu_kurumlar.class);
        long money = num("oyuncu_toplam_para");
        VergilerTest.item(state.institutionList, 3);
        ((SeekBar) Play.dialog().findViewById(R.id.xml_kamuu_ag7561_seek)).setProgress(25);
        Play.click(Play.dialog(), R.id.xml_kamuu_ag7561_btn1);
        assertEquals(money + 25 * 170000, num("oyuncu_toplam_para"));
        assertEquals("100#100#100#75#100#100#100#100#100#100", Play.pref("kamu_kurum_durumlar"));
        assertTrue(Play.toast().startsWith(str(R.string.kara_para1)));
    }

    @Test
    public void sellRefusedAtZero() {
        // Selling from the second item without moving the seek bar gives kamu_toast. The first
        // item, seeded at 0, opens with its sell button disabled, and the record is left
        // unchanged.
        Activity_kamu_kurumlar state = VergilerTest.econ(R.id.xml_yenisayfa_ekonomi9, Activity_kamu_kurumlar.class,
                "kamu_kurum_durumlar", "0#100#100#100#100#100#100#100#100#100");
        VergilerTest.item(state.institutionList, 1);
        Play.click(Play.dialog(), R.id.xml_kamuu_ag7561_btn1);
        assertEquals(str(R.string.kamu_toast), Play.toast());
        // The dialog is cancelled so that the next item click opens a fresh one for Play.dialog to
        // find.
        Play.dialog().cancel();
        VergilerTest.item(state.institutionList, 0);
        assertEquals(false, Play.dialog().findViewById(R.id.xml_kamuu_ag7561_btn1).isEnabled());
        assertEquals("0#100#100#100#100#100#100#100#100#100", Play.pref("kamu_kurum_durumlar"));
    }
}
