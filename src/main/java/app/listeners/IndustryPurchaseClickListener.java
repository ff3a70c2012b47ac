/*
 * Runs a stock sale for one industry. It reads that industry's '#'-separated stock record, checks
 * field 4 against the amount, writes the reduced value back, adds the price to the player's money
 * and refreshes the screen. The dialog is dismissed whether or not the sale went through.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

// Sells industry stock from an Activity_oyun_ekran dialog: lowers the stored
// stock of the given industry and adds the price to the player's money.
public final class IndustryPurchaseClickListener implements View.OnClickListener {

    public final Activity_oyun_ekran activity;
    public final int industryId;
    public final int amount;
    public final long price;
    public final Dialog dialog;

    public IndustryPurchaseClickListener(Activity_oyun_ekran activity, int industryId, int amount, long price, Dialog dialog) {
        this.activity = activity;
        this.industryId = industryId;
        this.amount = amount;
        this.price = price;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        Activity_oyun_ekran b_pre_class = activity;
        int industry = industryId;
        int amountSold = amount;
        long earnings = price;
        Dialog stockDialog = dialog;
        try {
            // The 1100 ms window uses Activity_oyun_ekran.lastActionTime, which InfoClickListener
            // and SupportDismissClickListener also set.
            boolean milis5 = (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 1100);
            if (!milis5) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                
                GameHelper mesaj = new GameHelper(b_pre_class);
                SharedPreferences prefs = b_pre_class.getSharedPreferences("dat2854911639623", 0);
                // A missing record defaults to ten zero fields, so field 4 reads "0" and the sale
                // is refused.
                String sstok = prefs.getString("sanayi_stok"+industry,"0#0#0#0#0#0#0#0#0#0");
                
                //Depo
                String depo = GameUtils.splitHash(sstok,4);
                
                // Field 4 must be positive and at least the amount sold, so stock 0 is refused
                // even for an amount of 0. With stock 5 and amount 3 the field becomes "2";
                // Math.max keeps it from going below zero.
                boolean stok = (Integer.parseInt(depo) > 0 && Integer.parseInt(depo) >= amountSold);
                
                // The sale needs positive stock of at least the amount sold; otherwise it is refused.
                if (stok) {
                    //Stoktan azalt
                    depo = String.valueOf((long)Math.max(0, Integer.parseInt(depo) - amountSold));
                    
                    //Son durum
                    sstok = GameUtils.replaceSplitItem(4, sstok, "#", depo);
                    
                    //Kayit yap
                    b_pre_class.saveSetting("sanayi_stok"+industry, sstok);
                    // The price is added as given; it is not multiplied by the amount here.
                    b_pre_class.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(earnings));
                    b_pre_class.updatePlayerScreen();
                    
                    //Mesaj goster
                    mesaj.showMessageToast(b_pre_class.getResources().getString(R.string.san5812692317_ka2)+"\n"+GameUtils.formatSignedThousands(String.valueOf(earnings))+" "+b_pre_class.currencySymbol, true);
                }
                else {
                    mesaj.showMessageToast(b_pre_class.getResources().getString(R.string.hata_sanayi), false);
                }
                // Dismissing after either toast closes the dialog on success and on refusal, but
                // only for a tap that passes the debounce.
                stockDialog.dismiss();
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
