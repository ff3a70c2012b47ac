/*
 * Drives the campaign screen, opened from a new game's government menu, and checks the
 * '#'-separated campaign record it writes along with the balance and toasts. Fields that depend on
 * chance are checked with Pol.between ranges rather than exact values.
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

import android.view.View;

import app.listeners.GameUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Campaign (Activity_kampanya). */
@RunWith(RobolectricTestRunner.class)
public class KampanyaTest {

    private static final String CAMPAIGN = "kampanya_durum";

    /**
     * Key, value pairs are written after the new game is created, so they replace its starting
     * values before the screen reads them.
     */
    private Activity_kampanya open(String... prefs) {
        Activity_oyun_ekran game = Play.newGame();
        for (int i = 0; i < prefs.length; i += 2) {
            put(prefs[i], prefs[i + 1]);
        }
        return Pol.government(game, R.id.cus_devlet53661_btn_yardim, Activity_kampanya.class);
    }

    @Test
    public void startCampaign() {
        Activity_kampanya c = open();
        long money = num("oyuncu_toplam_para");
        c.checkBox1.setChecked(true);
        c.checkBox3.setChecked(true);
        c.spinner.setSelection(1);
        // The spinner's selection callback is posted to the main looper, so the looper is idled
        // before the cost text is read.
        ShadowLooper.idleMainLooper();
        // The ticked boxes' per-unit prices, 116,853 and 167,315, sum to 284,168. Times the 20
        // picked by the spinner's second item, that gives 5,683,360, which is shown here and
        // deducted on create.
        assertTrue(c.middleText.getText().toString().endsWith(GameUtils.formatNegativeThousands("5683360") + " $"));
        Play.click(c.createButton);
        assertTrue(Play.pref(CAMPAIGN).startsWith("1#20#"));
        Pol.between(3, 6, Long.parseLong(field(CAMPAIGN, 2)));
        Pol.between(180000, 460000, Long.parseLong(field(CAMPAIGN, 3)));
        assertEquals("0", field(CAMPAIGN, 4));
        Pol.between(3, 6, Long.parseLong(field(CAMPAIGN, 5)));
        assertEquals(money - 20 * (116853 + 167315), num("oyuncu_toplam_para"));
        assertEquals(str(R.string.kampanya_pen_msg2), toast());
        assertEquals(View.VISIBLE, c.checkButton.getVisibility());
        assertFalse(c.checkButton.isEnabled());
    }

    @Test
    public void inspectAndFinish() {
        // A running campaign is seeded so that checking works. The check puts a 1.5 to 2.5 million
        // total in field 4 and raises fields 2 and 5.
        Activity_kampanya c = open(CAMPAIGN, "1#20#4#300000#500000#0#0#0");
        long money = num("oyuncu_toplam_para");
        Play.click(c.checkButton);
        assertTrue(toast().startsWith(str(R.string.kampanya486145_h1)));
        long total = Long.parseLong(field(CAMPAIGN, 4));
        Pol.between(1500000, 2500000, total);
        Pol.between(7, 10, Long.parseLong(field(CAMPAIGN, 2)));
        Pol.between(5, 9, Long.parseLong(field(CAMPAIGN, 5)));
        // Field 5 is cleared and the screen reopened so the finish button is offered. Finishing
        // pays out the field 4 total and resets the record, with a wait of 23 to 30 in field 5.
        field(CAMPAIGN, 5, "0");
        c = Play.open(Activity_kampanya.class);
        Play.click(c.finishButton);
        assertEquals(money + total, num("oyuncu_toplam_para"));
        assertTrue(Play.pref(CAMPAIGN).matches("0#0#0#0#0#(2[3-9]|30)#0#0"));
        assertTrue(toast().startsWith(str(R.string.kampanya486145_h2)));
        assertEquals(View.VISIBLE, c.createButton.getVisibility());
    }

    @Test
    public void nothingChosenNoMoneyOrWaiting() {
        // A balance of 1,000 is too low. Creating with nothing ticked gives msg1, creating with
        // box 2 ticked gives the low-balance toast, and neither attempt writes the record.
        Activity_kampanya c = open("oyuncu_toplam_para", "1000");
        Play.click(c.createButton);
        assertEquals(str(R.string.kampanya_pen_msg1), toast());
        c.checkBox2.setChecked(true);
        Play.click(c.createButton);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#0#0#0#0#0#0", Play.pref(CAMPAIGN));
        // A nonzero field 5 disables create, and the button's label shows the remaining days.
        put(CAMPAIGN, "0#0#0#0#0#12#0#0");
        c = Play.open(Activity_kampanya.class);
        assertFalse(c.createButton.isEnabled());
        assertTrue(c.createButton.getText().toString().endsWith("( 12 " + str(R.string.sadece_gun) + " )"));
    }
}
