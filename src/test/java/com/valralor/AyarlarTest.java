/*
 * Robolectric tests of Activity_ayarlar, reached either from the general menu or from the game's
 * pause dialog. Each test clicks one setting and checks the pref it writes and its visible effect.
 * A language change must recreate the screen in the new locale. A track change must stop the music
 * service and restart it with that track, while the off choice only stops it. The sound-effect
 * flag must toggle, and a reset must empty every pref only after it is confirmed.
 */
package com.valralor;

import static com.valralor.IntroTest.str;
import static com.valralor.IntroTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Settings: language, music, sound effects and reset. */
@RunWith(RobolectricTestRunner.class)
public class AyarlarTest {

    /**
     * Goes through the menu's settings button, so Play.next checks the intent the menu really
     * sends instead of starting the screen directly.
     */
    private static Activity_ayarlar open() {
        Activity_genel_menu menu = Play.open(Activity_genel_menu.class);
        Play.click(menu.settingsButton);
        return Play.next(menu, Activity_ayarlar.class);
    }

    @Test
    public void switchLanguage() {
        Activity_ayarlar settings = open();
        // The second language button stores "tr" and relaunches settings; the relaunched screen
        // must run in the tr locale and show the label with " (TR)" appended.
        Play.click(settings.languageButton2);
        assertEquals("tr", Play.pref("oyun_ayar_dil"));
        Activity_ayarlar next = Play.next(settings, Activity_ayarlar.class);
        assertEquals("tr", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(str(R.string.dil_secimi_yap) + " (TR)", next.languageLabel.getText().toString());
    }

    @Test
    public void musicTrackAndOff() {
        Activity_ayarlar settings = open();
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // Clears earlier service starts, so getNextStartedService below sees only what the sound
        // buttons start.
        app.clearStartedServices();
        Play.click(settings.soundButton2);
        assertEquals("222", Play.pref("oyun_arkaplan_ses"));
        // A track change first stops ArkaplanSesler and then starts it again, passing the track
        // code "222" in the oynatSOUND extra.
        assertEquals(ArkaplanSesler.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        Intent start = app.getNextStartedService();
        assertEquals("222", start.getStringExtra("oynatSOUND"));
        // Button 4 stores "444" and only stops the service; the null below shows that no new start
        // follows.
        Play.click(settings.soundButton4);
        assertEquals("444", Play.pref("oyun_arkaplan_ses"));
        assertEquals(ArkaplanSesler.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertNull(app.getNextStartedService());
    }

    @Test
    public void soundEffectsOnOff() {
        Activity_ayarlar settings = open();
        // Clicking toggles oyun_ses_efekt from "1" to "0", and a second click toggles it back.
        Play.click(settings.soundEffectCheckBox);
        assertEquals("0", Play.pref("oyun_ses_efekt"));
        Play.click(settings.soundEffectCheckBox);
        assertEquals("1", Play.pref("oyun_ses_efekt"));
    }

    @Test
    public void resetGameAfterConfirm() {
        Activity_oyun_ekran game = Play.newGame();
        // Back on the game screen opens the pause dialog, and its settings entry leads here while
        // oyun_devam_durum still holds the running game's "DEVAM".
        game.onBackPressed();
        Play.click(Play.dialog(), R.id.xml_menuduraklat_kutu_ayar);
        Activity_ayarlar settings = Play.next(game, Activity_ayarlar.class);
        Play.click(settings.resetButton);
        Dialog confirm = Play.dialog();
        // The confirm dialog's texts are collected in view order, each followed by a newline: the
        // question, then the reset label, then the cancel label.
        assertEquals(str(R.string.oyun_reset_onay) + "\n" + str(R.string.resetle) + "\n" + str(R.string.iptal) + "\n", texts(confirm.getWindow().getDecorView()));
        // KAPAT2 cancels: the dialog closes and the running game's state survives.
        Play.click(confirm, R.id.xml_ccxccKAPAT2);
        assertFalse(confirm.isShowing());
        assertEquals("DEVAM", Play.pref("oyun_devam_durum"));
        Play.click(settings.resetButton);
        // KAPAT1 confirms: every pref is removed and the app returns to the general menu.
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT1);
        assertEquals(0, Play.prefs().getAll().size());
        Play.next(settings, Activity_genel_menu.class);
    }
}
