/*
 * Opens the guide from the main menu and from the game's pause menu, and checks that leaving it
 * starts the screen it came from. The first path leaves through the back button view and the
 * second through the back action, so both exits are covered.
 */
package com.valralor;

import static com.valralor.IntroTest.str;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guide, from the main menu and from the pause menu; its back returns where it came from. */
@RunWith(RobolectricTestRunner.class)
public class RehberTest {

    @Test
    public void fromTheMainMenuBackToTheMenu() {
        Activity_genel_menu menu = Play.open(Activity_genel_menu.class);
        Play.click(menu.guideButton);
        Activity_rehber guide = Play.next(menu, Activity_rehber.class);
        assertTrue(guide.guideText.getText().toString().startsWith(str(R.string.oyun_rehber_msg)));
        Play.click(guide.backButton);
        // Play.next asserts that the guide started the main menu again.
        Play.next(guide, Activity_genel_menu.class);
    }

    @Test
    public void fromThePauseMenuBackToTheGame() {
        Activity_oyun_ekran game = Play.newGame();
        // The game screen's back action shows the pause menu dialog, from which the guide is
        // chosen.
        game.onBackPressed();
        Play.click(Play.dialog(), R.id.xml_menuduraklat_kutu_rehber);
        Activity_rehber guide = Play.next(game, Activity_rehber.class);
        guide.onBackPressed();
        Play.next(guide, Activity_oyun_ekran.class);
    }
}
