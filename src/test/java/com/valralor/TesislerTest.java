/*
 * Robolectric tests for the facilities screen. Each opener button shows a purchase dialog: air
 * defence, missiles, shelters, power plants, satellites and atmosphere. Each test starts the
 * activity through EkleTest.start, clicks a dialog button, and checks the matching preference and
 * the exact drop in oyuncu_toplam_para. The last test repeats every purchase with too little money
 * and checks that nothing changes.
 */
package com.valralor;

import static com.valralor.EkleTest.field;
import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Facilities (Activity_tesisler). */
@RunWith(RobolectricTestRunner.class)
public class TesislerTest {

    @Test
    public void airDefence() {
        Activity_tesisler screen = EkleTest.start(Activity_tesisler.class);
        long money = num("oyuncu_toplam_para");
        Play.click(screen.btnSecurity);
        Play.click(Play.dialog(), R.id.tes22_radar_btn2);
        // The second radar button raises field 1 of oyuncu_tesis_koruma from 0 to 1, and the toast
        // reports it as "0 > 1".
        assertEquals("0#1#0#0#0#0", Play.pref("oyuncu_tesis_koruma"));
        assertEquals(money - 3524475, num("oyuncu_toplam_para"));
        assertEquals(str(R.string.tesis11776_nu1) + "\n0 > 1", Play.toast());
    }

    @Test
    public void buildMissiles() {
        Activity_tesisler screen = EkleTest.start(Activity_tesisler.class);
        long money = num("oyuncu_toplam_para");
        Play.click(screen.bek1);
        Play.click(Play.dialog(), R.id.xml_fuze591264_bbtn3);
        // The third missile button adds one missile to field 2 of oyuncu_fuzeler.
        assertEquals("1", field("oyuncu_fuzeler", 2, "#"));
        assertEquals(money - 8612526, num("oyuncu_toplam_para"));
    }

    @Test
    public void shelters() {
        Activity_tesisler screen = EkleTest.start(Activity_tesisler.class);
        long money = num("oyuncu_toplam_para"), shelters = num("oyuncu_barinak");
        Play.click(screen.bek2);
        Play.click(Play.dialog(), R.id.tesis_koruma5216912874_btn);
        // A shelter costs a flat 1,000,000 and adds exactly one to oyuncu_barinak.
        assertEquals(shelters + 1, num("oyuncu_barinak"));
        assertEquals(money - 1000000, num("oyuncu_toplam_para"));
    }

    @Test
    public void powerPlants() {
        Activity_tesisler screen = EkleTest.start(Activity_tesisler.class);
        long money = num("oyuncu_toplam_para");
        Play.click(screen.bek3);
        Play.click(Play.dialog(), R.id.xml_tesis_sant_btn_reaktor);
        assertEquals("1", Play.pref("oyuncu_santral_adet"));
        long cost = money - num("oyuncu_toplam_para");
        // The reactor price is random, so only its range of 20 to 40 million is checked.
        assertTrue(cost >= 20000000 && cost <= 40000000);
        set("maden_miktar10", "100");
        Play.click(screen.bek3);
        Play.click(Play.dialog(), R.id.xml_tesis_sant_btn_maden);
        assertEquals("0", Play.pref("maden_miktar10"));
        // All 100 units are used up, and 77 is stored in oyuncu_santral_miktar.
        assertEquals("77", Play.pref("oyuncu_santral_miktar"));
        money = num("oyuncu_toplam_para");
        Play.click(Play.dialog(), R.id.xml_tesis_sant_btn_sat);
        assertEquals("0", Play.pref("oyuncu_santral_miktar"));
        // Selling pays 1257 per stored unit, so 77 units bring exactly 96789.
        assertEquals(money + 77 * 1257, num("oyuncu_toplam_para"));
    }

    @Test
    public void satellitesAndAtmosphere() {
        Activity_tesisler screen = EkleTest.start(Activity_tesisler.class);
        long money = num("oyuncu_toplam_para");
        Play.click(screen.bek4);
        Play.click(Play.dialog(), R.id.tes_11_uydu_bee1);
        Play.click(Play.dialog(), R.id.tes_11_uydu_bee3);
        assertEquals("1#0#1#0#0", Play.pref("oyuncu_uydu"));
        Play.click(screen.bek5);
        Play.click(Play.dialog(), R.id.tes_custom_atmos_btn1);
        assertEquals("1#1#0#0#0#0#0", Play.pref("oyuncu_atmosfer"));
        // Two satellites set fields 0 and 2 of oyuncu_uydu. The first atmosphere button sets
        // fields 0 and 1 of oyuncu_atmosfer. The three buys cost 300M, 80M and 300M.
        assertEquals(money - 300000000 - 80000000 - 300000000, num("oyuncu_toplam_para"));
        Play.click(Play.dialog(), R.id.tes_custom_atmos_btn2);
        // The second atmosphere button rewrites field 1 with a random level between 2 and 7.
        int level = Integer.parseInt(field("oyuncu_atmosfer", 1, "#"));
        assertTrue(level >= 2 && level <= 7);
    }

    @Test
    public void purchasesRefusedWithoutMoney() {
        Activity_tesisler screen = EkleTest.start(Activity_tesisler.class);
        set("oyuncu_toplam_para", "1000");
        // Each pair is an index into opens and the purchase button on the dialog that the opener
        // shows. For example, {3, reaktor} opens bek3 and clicks the reactor button.
        int[][] buys = {{0, R.id.tes22_radar_btn1}, {1, R.id.xml_fuze591264_bbtn1}, {2, R.id.tesis_koruma5216912874_btn},
                {3, R.id.xml_tesis_sant_btn_reaktor}, {4, R.id.tes_11_uydu_bee1}, {5, R.id.tes_custom_atmos_btn1}};
        android.view.View[] opens = {screen.btnSecurity, screen.bek1, screen.bek2, screen.bek3, screen.bek4, screen.bek5};
        for (int[] buy : buys) {
            Play.click(opens[buy[0]]);
            // The toast queue is cleared after the dialog opens, so the assertion sees only the
            // toast from the purchase click.
            ShadowToast.reset();
            Play.click(Play.dialog(), buy[1]);
            assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        }
        // No refused purchase may charge anything or set a satellite field.
        assertEquals("1000", Play.pref("oyuncu_toplam_para"));
        assertEquals("0#0#0#0#0", Play.pref("oyuncu_uydu"));
    }
}
