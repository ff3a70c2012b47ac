/*
 * Handles a confirm button inside a dialog for two screens, chosen by the mode flag. Mode 0 closes
 * the dialog on Activity_oyun_ekran and then opens Activity_kamu_kurumlar by class name in the
 * app's own package. Any other mode runs the capture operation on Activity_ulkeguvenlik and closes
 * the dialog after it. Each branch is debounced by its own activity's static timestamp.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_ulkeguvenlik;

public final class DialogActionClickListener implements View.OnClickListener {

    private final ui.BaseActivity activity;

    private final int mode;

    private final Dialog dialog;

    public DialogActionClickListener(ui.BaseActivity activity, Dialog dialog, final int flag)
    {
        this.mode = flag;

        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        switch (mode)
        {
            default:
                final Activity_ulkeguvenlik activity3 = (Activity_ulkeguvenlik) this.activity;
                final Dialog dialog3 = this.dialog;
                try {
                    // Activity_ulkeguvenlik.lastClickTime is also read and set by both security
                    // method purchase listeners. An accepted click on any of them blocks the
                    // others for 580 ms.
                    if (SystemClock.elapsedRealtime() - Activity_ulkeguvenlik.lastClickTime < 580) return;
                    Activity_ulkeguvenlik.lastClickTime = SystemClock.elapsedRealtime();
                    activity3.runCaptureOperation();
                    // Dismissed only after runCaptureOperation() returns. If it throws, the dialog
                    // stays open and the error is logged.
                    dialog3.dismiss();
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            break;

            case 0:

                Activity_oyun_ekran activity = (Activity_oyun_ekran) this.activity;
                Dialog dialog1 = this.dialog;
                try {

                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 640) return;

                    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                    // Here the dialog closes before the launch, so it is gone even if the launch
                    // then fails.
                    dialog1.dismiss();
                    String package_ = activity.getPackageName();
                    GameUtils.launchActivity(activity, package_, "Activity_kamu_kurumlar");

                } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

        }
    }
}
