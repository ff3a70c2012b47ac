/*
 * A three-way click handler whose branch is set by its mode. Mode 0, which the three-argument
 * constructor always uses, closes a dialog and opens a URL with an ACTION_VIEW intent. Mode 1
 * starts a bank transfer on the setup screen using the fourth element of a String array. Any other
 * mode runs a media action against the country chosen in a spinner. That action may succeed,
 * lowering the country's stability and adding money, or fail. Either way it sets a new media
 * cooldown value, refreshes the screen and closes the dialog. Each branch has its own double-tap
 * window of 300, 500 or 600 ms.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;

import com.valralor.Activity_genel_menu;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_medya;
import com.valralor.R;
import ui.BaseActivity;

public final class ModeActionClickListener implements View.OnClickListener {
    public final BaseActivity context;
    public final Object payload;
    public final Dialog dialog;
    public final int mode;

    public ModeActionClickListener(BaseActivity callback, Object param2, Dialog dialog, int mode) {
        this.mode = mode;
        this.context = callback;
        this.payload = param2;
        this.dialog = dialog;
    }

    /**
     * Used for link dialogs. It fixes the mode at 0, so the payload must be a URL string.
     */
    public ModeActionClickListener(Activity_genel_menu activity, Dialog dialog, String url) {
        this.mode = 0;
        this.context = activity;
        this.dialog = dialog;
        this.payload = url;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Activity_genel_menu activity_genel_menu = (Activity_genel_menu) this.context;
                Dialog dialog = this.dialog;
                String url = (String) this.payload;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_genel_menu.lastClickTime >= 300) {
                        Activity_genel_menu.lastClickTime = SystemClock.elapsedRealtime();
                        // The dialog is closed before the intent starts. If no app can handle the
                        // URI, startActivity throws and the catch logs it, but the dialog is
                        // already gone.
                        dialog.dismiss();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        activity_genel_menu.startActivity(intent);
                        break;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
            case 1:
                Activity_kurulus_ekran activity_kurulus_ekran = (Activity_kurulus_ekran) this.context;
                String[] bio = (String[]) this.payload;
                Dialog dialogAl = this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        // Reads index 3, so the array needs at least four elements. A shorter one
                        // throws and is logged.
                        activity_kurulus_ekran.fn_banka_aktar(bio[3], dialogAl, activity_kurulus_ekran.xml_oyun_info);
                        break;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
            default:
                Activity_medya activity_medya = (Activity_medya) this.context;
                Spinner ulkeler_spinner = (Spinner) this.payload;
                Dialog medya_frame = this.dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_medya.lastClickTime >= 600) {
                        Activity_medya.lastClickTime = SystemClock.elapsedRealtime();
                        // Values above 30 count as success. Otherwise only the cooldown is reset
                        // and a failure message is shown.
                        if (GameUtils.randomInRange(1, 100) > 30) {
                            // The spinner position is mapped through enabledCountryIds, so the
                            // spinner's items must line up one-to-one with that list.
                            int hedefUlke = (int) activity_medya.enabledCountryIds.get(ulkeler_spinner.getSelectedItemPosition());
                            SharedPreferences sharedPreferences = activity_medya.getSharedPreferences("dat" + 2854911639623L, 0);
                            String symbol = sharedPreferences.getString("oyuncu_sembol", "$");
                            String moneyText = sharedPreferences.getString("oyuncu_toplam_para", "0");
                            // A missing record defaults to the text "HATA". If field 14 is then
                            // not numeric, parseInt throws before any savePref, so nothing is
                            // stored.
                            String countryData = sharedPreferences.getString("oyunULKE" + hedefUlke, "HATA");
                            // field 14 of the '#'-separated country record
                            String stability = GameUtils.splitHash(countryData, 14);
                            int rnd = GameUtils.randomInRange(1, 5);
                            // The drop is 1 to 5 points, with a floor of zero. For example,
                            // stability 3 with a roll of 5 gives max(0, -2) = 0.
                            int newStability = Math.max(0, Integer.parseInt(stability) - rnd);
                            // A second roll picks the payout range. A value above 72 draws from
                            // 250,000 to 1,300,000, and any other value draws from 90,000 to
                            // 2,000,000.
                            int moneyTransfer = GameUtils.randomInRange(1, 100) > 72 ? GameUtils.randomInRange(250000, 1300000) : GameUtils.randomInRange(90000, 2000000);
                            long money = Long.parseLong(moneyText);
                            long newMoney = money + moneyTransfer;
                            String newCountryData = GameUtils.replaceSplitItem(14, countryData, "#", String.valueOf(newStability));
                            // The country record, the money and the cooldown are each saved by
                            // their own call before refreshMediaInfo, so the refreshed screen
                            // reads the new values.
                            activity_medya.savePref("oyunULKE" + hedefUlke, newCountryData);
                            activity_medya.savePref("oyuncu_toplam_para", String.valueOf(newMoney));
                            activity_medya.savePref("sys_izin_medya", String.valueOf(GameUtils.randomInRange(3, 14)));
                            activity_medya.refreshMediaInfo();
                            medya_frame.dismiss();
                            new GameHelper(activity_medya).showMessageToast(activity_medya.getResources().getString(R.string.med_hab_msg1) + "\n" + activity_medya.getResources().getString(R.string.ulkeler_bildirim1) + GameUtils.formatNegativeThousands(String.valueOf(rnd)) + "\n" + activity_medya.getResources().getString(R.string.guven_para) + GameUtils.formatSignedThousands(String.valueOf(moneyTransfer)) + " " + symbol, true);
                            break;
                        } else {
                            // A failed attempt gets a cooldown drawn from 4 to 12, compared with 3
                            // to 14 on success. Country data and money are left unchanged.
                            activity_medya.savePref("sys_izin_medya", String.valueOf(GameUtils.randomInRange(4, 12)));
                            activity_medya.refreshMediaInfo();
                            medya_frame.dismiss();
                            new GameHelper(activity_medya).showMessageToast(activity_medya.getResources().getString(R.string.med_hab_msg2), false);
                            break;
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
        }
    }
}
