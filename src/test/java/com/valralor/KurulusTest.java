/*
 * Exercises the alliance screen, reached through the game screen's DEVLET1 button, where the new
 * game's player already belongs to NATO. The '#' record "kurulus_detay1" carries the NATO data.
 * Field 0 scales the application fee and field 1 is the shared treasury. Fields 3 and 4 hold
 * '-'-separated levels for sectors and joint production, and fields 6 and 7 record an exercise
 * result. Actions are paid either from the player's balance or from that treasury, and timed
 * actions leave waits in "sys_kalan_" keys. Results that depend on chance are checked as ranges or
 * by branching on the stored outcome.
 */
package com.valralor;

import static com.valralor.Pol.field;
import static com.valralor.Pol.num;
import static com.valralor.Pol.put;
import static com.valralor.Pol.str;
import static com.valralor.Pol.text;
import static com.valralor.Play.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import app.listeners.GameUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Alliance / own organisation (Activity_kurulus_ekran); the new game's USA starts in NATO. */
@RunWith(RobolectricTestRunner.class)
public class KurulusTest {

    private static final String NATO = "kurulus_detay1";

    /**
     * Preferences are written after the new game exists so they replace its starting values before
     * the alliance screen loads them.
     */
    private Activity_kurulus_ekran open(String... prefs) {
        Activity_oyun_ekran game = Play.newGame();
        for (int i = 0; i < prefs.length; i += 2) {
            put(prefs[i], prefs[i + 1]);
        }
        Play.click(game.findViewById(R.id.xml_oyunekranDEVLET1));
        return Play.next(game, Activity_kurulus_ekran.class);
    }

    /**
     * Each action button opens a dialog, and tap returns it so buttons inside can be pressed.
     */
    private static Dialog tap(View button) {
        Play.click(button);
        return Play.dialog();
    }

    private static long treasury() {
        return Long.parseLong(field(NATO, 1));
    }

    @Test
    public void payIntoAllianceBank() {
        Activity_kurulus_ekran org = open();
        long money = num("oyuncu_toplam_para");
        long[] amounts = {10000000, 30000000, 50000000, 70000000, 100000000};
        int[] buttons = {R.id.custom_kuru_banka45189_btn1, R.id.custom_kuru_banka45189_btn2, R.id.custom_kuru_banka45189_btn3,
                R.id.custom_kuru_banka45189_btn4, R.id.custom_kuru_banka45189_btn5};
        long paid = 0;
        // The bank dialog is opened anew for each amount. After each step the treasury equals the
        // running sum, for example 10,000,000 + 30,000,000 = 40,000,000 after two, and the balance
        // drops by the same. The sum reaches 260,000,000.
        for (int i = 0; i < 5; i++) {
            Play.click(tap(org.xml_oyun_btn_devralici), buttons[i]);
            paid += amounts[i];
            assertEquals(paid, treasury());
            assertEquals(money - paid, num("oyuncu_toplam_para"));
        }
        // The last toast reports the final 100,000,000 payment in place of 11111.
        assertEquals(str(R.string.kurulus2495725871_banka_aktar2).replace("11111", GameUtils.formatThousands("100000000") + " $"), toast());
    }

    @Test
    public void ownOrganisationInfo() {
        Activity_kurulus_ekran org = open();
        Dialog info = tap(org.xml_oyun_btn_degistir);
        assertEquals(str(R.string.birlik_uzun1), text(info, R.id.pop55182_ust));
        // The info text lists the members USA, ENGLAND and TURKEY in that order.
        assertTrue(text(info, R.id.pop55182_orta).contains("1) USA\n2) ENGLAND\n3) TURKEY"));
    }

