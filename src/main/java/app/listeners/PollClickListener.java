/*
 * Mode 0 runs a poll on Activity_meclis_sayfa. It stores a random value in slot 2 of the
 * '#'-separated meclis_kontrol_sistem preference, closes the dialog, draws a second random number,
 * shows a success or failure toast and refreshes status. Any other mode closes the dialog and
 * starts Activity_ticaret by name through GameUtils.launchActivity. That mode uses the 640 ms
 * window on Activity_oyun_ekran.lastActionTime, which other listeners also use.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_meclis_sayfa;
import com.valralor.Activity_oyun_ekran;
import com.valralor.R;
import ui.BaseActivity;

public final class PollClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity host;
    public final Dialog dialog;

    public PollClickListener(final BaseActivity host, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                Activity_meclis_sayfa host1 = (Activity_meclis_sayfa) host;
                Dialog anket_dialog = dialog;
                try {
                    // ignore taps that follow the previous one too quickly
                    if (SystemClock.elapsedRealtime() - Activity_meclis_sayfa.lastClickTime >= 600) {
                        Activity_meclis_sayfa.lastClickTime = SystemClock.elapsedRealtime();
                        int gizli_veri_tespit;
                        boolean basari_sonuc;
                        String msg_id;
                        // This value is written whatever the poll outcome, because the save
                        // happens before the success roll.
                        gizli_veri_tespit = GameUtils.randomInRange(1, 3);
                        SharedPreferences sp = host1.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                        // The default "0#0#0" guarantees a slot 2 exists when nothing is stored
                        // yet.
                        String meclis_kontrol_sistem = sp.getString("meclis_kontrol_sistem", "0#0#0");
                        meclis_kontrol_sistem = GameUtils.replaceSplitItem(2, meclis_kontrol_sistem, "#", String.valueOf(gizli_veri_tespit));
                        host1.saveSetting("meclis_kontrol_sistem", meclis_kontrol_sistem);
                        // The dialog is dismissed before the roll, so the toast appears once it is
                        // gone.
                        anket_dialog.dismiss();
                        GameHelper mh = new GameHelper(host1);
                        int basari_yuzde = GameUtils.randomInRange(1, 100);
                        // A draw of 55 or more counts as success, and 54 or less as failure.
                        if (basari_yuzde >= 55) {
                            basari_sonuc = true;
                            msg_id = host1.getResources().getString(R.string.meclis_anket_abc1);
                        } else {
                            basari_sonuc = false;
                            msg_id = host1.getResources().getString(R.string.meclis_anket_abc0);
                        }
                        mh.showMessageToast(msg_id, basari_sonuc);
                        // Status is refreshed after the toast so the host reflects the value saved
                        // above.
                        host1.refreshStatus();
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
            default:
                Activity_oyun_ekran host2 = (Activity_oyun_ekran) host;
                Dialog bina21 = dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 640) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        bina21.dismiss();
                        // The dialog is dismissed first, so it does not stay attached to the host
                        // after the new activity starts.
                        GameUtils.launchActivity(host2,host2.getPackageName(),"Activity_ticaret");
                    }
                } catch (Exception ignored) {GameUtils.logError(ignored.getMessage());}
                break;
        }
    }
}
