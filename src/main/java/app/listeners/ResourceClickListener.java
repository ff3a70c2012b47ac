/*
 * Handles a tap for one of two screens; each constructor fixes the kind and stores its arguments
 * in shared Object fields. Kind 0 sells the seek bar amount of one resource: it adds price times
 * amount to the money captured at construction, lowers the stock, saves both, rebuilds the list
 * while keeping its scroll state, and shows a toast. Kind 1 passes five checkboxes to
 * computeAdSelection and shows the result in a text view without debounce.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valralor.Activity_madenler;
import com.valralor.Activity_turizm;
import com.valralor.R;
import ui.BaseActivity;

// Button handler: kind 0 sells the selected amount of a mined resource on
// Activity_madenler, kind 1 applies the checkbox selection on Activity_turizm.
public final class ResourceClickListener implements View.OnClickListener {

    public final BaseActivity owner;
    public final View view;
    public final Object value;
    public final Object prices;
    public final Object money;
    public final Object stock;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it, so it can hold the
     * kind 0 dialog or the fifth kind 1 checkbox.
     */
    public final KeyEvent.Callback dialog;
    public final int kind;

    public ResourceClickListener(Activity_madenler activity,
                                 SeekBar amountSeekBar,
                                 String resourceId,
                                 String[] prices,
                                 String currentMoney,
                                 String currentStock,
                                 Dialog dialog) {
        // Kind 0 stores the seek bar in view, the resource id in value, the prices, the money, the
        // stock and the dialog.
        this.kind = 0; this.owner = activity; this.view = amountSeekBar; this.value = resourceId; this.prices = prices; this.money = currentMoney; this.stock = currentStock; this.dialog = dialog;
    }
    public ResourceClickListener(Activity_turizm owner,
                            TextView targetText,
                            CheckBox cb1,
                            CheckBox cb2,
                            CheckBox cb3,
                            CheckBox cb4,
                            CheckBox cb5) {
        // Kind 1 reuses the fields for five checkboxes: value, money, stock, prices and dialog
        // hold cb1 through cb5 in that order.
        this.kind = 1; this.owner = owner; this.view = targetText; this.value = cb1; this.money = cb2; this.stock = cb3; this.prices = cb4; this.dialog = cb5;
    }

    @Override public final void onClick(View button) {
       switch (kind) {
       case 0: {
        Activity_madenler mad = (Activity_madenler) owner;
        ProgressBar seek = (SeekBar) view;
        String wel = (String) value;
        String[] info = (String[]) prices;
        String gold = (String) money;
        String steel = (String) stock;
        Dialog dialog1 = (Dialog) dialog;
        
        try {
            // A 560 ms window on Activity_madenler.sonTiklamaZamani; a tap inside it returns
            // before any work.
            boolean milis4 = SystemClock.elapsedRealtime() - Activity_madenler.sonTiklamaZamani < 560;
            if (milis4) {
                return;
            }
            Activity_madenler.sonTiklamaZamani = SystemClock.elapsedRealtime();

            GameHelper mesaj1 = new GameHelper(mad);
            String msg = null;
            boolean message = true;
            if (seek.getProgress() > 0) {
                String[] maden_fiyat = info;
                // The resource id is 1-based, so id "2" reads prices[1]. A price of "1500" with
                // progress 4 gives 6000.
                long fiyat = Long.parseLong(maden_fiyat[Integer.parseInt(wel) - 1]) * seek.getProgress();

                //Sermaye ileri sar
                long toplam_para = Long.parseLong(gold);
                toplam_para += fiyat;

                //Stok azalt
                long kalanSayi = Long.parseLong(steel) - seek.getProgress();
                // The stock is clamped at zero, so selling 5 from a stock of 3 stores 0.
                long maden_miktar = Math.max(0, kalanSayi);

                //Guncelle
                mad.savePreference("oyuncu_toplam_para", String.valueOf(toplam_para));
                mad.savePreference("maden_miktar" + wel, String.valueOf(maden_miktar));
                // The list scroll state is saved before madenleri_yenile rebuilds the view.
                mad.savedRecyclerLayoutState = mad.xml_maden_analiste.onSaveInstanceState();
                mad.madenleri_yenile();
                // The dialog is dismissed only after a sale; with zero progress it stays open.
                dialog1.dismiss();

                //Mesaj
                StringBuilder buffer = new StringBuilder();
                msg = buffer.append(mad.getResources().getString(R.string.maden86172742_a1)).append("\n").append(GameUtils.formatSignedThousands(String.valueOf(fiyat))).append(" ").append(mad.oyuncu_sembol).toString();
                message = true;
            }
            else {
                // A zero amount shows the dikkat1 warning with the false flag instead of a sale
                // message.
                msg = mad.getResources().getString(R.string.dikkat1);
                message = false;
            }
            mesaj1.showMessageToast(msg, message);
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
       }
       break;
        case 1: {
        Activity_turizm a_madenng = (Activity_turizm) owner;
        TextView txt_edilen = (TextView) view;
        CheckBox cb1 = (CheckBox) value;
        CheckBox cb2 = (CheckBox) money;
        CheckBox cb3 = (CheckBox) stock;
        CheckBox cb4 = (CheckBox) prices;
        CheckBox cb5 = (CheckBox) dialog;
        
        // The effect is applied on every tap, with no debounce and no exception handling in this
        // branch.
        a_madenng.showAdEffect(txt_edilen, a_madenng.computeAdSelection(cb1, cb2, cb3, cb4, cb5));
        break;
        }
        }

    }
}
