/*
 * Click handler whose target type depends on kind: kind 0 closes the general menu and ends the
 * process, kind 1 dismisses a dialog on the game screen, and any other kind reloads the score
 * table. Each branch debounces against a static timestamp, with windows of 350, 240 and 450 ms.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_genel_menu;
import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_puan_durumu;

/**
 * target is an Activity_genel_menu for kind 0, a Dialog for kind 1 and an Activity_puan_durumu
 * otherwise; the casts run before the try blocks.
 */
public final class MenuButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                Activity_genel_menu owner0 = (Activity_genel_menu) target;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_genel_menu.lastClickTime < 350) {
                    } else {
                        Activity_genel_menu.lastClickTime = SystemClock.elapsedRealtime();
                        try {
                            owner0.finish();
                            // finish only requests closing; System.exit then ends the whole
                            // process straight away.
                            System.exit(0);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            case 1:
                Dialog dialog1 = (Dialog) target;
                try {
                    // This 240 ms check reads and sets Activity_oyun_ekran.lastActionTime, the
                    // timestamp shared by the other game-screen listeners, so an accepted close
                    // also delays them.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 240) {
                    } else {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        dialog1.dismiss();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            default:
                Activity_puan_durumu owner2 = (Activity_puan_durumu) target;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_puan_durumu.lastClickTime < 450) {
                    } else {
                        Activity_puan_durumu.lastClickTime = SystemClock.elapsedRealtime();
                        // clearTable runs before fillTable, which gets a fixed 3; nothing from the
                        // tap itself is passed on.
                        owner2.clearTable();
                        owner2.fillTable(3);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
        }
    }

    public MenuButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
