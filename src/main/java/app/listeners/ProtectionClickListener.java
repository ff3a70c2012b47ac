/*
 * Confirms a protection purchase from a dialog. After a 580 ms guard, it raises one field of the
 * '#'-separated protection detail and stores that with the new balance. It then refreshes the
 * screen, credits the security mission counter, closes the dialog and animates the status text.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valralor.Activity_korumalar;
import com.valralor.R;

public final class ProtectionClickListener implements View.OnClickListener
{
	public final Activity_korumalar activity;
	public final int amount;
	public final String detail;
	public final int index;
	/**
	 * The balance to store after the purchase. It replaces the saved amount outright rather than
	 * being subtracted here.
	 */
	public final long money;
	public final Dialog dialog;

    public ProtectionClickListener(Activity_korumalar activity, int amount, String detail, int index, long money, Dialog dialog)
    {
	   this.activity = activity;
       this.amount = amount;
       this.detail = detail;
       this.index = index;
       this.money = money;
       this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
	final Activity_korumalar activity = this.activity;
	final int amount = this.amount;
	final String detail = this.detail;
	final int index = this.index;
	final long money = this.money;
	final Dialog dialog = this.dialog;
	int defaultMode = Activity_korumalar.defaultMode; try {
	if (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate < 580) return; Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();
    int eklenendeger = 20;
    // The field at index becomes amount plus 20, so an amount of 40 writes 60 into that field.
    String korumalar_detay_orj = GameUtils.replaceSplitItem(index, detail, "#", String.valueOf((long) (amount+eklenendeger)));
	activity.ayar_kaydet("korumalar_detay", korumalar_detay_orj);
    activity.ayar_kaydet("oyuncu_toplam_para", String.valueOf(money));
    activity.korumalar_durum_guncelle();
    // Adds 20 to field 5 of the gorev_zep_guvenlik record, but only while one of its first five
    // fields is still '0'.
    new GameHelper(activity).addToStoredCounter("gorev_zep_guvenlik", 20);
    dialog.dismiss();
	Animation sagdan_harekat = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.harekat_fade);
	activity.xml_korumalar_text2.startAnimation(sagdan_harekat);
} catch (Exception exe) {
	GameUtils.logError(exe.getMessage());
}
    }
}