    @Test
    public void inviteCountry() {
        Activity_kurulus_ekran org = open();
        field("oyunULKE6", 30, "5-1-1-0-0-0-0-0-0");
        long money = num("oyuncu_toplam_para");
        Dialog invite = tap(org.xml_oyun_btn_davet);
        ((CheckBox) invite.findViewById(R.id.custom_davet71475184_ch1)).setChecked(true);
        ((CheckBox) invite.findViewById(R.id.custom_davet71475184_ch2)).setChecked(true);
        Play.click(invite, R.id.custom_davet71475184_gonder);
        // Ticking both options charges 33,581,668 + 46,128,544 = 79,710,212 whether or not the
        // invitation succeeds. The outcome is random, so the expected toast is chosen from field 1
        // of oyunULKE6.
        assertEquals(money - 33581668 - 46128544, num("oyuncu_toplam_para"));
        Pol.between(8, 14, num("sys_kalan_davet"));
        boolean joined = field("oyunULKE6", 1).equals("NATO");
        int message = joined ? R.string.kurulus2495725871_davet_h1 : R.string.kurulus2495725871_davet_h2;
        assertEquals(str(message).replace("11111", "SOUTH KOREA"), toast());
    }

    @Test
    public void applyToNatoAndSco() {
        Activity_kurulus_ekran org = open("oyuncu_kurulus", "YOK");
        // Field 0 of each alliance record scales its fee. With 100, NATO costs 100 × 2,276,894 =
        // 227,689,400 and SCO, in the second record, costs 100 × 3,846,421 = 384,642,100.
        field(NATO, 0, "100");
        field("kurulus_detay2", 0, "100");
        long money = num("oyuncu_toplam_para");
        Play.click(tap(org.xml_oyun_btn_basvur), R.id.custom_basvuru64956257_btn_uygula1);
        assertEquals("NATO", Play.pref("oyuncu_kurulus"));
        assertEquals(money - 100 * 2276894L, num("oyuncu_toplam_para"));
        Pol.between(7, 15, num("sys_kalan_basvur"));
        assertEquals(str(R.string.kurulus2495725871_basvuru51_e1), toast());
        // Membership and the application wait are reset so that the second application goes
        // through.
        put("oyuncu_kurulus", "YOK");
        put("sys_kalan_basvur", "0");
        Play.click(tap(org.xml_oyun_btn_basvur), R.id.custom_basvuru64956257_btn_uygula2);
        assertEquals("SCO", Play.pref("oyuncu_kurulus"));
        assertEquals(money - 100 * 2276894L - 100 * 3846421L, num("oyuncu_toplam_para"));
    }

    @Test
    public void foundOwnOrganisation() {
        Activity_kurulus_ekran org = open("oyuncu_kurulus", "YOK");
        long money = num("oyuncu_toplam_para");
        Dialog found = tap(org.xml_oyun_btn_kur);
        // The third picture is stored as "3" in field 10 of "kurulus_detay3". The short name is
        // upper-cased into field 8 and the long name is kept as typed in field 9. Founding costs
        // 200,000,000 and brings up the invest button.
        Play.click(found, R.id.xml_birlik_kur_resim3);
        ((EditText) found.findViewById(R.id.xml_birlik_kur_edit1)).setText("union");
        ((EditText) found.findViewById(R.id.xml_birlik_kur_edit2)).setText("Great Union");
        Play.click(found, R.id.xml_ppparti_btnkaydet);
        assertEquals("OZEL", Play.pref("oyuncu_kurulus"));
        assertEquals("UNION", field("kurulus_detay3", 8));
        assertEquals("Great Union", field("kurulus_detay3", 9));
        assertEquals("3", field("kurulus_detay3", 10));
        assertEquals(money - 200000000, num("oyuncu_toplam_para"));
        assertEquals(View.VISIBLE, org.xml_oyun_btn_invest.getVisibility());
        assertEquals("UNION\nGreat Union", org.xml_oyun_info_detay.getText().toString());
        assertEquals(str(R.string.kurulus2495725871_kuruldu), toast());
    }

