/*
 * Robolectric tests of the administration screen, opened from the government menu of a new game
 * after writing the given preferences. One test picks a reform in the spinner and checks the
 * stored yonetim_durum record, the toast and the hidden spinner. Another buys admin levels through
 * the three dialog buttons and accepts either a success toast, which raises the level by 4, 8 or
 * 12, or a failure toast. The last checks the refusals for too little money, a level of 100 and a
 * level of 40.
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
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Administration (Activity_yonetim). */
@RunWith(RobolectricTestRunner.class)
public class YonetimTest {

    /**
     * Writes prefs as key/value pairs through Pol.put before the screen opens, so prefs must have
     * an even length; an odd one reads past the array's end.
     */
    private Activity_yonetim open(String... prefs) {
        Activity_oyun_ekran game = Play.newGame();
        for (int i = 0; i < prefs.length; i += 2) {
            put(prefs[i], prefs[i + 1]);
        }
        return Pol.government(game, R.id.cus_devlet53661_btn_yonetim, Activity_yonetim.class);
    }

    @Test
    public void startReform() {
        Activity_yonetim admin = open();
        admin.spin.setSelection(3);
        Play.click(admin.onay);
        // The record is #-separated. The first five fields are exact for spinner position 3, while
        // fields 5 and 6 vary and are only checked against ranges.
        assertTrue(Play.pref("yonetim_durum").startsWith("0#1#3#47#64#"));
        Pol.between(1, 2, Long.parseLong(field("yonetim_durum", 5)));
        Pol.between(45, 75, Long.parseLong(field("yonetim_durum", 6)));
        assertEquals(str(R.string.yonetim371642_fan3), toast());
        assertEquals(View.GONE, admin.spin.getVisibility());
        assertTrue(admin.detay.getText().toString().startsWith(str(R.string.yonetim371642_fan1)));
    }

    @Test
    public void raiseAdminLevel() {
        Activity_yonetim admin = open("yonetim_seviye", "60");
        long money = num("oyuncu_toplam_para");
        int[] buttons = {R.id.custom_kuru_banka45189_btn1, R.id.custom_kuru_banka45189_btn2, R.id.custom_kuru_banka45189_btn3};
        long level = 60;
        for (int i = 0; i < 3; i++) {
            Play.click(admin.un2);
            Dialog bank = Play.dialog();
            Play.click(bank, buttons[i]);
            assertFalse(bank.isShowing());
            // Button i+1 either succeeds, with a toast naming a gain of 4*(i+1), or fails with the
            // pen_h2 message. level follows only the successes, so both outcomes pass.
            if (toast().equals(str(R.string.yonetim371642_pen_h1) + "\n( +" + 4 * (i + 1) + " )")) {
                level += 4 * (i + 1);
            } else {
                assertEquals(str(R.string.yonetim371642_pen_h2), toast());
            }
            assertEquals(level, num("yonetim_seviye"));
        }
        // The three purchases cost 120000000 in total, whether or not each one raised the level.
        assertEquals(money - 120000000, num("oyuncu_toplam_para"));
    }

    @Test
    public void noMoneyFullOrLowLevel() {
        Activity_yonetim admin = open("yonetim_seviye", "60", "oyuncu_toplam_para", "1000", "yonetim_bonus", "0#5#0#0#0#0#0#0");
        Play.click(admin.un2);
        Play.click(Play.dialog(), R.id.custom_kuru_banka45189_btn1);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        assertEquals("1000", Play.pref("oyuncu_toplam_para"));
        admin.spin.setSelection(1);
        // Runs the pending main-looper tasks so the spinner's new selection has been handled
        // before onay is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(admin.onay.isEnabled());
        // At level 100 the dialog still opens, but its first button is disabled.
        put("yonetim_seviye", "100");
        Play.click(admin.un2);
        assertFalse(Play.dialog().findViewById(R.id.custom_kuru_banka45189_btn1).isEnabled());
        put("yonetim_seviye", "40");
        // A fresh screen is opened so that it starts with level 40. It then shows no onay button,
        // and detay begins with the hata1 message.
        admin = Play.open(Activity_yonetim.class);
        assertEquals(View.GONE, admin.onay.getVisibility());
        assertTrue(admin.detay.getText().toString().startsWith(str(R.string.yonetim371642_hata1)));
    }
}
