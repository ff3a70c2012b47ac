/*
 * Robolectric tests for the secret organisation screen, Activity_gizli. Each test starts the
 * screen through EkleTest.start, optionally with preferences given as key and value pairs. It then
 * clicks the screen's buttons and dialog buttons through Play and checks the '#'-separated
 * preference strings, the money in oyuncu_toplam_para and the last toast. gizli_arg1 holds the
 * organisation record: its second field is the name, and its third field is moved into the
 * player's money by a transfer.
 */
package com.valralor;

import static com.valralor.EkleTest.field;
import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Secret organisation (Activity_gizli). */
@RunWith(RobolectricTestRunner.class)
public class GizliTest {

    /**
     * Preference key of the organisation record; a refused founding in mistakes() leaves it
     * reading 0#0#0#0#0.
     */
    static final String ORG = "gizli_arg1";

    @Test
    public void foundOrganisation() {
        Activity_gizli screen = EkleTest.start(Activity_gizli.class);
        long money = num("oyuncu_toplam_para");
        Play.click(screen.etkinlik);
        ((EditText) Play.dialog().findViewById(R.id.xml_giz61850_edit)).setText("Shadow");
        // With a name entered, founding writes 1#Shadow#0#0#0, charges 300000000 and makes the
        // centre button visible.
        Play.click(Play.dialog(), R.id.xml_giz61850_baslat);
        assertEquals("1#Shadow#0#0#0", Play.pref(ORG));
        assertEquals(money - 300000000, num("oyuncu_toplam_para"));
        assertEquals(str(R.string.deta75492661_tan1), Play.toast());
        assertEquals(View.VISIBLE, screen.merkez.getVisibility());
    }

    @Test
    public void transferDarkMoney() {
        Activity_gizli screen = EkleTest.start(Activity_gizli.class, ORG, "1#Shadow#5000000#10#200000");
        long money = num("oyuncu_toplam_para");
        // The record's third field, 5000000, moves into the player's money and is zeroed; the
        // other fields stay unchanged.
        Play.click(screen.transfer);
        assertEquals("1#Shadow#0#10#200000", Play.pref(ORG));
        assertEquals(money + 5000000, num("oyuncu_toplam_para"));
        assertTrue(Play.toast().startsWith(str(R.string.kara_para1)));
    }

    @Test
    public void missionsAndStatus() {
        // gizli_gorev_isyan ends in 40, which the command dialog shows as 40x, and
        // sys_izin_suikast 4 appears as the day count.
        Activity_gizli screen = EkleTest.start(Activity_gizli.class, ORG, "1#Shadow#0#10#200000", "gizli_arg2", "0#100",
                "gizli_gorev_isyan", "7#0#9007#40", "sys_izin_suikast", "4");
        Play.click(screen.merkez);
        assertTrue(text(R.id.xml_komuta5863_text2).endsWith("4 " + str(R.string.sadece_gun)));
        assertTrue(text(R.id.xml_komuta5863_text1).endsWith("40x"));
        Play.click(Play.dialog(), R.id.xml_komuta5863_btn_gorev);
        // The second field of gizli_arg2 starts at 100, so back is the amount the mission added.
        // The gain varies, so the test checks that it lies between 19 and 34.
        long back = Long.parseLong(field("gizli_arg2", 1, "#")) - 100;
        assertTrue(back >= 19 && back <= 34);
        assertEquals("0#0#0#0", Play.pref("gizli_gorev_isyan"));
        // The toast replaces 11111 with 40 minus the gain; for a gain of 25 it shows 15.
        assertEquals(str(R.string.tes7413617_msg).replace("11111", String.valueOf(40 - back)), Play.toast());
    }

    @Test
    public void staff() {
        Activity_gizli screen = EkleTest.start(Activity_gizli.class, ORG, "1#Shadow#0#10#200000", "gizli_arg2", "3#5");
        long money = num("oyuncu_toplam_para");
        Play.click(screen.personel);
        Play.click(Play.dialog(), R.id.xml_customgizli_ara2);
        assertTrue(text(R.id.xml_customgizli_maliyetast).contains("735"));
        Play.click(Play.dialog(), R.id.xml_customgizli_kaydet54);
        // Saving the chosen staff sets the middle field of gizli_arg4.
        assertEquals("0#1#0", Play.pref("gizli_arg4"));
        Play.click(screen.personel);
        Play.click(Play.dialog(), R.id.xml_customgizli_egit234);
        // Training turns 3#5 into 0#8 by moving the first field into the second (5 + 3 = 8), and
        // charges 900000.
        assertEquals("0#8", Play.pref("gizli_arg2"));
        assertEquals(money - 900000, num("oyuncu_toplam_para"));
    }

    @Test
    public void weapons() {
        Activity_gizli screen = EkleTest.start(Activity_gizli.class, ORG, "1#Shadow#0#10#200000");
        long money = num("oyuncu_toplam_para");
        Play.click(screen.silah);
        Play.click(Play.dialog(), R.id.xml_custom_gizli_ss3);
        // Confirming the third weapon sets the third of the twelve gizli_arg3 fields, charges
        // 11800000 and names MP5 in the toast.
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT1);
        assertEquals("0#0#1#0#0#0#0#0#0#0#0#0", Play.pref("gizli_arg3"));
        assertEquals(money - 11800000, num("oyuncu_toplam_para"));
        assertEquals(str(R.string.deta75492661_tan6) + "\nMP5", Play.toast());
        Play.click(screen.silah);
        // When the dialog reopens, the button of a weapon already owned is disabled.
        assertTrue(!Play.dialog().findViewById(R.id.xml_custom_gizli_ss3).isEnabled());
    }

    @Test
    public void mistakes() {
        Activity_gizli screen = EkleTest.start(Activity_gizli.class);
        Play.click(screen.etkinlik);
        // Without a name, founding is refused with the input message.
        Play.click(Play.dialog(), R.id.xml_giz61850_baslat);
        assertEquals(str(R.string.gizli_input), Play.toast());
        EkleTest.set("oyuncu_toplam_para", "1000");
        ((EditText) Play.dialog().findViewById(R.id.xml_giz61850_edit)).setText("Shadow");
        // Toasts are reset before each repeat so that the next assertion can only see a toast from
        // the click that follows.
        ShadowToast.reset();
        Play.click(Play.dialog(), R.id.xml_giz61850_baslat);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        // The refused founding leaves the record at its default.
        assertEquals("0#0#0#0#0", Play.pref(ORG));
        EkleTest.set(ORG, "1#Shadow#0#10#200000");
        EkleTest.set("gizli_arg2", "3#5");
        // A new screen instance reads the organisation record set just above.
        Activity_gizli org = Play.open(Activity_gizli.class);
        Play.click(org.transfer);
        // A transfer with nothing in the third field gives kara_para0.
        assertEquals(str(R.string.kara_para0), Play.toast());
        Play.click(org.silah);
        Play.click(Play.dialog(), R.id.xml_custom_gizli_ss1);
        ShadowToast.reset();
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT1);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        Play.click(org.personel);
        ShadowToast.reset();
        Play.click(Play.dialog(), R.id.xml_customgizli_egit234);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        // None of the refused actions changed the 1000.
        assertEquals("1000", Play.pref("oyuncu_toplam_para"));
    }
}
