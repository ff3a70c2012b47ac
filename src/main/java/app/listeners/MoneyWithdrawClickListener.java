/*
 * Handles the confirm button of a withdrawal dialog on the public-institutions screen. The seek
 * bar value sets how many units to take. The gain is the per-unit amount times that count, and it
 * is added to the base money. The institution's remaining count in the '#'-separated state string
 * is reduced by the same number. Both values are written in one preference edit, then the list is
 * reloaded, its scroll state is captured, the dialog is closed and the gain is shown.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;

import com.valralor.Activity_kamu_kurumlar;
import com.valralor.R;

public final class MoneyWithdrawClickListener implements View.OnClickListener {
    public final Activity_kamu_kurumlar activity;
    public final SeekBar seekBar;
    /**
     * This is indexed by the same index that selects the field in regionKey, so both must be in
     * the same institution order.
     */
    public final String[] amounts;
    public final int index;
    public final String baseMoney;
    public final int maxCount;
    public final String regionKey;
    public final Dialog dialog;
    public final String currencySymbol;

    public MoneyWithdrawClickListener(Activity_kamu_kurumlar owner,
                                       SeekBar seekbar,
                                       String[] paraMiktar,
                                       int kurum,
                                       String baseMoney,
                                       int caseNumber,
                                       String regionKey,
                                       Dialog dialog,
                                       String currencySymbol) {
        this.activity = owner;
        this.seekBar = seekbar;
        this.amounts = paraMiktar;
        this.index = kurum;
        this.baseMoney = baseMoney;
        this.maxCount = caseNumber;
        this.regionKey = regionKey;
        this.dialog = dialog;
        this.currencySymbol = currencySymbol;
    }

    @Override
    public final void onClick(View view) {
        Activity_kamu_kurumlar activity_kamu_kurumlar = this.activity;
        SeekBar seekbar = this.seekBar;
        String[] amounts = this.amounts;
        int index = this.index;
        String baseMoney = this.baseMoney;
        int maxCount = this.maxCount;
        String regionKey = this.regionKey;
        Dialog dialog = this.dialog;
        String currencySymbol = this.currencySymbol;
        try {
            GameHelper yardimciMetotlar = new GameHelper(activity_kamu_kurumlar);
            // A zero value on the seek bar writes nothing and shows a hint toast instead.
            if (seekbar.getProgress() > 0) {
                // For example, amounts[index] "250000" with progress 4 gives 1,000,000. A base of
                // "3000000" then makes a total of 4,000,000.
                long gained = Long.parseLong(amounts[index]) * seekbar.getProgress();
                long total = gained + Long.parseLong(baseMoney);
                // With maxCount 10 and progress 4, the field at this index becomes "6".
                String newStates = GameUtils.replaceSplitItem(index, regionKey, "#", String.valueOf(maxCount - seekbar.getProgress()));
                SharedPreferences sharedPreferences = activity_kamu_kurumlar.getSharedPreferences("dat" + 2854911639623L, 0);
                // Money and institution states go into one editor, so a single apply commits both.
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("oyuncu_toplam_para", String.valueOf(total));
                edit.putString("kamu_kurum_durumlar", newStates);
                edit.
                        apply();
                activity_kamu_kurumlar.loadInstitutions();
                // The list state is saved after loadInstitutions rebuilds the list, so the stored
                // state belongs to the new contents.
                activity_kamu_kurumlar.fmFilesState = activity_kamu_kurumlar.institutionList.onSaveInstanceState();
                dialog.dismiss();
                yardimciMetotlar.showMessageToast(activity_kamu_kurumlar.getResources().getString(R.string.kara_para1) + "\n" + GameUtils.formatSignedThousands(String.valueOf(gained)) + " " + currencySymbol, true);
            } else {
                yardimciMetotlar.showMessageToast(activity_kamu_kurumlar.getResources().getString(R.string.kamu_toast), false);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
