/*
 * Routes a click to one of three screen actions, chosen by the kind value given at construction,
 * and casts the stored activity and the two untyped extras to what that branch needs. Each branch
 * first drops clicks that come within 500 ms of the last one, using a static timestamp on the
 * target activity class, and then calls that activity's method. Exceptions inside a branch are
 * logged, not thrown.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_ekle;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_savunma;
import com.valralor.R;

public final class ActionClickListener2 implements View.OnClickListener
{
	public final ui.BaseActivity activity;
	public final Object extra1;
	public final Object extra2;
	/**
	 * 0 selects the commander branch, 1 the setup reset branch, and any other value the defense
	 * branch. The activity and both extras must match that choice.
	 */
	public final int kind;

    public ActionClickListener2(ui.BaseActivity activity, Object extra1, Object extra2, int kind)
    {
	   this.kind = kind;
	   this.activity = activity;
       this.extra1 = extra1;
       this.extra2 = extra2;
    }

    @Override
    public final void onClick(View v)
    {
	  switch(this.kind){
		case 0:
			{final Activity_ekle activity = (Activity_ekle) this.activity;
			ImageButton[] kb = (ImageButton[]) extra1;
			TextView[] kbYazi = (TextView[]) extra2;
			int kuls = Activity_ekle.unusedIndex; try {
	// The timestamp is stored before the action runs, so a click that fails still blocks repeats
	// for 500 ms.
	if (SystemClock.elapsedRealtime() - Activity_ekle.lastClickTime < 500) return; Activity_ekle.lastClickTime = SystemClock.elapsedRealtime();
	String tip="AA";
	int tipID=3;
	String tipEfsaneFiyat = activity.komutan_fiyatlar[3];
	activity.updateCommanderButtons(tip, kb, kbYazi,  tipID,  tipEfsaneFiyat);
} catch (Exception exe) {
	GameUtils.logError(exe.getMessage());
}}
			break;

		case 1:
			{final Activity_kurulus_ekran activity = (Activity_kurulus_ekran) this.activity;
			String oyun_nato_mu = (String) extra1;
			Dialog dialog = (Dialog) extra2;
			int mudt = Activity_kurulus_ekran.varsayilan_durum; try {
	if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama < 500) return; Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
	// NATO and SCO games reset with no balance check; any other mode must have enough money first.
	if(oyun_nato_mu.equals("NATO") || oyun_nato_mu.equals("SCO")) {
		activity.fn_kurulus_sifirla(false);
	} else {
		final String oyunPrefKey = "dat2854911639623";
		SharedPreferences settings = activity.getSharedPreferences(oyunPrefKey, 0);
		String gPara = "0";
		String kurman_para = "50000000";
		gPara = settings.getString("oyuncu_toplam_para", "0");
		// The balance must be strictly above 50,000,000. For example, 60,000,000 gives 10,000,000
		// and the reset goes ahead, while exactly 50,000,000 gives 0 and is refused.
		long toplaD = Long.parseLong(gPara)-Long.parseLong(kurman_para);
		if(toplaD >0) {
			activity.fn_kurulus_sifirla(true);
		} else { //kurmaya yetmiyor..
			new GameHelper(activity).showMessageToast(activity.getResources().getString(R.string.yetersiz_bakiye), false);
			// Returning here skips the refresh and leaves the dialog open.
			return;
		}
	}
	activity.fn_yenile();
	dialog.dismiss();
} catch (Exception exe) {
	GameUtils.logError(exe.getMessage());
}}
			break;

		default:
			{final Activity_savunma activity = (Activity_savunma) this.activity;
			Button b = (Button) extra1;
			String[] mstk_format = (String[]) extra2;
			int sfr = Activity_savunma.zero; try {
	      if (SystemClock.elapsedRealtime() - Activity_savunma.lastClickTime < 500) return; Activity_savunma.lastClickTime = SystemClock.elapsedRealtime();
	      activity.butonYenile("AA", 7, b, mstk_format[1]);
} catch (Exception exe) {
	GameUtils.logError(exe.getMessage());
}}
			break;
	  }

    }
}
