/*
 * Checks the losing end of a game. With money set to -30,000,000, tapping backButton2 leads to
 * Activity_oyun_son, which marks "oyun_devam_durum" as "RESET" and shows the loss text. Its back
 * button then returns to Activity_genel_menu, where the continue button is disabled.
 */
package com.valralor;

import static com.valralor.IntroTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Game over: the result and the way back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class OyunSonTest {

    @Test
    public void debtEndsTheGameAndBackLeadsToTheMenu() {
        Activity_oyun_ekran game = Play.newGame();
        // apply() updates the in-memory preferences at once, so the tap right after already sees
        // the debt.
        Play.prefs().edit().putString("oyuncu_toplam_para", "-30000000").apply();
        Play.click(game.backButton2);
        Activity_oyun_son end = Play.next(game, Activity_oyun_son.class);
        assertEquals("RESET", Play.pref("oyun_devam_durum"));
        String result = end.resultText.getText().toString();
        assertTrue(result, result.startsWith(str(R.string.metin_kaybettiniz) + "\n" + str(R.string.oyunp1)));
        Button back = end.findViewById(R.id.xml_oyunson_element3);
        Play.click(back);
        assertFalse(Play.next(end, Activity_genel_menu.class).continueButton.isEnabled());
    }
}
