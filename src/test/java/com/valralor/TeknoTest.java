/*
 * Robolectric tests for the research screen: browsing a category, starting a research, the status
 * and info dialogs, and the refusals. Each test starts a new game, writes its preferences, and
 * reaches the screen through the game screen's research button. Items are the children of
 * outputLayout, and research in progress is kept in teknik_stok. While research runs, the screen
 * disables its category buttons and shows the remaining days in centerText.
 */
package com.valralor;

import static com.valralor.Pol.num;
import static com.valralor.Pol.put;
import static com.valralor.Pol.str;
import static com.valralor.Pol.text;
import static com.valralor.Play.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import app.listeners.GameUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Research (Activity_tekno_sayfa). */
@RunWith(RobolectricTestRunner.class)
public class TeknoTest {

    /**
     * Preferences come as key/value pairs and are written before the research button is clicked,
     * so the new activity reads them when it is created.
     */
    private Activity_tekno_sayfa open(String... prefs) {
        Activity_oyun_ekran game = Play.newGame();
        for (int i = 0; i < prefs.length; i += 2) {
            put(prefs[i], prefs[i + 1]);
        }
        Play.click(game.findViewById(R.id.xml_oyunekranARASTIRMA));
        return Play.next(game, Activity_tekno_sayfa.class);
    }

    /**
     * Assumes every child of outputLayout is a Button. Any other view type throws
     * ClassCastException.
     */
    private static Button item(Activity_tekno_sayfa lab, int i) {
        return (Button) lab.outputLayout.getChildAt(i);
    }

    @Test
    public void browseCategories() {
        // With the first slot of teknik_seviye3 at 1, category 3 lists 7 items. The first is
        // disabled and the second is enabled, its label ending in the formatted price 2 × 81284786
        // and " $".
        Activity_tekno_sayfa lab = open("teknik_seviye3", "1#0#0#0#0#0#0#0#0#0");
        Play.click(lab.screenButton3);
        assertEquals(7, lab.outputLayout.getChildCount());
        assertFalse(item(lab, 0).isEnabled());
        assertTrue(item(lab, 1).isEnabled());
        assertTrue(item(lab, 1).getText().toString().endsWith(GameUtils.formatNegativeThousands(String.valueOf(2 * 81284786L)) + " $"));
    }

    @Test
    public void researchTechnology() {
        Activity_tekno_sayfa lab = open();
        long money = num("oyuncu_toplam_para");
        Play.click(lab.screenButton2);
        Play.click(item(lab, 0));
        Play.click(Play.dialog(), R.id.cos73684tekno_uygula);
        // Starting the first item of category 2 writes the five-field record 1#60#2#0#0 and
        // charges 96957936. The screen then shows 60 remaining days, and category 1 is disabled.
        assertEquals("1#60#2#0#0", Play.pref("teknik_stok"));
        assertEquals(money - 96957936, num("oyuncu_toplam_para"));
        assertFalse(lab.screenButton1.isEnabled());
        assertTrue(lab.centerText.getText().toString().endsWith("60 " + str(R.string.sadece_gun)));
    }

    @Test
    public void techStatusAndInfo() {
        // teknik_mevcut_para is set to 1500 so the status dialog's middle text can be matched
        // against its signed, thousands-formatted value.
        Activity_tekno_sayfa lab = open("teknik_mevcut_para", "1500");
        Play.click(lab.statusButton);
        Dialog status = Play.dialog();
        assertEquals(str(R.string.adam_rapor).toUpperCase(), text(status, R.id.pop_beyaz44182_ust));
        assertTrue(text(status, R.id.pop_beyaz44182_orta).contains(GameUtils.formatSignedThousands("1500") + " $"));
        Play.click(lab.infoButton);
        assertTrue(text(Play.dialog(), R.id.pop55182_orta).startsWith(str(R.string.tekno57714_a1)));
    }

    @Test
    public void outOfOrderNoMoneyOrBusy() {
        Activity_tekno_sayfa lab = open("oyuncu_toplam_para", "1000");
        // Item 2 is clicked before item 0, and the refusal toast names the earlier research as the
        // reason.
        Play.click(item(lab, 2));
        assertEquals(str(R.string.teknik_sayfa_e3) + " !!!\n" + str(R.string.tekno57714_onceki), toast());
        Play.click(item(lab, 0));
        Dialog buy = Play.dialog();
        // With only 1000 in money, the buy dialog hides its apply button and ends its text with
        // the low-balance message instead.
        assertEquals(View.GONE, buy.findViewById(R.id.cos73684tekno_uygula).getVisibility());
        assertTrue(text(buy, R.id.cos73684tekno_te2).endsWith(str(R.string.yetersiz_bakiye)));
        // Writing a research in progress and then opening a fresh screen is needed, because the
        // current activity read teknik_stok only when it was created.
        put("teknik_stok", "1#50#3#1#0");
        lab = Play.open(Activity_tekno_sayfa.class);
        assertFalse(lab.screenButton3.isEnabled());
        assertEquals(View.GONE, lab.outputLayout.getVisibility());
        assertTrue(lab.centerText.getText().toString().endsWith("50 " + str(R.string.sadece_gun)));
    }
}
