/*
 * Finishes a spy operation when its animation ends. The states of two radio buttons choose between
 * a cash reward added to the stored balance and one of several operations against a named target.
 * Both paths reset "casus_analiz", and the dialog is dismissed afterwards. All inputs are fixed
 * when the listener is built, but the radio states are read at animation end.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.valralor.Activity_casus_ekle;
import com.valralor.R;

public final class SpyOperationAnimListener implements Animator.AnimatorListener {
    public final Activity_casus_ekle activity;
    public final RadioButton primaryRadio;
    /**
     * Only the text of its selected item is used, in the reward message.
     */
    public final Spinner targetSpinner;
    public final RadioButton secondaryRadio;
    /**
     * Expected to be "0" to "4"; any other value makes the operation step do nothing.
     */
    public final String levelCode;
    public final String targetName;
    public final Dialog dialog;

    public SpyOperationAnimListener(Activity_casus_ekle activity, RadioButton primaryRadio, Spinner targetSpinner,
            RadioButton secondaryRadio, String levelCode, String targetName, Dialog dialog) {
        this.activity = activity;
        this.primaryRadio = primaryRadio;
        this.targetSpinner = targetSpinner;
        this.secondaryRadio = secondaryRadio;
        this.levelCode = levelCode;
        this.targetName = targetName;
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        try {
            try {
                if (primaryRadio.isChecked()) {
                    try {
                        // A roll above 63 takes the larger range; e.g. 70 draws from 23000000 to
                        // 30000000, while 40 draws from 8000000 to 19000000.
                        int trialChance = GameUtils.randomInRange(1, 100);
                        long granted = trialChance > 63
                                ? GameUtils.randomInRange(23000000, 30000000)
                                : GameUtils.randomInRange(8000000, 19000000);
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("dat2854911639623", 0);
                        String symbolText = sharedPreferences.getString("oyuncu_sembol", "TL");
                        String totalText = sharedPreferences.getString("oyuncu_toplam_para", "0");
                        // The reward is added to the balance read from preferences, e.g. a stored
                        // "1000000" plus 25000000 saves "26000000". A non-numeric stored balance
                        // throws, and nothing is saved.
                        long total = Long.parseLong(totalText) + granted;
                        String totalString = String.valueOf(total);
                        activity.savePreference("oyuncu_toplam_para", totalString);
                        activity.savePreference("casus_analiz", "0#0#0#0#0#0");
                        // The "11111" placeholder is replaced by the spinner's selected item. The
                        // footer shows the reward with the stored "oyuncu_sembol", falling back to
                        // "TL".
                        String messageText = activity.getResources().getString(R.string.hez7815571_operasyon_msg1)
                                .replace("11111", targetSpinner.getSelectedItem().toString());
                        String footerText = activity.getResources().getString(R.string.guven_para) + "+"
                                + GameUtils.formatThousands(String.valueOf(granted)) + " " + symbolText;
                        activity.showPopup(messageText + "\n" + footerText, R.drawable.istih_logo3);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } else if (secondaryRadio.isChecked()) {
                    try {
                        // Reset before the dispatch, so it happens even when levelCode matches no
                        // case.
                        activity.savePreference("casus_analiz", "0#0#0#0#0#0");
                        int actionCode = -1;
                        // Codes "2" and "3" both lead to applyMissileOperation.
                        switch (levelCode) {
                            case "0":
                                actionCode = 0;
                                break;
                            case "1":
                                actionCode = 1;
                                break;
                            case "2":
                                actionCode = 2;
                                break;
                            case "3":
                                actionCode = 3;
                                break;
                            case "4":
                                actionCode = 4;
                                break;
                        }
                        switch (actionCode) {
                            case 0:
                                Activity_casus_ekle.applyIntelOperation(activity, targetName);
                                break;
                            case 1:
                                Activity_casus_ekle.applyFactoryOperation(activity, targetName);
                                break;
                            case 2:
                                Activity_casus_ekle.applyMissileOperation(activity, targetName);
                                break;
                            case 3:
                                Activity_casus_ekle.applyMissileOperation(activity, targetName);
                                break;
                            case 4:
                                Activity_casus_ekle.applyMineOperation(activity, targetName);
                                break;
                            default:
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                // A failure in the radio checks themselves returns here and leaves the dialog
                // open. Exceptions inside either branch are caught within that branch, so the
                // dialog is still dismissed.
                return;
            }
            try {
                // Runs after either branch, and also when neither radio is checked.
                dialog.dismiss();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Ignore
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // Ignore
    }
}
