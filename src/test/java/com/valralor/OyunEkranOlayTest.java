/*
 * Forces the random offers and events that the game screen's day steps open, and checks what
 * accepting them pays or costs. Each test first rewrites stored country, stock or state strings so
 * the event can occur. until() then calls the step method repeatedly until a showing dialog holds
 * the wanted button, and tap() presses it past the tap guard. Money, population or stored strings
 * are compared before and after with the numbers the dialog and toast print. Random amounts are
 * checked as ranges or read back from dialog text through after().
 */
package com.valralor;

import static com.valralor.IntroTest.str;
import static com.valralor.MainPathTest.idle;
import static com.valralor.MainPathTest.num;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.listeners.GameUtils;

/** The game screen's offers and events, which its day steps open at random. */
@RunWith(RobolectricTestRunner.class)
public class OyunEkranOlayTest {
    private Activity_oyun_ekran game;

    @Before
    public void start() {
        // Built fresh before each test; the tests call its step methods directly rather than
        // advancing whole days.
        game = MainPathTest.game();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String fmt(long value) {
        // Groups thousands with the default locale's separator, which the expected toasts and
        // dialog texts must match, e.g. 3000000 becomes "3,000,000" under an English locale.
        return String.format("%,d", value);
    }

    /** The number that follows the last opening mark in a text, e.g. 4 in "Tank (4x)". */
    private static long after(String text, String mark) {
        // Trace for "Tank (4x)" with mark "Tank (": the text after the last mark is "4x)", and the
        // regex drops everything from the first non-digit, leaving "4". A text with no digit right
        // after the mark leaves "" and throws NumberFormatException.
        return Long.parseLong(text.substring(text.lastIndexOf(mark) + mark.length()).replaceAll("[^0-9].*", ""));
    }

    /** Taps a dialog's view past the longest tap guard of the game screen. */
    private static void tap(Dialog dialog, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Play.click(dialog, id);
    }

    /** Runs a day step until the chance it rolls opens the dialog that holds the given view. */
    private static Dialog until(Runnable step, int view) {
        // At most 3000 runs. A run may open no dialog or another event's dialog, so only a showing
        // dialog holding the wanted view ends the loop; after that many misses the test fails
        // instead of looping on.
        for (int i = 0; i < 3000; i++) {
            step.run();
            Dialog dialog = Play.dialog();
            if (dialog.isShowing() && dialog.findViewById(view) != null) {
                return dialog;
            }
        }
        throw new AssertionError("the step opened no dialog");
    }

    /** Sets one field of every country record, as play reaches it. */
    private static void countries(int field, String value) {
        SharedPreferences.Editor edit = Play.prefs().edit();
        for (int i = 1; i <= 100; i++) {
            // The -1 limit keeps trailing empty fields, so the joined record has its original
            // field count; field must index inside the record or the write throws.
            String[] record = Play.pref("oyunULKE" + i).split("#", -1);
            record[field] = value;
            edit.putString("oyunULKE" + i, String.join("#", record));
        }
        // A single commit writes all 100 edited records together.
        edit.commit();
    }

    private static long sum(String key) {
        // Adds every #-field as a long, e.g. ten fields of "5" sum to 50; a non-numeric field
        // throws NumberFormatException.
        return Arrays.stream(Play.pref(key).split("#")).mapToLong(Long::parseLong).sum();
    }

    /** The attack cost the population its toast reports, or was stopped with one of the given texts. */
    private static void lossOr(long population, String... stopped) {
        // Loss is the drop in "oyuncu_toplam_nufus". A zero loss is accepted only with one of the
        // given stop toasts; otherwise the toast must show the grouped loss, e.g. 12000 lost gives
        // kaybet_nufus + "-12,000".
        long loss = population - num("oyuncu_toplam_nufus");
        if (loss == 0) {
            assertTrue(Play.toast(), Arrays.asList(stopped).contains(Play.toast()));
        } else {
            assertEquals(str(R.string.kaybet_nufus) + "-" + fmt(loss), Play.toast());
        }
    }

    @Test
    public void incomeFromPeopleAbroad() {
        // Field 22 of every country is set to 300, so the gain must fall between 1,458,000 + 1071
        // × 300 = 1,779,300 and 5,781,000 + 1453 × 300 = 6,216,900.
        countries(22, "300");
        Dialog offer = until(game::showRecruitDialog, R.id.xml_cus2147666gelenadamb1);
        long money = num("oyuncu_toplam_para");
        tap(offer, R.id.xml_cus2147666gelenadamb1);
        long gain = num("oyuncu_toplam_para") - money;
        assertTrue(String.valueOf(gain), gain >= 1458000 + 1071 * 300 && gain <= 5781000 + 1453 * 300);
        assertEquals("+" + fmt(gain) + " $", Play.toast());
        assertFalse(offer.isShowing());
    }

    @Test
    public void aiBuysFinishedDefenceGoods() {
        SharedPreferences.Editor edit = Play.prefs().edit();
        // Five "TAMAM" stock records with 10 units each in field 4 give 50 units in all.
        for (int i = 1; i <= 5; i++) {
            edit.putString("sanayi_stok" + i, "TAMAM#0#1000000#0#10#0#0#Tank#0#0");
        }
        edit.commit();
        Dialog offer = until(game::tickProductionAndEvents, R.id.xml_gelen_ep22_buton1);
        // The amount bought is the number after "Tank (" in the offer text. The payment must be
        // 1,020,000 to 1,100,000 per unit, e.g. 4 units pay 4,080,000 to 4,400,000.
        long amount = after(text(offer, R.id.xml_gelen_ep22_text2), "Tank (");
        long money = num("oyuncu_toplam_para");
        tap(offer, R.id.xml_gelen_ep22_buton1);
        long gain = num("oyuncu_toplam_para") - money;
        assertTrue(gain >= amount * 1020000 && gain <= amount * 1100000);
        assertTrue(text(offer, R.id.xml_gelen_ep22_text3).endsWith("+" + fmt(gain) + " $"));
        assertEquals(str(R.string.san5812692317_ka2) + "\n+" + fmt(gain) + " $", Play.toast());
        long stock = 0;
        for (int i = 1; i <= 5; i++) {
            stock += Long.parseLong(Play.pref("sanayi_stok" + i).split("#")[4]);
        }
        // Only the total over the five records is checked, so the units may be taken from any of
        // them.
        assertEquals(50 - amount, stock);
        assertFalse(offer.isShowing());
    }

    @Test
    public void aiBuysFactoryProducts() {
        // Field 20 of every country becomes "1", and all twenty factory fields become 10, a total
        // of 200.
        countries(20, "1");
        Play.prefs().edit().putString("fabrika_detaylar", String.join("#", java.util.Collections.nCopies(20, "10"))).commit();
        Dialog offer = until(game::showIncomingTrade, R.id.xml_gelen_ticaret_btn_onay);
        String price = text(offer, R.id.xml_gelen_ticaret_textpara);
        long money = num("oyuncu_toplam_para");
        tap(offer, R.id.xml_gelen_ticaret_btn_onay);
        long gain = num("oyuncu_toplam_para") - money;
        assertTrue(price, price.endsWith("\n" + str(R.string.bilim_tek3) + fmt(gain) + " $"));
        // The sold count is the number after the last "10 / " in the price text, and the factory
        // total drops by exactly that.
        assertEquals(200 - after(price, "10 / "), sum("fabrika_detaylar"));
        assertEquals("+" + fmt(gain) + " $", Play.toast());
    }

    @Test
    public void buyPatents() {
        // Ten patent counts of 5 give 50; the number after the last " (" in the offer is how many
        // are sold.
        Play.prefs().edit().putString("patent_adet", "5#5#5#5#5#5#5#5#5#5").commit();
        Dialog offer = until(game::patent_dialog_, R.id.xml_bilim_patent_btn1);
        String about = text(offer, R.id.xml_bilim_patent_orta);
        long money = num("oyuncu_toplam_para");
        tap(offer, R.id.xml_bilim_patent_btn1);
        long gain = num("oyuncu_toplam_para") - money;
        assertTrue(about, about.contains(str(R.string.bilim_tek3) + "+" + fmt(gain) + " $"));
        assertEquals(50 - after(about, " ("), sum("patent_adet"));
        assertFalse(offer.isShowing());
    }

    @Test
    public void puppetState() {
        // Every country's field 24 starts as "1-0-0-40-0", so the one changed afterwards can be
        // told apart.
        countries(24, "1-0-0-40-0");
        Dialog offer = until(game::showPuppetDialog, R.id.xml_puppet_ebbz_kabul);
        String terms = text(offer, R.id.xml_puppet_ebbz_detay);
        // With only 1000 money the accept is refused with yetersiz_bakiye, and the offer stays
        // open for a second try.
        Play.prefs().edit().putString("oyuncu_toplam_para", "1000").commit();
        tap(offer, R.id.xml_puppet_ebbz_kabul);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertTrue(offer.isShowing());
        Play.prefs().edit().putString("oyuncu_toplam_para", "900000000").commit();
        tap(offer, R.id.xml_puppet_ebbz_kabul);
        // The terms end with the price, checked against the actual drop from 900,000,000.
        assertTrue(terms, terms.endsWith(str(R.string.kukla_istenen) + "-" + fmt(900000000 - num("oyuncu_toplam_para")) + " $"));
        // The percent after the last "%" in the terms is added to the fourth dash part, e.g. 15
        // turns "1-0-0-40-0" into "1-0-0-55-0", and exactly one country must carry the result.
        String share = "1-0-0-" + (40 + after(terms, "%")) + "-0";
        assertEquals(1, java.util.stream.IntStream.rangeClosed(1, 100).filter(i -> Play.pref("oyunULKE" + i).split("#")[24].equals(share)).count());
        assertFalse(offer.isShowing());
    }

    @Test
    public void aiAgreementAndDemand() {
        // Sets field 13 to 50 and field 17 to "DURUM3" in every country before waiting for the
        // agreement dialog.
        countries(13, "50");
        countries(17, "DURUM3");
        Dialog deal = until(game::runAiEvent, R.id.xml_ccxccBILGI);
        long money = num("oyuncu_toplam_para");
        // Closing the agreement still pays: its info text ends with the money gained, and exactly
        // one country's record then contains "#DURUM1#".
        tap(deal, R.id.xml_ccxccKAPAT1);
        assertTrue(text(deal, R.id.xml_ccxccBILGI).endsWith("+" + fmt(num("oyuncu_toplam_para") - money) + " $"));
        assertEquals(str(R.string.dostluk5967155724_son1), Play.toast());
        assertEquals(1, java.util.stream.IntStream.rangeClosed(1, 100).filter(i -> Play.pref("oyunULKE" + i).contains("#DURUM1#")).count());
        // All countries are set to "DURUM1" before waiting for the demand dialog, whose result
        // text is checked only after idle(3500).
        countries(17, "DURUM1");
        Dialog demand = until(game::runAiEvent, R.id.tek1579577926_btn1);
        money = num("oyuncu_toplam_para");
        tap(demand, R.id.tek1579577926_btn1);
        idle(3500);
        assertTrue(text(demand, R.id.tek1579577926_text_u2).endsWith("+" + fmt(num("oyuncu_toplam_para") - money) + " $"));
        assertFalse(demand.isShowing());
    }

    @Test
    public void respondToEnemyAttack() {
        countries(17, "DURUM3");
        // Every country gets "DURUM3" in field 17, and "kurulus_detay1" gets a fixed string,
        // before waiting for the attack dialog.
        Play.prefs().edit().putString("kurulus_detay1", "25#0#0#0-0-0-0-0-0-0#4-4-4-4#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0").commit();
        Dialog attack = until(game::checkEnemyAttack, R.id.kurulus9572612_fuze_btn1);
        long population = num("oyuncu_toplam_nufus");
        tap(attack, R.id.kurulus9572612_fuze_btn1);
        // The response either costs population or is stopped with one of the two stop toasts.
        lossOr(population, str(R.string.kurulus2495725871_atak_bb_fuze), str(R.string.kurulus2495725871_atak_bb_ucak));
        assertFalse(attack.isShowing());
    }

    @Test
    public void randomWorldEvent() {
        Dialog event = until(game::showRandomEventDialog, R.id.xml_olay5pfshez44_btn2);
        // The button's own text is read before the tap and must name the same amount the tap then
        // pays.
        String offer = text(event, R.id.xml_olay5pfshez44_btn2);
        long money = num("oyuncu_toplam_para");
        tap(event, R.id.xml_olay5pfshez44_btn2);
        String paid = "+" + fmt(num("oyuncu_toplam_para") - money) + " $";
        assertEquals(str(R.string.rastgele_olay_bbb2) + "\n" + paid, offer);
        // The toast must end with guven_para followed by the same paid amount.
        assertTrue(Play.toast().endsWith(str(R.string.guven_para) + paid));
        assertFalse(event.isShowing());
    }

    @Test
    public void incomingMissile() {
        countries(17, "DURUM3");
        Dialog missile = until(game::showMissileEvent, R.id.xml_olaylar654888_btn1);
        long population = num("oyuncu_toplam_nufus");
        tap(missile, R.id.xml_olaylar654888_btn1);
        // Either population is lost or the toast is fuze_engelle1.
        lossOr(population, str(R.string.fuze_engelle1));
        assertFalse(missile.isShowing());
    }

    @Test
    public void mediaScandal() {
        countries(17, "DURUM2");
        long drop = 0;
        // Up to 40 scandals are tried until one lowers "oyuncu_mutluluk", since a scandal may
        // change nothing.
        for (int i = 0; i < 40 && drop == 0; i++) {
            Dialog scandal = until(game::showMediaEvent, R.id.cus_med_bas2);
            // The first option must be disabled in every scandal dialog.
            assertFalse(scandal.findViewById(R.id.cus_med_bas1).isEnabled());
            long happiness = num("oyuncu_mutluluk");
            // Resetting toasts before the tap lets shownToastCount tell whether this tap toasted;
            // a no-drop tap may show med_etkisiz1 or no toast.
            ShadowToast.reset();
            tap(scandal, R.id.cus_med_bas2);
            drop = happiness - num("oyuncu_mutluluk");
            assertFalse(scandal.isShowing());
            if (drop == 0 && ShadowToast.shownToastCount() > 0) {
                assertEquals(str(R.string.med_etkisiz1), Play.toast());
            }
        }
        // The final drop must be 2 to 4 and named in the toast, e.g. a drop of 3 gives mutluluk +
        // "-3".
        assertTrue(drop >= 2 && drop <= 4);
        assertEquals(str(R.string.med_gelen_msg) + "\n" + str(R.string.mutluluk) + "-" + drop, Play.toast());
    }

    @Test
    public void administrationQuestion() {
        // "yonetim_seviye" starts at 60 so any raise shows as a difference from a known value.
        Play.prefs().edit().putString("yonetim_seviye", "60").commit();
        Dialog question = until(game::yonetim_sorusu_goster, R.id.tek1579577926_btn1);
        String cost = text(question, R.id.tek1579577926_btn1);
        // Points are the number after turist_etki divided by 3 with integer division, e.g. 12
        // gives 4.
        long points = after(text(question, R.id.tek1579577926_text_u2), str(R.string.turist_etki)) / 3;
        long money = num("oyuncu_toplam_para");
        tap(question, R.id.tek1579577926_btn1);
        idle(2500);
        long paid = money - num("oyuncu_toplam_para");
        // The button text ends with the grouped price when money was paid, else with ")".
        assertTrue(cost, cost.endsWith(paid > 0 ? "\n" + fmt(paid) + " $" : ")"));
        long level = num("yonetim_seviye");
        // The level either stays at 60 or rises by exactly the points. The toast is soru_z1 or
        // soru_z2, with the points line only when the level rose.
        assertTrue(level == 60 || level == 60 + points);
        String gain = level == 60 ? "" : "\n" + str(R.string.yonetim371642_infa5) + "+" + points;
        assertTrue(Play.toast(), Play.toast().equals(str(R.string.yonetim371642_soru_z1) + gain) || Play.toast().equals(str(R.string.yonetim371642_soru_z2) + gain));
        assertFalse(question.isShowing());
    }

    @Test
    public void unVoteResult() {
        // An "OYLAMA" state makes bm_durumunu_guncelle open the vote dialog naming country 5 and
        // rewrite the state so it starts "DEVAM#0#2#15#".
        Play.prefs().edit().putString("bm_durum", "OYLAMA#1#2#15#5#0#5#30").commit();
        game.bm_durumunu_guncelle();
        Dialog vote = Play.dialog();
        assertTrue(text(vote, R.id.cus_un634175_soru).contains(Play.pref("oyunULKE5").split("#")[0]));
        assertTrue(Play.pref("bm_durum").startsWith("DEVAM#0#2#15#"));
        tap(vote, R.id.cus_un634175_btn_baslat);
        idle(6000);
        // The proposal passes only if the first side's percent is strictly larger; a tie ends as
        // "YOK" with the rejection heading.
        boolean accepted = after(text(vote, R.id.cus_un634175_ad1), "%") > after(text(vote, R.id.cus_un634175_ad2), "%");
        assertEquals(accepted ? "DEVAM" : "YOK", Play.pref("bm_durum").split("#")[0]);
        assertTrue(text(vote, R.id.cus_un634175_soru).startsWith(str(accepted ? R.string.bm610881_karar_kabul : R.string.bm610881_karar_red).toUpperCase()));
    }

    @Test
    public void prisonRevolt() {
        // Field 12 of "hapis_durum" is 1 and field 13 is 250000; checkRevolt takes the 250,000 at
        // once, before any tap.
        Play.prefs().edit().putString("hapis_durum", "0#40#50#0#0#0#0#0#0#0#0#0#1#250000#0").commit();
        long money = num("oyuncu_toplam_para");
        game.checkRevolt();
        assertEquals(money - 250000, num("oyuncu_toplam_para"));
        tap(Play.dialog(), R.id.cus_isyan619755_btn1);
        idle(4500);
        // Whether field 12 is back at "0" after the tap and idle decides which result toast must
        // show.
        boolean calmed = Play.pref("hapis_durum").split("#")[12].equals("0");
        assertEquals(str(calmed ? R.string.hapis613386_isyan_sep8 : R.string.hapis613386_isyan_sep9), Play.toast());
    }

    @Test
    public void constructionTender() {
        // With field 1 of "insaat_durum1" at 6, processConstructionState(1) opens the tender
        // dialog. Field 12 then holds a dash-separated offer whose second part is the country id
        // named first in the dialog.
        Play.prefs().edit().putString("insaat_durum1", "1#6#0#3#1#5000000#9#100000#200000#90#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0").commit();
        game.processConstructionState(1);
        Dialog tender = Play.dialog();
        String[] offer = Play.pref("insaat_durum1").split("#")[12].split("-");
        assertTrue(text(tender, R.id.cus_insaat_ih3276_orta1).startsWith(Play.pref("oyunULKE" + offer[1]).split("#")[0] + "\n"));
        tap(tender, R.id.cus_insaat_ih3276_btn1);
        String[] state = Play.pref("insaat_durum1").split("#");
        // Accepting sets field 1 to 7 and copies offer parts into the state: part 3 to field 3,
        // part 1 to field 6, part 4 to field 8 and part 2 to field 9.
        assertEquals(Arrays.asList("1", "7", offer[3], offer[1], offer[4], offer[2]), Arrays.asList(state[0], state[1], state[3], state[6], state[8], state[9]));
        assertEquals(str(R.string.insaat9152_teklif_kabul), Play.toast());
        assertFalse(tender.isShowing());
    }

    @Test
    public void cyberAttackWarning() {
        countries(17, "DURUM3");
        Dialog warning = until(game::refreshCyberTargets, R.id.siber57122_b1);
        // Once the warning shows, one of the three "siber_gelen" keys must contain "1#"; the
        // warning's button then starts Activity_savunma.
        assertTrue((Play.pref("siber_gelen1") + Play.pref("siber_gelen2") + Play.pref("siber_gelen3")).contains("1#"));
        tap(warning, R.id.siber57122_b1);
        assertEquals(Activity_savunma.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertFalse(warning.isShowing());
    }

    @Test
    public void olympicsEntry() {
        // "dunya_tarih" at 183 makes processSportsEvents open the entry dialog at once, without
        // until().
        Play.prefs().edit().putString("dunya_tarih", "183").commit();
        game.processSportsEvents();
        Dialog entry = Play.dialog();
        // Applying with no sport checked is refused with spor_ch_msg, and the dialog stays open.
        tap(entry, R.id.xml_custom_spr_btn_uygula);
        assertEquals(str(R.string.spor_ch_msg), Play.toast());
        ((CheckBox) entry.findViewById(R.id.xml_custom_spr_ep1)).setChecked(true);
        ((CheckBox) entry.findViewById(R.id.xml_custom_spr_ep3)).setChecked(true);
        String fee = text(entry, R.id.xml_custom_spr_btn_uygula);
        // The athlete total is the sum of the numbers after "(" in the two checked boxes. The fee
        // button starts with that total and ends with the money drop.
        long athletes = after(text(entry, R.id.xml_custom_spr_ep1), "(") + after(text(entry, R.id.xml_custom_spr_ep3), "(");
        long money = num("oyuncu_toplam_para");
        tap(entry, R.id.xml_custom_spr_btn_uygula);
        assertTrue(fee, fee.startsWith(athletes + " ") && fee.endsWith("\n-" + fmt(money - num("oyuncu_toplam_para")) + " $"));
        // Only the first and third sports are marked in "spor_oyuncu", and "spor_durum" starts
        // with 1.
        assertEquals("1#0#1#0#0#0#0#0#0#0", Play.pref("spor_oyuncu"));
        assertTrue(Play.pref("spor_durum").startsWith("1#"));
        assertFalse(entry.isShowing());
    }

    @Test
    public void interstitialAdOfTheLiteEdition() {
        String tier = GameUtils.TIERS[0];
        // The shared static tier is swapped to "LITE" only for this game and restored in finally,
        // even if an assertion fails.
        GameUtils.TIERS[0] = "LITE";
        try {
            Activity_oyun_ekran lite = MainPathTest.game();
            assertNotNull(lite.adInterstitial);
            // A "LITE" game starts with an interstitial set; up to 500 updateAdButton calls must
            // clear it to null.
            for (int i = 0; i < 500 && lite.adInterstitial != null; i++) {
                lite.updateAdButton();
            }
            assertNull(lite.adInterstitial);
        } finally {
            GameUtils.TIERS[0] = tier;
        }
    }
}
