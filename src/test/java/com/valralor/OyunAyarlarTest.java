/*
 * Tests the new-game setup screen, reopened before each test: choosing a country, the info and
 * option dialogs, world and parliament options, and starting a game. Starting goes through a
 * confirm dialog and then the game screen. Most tests check the preferences and intent extras
 * written at that point, because that is where setup choices take effect.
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
import android.widget.TextView;

import app.listeners.GameUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** New-game setup (Activity_oyun_ayarlar). */
@RunWith(RobolectricTestRunner.class)
public class OyunAyarlarTest {
    private Activity_oyun_ayarlar setup;

    @Before
    public void open() {
        setup = Play.open(Activity_oyun_ayarlar.class);
    }

    private String s(int id) {
        return setup.getString(id);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Spinner selection callbacks are posted to the main looper, so it is idled to let the screen
     * react before the test goes on.
     */
    private void choose(int position) {
        setup.spinnerAyar1.setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Confirms through the first dialog button; startRefusedOnMissingNames shows the second button
     * cancels.
     */
    private Activity_oyun_ekran start() {
        Play.click(setup.startButton);
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT1);
        return Play.next(setup, Activity_oyun_ekran.class);
    }

    /**
     * Resource id the flag drawable was created from, so the test can compare it with a drawable
     * id.
     */
    private int flag() {
        return shadowOf(setup.flagImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chooseCountry() {
        // Spinner position 4 is Turkey. After starting, the fifth opponent record begins with
        // North Korea.
        choose(4);
        assertEquals(R.drawable.border_hd_tur, flag());
        start();
        assertEquals("TURKEY", Play.pref("oyuncu_ulke"));
        assertEquals("tur", Play.pref("oyuncu_kod"));
        assertEquals("Ankara", Play.pref("oyuncu547628_baskent"));
        assertTrue(Play.pref("oyunULKE5").startsWith("NORTH KOREA#"));
    }

    @Test
    public void countryReport() {
        Play.click(setup.flagImage);
        Dialog report = Play.dialog();
        assertEquals(s(R.string.adam_rapor).toUpperCase(), text(report, R.id.pop_beyaz44182_ust));
        String body = text(report, R.id.pop_beyaz44182_orta);
        assertTrue(body, body.contains("USA ( Washington DC )"));
        // Money in the default USA report matches the base amount that startNewGame adds to its
        // 2,000,000,000 starting money.
        assertTrue(body, body.contains("194,853,940 $"));
        assertTrue(body, body.contains("331,002,651"));
    }

    @Test
    public void randomize() {
        String first = setup.liderInput.getText().toString();
        boolean renamed = false;
        for (int i = 0; i < 3; i++) {
            Play.click(setup.randomButton);
            String name = setup.liderInput.getText().toString();
            // A random leader name is the default player label followed by exactly four digits.
            assertTrue(name, name.matches(s(R.string.ayarlar_oyuncu) + "\\d{4}"));
            // One random pick may repeat the first name, so the test only requires that one of
            // three picks differs.
            renamed |= !name.equals(first);
            assertEquals(setup.spinnerAyar1.getSelectedItemPosition(), setup.selectedIndex);
            // Field 6 of the selected country entry is the code used in its flag drawable name.
            String code = ((String) setup.countries.get(setup.selectedIndex)).split("#")[6];
            assertEquals(setup.getResources().getIdentifier("border_hd_" + code, "drawable", setup.getPackageName()), flag());
        }
        assertTrue(renamed);
    }

    @Test
    public void premiumInfo() {
        assertEquals(View.GONE, setup.reportButton.getVisibility());
        // TIERS is a shared static array, so the first entry is saved and restored in finally to
        // keep other tests unchanged.
        String tier = GameUtils.TIERS[0];
        GameUtils.TIERS[0] = "LITE";
        try {
            Activity_oyun_ayarlar lite = Play.open(Activity_oyun_ayarlar.class);
            Play.click(lite.reportButton);
            assertEquals(s(R.string.premium_isim), text(Play.dialog(), R.id.cus_premium268633_text_a1));
        } finally {
            GameUtils.TIERS[0] = tier;
        }
    }

    @Test
    public void optionsHelp() {
        Play.click(setup.newsButton);
        Dialog help = Play.dialog();
        String body = text(help, R.id.xml_popup_haberler_text);
        assertTrue(body, body.contains(s(R.string.kez571_za1)) && body.contains(s(R.string.kaos71683_a3)) && body.contains(s(R.string.meclis_ayar_info)));
        Play.click(help, R.id.xml_popup_haberler_btn);
        assertFalse(help.isShowing());
    }

    @Test
    public void currencyAndSort() {
        choose(4);
        Play.click(setup.currencyButton);
        Dialog options = Play.dialog();
        // Picks a currency option and alphabetical sorting; with Turkey chosen, the stored symbol
        // becomes the lira sign.
        Play.click(options, R.id.xml_kur6433_aa1);
        Play.click(options, R.id.xml_kur6433_siralama);
        Play.click(options, R.id.xml_kur6433_kaydet);
        assertFalse(options.isShowing());
        setup.spinnerAyar2.setSelection(1);
        Activity_oyun_ekran game = start();
        assertEquals("\u20ba", Play.pref("oyuncu_sembol"));
        assertTrue(game.getIntent().getStringExtra("oyunBUND2").endsWith(" \u20ba"));
        assertTrue(Play.pref("oyunULKE1").startsWith("AFGHANISTAN#"));
        // Opponent records 1 to 100 must each compare lower than the next, so the list is strictly
        // ascending.
        for (int i = 1; i < 100; i++) {
            assertTrue(Play.pref("oyunULKE" + i).compareTo(Play.pref("oyunULKE" + (i + 1))) < 0);
        }
    }

    @Test
    public void worldOptions() {
        // Each click toggles a checkbox. Parliament is toggled twice, which shows and then hides
        // its settings button and leaves dunya_meclis at "0".
        Play.click(setup.kaosCheck);
        Play.click(setup.isyanCheck);
        Play.click(setup.meclisCheck);
        assertEquals(View.VISIBLE, setup.meclisSettingsButton.getVisibility());
        Play.click(setup.meclisCheck);
        assertEquals(View.GONE, setup.meclisSettingsButton.getVisibility());
        start();
        assertEquals("1", Play.pref("dunya_kaos"));
        assertEquals("0", Play.pref("dunya_rastgele_olay"));
        assertEquals("1", Play.pref("dunya_isyanlar"));
        assertEquals("0", Play.pref("dunya_meclis"));
    }

    @Test
    public void partyNames() {
        Play.click(setup.meclisCheck);
        Play.click(setup.meclisSettingsButton);
        Dialog parties = Play.dialog();
        int[] fields = {R.id.xml_ppparti1, R.id.xml_ppparti2, R.id.xml_ppparti3, R.id.xml_ppparti4, R.id.xml_ppparti5};
        // Only four of the five party names are filled, so saving is refused, the dialog stays
        // open and no name is stored.
        for (int i = 0; i < 4; i++) {
            ((EditText) parties.findViewById(fields[i])).setText("P" + i);
        }
        Play.click(parties, R.id.xml_ppparti_btnkaydet);
        assertEquals(s(R.string.meclis_pp_sec), Play.toast());
        assertTrue(parties.isShowing());
        assertEquals("", setup.partyName1);
        ((EditText) parties.findViewById(fields[4])).setText("P4");
        Play.click(parties, R.id.xml_ppparti_btnkaydet);
        assertFalse(parties.isShowing());
        start();
        assertEquals("1", Play.pref("dunya_meclis"));
        // The first party name becomes the player's party and the fifth is stored as
        // meclis_partiler_mu4.
        assertEquals("P0", Play.pref("meclis_partiler_oyuncu"));
        assertEquals("P4", Play.pref("meclis_partiler_mu4"));
    }

    @Test
    public void gameModeAndStartBonus() {
        setup.spinnerAyar3.setSelection(2);
        setup.spinnerAyar2.setSelection(1);
        Activity_oyun_ekran game = start();
        assertEquals("5000", Play.pref("oyun_mod_durum"));
        // Starting money is 194,853,940 + 2,000,000,000 = 2,194,853,940 without a bonus. Anything
        // above that is the start bonus, expected to be 100,000–300,000 in this mode.
        long bonus = Long.parseLong(Play.pref("oyuncu_toplam_para")) - 194853940L - 2000000000L;
        assertTrue(String.valueOf(bonus), bonus >= 100000 && bonus <= 300000);
        Intent intent = game.getIntent();
        assertEquals(s(R.string.para), intent.getStringExtra("oyunBUND1"));
        // The bonus is reported to the game screen with thousands separators, a plus sign and the
        // dollar symbol.
        assertEquals("+" + app.listeners.GameUtils.formatThousands(String.valueOf(bonus)) + " $", intent.getStringExtra("oyunBUND2"));
    }

    @Test
    public void startNewGame() {
        setup.liderInput.setText("Leader");
        Play.click(setup.startButton);
        assertTrue(text(Play.dialog(), R.id.xml_ccxccBILGI).contains(s(R.string.yeni_oyun_msg1)));
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT1);
        Activity_oyun_ekran game = Play.next(setup, Activity_oyun_ekran.class);
        assertEquals("DEVAM", Play.pref("oyun_devam_durum"));
        assertEquals("1", Play.pref("dunya_tarih"));
        assertEquals("0", Play.pref("oyun_mod_durum"));
        assertEquals("Leader", Play.pref("oyuncu_lider"));
        assertEquals("USA", Play.pref("oyuncu_ulke"));
        assertEquals("$", Play.pref("oyuncu_sembol"));
        assertEquals("2194853940", Play.pref("oyuncu_toplam_para"));
        assertEquals("331002651", Play.pref("oyuncu_toplam_nufus"));
        assertEquals("0-", Play.pref("bedava_kod"));
        // The ten mine amounts must add up to 200 at start.
        int mines = 0;
        for (int i = 1; i <= 10; i++) {
            mines += Integer.parseInt(Play.pref("maden_miktar" + i));
        }
        assertEquals(200, mines);
        assertTrue(Play.pref("oyunULKE1").startsWith("RUSSIA#"));
        // The player's country is left out of the 100 opponent records, and no 101st record
        // exists.
        for (int i = 1; i <= 100; i++) {
            assertFalse(Play.pref("oyunULKE" + i).startsWith("USA#"));
        }
        assertNull(Play.pref("oyunULKE101"));
        assertTrue(game.getIntent().getStringExtra("oyunBUND1").startsWith(s(R.string.baslat_detay1)));
    }

    @Test
    public void startRefusedOnMissingNames() {
        // An empty leader name is refused with a toast before any confirm dialog opens.
        setup.liderInput.setText("");
        Play.click(setup.startButton);
        assertEquals(s(R.string.lider), Play.toast());
        assertNull(Play.dialog());
        setup.liderInput.setText("Leader");
        // Parliament on with no party names is refused in the same way.
        Play.click(setup.meclisCheck);
        Play.click(setup.startButton);
        assertEquals(s(R.string.meclis_pp_sec), Play.toast());
        assertNull(Play.dialog());
        Play.click(setup.meclisCheck);
        Play.click(setup.startButton);
        // The second confirm button cancels: the dialog closes, no game state is written and no
        // activity starts.
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT2);
        assertFalse(Play.dialog().isShowing());
        assertNull(Play.pref("oyun_devam_durum"));
        assertNull(shadowOf(setup).getNextStartedActivity());
    }
}
