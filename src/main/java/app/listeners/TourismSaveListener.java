/*
 * Save-button handler for Activity_turizm. After a 640 ms debounce, it writes the building choice
 * and the given money value to shared preferences, shows a toast naming the building, saves the
 * list scroll position, closes the dialog and rebuilds the screen with final_hersey.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_turizm;
import com.valralor.R;

// --- Kaydet Butonu ---
public final class TourismSaveListener implements View.OnClickListener {
        public final Activity_turizm activity;
        public final String preferenceString;
        public final int modeIndex;
        public final int buildingId;
        public final long baseCost;
        public final GameHelper hepsiniDene;
        public final Dialog dialog;

        public TourismSaveListener(Activity_turizm activity, String preferenceString, int modeIndex, int buildingId, long baseCost, GameHelper hepsiniDene, Dialog dialog) {
            this.activity = activity;
            this.preferenceString = preferenceString;
            this.modeIndex = modeIndex;
            this.buildingId = buildingId;
            this.baseCost = baseCost;
            this.hepsiniDene = hepsiniDene;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            try {
                // 640 ms window on Activity_turizm.tik_zaman, the same clock the 500 ms check
                // in TravelDialogListener updates.
                if(SystemClock.elapsedRealtime() - Activity_turizm.tik_zaman < 640) {
                    return;
                }
                Activity_turizm.tik_zaman = SystemClock.elapsedRealtime();
                try {
                    // Field modeIndex of the '#'-separated preferenceString is replaced by
                    // buildingId. The result is stored as turizm_binalar.
                    final String s2 = GameUtils.replaceSplitItem(modeIndex, preferenceString, "#", String.valueOf(buildingId));
                    SharedPreferences sp = activity.getSharedPreferences("dat2854911639623", 0);
                    SharedPreferences.Editor eSP = sp.edit();
                    // No arithmetic happens here: baseCost is saved exactly as passed in.
                    eSP.putString("oyuncu_toplam_para", String.valueOf(baseCost));
                    eSP.putString("turizm_binalar", s2);
                    // Both keys go through one editor and one apply call, so they are written
                    // together.
                    eSP.apply();
                    hepsiniDene.showMessageToast(activity.getResources().getString(R.string.turist72751_han4) + "\n" + buildingId, true);
                    // The list scroll position is saved before final_hersey rebuilds the list,
                    // so the user comes back to the same place.
                    activity.listState = activity.xml_turist_invest5554.onSaveInstanceState();
                    dialog.dismiss();
                    // final_hersey runs after the dialog is dismissed and after listState is
                    // captured.
                    activity.final_hersey();
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } catch(Exception e) { GameUtils.logError(e.getMessage()); }
        }
    }