    @Test
    public void investInSectors() {
        Activity_kurulus_ekran org = open();
        field(NATO, 1, "500000000");
        int[] buttons = {R.id.spor_destek7126586_btn_onay1, R.id.spor_destek7126586_btn_onay2, R.id.spor_destek7126586_btn_onay3,
                R.id.spor_destek7126586_btn_onay4, R.id.spor_destek7126586_btn_onay5, R.id.spor_destek7126586_btn_onay6,
                R.id.spor_destek7126586_btn_onay7};
        // Every purchase replaces the dialog, so Play.dialog is read again before the next button.
        // The seven purchases total 323,842,183, leaving 176,157,817 of the 500,000,000 treasury,
        // and each sector level goes to 1.
        Dialog invest = tap(org.xml_oyun_btn_invest);
        for (int button : buttons) {
            Play.click(invest, button);
            invest = Play.dialog();
        }
        assertEquals("1-1-1-1-1-1-1", field(NATO, 3));
        assertEquals(500000000L - 11235626 - 21777536 - 39386443 - 41439346 - 58848253 - 68581162 - 82573817, treasury());
        assertTrue(text(invest, R.id.spor_destek7126586_text_ad7).endsWith("(10 / 1)"));
    }

    @Test
    public void jointProduction() {
        Activity_kurulus_ekran org = open();
        field(NATO, 1, "500000000");
        int[] buttons = {R.id.spor_destek7126586_btn_onay1, R.id.spor_destek7126586_btn_onay2, R.id.spor_destek7126586_btn_onay3,
                R.id.spor_destek7126586_btn_onay4};
        // The four purchases total 282,253,432, leaving 217,746,568 in the treasury.
        Dialog produce = tap(org.xml_oyun_btn_uret);
        for (int button : buttons) {
            Play.click(produce, button);
            produce = Play.dialog();
        }
        assertEquals("1-1-1-1", field(NATO, 4));
        assertEquals(500000000L - 42252944 - 58374717 - 89741439 - 91884332, treasury());
    }

    @Test
    public void summitAid() {
        Activity_kurulus_ekran org = open();
        Dialog summit = tap(org.xml_oyun_btn_zirve);
        Play.click(summit, R.id.custom_kuru_masa5299614_btn_baslat);
        long members = Long.parseLong(Activity_kurulus_ekran.countMembers(2, org, "NATO"));
        // The treasury must reach at least (members − 1) × 216,432, which is 432,864 with three
        // members. Starting the summit also closes its dialog.
        assertTrue(treasury() >= (members - 1) * 216432);
        Pol.between(10, 17, num("sys_kalan_masa"));
        assertTrue(toast().startsWith(str(R.string.kurulus2495725871_masa_yardim)));
        assertFalse(summit.isShowing());
    }

    @Test
    public void membersRaiseSummitIssuesDayByDay() {
        Activity_oyun_ekran game = Play.newGame();
        // Runs whole turns, at most 3000, until field 0 of the first issue record becomes "1". The
        // member in field 2 must then be one of the two non-player members, and the assertion
        // message shows the actual value.
        for (int day = 0; day < 3000 && !field("kurulus_sorun1", 0).equals("1"); day++) {
            game.runAllTurnTasks();
        }
        String member = field("kurulus_sorun1", 2);
        assertTrue(member, member.equals("ENGLAND") || member.equals("TURKEY"));
    }

    @Test
    public void militaryExercise() {
        Activity_kurulus_ekran org = open();
        // Levels "0-2-2-2-0-0-0" in field 3 enable the first exercise option. The result is
        // random. A "1" in field 6 means accepted, with 5 to 12 in field 7 and a 20 to 26 day
        // wait. Otherwise the wait is 8 to 14 days and the refusal toast is shown.
        field(NATO, 3, "0-2-2-2-0-0-0");
        Dialog exercise = tap(org.xml_oyun_btn_tatbikat);
        assertTrue(exercise.findViewById(R.id.custom_tatbikat7912461_check1).isEnabled());
        Play.click(exercise, R.id.custom_tatbikat7912461_btn_baslat);
        if (field(NATO, 6).equals("1")) {
            Pol.between(5, 12, Long.parseLong(field(NATO, 7)));
            Pol.between(20, 26, num("sys_kalan_tatbikat"));
            assertEquals(str(R.string.kurulus2495725871_tatbikat_onay1).replace("11111", Activity_kurulus_ekran.countMembers(2, org, "NATO")), toast());
        } else {
            Pol.between(8, 14, num("sys_kalan_tatbikat"));
            assertEquals(str(R.string.kurulus2495725871_tatbikat_red), toast());
        }
    }

