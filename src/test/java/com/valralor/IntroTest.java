/*
 * Robolectric tests for the launcher screen, Activity_intro, and for the music service
 * ArkaplanSesler that it starts. The class also holds helpers that the other test classes import:
 * texts() flattens a view tree into one string, str() reads a string resource, and await() waits
 * for the results of background work. The start-button tests need await because the intro finishes
 * its work off the main thread before it starts the menu or shows a toast.
 */
package com.valralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

/** The launcher screen and the music service it starts. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /** All texts shown in a view tree, one a line. */
    static String texts(View view) {
        // Depth first: a view's own text comes before its children's, so texts appear in tree
        // order, each followed by a newline.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Work from other threads reaches the main looper: runs it until done, for at most five seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps so the other thread can make progress, then idles the main looper so
        // that anything it posted runs; the final assertion fails the test if the condition never
        // held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startPassesTheTamperCheckIntoTheMenu() throws Exception {
        // Starts with the package's own launch intent, as a launch from the home screen would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valralor");
        Activity_intro intro = Play.open(Activity_intro.class, launch);
        Play.click(intro.startButton);
        await(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Intent menu = shadowOf(intro).getNextStartedActivity();
        assertEquals(Activity_genel_menu.class.getName(), menu.getComponent().getClassName());
        // When the check passes, the menu intent carries ts_bildirim UYGULA, oyun_web_onay is
        // saved as 1, and the intro finishes.
        assertEquals("UYGULA", menu.getStringExtra("ts_bildirim"));
        assertEquals("1", Play.pref("oyun_web_onay"));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void clearedTermsBoxShowsThePolicyMessage() throws Exception {
        Activity_intro intro = Play.open(Activity_intro.class);
        // Counting the toasts first lets the wait detect a new toast rather than any earlier one.
        int toasts = ShadowToast.shownToastCount();
        intro.acceptCheckBox.setChecked(false);
        Play.click(intro.startButton);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(str(R.string.politika_kabul), Play.toast());
        assertNull(shadowOf(intro).getNextStartedActivity());
        // Nothing is saved while the terms box is cleared.
        assertNull(Play.pref("oyun_web_onay"));
    }

    @Test
    public void privacyPolicyOpensTheWebPage() {
        Activity_intro intro = Play.open(Activity_intro.class);
        Play.click(intro.policyButton);
        Intent page = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://studio.example/games/premium.html", page.getDataString());
    }

    @Test
    public void musicServicePlaysItsLoopingTrack() {
        // ShadowMediaPlayer needs media info registered for the raw resource's data source before
        // a player can load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.valralor/" + R.raw.ses_kaynak1), new ShadowMediaPlayer.MediaInfo());
        Play.open(Activity_intro.class);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("111", start.getStringExtra("oynatSOUND"));
        // Runs onStartCommand with the intent the intro started, flags 0 and start id 1.
        ServiceController<ArkaplanSesler> service = Robolectric.buildService(ArkaplanSesler.class, start).create().startCommand(0, 1);
        MediaPlayer player = service.get().player;
        assertEquals(R.raw.ses_kaynak1, shadowOf(player).getSourceResId());
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        // Destroying the service releases its player, which ShadowMediaPlayer reports as END.
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
