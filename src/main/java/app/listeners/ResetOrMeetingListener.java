/*
 * Handles two confirmation dialogs selected by kind. Kind 0 wipes the whole private preferences
 * file and returns to the general menu. Any other kind records a random vote gain in the
 * meclis_kontrol_sistem record, shows it in a toast and refreshes the status. Each branch
 * debounces on its own activity's static click stamp.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ayarlar;
import com.valralor.Activity_genel_menu;
import com.valralor.Activity_meclis_sayfa;
import com.valralor.R;

public final class ResetOrMeetingListener implements View.OnClickListener {
    public final int kind;
    public final ui.BaseActivity host;
    public final Dialog dialog;

    /**
     * The constructor takes host, dialog and kind in that order. The host must be an
     * Activity_ayarlar for kind 0 and an Activity_meclis_sayfa otherwise, or the cast in onClick
     * throws.
     */
    public ResetOrMeetingListener(ui.BaseActivity host, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
            Activity_ayarlar act = (Activity_ayarlar) host;
            Dialog popup = dialog;
            try {
                if (SystemClock.elapsedRealtime() - Activity_ayarlar.lastClickTime < 500)
                    return;
                Activity_ayarlar.lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // clear() removes every key in this preferences file. The separate try lets
                    // the dialog close and the menu open even if clearing fails.
                    act.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).edit().clear().apply();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                try {
                    popup.dismiss();
                    Intent i = new Intent(act, Activity_genel_menu.class);
                    // FLAG_ACTIVITY_CLEAR_TOP closes activities stacked above an existing general
                    // menu instance, and overridePendingTransition(0, 0) suppresses the switch
                    // animation.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    act.startActivity(i);
                    act.overridePendingTransition(0, 0);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }
            default: {
            Activity_meclis_sayfa act = (Activity_meclis_sayfa) host;
            Dialog dialog_meclis = dialog;
            try {
                if (SystemClock.elapsedRealtime() - Activity_meclis_sayfa.lastClickTime < 600L)
                    return;
                Activity_meclis_sayfa.lastClickTime = SystemClock.elapsedRealtime();
                int o2 = GameUtils.randomInRange(1, 5);
                int o1 = GameUtils.randomInRange(1, 8);
                SharedPreferences prefs = act.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                String meclis_durum = prefs.getString("meclis_kontrol_sistem", "0#0#0");
                String meclis_oy = GameUtils.splitHash(meclis_durum, 1);
                long meclis_oy_sayisi = Long.parseLong(meclis_oy);
                meclis_oy_sayisi = meclis_oy_sayisi + o1;
                // Field 1 grows by o1, field 2 is replaced by o2, and field 0 is left as it was.
                // For example, "0#12#3" with o1 4 and o2 2 becomes "0#16#2", and the toast ends in
                // "+4".
                String s_meclis_durum_o1 = GameUtils.replaceSplitItem(1, meclis_durum, "#", String.valueOf(meclis_oy_sayisi));
                String new_meclis_durum = GameUtils.replaceSplitItem(2, s_meclis_durum_o1, "#", String.valueOf(o2));
                act.saveSetting("meclis_kontrol_sistem", new_meclis_durum);
                dialog_meclis.dismiss();
                new GameHelper(act).showMessageToast(act.getResources().getString(R.string.oy_tamam) + "+" + o1, true);
                act.refreshStatus();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
        }
    }
}
