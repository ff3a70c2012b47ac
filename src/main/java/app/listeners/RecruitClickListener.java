/*
 * Moves a chosen number of men from the player's pool into one country's record. The seek bar
 * gives the amount, and the spinner position maps through activity.selectedIds to the country id.
 * The player count and the country's field 22 are read from the "dat2854911639623" preferences and
 * then updated together in one editor commit. The header is refreshed, the dialog closed and a
 * result toast shown.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.valralor.Activity_adamlar;
import com.valralor.R;

public final class RecruitClickListener implements View.OnClickListener {

    public final Activity_adamlar activity;
    public final SeekBar seekBar;
    public final Spinner spinner;
    public final Dialog dialog;

    public RecruitClickListener(Activity_adamlar activity, SeekBar seekBar, Spinner spinner, Dialog dialog) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.spinner = spinner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity_adamlar activity = this.activity;
        ProgressBar seekBar = this.seekBar;
        AdapterView spinner = this.spinner;
        Dialog dialog = this.dialog;

        try {
            // Static throttle: a tap within 640 ms of the last accepted one is ignored without any
            // message.
            if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick >= 640L) {
                Activity_adamlar.lastTick = SystemClock.elapsedRealtime();

                GameHelper messageDialog = new GameHelper(activity);
                String message;
                boolean returnValue = false;

                if (seekBar.getProgress() > 0) {
                    int selectedPosition = (Integer) activity.selectedIds.get(spinner.getSelectedItemPosition());
                    SharedPreferences prefs = activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    String currentAmount = prefs.getString("oyuncu_adamlar_adet", "0");
                    String countryKey = "oyunULKE" + selectedPosition;
                    String currentValue = prefs.getString(countryKey, "");
                    String currentSquad = GameUtils.splitHash(currentValue, 22);
                    // Example: pool 50, country field 22 equal to 5 and progress 20 give a new
                    // pool of 30 and a field 22 of 25.
                    long newAmount = Long.parseLong(currentAmount) - seekBar.getProgress();
                    // If the stored pool or field 22 is not numeric, parseLong throws here, before
                    // the editor is opened, so nothing is written and the exception is only
                    // logged.
                    String newValue = GameUtils.replaceSplitItem(22, currentValue, "#",
                            String.valueOf(Long.parseLong(currentSquad) + seekBar.getProgress()));
                    SharedPreferences.Editor editor = activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).edit();
                    editor.putString(countryKey, newValue);
                    editor.putString("oyuncu_adamlar_adet", String.valueOf(newAmount));
                    editor.putString("sys_izin_adamlar", String.valueOf(GameUtils.randomInRange(7, 16)));
                    // apply writes asynchronously, but both keys change in the same commit, so the
                    // pool and the country total move together.
                    editor.apply();
                    activity.refreshHeader();
                    dialog.dismiss();
                    returnValue = true;
                    // The count is read from the seek bar again after dismissing, which assumes
                    // the bar still holds the same progress.
                    message = seekBar.getProgress() + " " + activity.getResources().getString(R.string.adamlar_tamam);
                } else {
                    message = activity.getResources().getString(R.string.adamlar_yok);
                }

                messageDialog.showMessageToast(message, returnValue);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
