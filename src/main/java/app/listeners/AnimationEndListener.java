/*
 * Applies the reward for a finished animation, then reports it. onAnimationEnd branches on kind: 1
 * writes amount into item 13 of the "#"-separated record stored under "oyunULKE" plus slot, 4
 * writes rank into item 0 of "patent_durum", and 2 and 3 only put name into the message. Kinds 1
 * to 4 each pass money to adjustPreferenceValue under "oyuncu_toplam_para", refresh the player
 * screen, show a popup with the signed, thousands-formatted money and dismiss the dialog. Any
 * other kind does nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Activity_oyun_ekran activity;
    /**
     * Selects the branch in onAnimationEnd: 1, 2, 3 or 4. Any other value makes the end callback a
     * no-op.
     */
    public final int kind;
    /**
     * Appended to "oyunULKE" to form the preference key that kind 1 reads and writes.
     */
    public final int slot;
    public final int amount;
    public final int money;
    public final Dialog dialog;
    /**
     * Replaces the "11111" placeholder in the message text for kinds 2 and 3. Kinds 1 and 4 do not
     * use it.
     */
    public final String name;
    /**
     * Written as item 0 of "patent_durum" in kind 4, which starts from "0#0#0#0" when nothing is
     * stored yet.
     */
    public final int rank;

    public AnimationEndListener(Activity_oyun_ekran activity, int kind, int slot, int amount, int money, Dialog dialog, String name, int rank) {
        this.activity = activity;
        this.kind = kind;
        this.slot = slot;
        this.amount = amount;
        this.money = money;
        this.dialog = dialog;
        this.name = name;
        this.rank = rank;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        // The whole sequence runs in one try. An exception at any step is logged and skips the
        // later steps, so a preference may already be saved while the popup and the dismiss never
        // happen.
        try {
            int kind = this.kind;
            if (kind != 1) {
                Dialog dialog = this.dialog;
                if (kind != 2) {
                    if (kind == 3) {
                        Activity_oyun_ekran activity = this.activity;
                        String moneyValue = String.valueOf(this.money);
                        activity.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", moneyValue);
                        this.activity.updatePlayerScreen();
                        this.activity.showPopup(this.activity.getResources().getString(R.string.tek975261745_son_destek).replace("11111", this.name) + "\n" + this.activity.getResources().getString(R.string.guven_para) + GameUtils.formatSignedThousands(String.valueOf(this.money)) + " " + this.activity.currencySymbol, R.drawable.savas_ekran_para);
                        dialog = this.dialog;
                    } else if (kind == 4) {
                        // Reads "patent_durum" from the "dat2854911639623" preferences file,
                        // falling back to "0#0#0#0" when it is absent, and replaces item 0 with
                        // rank before saving it back.
                        String patents = GameUtils.replaceSplitItem(0, this.activity.getSharedPreferences("dat2854911639623", 0).getString("patent_durum", "0#0#0#0"), "#", String.valueOf(this.rank));
                        Activity_oyun_ekran activity = this.activity;
                        activity.saveSetting("patent_durum", patents);
                        this.activity.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(this.money));
                        this.activity.updatePlayerScreen();
                        this.activity.showPopup(this.activity.getResources().getString(R.string.tek975261745_son_kabul) + "\n" + this.activity.getResources().getString(R.string.guven_para) + GameUtils.formatSignedThousands(String.valueOf(this.money)) + " " + this.activity.currencySymbol, R.drawable.savas_ekran_para);
                        dialog = this.dialog;
                    } else {
                        // Unknown kinds leave the dialog open and grant nothing.
                        return;
                    }
                } else {
                    Activity_oyun_ekran activity = this.activity;
                    String moneyValue = String.valueOf(this.money);
                    activity.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", moneyValue);
                    this.activity.updatePlayerScreen();
                    this.activity.showPopup(this.activity.getResources().getString(R.string.tek975261745_son_tekno).replace("11111", this.name) + "\n" + this.activity.getResources().getString(R.string.guven_para) + GameUtils.formatSignedThousands(String.valueOf(this.money)) + " " + this.activity.currencySymbol, R.drawable.savas_ekran_para);
                    dialog = this.dialog;
                }
                // Shared dismiss for kinds 2, 3 and 4, reached only after their popup has been
                // shown.
                dialog.dismiss();
            } else {
                // Falls back to "HATA" when no record is stored for this slot. The record is split
                // on "#" and item 13 is replaced by amount.
                String values = GameUtils.replaceSplitItem(13, this.activity.getSharedPreferences("dat2854911639623", 0).getString("oyunULKE" + this.slot, "HATA"), "#", String.valueOf(this.amount));
                Activity_oyun_ekran activity = this.activity;
                String key = "oyunULKE" + this.slot;
                activity.saveSetting(key, values);
                this.activity.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(this.money));
                this.activity.updatePlayerScreen();
                this.activity.showPopup(this.activity.getResources().getString(R.string.tek975261745_son_kabul) + "\n" + this.activity.getResources().getString(R.string.guven_para) + GameUtils.formatSignedThousands(String.valueOf(this.money)) + " " + this.activity.currencySymbol, R.drawable.savas_ekran_para);
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }
}
