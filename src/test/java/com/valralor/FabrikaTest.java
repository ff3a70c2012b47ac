/*
 * Robolectric tests of Activity_fabrika, opened through VergilerTest.econ. The order helper picks
 * a product in the list, types an amount in the dialog and confirms. While production runs,
 * sys_day_envanter holds the order, the list is hidden and the cancel button is shown; "0#0#0"
 * goes with the list shown again after a cancel. The tests order, cancel, open trade requests, and
 * check refusals for an empty or zero amount and for too little money.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Factories (Activity_fabrika): order and cancel production, trade requests. */
@RunWith(RobolectricTestRunner.class)
public class FabrikaTest {

    private Activity_fabrika open() {
        return VergilerTest.econ(R.id.xml_yenisayfa_ekonomi4, Activity_fabrika.class);
    }

    private static void order(Activity_fabrika factory, int product, String amount) {
        // Clicking the list row at that position opens the order dialog for that product.
        VergilerTest.item(factory.listView, product);
        ((EditText) Play.dialog().findViewById(R.id.xml_alertfabcuseditt)).setText(amount);
        Play.click(Play.dialog(), R.id.xml_alertfabcusbtn2);
    }

    @Test
    public void orderProduction() {
        Activity_fabrika factory = open();
        long money = num("oyuncu_toplam_para");
        order(factory, 3, "1000");
        assertEquals(money - 1000 * 210000L, num("oyuncu_toplam_para"));
        // The first field uses integer division: 210000 / 5632 = 37, 1000 × 37 = 37000, and 37000
        // / 541 = 68, giving "68#3#1000".
        assertEquals(1000 * (210000 / 5632) / 541 + "#3#1000", Play.pref("sys_day_envanter"));
        assertEquals(View.GONE, factory.listView.getVisibility());
        assertEquals(View.VISIBLE, factory.cancelButton.getVisibility());
    }

    @Test
    public void cancelProduction() {
        Activity_fabrika factory = open();
        order(factory, 0, "10");
        Play.click(factory.cancelButton);
        // KAPAT1 confirms the cancel, which resets the inventory to "0#0#0" and shows the list
        // again.
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT1);
        assertEquals("0#0#0", Play.pref("sys_day_envanter"));
        assertEquals(View.VISIBLE, factory.listView.getVisibility());
    }

    @Test
    public void tradeRequests() {
        Activity_fabrika factory = open();
        Play.click(factory.requestButton);
        // Play.next asserts that the request button launches Activity_ticaret.
        Play.next(factory, Activity_ticaret.class);
    }

    @Test
    public void orderRefused() {
        Activity_fabrika factory = open();
        // An amount of zero is refused with uret_gir.
        order(factory, 0, "0");
        assertEquals(str(R.string.uret_gir), Play.toast());
        set("oyuncu_toplam_para", "1300000");
        order(factory, 0, "10");
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("0#0#0", Play.pref("sys_day_envanter"));
        assertEquals("1300000", Play.pref("oyuncu_toplam_para"));
        // An empty amount gets the same uret_gir toast, so empty input is handled like zero.
        order(factory, 0, "");
        assertEquals(str(R.string.uret_gir), Play.toast());
    }
}
