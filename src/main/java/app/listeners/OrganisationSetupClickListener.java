/*
 * Serves two separate click actions, chosen by which constructor built the listener. The
 * Activity_adamlar constructor sets mode 0, and a click buys the option at index 4 of a string
 * array. The Activity_kurulus_ekran constructor sets mode 1, and a click checks two typed names
 * and the balance. If they pass, it saves a setup record, charges a fixed cost and closes the
 * dialog. onClick casts the two shared Object fields back according to mode.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.valralor.Activity_adamlar;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

public final class OrganisationSetupClickListener implements View.OnClickListener {

    private final ui.BaseActivity activity;

    private final Dialog dialog;

    /**
     * In mode 0 these hold a String[] and a String, and in mode 1 they hold two EditText views.
     * The casts in onClick rely on this pairing.
     */
    private final Object firstArg;
    private final Object secondArg;

    public OrganisationSetupClickListener(Activity_adamlar activity, Dialog dialog, String[] data, String detail) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;
        this.firstArg = data;
        this.secondArg = detail;
    }

    private final int mode;
    public OrganisationSetupClickListener(Activity_kurulus_ekran activity1, EditText editText1, EditText editText2, Dialog dialog1) {
        this.mode = 1;
        this.activity = activity1;
        this.firstArg = editText1;
        this.secondArg = editText2;
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
            // Case 0 and default share a branch, so any mode other than 1 takes the purchase path.
            default:
                Activity_adamlar activity1 = (Activity_adamlar) this.activity;
                Dialog dialog = this.dialog;
                String[] msgPtr = (String[])firstArg;
                String detail = (String)secondArg;

                try {
                    // Debounced clicks leave through break, which also ends onClick. lastTick is
                    // shared with AdamlarOptionClickListener, so an accepted tap on either option
                    // blocks the other for 570 ms.
                    if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick < 570) break;
                    Activity_adamlar.lastTick = SystemClock.elapsedRealtime();
                    activity1.purchaseSkill(dialog, 4, msgPtr[4],detail);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            case 1:
                Activity_kurulus_ekran activity = (Activity_kurulus_ekran) this.activity;
                EditText editText1 = (EditText)this.firstArg;
                EditText editText2 = (EditText)this.secondArg;
                Dialog dialog1 = this.dialog;

                try {
                    GameHelper m = new GameHelper(activity);
                    // Only the first name is upper-cased, and the second is kept as typed. Neither
                    // is trimmed, so a name of spaces passes the length checks.
                    String name = editText1.getText().toString().toUpperCase();
                    String secondName = editText2.getText().toString();

                    // The checks run in order: empty first name, then empty second name, then the
                    // balance. Each failure shows its own message and leaves the dialog open.
                    if (name.length() > 0) {
                        if (secondName.length() > 0) {

                            try {
                                SharedPreferences prefs = activity.getSharedPreferences("dat2854911639623", 0);
                                String moneyText = prefs.getString("oyuncu_toplam_para", "0");

                                // A balance of 250000000 leaves 50000000 and proceeds. A balance
                                // of exactly 200000000 leaves 0 and is refused, because the test
                                // is strictly greater than zero.
                                long moneyLeft = Long.parseLong(moneyText) - 200000000L;

                                if (moneyLeft > 0) {

                                    // A fixed '#'-separated record: preset zero fields, then the
                                    // two names, med_ust_kimlik and a trailing 0.
                                    String setupDetail = "1#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#" + name + "#" + secondName + "#" + activity.med_ust_kimlik + "#0";
                                    // All three values are saved before fn_yenile is called. If
                                    // any step throws, the inner catch logs the exception and the
                                    // dialog stays open.
                                    activity.fn_kaydet("oyuncu_kurulus", "OZEL");
                                    activity.fn_kaydet("kurulus_detay3", setupDetail);
                                    activity.fn_kaydet("oyuncu_toplam_para", String.valueOf(moneyLeft));
                                    activity.fn_yenile();

                                    String successText = activity.getResources().getString(R.string.kurulus2495725871_kuruldu);
                                    activity.fn_tost(successText, R.drawable.resim_uygun);

                                    dialog1.dismiss();
                                } else {
                                    String insufficientText = activity.getResources().getString(R.string.yetersiz_bakiye);
                                    m.showMessageToast(insufficientText, false);
                                }
                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }

                        } else {
                            String missingSecondText = activity.getResources().getString(R.string.birlik_ad_yok2);
                            m.showMessageToast(missingSecondText, false);
                        }
                    } else {
                        String missingNameText = activity.getResources().getString(R.string.birlik_ad_yok1);
                        m.showMessageToast(missingNameText, false);
                    }

                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
        }
    }
}
