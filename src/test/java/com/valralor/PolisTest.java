/*
 * Exercises the police screen through taps. Each test opens it through EkleTest.start with a
 * "po_merkez" record, and in one test a balance, then checks the '#'-joined record, the balance
 * and the screen's views. Outcomes that vary from run to run, such as the interrogation rate and
 * the number caught or jailed, are checked against ranges rather than exact values. Delayed
 * results are driven by idling the main looper for a set span of simulated time.
 */
package com.valralor;

import static com.valralor.EkleTest.field;
import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Police (Activity_polis). */
@RunWith(RobolectricTestRunner.class)
public class PolisTest {

    @Test
    public void staffBuildingsVehicles() {
        // Field 4 of this record holds 7, and the staff label is expected to show that count as
        // "(7x)".
        Activity_polis screen = EkleTest.start(Activity_polis.class, "po_merkez", "0#0#0#12#7#4#YOK#0#0#0#0#0#0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        Play.click(screen.manButton);
        assertEquals(str(R.string.po81944_insan_p2) + " (7x)", text(R.id.xml_po28924_orta2));
        // One building and one vehicle are added; the expected record shows field 1 and field 15
        // each going from 0 to 1.
        Play.click(screen.homeButton);
        Play.click(Play.dialog(), R.id.xml_po5732_bina_ekle2);
        Play.click(screen.carButton);
        Play.click(Play.dialog(), R.id.cus_araba52776_btn_ekle6);
        assertEquals("0#1#0#12#7#4#YOK#0#0#0#0#0#0#0#0#1#0", Play.pref("po_merkez"));
        // The balance must fall by exactly 25,000,000 plus 20,000,000, so any other charge made
        // during these taps would fail this check.
        assertEquals(money - 25000000 - 20000000, num("oyuncu_toplam_para"));
        assertTrue(text(R.id.cus_araba52776_orta6).startsWith(str(R.string.po81944_car_a6) + " (1x)"));
    }

    @Test
    public void interrogation() {
        // Field 9 starts at 80 and field 4 at 8; the interrogation rewrites field 9.
        Activity_polis screen = EkleTest.start(Activity_polis.class, "po_merkez", "0#0#0#12#8#4#YOK#0#0#80#0#0#0#0#0#0#0");
        Play.click(screen.reportButton);
        Play.click(Play.dialog(), R.id.xml_po124_sec_aa1);
        Play.click(Play.dialog(), R.id.xml_po124_btn_uygula);
        // The new rate varies, so only its range 44..61 is fixed; it is kept so the label check
        // below can compare the exact value.
        long rate = Long.parseLong(field("po_merkez", 9, "#"));
        assertTrue(rate >= 44 && rate <= 61);
        // Field 0 of hapis_durum is accepted either as 0 or within 3..9, so both outcomes of the
        // interrogation pass.
        long jailed = Long.parseLong(field("hapis_durum", 0, "#"));
        assertTrue(jailed == 0 || jailed >= 3 && jailed <= 9);
        // Eight seconds of simulated time let the result dialog close after its delay, before the
        // label is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertFalse(Play.dialog().isShowing());
        assertTrue(screen.manageText.getText().toString().endsWith("%" + rate));
    }

    @Test
    public void policeOperation() {
        // Field 8 holds 20 and field 9 holds 50, and with these the operation button starts
        // enabled; the number caught below must lie between 10 and 20.
        Activity_polis screen = EkleTest.start(Activity_polis.class, "po_merkez", "0#0#0#12#8#4#YOK#0#20#50#0#0#0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        assertTrue(screen.operationButton.isEnabled());
        Play.click(screen.operationButton);
        // Six seconds of simulated time let the operation's delayed result run before anything is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        long caught = Long.parseLong(field("hapis_durum", 0, "#"));
        assertTrue(caught >= 10 && caught <= 20);
        long gain = num("oyuncu_toplam_para") - money;
        // For example, with 15 caught the gain must lie between 1,500,000 and 5,100,000.
        assertTrue(gain >= caught * 100000 && gain <= caught * 340000);
        // After the operation field 8 is back to 0 and the button is disabled.
        assertEquals("0", field("po_merkez", 8, "#"));
        assertEquals(str(R.string.siber64118_rapor), text(R.id.pop55182_ust));
        assertFalse(screen.operationButton.isEnabled());
        // The location button turns field 6 from YOK to DEVAM and hides itself.
        Play.click(screen.locationButton);
        assertEquals("DEVAM", field("po_merkez", 6, "#"));
        assertEquals(View.GONE, screen.locationButton.getVisibility());
    }

    @Test
    public void mistakes() {
        // With fields 3 to 5 lowered to 5, 5 and 2 and a balance of 1000, the operation button
        // starts disabled and shows the vez5 text.
        Activity_polis screen = EkleTest.start(Activity_polis.class, "po_merkez", "0#0#0#5#5#2#YOK#0#20#50#0#0#0#0#0#0#0",
                "oyuncu_toplam_para", "1000");
        assertFalse(screen.operationButton.isEnabled());
        assertEquals(str(R.string.po81944_vez5), screen.operationButton.getText().toString());
        Play.click(screen.reportButton);
        // The apply button of the report dialog is disabled with these values.
        assertFalse(Play.dialog().findViewById(R.id.xml_po124_btn_uygula).isEnabled());
        Play.click(screen.homeButton);
        // Clearing the toasts first means the toast read below can only come from this tap.
        ShadowToast.reset();
        Play.click(Play.dialog(), R.id.xml_po5732_bina_ekle1);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        // The balance is unchanged, so the refused building charged nothing.
        assertEquals("1000", Play.pref("oyuncu_toplam_para"));
    }
}
