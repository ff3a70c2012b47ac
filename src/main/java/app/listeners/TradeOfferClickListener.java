/*
 * Updates a country record on Activity_ticaret and refreshes the list. On an accepted click it
 * sets field 20 of the given record to "1" and saves the record under oyunULKE plus countryId. It
 * then reloads the country list, saves the list's scroll state, closes the dialog and shows a
 * success toast with the given message. Clicks are throttled to 500 ms through
 * Activity_ticaret.lastClickTime.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ticaret;
import com.valralor.R;

public final class TradeOfferClickListener implements View.OnClickListener {
    public final Activity_ticaret activity;
    /**
     * Holds the country's full stored record, not a preference key. The record is rewritten and
     * saved back.
     */
    public final String key;
    public final int countryId;
    public final Dialog dialog;
    public final String message;

    public TradeOfferClickListener(Activity_ticaret activity, String key, int countryId, Dialog dialog, String message) {
        this.activity = activity;
        this.key = key;
        this.countryId = countryId;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Activity_ticaret activity = this.activity;
        String key = this.key;
        int countryId = this.countryId;
        Dialog dialog = this.dialog;
        String message = this.message;
        try {
            if (SystemClock.elapsedRealtime() - Activity_ticaret.lastClickTime >= 500L) {
                Activity_ticaret.lastClickTime = SystemClock.elapsedRealtime();
                String updatedKey = GameUtils.replaceSplitItem(20, key, "#", "1");
                SharedPreferences preferences = activity.getSharedPreferences("dat2854911639623", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("oyunULKE" + countryId, updatedKey);
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so loadCountryList below already sees the new value.
                editor.apply();
                activity.loadCountryList();
                // The scroll state is captured after the reload so that the list position can be
                // restored later.
                activity.listeState = activity.xml_ticaretyap_liste.onSaveInstanceState();
                dialog.dismiss();
                new GameHelper(activity).showMessageToast(activity.getResources().getString(R.string.istek_iyi) + "\n" + message, true);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
