/*
 * Robolectric tests for the prison screen, Activity_hapis. open() starts the police screen with
 * hapis_durum and dunya_tarih preset and reaches the prison through its blackMarketButton, so each
 * test begins from a known fifteen-field hapis_durum. The tests press the prison's buttons and
 * dialog buttons, then check the hapis_durum fields, the money, popup texts and toasts. Where the
 * game's results vary, they accept a range.
 */
package com.valralor;

import static com.valralor.EkleTest.field;
import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Prison (Activity_hapis), reached from the police screen's top-right button. */
@RunWith(RobolectricTestRunner.class)
public class HapisTest {

    private Activity_hapis open(String prison) {
        Activity_polis police = EkleTest.start(Activity_polis.class, "hapis_durum", prison, "dunya_tarih", "150");
        Play.click(police.blackMarketButton);
        return Play.next(police, Activity_hapis.class);
    }

    @Test
    public void processPrisoners() {
        // The state has 5 in the first field and 100 in the second; processing releases part of
        // the 100 and raises the third field from 90.
        Activity_hapis screen = open("5#100#90#0#0#0#0#0#0#0#0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        Play.click(screen.xml_prison711375_btn_terazi);
        // released is how far the second field fell; the prisoners left are shown as [ 5 /
        // remaining ].
        long released = 100 - Long.parseLong(field("hapis_durum", 1, "#"));
        int health = Integer.parseInt(field("hapis_durum", 2, "#"));
        assertTrue(released >= 55 && released <= 70);
        assertTrue(health >= 92 && health <= 95);
        // Money rises by 93 + 90 × 124 = 11253 for each prisoner released.
        assertEquals(money + (93 + 90 * 124) * released, num("oyuncu_toplam_para"));
        assertTrue(screen.xml_prison711375_text_orta.getText().toString().contains("[ 5 / " + (100 - released) + " ]"));
    }

    @Test
    public void incomeReport() {
        Activity_hapis screen = open("0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
        Play.click(screen.xml_prison711375_btn_ucret);
        assertEquals(str(R.string.hapis613386_tah1).toUpperCase(), text(R.id.pop55182_ust));
        // The amount may be written with a comma or a point as the grouping separator, so both
        // forms are accepted.
        assertTrue(text(R.id.pop55182_orta).contains("12.493") || text(R.id.pop55182_orta).contains("12,493"));
    }

    @Test
    public void staffUpgrades() {
        Activity_hapis screen = open("0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        Play.click(screen.xml_prison711375_btn_az1);
        // The second upgrade in the staff dialog sets the fifth field (index 4) to 1 and costs
        // 5215124, and the strength line then ends with 4395 / 48.
        Play.click(Play.dialog(), R.id.cus_ha5725_btn_ekle2);
        assertEquals("0#0#100#0#1#0#0#0#0#0#0#0#0#0#0", Play.pref("hapis_durum"));
        assertEquals(money - 5215124, num("oyuncu_toplam_para"));
        assertTrue(text(R.id.cus_ha5725_text_guc).endsWith("4395 / 48"));
    }

    @Test
    public void prisonPolicies() {
        Activity_hapis screen = open("0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
        long money = num("oyuncu_toplam_para");
        Play.click(screen.xml_prison711375_btn_az2);
        // The fifth policy sets index 11 to 1 and costs 97299610, and its info popup then ends
        // with [ 5 / 1 ].
        Play.click(Play.dialog(), R.id.cus_hapis596187511_btn_ekle5);
        assertEquals("0#0#100#0#0#0#0#0#0#0#0#1#0#0#0", Play.pref("hapis_durum"));
        assertEquals(money - 97299610, num("oyuncu_toplam_para"));
        Play.click(Play.dialog(), R.id.cus_hapis596187511_btn_info5);
        assertTrue(text(R.id.pop55182_orta).endsWith("[ 5 / 1 ]"));
    }

    @Test
    public void mistakes() {
        Activity_hapis screen = open("3#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
        // With 3 in the first field, processing is refused with hapis613386_ada2, whereas
        // processPrisoners starts from 5.
        Play.click(screen.xml_prison711375_btn_terazi);
        assertEquals(str(R.string.hapis613386_ada2), Play.toast());
        EkleTest.set("oyuncu_toplam_para", "1000");
        Play.click(screen.xml_prison711375_btn_az1);
        ShadowToast.reset();
        Play.click(Play.dialog(), R.id.cus_ha5725_btn_ekle1);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        // The refused actions leave hapis_durum as it was set.
        assertEquals("3#0#100#0#0#0#0#0#0#0#0#0#0#0#0", Play.pref("hapis_durum"));
    }
}
