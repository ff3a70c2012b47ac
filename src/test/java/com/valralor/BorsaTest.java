/*
 * Robolectric tests of Activity_borsa, opened through VergilerTest.econ with borsa1 and borsa2
 * preset. An offer is a seven-field hash string. Field 3 is the index in the target pref, field 4
 * the amount, field 5 the unit price and field 6 the target pref key. Buying adds the amount at
 * that index, charges amount times price, and then replaces the offer with "0#0#0#0#0#0#0" and
 * hides its row. Documents sell per type at fixed prices.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listeners.GameUtils;

/** Black market (Activity_borsa): offers of the week, selling state documents. */
@RunWith(RobolectricTestRunner.class)
public class BorsaTest {

    private Activity_borsa open(String offer1, String offer2) {
        // econ writes the two offers before the economy screen opens this page, so the rows are
        // built from them.
        return VergilerTest.econ(R.id.xml_yenisayfa_ekonomi_kara, Activity_borsa.class, "borsa1", offer1, "borsa2", offer2);
    }

    @Test
    public void buyOffers() {
        Activity_borsa market = open("1#20#ASKER#6#30#430700#oyuncu_tum_birimler", "1#15#URETIM#10#100#278800#fabrika_detaylar");
        // Only the two preset offers are shown; the third row stays gone.
        assertEquals(View.GONE, market.marketRow3.getVisibility());
        long money = num("oyuncu_toplam_para");
        String units = Play.pref("oyuncu_tum_birimler"), goods = Play.pref("fabrika_detaylar");
        Play.click(market.buyButton1);
        // oyuncu_tum_birimler is split on dashes and fabrika_detaylar on hashes; index 6 gains 30
        // while its neighbour at index 5 keeps its value.
        assertEquals(Long.parseLong(GameUtils.splitDash(units, 6)) + 30, Long.parseLong(GameUtils.splitDash(Play.pref("oyuncu_tum_birimler"), 6)));
        assertEquals(GameUtils.splitDash(units, 5), GameUtils.splitDash(Play.pref("oyuncu_tum_birimler"), 5));
        assertEquals("0#0#0#0#0#0#0", Play.pref("borsa1"));
        assertEquals(View.GONE, market.marketRow1.getVisibility());
        assertTrue(Play.toast().startsWith(str(R.string.kara_olumlu)));
        Play.click(market.buyButton2);
        assertEquals(Long.parseLong(GameUtils.splitHash(goods, 10)) + 100, Long.parseLong(GameUtils.splitHash(Play.pref("fabrika_detaylar"), 10)));
        // Both buys together cost 30 × 430,700 + 100 × 278,800 = 12,921,000 + 27,880,000 =
        // 40,801,000.
        assertEquals(money - 30 * 430700L - 100 * 278800L, num("oyuncu_toplam_para"));
    }

    @Test
    public void sellStateDocuments() {
        Activity_borsa market = open("0#0#0#0#0#0#0", "0#0#0#0#0#0#0");
        set("devlet_belgeler", "3#0#2");
        long money = num("oyuncu_toplam_para");
        Play.click(market.sellButton);
        assertEquals(View.GONE, Play.dialog().findViewById(R.id.xml_cus12885_btn2).getVisibility());
        Play.click(Play.dialog(), R.id.xml_cus12885_btn3);
        assertEquals("3#0#0", Play.pref("devlet_belgeler"));
        assertEquals(money + 2 * 128635, num("oyuncu_toplam_para"));
        Play.click(market.sellButton);
        Play.click(Play.dialog(), R.id.xml_cus12885_btn1);
        assertEquals("0#0#0", Play.pref("devlet_belgeler"));
        assertEquals(money + 2 * 128635 + 3 * 42471, num("oyuncu_toplam_para"));
    }

    @Test
    public void offerRefusedWithoutMoney() {
        Activity_borsa market = open("1#20#FUZE#1#5#4109564#oyuncu_fuzeler", "0#0#0#0#0#0#0");
        set("oyuncu_toplam_para", "20547820");
        Play.click(market.buyButton1);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("0#0#0#0", Play.pref("oyuncu_fuzeler"));
        assertEquals(View.VISIBLE, market.marketRow1.getVisibility());
    }
}
