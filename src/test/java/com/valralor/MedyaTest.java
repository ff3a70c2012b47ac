/*
 * Tests the media screen of a new game: buying outlets, planting news about another country, and
 * the refusals for no target, too little money or a running wait. Outlet counts live in
 * oyuncu_medya_durum as '#'-separated counts per kind, and the wait lives in sys_izin_medya as
 * days. Random outcomes are checked by accepting either branch within the ranges the test asserts.
 */
package com.valralor;

import static com.valralor.Pol.field;
import static com.valralor.Pol.num;
import static com.valralor.Pol.put;
import static com.valralor.Pol.str;
import static com.valralor.Play.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Media (Activity_medya). */
@RunWith(RobolectricTestRunner.class)
public class MedyaTest {

    /**
     * Writes the key/value pairs after the new game is created and before the screen opens, so the
     * screen reads them on creation.
     */
    private Activity_medya open(String... prefs) {
        Activity_oyun_ekran game = Play.newGame();
        for (int i = 0; i < prefs.length; i += 2) {
            put(prefs[i], prefs[i + 1]);
        }
        return Pol.government(game, R.id.cus_devlet53661_btn_medya, Activity_medya.class);
    }

    @Test
    public void plantNewsAbroad() {
        Activity_medya media = open("oyuncu_medya_durum", "1#0#0#0#0");
        // Gives the fifth country record this value in field 17; without it the news dialog lists
        // no target and its send button is disabled, as noTargetNoMoneyOrWaiting shows.
        field("oyunULKE5", 17, "DURUM2");
        long money = num("oyuncu_toplam_para");
        Play.click(media.newsButton);
        Dialog send = Play.dialog();
        Play.click(send, R.id.custom_medya_btngonder);
        assertFalse(send.isShowing());
        long stability = Long.parseLong(field("oyunULKE5", 14));
        // The outcome is told apart by money. If money rose, stability fell to 95–99 and the wait
        // is 3–14 days; if not, stability stays 100 and the wait is 4–12 days.
        if (num("oyuncu_toplam_para") > money) {
            Pol.between(95, 99, stability);
            Pol.between(3, 14, num("sys_izin_medya"));
            assertTrue(toast().startsWith(str(R.string.med_hab_msg1)));
        } else {
            assertEquals(100, stability);
            Pol.between(4, 12, num("sys_izin_medya"));
            assertEquals(str(R.string.med_hab_msg2), toast());
        }
        assertFalse(media.newsButton.isEnabled());
        // While waiting, the news button is disabled and its text ends with the remaining days.
        assertTrue(media.newsButton.getText().toString().endsWith(Play.pref("sys_izin_medya") + " " + str(R.string.sadece_gun)));
    }

    @Test
    public void buyMediaOutlets() {
        Activity_medya media = open();
        long money = num("oyuncu_toplam_para");
        Play.click(media.addButton1);
        Play.click(media.addButton2);
        Play.click(media.addButton3);
        Play.click(media.addButton3);
        // Each click adds one outlet of its kind, so two clicks on the third button give a count
        // of 2 in that field.
        assertEquals("1#1#2#0#0", Play.pref("oyuncu_medya_durum"));
        // Outlets cost 24,465,736, 33,587,611 and 46,855,222 each; the long literal keeps the
        // doubled price from overflowing int.
        assertEquals(money - 24465736 - 33587611 - 2 * 46855222L, num("oyuncu_toplam_para"));
        assertTrue(media.slot3Text.getText().toString().contains("2x"));
        assertTrue(media.newsButton.isEnabled());
    }

    @Test
    public void noTargetNoMoneyOrWaiting() {
        // Starts with one outlet, no target set and 1000 money, which is too little to buy
        // anything.
        Activity_medya media = open("oyuncu_medya_durum", "1#0#0#0#0", "oyuncu_toplam_para", "1000");
        Play.click(media.newsButton);
        Dialog send = Play.dialog();
        assertFalse(send.findViewById(R.id.custom_medya_btngonder).isEnabled());
        assertEquals(str(R.string.med_devlet_yok), ((Spinner) send.findViewById(R.id.custom_medya_sp1)).getSelectedItem());
        Play.click(media.addButton1);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        assertEquals("1#0#0#0#0", Play.pref("oyuncu_medya_durum"));
        put("sys_izin_medya", "6");
        media = Play.open(Activity_medya.class);
        assertFalse(media.newsButton.isEnabled());
        // A stored wait of 6 days disables the news button and shows the running message with the
        // day count on a second line.
        assertEquals(str(R.string.med_haber_devam) + "\n6 " + str(R.string.sadece_gun), media.newsButton.getText().toString());
    }
}
