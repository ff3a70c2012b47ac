/*
 * Tests the defence industry screens. A product button on the first screen opens the detail
 * screen, where a slot, a seek bar and the confirm button place an order. Orders are checked in
 * the '#'-joined "sanayi_stok<n>" record of the chosen slot, in the balance and in what the first
 * screen shows afterwards.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Defence industry (Activity_sanayi_uygula1 and its detail screen Activity_sanayi_uygula2). */
@RunWith(RobolectricTestRunner.class)
public class SanayiTest {

    /**
     * Shared start for the tank design tests; the prefs are passed straight to EkleTest.start.
     */
    private Activity_sanayi_uygula2 tankDesign(String... prefs) {
        Activity_sanayi_uygula1 industry = EkleTest.start(Activity_sanayi_uygula1.class, prefs);
        Play.click(industry.xml_sanayi_pah_uret_tank);
        return Play.next(industry, Activity_sanayi_uygula2.class);
    }

    @Test
    public void chooseProductLine() {
        Activity_sanayi_uygula1 industry = EkleTest.start(Activity_sanayi_uygula1.class);
        Play.click(industry.xml_sanayi_pah_uret_gemi);
        Activity_sanayi_uygula2 design = Play.next(industry, Activity_sanayi_uygula2.class);
        // The ship button gives the detail screen kind GEMI and number 2, hides the fourth row,
        // and shows a result text containing 10x.
        assertEquals("GEMI", design.sanayi_detay);
        assertEquals("2", design.sanayi_numara);
        assertEquals(View.GONE, design.aps_san_uygula2_linear4.getVisibility());
        assertTrue(design.aps_san_uygula2_sonuc.getText().toString().contains("10x"));
    }

    @Test
    public void inventory() {
        Activity_sanayi_uygula1 industry = EkleTest.start(Activity_sanayi_uygula1.class,
                "sanayi_stok2", "TAMAM#0#6500000#0#12#31#19#Leopard#degiskenler#bos");
        Play.click(industry.xml_sanayi_pah_btn_envanter);
        assertTrue(text(R.id.xml_custom_99_text2).contains("2) Leopard (12x)"));
        assertTrue(text(R.id.xml_custom_99_text2).contains("1) " + str(R.string.san_slot_yok)));
    }

    @Test
    public void designAndOrder() {
        Activity_sanayi_uygula2 design = tankDesign();
        long money = num("oyuncu_toplam_para");
        Play.click(design.aps_san_uygula2_btn_slot);
        // Choosing slot 2 sets the slot button's label to 2, and the order is then written to
        // sanayi_stok2.
        Play.click(Play.dialog(), R.id.xml_custom_44_slot_btn2);
        assertEquals("2", design.aps_san_uygula2_btn_slot.getText().toString());
        Play.click(design.aps_san_uygula2_btn_onay);
        String name = design.aps_san_uygula2_spin1.getSelectedItem().toString();
        // Field 4 holds 10 and field 2 holds 6,500,000; the year fields and the name are taken
        // from the screen, because they are chosen there.
        assertEquals("DEVAM#30#6500000#0#10#" + design.tank_yil_k + "#" + design.tank_yil_b + "#" + name + "#degiskenler#bos",
                Play.pref("sanayi_stok2"));
        // Worked: the charge of 65,000,000 is 10 times the 6,500,000 in field 2.
        assertEquals(money - 65000000, num("oyuncu_toplam_para"));
        Activity_sanayi_uygula1 industry = Play.next(design, Activity_sanayi_uygula1.class);
        // Once the order is placed, the tank button is hidden and the detail text names the
        // design.
        assertEquals(View.GONE, industry.xml_sanayi_pah_uret_tank.getVisibility());
        assertTrue(industry.xml_sanayi_pah_text_detay.getText().toString().contains(name));
    }

    @Test
    public void mistakes() {
        // A balance of 1000 is refused only at the last step; the first two errors are raised
        // before money is checked.
        Activity_sanayi_uygula2 design = tankDesign("oyuncu_toplam_para", "1000");
        Play.click(design.aps_san_uygula2_btn_onay);
        assertEquals(str(R.string.san_hata_msg2), Play.toast());
        // A quantity of 0 is rejected with its own message, separate from the first error.
        design.aps_san_uygula2_seekbar.setProgress(0);
        ShadowToast.reset();
        Play.click(design.aps_san_uygula2_btn_onay);
        assertEquals(str(R.string.san_hata_msg1), Play.toast());
        design.aps_san_uygula2_seekbar.setProgress(1);
        Play.click(design.aps_san_uygula2_btn_slot);
        // Slot 5 is chosen with a valid quantity, so only the balance can refuse this order.
        Play.click(Play.dialog(), R.id.xml_custom_44_slot_btn5);
        ShadowToast.reset();
        Play.click(design.aps_san_uygula2_btn_onay);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        // No screen was started and slot 5 keeps its ten zero fields, so the refused order changed
        // nothing.
        assertNull(Shadows.shadowOf(design).getNextStartedActivity());
        assertEquals("0#0#0#0#0#0#0#0#0#0", Play.pref("sanayi_stok5"));
    }
}
