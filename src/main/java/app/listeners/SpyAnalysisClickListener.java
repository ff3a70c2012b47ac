/*
 * Starts a paid analysis on the Activity_casus_ekle screen from three spinner selections. The
 * price comes from the spinner field's selection. If the balance stays above zero, the listener
 * saves a '#'-joined analysis record and the reduced balance, closes the dialog and shows a popup.
 * Otherwise it shows the insufficient-balance message and leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.valralor.Activity_casus_ekle;
import com.valralor.R;

import java.util.ArrayList;
import java.util.List;

public final class SpyAnalysisClickListener implements View.OnClickListener {
    private final Activity_casus_ekle activity;

    /**
     * ids maps each position of spinner0 to an id. Its elements must be Integer, because onClick
     * casts them.
     */
    private final List ids;

    private final Dialog dialog;

    private final Spinner spinner0;
    private final Spinner spinner1;
    private final Spinner spinner;

    public SpyAnalysisClickListener(Activity_casus_ekle activity, Spinner spinner, ArrayList ids, Spinner spinner0 , Spinner spinner1 , Dialog dialog) {

        this.activity = activity;
        this.spinner = spinner;
        this.ids = ids;
        this.spinner0 = spinner0;
        this.spinner1 = spinner1;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Activity_casus_ekle activity = this.activity;
        AdapterView spinner = this.spinner;
        List ids = this.ids;
        AdapterView spinner0 = this.spinner0;
        AdapterView spinner1 = this.spinner1;
        Dialog dialog = this.dialog;

        try {
            SharedPreferences e = activity.getSharedPreferences("dat2854911639623", 0);
            String moneyText = e.getString("oyuncu_toplam_para", "0");


            // The cost is activity.deger at the spinner field's position times 154230. A deger
            // value of 2 costs 308460.
            long P = activity.deger[spinner.getSelectedItemPosition()] * 154230L;
            long moneyLeft = Long.parseLong(moneyText) - P;

            // The balance must stay strictly above zero. A balance equal to the cost is refused.
            if (moneyLeft > 0L) {
                try {
                    // The fields, in order, are "1", the id for spinner0's selection, the deger
                    // value, spinner1's position, a random number from randomInRange(4, 9), and
                    // one from randomInRange(2, 5).
                    String tspy = "1" + "#" + ((Integer) ids.get(spinner0.getSelectedItemPosition())).intValue() + "#" + activity.deger[spinner.getSelectedItemPosition()] + "#" + spinner1.getSelectedItemPosition() + "#" + GameUtils.randomInRange(4, 9) + "#" + GameUtils.randomInRange(2, 5);
                    activity.savePreference("casus_analiz", tspy);
                    // The record is saved before the balance. If either save throws, the exception
                    // is logged, and the dialog stays open and no popup is shown.
                    activity.savePreference("oyuncu_toplam_para", String.valueOf(moneyLeft));
                    dialog.dismiss();
                    String pa = activity.getResources().getString(R.string.hez7815571_analiz_pun1) + "...";
                    activity.showPopup(pa, R.drawable.istih_logo2);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            } else {
                GameHelper m = new GameHelper(activity);
                String ys = activity.getResources().getString(R.string.yetersiz_bakiye);
                m.showMessageToast(ys, false);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
