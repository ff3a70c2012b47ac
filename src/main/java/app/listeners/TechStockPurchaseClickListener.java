/*
 * Buys a technical stock item from the tech screen. Taps within 700 ms of the last accepted one
 * are ignored. Otherwise the stored money is compared with the cost, a five-field '#' stock record
 * is written, the reduced balance is saved, the screen is refreshed and the dialog is closed. If
 * the money is too low, the dialog closes with an insufficient-balance toast and nothing is saved.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_tekno_sayfa;
import com.valralor.R;

public final class TechStockPurchaseClickListener implements View.OnClickListener {
    public final Activity_tekno_sayfa activity;
    public final String costText;
    public final int itemIndex;
    public final int quantity;
    public final Dialog dialog;

    /**
     * The constructor parameters map by position, not by name. The second is the cost text, the
     * third the item index and the fourth the quantity.
     */
    public TechStockPurchaseClickListener(Activity_tekno_sayfa owner, String parentThread, int adam, int index, Dialog dialog) {
        this.activity = owner;
        this.costText = parentThread;
        this.itemIndex = adam;
        this.quantity = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity_tekno_sayfa activity_tekno_sayfa = this.activity;
        String cost = this.costText;
        int itemIndex = this.itemIndex;
        int quantity = this.quantity;
        Dialog dialog = this.dialog;
        try {
            if (SystemClock.elapsedRealtime() - Activity_tekno_sayfa.lastClickTime >= 700) {
                Activity_tekno_sayfa.lastClickTime = SystemClock.elapsedRealtime();
                SharedPreferences sharedPreferences = activity_tekno_sayfa.getSharedPreferences("dat" + 2854911639623L, 0);
                long money = Long.parseLong(sharedPreferences.getString("oyuncu_toplam_para", "0"));
                // The test is money minus cost at or below zero, so an exact balance is also
                // refused. For example, 1,000,000 against a cost of 1,000,000 gives 0, which is
                // rejected.
                if (money - Long.parseLong(cost) <= 0) {
                    dialog.dismiss();
                    new GameHelper(activity_tekno_sayfa).showMessageToast(activity_tekno_sayfa.getResources().getString(R.string.yetersiz_bakiye), false);
                    return;
                }
                long remaining = money - Long.parseLong(cost);
                // The record fields are, in order: 1, the item's rate from getRatePercent, the
                // item index, the quantity and 0.
                String stock = "1#" + Activity_tekno_sayfa.getRatePercent(itemIndex) + "#" + itemIndex + "#" + quantity + "#0";
                // The stock and the balance are saved in separate guarded edits. A failure in one
                // is logged and does not stop the other.
                try {
                    SharedPreferences.Editor editor = activity_tekno_sayfa.getSharedPreferences("dat" + 2854911639623L, 0).edit();
                    editor.putString("teknik_stok", stock);
                    editor.apply();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                String remainingText = String.valueOf(remaining);
                try {
                    SharedPreferences.Editor editor = activity_tekno_sayfa.getSharedPreferences("dat" + 2854911639623L, 0).edit();
                    editor.putString("oyuncu_toplam_para", remainingText);
                    editor.apply();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                // The refresh runs after both applies, and apply updates the in-memory preferences
                // at once, so refreshState sees the new stock and balance.
                activity_tekno_sayfa.refreshState();
                dialog.dismiss();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
