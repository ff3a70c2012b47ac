/*
 * Robolectric tests for the about screen, Activity_hakkinda, reached from the main menu's about
 * button. link() clicks a credits row and returns the URL of the activity it started, or null when
 * the row opens nothing. The other tests click the policy and mail buttons and read the intents
 * they start.
 */
package com.valralor;

import static com.valralor.IntroTest.str;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About: credits links, privacy policy, mail. */
@RunWith(RobolectricTestRunner.class)
public class HakkindaTest {

    private static Activity_hakkinda open() {
        Activity_genel_menu menu = Play.open(Activity_genel_menu.class);
        Play.click(menu.aboutButton);
        return Play.next(menu, Activity_hakkinda.class);
    }

    /**
     * Calling performItemClick with a null view still fires the list's item listener. The next
     * started intent is popped, so each call sees only its own row.
     */
    private static String link(Activity_hakkinda about, int row) {
        about.creditsList.performItemClick(null, row, row);
        Intent view = shadowOf(about).getNextStartedActivity();
        return view == null ? null : view.getDataString();
    }

    @Test
    public void creditLinksAndBack() {
        Activity_hakkinda about = open();
        assertEquals("https://developer-home.example", link(about, 0));
        // Row 1 starts no activity.
        assertNull(link(about, 1));
        assertEquals("https://www.3dflagsplus.com", link(about, 5));
        // Back leads to a new main menu instance.
        Play.click(about.backButton);
        Play.next(about, Activity_genel_menu.class);
    }

    @Test
    public void privacyPolicy() {
        Activity_hakkinda about = open();
        Play.click(about.privacyButton);
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://studio.example/premium.html", view.getDataString());
    }

    @Test
    public void contactByMail() {
        Activity_hakkinda about = open();
        Play.click(about.mailButton);
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The subject adds a version and edition tag to the hata_istek2 text.
        assertEquals(str(R.string.hata_istek2) + " [ v30 PREMIUM ]", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"contact@developer.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The chooser is the only activity the mail button starts.
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
