/*
 * The int mode picks the purchase. Mode 0 pays for training on Activity_spor after a 500 ms
 * debounce on Activity_spor.lastClickTime. Any other mode acts on the Activity_ulkeler country at
 * countryIndex after a 640 ms debounce on Activity_ulkeler.lastActionTime. It refuses the eight
 * listed names with a toast; otherwise it asks calculateProfit for a '#'-separated result whose
 * field 0 of "1" means success. On success it saves the changed country record and the new money,
 * closes the dialog and shows a report; on failure it shows an insufficient-balance toast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_spor;
import com.valralor.Activity_ulkeler;
import com.valralor.R;

import ui.BaseActivity;

public final class PurchaseDialogListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity target;
    public final String[] params;
    public final Dialog anaDialog;
    public PurchaseDialogListener(BaseActivity demodatActivity, String[] demodatStringArray, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = demodatActivity;
        this.params = demodatStringArray;
        this.anaDialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Activity_spor activity = (Activity_spor) target;
                final String[] fLastTenStrings = params;
                final Dialog secondDialog = anaDialog;
                try {
                    if(SystemClock.elapsedRealtime() - Activity_spor.lastClickTime < 500) {
                        return;
                    }
                    Activity_spor.lastClickTime = SystemClock.elapsedRealtime();
                    // params must hold at least two elements, since index 1 is read here. A
                    // shorter array throws, and the catch logs it after the timestamp has already
                    // moved.
                    activity.payForTraining(1, GameUtils.randomInRange(4, 10), fLastTenStrings[1], secondDialog, 1);
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
            default: {
                Activity_ulkeler activity = (Activity_ulkeler) target;
                final String[] fLastTenStrings = params;
                final Dialog secondDialog = anaDialog;
                activity.getClass();
                try {
                    if(SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 640) {
                        return;
                    }
                    Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                    final GameHelper messageDialog = new GameHelper(activity);
                    final SharedPreferences SP1 = activity.getSharedPreferences("dat2854911639623", 0);
                    final String s1 = SP1.getString("oyunULKE" + activity.countryIndex, "");
                    final String s2 = GameUtils.splitHash(s1, 0);
                    // The match is made against field 0 of the stored record. A name in this list
                    // ends the action with the kukla_olumsuz toast and writes nothing.
                    if(GameUtils.containsString(s2, new String[]{"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"})) {
                        messageDialog.showMessageToast(activity.getResources().getString(R.string.kukla_olumsuz), false);
                    } else {
                        final String s3 = activity.calculateProfit(fLastTenStrings[1]);
                        final String s4 = GameUtils.splitHash(s3, 0);
                        if(s4.equals("1")) {
                            // Field 24 of the country record is replaced by the fixed value. Field
                            // 1 of the calculateProfit result becomes oyuncu_toplam_para. Both
                            // saves happen only on this success path and before the dialog closes.
                            String s5 = GameUtils.replaceSplitItem(24, s1, "#", "1-5-1-2-6");
                            activity.savePreference("oyunULKE" + activity.countryIndex, s5);
                            activity.savePreference("oyuncu_toplam_para", GameUtils.splitHash(s3, 1));
                            secondDialog.dismiss();
                            activity.showReport(activity.getResources().getString(R.string.kukla_hd_aa2), R.drawable.puppet_res1);
                        } else {
                            messageDialog.showMessageToast(activity.getResources().getString(R.string.yetersiz_bakiye), false);
                        }
                    }
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
        }
    }
}
