/*
 * Robolectric tests for the foreign-country screen, Activity_ulkeler. Each test starts a new game,
 * edits single fields of a country's #-separated record oyunULKE<n> or other preferences, and then
 * opens the screen with an ulkeID extra. Helpers read fields, rewrite them with commit, and
 * collect every text from the latest dialog or toast. Where the game decides randomly, the test
 * branches on the stored outcome and checks the values that belong to that branch. friendshipOffer
 * is also used by the money-refusal test.
 */
package com.valralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.listeners.GameUtils;

/** Jobs of the foreign-country screen, run on a new game whose player is USA. */
@RunWith(RobolectricTestRunner.class)
public class UlkelerTest {

    /**
     * Country numbers, used both as the oyunULKE<n> suffix and as the ulkeID extra.
     */
    static final int CUBA = 21, GREECE = 14, RUSSIA = 1;

    Activity_oyun_ekran game;

    @Before
    public void start() {
        // A new game for each test, so every test starts from the new-game preferences.
        game = Play.newGame();
    }

    static Activity_ulkeler country(int n) {
        // Opens the screen on country n through Play.open with an explicit ulkeID extra, skipping
        // the menu.
        return Play.open(Activity_ulkeler.class, new Intent(RuntimeEnvironment.getApplication(), Activity_ulkeler.class).putExtra("ulkeID", n));
    }

    static String field(int n, int i) {
        // Field i of country n's #-separated record.
        return GameUtils.splitHash(Play.pref("oyunULKE" + n), i);
    }

    static void set(int n, int i, String value) {
        // Rewrites only field i of the record and keeps the others. The whole record is then
        // written back with put.
        put("oyunULKE" + n, GameUtils.replaceSplitItem(i, Play.pref("oyunULKE" + n), "#", value));
    }

    static void put(String key, String value) {
        // commit() writes synchronously, so an activity opened right after sees the new value.
        Play.prefs().edit().putString(key, value).commit();
    }

    static long money() {
        // A non-numeric or missing money preference throws here.
        return Long.parseLong(Play.pref("oyuncu_toplam_para"));
    }

    static int num(String key, int i) {
        return Integer.parseInt(GameUtils.splitHash(Play.pref(key), i));
    }

    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Depth-first joining of every TextView's text, each followed by a newline. Buttons and
     * CheckBoxes count as TextViews, and hidden views are included because visibility is not
     * checked.
     */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static String dialogText() {
        // Reads the latest dialog through its window's decor view, so any title and button texts
        // are included.
        return texts(Play.dialog().getWindow().getDecorView());
    }

    static String toast() {
        // Needs a toast to have been shown. Robolectric's getLatestToast gives null otherwise, and
        // getView would then throw.
        return texts(ShadowToast.getLatestToast().getView());
    }

    static boolean in(int value, int low, int high) {
        // Inclusive on both ends: in(8, 8, 15) is true.
        return value >= low && value <= high;
    }

    @Test
    public void browseCountries() {
        Play.click(game.findViewById(R.id.xml_oyunekranULKELER));
        Play.click(Play.dialog(), R.id.birim417522567_btn_git);
        Activity_ulkeler first = Play.next(game, Activity_ulkeler.class);
        // The first country page opened from the game screen shows the game's current page index.
        assertEquals(game.pageIndex, first.countryIndex);
        Play.click(first.rightArrowButton);
        Activity_ulkeler second = Play.next(first, Activity_ulkeler.class);
        assertEquals(first.countryIndex + 1, second.countryIndex);
        // The counter reads "100 / <index>", so there are 100 countries. Country 1 has no left
        // arrow and country 100 has no right arrow, as the asserts below check.
        assertEquals("100 / " + second.countryIndex, second.countText.getText().toString());
        assertTrue(second.headerText.getText().toString().contains(field(second.countryIndex, 0)));
        assertFalse(country(1).leftArrowButton.isEnabled());
        assertFalse(country(100).rightArrowButton.isEnabled());
    }

    @Test
    public void countrySummary() {
        set(CUBA, 17, "DURUM2");
        set(CUBA, 18, "3");
        Activity_ulkeler u = country(CUBA);
        String header = u.headerText.getText().toString();
        assertTrue(header.contains("CUBA") && header.contains(s(R.string.hareket_ad2)) && header.contains(s(R.string.ulke_ajan_adet) + "3"));
        assertTrue(u.dButton1.isEnabled());
        assertFalse(u.manButton.isEnabled());
    }

