/*
 * Drives the game screen under Robolectric and checks where its buttons lead. Each test taps a
 * screen button or a button in the dialog it opens. It then checks the activity that starts next,
 * the dialog or toast text, or the preference strings the tap writes. The setup builds a new game
 * and dismisses the dialog showing after it, so every test starts from the bare screen. Started
 * screens are compared by short class name with dots removed. The menu helper reopens its menu
 * before each button, because every button is expected to close it.
 */
package com.valralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.listeners.GameUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The game screen's menus and dialogs beside its turn events (Activity_oyun_ekran). */
@RunWith(RobolectricTestRunner.class)
public class OyunEkranMenuTest {
    /**
     * Rebuilt by start() before each test; every helper below reads views and started intents from
     * this instance.
     */
    private Activity_oyun_ekran game;

    @Before
    public void start() {
        game = Play.newGame();
        // The dialog showing right after a new game is dismissed, so the first tap in each test
        // reaches the screen's own buttons.
        Play.dialog().dismiss();
    }

    /**
     * Resolves a string resource through the activity, so expected texts come from the same
     * resources the screen uses.
     */
    private String s(int id) {
        return game.getString(id);
    }

    private void tap(int id) {
        Play.click(game.findViewById(id));
    }

    /**
     * An id absent from the dialog makes getText throw a NullPointerException, and a view that is
     * not a TextView throws a ClassCastException; either way the test fails.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private Intent started() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call
        // consumes one start and returns null when none is left; read it once per tap.
        return shadowOf(game).getNextStartedActivity();
    }

    private String startedScreen() {
        Intent intent = started();
        // Yields null when nothing started; otherwise the short class name without dots, e.g.
        // ".Activity_ekle" becomes "Activity_ekle".
        return intent == null ? null : intent.getComponent().getShortClassName().replace(".", "");
    }

    /** Opens the menu with the game-screen button, taps each of its buttons and checks the screen it starts. */
    private void menu(int menuButton, Object... buttonsAndScreens) {
        // Arguments come in pairs: a button id, then the expected screen name or null. An odd
        // count throws ArrayIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < buttonsAndScreens.length; i += 2) {
            // The menu is reopened every round because each button is expected to close it, which
            // the assertFalse below checks.
            tap(menuButton);
            Dialog menu = Play.dialog();
            Play.click(menu, (Integer) buttonsAndScreens[i]);
            // A null expectation passes only when the button started no activity at all.
            assertEquals(buttonsAndScreens[i + 1], startedScreen());
            assertFalse(menu.isShowing());
        }
    }

    @Test
    public void screensOfTheMenuButtons() {
        // Buttons that start a screen straight from the game screen, with no menu dialog in
        // between, as alternating id and expected screen name.
        Object[] buttonsAndScreens = {R.id.xml_oyunekranBIRIMAL, "Activity_ekle", R.id.xml_oyunekranARASTIRMA, "Activity_tekno_sayfa",
                R.id.xml_oyunekranRAPORLAR, "Activity_istatistik", R.id.xml_oyunekranGOREVLER, "Activity_gorev",
                R.id.xml_oyunekranWORLD, "Activity_oyun_harita", R.id.xml_oyunekranPUANLAR, "Activity_puan_durumu",
                R.id.xml_oyunekranDEVLET1, "Activity_kurulus_ekran", R.id.xml_oyunekranDEVLET2, "Activity_bm"};
        for (int i = 0; i < buttonsAndScreens.length; i += 2) {
            tap((Integer) buttonsAndScreens[i]);
            assertEquals(buttonsAndScreens[i + 1], startedScreen());
        }
        // The shop is checked by full class name, and its intent must also carry "MENU" in the
        // "sayfa_durum" extra.
        tap(R.id.xml_oyunekranMAGAZA);
        Intent shop = started();
        assertEquals(Activity_market.class.getName(), shop.getComponent().getClassName());
        assertEquals("MENU", shop.getStringExtra("sayfa_durum"));
    }

    @Test
    public void economyMenu() {
        // Every economy button starts its own screen except the last pair, whose null expects that
        // no activity starts.
        menu(R.id.xml_oyunekranEKONOMI, R.id.xml_yenisayfa_ekonomi1, "Activity_vergiler", R.id.xml_yenisayfa_ekonomi2, "Activity_yerli",
                R.id.xml_yenisayfa_ekonomi3, "Activity_krediler", R.id.xml_yenisayfa_ekonomi4, "Activity_fabrika",
                R.id.xml_yenisayfa_ekonomi5, "Activity_ticaret", R.id.xml_yenisayfa_ekonomi6, "Activity_madenler",
                R.id.xml_yenisayfa_ekonomi7, "Activity_adamlar", R.id.xml_yenisayfa_ekonomi8, "Activity_turizm",
                R.id.xml_yenisayfa_ekonomi9, "Activity_kamu_kurumlar", R.id.xml_yenisayfa_ekonomi_p422, "Activity_sanayi_uygula1",
                R.id.xml_yenisayfa_ekonomi_s713, "Activity_piyasa", R.id.xml_yenisayfa_ekonomi_insaat, "Activity_insaat",
                R.id.xml_yenisayfa_ekonomi_ortak, "Activity_ortak1", R.id.xml_yenisayfa_ekonomi_kara, "Activity_borsa",
                R.id.xml_yenisayfa_ekonomi_v28, null);
    }

    @Test
    public void governmentMenu() {
        // Each government button must start its screen and close the menu.
        menu(R.id.xml_oyunekranHUKUMET, R.id.cus_devlet53661_btn_yonetim, "Activity_yonetim", R.id.cus_devlet53661_btn_meclis, "Activity_meclis_sayfa",
                R.id.cus_devlet53661_btn_sefer, "Activity_seferberlik", R.id.cus_devlet53661_btn_bilim, "Activity_bilim",
                R.id.cus_devlet53661_btn_tesis, "Activity_tesisler", R.id.cus_devlet53661_btn_olimpiyat, "Activity_spor",
                R.id.cus_devlet53661_btn_multeci, "Activity_gocmen", R.id.cus_devlet53661_btn_yardim, "Activity_kampanya",
                R.id.cus_devlet53661_btn_medya, "Activity_medya");
    }

    @Test
    public void securityMenu() {
        menu(R.id.xml_oyunekranGUVENLIK, R.id.xml_yenisayfa_guvenlik1, "Activity_ulkeguvenlik", R.id.xml_yenisayfa_guvenlik2, "Activity_savunma",
                R.id.xml_yenisayfa_guvenlik3, "Activity_korumalar", R.id.xml_yenisayfa_guvenlik4, "Activity_gizli",
                R.id.xml_yenisayfa_guvenlik_ub11, "Activity_polis", R.id.xml_yenisayfa_guvenlik_ub22, "Activity_hapis");
    }

    @Test
    public void countriesList() {
        tap(R.id.xml_oyunekranULKELER);
        Dialog list = Play.dialog();
        // This button must store "5" under "dunya_favori"; the list dialog is still used
        // afterwards for the spinner checks.
        Play.click(list, R.id.birim417522567_btn_kutu2);
        assertEquals("5", Play.pref("dunya_favori"));
        Spinner countries = list.findViewById(R.id.birim417522567_spin);
        // Counts the records oyunULKE1 to oyunULKE100 whose second #-field is "NATO"; the spinner
        // must hold exactly that many entries.
        int nato = 0;
        for (int i = 1; i <= 100; i++) {
            nato += Play.pref("oyunULKE" + i).split("#")[1].equals("NATO") ? 1 : 0;
        }
        assertEquals(nato, countries.getCount());
        countries.setSelection(2);
        // Idling the main looper lets the spinner's posted selection work run before the go button
        // reads the selection.
        ShadowLooper.idleMainLooper();
        Play.click(list, R.id.birim417522567_btn_git);
        Intent country = started();
        assertEquals(Activity_ulkeler.class.getName(), country.getComponent().getClassName());
        // The started screen's "ulkeID" leads back to its record. That record must be a "NATO"
        // one, and its first field followed by " (%" must begin the selected entry, e.g. record
        // "A#NATO#..." with entry "A (%...".
        String record = Play.pref("oyunULKE" + country.getIntExtra("ulkeID", 0));
        assertTrue(record, record.split("#")[1].equals("NATO") && countries.getSelectedItem().toString().startsWith(record.split("#")[0] + " (%"));
    }

    @Test
    public void spyCentre() {
        // With the first field of "teknik_seviye2" at 1, the spy-centre tap starts its screen; the
        // next test shows the refusal without it.
        Play.prefs().edit().putString("teknik_seviye2", "1#0#0#0#0#0#0#0#0#0").commit();
        tap(R.id.xml_oyunekranAJANMERKEZ);
        assertEquals("Activity_casus_ekle", startedScreen());
    }

    @Test
    public void spyCentreAndUnitsRefused() {
        tap(R.id.xml_oyunekranAJANMERKEZ);
        // On a new game the spy-centre tap is refused with a dialog whose middle text ends with
        // teknik_az_casus1.
        assertTrue(text(Play.dialog(), R.id.pop55182_orta).endsWith(s(R.string.teknik_az_casus1)));
        // Even with the level met, a "bm_durum" of "DEVAM#1#3#..." refuses the spy centre with
        // bm610881_karar_engel. With the third field at 2, the units button gets the same refusal.
        Play.prefs().edit().putString("teknik_seviye2", "1#0#0#0#0#0#0#0#0#0").putString("bm_durum", "DEVAM#1#3#0#0#0#0#0").commit();
        tap(R.id.xml_oyunekranAJANMERKEZ);
        assertEquals(s(R.string.bm610881_karar_engel), text(Play.dialog(), R.id.pop55182_orta));
        Play.prefs().edit().putString("bm_durum", "DEVAM#1#2#0#0#0#0#0").commit();
        tap(R.id.xml_oyunekranBIRIMAL);
        assertEquals(s(R.string.bm610881_karar_engel), text(Play.dialog(), R.id.pop55182_orta));
        // Neither refused tap queued an activity start, so the queue is empty.
        assertNull(started());
    }

    @Test
    public void premiumInfo() {
        // Under the default tier the premium view is hidden.
        assertEquals(View.GONE, game.xmlVersiyonPre.getVisibility());
        String tier = GameUtils.TIERS[0];
        // GameUtils.TIERS is a static array shared by all tests, so the old value is kept and
        // restored in finally even when an assertion fails.
        GameUtils.TIERS[0] = "LITE";
        try {
            // A second game is built after the swap so its screen is set up under the "LITE" tier,
            // where the premium view is tapped.
            Activity_oyun_ekran lite = Play.newGame();
            Play.dialog().dismiss();
            Play.click(lite.xmlVersiyonPre);
            assertEquals(s(R.string.premium_isim), text(Play.dialog(), R.id.cus_premium268633_text_a1));
        } finally {
            GameUtils.TIERS[0] = tier;
        }
    }

    @Test
    public void rewardedVideo() {
        tap(R.id.xml_oyunekranBITIR);
        // After the BITIR tap the ad button must be showing before the video tap.
        assertEquals(View.VISIBLE, game.adButton.getVisibility());
        long before = Long.parseLong(Play.pref("oyuncu_toplam_para"));
        tap(R.id.xml_oyunekranVIDEO);
        long reward = Long.parseLong(Play.pref("oyuncu_toplam_para")) - before;
        // The reward is the change in "oyuncu_toplam_para". It must lie between 5,000,000 and
        // 15,000,000 and be a multiple of 5.
        assertTrue(String.valueOf(reward), reward >= 5000000 && reward <= 15000000 && reward % 5 == 0);
        assertTrue(Play.toast(), Play.toast().startsWith("(5x) " + s(R.string.video_reklam_kazan1)));
        // The ad button hides once the reward is paid.
        assertEquals(View.GONE, game.adButton.getVisibility());
    }

    @Test
    public void pauseMenu() {
        tap(R.id.xml_oyunekranAYARLAR);
        Dialog pause = Play.dialog();
        // The pause dialog's status text starts with kez571_za1, then " : ", then konsolos4733_ez3
        // and a newline.
        assertTrue(text(pause, R.id.xml_menuduraklat_text_mevcut).startsWith(s(R.string.kez571_za1) + " : " + s(R.string.konsolos4733_ez3) + "\n"));
        Play.click(pause, R.id.xml_menuduraklat_kutu_devam);
        assertFalse(pause.isShowing());
        int[] buttons = {R.id.xml_menuduraklat_btn_anamenu, R.id.xml_menuduraklat_kutu_ayar, R.id.xml_menuduraklat_kutu_rehber};
        String[] screens = {"Activity_genel_menu", "Activity_ayarlar", "Activity_rehber"};
        for (int i = 0; i < buttons.length; i++) {
            // Each listed button starts a screen, so a back press reopens the pause dialog before
            // every round.
            game.onBackPressed();
            Play.click(Play.dialog(), buttons[i]);
            Intent intent = started();
            assertEquals(screens[i], intent.getComponent().getShortClassName().replace(".", ""));
            // The main menu is started without "sayfa_durum"; settings and guide carry "MENU".
            assertEquals(i > 0 ? "MENU" : null, intent.getStringExtra("sayfa_durum"));
        }
    }

    @Test
    public void autoDayMode() {
        tap(R.id.xml_oyunekranAYARLAR);
        // fuz1 stores "1" in "dunya_otomatik", shows the auto-play button, hides backButton2 and
        // rewrites the dialog's day text.
        Play.click(Play.dialog(), R.id.xml_menuduraklat_btn_fuz1);
        assertEquals("1", Play.pref("dunya_otomatik"));
        assertEquals(View.VISIBLE, game.autoPlayButton.getVisibility());
        assertEquals(View.GONE, game.backButton2.getVisibility());
        assertEquals(s(R.string.gun_gec1625258_h1) + s(R.string.gun_gec1625258_h2), text(Play.dialog(), R.id.xml_menuduraklat_text_gun));
        // The dialog stays open after fuz1, so fuz2 is clicked on it to undo all of that with "0".
        Play.click(Play.dialog(), R.id.xml_menuduraklat_btn_fuz2);
        assertEquals("0", Play.pref("dunya_otomatik"));
        assertEquals(View.GONE, game.autoPlayButton.getVisibility());
        assertEquals(View.VISIBLE, game.backButton2.getVisibility());
    }

    private void redeem(String code) {
        tap(R.id.xml_oyunekranAYARLAR);
        Play.click(Play.dialog(), R.id.xml_menuduraklat_kutu_hediye);
        ((EditText) Play.dialog().findViewById(R.id.bedava_kod_edit)).setText(code);
        // The clock moves one second before the confirm tap so the game screen's tap time guard
        // cannot swallow it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Play.click(Play.dialog(), R.id.bedava_kod_btn_onay);
    }

    @Test
    public void redeemFreeCode() {
        String money = Play.pref("oyuncu_toplam_para");
        // An unknown code toasts kod_kullan4, leaves money unchanged and the code dialog open, and
        // stores "0-" under "bedava_kod".
        redeem("NOCODE42");
        assertEquals(s(R.string.kod_kullan4), Play.toast());
        assertTrue(Play.dialog().isShowing());
        assertEquals(money, Play.pref("oyuncu_toplam_para"));
        assertEquals("0-", Play.pref("bedava_kod"));
    }

    @Test
    public void redeemRefusesAnEmptyCode() {
        // An empty code is refused with bedava_kod_uzunluk before anything else.
        redeem("");
        assertEquals(s(R.string.bedava_kod_uzunluk), Play.toast());
    }

    @Test
    public void worldNewsAndFrequency() {
        tap(R.id.xml_oyunekranHBR);
        Dialog news = Play.dialog();
        // On a new game the news text ends with "7 " and the day word, the first frequency option
        // is checked, and the last-news view is visible.
        assertTrue(text(news, R.id.xml_world_haber_text).endsWith("7 " + s(R.string.sadece_gun)));
        assertEquals(View.VISIBLE, news.findViewById(R.id.xml_world_haber_son).getVisibility());
        Play.click(news, R.id.xml_world_haber_btn1);
        Dialog frequency = Play.dialog();
        assertTrue(((RadioButton) frequency.findViewById(R.id.dunya_tek26918512_b1)).isChecked());
        Play.click(frequency, R.id.dunya_tek26918512_b3);
        // Choosing the third option and saving stores "2" under "haberler_gazete", toasts and
        // closes the dialog; the reopened news text then ends with "30 ".
        Play.click(frequency, R.id.dunya_tek26918512_kaydet);
        assertEquals("2", Play.pref("haberler_gazete"));
        assertEquals(s(R.string.deta75492661_gazete_ku5), Play.toast());
        assertFalse(frequency.isShowing());
        tap(R.id.xml_oyunekranHBR);
        assertTrue(text(Play.dialog(), R.id.xml_world_haber_text).endsWith("30 " + s(R.string.sadece_gun)));
    }

    @Test
    public void cooldownsOverview() {
        // Sets "sys_izin_kara" to 5, "oyuncu_kredi_gun" to 12 and "oyuncu_kredi_toplam" to
        // 3,000,000 so the overview rows have known values.
        Play.prefs().edit().putString("sys_izin_kara", "5").putString("oyuncu_kredi_gun", "12").putString("oyuncu_kredi_toplam", "3000000").commit();
        tap(R.id.xml_oyunekranIZINLER);
        Dialog cooldowns = Play.dialog();
        // Row 1 joins the day count and the grouped total, so 12 and 3000000 give "12 " plus the
        // day word plus " (3,000,000 $)". Row 4 shows 5 days, and row 5 shows "-" for a value this
        // test leaves untouched.
        assertEquals("12 " + s(R.string.sadece_gun) + " (3,000,000 $)", text(cooldowns, R.id.tb_cevap1));
        assertEquals("5 " + s(R.string.sadece_gun), text(cooldowns, R.id.tb_cevap4));
        assertEquals("-", text(cooldowns, R.id.tb_cevap5));
    }
}
