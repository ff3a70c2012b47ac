/*
 * Tests the joint-company screens, where the three slots are the preferences ortak1 to ortak3,
 * each a '#'-separated record with '-'-separated sub-fields. Activity_ortak1 lists the slots and
 * founds companies, and its settings button opens Activity_ortak2 for one slot. The tests check
 * money and record changes after each action and the toasts shown on refusal.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listeners.GameUtils;

/** Joint companies (Activity_ortak1 / Activity_ortak2). */
@RunWith(RobolectricTestRunner.class)
public class OrtakTest {

    /**
     * Record of an empty slot; selling a company resets the slot to exactly this string.
     */
    static final String EMPTY = "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0";

    private Activity_ortak1 open(String company1) {
        return VergilerTest.econ(R.id.xml_yenisayfa_ekonomi_ortak, Activity_ortak1.class, "ortak1", company1);
    }

    /** Company 1 (a "Acme" of type 2 with 40 products of 1000, worth 250000000, ready to sell) managed on Activity_ortak2. */
    private Activity_ortak2 manage() {
        // Money-sensitive fields here let the tests compute exact results: 40 × 1000 for products,
        // plus 250,000,000 for the sale.
        Activity_ortak1 companies = open("1#2-1-0#0-0-0-0#40#1000#300000#0#100#250000000#Acme");
        Play.click(companies.settingsButton1);
        return Play.next(companies, Activity_ortak2.class);
    }

    /**
     * Founding picks the second company type in the spinner, enters the name, then confirms; the
     * name may be empty to test refusal.
     */
    private static void found(Activity_ortak1 companies, String name) {
        Play.click(companies.buildButton);
        ((Spinner) Play.dialog().findViewById(R.id.xml_ortak1643_spin)).setSelection(1);
        ((EditText) Play.dialog().findViewById(R.id.xml_ortak1643_edit)).setText(name);
        Play.click(Play.dialog(), R.id.xml_ortak1643_kur);
    }

    @Test
    public void foundCompany() {
        Activity_ortak1 companies = open(EMPTY);
        long money = num("oyuncu_toplam_para");
        found(companies, "Acme");
        // The two number fields after the product count are not fixed, so only their digits are
        // checked; founding costs 516,859,970.
        assertTrue(Play.pref("ortak1"), Play.pref("ortak1").matches("1#1-0-0#0-0-0-0#0#\\d+#\\d+#0#100#0#Acme"));
        assertEquals(money - 516859970, num("oyuncu_toplam_para"));
        assertEquals(str(R.string.ortak_sayfa7599_uygun), Play.toast());
        assertTrue(companies.slot1Text.getText().toString().startsWith("ACME"));
    }

    @Test
    public void manageCompany() {
        Activity_ortak2 company = manage();
        // The first settings button hands slot "1" to the management screen.
        assertEquals("1", company.istek_ortak);
        assertTrue(company.text_ad.getText().toString().startsWith("ACME\n"));
    }

    @Test
    public void collectProductsAndSellCompany() {
        Activity_ortak2 company = manage();
        long money = num("oyuncu_toplam_para");
        Play.click(company.btn_urun);
        // Collecting 40 products at 1000 each adds 40,000 and empties the product count in field
        // 3.
        assertEquals(money + 40000, num("oyuncu_toplam_para"));
        assertEquals("0", GameUtils.splitHash(Play.pref("ortak1"), 3));
        Play.click(company.btn_butun);
        // Selling adds the 250,000,000 stored in field 11, clears the slot and returns to the
        // company list.
        assertEquals(money + 40000 + 250000000, num("oyuncu_toplam_para"));
        assertEquals(EMPTY, Play.pref("ortak1"));
        Play.next(company, Activity_ortak1.class);
    }

    @Test
    public void staffTechAndPrices() {
        Activity_ortak2 company = manage();
        long money = num("oyuncu_toplam_para");
        Play.click(company.btn_insan2);
        // The second staff button raises the second staff count in field 2 by one.
        assertEquals("0-1-0-0", GameUtils.splitHash(Play.pref("ortak1"), 2));
        Play.click(company.btn_tekno);
        Play.click(Play.dialog(), R.id.xml_ortak7478_btn1);
        // The first tech upgrade raises the third tech level in field 1 from 0 to 1. Staff and
        // tech cost 134,192,582 and 158,726,500.
        assertEquals("2-1-1", GameUtils.splitHash(Play.pref("ortak1"), 1));
        assertEquals(money - 134192582 - 158726500, num("oyuncu_toplam_para"));
        Play.click(company.btn_tekno);
        // After that upgrade, the second tech option becomes enabled.
        assertTrue(Play.dialog().findViewById(R.id.xml_ortak7478_btn2).isEnabled());
        Play.dialog().cancel();
        Play.click(company.btn_msg);
        assertEquals(str(R.string.ortak_sayfa7599_fiyatlar), text(R.id.pop_beyaz44182_ust));
    }

    @Test
    public void refusals() {
        Activity_ortak1 companies = open(EMPTY);
        found(companies, "");
        assertEquals(str(R.string.ortak_sayfa7599_isim), Play.toast());
        set("oyuncu_toplam_para", "516859970");
        found(companies, "Acme");
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals(EMPTY, Play.pref("ortak1"));
        set("ortak1", "1#0-0-0#0-0-0-0#0#0#0#0#100#0#A");
        set("ortak2", "1#0-0-0#0-0-0-0#0#0#0#0#100#0#B");
        set("ortak3", "1#0-0-0#0-0-0-0#0#0#0#0#100#0#C");
        // With all three slots filled, the build button refuses with the error toast.
        Play.click(companies.buildButton);
        assertEquals(str(R.string.ortak_sayfa7599_hata), Play.toast());
        Play.click(companies.settingsButton1);
        Activity_ortak2 company = Play.next(companies, Activity_ortak2.class);
        set("oyuncu_toplam_para", "195263714");
        Play.click(company.btn_insan1);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("0-0-0-0", GameUtils.splitHash(Play.pref("ortak1"), 2));
    }
}
