/*
 * Drives the in-app shop through the game screen and the general menu, using purchases the test
 * sets on z1.b_2 before the shop opens. Each test reads the player's money from preferences before
 * and after a click, so the difference is the amount the shop credited. The cleanup method clears
 * what the tests set, because that value is reached through a class rather than through the test
 * instance and would otherwise carry into the next test.
 */
package com.valralor;

import static com.valralor.IntroTest.str;
import static com.valralor.IntroTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop, on the billing stand-in: it answers unpaid; only a purchase the test sets on it is bought. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /**
     * Runs after every test so that a purchase or launched product from one test is not seen by
     * the next one.
     */
    @After
    public void after() {
        z1.b_2.setPurchase(null);
        z1.b_2.launched = null;
    }

    /**
     * Starts a fresh game and taps the shop button, so the shop always opens with a game running;
     * the general menu path in noGameOrNoNetwork behaves differently.
     */
    private static Activity_market shop() {
        Activity_oyun_ekran game = Play.newGame();
        Play.click(game.findViewById(R.id.xml_oyunekranMAGAZA));
        return Play.next(game, Activity_market.class);
    }

    /**
     * Money is stored as a decimal string preference; a missing value makes parseLong throw and
     * fails the test.
     */
    private static long money() {
        return Long.parseLong(Play.pref("oyuncu_toplam_para"));
    }

    /**
     * Reads every text inside the dialog that is currently showing; the caller must know one is
     * open, or the chained calls fail on null.
     */
    private static String dialogText() {
        return texts(Play.dialog().getWindow().getDecorView());
    }

    @Test
    public void purchaseAttemptEndsWithoutMoney() {
        Activity_market shop = shop();
        assertTrue(shop.productButton1.getText().toString().endsWith("$0.99"));
        long before = money();
        // Keeps the dialog shown before the click so the test can check that an unpaid attempt
        // opens no new one.
        Dialog shown = Play.dialog();
        Play.click(shop.productButton1);
        // The first product button requests product id destek_para1, while the money stays
        // unchanged because nothing was bought.
        assertEquals("destek_para1", z1.b_2.launched);
        assertEquals(before, money());
        assertSame(shown, Play.dialog());
    }

    @Test
    public void boughtPackAddsItsMoney() throws Exception {
        // An unacknowledged purchase of destek_para3 with purchaseState 1; the shop must credit
        // 9,000,000,000 and then acknowledge it.
        Purchase pack = new Purchase("{\"productIds\":[\"destek_para3\"],\"purchaseToken\":\"t3\",\"purchaseState\":1,\"acknowledged\":false}");
        z1.b_2.setPurchase(pack);
        Activity_market shop = shop();
        long before = money();
        Play.click(shop.productButton3);
        assertEquals(before + 9000000000L, money());
        assertTrue(dialogText().contains("+9,000,000,000"));
        assertTrue(pack.c.getBoolean("acknowledged"));
    }

    @Test
    public void restorePurchasesOncePerGame() throws Exception {
        // An already-acknowledged destek_para1 purchase with no purchaseState, which only the
        // restore button picks up.
        z1.b_2.setPurchase(new Purchase("{\"productIds\":[\"destek_para1\"],\"purchaseToken\":\"t1\",\"acknowledged\":true}"));
        Activity_market shop = shop();
        long before = money();
        Play.click(shop.loadButton);
        // Restoring credits 2,000,000,000 and stores "1" in oyun_market_yenile, and the load
        // button is then disabled, so a restore works once per game.
        assertEquals(before + 2000000000L, money());
        assertEquals("1", Play.pref("oyun_market_yenile"));
        assertTrue(dialogText().contains(str(R.string.market_geri_mesaj)));
        assertFalse(shop.loadButton.isEnabled());
    }

    @Test
    public void noGameOrNoNetwork() {
        // Opened from the general menu with no game started, the shop shows market_metin3 as its
        // title and answers the load button with market_metin4.
        Activity_genel_menu menu = Play.open(Activity_genel_menu.class);
        Play.click(menu.productsButton);
        Activity_market shop = Play.next(menu, Activity_market.class);
        assertEquals(str(R.string.market_metin3), shop.titleText.getText().toString());
        Play.click(shop.loadButton);
        assertTrue(dialogText().contains(str(R.string.market_metin4)));
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next shop opening show the yeniden_bas message.
        shadowOf(net).setActiveNetworkInfo(null);
        Play.open(Activity_market.class);
        assertTrue(dialogText().contains(str(R.string.yeniden_bas)));
    }
}