    @Test
    public void jointOperation() {
        Activity_kurulus_ekran org = open();
        field(NATO, 1, "100000000");
        // Two country records are prepared before the operation. It takes 50,000,000 from the
        // 100,000,000 treasury, changes field 8 of oyunULKE5 and opens a report popup.
        field("oyunULKE3", 26, "1");
        field("oyunULKE5", 17, "DURUM3");
        String targetUnits = field("oyunULKE5", 8);
        Dialog operation = tap(org.xml_oyun_btn_operasyon);
        Play.click(operation, R.id.custom_operasyon4365961244_btn_baslat);
        assertEquals(50000000, treasury());
        Pol.between(24, 30, num("sys_kalan_opera1"));
        assertFalse(targetUnits.equals(field("oyunULKE5", 8)));
        assertEquals(str(R.string.siber64118_rapor).toUpperCase(), text(Play.dialog(), R.id.pop55182_ust));
    }

    @Test
    public void leaveAlliance() {
        Activity_kurulus_ekran org = open();
        // Confirming the leave stores YOK, which shows the found button and hides invest.
        Play.click(tap(org.xml_oyun_btn_bitir), R.id.xml_ccxccKAPAT1);
        assertEquals("YOK", Play.pref("oyuncu_kurulus"));
        assertEquals(View.VISIBLE, org.xml_oyun_btn_kur.getVisibility());
        assertEquals(View.GONE, org.xml_oyun_btn_invest.getVisibility());
    }

    @Test
    public void notEnoughMoney() {
        // The balance is 10,000,000, and even the first bank amount of exactly 10,000,000 is
        // refused. Invite, invest, operation, application and founding are refused in turn, and
        // the NATO record, the balance and the YOK membership stay unchanged.
        Activity_kurulus_ekran org = open("oyuncu_toplam_para", "10000000");
        field("oyunULKE6", 30, "5-1-1-0-0-0-0-0-0");
        field(NATO, 0, "100");
        String nato = Play.pref(NATO);
        Dialog bank = tap(org.xml_oyun_btn_devralici);
        Play.click(bank, R.id.custom_kuru_banka45189_btn1);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        Dialog invite = tap(org.xml_oyun_btn_davet);
        ((CheckBox) invite.findViewById(R.id.custom_davet71475184_ch1)).setChecked(true);
        Play.click(invite, R.id.custom_davet71475184_gonder);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        Play.click(tap(org.xml_oyun_btn_invest), R.id.spor_destek7126586_btn_onay1);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        field("oyunULKE3", 26, "1");
        field("oyunULKE5", 17, "DURUM3");
        Play.click(tap(org.xml_oyun_btn_operasyon), R.id.custom_operasyon4365961244_btn_baslat);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        assertEquals(nato, Play.pref(NATO));
        put("oyuncu_kurulus", "YOK");
        Play.click(tap(org.xml_oyun_btn_basvur), R.id.custom_basvuru64956257_btn_uygula1);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        Dialog found = tap(org.xml_oyun_btn_kur);
        ((EditText) found.findViewById(R.id.xml_birlik_kur_edit1)).setText("a");
        ((EditText) found.findViewById(R.id.xml_birlik_kur_edit2)).setText("b");
        Play.click(found, R.id.xml_ppparti_btnkaydet);
        assertEquals(str(R.string.yetersiz_bakiye), toast());
        assertEquals("10000000", Play.pref("oyuncu_toplam_para"));
        assertEquals("YOK", Play.pref("oyuncu_kurulus"));
    }

