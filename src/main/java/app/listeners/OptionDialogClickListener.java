/*
 * Handles the confirm button of a dialog for one of three screens, picked by kind. Kind 0 adds a
 * random political bonus on Activity_meclis_sayfa. Kind 1 closes the dialog and opens
 * Activity_yerli from Activity_oyun_ekran. Any other value hands the dialog to Activity_turizm's
 * charge_investsonuc. Each branch ignores clicks too soon after the last accepted one, using a
 * static timestamp on its activity class.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_meclis_sayfa;
import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_turizm;
import com.valralor.R;

public final class OptionDialogClickListener implements View.OnClickListener {
	public final int kind;
	public final ui.BaseActivity owner;
	public final Dialog dialog;

	@Override
    public final void onClick(View view) {
		// kind selects the screen whose action this listener runs
		switch (kind) {
			case 0: {
				Activity_meclis_sayfa owner = (Activity_meclis_sayfa) this.owner;
				Dialog dialog = this.dialog;
				try {
					long currentTimeMillis = SystemClock.elapsedRealtime();
					if (currentTimeMillis - Activity_meclis_sayfa.lastClickTime >= 600L) {
    Activity_meclis_sayfa.lastClickTime = SystemClock.elapsedRealtime();
    int masrafBonus = GameUtils.randomInRange(1, 7);
    int politicBonus = GameUtils.randomInRange(2, 7);
    String systemKey = "meclis_kontrol_sistem";
    SharedPreferences prefs = owner.getSharedPreferences("dat2854911639623", 0);
    // The record holds '#'-separated numbers, and "0#0#0" is used when it is missing. A
    // non-numeric item 1 throws NumberFormatException, which is logged; nothing is saved and the
    // dialog stays open.
    String current = prefs.getString(systemKey, "0#0#0");
    int slot1 = 1;
    long prevVal = Long.parseLong(GameUtils.splitHash(current, slot1));
    String newVal = String.valueOf(prevVal + politicBonus);
    current = GameUtils.replaceSplitItem(slot1, current, "#", newVal);
    String totalSlot = String.valueOf(masrafBonus);
    int slot2 = 2;
    // Item 1 is increased but item 2 is overwritten. If item 1 holds 4, politicBonus is 3 and
    // masrafBonus is 5, item 1 becomes 7 and item 2 becomes 5 whatever it held.
    String totalVal = GameUtils.replaceSplitItem(slot2, current, "#", totalSlot);
    owner.saveSetting(systemKey, totalVal);
    dialog.dismiss();
    GameHelper helper = new GameHelper(owner);
    String message = owner.getResources().getString(R.string.meclis_tv_tamam) + "+" + politicBonus;
    helper.showMessageToast(message, true);
    owner.refreshStatus();
}
				} catch (Exception hata) {
					GameUtils.logError(hata.getMessage());
				}
				return;
			}
			case 1: {
				Activity_oyun_ekran owner = (Activity_oyun_ekran) this.owner;
				Dialog dialog = this.dialog;
				try {
					long currentTimeMillis = SystemClock.elapsedRealtime();
					if (currentTimeMillis - Activity_oyun_ekran.lastActionTime >= 640L) {
    Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
    // The dialog is closed before the launch, so it is already gone if launchActivity throws.
    dialog.dismiss();
    Context context = owner;
    String packageName = owner.getPackageName();
    String className = "Activity_yerli";
    GameUtils.launchActivity(context, packageName, className);
}
				} catch (Exception hata) {
					GameUtils.logError(hata.getMessage());
				}
				return;
			}
			default: {
				Activity_turizm activity = (Activity_turizm) this.owner;
				Dialog dialog = this.dialog;
				try {
					long currentTimeMillis = SystemClock.elapsedRealtime();
					if (currentTimeMillis - Activity_turizm.tik_zaman >= 500L) {
						Activity_turizm.tik_zaman = SystemClock.elapsedRealtime();
						String tag = "3";
                int unitId = 20;
						// The dialog is passed on rather than dismissed here.
						activity.charge_investsonuc(dialog, tag, unitId);
					}
				} catch (Exception hata) {
					GameUtils.logError(hata.getMessage());
				}
			}
		}
	}

	/**
	 * Unlike MultiClickListener2, this constructor takes kind as the last argument.
	 */
	public OptionDialogClickListener(ui.BaseActivity owner, Dialog dialog, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.dialog = dialog;
	}
}
