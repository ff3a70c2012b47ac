/*
 * Picks a bodyguard tier and buys upgrades, checking "korumalar_id", the three-count '#' record
 * "korumalar_detay" and the balance. Support buttons stay disabled until a tier is stored, and the
 * 1, 10 and 20 quantity buttons are enabled only as far as the money reaches.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bodyguards (Activity_korumalar). */
@RunWith(RobolectricTestRunner.class)
public class KorumalarTest {

    @Test
    public void chooseGuardTier() {
        Activity_korumalar screen = EkleTest.start(Activity_korumalar.class);
        // With no tier stored, the first support button is disabled. Choosing the dialog's second
        // option stores "2" and enables it.
        assertFalse(screen.xml_korumalar_btndestek1.isEnabled());
        Play.click(screen.xml_korumalar_btnadamlar);
        Play.click(Play.dialog(), R.id.xml_alert_korumalar_btn2);
        assertEquals("2", Play.pref("korumalar_id"));
        assertEquals(str(R.string.korumalar_toast), Play.toast());
        assertTrue(screen.xml_korumalar_text1.getText().toString().startsWith(str(R.string.korumalar_isim2)));
        assertTrue(screen.xml_korumalar_btndestek1.isEnabled());
    }

    @Test
    public void upgradeGuards() {
        Activity_korumalar screen = EkleTest.start(Activity_korumalar.class, "korumalar_id", "3");
        long money = num("oyuncu_toplam_para");
        Play.click(screen.xml_korumalar_btndestek2);
        // Ten of the second upgrade plus one of the third gives "0#10#1". Together they cost
        // 1,885,000 + 295,400 = 2,180,400, and the button label shows the count in brackets.
        Play.click(Play.dialog(), R.id.xml_alert_koruma_xx10);
        Play.click(screen.xml_korumalar_btndestek3);
        Play.click(Play.dialog(), R.id.xml_alert_koruma_xx1);
        assertEquals("0#10#1", Play.pref("korumalar_detay"));
        assertEquals(money - 1885000 - 295400, num("oyuncu_toplam_para"));
        assertEquals(str(R.string.korumalar_destek2) + " (10)", screen.xml_korumalar_btndestek2.getText().toString());
    }

    @Test
    public void upgradeNeedsMoney() {
        // With 1,000,000 in hand, only the single-unit button is enabled.
        Activity_korumalar screen = EkleTest.start(Activity_korumalar.class, "korumalar_id", "1", "oyuncu_toplam_para", "1000000");
        Play.click(screen.xml_korumalar_btndestek1);
        assertTrue(Play.dialog().findViewById(R.id.xml_alert_koruma_xx1).isEnabled());
        assertFalse(Play.dialog().findViewById(R.id.xml_alert_koruma_xx10).isEnabled());
        assertFalse(Play.dialog().findViewById(R.id.xml_alert_koruma_xx20).isEnabled());
    }
}
