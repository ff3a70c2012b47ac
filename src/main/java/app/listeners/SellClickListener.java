/*
 * Sells some units of one market row from a dialog. The seek bar gives the quantity, and the row's
 * rate from piyasa_kur_sat times that quantity is added to the money. The row's count in
 * piyasa_kur_bulunan is reduced by the same amount. Both values go through one editor, and then
 * the market reloads, its header fades, the list state is saved into listState and the dialog
 * closes. A zero quantity, nothing owned, or too few owned each shows its own failure toast
 * instead.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.valralor.Activity_piyasa;
import com.valralor.R;

public final class SellClickListener implements View.OnClickListener {
    private final Activity_piyasa market;
    private final SeekBar seekBar;
    private final Dialog dialog;
    private final int row;

    public SellClickListener(Activity_piyasa market, SeekBar seekBar, int row, Dialog dialog) {
        this.market = market;
        this.seekBar = seekBar;
        this.row = row;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity_piyasa self = market;
        ProgressBar progressBar = this.seekBar;
        int row = this.row;
        Dialog dialog = this.dialog;

        byte[] codes = Activity_piyasa.digitCodes;
        self.getClass();
        try {
            if ((SystemClock.elapsedRealtime() - Activity_piyasa.lastTick) >= 500L) {
                Activity_piyasa.lastTick = SystemClock.elapsedRealtime();
                GameHelper gh = new GameHelper(self);
                String message;
                // A quantity of 0 shows the choose-amount message before any preference is read.
                if (progressBar.getProgress() > 0) {
                    SharedPreferences sharedPreferences = self.getSharedPreferences("dat2854911639623", 0);
                    String money = sharedPreferences.getString("oyuncu_toplam_para", "0");
                    String sellRates = sharedPreferences.getString("piyasa_kur_sat", "0#0#0#0#0#0#0#0#0#0");
                    String owned = sharedPreferences.getString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0");
                    long currentMoney = Long.parseLong(money);
                    // row indexes both #-lists, each of which defaults to ten zero fields; e.g.
                    // rate 250 and quantity 4 add 1,000 to the money.
                    long newMoney = currentMoney + Long.parseLong(GameUtils.splitHash(sellRates, row)) * progressBar.getProgress();
                    long ownedCount = Long.parseLong(GameUtils.splitHash(owned, row));
                    long remaining = ownedCount - progressBar.getProgress();
                    // Owning 0 gives yok_dap1, and owning fewer than the quantity gives yok_dap2;
                    // e.g. 3 owned and quantity 5 leave remaining -2, so nothing is sold.
                    if (ownedCount > 0) {
                        if (remaining >= 0) {
                            String updatedOwned = GameUtils.replaceSplitItem(row, owned, "#", String.valueOf(remaining));
                            // Both keys go through one editor and apply(), so money and holdings
                            // change together, and the disk write happens in the background.
                            SharedPreferences.Editor edit = self.getSharedPreferences("dat2854911639623", 0).edit();
                            edit.putString("oyuncu_toplam_para", String.valueOf(newMoney));
                            edit.putString("piyasa_kur_bulunan", updatedOwned);
                            edit.apply();
                            self.loadMarketData();
                            self.headerText.startAnimation(AnimationUtils.loadAnimation(self.getApplicationContext(), R.anim.harekat_fade));
                            // The list state is captured into listState after loadMarketData has
                            // reloaded the list.
                            self.listState = self.itemList.onSaveInstanceState();
                            dialog.dismiss();
                            return;
                        }
                        message = self.getResources().getString(R.string.yok_dap2);
                    } else {
                        message = self.getResources().getString(R.string.yok_dap1);
                    }
                } else {
                    message = self.getResources().getString(R.string.para_adet_sec);
                }
                gh.showMessageToast(message, false);
            }

        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }
}