    @Test
    public void markFavourite() {
        Activity_ulkeler u = country(CUBA);
        Play.click(u.actionCheckBox);
        // The favourite box toggles field 21 between "1" and "0" and relabels itself.
        assertEquals("1", field(CUBA, 21));
        assertEquals(s(R.string.hareket8617655_fa3), u.actionCheckBox.getText().toString());
        Play.click(u.actionCheckBox);
        assertEquals("0", field(CUBA, 21));
    }

    @Test
    public void unMotionOnCountry() {
        Play.click(country(CUBA).bmButton);
        Play.click(Play.dialog(), R.id.cus_un118799_btn_destek);
        assertTrue(Play.pref("bm_durum").startsWith("OYLAMA#"));
        // Supporting a motion starts a vote record beginning with OYLAMA whose field 5 is the
        // target's number, here 21.
        assertEquals("21", GameUtils.splitHash(Play.pref("bm_durum"), 5));
        assertTrue(dialogText().contains(s(R.string.bm610881_ulke_poz5)));
    }

    @Test
    public void allianceAction() {
        Play.click(country(GREECE).allianceButton);
        Button send = Play.dialog().findViewById(R.id.custom_kuru_ortak_gonder);
        assertTrue(send.isEnabled());
        Play.click(send);
        int wait = num("sys_kalan_opera2", 0);
        // Field 26 decides the answer. When it is "1", the wait in sys_kalan_opera2 is 8–15 with
        // msg2; otherwise it is 2–6 with msg3.
        if (field(GREECE, 26).equals("1")) {
            assertTrue(in(wait, 8, 15) && dialogText().contains(s(R.string.kurulus2495725871_ortak736_msg2)));
        } else {
            assertTrue(in(wait, 2, 6) && dialogText().contains(s(R.string.kurulus2495725871_ortak736_msg3)));
        }
    }

    @Test
    public void jointProduction() {
        long before = money();
        Play.click(country(CUBA).bankButton);
        Play.click(Play.dialog(), R.id.cus_beraber6155_baslat);
        String name = field(CUBA, 0);
        // The country accepts or refuses at random. On acceptance the ten-field beraber_uret
        // record is written and exactly 11458845 is charged. On refusal the record keeps its
        // default and the money is unchanged. Both toasts put the country name in place of 11111.
        if (toast().contains(s(R.string.beraber825966_sayfa_kabul).replace("11111", name))) {
            assertEquals("1#21#9999#1#ASKER#0#50#11458845#10#15", Play.pref("beraber_uret"));
            assertEquals(before - 11458845L, money());
        } else {
            assertTrue(toast().contains(s(R.string.beraber825966_sayfa_red).replace("11111", name)));
            assertEquals("0#0#0#0#0#0#0#0#10#0", Play.pref("beraber_uret"));
            assertEquals(before, money());
        }
    }

    @Test
    public void poachManpower() {
        set(CUBA, 22, "40");
        Play.click(country(CUBA).manButton);
        Play.click(Play.dialog(), R.id.xml_adamlar_gbb4);
        // All 40 people in field 22 move to oyuncu_adamlar_adet. The field is emptied, and a 20–30
        // day wait is set.
        assertEquals("40", Play.pref("oyuncu_adamlar_adet"));
        assertEquals("0", field(CUBA, 22));
        assertTrue(in(num("sys_izin_adamlar", 0), 20, 30));
        assertTrue(toast().contains(s(R.string.adam5311852_msg)));
    }

    @Test
    public void tradeStatus() {
        Play.click(country(CUBA).nextButton);
        String text = dialogText();
        assertTrue(text.contains(s(R.string.ticaret_tek638277_ust).toUpperCase()));
        // The trade-status dialog's texts include the ★ character.
        assertTrue(text.contains(s(R.string.ticaret_tek638277_yok)) && text.contains("★"));
    }

    @Test
    public void consulate() {
        long before = money();
        Play.click(country(CUBA).buzBinaButton);
        Play.click(Play.dialog(), R.id.kon587114_btn_bina);
        // The consulate costs the value in field 3 times 3843. It sets dash-field 1 of field 30 to
        // 1 and enables the staff button.
        assertEquals(before - Long.parseLong(field(CUBA, 3)) * 3843, money());
        assertEquals("1", GameUtils.splitDash(field(CUBA, 30), 1));
        assertTrue(toast().contains(s(R.string.ulke661285239_ka1)));
        assertTrue(Play.dialog().findViewById(R.id.kon587114_btn_adam).isEnabled());
    }

