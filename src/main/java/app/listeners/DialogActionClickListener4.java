/*
 * Handles a click on one of two dialogs, chosen by mode and by the activity type it casts to. Mode
 * 0 closes the dialog on an Activity_oyun_ekran and starts the "Activity_seferberlik" screen.
 * Every other mode, on an Activity_ulkeler, adds a random sum to the stored "oyuncu_toplam_para"
 * balance and counts down one sub-field of the current country's "oyunULKE" record. Both paths are
 * gated by their activity's static lastActionTime, which other listeners also read and write, and
 * exceptions are logged instead of thrown.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_ulkeler;
import ui.BaseActivity;

public final class DialogActionClickListener4 implements View.OnClickListener {
    public final BaseActivity activity;
    public final Dialog dialog;
    // Selects which action this listener performs.
    public final int mode;

    public DialogActionClickListener4(BaseActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Activity_oyun_ekran ekran = (Activity_oyun_ekran) activity;
                Dialog seferberlikDialog = dialog;
                try {
                    // Clicks less than 640 ms after the last recorded action on this screen are
                    // dropped. The timestamp is static, so a click handled by any other listener
                    // that uses Activity_oyun_ekran.lastActionTime also blocks this one.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        seferberlikDialog.dismiss();
                        GameUtils.launchActivity(ekran, ekran.getPackageName(), "Activity_seferberlik");
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            default:
                // Any mode other than 0 lands here, so the activity must be an Activity_ulkeler;
                // the cast sits outside the try.
                Activity_ulkeler ulkeler = (Activity_ulkeler) activity;
                Dialog balonDialog = dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 640L) {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                        GameHelper helper = new GameHelper(ulkeler);
                        SharedPreferences prefs = ulkeler.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                        String oyuncuToplamPara = prefs.getString("oyuncu_toplam_para", "0");
                        String hedefUlkeDeger = prefs.getString("oyunULKE" + ulkeler.countryIndex, "");
                        // Field 24 of the '#'-separated country record is itself '-'-separated,
                        // and its item at index 4 is the count that this click spends.
                        String hedefBalon = GameUtils.splitHash(hedefUlkeDeger, 24);
                        String hedefBalonAdet = GameUtils.splitDash(hedefBalon, 4);
                        int kazanilanKaynak = GameUtils.randomInRange(10000000, 40000000);
                        // This is computed before the inner try, so a non-numeric balance aborts
                        // the click through the outer catch with nothing saved. For example, a
                        // balance of "500" plus 25000000 gives 25000500.
                        long oyuncuYeniDeger = Long.parseLong(oyuncuToplamPara) + kazanilanKaynak;
                        try {
                            // A count above 1 is decremented in place, so 3 becomes 2. At 1 or
                            // below, the whole of field 24 is reset to "0-0-0-0-0". Both branches
                            // credit the same reward and show it in a toast.
                            if (Integer.parseInt(hedefBalonAdet) > 1) {
                                String hedefUlkeGuncelleme = GameUtils.replaceSplitItem(24, hedefUlkeDeger, "#", GameUtils.replaceSplitItem(4, hedefBalon, "-", String.valueOf(Integer.parseInt(hedefBalonAdet) - 1)));
                                ulkeler.savePreference("oyunULKE" + ulkeler.countryIndex, hedefUlkeGuncelleme);
                                ulkeler.savePreference("oyuncu_toplam_para", String.valueOf(oyuncuYeniDeger));
                                balonDialog.dismiss();
                                helper.showMessageToast(GameUtils.formatSignedThousands(String.valueOf(kazanilanKaynak)) + " " + ulkeler.currencySymbol, true);
                            } else {
                                // The record is read again rather than reusing hedefUlkeDeger; no
                                // write happens between the two reads.
                                SharedPreferences prefsHedef = ulkeler.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                                String hedefUlkeDeger2 = prefsHedef.getString("oyunULKE" + ulkeler.countryIndex, "");
                                String hedefUlkeGuncelleme = GameUtils.replaceSplitItem(24, hedefUlkeDeger2, "#", "0-0-0-0-0");
                                ulkeler.savePreference("oyunULKE" + ulkeler.countryIndex, hedefUlkeGuncelleme);
                                ulkeler.savePreference("oyuncu_toplam_para", String.valueOf(oyuncuYeniDeger));
                                balonDialog.dismiss();
                                helper.showMessageToast(GameUtils.formatSignedThousands(String.valueOf(kazanilanKaynak)) + " " + ulkeler.currencySymbol, true);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
        }
    }
}
