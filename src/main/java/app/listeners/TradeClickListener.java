/*
 * Raises a stored level by one, capped at 5, in exchange for lastPrice taken from
 * "oyuncu_toplam_para". On success it saves the new balance, passes the level to setting with 19,
 * redraws the country view, shows a toast with starRatingText for the new level, then closes the
 * dialog. When money is short, only a toast appears and the dialog stays open so the player can
 * retry.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class TradeClickListener implements View.OnClickListener {
    public final Activity_ulkeler activity;
    public final long lastPrice;
    public final String lastreducStatu;
    public final Dialog dialog;

    public TradeClickListener(Activity_ulkeler activity, long lastPrice, String lastreducStatu, Dialog dialog) {
        this.activity = activity;
        this.lastPrice = lastPrice;
        this.lastreducStatu = lastreducStatu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Activity_ulkeler activity = this.activity;
        long lastPrice = this.lastPrice;
        String lastreducStatu = this.lastreducStatu;
        Dialog dialog = this.dialog;
        try{
            //tıklama gecikme
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 640)
                return;
            // The timestamp moves before the balance check, so a refused attempt also starts a new
            // 640 ms window in which taps are ignored.
            Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();

            try{
                GameHelper messageDialog = new GameHelper(activity);
                SharedPreferences datSharedPreferences = activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                long credits = Long.parseLong(datSharedPreferences.getString("oyuncu_toplam_para", "0"));
                long parakalan = (credits - lastPrice);
                // The remaining money must be strictly positive: a balance of 1000 against a price
                // of 1000 leaves 0 and is refused.
                if (parakalan > 0) {
                    int indirimSeviyesi = Integer.parseInt(lastreducStatu) + 1;
                    // For example, lastreducStatu "3" gives 4, while "5" gives 6, which is brought
                    // back to 5. A non-numeric lastreducStatu throws NumberFormatException before
                    // anything is saved.
                    if(indirimSeviyesi>5) indirimSeviyesi=5;

                    //guncelleme baslangıc
                    activity.savePreference("oyuncu_toplam_para", String.valueOf(parakalan));
                    // Money is saved first and the level second, then refreshCountryView runs, so
                    // the redraw comes after both stores.
                    activity.setting(String.valueOf(indirimSeviyesi),19);
                    activity.refreshCountryView();
                    //guncelleme bitis

                    messageDialog.showMessageToast(activity.getResources().getString(R.string.ulke661285239_trade4) + "\n" + activity.starRatingText(String.valueOf(indirimSeviyesi)), true);
                    dialog.dismiss();
                }
                else{
                    messageDialog.showMessageToast(activity.getResources().getString(R.string.yetersiz_bakiye), false);
                }
            }
            catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
}
