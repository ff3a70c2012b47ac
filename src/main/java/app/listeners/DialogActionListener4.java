package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_meclis_sayfa;
import com.valralor.Activity_oyun_ekran;
import com.valralor.R;
import ui.BaseActivity;

/**
 * Click listener shared by several dialogs. Depending on the mode it
 * opens the credits screen, applies a random population loss, or
 * updates the parliament control state, each guarded by a time-lock.
 */
public final class DialogActionListener4 implements View.OnClickListener {

    /**
     * Selects the branch: 0 opens the credits screen, 1 applies a population loss, and any other
     * value updates the parliament control state.
     */
    private final int mode;

    /** Reference to the activity that owns the dialog. */
    public final BaseActivity context;

    /** Reference to the parent dialog that may be dismissed on valid clicks. */
    public final Dialog dialog;

    /**
     * Constructor — stores the required references.
     *
     * @param context the owning activity
     * @param dialog  the dialog that may be dismissed
     * @param mode    which action this listener performs
     */
    public DialogActionListener4(BaseActivity context, Dialog dialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * Handles the click for the configured mode after checking its time-lock.
     */
    @Override
    public void onClick(View view) {
        // Modes 0 and 1 need an Activity_oyun_ekran context, and other modes need an
        // Activity_meclis_sayfa. The casts sit outside the try blocks, so a mismatch throws
        // ClassCastException without being logged.
        switch (mode) {
            case 0:
                Activity_oyun_ekran context1 = (Activity_oyun_ekran) context;
                Dialog dialog1 = this.dialog;


                Activity_oyun_ekran outerInstance = context1;

                // Modes 0 and 1 read and write the static Activity_oyun_ekran.lastActionTime. A
                // valid click here therefore also starts the window for the other game-screen
                // listeners that use it.
                try {
                    /* enforce a 640 ms floor to prevent rapid click spam */
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {

                        /* record current time so next click check works */
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                        /* close the dialog now that a valid click was received */
                        dialog1.dismiss();

                        /* move to the krediler (credits) screen */
                        GameUtils.launchActivity(outerInstance, outerInstance.getPackageName(), "Activity_krediler");
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;

            case 1:
                Activity_oyun_ekran outerInstance3 = (Activity_oyun_ekran) context;

                Activity_oyun_ekran outerInstance3x = outerInstance3;
                Dialog dialogx = this.dialog;

                try {
                    /* apply a 900 ms time-lock for this dialog variant */
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 900) {

                        /* record current time */
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                        /* pick the population loss range and icon from 1..100 rolls */
                        int oynama;
                        // With 1..100 rolls, about 60% pass the first check and 70% of those pass
                        // the second. That gives roughly 42% for 524..2200, 18% for 724..8200 and
                        // 40% for 5124..45200.
                        if (GameUtils.randomInRange(1, 100) > 40) {
                            if (GameUtils.randomInRange(1, 100) > 30) {
                                oynama = GameUtils.randomInRange(524, 2200);
                                outerInstance3x.adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", String.valueOf(oynama));
                                outerInstance3x.updatePlayerScreen();
                                outerInstance3x.showPopup(outerInstance3x.getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNegativeThousands(String.valueOf(oynama)), R.drawable.fuze_logo1);
                            } else {
                                oynama = GameUtils.randomInRange(724, 8200);
                                outerInstance3x.adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", String.valueOf(oynama));
                                outerInstance3x.updatePlayerScreen();
                                outerInstance3x.showPopup(outerInstance3x.getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNegativeThousands(String.valueOf(oynama)), R.drawable.fuze_logo2);
                            }
                        } else {
                            oynama = GameUtils.randomInRange(5124, 45200);
                            outerInstance3x.adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", String.valueOf(oynama));
                            outerInstance3x.updatePlayerScreen();
                            outerInstance3x.showPopup(outerInstance3x.getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNegativeThousands(String.valueOf(oynama)), R.drawable.fuze_logo3);
                        }

                        /* close the dialog */
                        dialogx.dismiss();
                    }
                } catch (Exception e) {
                    /* log the error */
                    GameUtils.logError(e.getMessage());
                }
                break;

            default:
                Activity_meclis_sayfa outerInstance2 = (Activity_meclis_sayfa) context;

                Activity_meclis_sayfa outerInstance2x = outerInstance2;
                Dialog dialog2 = this.dialog;

                // This branch uses Activity_meclis_sayfa.lastClickTime, a time-lock separate from
                // the game screen's.
                try {
                    /* enforce the 600 ms time-lock to prevent double-clicks */
                    if (SystemClock.elapsedRealtime() - Activity_meclis_sayfa.lastClickTime >= 600) {

                        /* record current click time */
                        Activity_meclis_sayfa.lastClickTime = SystemClock.elapsedRealtime();

                        /* random values for the two updated fields */
                        int gucvar = GameUtils.randomInRange(5, 10);
                        // Field 1 is increased by this amount, while field 2 is overwritten with
                        // gucvar rather than added to.
                        int verilecekMiktar = GameUtils.randomInRange(5, 12);

                        /* read existing control state from preferences */
                        SharedPreferences preferences = outerInstance2x.getSharedPreferences("dat2854911639623", 0);
                        // A missing key falls back to "0#0#0", so field 1 starts at 0. A
                        // non-numeric field 1 makes parseLong throw; the catch logs it, and
                        // nothing is saved or dismissed.
                        String oylamaDurumuKontrol = preferences.getString("meclis_kontrol_sistem", "0#0#0");

                        /* add the amount to field 1, replace field 2, and save back to preferences */
                        oylamaDurumuKontrol = GameUtils.replaceSplitItem(1, oylamaDurumuKontrol, "#", String.valueOf(Long.parseLong(GameUtils.splitHash(oylamaDurumuKontrol, 1)) + verilecekMiktar));
                        oylamaDurumuKontrol = GameUtils.replaceSplitItem(2, oylamaDurumuKontrol, "#", String.valueOf(gucvar));
                        // Saved before the dialog is dismissed, so a closed dialog means the new
                        // state was handed to saveSetting.
                        outerInstance2x.saveSetting("meclis_kontrol_sistem", oylamaDurumuKontrol);

                        /* close the dialog and show the result */
                        dialog2.dismiss();
                        // Only the amount added to field 1 is shown; gucvar does not appear in the
                        // message.
                        new GameHelper(outerInstance2x).showMessageToast(outerInstance2x.getResources().getString(R.string.meclis_miting1) + "+" + verilecekMiktar, true);

                        /* refresh the page status */
                        outerInstance2x.refreshStatus();
                    }
                } catch (Exception e) {
                    /* log the error */
                    GameUtils.logError(e.getMessage());
                }
                break;
        }
    }
}
