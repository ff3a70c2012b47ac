/*
 * Tests the cyber defence screen through its buttons, checking the '#'-joined "siber_oyuncu"
 * record, the "siber_gelen<n>" attack records, the balance and the toasts. Building the centre and
 * buying staff, devices and tech change fields of siber_oyuncu. Analysing and tracing change
 * fields of an attack record. Refusals are checked both by their toast and by the records staying
 * unchanged.
 */
package com.valralor;

import static com.valralor.EkleTest.field;
import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cyber defence centre (Activity_savunma). */
@RunWith(RobolectricTestRunner.class)
public class SavunmaTest {

    @Test
    public void buildCentre() {
        Activity_savunma screen = EkleTest.start(Activity_savunma.class);
        long money = num("oyuncu_toplam_para");
        Play.click(screen.btn015);
        // Building sets field 0 to 2 and charges 50,000,000.
        assertEquals("2#0#0#0#0#0#0#0#0#0", Play.pref("siber_oyuncu"));
        assertEquals(money - 50000000, num("oyuncu_toplam_para"));
        assertEquals(str(R.string.siber_zep_analiz_h7), Play.toast());
        assertTrue(screen.topluTxt021.getText().toString().endsWith("200"));
    }

    @Test
    public void staffDevicesTech() {
        Activity_savunma screen = EkleTest.start(Activity_savunma.class);
        long money = num("oyuncu_toplam_para");
        Play.click(screen.btn002);
        Play.click(Play.dialog(), R.id.xml_cuz64_per1);
        Play.click(screen.btn003);
        Play.click(Play.dialog(), R.id.xml_cuz951_cihaz2);
        Play.click(screen.btn004);
        Play.click(Play.dialog(), R.id.xml_cez584_tekno4);
        assertEquals("1#1#0#0#1#0#0#0#0#1", Play.pref("siber_oyuncu"));
        // Choosing personnel 1, device 2 and tech 4 sets fields 1, 4 and 9 to 1, and the balance
        // falls by exactly the three prices.
        assertEquals(money - 3618547 - 25868472 - 92648273, num("oyuncu_toplam_para"));
    }

    @Test
    public void analyseAndTraceAttack() {
        // The attack record starts with field 1 at 0 and field 4 at 120; analysing sets field 1 to
        // 1 and shows btn008.
        Activity_savunma screen = EkleTest.start(Activity_savunma.class, "siber_oyuncu", "1#11#0#9#0#0#0#0#0#0", "siber_gelen1", "1#0#5#2#120#5000000#9");
        Play.click(screen.btn005);
        assertEquals("1#1#5#2#120#5000000#9", Play.pref("siber_gelen1"));
        assertEquals(str(R.string.siber_zep_analiz_h3), Play.toast());
        assertEquals(View.VISIBLE, screen.btn008.getVisibility());
        Play.click(screen.btn008);
        // Tracing rewrites only field 4, to a value within 12..48 or 72..96.
        int left = Integer.parseInt(field("siber_gelen1", 4, "#"));
        assertEquals("1#1#5#2#" + left + "#5000000#9", Play.pref("siber_gelen1"));
        assertTrue(left >= 12 && left <= 48 || left >= 72 && left <= 96);
        // When devlet_belgeler still reads 0#0#0 the no-reward toast is expected; otherwise the
        // reward toast's own text view is checked.
        if (Play.pref("devlet_belgeler").equals("0#0#0")) {
            assertEquals(str(R.string.siber_zep_analiz_h6), Play.toast());
        } else {
            TextView reward = ShadowToast.getLatestToast().getView().findViewById(R.id.atx_siber5532_text);
            assertTrue(reward.getText().toString().startsWith(str(R.string.siber_zep_belge_a1)));
        }
    }

    @Test
    public void mistakes() {
        Activity_savunma screen = EkleTest.start(Activity_savunma.class, "siber_gelen2", "1#0#5#2#120#5000000#9");
        // btn006 with no staff gives the no-staff toast and leaves field 1 of siber_gelen2 at 0.
        Play.click(screen.btn006);
        assertEquals(str(R.string.siber_zep_insan_yok), Play.toast());
        assertEquals("0", field("siber_gelen2", 1, "#"));
        set("oyuncu_toplam_para", "1000");
        Play.click(screen.btn015);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        Play.click(screen.btn002);
        ShadowToast.reset();
        Play.click(Play.dialog(), R.id.xml_cuz64_per2);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        // With the balance at 1000 neither the centre nor personnel 2 is bought, so siber_oyuncu
        // keeps its starting fields.
        assertEquals("1#0#0#0#0#0#0#0#0#0", Play.pref("siber_oyuncu"));
    }
}
