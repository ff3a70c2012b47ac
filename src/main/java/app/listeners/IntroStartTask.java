/*
 * Runnable carrying a kind: kind 0 runs the intro screen's start step, and any other kind calls
 * k() on a d_2 target. For kind 0 it builds a SecurityChecker, clears its blocked flag and resets
 * the shared AppState.errorCount, then ends the process if isTampered returns true. Otherwise it
 * requires the acceptance checkbox, stores the oyun_web_onay flag, and replaces the intro with the
 * general menu. Exceptions are logged at each nesting level.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.valralor.Activity_genel_menu;
import com.valralor.Activity_intro;
import com.valralor.R;
import com.google.android.material.timepicker.d_2;
import security.SecurityChecker;
import state.AppState;

public final class IntroStartTask implements Runnable {
    public final int kind;
    public final KeyEvent.Callback target;

    @Override public final void run() {
        switch (kind) {
            case 0: {
                Activity_intro intro = (Activity_intro) target;
                try {
                    SecurityChecker check = new SecurityChecker(intro);
                    check.blocked = false;
                    AppState.errorCount = 0;
                    if (check.isTampered()) {
                        try {
                            // The error toast carries a random number between 111111 and 999999,
                            // so its text varies between runs; the activity is finished and the
                            // process ended right after.
                            new GameHelper(intro).showMessageToast("Error 0x" + GameUtils.randomInRange(111111, 999999), false);
                            intro.finish();
                            System.exit(0);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                            System.exit(0);
                            intro.finish();
                        }
                    } else {
                        try {
                            // Without the checkbox ticked nothing is saved and only the
                            // politika_kabul message is shown, so the intro stays on screen.
                            if (intro.acceptCheckBox.isChecked()) {
                                try {
                                    try {
                                        // Saving the flag has its own catch, so a preferences
                                        // failure is logged and navigation to the menu still goes
                                        // ahead; apply writes asynchronously.
                                        SharedPreferences.Editor writer = intro.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).edit();
                                        writer.putString("oyun_web_onay", "1");
                                        writer.apply();
                                    } catch (Exception ex) {
                                        GameUtils.logError(ex.getMessage());
                                    }
                                    // FLAG_ACTIVITY_CLEAR_TOP with the ts_bildirim extra opens the
                                    // menu, and overridePendingTransition(0, 0) removes the
                                    // transition animation before the intro finishes.
                                    Intent intent = new Intent(intro, Activity_genel_menu.class);
                                    intent.putExtra("ts_bildirim", "UYGULA");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intro.startActivity(intent);
                                    intro.overridePendingTransition(0, 0);
                                    intro.finish();
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }
                            } else {
                                new GameHelper(intro).showMessageToast(intro.getResources().getString(R.string.politika_kabul), false);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            }
            // Any kind other than 0 casts target to d_2 outside any try, so a different target
            // type makes run throw.
            default:
                ((d_2) target).k();
        }
    }

    public IntroStartTask(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
