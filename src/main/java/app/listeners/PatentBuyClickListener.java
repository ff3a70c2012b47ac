/*
 * Buys a patent once field 0 of the '#'-separated "patent_durum" preference is at least the price.
 * On success, field 1 becomes "1" and field 2 becomes patentIndex. The string is then written
 * back, the activity refreshes, the dialog closes and a success toast appears. Otherwise the
 * dialog closes and a toast shows the price followed by "x". Parse failures are logged, and in
 * that case the dialog stays open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.valralor.Activity_bilim;
import com.valralor.R;

public final class PatentBuyClickListener implements View.OnClickListener {
    public final Activity_bilim activity;
    public final long price;
    public final int patentIndex;
    public final Dialog dialog;

    public PatentBuyClickListener(Activity_bilim activity, long price, int patentIndex, Dialog dialog) {
        this.activity = activity;
        this.price = price;
        this.patentIndex = patentIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Activity_bilim activity = this.activity;
        long price = this.price;
        int patentIndex = this.patentIndex;
        Dialog dialog = this.dialog;
        try {
            SharedPreferences datSharedPreferences = activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // With nothing stored, the default "0#0#0#0" gives 0 in field 0, so any positive price
            // is refused.
            String patent2 = datSharedPreferences.getString("patent_durum", "0#0#0#0");
            String bilimPuan = GameUtils.splitHash(patent2,0);

            GameHelper messageDialog = new GameHelper(activity);
            // For example, 120 in field 0 buys a patent priced 100, while 80 is refused.
            if(Long.parseLong(bilimPuan) >=price)
            {
                String patentDurumEski = patent2;
                String patentDurumYeni = GameUtils.replaceSplitItem(1,patentDurumEski,"#","1");
                String patentDurumYeni1 = GameUtils.replaceSplitItem(2,patentDurumYeni,"#", String.valueOf(patentIndex));

                SharedPreferences.Editor dataEditor = activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).edit();
                dataEditor.putString("patent_durum",patentDurumYeni1);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads through these preferences already see the new string.
                dataEditor.apply();

                activity.refreshStatus();
                dialog.dismiss();
                messageDialog.showMessageToast(activity.getResources().getString(R.string.bilim74815_b1), true);
            }
            else{
                dialog.dismiss();
                messageDialog.showMessageToast(activity.getResources().getString(R.string.bilim74815_b2)+"\n"+activity.getResources().getString(R.string.bilim74815_b3)+price+"x", false);
            }
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
}
