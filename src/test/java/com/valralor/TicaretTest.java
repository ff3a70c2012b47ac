/*
 * Robolectric tests for the trade-request screen, reached through VergilerTest.econ on the fifth
 * economy button. A request marks field 20 of a country record oyunULKE<n> with "1". Asking every
 * friend at once costs 100,000,000, and that request is disabled afterwards.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listeners.GameUtils;

/** Trade requests (Activity_ticaret). */
@RunWith(RobolectricTestRunner.class)
public class TicaretTest {

    private Activity_ticaret open() {
        return VergilerTest.econ(R.id.xml_yenisayfa_ekonomi5, Activity_ticaret.class);
    }

    @Test
    public void askOneCountry() {
        Activity_ticaret trade = open();
        // List position 2 is country record 3. Only that record gets the request flag; its
        // neighbour record 2 stays 0. The toast names ENGLAND.
        VergilerTest.item(trade.xml_ticaretyap_liste, 2);
        Play.click(Play.dialog(), R.id.xml_istek_oyuncu2);
        assertEquals("1", GameUtils.splitHash(Play.pref("oyunULKE3"), 20));
        assertEquals("0", GameUtils.splitHash(Play.pref("oyunULKE2"), 20));
        assertEquals(str(R.string.istek_iyi) + "\nENGLAND", Play.toast());
    }

    @Test
    public void askAllFriends() {
        Activity_ticaret trade = open();
        set("oyunULKE2", GameUtils.replaceSplitItem(17, Play.pref("oyunULKE2"), "#", "DURUM3"));
        long money = num("oyuncu_toplam_para");
        Play.click(trade.xml_ticaretyap_tum);
        assertEquals(money - 100000000, num("oyuncu_toplam_para"));
        assertEquals("1", GameUtils.splitHash(Play.pref("oyunULKE1"), 20));
        assertEquals("0", GameUtils.splitHash(Play.pref("oyunULKE2"), 20));
        // The info text has the placeholder 11111, which is replaced with 99 here.
        assertEquals(str(R.string.ticaret_request_info).replace("11111", "99"), Play.toast());
        assertFalse(trade.xml_ticaretyap_tum.isEnabled());
    }

    @Test
    public void askAllRefusedWithoutMoney() {
        Activity_ticaret trade = open();
        set("oyuncu_toplam_para", "100000000");
        Play.click(trade.xml_ticaretyap_tum);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("0", GameUtils.splitHash(Play.pref("oyunULKE1"), 20));
        assertEquals("100000000", Play.pref("oyuncu_toplam_para"));
    }
}
