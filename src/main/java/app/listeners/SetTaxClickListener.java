/*
 * Saves the chosen tax setting on the Activity_vergiler screen. A click, debounced at 640 ms
 * through the activity's static timestamp, writes one '#'-joined record under "oyuncu_vergi". It
 * then refreshes the tax screen and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_vergiler;

public final class SetTaxClickListener implements View.OnClickListener {
    private final Activity_vergiler activity;

    private final Dialog dialog;
    private final String taxDetail;
    private final long taxRate;


    public SetTaxClickListener(Activity_vergiler activity, long taxRate, String taxDetail, Dialog dialog) {

        this.activity = activity;
        this.taxRate = taxRate;
        this.taxDetail = taxDetail;
        this.dialog = dialog;
    }

    public void onClick(View v) {

        Activity_vergiler activity = this.activity;
        long taxRate = this.taxRate;
        String taxDetail = this.taxDetail;
        Dialog dialog = this.dialog;

        try {
            if (SystemClock.elapsedRealtime() - Activity_vergiler.lastClickTime < 640L) return;
            Activity_vergiler.lastClickTime = SystemClock.elapsedRealtime();
            // The record starts with the fixed field "30", then the rate, then the detail string.
            // A rate of 15 with detail "x" gives "30#15#x".
            String taxData = "30" + "#" + taxRate + "#" + taxDetail;
            SharedPreferences p = activity.getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor e = p.edit();

            e.putString("oyuncu_vergi", taxData);
            // apply updates the in-memory preferences before it returns, so refreshTaxScreen can
            // read the new record from the same preferences right away.
            e.apply();
            activity.refreshTaxScreen();
            dialog.dismiss();

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }
}
