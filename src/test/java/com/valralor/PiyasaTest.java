/*
 * Tests the currency market screen. open() starts Activity_piyasa with the given holdings, one
 * #-field per currency. pick() chooses the third currency and sets the amount on the dialog's seek
 * bar. Each test then clicks buy or sell and compares money and holdings with the buy and sell
 * rates read back from preferences.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listeners.GameUtils;

/** Currency market (Activity_piyasa): pick a currency, buy, sell, back. */
@RunWith(RobolectricTestRunner.class)
public class PiyasaTest {

    /**
     * Reaches the market through the economy menu's s713 button, passing "piyasa_kur_bulunan" and
     * the held amounts to store first.
     */
    private Activity_piyasa open(String held) {
        return VergilerTest.econ(R.id.xml_yenisayfa_ekonomi_s713, Activity_piyasa.class, "piyasa_kur_bulunan", held);
    }

    private static long rate(String key) {
        // Takes field 2 of the stored rate string, the same position as the currency pick()
        // selects and the holdings field the tests check.
        return Long.parseLong(GameUtils.splitHash(Play.pref(key), 2));
    }

    /** Picks the third currency and sets the amount on the dialog's bar. */
    private static void pick(Activity_piyasa market, int amount) {
        // Position 2 of the list is the third currency, whose field 2 both rate() and the holdings
        // checks read.
        VergilerTest.item(market.itemList, 2);
        ((SeekBar) Play.dialog().findViewById(R.id.xml_piyasa7342_seek)).setProgress(amount);
    }

    @Test
    public void pickCurrency() {
        Activity_piyasa market = open("0#0#0#0#0#0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        pick(market, 3);
        assertEquals(str(R.string.piyasa_ad03), text(R.id.xml_piyasa7342_text1));
        assertEquals(str(R.string.savas_secilen) + "3 / 0", text(R.id.xml_piyasa7342_text2));
        // The bar's maximum is what the money buys at the buy rate, capped at 100,000, e.g.
        // 5,000,000 at a rate of 2,000 gives 2,500.
        assertEquals(Math.min(100000, money / rate("piyasa_kur_al")), ((SeekBar) Play.dialog().findViewById(R.id.xml_piyasa7342_seek)).getMax());
        assertTrue(text(R.id.xml_piyasa7342_al).endsWith(GameUtils.formatNegativeThousands(String.valueOf(3 * rate("piyasa_kur_al"))) + " $"));
    }

    @Test
    public void buyAmount() {
        Activity_piyasa market = open("0#0#0#0#0#0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        pick(market, 10);
        Play.click(Play.dialog(), R.id.xml_piyasa7342_al);
        assertEquals(money - 10 * rate("piyasa_kur_al"), num("oyuncu_toplam_para"));
        assertEquals("0#0#10#0#0#0#0#0#0#0", Play.pref("piyasa_kur_bulunan"));
        // A buy sets "sys_izin_piyasa" to 4 to 7 and closes the dialog; the header then shows the
        // new money grouped.
        assertTrue(num("sys_izin_piyasa") >= 4 && num("sys_izin_piyasa") <= 7);
        assertFalse(Play.dialog().isShowing());
        assertTrue(market.headerText.getText().toString().endsWith(GameUtils.formatThousands(Play.pref("oyuncu_toplam_para")) + " $"));
    }

    @Test
    public void sellAmount() {
        Activity_piyasa market = open("0#0#20#0#0#0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        pick(market, 20);
        Play.click(Play.dialog(), R.id.xml_piyasa7342_sat);
        // Selling all 20 held pays 20 times the sell rate and empties field 2.
        assertEquals(money + 20 * rate("piyasa_kur_sat"), num("oyuncu_toplam_para"));
        assertEquals("0#0#0#0#0#0#0#0#0#0", Play.pref("piyasa_kur_bulunan"));
        assertFalse(Play.dialog().isShowing());
    }

    @Test
    public void back() {
        Activity_piyasa market = open("0#0#0#0#0#0#0#0#0#0");
        Play.click(market.backButton);
        Play.next(market, Activity_oyun_ekran.class);
    }

    @Test
    public void refusals() {
        Activity_piyasa market = open("0#0#5#0#0#0#0#0#0#0");
        // An amount of 0 is refused for both buy and sell with para_adet_sec.
        pick(market, 0);
        Play.click(Play.dialog(), R.id.xml_piyasa7342_al);
        assertEquals(str(R.string.para_adet_sec), Play.toast());
        Play.click(Play.dialog(), R.id.xml_piyasa7342_sat);
        assertEquals(str(R.string.para_adet_sec), Play.toast());
        ((SeekBar) Play.dialog().findViewById(R.id.xml_piyasa7342_seek)).setProgress(6);
        // Selling 6 with 5 held gives yok_dap2; selling 1 of the first currency, with none held,
        // gives yok_dap1.
        Play.click(Play.dialog(), R.id.xml_piyasa7342_sat);
        assertEquals(str(R.string.yok_dap2), Play.toast());
        // Cancelling closes the dialog so the next pick opens a fresh one.
        Play.dialog().cancel();
        VergilerTest.item(market.itemList, 0);
        ((SeekBar) Play.dialog().findViewById(R.id.xml_piyasa7342_seek)).setProgress(1);
        Play.click(Play.dialog(), R.id.xml_piyasa7342_sat);
        assertEquals(str(R.string.yok_dap1), Play.toast());
        Play.dialog().cancel();
        set("oyuncu_toplam_para", String.valueOf(4 * rate("piyasa_kur_al")));
        pick(market, 4);
        Play.click(Play.dialog(), R.id.xml_piyasa7342_al);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("0#0#5#0#0#0#0#0#0#0", Play.pref("piyasa_kur_bulunan"));
        Play.dialog().cancel();
        set("sys_izin_piyasa", "3");
        pick(market, 1);
        assertFalse(Play.dialog().findViewById(R.id.xml_piyasa7342_al).isEnabled());
        assertEquals("3 " + str(R.string.sadece_gun), text(R.id.xml_piyasa7342_al));
    }
}
