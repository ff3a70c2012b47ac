/*
 * Moves intro work onto the UI thread: run, which may be called from any thread, posts an
 * IntroStartTask built with mode 0 through runOnUiThread.
 */
package app.listeners;

import com.valralor.Activity_intro;

public final class IntroStartRunnable implements Runnable {
    public final Activity_intro activity;

    public IntroStartRunnable(Activity_intro activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity_intro introActivity = activity;
        introActivity.runOnUiThread(new IntroStartTask(introActivity, 0));
    }
}
