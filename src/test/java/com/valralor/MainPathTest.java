/*
 * Follows a new player from the launcher intro through the menu and game setup, then plays days on
 * the game screen: ending a day, auto-play, continuing from the menu and losing. The day count is
 * read from "dunya_tarih" and other values from preferences. Auto-play time is moved forward by
 * idling Robolectric's main looper.
 */
package com.valralor;

import static com.valralor.IntroTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The main path a new player follows, from the launcher through played days. */
@RunWith(RobolectricTestRunner.class)
public class MainPathTest {

    static int day() {
        return Integer.parseInt(Play.pref("dunya_tarih"));
    }

    static long num(String key) {
        return Long.parseLong(Play.pref(key));
    }

    /**
     * Moves the paused main looper's clock forward so that delayed posts, such as auto-play steps,
     * run.
     */
    static void idle(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A new game whose start dialog is closed. */
    static Activity_oyun_ekran game() {
        Activity_oyun_ekran game = Play.newGame();
        // A new game opens with a start dialog, which would otherwise be the dialog that
        // Play.dialog finds next.
        Play.dialog().dismiss();
        return game;
    }

    /** Start, enter the menu and new game: the launcher's intro, its Start, the menu's New game and the setup's confirm. */
    @Test
    public void aNewPlayerReachesTheGameScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valralor");
        Activity_intro intro = Play.open(Activity_intro.class, launch);
        // The acceptance box starts ticked. Start opens the menu asynchronously, so the code waits
        // until a next activity is queued. With no game saved yet, continue is disabled.
        assertTrue(intro.acceptCheckBox.isChecked());
        Play.click(intro.startButton);
        IntroTest.await(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Activity_genel_menu menu = Play.next(intro, Activity_genel_menu.class);
        assertFalse(menu.continueButton.isEnabled());
        Play.click(menu.newGameButton);
        Activity_oyun_ayarlar setup = Play.next(menu, Activity_oyun_ayarlar.class);
        setup.liderInput.setText("Leader");
        Play.click(setup.startButton);
        // The setup's confirm dialog has to be closed with its button before the game screen
        // starts, on day 1 with DEVAM stored.
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT1);
        Activity_oyun_ekran game = Play.next(setup, Activity_oyun_ekran.class);
        assertEquals("DEVAM", Play.pref("oyun_devam_durum"));
        assertEquals(1, day());
        assertTrue(game.leaderText.getText().toString().startsWith("Leader\n" + Play.pref("oyuncu_ulke")));
    }

    @Test
    public void endDayAppliesTheDayAndShowsIt() {
        Activity_oyun_ekran game = game();
        Play.prefs().edit().putString("sys_izin_kara", "5").commit();
        String shown = game.moneyText.getText().toString();
        // Income is the number after the last "(+", without the closing bracket and with commas
        // removed. For example "... (+1,250,000)" gives 1250000. Population growth is read the
        // same way.
        long income = Long.parseLong(shown.substring(shown.lastIndexOf("(+") + 2, shown.length() - 1).replace(",", ""));
        String people = game.populationText.getText().toString();
        long growth = Long.parseLong(people.substring(people.lastIndexOf("(+") + 2, people.length() - 1).replace(",", ""));
        long money = num("oyuncu_toplam_para");
        long population = num("oyuncu_toplam_nufus");
        String date = game.dateText.getText().toString();
        Play.click(game.backButton2);
        assertEquals(2, day());
        // The gift is whatever the balance gained beyond the shown income, either zero or between
        // 500,000 and 2,000,000. sys_izin_kara drops by one for the day, from 5 to 4.
        long gift = num("oyuncu_toplam_para") - money - income;
        assertTrue(gift == 0 || gift >= 500000 && gift <= 2000000);
        assertEquals(population + growth, num("oyuncu_toplam_nufus"));
        assertEquals("4", Play.pref("sys_izin_kara"));
        assertFalse(date.equals(game.dateText.getText().toString()));
        assertEquals(str(R.string.yan_menu_paz1) + String.format("%,d $ (+%,d)", money + income + gift, income), game.moneyText.getText().toString());
        assertEquals(game.eventList.isEmpty() ? "" : String.valueOf(game.eventList.size()), game.newsCountText.getText().toString());
        assertTrue(game.backButton2.isEnabled());
        assertEquals(1f, game.backButton2.getAlpha(), 0f);
    }

    @Test
    public void autoRepeatsDaysUntilTappedAgain() {
        Activity_oyun_ekran game = game();
        // Auto-play stays hidden until it is switched on through the pause menu's fuz1 button and
        // kutu_devam box.
        assertEquals(View.GONE, game.autoPlayButton.getVisibility());
        game.onBackPressed();
        Play.click(Play.dialog(), R.id.xml_menuduraklat_btn_fuz1);
        Play.click(Play.dialog(), R.id.xml_menuduraklat_kutu_devam);
        // The day is set to 10 so the first click plays day 11. While autoCounter is 1, each 300
        // ms idle plays one more day, up to day 14.
        Play.prefs().edit().putString("dunya_tarih", "10").commit();
        Play.click(game.autoPlayButton);
        assertEquals(11, day());
        for (int next = 12; next < 15 && game.autoCounter == 1; next++) {
            idle(300);
            assertEquals(next, day());
        }
        // Clicks until autoCounter is nonzero, then one more click stops it. A further 3000 ms of
        // idling must play no day and leave autoCounter at 0.
        while (game.autoCounter == 0) {
            Play.click(game.autoPlayButton);
        }
        Play.click(game.autoPlayButton);
        int stopped = day();
        idle(3000);
        assertEquals(0, game.autoCounter);
        assertEquals(stopped, day());
    }

    @Test
    public void continueResumesThePlayedGame() {
        Activity_oyun_ekran game = game();
        // Day 2 is played before going to the main menu. Continue restores the same date, and the
        // next end of day reaches 3.
        Play.click(game.backButton2);
        String date = game.dateText.getText().toString();
        game.onBackPressed();
        Play.click(Play.dialog(), R.id.xml_menuduraklat_btn_anamenu);
        Activity_genel_menu menu = Play.next(game, Activity_genel_menu.class);
        Play.click(menu.continueButton);
        Activity_oyun_ekran resumed = Play.next(menu, Activity_oyun_ekran.class);
        assertEquals(date, resumed.dateText.getText().toString());
        Play.click(resumed.backButton2);
        assertEquals(3, day());
    }

    @Test
    public void lostGamesEndOnTheGameOverScreen() {
        Activity_oyun_ekran game = game();
        // A happiness of -1 ends the game at the next day with the loss text and RESET. The second
        // set of values leads to another loss, whose intent carries "oyun_son_asker" in
        // son_durum1.
        Play.prefs().edit().putString("oyuncu_mutluluk", "-1").commit();
        Play.click(game.backButton2);
        Activity_oyun_son end = Play.next(game, Activity_oyun_son.class);
        assertEquals(str(R.string.metin_kaybettiniz) + "\n" + str(R.string.oyunp2), end.resultText.getText().toString());
        assertEquals("RESET", Play.pref("oyun_devam_durum"));
        Play.prefs().edit().putString("oyuncu_mutluluk", "100").putString("dunya_meclis", "1")
                .putString("meclis_kontrol_sistem", "0#0#0").putString("meclis_kritik", "1").commit();
        Play.click(game.backButton2);
        Intent lost = shadowOf(game).getNextStartedActivity();
        assertEquals(Activity_oyun_son.class.getName(), lost.getComponent().getClassName());
        assertEquals("oyun_son_asker", lost.getStringExtra("son_durum1"));
    }
}
