/*
 * Plays land wars and air strikes against countries opened through their country screens, using
 * UlkelerTest's helpers for records, the balance and dialog text. A new game is started before
 * each test. landWar and airStrike tap the matching action button and return the screen it
 * started. Outcomes that vary, such as strength after a war, waiting times and planes lost, are
 * checked as ranges. The air strike test branches on the mission flag to decide which outcome to
 * expect.
 */
package com.valralor;

import static com.valralor.UlkelerTest.CUBA;
import static com.valralor.UlkelerTest.GREECE;
import static com.valralor.UlkelerTest.country;
import static com.valralor.UlkelerTest.dialogText;
import static com.valralor.UlkelerTest.field;
import static com.valralor.UlkelerTest.in;
import static com.valralor.UlkelerTest.money;
import static com.valralor.UlkelerTest.num;
import static com.valralor.UlkelerTest.put;
import static com.valralor.UlkelerTest.s;
import static com.valralor.UlkelerTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listeners.GameUtils;

/** Land war and air strike on a country, reached from its country screen. */
@RunWith(RobolectricTestRunner.class)
public class SavasTest {

    @Before
    public void start() {
        Play.newGame();
    }

    /**
     * Opens country n's screen and taps action button 4, which must start Activity_savas.
     */
    static Activity_savas landWar(int n) {
        Activity_ulkeler u = country(n);
        Play.click(u.actionButton4);
        return Play.next(u, Activity_savas.class);
    }

    static Activity_ucak airStrike(int n) {
        Activity_ulkeler u = country(n);
        Play.click(u.actionButton3);
        return Play.next(u, Activity_ucak.class);
    }

    @Test
    public void battleAnalysis() {
        long before = money();
        Activity_savas war = landWar(CUBA);
        Play.click(war.btn_analiz);
        // The analysis is charged 40,000,000 when tapped.
        assertEquals(before - 40000000L, money());
        assertTrue(dialogText().contains(s(R.string.kara59182_ken_rapor)));
    }

    @Test
    public void startLandWarConquers() {
        set(CUBA, 13, "98");
        // With Cuba's field 13 set to 98 beforehand, starting the war is expected to conquer it,
        // after which the field reads 100 to 104.
        long before = money(), economy = Long.parseLong(field(CUBA, 2));
        Activity_savas war = landWar(CUBA);
        Play.click(war.btn_baslat);
        assertTrue(in(Integer.parseInt(field(CUBA, 13)), 100, 104));
        // The gain is 31 percent of field 2 by integer division; for example, 1,000,000 gives
        // 310,000.
        assertEquals(before + economy * 31 / 100, money());
        // The land wait in field 0 of sys_izin_kara varies within 4..7, and field 5 of both
        // mission records becomes 1.
        assertTrue(in(num("sys_izin_kara", 0), 4, 7));
        assertEquals(1, num("gorev_zep_kara", 5));
        assertEquals(1, num("gorev_zep_fetih", 5));
        assertEquals(View.GONE, war.btn_baslat.getVisibility());
        assertTrue(dialogText().contains(s(R.string.savas_buyuk1)));
        // Closing the result dialog returns to the country screen, and Cuba's field 10 then reads
        // FETIH.
        Play.click(Play.dialog(), R.id.pop55182_kapat);
        Play.next(war, Activity_ulkeler.class);
        assertEquals("FETIH", field(CUBA, 10));
    }

    @Test
    public void attackingAnAllyExpelsThePlayer() {
        // Action button 4 on Greece first shows a dialog, closed here; starting the war anyway
        // sets the player's membership to YOK and puts 30..40 in sys_kalan_basvur.
        Activity_ulkeler ally = country(GREECE);
        Play.click(ally.actionButton4);
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT1);
        Play.click(Play.next(ally, Activity_savas.class).btn_baslat);
        assertEquals("YOK", Play.pref("oyuncu_kurulus"));
        assertTrue(in(num("sys_kalan_basvur", 0), 30, 40));
        assertEquals(s(R.string.kurulus2495725871_fa_kov), Play.toast());
    }

    @Test
    public void airStrike() {
        Activity_ucak air = airStrike(CUBA);
        // All 100 go on the first unit bar and none on the other two.
        air.unitSeekBar1.setProgress(100);
        air.unitSeekBar2.setProgress(0);
        air.unitSeekBar3.setProgress(0);
        // The plane count is field 8 of the dash-joined unit record, read before and after the
        // strike.
        int planes = Integer.parseInt(GameUtils.splitDash(Play.pref("oyuncu_tum_birimler"), 8));
        Play.click(air.startButton);
        int wait = num("sys_izin_ucak", 0);
        int left = Integer.parseInt(GameUtils.splitDash(Play.pref("oyuncu_tum_birimler"), 8));
        // The mission flag shows which way the strike went: on success the wait is 8..14 and up to
        // 100 planes may be lost; otherwise the wait is 6..10 and none are lost.
        if (num("gorev_zep_hava", 5) == 1) {
            assertTrue(in(wait, 8, 14) && in(left, planes - 100, planes) && dialogText().contains(s(R.string.hava_tamam)));
        } else {
            assertTrue(in(wait, 6, 10) && left == planes && dialogText().contains(s(R.string.ucak_basarisiz)));
        }
        assertEquals(View.GONE, air.startButton.getVisibility());
    }

    @Test
    public void mistakes() {
        // A balance of exactly 40,000,000, equal to the analysis cost, is still refused.
        put("oyuncu_toplam_para", "40000000");
        Play.click(landWar(CUBA).btn_analiz);
        assertEquals(s(R.string.yetersiz_bakiye), Play.toast());
        assertEquals(40000000L, money());
        Activity_ucak air = airStrike(CUBA);
        // With every bar at 0 no unit is chosen, so the strike is refused and its wait stays 0.
        air.unitSeekBar1.setProgress(0);
        air.unitSeekBar2.setProgress(0);
        air.unitSeekBar3.setProgress(0);
        Play.click(air.startButton);
        assertEquals(s(R.string.savas_birim_sec), Play.toast());
        assertEquals("0", Play.pref("sys_izin_ucak"));
    }
}
