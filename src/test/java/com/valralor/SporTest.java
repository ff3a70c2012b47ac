/*
 * Robolectric tests for the sports screen: medal display, training programmes, facility purchases
 * and the refusals for low money or a full level. Each test starts a new game, writes any
 * preferences it needs, and opens the screen through the government menu's Olympics button.
 * Results are checked in the spor_egitim record and oyuncu_toplam_para. Expected costs are fixed
 * amounts subtracted from the money read just before the clicks.
 */
package com.valralor;

import static com.valralor.Pol.field;
import static com.valralor.Pol.num;
import static com.valralor.Pol.put;
import static com.valralor.Pol.str;
import static com.valralor.Pol.text;
import static com.valralor.Play.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sports / Olympics (Activity_spor). */
@RunWith(RobolectricTestRunner.class)
public class SporTest {

    private static final String SPORT = "spor_egitim";

    /**
     * Takes preferences as key/value pairs: ("a", "1", "b", "2") writes a=1 and b=2. They are
     * written after newGame and before the screen opens, so the activity reads them on creation.
     * An odd number of arguments throws ArrayIndexOutOfBoundsException on the last key.
     */
    private Activity_spor open(String... prefs) {
        Activity_oyun_ekran game = Play.newGame();
        for (int i = 0; i < prefs.length; i += 2) {
            put(prefs[i], prefs[i + 1]);
        }
        return Pol.government(game, R.id.cus_devlet53661_btn_olimpiyat, Activity_spor.class);
    }

    @Test
    public void medals() {
        // The medals record 3#2#1 must appear in the medals dialog as label plus count, checked
        // here for the first and third entries.
        Activity_spor s = open("spor_madalya", "3#2#1");
        Play.click(s.xml_spor_abc_btnmedals);
        Dialog medals = Play.dialog();
        assertEquals(str(R.string.spor_kaynak_ma1) + "3", text(medals, R.id.xml_custom_madal_b1));
        assertEquals(str(R.string.spor_kaynak_ma3) + "1", text(medals, R.id.xml_custom_madal_b3));
    }

    @Test
    public void trainingProgrammes() {
        // spor_durum starts as 1#0#0 for this test. The training button is clicked once, and each
        // row is then clicked on the current dialog, which must close after each choice.
        Activity_spor s = open("spor_durum", "1#0#0");
        long money = num("oyuncu_toplam_para");
        int[] rows = {R.id.spor_egitim6384417_btn_a1, R.id.spor_egitim6384417_btn_a2, R.id.spor_egitim6384417_btn_a3};
        Play.click(s.xml_spor_abc_btn_egitim);
        for (int row : rows) {
            Dialog training = Play.dialog();
            Play.click(training, row);
            assertFalse(training.isShowing());
        }
        // Each programme fills its own field of spor_egitim with a random share in a fixed range:
        // field 0 within 2–6, field 1 within 4–10, field 2 within 8–12.
        Pol.between(2, 6, Long.parseLong(field(SPORT, 0)));
        Pol.between(4, 10, Long.parseLong(field(SPORT, 1)));
        Pol.between(8, 12, Long.parseLong(field(SPORT, 2)));
        // The three programmes together cost exactly the sum of their three fixed prices.
        assertEquals(money - 2429568 - 3834559 - 4589493, num("oyuncu_toplam_para"));
        // The latest dialog's third detail line shows the stored field 2 as a percentage, for
        // example "... (%9)" when field 2 is 9.
        assertEquals(str(R.string.olimpiyat41781_egitim_b3) + " (%" + field(SPORT, 2) + ")", text(Play.dialog(), R.id.spor_egitim6384417_text_detay3));
    }

    @Test
    public void sportsFacilities() {
        Activity_spor s = open();
        long money = num("oyuncu_toplam_para");
        int[] rows = {R.id.spor_destek7126586_btn_onay1, R.id.spor_destek7126586_btn_onay2, R.id.spor_destek7126586_btn_onay3,
                R.id.spor_destek7126586_btn_onay4, R.id.spor_destek7126586_btn_onay5};
        Play.click(s.xml_spor_abc_btn_bina);
        for (int row : rows) {
            Play.click(Play.dialog(), row);
        }
        // The five facility buttons set fields 3 to 7 of spor_egitim to 1, one field per button.
        // The other fields stay 0.
        assertEquals("0#0#0#1#1#1#1#1#0#0", Play.pref(SPORT));
        // The money drops by exactly the five facility prices, which together come to more than
        // 300 million, hence the long literal.
        assertEquals(money - 18248190 - 36275890 - 72711890 - 85451330 - 94855670L, num("oyuncu_toplam_para"));
    }

    @Test
    public void noMoneyMaxLevelOrNoGames() {
        // Sets up three refusal cases at once: only 1000 in money, and field 3 of spor_egitim
        // already at 10. With field 3 at 10 the first facility button is disabled, and the
        // training button is disabled too.
        Activity_spor s = open("oyuncu_toplam_para", "1000", SPORT, "0#0#0#10#0#0#0#0#0#0");
        assertFalse(s.xml_spor_abc_btn_egitim.isEnabled());
        Play.click(s.xml_spor_abc_btn_bina);
        Dialog facilities = Play.dialog();
        assertFalse(facilities.findViewById(R.id.spor_destek7126586_btn_onay1).isEnabled());
        // The second facility is affordable in no case here, so clicking it shows the low-balance
        // toast and leaves the record unchanged.
        Play.click(facilities, R.id.spor_destek7126586_btn_onay2);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        assertEquals("0#0#0#10#0#0#0#0#0#0", Play.pref(SPORT));
    }
}
