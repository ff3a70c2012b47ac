package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_turizm;
import com.valralor.R;

/**
 * Confirm button of an Activity_turizm dialog, with the same body as TourismSaveListener2; keep
 * both in step when the save format changes. All values are captured at construction, so a click
 * writes those values.
 */
public final class TourismSaveAltListener implements View.OnClickListener {

    /** The parent activity instance. */
    public final Activity_turizm activity;

    /** Building list data. */
    public final String buildings;

    /** Index of the building entry to replace. */
    public final int count;

    /** New value for the building entry. */
    public final int value;

    /** Updated money total. */
    public final long money;

    /** The notification dialog reference. */
    public final GameHelper notifier;

    /** The dialog to dismiss on success. */
    public final Dialog dialog;

    /**
     * Constructor — stores the required references.
     *
     * @param activity  the parent activity
     * @param buildings building list data
     * @param count     building entry index
     * @param value     new value for the entry
     * @param money     updated money total
     * @param notifier  the notification dialog
     * @param dialog    the dialog to dismiss
     */
    public TourismSaveAltListener(Activity_turizm activity, String buildings, int count, int value, long money, GameHelper notifier, Dialog dialog) {
        this.activity = activity;
        this.buildings = buildings;
        this.count = count;
        this.value = value;
        this.money = money;
        this.notifier = notifier;
        this.dialog = dialog;
    }

    /**
     * Handles the click event with elapsed-time throttle (640 ms).
     * Replaces the building's value in the list,
     * persists both buildings and money, notifies the user,
     * dismisses the dialog, and refreshes the display.
     */
    @Override
    public void onClick(View view) {

        /* cache outer class reference for readability */
        final Activity_turizm outerInstance = activity;

        try {

            /* only act if at least 640 ms have elapsed since last click */
            if (SystemClock.elapsedRealtime() - Activity_turizm.tik_zaman >= 640) {

                /* record the current click time for throttle tracking */
                Activity_turizm.tik_zaman = SystemClock.elapsedRealtime();

                // The click time is already recorded at this point. A failure here is only logged,
                // and one raised before dismiss() leaves the dialog open.
                try {

                    /* replace the building's value in the list */
                    String maunn = GameUtils.replaceSplitItem(count, buildings, "#", String.valueOf(value));

                    /* persist the updated state to application preferences */
                    SharedPreferences sharedPreferences = outerInstance.getSharedPreferences("dat2854911639623", 0);
                    // Both keys go through one editor and one apply(), so they change together.
                    // apply() updates memory at once and writes to disk in the background.
                    SharedPreferences.Editor editorc = sharedPreferences.edit();
                    // Stores the captured total as it is; nothing is subtracted here.
                    editorc.putString("oyuncu_toplam_para", String.valueOf(money));
                    editorc.putString("turizm_binalar", maunn);
                    editorc.apply();

                    /* notify the user of the new value */
                    notifier.showMessageToast(outerInstance.getResources().getString(R.string.turist72751_han4) + "\n" + value, true);

                    /* save the current scroll position of the building list */
                    outerInstance.listState = outerInstance.xml_turist_invest5554.onSaveInstanceState();

                    /* dismiss the dialog and refresh the display */
                    dialog.dismiss();
                    // Runs after dismiss(), so the dialog is already closed even if
                    // final_hersey() throws.
                    outerInstance.final_hersey();

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