    @Test
    public void consulateExtrasChargeTheirShownPrice() {
        set(CUBA, 30, "0-1-1-0-0-0-0-3-0");
        long before = money();
        Activity_ulkeler u = country(CUBA);
        Play.click(u.buzBinaButton);
        Play.click(Play.dialog(), R.id.kon587114_btn_ek3);
        assertEquals("3", Play.pref("oyuncu_ajanlar"));
        // Extra 3 adds 3 agents at 382000 each.
        assertEquals(before - 3 * 382000L, money());
        Play.click(u.buzBinaButton);
        Play.click(Play.dialog(), R.id.kon587114_btn_ek1);
        assertTrue(in(Integer.parseInt(GameUtils.splitDash(field(CUBA, 30), 0)), 7, 14));
        // Extra 1 writes a random 7–14 to dash-field 0 of field 30 and charges field 3 times 641
        // on top of the earlier 1,146,000.
        assertEquals(before - 3 * 382000L - Long.parseLong(field(CUBA, 3)) * 641, money());
    }

    @Test
    public void placeAgent() {
        put("teknik_seviye2", "1#0#0#0#0#0#0#0#0#0");
        put("oyuncu_ajanlar", "5");
        Play.click(country(CUBA).agentButton1);
        // Placing an agent uses one of the 5 even when it fails. The toast follows field 18:
        // success when it is "1", failure otherwise.
        assertEquals("4", Play.pref("oyuncu_ajanlar"));
        assertEquals(s(field(CUBA, 18).equals("1") ? R.string.ajan_basarili : R.string.ajan_hata), Play.toast());
    }

    @Test
    public void agentJob2EconomicReport() {
        put("teknik_seviye2", "0#1#0#0#0#0#0#0#0#0");
        set(CUBA, 18, "2");
        Play.click(country(CUBA).agentButton2);
        assertTrue(dialogText().contains(s(R.string.rapor_ekonomik)));
        assertTrue(dialogText().contains(GameUtils.formatThousands(field(CUBA, 2))));
    }

    @Test
    public void militaryAndPopulationReport() {
        // Tech slots 2 and 3 unlock agent buttons 3 and 4, which give the military and population
        // reports.
        put("teknik_seviye2", "0#0#1#1#0#0#0#0#0#0");
        set(CUBA, 18, "2");
        Activity_ulkeler u = country(CUBA);
        Play.click(u.agentButton3);
        assertTrue(dialogText().contains(s(R.string.rapor_askeri)) && dialogText().contains(s(R.string.toplam_guc)));
        Play.click(u.agentButton4);
        assertTrue(dialogText().contains(s(R.string.casus_ekstra_info)) && dialogText().contains(s(R.string.nufus)));
    }

    @Test
    public void cyberAttack() {
        long before = money();
        Activity_ulkeler u = country(CUBA);
        Play.click(u.actionButton1);
        Play.click(Play.dialog(), R.id.xml_cus_harekatsiber_make);
        int wait = num("sys_izin_siber", 0);
        // Field 5 of gorev_zep_siber records the result. On success the wait is 7–11 and money
        // grows; on failure the wait is 4–9. Either way the button is disabled afterwards.
        if (num("gorev_zep_siber", 5) == 1) {
            assertTrue(in(wait, 7, 11) && money() > before && dialogText().contains(s(R.string.siber_basarili)));
        } else {
            assertTrue(in(wait, 4, 9) && dialogText().contains(s(R.string.siber_hata)));
        }
        assertFalse(u.actionButton1.isEnabled());
    }

    @Test
    public void missileStrike() {
        put("oyuncu_fuzeler", "10#0#0#0");
        Play.click(country(CUBA).actionButton2);
        Dialog d = Play.dialog();
        SeekBar amount = d.findViewById(R.id.xml_pop2_balistik_skbar);
        // The seek bar's maximum follows the 10 missiles in field 0 of oyuncu_fuzeler. Firing 4
        // leaves 6 and sets a 9–14 day wait.
        assertEquals(10, amount.getMax());
        amount.setProgress(4);
        Play.click(d, R.id.xml_pop2_balistik_btn);
        assertEquals("6", GameUtils.splitHash(Play.pref("oyuncu_fuzeler"), 0));
        assertTrue(in(num("sys_izin_balistik", 0), 9, 14));
        assertTrue(dialogText().contains(s(R.string.siber64118_rapor)));
    }

