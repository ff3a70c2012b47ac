/*
 * Trades patents for money. The code reads patent_adet, a '#'-separated list that defaults to ten
 * zeros, and takes the entry at index patentCost. If that entry holds at least patentCount, it
 * subtracts the count, saves the list, adds amount to oyuncu_toplam_para via the "EKLE" mode,
 * refreshes the player screen and toasts the signed sum with the currency symbol. The dialog then
 * closes whether or not there were enough patents.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;

public final class PatentPurchaseListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    /**
     * Used as the index into the patent_adet list.
     */
    public final int patentCost;
    /**
     * How many patents one trade removes from that entry.
     */
    public final int patentCount;
    /**
     * The money credited when the trade succeeds.
     */
    public final long amount;
    public final GameHelper messageDialog;
    public final Dialog dialog;

    public PatentPurchaseListener(Activity_oyun_ekran activity, int patentCost, int patentCount, long amount, GameHelper messageDialog, Dialog dialog) {
        this.activity = activity;
        this.patentCost = patentCost;
        this.patentCount = patentCount;
        this.amount = amount;
        this.messageDialog = messageDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog;
        GameHelper messageDialog;
        long realtime = 0;
        long selectedNumber = 0;
        String sayi = "0";
        Activity_oyun_ekran activity = this.activity;
        int patentCost = this.patentCost;
        int patentCount = this.patentCount;
        long amount = this.amount;
        messageDialog = this.messageDialog;
        dialog = this.dialog;

        try {
            realtime = SystemClock.elapsedRealtime();
            // An 840 ms window on the static lastActionTime shared with the other
            // Activity_oyun_ekran listeners.
            if (realtime - Activity_oyun_ekran.lastActionTime >= 840L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                selectedNumber = 0;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("dat2854911639623", 0);
                String patentString = sharedPreferences.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
                sayi = GameUtils.splitHash(patentString, patentCost);
                long selectedPatentCount = Long.parseLong(sayi);
                // For example, with patent_adet "0#5#0#0#0#0#0#0#0#0", patentCost 1 and
                // patentCount 3, the check 5 >= 3 passes, entry 1 becomes 2, and amount is paid.
                // With patentCount 6, nothing changes and the dialog simply closes.
                if (selectedPatentCount >= patentCount) {
                    selectedPatentCount -= patentCount;
                    activity.saveSetting("patent_adet", GameUtils.replaceSplitItem(patentCost, patentString, "#", String.valueOf(selectedPatentCount)));
                    selectedNumber = amount;
                    activity.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(selectedNumber));
                    activity.updatePlayerScreen();
                    messageDialog.showMessageToast(GameUtils.formatSignedThousands(String.valueOf(selectedNumber)) + " " + activity.currencySymbol, true);
                }

                // This runs whether or not the trade happened. If parsing the chosen entry throws,
                // execution jumps to the catch, so the dialog stays open.
                dialog.dismiss();
            }
        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }
}
