/*
 * Covers the army staff screen, started directly with preset preferences: raising army support and
 * using the army to close parliament. The random results are checked against ranges, and closing
 * parliament accepts either of its outcomes.
 */
package com.valralor;

import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Army general staff (Activity_ordu_genel). */
@RunWith(RobolectricTestRunner.class)
public class OrduGenelTest {

    @Test
    public void raiseArmySupport() {
        Activity_ordu_genel staff = EkleTest.start(Activity_ordu_genel.class, "ordu_oyuncu_destek", "50");
        assertTrue(staff.supportButton2.isEnabled());
        // With support at 50, one raise gives 52–55% and starts an exercise wait of 5–9 days.
        Play.click(staff.supportButton2);
        int support = Integer.parseInt(Play.pref("ordu_oyuncu_destek"));
        int cooldown = Integer.parseInt(Play.pref("sys_izin_tatbikat"));
        assertTrue(support >= 52 && support <= 55);
        assertTrue(cooldown >= 5 && cooldown <= 9);
        // The wait disables the first support button as well, showing the days left in its text.
        assertFalse(staff.supportButton1.isEnabled());
        assertEquals(cooldown + " " + str(R.string.sadece_gun), staff.supportButton1.getText().toString());
        assertTrue(staff.detailText.getText().toString().endsWith("%" + support));
    }

    @Test
    public void closeParliamentByArmy() {
        Activity_ordu_genel staff = EkleTest.start(Activity_ordu_genel.class, "dunya_meclis", "1", "ordu_oyuncu_destek", "80");
        Play.click(staff.closeButton);
        // With 80% support, the confirm button of the close dialog shows a 50% chance.
        assertTrue(text(R.id.xml_ccxccKAPAT1).endsWith("%50"));
        Play.click(Play.dialog(), R.id.xml_ccxccKAPAT1);
        Intent end = Shadows.shadowOf(staff).getNextStartedActivity();
        // No started activity means the attempt succeeded: parliament is off and the close button
        // is disabled. Otherwise the game ends with the oyun_son_asker outcome.
        if (end == null) {
            assertEquals("0", Play.pref("dunya_meclis"));
            assertFalse(staff.closeButton.isEnabled());
            assertEquals(str(R.string.kez571_za4).toUpperCase(), text(R.id.pop_beyaz44182_ust));
        } else {
            assertEquals(Activity_oyun_son.class.getName(), end.getComponent().getClassName());
            assertEquals("oyun_son_asker", end.getStringExtra("son_durum1"));
        }
    }
}