    @Test
    public void airStrikeAndLandWar() {
        Activity_ulkeler u = country(CUBA);
        Play.click(u.actionButton4);
        // Action 4 goes straight to the war screen for this country. Action 3 goes to the plane
        // screen only after the dialog's close button is clicked.
        assertEquals(CUBA, Play.next(u, Activity_savas.class).ulkeID);
        Activity_ulkeler ally = country(GREECE);
        Play.click(ally.actionButton3);
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT1);
        assertEquals(GREECE, Play.next(ally, Activity_ucak.class).planeId);
    }

    /** A friendship offer: tries until the country answers with an offer, as a player would over days. */
    static Dialog friendshipOffer() {
        set(CUBA, 17, "DURUM3");
        // The country answers at random, so the test tries up to 40 times. Before each try it
        // clears sys_izin_dostluk, because a wait from the previous try would keep the button
        // disabled. An offer is recognised by the accept button being in the dialog; if no offer
        // comes, AssertionError is thrown.
        for (int i = 0; i < 40; i++) {
            put("sys_izin_dostluk", "0");
            Play.click(country(CUBA).dButton1);
            if (Play.dialog().findViewById(R.id.xml_customATESKES1) != null) return Play.dialog();
        }
        throw new AssertionError("no offer");
    }

    @Test
    public void peaceFriendship() {
        long before = money();
        Dialog offer = friendshipOffer();
        // Getting an offer sets a wait of 1 or 2 days.
        assertTrue(in(num("sys_izin_dostluk", 0), 1, 2));
        Play.click(offer, R.id.xml_customATESKES1);
        assertEquals("DURUM1", field(CUBA, 17));
        // Accepting sets state DURUM1. It costs at least 84,000,000 yet leaves more than 55% of
        // the starting money.
        assertTrue(money() < before - 84000000L + 1 && money() > before * 55 / 100);
        assertTrue(toast().contains(s(R.string.dost57135517_a1)));
    }

    @Test
    public void tradeAgreement() {
        long before = money();
        Play.click(country(CUBA).dButton2);
        Play.click(Play.dialog(), R.id.cus_tica275591_btn_seviye);
        // Raising the trade level sets field 19 to 2 for a flat 50,000,000.
        assertEquals("2", field(CUBA, 19));
        assertEquals(before - 50000000L, money());
        assertTrue(toast().contains(s(R.string.ulke661285239_trade4)));
    }

    @Test
    public void inciteRebellion() {
        // The two gizli_arg records set up a covert resource: 7 in field 1 of the first, 20 in
        // field 1 of the second.
        put("gizli_arg1", "1#7#0#0#0");
        put("gizli_arg2", "7#20");
        long before = money();
        Play.click(country(CUBA).dButton3);
        Play.click(Play.dialog(), R.id.xml_isyan574871_btn1);
        assertEquals(before - 50000000L, money());
        // The mission record gets the country, progress 0, 9007 and the 20 taken from gizli_arg2,
        // whose field 1 drops to 0.
        assertEquals("21#0#9007#20", Play.pref("gizli_gorev_isyan"));
        assertEquals("7#0", Play.pref("gizli_arg2"));
        assertEquals(s(R.string.isyan_gorev_start), Play.toast());
    }

    @Test
    public void rebellionAtFullProgressConquers() {
        put("gizli_arg1", "1#7#0#0#0");
        // A rebellion already at progress 100 can be finished.
        put("gizli_gorev_isyan", "21#100#9007#5");
        Activity_ulkeler u = country(CUBA);
        Play.click(u.dButton3);
        Play.click(Play.dialog(), R.id.xml_isyan574871_btn2);
        // Finishing clears the mission record and marks field 10 of the country FETIH.
        assertEquals("0#0#0#0", Play.pref("gizli_gorev_isyan"));
        assertEquals("FETIH", field(CUBA, 10));
    }

    @Test
    public void covertOperation() {
        put("gizli_arg1", "1#3#0#0#0");
        put("gizli_arg2", "7#25");
        Activity_ulkeler u = country(CUBA);
        Play.click(u.buildingButton);
        Play.click(Play.dialog(), R.id.xml_custom765suikast_nep1);
        // The operation uses 1–3 of the 25 in field 1 of gizli_arg2 and sets a 7–13 day wait.
        assertTrue(in(num("gizli_arg2", 1), 22, 24));
        assertTrue(in(num("sys_izin_suikast", 0), 7, 13));
        assertFalse(u.buildingButton.isEnabled());
        assertTrue(dialogText().contains(s(R.string.adam_rapor).toUpperCase()));
    }

    @Test
    public void mineInCountry() {
        set(CUBA, 29, "100-0-0-0-0-0-0-0-0-0");
        long before = money(), ore = Long.parseLong(Play.pref("maden_miktar1"));
        Play.click(country(CUBA).mbButton1);
        Dialog d = Play.dialog();
        SeekBar amount = d.findViewById(R.id.xml_maden_stat_seek);
        assertEquals(100, amount.getMax());
        amount.setProgress(10);
        Play.click(d, R.id.xml_maden_stat_gonder);
        assertEquals(ore + 10, Long.parseLong(Play.pref("maden_miktar1")));
        assertEquals(before - 10 * 5235L, money());
        // Mining 10 adds 10 to maden_miktar1, charges 10 × 5235 = 52350 and leaves 90 in the
        // country.
        assertEquals("90", GameUtils.splitDash(field(CUBA, 29), 0));
    }

    @Test
    public void puppetState() {
        long before = money();
        Play.click(country(CUBA).mbButton2);
        Play.click(Play.dialog(), R.id.xml_custom_puppet_btn_orta1);
        // Making a puppet writes 1-4-0-1-7 to field 24 and charges 100,000,000.
        assertEquals("1-4-0-1-7", field(CUBA, 24));
        assertEquals(before - 100000000L, money());
        assertTrue(dialogText().contains(s(R.string.kukla_hd_aa1)));
    }

    @Test
    public void satelliteOverCountry() {
        put("oyuncu_uydu", "1#5#5#0#0");
        long before = money();
        Play.click(country(CUBA).detailButton);
        Play.click(Play.dialog(), R.id.tess_55_btn1);
        // Sending a satellite writes a random 5–15 to field 3 of oyuncu_uydu. The report text
        // depends on whether money went up.
        assertTrue(in(num("oyuncu_uydu", 3), 5, 15));
        assertTrue(dialogText().contains(s(money() > before ? R.string.te_uydu_ekran1 : R.string.te_uydu_ekran3)));
    }

    @Test
    public void atmosphereWeapon() {
        put("oyuncu_atmosfer", "1#600#0#0#0#0#0");
        Play.click(country(CUBA).ballisticButton);
        Play.click(Play.dialog(), R.id.tes_pp_atmos_btn);
        String device = Play.pref("oyuncu_atmosfer");
        // Field 2 of the device record shows whether the shot hit. On a hit the record becomes
        // exactly 1#600#1#21#1#0#0, with 21 as the target; on a miss only field 6 changes, to 3–7.
        if (GameUtils.splitHash(device, 2).equals("1")) {
            assertEquals("1#600#1#21#1#0#0", device);
            assertTrue(dialogText().contains(s(R.string.atmos_pp_tam)));
        } else {
            assertTrue(device.startsWith("1#600#0#0#0#0#") && in(num("oyuncu_atmosfer", 6), 3, 7));
            assertTrue(dialogText().contains(s(R.string.atmos_pp_cihaz3)));
        }
    }

    @Test
    public void lootConqueredCountry() {
        set(CUBA, 13, "100");
        Activity_ulkeler u = country(CUBA);
        assertEquals("FETIH", field(CUBA, 10));
        assertTrue(u.headerText.getText().toString().contains(s(R.string.fetih_son1)));
        assertTrue(u.collectButton1.isEnabled());
        Play.click(u.collectButton1);
        // Collecting writes a random 10–20 to dash-field 0 of field 27 and disables the button.
        // The toast reports either a haul or nothing found.
        assertTrue(in(Integer.parseInt(GameUtils.splitDash(field(CUBA, 27), 0)), 10, 20));
        assertFalse(u.collectButton1.isEnabled());
        assertTrue(toast().contains(s(R.string.ulke7915621_pop1)) || toast().contains(s(R.string.ulke7915621_yok1)));
    }

    @Test
    public void agentButtonsNeedTechAndAgents() {
        Activity_ulkeler u = country(CUBA);
        Play.click(u.agentButton1);
        // Without the needed tech, the agent button shows an explanatory dialog. With the tech but
        // no agents, it shows the no-agent toasts.
        assertTrue(dialogText().contains(s(R.string.teknik_az_casus1)));
        put("teknik_seviye2", "1#1#1#1#0#0#0#0#0#0");
        Play.click(u.agentButton1);
        assertEquals(s(R.string.aktif_ajan_yok), Play.toast());
        Play.click(u.agentButton3);
        assertEquals(s(R.string.ajan_yok), Play.toast());
    }

    @Test
    public void refusedTargetsAndEmptyChoices() {
        // Cuba starts at peace, so peace is refused as already in place.
        Play.click(country(CUBA).dButton1);
        assertTrue(dialogText().contains(s(R.string.baris_zaten)));
        put("gizli_arg1", "1#7#0#0#0");
        put("gizli_arg2", "7#20");
        // Russia is refused as a rebellion target and as a puppet. Firing with no missile amount
        // chosen is refused and leaves the missile record as it was.
        Activity_ulkeler russia = country(RUSSIA);
        Play.click(russia.dButton3);
        Play.click(Play.dialog(), R.id.xml_isyan574871_btn1);
        assertTrue(toast().contains(s(R.string.gizli_ulke_yok)));
        Play.click(russia.mbButton2);
        Play.click(Play.dialog(), R.id.xml_custom_puppet_btn_orta1);
        assertEquals(s(R.string.kukla_olumsuz), Play.toast());
        put("oyuncu_fuzeler", "10#0#0#0");
        Play.click(russia.actionButton2);
        Play.click(Play.dialog(), R.id.xml_pop2_balistik_btn);
        assertEquals(s(R.string.fuze_sec), Play.toast());
        assertEquals("10#0#0#0", Play.pref("oyuncu_fuzeler"));
    }

    @Test
    public void waitsLockTheirButtons() {
        // A wait of 3 in each key disables every action it guards, including the confirm buttons
        // inside the manpower and alliance dialogs.
        for (String k : new String[]{"sys_izin_siber", "sys_izin_balistik", "sys_izin_ucak", "sys_izin_kara", "sys_izin_dostluk", "sys_izin_suikast", "sys_izin_adamlar", "sys_kalan_opera2"}) put(k, "3");
        set(CUBA, 22, "40");
        Activity_ulkeler u = country(CUBA);
        for (View b : new View[]{u.actionButton1, u.actionButton2, u.actionButton3, u.actionButton4, u.dButton1, u.buildingButton}) assertFalse(b.isEnabled());
        Play.click(u.manButton);
        assertFalse(Play.dialog().findViewById(R.id.xml_adamlar_gbb4).isEnabled());
        Play.click(country(GREECE).allianceButton);
        assertFalse(Play.dialog().findViewById(R.id.custom_kuru_ortak_gonder).isEnabled());
        // A vote already in progress disables support for a new motion.
        put("bm_durum", "OYLAMA#3#4#15#0#5#5#30");
        Play.click(u.bmButton);
        assertFalse(Play.dialog().findViewById(R.id.cus_un118799_btn_destek).isEnabled());
    }

    @Test
    public void purchasesNeedMoney() {
        put("oyuncu_toplam_para", "1000");
        put("gizli_arg1", "1#7#0#0#0");
        put("gizli_arg2", "7#20");
        set(CUBA, 29, "100-0-0-0-0-0-0-0-0-0");
        Activity_ulkeler u = country(CUBA);
        // Each pair is the opener's view id and the confirm button in the dialog it shows. Every
        // confirm must end with the low-balance toast.
        int[][] steps = {
                {R.id.xml_ulkebilgiler_buz_bina, R.id.kon587114_btn_bina},
                {R.id.xml_ulkebilgiler_buz_ortak, R.id.cus_beraber6155_baslat},
                {R.id.xml_ulkebilgilerD2, R.id.cus_tica275591_btn_seviye},
                {R.id.xml_ulkebilgilerD3, R.id.xml_isyan574871_btn1},
                {R.id.xml_ulkebilgilerMB2, R.id.xml_custom_puppet_btn_orta1}};
        for (int[] step : steps) {
            Play.click(u.findViewById(step[0]));
            Play.click(Play.dialog(), step[1]);
            assertEquals(s(R.string.yetersiz_bakiye), Play.toast());
        }
        Play.click(u.mbButton1);
        ((SeekBar) Play.dialog().findViewById(R.id.xml_maden_stat_seek)).setProgress(10);
        Play.click(Play.dialog(), R.id.xml_maden_stat_gonder);
        assertEquals(s(R.string.yetersiz_bakiye), Play.toast());
        // The friendship offer still appears, but its accept button is disabled and shows the
        // low-balance text as its label.
        Button accept = friendshipOffer().findViewById(R.id.xml_customATESKES1);
        assertFalse(accept.isEnabled());
        assertEquals(s(R.string.yetersiz_bakiye), accept.getText().toString());
        // No refused purchase may charge anything, so the money stays exactly 1000.
        assertEquals(1000, money());
    }
}
