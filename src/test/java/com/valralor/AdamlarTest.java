/*
 * Robolectric tests of Activity_adamlar. Each test gets a fresh game from the @Before, opens the
 * screen with Play.open, and drives its buttons and dialogs. The results are read back through
 * prefs, money, toasts and dialog text, using the static helpers taken from UlkelerTest. The tests
 * cover the report dialog, sending people to CUBA, buying a skill, and refusals that must leave
 * the people count and the money unchanged.
 */
package com.valralor;

import static com.valralor.UlkelerTest.CUBA;
import static com.valralor.UlkelerTest.dialogText;
import static com.valralor.UlkelerTest.field;
import static com.valralor.UlkelerTest.in;
import static com.valralor.UlkelerTest.money;
import static com.valralor.UlkelerTest.num;
import static com.valralor.UlkelerTest.put;
import static com.valralor.UlkelerTest.s;
import static com.valralor.UlkelerTest.set;
import static com.valralor.UlkelerTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** People abroad, reached from the game screen's economy menu. */
@RunWith(RobolectricTestRunner.class)
public class AdamlarTest {

    @Before
    public void start() {
        // A fresh game gives every test the same starting prefs, so the pref strings and money
        // differences asserted below do not depend on which test ran before.
        Play.newGame();
    }

    @Test
    public void report() {
        set(CUBA, 22, "40");
        // The report dialog prints CUBA with the count just written into its field 22, formatted
        // as "( 40x )".
        Play.click(Play.open(Activity_adamlar.class).allButton);
        assertTrue(dialogText().contains("CUBA ( 40x )"));
    }

    @Test
    public void sendPeople() {
        // Fifty people are on hand, so sending the 20 chosen on the seek bar must leave "30".
        put("oyuncu_adamlar_adet", "50");
        Activity_adamlar screen = Play.open(Activity_adamlar.class);
        Play.click(screen.sendButton);
        Dialog d = Play.dialog();
        ((Spinner) d.findViewById(R.id.xml_ccfadam94135_sp1)).setSelection(screen.selectedIds.indexOf(CUBA));
        // Spinner selection reaches its listener through the main looper, so the looper is idled
        // here to make the dialog act on CUBA before the seek bar is moved.
        ShadowLooper.idleMainLooper();
        ((SeekBar) d.findViewById(R.id.xml_ccfadam94135_seek)).setProgress(20);
        Play.click(d, R.id.xml_ccfadam94135_btn);
        assertEquals("20", field(CUBA, 22));
        assertEquals("30", Play.pref("oyuncu_adamlar_adet"));
        // The cooldown is random, so it is only bounded by 7 and 16 through in(), and the send
        // button stays disabled while the cooldown runs.
        assertTrue(in(num("sys_izin_adamlar", 0), 7, 16));
        assertFalse(screen.sendButton.isEnabled());
        assertEquals("20 " + s(R.string.adamlar_tamam), Play.toast());
    }

    @Test
    public void buySkills() {
        long before = money();
        Activity_adamlar screen = Play.open(Activity_adamlar.class);
        Play.click(screen.speedButton);
        // Button1 sets the first slot of the ten-slot skill string to 1 and takes a fixed sum of
        // 129,148,640 from the money.
        Play.click(Play.dialog(), R.id.xml_cust_people_button1);
        assertEquals("1#0#0#0#0#0#0#0#0#0", Play.pref("oyuncu_adamlar_yetenek"));
        assertEquals(before - 129148640L, money());
        // This cooldown is also random and is checked against 5 and 10.
        assertTrue(in(num("sys_izin_adamlar", 0), 5, 10));
        assertTrue(toast().contains(s(R.string.adamlar_yetenek_msg)));
    }

    @Test
    public void mistakes() {
        // A stock of 50, the first skill already owned and only 1000 money make each of the three
        // attempts below fail.
        put("oyuncu_adamlar_adet", "50");
        put("oyuncu_adamlar_yetenek", "1#0#0#0#0#0#0#0#0#0");
        put("oyuncu_toplam_para", "1000");
        Activity_adamlar screen = Play.open(Activity_adamlar.class);
        Play.click(screen.sendButton);
        ((SeekBar) Play.dialog().findViewById(R.id.xml_ccfadam94135_seek)).setProgress(0);
        Play.click(Play.dialog(), R.id.xml_ccfadam94135_btn);
        assertEquals(s(R.string.adamlar_yok), Play.toast());
        Play.click(screen.speedButton);
        // Buying the first skill again is refused with durum_hata, because it is already owned.
        Play.click(Play.dialog(), R.id.xml_cust_people_button1);
        assertEquals(s(R.string.durum_hata), Play.toast());
        // With only 1000 money, the second skill is refused with yetersiz_bakiye.
        Play.click(Play.dialog(), R.id.xml_cust_people_button2);
        assertEquals(s(R.string.yetersiz_bakiye), Play.toast());
        // None of the refusals changed the people stock or the money.
        assertEquals("50", Play.pref("oyuncu_adamlar_adet"));
        assertEquals(1000, money());
    }
}
