/*
 * Exercises the parliament screen, reached from the government menu of a new game with parliament
 * switched on. The vote record is one '#'-separated preference: the tests read field 1 as the
 * player's votes and field 2 as days to wait, and setting field 0 to "0" puts the screen into its
 * lost state. Each vote action is checked by parsing the gain out of its toast, confirming the
 * stored votes rose by that amount and that a wait was set. The test then resets the wait and
 * reopens the screen before the next action.
 */
package com.valralor;

import static com.valralor.Pol.field;
import static com.valralor.Pol.put;
import static com.valralor.Pol.str;
import static com.valralor.Play.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parliament (Activity_meclis_sayfa). */
@RunWith(RobolectricTestRunner.class)
public class MeclisTest {

    /**
     * Preference holding the player's parliament state, for example "1#20#0" for an active seat,
     * 20 votes and no wait.
     */
    private static final String VOTES = "meclis_kontrol_sistem";

    /**
     * Arguments come as key/value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
     * Parliament is enabled before the pairs are written, so a test can turn it off by passing
     * dunya_meclis itself.
     */
    private Activity_meclis_sayfa open(String... prefs) {
        Activity_oyun_ekran game = Play.newGame();
        put("dunya_meclis", "1");
        for (int i = 0; i < prefs.length; i += 2) {
            put(prefs[i], prefs[i + 1]);
        }
        return Pol.government(game, R.id.cus_devlet53661_btn_meclis, Activity_meclis_sayfa.class);
    }

    @Test
    public void parliamentStatus() {
        Activity_meclis_sayfa p = open(VOTES, "1#20#0", "dunya_tarih", "5", "meclis_partiler_oyuncu", "Ours");
        // With day 5 stored, the remaining-time message has its placeholder "11111" replaced by
        // 360.
        assertTrue(p.mainText.getText().toString().startsWith(str(R.string.meclis579812_kalan).replace("11111", "360")));
        String parties = p.detailText.getText().toString();
        assertTrue(parties.contains("Ours - 20 " + str(R.string.meclis_oy)));
        // The last party line ends with the votes stored in field 3 of meclis_kontrol_yapayzeka.
        assertTrue(parties.endsWith("- " + field("meclis_kontrol_yapayzeka", 3) + " " + str(R.string.meclis_oy)));
        assertTrue(p.lawButton.isEnabled());
    }

    @Test
    public void gainVotes() {
        Activity_meclis_sayfa p = open(VOTES, "1#20#0");
        // Each row pairs a button on the parliament screen with the confirm button of the dialog
        // it opens; the promise and rally dialogs share one confirm id.
        int[][] ways = {{R.id.xml_mecclisss_btnyasa, R.id.xml_custom_yasa232}, {R.id.xml_mecclisss_btnvaat, R.id.xml_mitinghkkh_yap},
                {R.id.xml_mecclisss_btnmiting, R.id.xml_mitinghkkh_yap}, {R.id.xml_mecclisss_btntv, R.id.xml_customkonusma_ng3331235}};
        for (int[] way : ways) {
            long votes = Long.parseLong(field(VOTES, 1));
            Play.click(p.findViewById(way[0]));
            Dialog dialog = Play.dialog();
            // The promise dialog needs a ticked promise. Without one it refuses with vaat_info and
            // changes nothing, as noPromiseClosedOrLost shows, so the third checkbox is ticked
            // when it is present.
            if (way[1] == R.id.xml_mitinghkkh_yap && dialog.findViewById(R.id.xml_vaatler_ch3) != null) {
                ((CheckBox) dialog.findViewById(R.id.xml_vaatler_ch3)).setChecked(true);
            }
            Play.click(dialog, way[1]);
            String message = toast();
            // The gain is the number after the last '+' in the toast. For example, 20 stored votes
            // and a toast ending "+4" must leave 24.
            assertEquals(votes + Long.parseLong(message.substring(message.lastIndexOf('+') + 1)), Long.parseLong(field(VOTES, 1)));
            String wait = field(VOTES, 2);
            assertTrue(Long.parseLong(wait) > 0);
            assertFalse(p.lawButton.isEnabled());
            assertEquals(wait + " " + str(R.string.sadece_gun), ((Button) p.findViewById(way[0])).getText().toString());
            // Clears the wait while keeping the new vote count, and reopens the screen so the next
            // button is enabled again.
            put(VOTES, "1#" + field(VOTES, 1) + "#0");
            p = Play.open(Activity_meclis_sayfa.class);
        }
        Play.click(p.surveyButton);
        Play.click(Play.dialog(), R.id.xml_customannnket3);
        // The survey sets a wait of 1 to 3 days and answers with one of its two result messages.
        Pol.between(1, 3, Long.parseLong(field(VOTES, 2)));
        assertTrue(toast().equals(str(R.string.meclis_anket_abc1)) || toast().equals(str(R.string.meclis_anket_abc0)));
    }

    @Test
    public void armyStaff() {
        Activity_meclis_sayfa p = open();
        Play.click(p.armyButton);
        Play.next(p, Activity_ordu_genel.class);
    }

    @Test
    public void noPromiseClosedOrLost() {
        Activity_meclis_sayfa p = open(VOTES, "1#20#0");
        Play.click(p.votesButton);
        // Confirming without ticking any promise leaves the stored record exactly as it was.
        Play.click(Play.dialog(), R.id.xml_mitinghkkh_yap);
        assertEquals(str(R.string.vaat_info), toast());
        assertEquals("1#20#0", Play.pref(VOTES));
        // With field 0 set to "0", the law button is hidden and the lost message is shown.
        put(VOTES, "0#20#0");
        p = Play.open(Activity_meclis_sayfa.class);
        assertEquals(View.GONE, p.lawButton.getVisibility());
        assertTrue(p.mainText.getText().toString().startsWith(str(R.string.meclis579812_kaybet1)));
        // With parliament switched off for the world, even the survey button is hidden and the
        // closed message is shown.
        put("dunya_meclis", "0");
        p = Play.open(Activity_meclis_sayfa.class);
        assertEquals(View.GONE, p.surveyButton.getVisibility());
        assertTrue(p.mainText.getText().toString().startsWith(str(R.string.meclis_closed)));
    }
}
