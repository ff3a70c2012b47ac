/*
 * Robolectric tests for the refugee screen, Activity_gocmen, opened from the government panel of a
 * new game. open() writes gocmen_durum and any extra preferences before the screen opens, so the
 * screen starts from that state. The tests then click its buttons and compare gocmen_durum, the
 * money and the last toast.
 */
package com.valralor;

import static com.valralor.Pol.num;
import static com.valralor.Pol.put;
import static com.valralor.Pol.str;
import static com.valralor.Play.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Refugees (Activity_gocmen); gocmen_durum is open#settled#waiting#capacity#support#income. */
@RunWith(RobolectricTestRunner.class)
public class GocmenTest {

    private static final String REFUGEES = "gocmen_durum";

    /**
     * prefs holds key and value pairs; an odd count throws ArrayIndexOutOfBoundsException when the
     * loop reads the missing value. They are written after Play.newGame and before the screen
     * opens.
     */
    private Activity_gocmen open(String state, String... prefs) {
        Activity_oyun_ekran game = Play.newGame();
        put(REFUGEES, state);
        for (int i = 0; i < prefs.length; i += 2) {
            put(prefs[i], prefs[i + 1]);
        }
        return Pol.government(game, R.id.cus_devlet53661_btn_multeci, Activity_gocmen.class);
    }

    @Test
    public void acceptRefugees() {
        Activity_gocmen g = open("1#700#200#1000#0#250");
        // Accepting moves all 200 waiting into settled (700 + 200 = 900) and leaves 0 waiting,
        // which the capacity of 1000 allows.
        Play.click(g.btnkabul);
        assertEquals("1#900#0#1000#0#250", Play.pref(REFUGEES));
        assertEquals(str(R.string.gocmen519634837_b4) + "\n+200", toast());
    }

    @Test
    public void openAndCloseBorder() {
        Activity_gocmen g = open("0#0#50#1000#0#0");
        // Opening the border sets the first field. Closing it clears the field and also drops the
        // 50 waiting to 0, and the accept button follows the open flag.
        Play.click(g.btnc1);
        assertEquals("1#0#50#1000#0#0", Play.pref(REFUGEES));
        assertEquals(str(R.string.gocmen519634837_hez1), toast());
        assertTrue(g.btnkabul.isEnabled());
        Play.click(g.btnc2);
        assertEquals("0#0#0#1000#0#0", Play.pref(REFUGEES));
        assertEquals(str(R.string.gocmen519634837_hez2), toast());
        assertFalse(g.btnkabul.isEnabled());
    }

    @Test
    public void buildCampsAndSupport() {
        Activity_gocmen g = open("1#0#0#1000#0#0");
        long money = num("oyuncu_toplam_para");
        // The camp dialog and the support dialog use the same five row buttons.
        int[] rows = {R.id.spor_destek7126586_btn_onay1, R.id.spor_destek7126586_btn_onay2, R.id.spor_destek7126586_btn_onay3,
                R.id.spor_destek7126586_btn_onay4, R.id.spor_destek7126586_btn_onay5};
        Play.click(g.btnk1);
        Dialog camps = Play.dialog();
        // The five camp rows raise capacity from 1000 to 1030 and the four support rows raise
        // support from 0 to 18; the expected money subtracts all nine row prices.
        for (int row : rows) {
            Play.click(camps, row);
        }
        Play.click(g.btnk2);
        Dialog support = Play.dialog();
        for (int i = 0; i < 4; i++) {
            Play.click(support, rows[i]);
        }
        assertEquals("1#0#0#1030#18#0", Play.pref(REFUGEES));
        assertEquals(money - 3537698 - 5368189 - 6316282 - 7231571 - 8316262 - 5612885 - 6412533 - 7521491 - 8931791L,
                num("oyuncu_toplam_para"));
        Play.click(support, R.id.spor_destek7126586_btn_kapat);
        assertFalse(support.isShowing());
    }

    @Test
    public void noneWaitingNoRoomNoMoney() {
        // Money is set to 1000 so that the camp purchase below is refused.
        Activity_gocmen g = open("1#900#0#1000#0#0", "oyuncu_toplam_para", "1000");
        Play.click(g.btnkabul);
        assertEquals(str(R.string.gocmen_bekleyen_yok), toast());
        // 900 settled plus 200 waiting exceeds the capacity of 1000, so this time the capacity
        // message shows.
        put(REFUGEES, "1#900#200#1000#0#0");
        Play.click(g.btnkabul);
        assertEquals(str(R.string.gocmen_kapasite_yok), toast());
        Play.click(g.btnk1);
        Play.click(Play.dialog(), R.id.spor_destek7126586_btn_onay1);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        // None of the refusals changed the state.
        assertEquals("1#900#200#1000#0#0", Play.pref(REFUGEES));
    }
}
