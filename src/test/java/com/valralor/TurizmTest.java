/*
 * Robolectric tests for the tourism screen: investing in a building, price policy, advertising,
 * world-rank upgrade and the money refusals. Each test opens the screen through VergilerTest.econ
 * on the eighth economy button with a chosen five-field turizm_bilgiler record. The assertions
 * read single fields of that record, turizm_binalar and oyuncu_toplam_para.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listeners.GameUtils;

/** Tourism (Activity_turizm): buildings, price policy, advertising, world rank. */
@RunWith(RobolectricTestRunner.class)
public class TurizmTest {

    private Activity_turizm open(String info) {
        // The given record is written to turizm_bilgiler before the screen opens, so the screen
        // starts from that state.
        return VergilerTest.econ(R.id.xml_yenisayfa_ekonomi8, Activity_turizm.class, "turizm_bilgiler", info);
    }

    /**
     * Reads field i of the #-separated turizm_bilgiler record as an int. A non-numeric field
     * throws NumberFormatException.
     */
    private static int field(int i) {
        return Integer.parseInt(GameUtils.splitHash(Play.pref("turizm_bilgiler"), i));
    }

    @Test
    public void investInBuilding() {
        Activity_turizm tourism = open("0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        VergilerTest.item(tourism.xml_turist_invest5554, 4);
        Play.click(Play.dialog(), R.id.xml_invest_7hhh655_btn2);
        // Building 4's second button invests 10 units, which end up in field 4 of the ten-field
        // turizm_binalar record.
        assertEquals("0#0#0#0#10#0#0#0#0#0", Play.pref("turizm_binalar"));
        // 10 units at 266961 each cost 2,669,610 in total.
        assertEquals(money - 10 * 266961L, num("oyuncu_toplam_para"));
        assertEquals(str(R.string.turist72751_han4) + "\n10", Play.toast());
    }

    @Test
    public void pricePolicy() {
        Activity_turizm tourism = open("0#0#5#0#0");
        Play.click(tourism.xml_turizm432_btnfiyat);
        // With field 2 at 5, the first price option is disabled.
        assertFalse(Play.dialog().findViewById(R.id.xml_custom_6872144_res1).isEnabled());
        Play.click(Play.dialog(), R.id.xml_custom_6872144_res2);
        // The second option writes a random 3–7 to field 4. Field 0 becomes 0 or 1, and that value
        // picks which of the two toasts is shown. Field 2 stays 5.
        assertTrue(field(4) >= 3 && field(4) <= 7);
        assertEquals(str(field(0) == 1 ? R.string.turist72751_z1 : R.string.turist72751_z2), Play.toast());
        assertTrue(field(0) <= 1 && field(2) == 5);
        assertFalse(tourism.xml_turizm432_btnfiyat.isEnabled());
    }

    @Test
    public void advertising() {
        Activity_turizm tourism = open("0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        Play.click(tourism.xml_turizm432_btnreklam);
        Play.click(Play.dialog(), R.id.xml_customreklam5645_ch1);
        Play.click(Play.dialog(), R.id.xml_customreklam5645_ch4);
        // Choosing options 1 and 4 shows their combined price in the dialog: 367478 + 663995 =
        // 1031473.
        assertTrue(EkleTest.text(R.id.xml_customreklam5645_text).contains(GameUtils.formatNegativeThousands("1031473")));
        Play.click(Play.dialog(), R.id.xml_customreklam5645_uygula);
        assertEquals(money - 367478 - 663995, num("oyuncu_toplam_para"));
        // Applying the campaign charges both prices and writes random results to fields 2 (13–54)
        // and 3 (4–10). The advertising button then stays disabled.
        assertTrue(field(2) >= 13 && field(2) <= 54);
        assertTrue(field(3) >= 4 && field(3) <= 10);
        assertTrue(Play.toast().startsWith(str(R.string.turist72751_han1)));
        assertFalse(tourism.xml_turizm432_btnreklam.isEnabled());
    }

    @Test
    public void worldRankUpgrade() {
        Activity_turizm tourism = open("0#2#0#0#0");
        long money = num("oyuncu_toplam_para");
        Play.click(tourism.xml_turizm432_btndunya);
        Play.click(Play.dialog(), R.id.xml_customreklam5645_btn_onay);
        // The upgrade moves field 1 from rank 2 to rank 3 and charges the new rank times
        // 27,500,000, here 82,500,000.
        assertEquals(3, field(1));
        assertEquals(money - 3 * 27500000L, num("oyuncu_toplam_para"));
        assertEquals(str(R.string.turist72751_han3), Play.toast());
    }

    @Test
    public void refusedWithoutMoney() {
        Activity_turizm tourism = open("0#0#0#0#0");
        set("oyuncu_toplam_para", "367478");
        Play.click(tourism.xml_turizm432_btnreklam);
        Play.click(Play.dialog(), R.id.xml_customreklam5645_ch1);
        Play.click(Play.dialog(), R.id.xml_customreklam5645_uygula);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        // The advertising dialog is cancelled so that the next Play.dialog() finds the world-rank
        // dialog instead.
        Play.dialog().cancel();
        Play.click(tourism.xml_turizm432_btndunya);
        Play.click(Play.dialog(), R.id.xml_customreklam5645_btn_onay);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("0#0#0#0#0", Play.pref("turizm_bilgiler"));
        assertEquals("367478", Play.pref("oyuncu_toplam_para"));
    }
}