    @Test
    public void refusalsAndWaits() {
        // With a zero invite wait and nothing ticked, sending is refused with davet_h5 and nothing
        // is charged. A 5-day wait disables send and shows the days, and a 6-day exercise wait
        // disables start. The operation button shows opera_az3 at the starting treasury.
        Activity_kurulus_ekran org = open("sys_kalan_davet", "0", "sys_kalan_tatbikat", "6");
        long money = num("oyuncu_toplam_para");
        field("oyunULKE5", 30, "5-1-1-0-0-0-0-0-0");
        Play.click(tap(org.xml_oyun_btn_davet), R.id.custom_davet71475184_gonder);
        assertTrue(toast().endsWith(str(R.string.kurulus2495725871_davet_h5)));
        assertEquals(money, num("oyuncu_toplam_para"));
        assertEquals("0", Play.pref("sys_kalan_davet"));
        put("sys_kalan_davet", "5");
        Dialog invite = tap(org.xml_oyun_btn_davet);
        assertFalse(invite.findViewById(R.id.custom_davet71475184_gonder).isEnabled());
        assertTrue(text(invite, R.id.custom_davet71475184_gonder).contains("5 " + str(R.string.sadece_gun)));
        Dialog exercise = tap(org.xml_oyun_btn_tatbikat);
        assertFalse(exercise.findViewById(R.id.custom_tatbikat7912461_btn_baslat).isEnabled());
        Dialog operation = tap(org.xml_oyun_btn_operasyon);
        assertEquals(str(R.string.kurulus2495725871_opera_az3), text(operation, R.id.custom_operasyon4365961244_btn_baslat));
        Dialog summit = tap(org.xml_oyun_btn_zirve);
        ((Spinner) summit.findViewById(R.id.custom_kuru_masa5299614_spin1)).setSelection(2);
        // The spinner choice is delivered through the main looper, so it is idled before starting.
        // The third option gives masa_gorev_pa2 and a 4 to 9 day wait. After the wait is cleared,
        // the second option names ENGLAND in masa_kov3, while oyunULKE3 stays in NATO.
        ShadowLooper.idleMainLooper();
        Play.click(summit, R.id.custom_kuru_masa5299614_btn_baslat);
        assertEquals(str(R.string.kurulus2495725871_masa_gorev_pa2), toast());
        Pol.between(4, 9, num("sys_kalan_masa"));
        put("sys_kalan_masa", "0");
        summit = tap(org.xml_oyun_btn_zirve);
        ((Spinner) summit.findViewById(R.id.custom_kuru_masa5299614_spin1)).setSelection(1);
        ShadowLooper.idleMainLooper();
        Play.click(summit, R.id.custom_kuru_masa5299614_btn_baslat);
        assertTrue(toast().endsWith(str(R.string.kurulus2495725871_masa_kov3).replace("11111", "ENGLAND")));
        assertEquals("NATO", field("oyunULKE3", 1));
        // An own organisation with no wait gets tatbikat_yetersiz for an exercise. With YOK and
        // NATO field 0 at 0, applying gets basvuru51_e2. Founding with no names gives
        // birlik_ad_yok1 and with only the short name gives birlik_ad_yok2, and membership stays
        // YOK.
        put("oyuncu_kurulus", "OZEL");
        put("sys_kalan_tatbikat", "0");
        Play.click(tap(org.xml_oyun_btn_tatbikat), R.id.custom_tatbikat7912461_btn_baslat);
        assertEquals(str(R.string.kurulus2495725871_tatbikat_yetersiz), toast());
        put("oyuncu_kurulus", "YOK");
        field(NATO, 0, "0");
        Play.click(tap(org.xml_oyun_btn_basvur), R.id.custom_basvuru64956257_btn_uygula1);
        assertEquals(str(R.string.kurulus2495725871_basvuru51_e2), toast());
        Dialog found = tap(org.xml_oyun_btn_kur);
        Play.click(found, R.id.xml_ppparti_btnkaydet);
        assertEquals(str(R.string.birlik_ad_yok1), toast());
        ((EditText) found.findViewById(R.id.xml_birlik_kur_edit1)).setText("a");
        Play.click(found, R.id.xml_ppparti_btnkaydet);
        assertEquals(str(R.string.birlik_ad_yok2), toast());
        assertEquals("YOK", Play.pref("oyuncu_kurulus"));
    }
}
