package com.valralor;

import static com.valralor.EkleTest.num;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Taxes (Activity_vergiler); also the economy screens' test helpers. */
@RunWith(RobolectricTestRunner.class)
public class VergilerTest {

    /** A new game with the given key/value prefs set, then the given button of the game screen's economy menu. */
    static <T extends Activity> T econ(int button, Class<T> screen, String... prefs) {
        Activity_oyun_ekran game = Play.newGame();
        for (int i = 0; i < prefs.length; i += 2) {
            EkleTest.set(prefs[i], prefs[i + 1]);
        }
        Play.click(game.findViewById(R.id.xml_oyunekranEKONOMI));
        Play.click(Play.dialog(), button);
        return Play.next(game, screen);
    }

    /** Taps a row of a list as Play taps a view. */
    static void item(AdapterView<?> list, int row) {
        View view = list.getAdapter().getView(row, null, list);
        view.setOnClickListener(v -> list.performItemClick(v, row, row));
        Play.click(view);
    }

    @Test
    public void setTaxLevel() {
        Activity_vergiler taxes = econ(R.id.xml_yenisayfa_ekonomi1, Activity_vergiler.class);
        long daily = num("oyuncu_gunluk_para");
        Play.click(taxes.option2Button);
        Play.click(Play.dialog(), R.id.cos73684tekno_uygula);
        assertEquals("30#" + daily * 39 / 100 + "#0", Play.pref("oyuncu_vergi"));
        assertFalse(Play.dialog().isShowing());
        assertEquals(View.INVISIBLE, taxes.option1Button.getVisibility());
    }
}
