/*
 * Robolectric tests of Activity_bm. The open helper starts a new game, writes the given key and
 * value pairs, clicks the DEVLET2 button and expects Activity_bm to open. One test proposes a
 * resolution and checks the OYLAMA record, the cooldown and the disabled send button. The other
 * opens while a DEVAM record is running and checks the status texts, the hidden ll_out row and the
 * member count.
 */
package com.valralor;

import static com.valralor.Pol.field;
import static com.valralor.Pol.num;
import static com.valralor.Pol.put;
import static com.valralor.Pol.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** United Nations (Activity_bm). */
@RunWith(RobolectricTestRunner.class)
public class BmTest {

    private Activity_bm open(String... prefs) {
        Activity_oyun_ekran game = Play.newGame();
        // prefs are read in pairs of key then value; an odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < prefs.length; i += 2) {
            put(prefs[i], prefs[i + 1]);
        }
        Play.click(game.findViewById(R.id.xml_oyunekranDEVLET2));
        return Play.next(game, Activity_bm.class);
    }

    @Test
    public void proposeResolution() {
        Activity_bm un = open();
        un.spSpinner1.setSelection(2);
        un.spSpinner2.setSelection(1);
        Play.click(un.btn_send);
        String vote = Play.pref("bm_durum");
        // Selections 2 and 1 write an OYLAMA record; only field 1 varies, at random in 1..5, and
        // the other fields are fixed.
        assertTrue(vote, vote.matches("OYLAMA#[1-5]#3#20#0#0#5#5"));
        // The cooldown lies between 26 + field 1 and 33 + field 1; for example, with field 1 = 3
        // it is 29..36.
        Pol.between(20 + Long.parseLong(field("bm_durum", 1)) + 6, 20 + Long.parseLong(field("bm_durum", 1)) + 13, num("sys_izin_oylama"));
        assertEquals(View.VISIBLE, un.tv_tx3.getVisibility());
        assertTrue(un.tv_tx3.getText().toString().contains(str(R.string.bm610881_z3).toUpperCase()));
        assertFalse(un.btn_send.isEnabled());
        assertTrue(un.btn_send.getText().toString().contains(Play.pref("sys_izin_oylama") + " " + str(R.string.sadece_gun)));
    }

    @Test
    public void statusWhileResolutionRuns() {
        // A running DEVAM record with 30 in field 3, and a cooldown of 7 days.
        Activity_bm un = open("bm_durum", "DEVAM#2#4#30#0#0#5#5", "sys_izin_oylama", "7");
        String status = un.tv_tx3.getText().toString();
        assertTrue(status.contains(str(R.string.bm610881_z4).toUpperCase()));
        assertTrue(status.contains("30 " + str(R.string.sadece_gun)));
        assertTrue(status.endsWith("USA"));
        assertEquals(View.GONE, un.ll_out.getVisibility());
        // The expected count is the number of oyunULKE1..100 records whose field 10 is YAPAYZEKA
        // and whose field 13 is not "100".
        int states = 0;
        for (int i = 1; i <= 100; i++) {
            String[] country = Play.pref("oyunULKE" + i).split("#");
            if (country[10].equals("YAPAYZEKA") && !country[13].equals("100")) states++;
        }
        assertTrue(un.tv_tx1.getText().toString().endsWith(str(R.string.ulkeler_sayi) + states));
        assertFalse(un.btn_send.isEnabled());
        assertEquals(str(R.string.adamlar_sure) + "7 " + str(R.string.sadece_gun), un.btn_send.getText().toString());
    }
}
