/*
 * Robolectric tests for the missions screen, Activity_gorev, showing the technology category.
 * open() writes gorev_zep_tekno, opens the missions screen from the game screen and selects the
 * second spinner entry. It then runs the main looper so the selection takes effect before the test
 * reads the progress bars and buttons. In the counter, a 1 in an early field marks that mission as
 * claimed, and the last field is a progress value.
 */
package com.valralor;

import static com.valralor.Pol.num;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Missions (Activity_gorev): the technology category, whose counter is gorev_zep_tekno. */
@RunWith(RobolectricTestRunner.class)
public class GorevTest {

    private Activity_gorev open(String counters) {
        Activity_oyun_ekran game = Play.newGame();
        Pol.put("gorev_zep_tekno", counters);
        Play.click(game.findViewById(R.id.xml_oyunekranGOREVLER));
        Activity_gorev missions = Play.next(game, Activity_gorev.class);
        // Index 1 is the technology category. The spinner delivers the selection through the
        // looper, hence the idle call.
        missions.missionSpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        return missions;
    }

    @Test
    public void viewCategory() {
        // With nothing claimed and progress at 25, the first mission is full and can be claimed,
        // while the third shows 25 of 30 and has no button.
        Activity_gorev m = open("0#0#0#0#0#25");
        assertEquals(10, m.progressBar1.getProgress());
        assertTrue(m.applyButton1.isEnabled());
        assertEquals(30, m.progressBar3.getMax());
        assertEquals(25, m.progressBar3.getProgress());
        assertEquals("[ 25 / 30 ]", m.percentText3.getText().toString());
        assertEquals(View.GONE, m.applyButton3.getVisibility());
    }

    @Test
    public void claimReward() {
        Activity_gorev m = open("1#0#0#0#0#25");
        long money = num("oyuncu_toplam_para");
        // A 1 in the first field marks mission one as already claimed, so its button is disabled.
        assertFalse(m.applyButton1.isEnabled());
        Play.click(m.applyButton2);
        // Claiming mission two pays 2 × 8000000 and sets the second field to 1.
        assertEquals(money + 2 * 8000000L, num("oyuncu_toplam_para"));
        assertEquals("1#1#0#0#0#25", Play.pref("gorev_zep_tekno"));
        // After the claim the screen stays on the same category and the claimed button is
        // disabled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, m.missionSpinner.getSelectedItemPosition());
        assertFalse(m.applyButton2.isEnabled());
    }
}
