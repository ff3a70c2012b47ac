/*
 * Robolectric tests for the mobilisation screen: one saves a day count chosen on the seek bar, the
 * other saves with nothing chosen. Each starts the activity through EkleTest.start, clicks through
 * Play, and reads the outcome back from the ordu_seferberlik preference and the latest toast.
 */
package com.valralor;

import static com.valralor.EkleTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mobilisation (Activity_seferberlik). */
@RunWith(RobolectricTestRunner.class)
public class SeferberlikTest {

    @Test
    public void declareMobilisation() {
        Activity_seferberlik screen = EkleTest.start(Activity_seferberlik.class);
        screen.xml_seferr7954_seek.setProgress(5);
        Play.click(screen.xml_seferr7954_btnkaydet);
        String[] record = Play.pref("ordu_seferberlik").split("#");
        // The saved record is #-separated, and the test accepts either outcome the screen can
        // produce. A first field of "1" means the chosen 5 must be in the second field with the b1
        // toast. Any other value means a wait between 7 and 15 must have been written to
        // sys_izin_sefer with the b2 toast.
        if (record[0].equals("1")) {
            assertEquals("5", record[1]);
            assertEquals(str(R.string.sefer4681726_b1), Play.toast());
        } else {
            int cooldown = Integer.parseInt(Play.pref("sys_izin_sefer"));
            assertTrue(cooldown >= 7 && cooldown <= 15);
            assertEquals(str(R.string.sefer4681726_b2), Play.toast());
        }
        // Both outcomes end the same way: the save button is gone and the centre text is shown.
        assertEquals(View.GONE, screen.xml_seferr7954_btnkaydet.getVisibility());
        assertEquals(View.VISIBLE, screen.xml_seferr7954_textorta.getVisibility());
    }

    @Test
    public void noDaysChosen() {
        Activity_seferberlik screen = EkleTest.start(Activity_seferberlik.class);
        Play.click(screen.xml_seferr7954_btnkaydet);
        assertEquals(str(R.string.gun_sec), Play.toast());
        // With the seek bar left at 0 the save is refused, so the record keeps the value 0#0#0#0.
        assertEquals("0#0#0#0", Play.pref("ordu_seferberlik"));
    }
}
