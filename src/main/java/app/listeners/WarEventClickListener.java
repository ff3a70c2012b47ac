/*
 * Settles a war event from a game-screen dialog. It credits base to the player's money, then rolls
 * for an outcome: country state "DURUM3", country state "DURUM2", or money only. Each outcome
 * shows a popup that includes the credited amount. It then refreshes the player screen and closes
 * the dialog, debounced by Activity_oyun_ekran's static lastActionTime with a 900 ms window.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class WarEventClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final long base;
    public final int slot;
    public final String nodeLevel;
    public final String nodeLabel;
    public final String slotKey;
    public final String unitTag;
    public final String keyGroup;
    public final Dialog dialog;

    public WarEventClickListener(final Activity_oyun_ekran host, final long total, final int section,
                          final String lvl, final String label, final String namespace,
                          final String code, final String group, final Dialog dlg) {
        activity = host;
        base = total;
        slot = section;
        nodeLevel = lvl;
        nodeLabel = label;
        slotKey = namespace;
        unitTag = code;
        keyGroup = group;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 900) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                // The money is added before the roll, so every outcome credits base.
                activity.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(base));

                // The two rolls are independent. A first roll of 92 or more gives DURUM3.
                // Otherwise a fresh roll of 85 or more gives DURUM2. For example, rolls of 50 then
                // 90 reach DURUM2.
                if (GameUtils.randomInRange(1, 100) > 91) {
                    activity.updateCountryState(slot, nodeLevel, nodeLabel, slotKey, unitTag, "DURUM3");
                    // Only this popup starts with keyGroup and the savas_isim1 text. The money
                    // line after the newline is shared by all three popups.
                    activity.showPopup(
                            keyGroup + ", " + activity.getResources().getString(R.string.savas_isim1) + "\n"
                                    + activity.getResources().getString(R.string.guven_para)
                                    + GameUtils.formatSignedThousands(String.valueOf(base)) + " " + activity.currencySymbol,
                            R.drawable.savas_tank
                    );
                } else if (GameUtils.randomInRange(1, 100) > 84) {
                    activity.updateCountryState(slot, nodeLevel, nodeLabel, slotKey, unitTag, "DURUM2");
                    activity.showPopup(
                            activity.getResources().getString(R.string.savas_isim2) + "\n"
                                    + activity.getResources().getString(R.string.guven_para)
                                    + GameUtils.formatSignedThousands(String.valueOf(base)) + " " + activity.currencySymbol,
                            R.drawable.vektor_yuz_orta
                    );
                } else {
                    // With no state change, the popup shows only the credited amount with the
                    // money image.
                    activity.showPopup(
                            activity.getResources().getString(R.string.guven_para)
                                    + GameUtils.formatSignedThousands(String.valueOf(base)) + " " + activity.currencySymbol,
                            R.drawable.savas_ekran_para
                    );
                }
                // The player screen is refreshed after the popup so it shows the credited total,
                // and the dialog is closed last.
                activity.updatePlayerScreen();
                dialog.dismiss();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
