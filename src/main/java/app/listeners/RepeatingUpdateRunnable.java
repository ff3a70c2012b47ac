package app.listeners;

import com.valralor.Activity_oyun_ekran;

// Runs the turn tasks and reposts itself every 300 ms while auto-continue is on.
public final class RepeatingUpdateRunnable implements Runnable {

    public final Activity_oyun_ekran activity;

    public RepeatingUpdateRunnable(Activity_oyun_ekran activity) {
        this.activity = activity;
    }

    @Override public void run() {
        Activity_oyun_ekran b_prisonbreak = activity;
        b_prisonbreak.runAllTurnTasks();
        
        // Reposts only while autoCounter is 1. Any other value stops auto-continue after this
        // run's tasks.
        if (activity.autoCounter == 1) {
            activity.uiHandler.postDelayed(this, 300);
        }
        else {
            activity.stopAutoContinue();
        }
    }
}
