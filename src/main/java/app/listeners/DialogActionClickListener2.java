/*
 * One click handler shared by three dialogs, chosen by kind. Kind 0 saves an id as "maden_id" in
 * Activity_madenler. Kind 1 calls payForTraining in Activity_spor. Any other value runs a country
 * action in Activity_ulkeler. The activity and payload are cast to the types each branch expects
 * outside the try blocks, so a mismatched kind, activity or payload throws ClassCastException out
 * of onClick. Each branch debounces on its own activity's static timestamp. Branches 0 and 2
 * dismiss the dialog themselves; branch 1 hands it to payForTraining.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valralor.Activity_madenler;
import com.valralor.Activity_spor;
import com.valralor.Activity_ulkeler;
import com.valralor.R;

import java.io.Serializable;

import ui.BaseActivity;

public final class DialogActionClickListener2 implements View.OnClickListener {
    public final BaseActivity activity;
    public final Serializable payload;
    public final Dialog dialog;
    /**
     * Selects the branch in onClick; every value other than 0 and 1 goes to the Activity_ulkeler
     * branch.
     */
    public final int kind;

    public DialogActionClickListener2(BaseActivity activity, Serializable payload, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Activity_madenler mt = (Activity_madenler) activity;
                String itemsm = (String) payload;
                Dialog dialog2m = dialog;
                mt.getClass();
                try
                {
                    if (SystemClock.elapsedRealtime() - Activity_madenler.sonTiklamaZamani >= 500L)
                    {
                        Activity_madenler.sonTiklamaZamani = SystemClock.elapsedRealtime();
                        mt.savePreference("maden_id", itemsm);
                        // Captured before madenleri_yenile refreshes the list.
                        mt.savedRecyclerLayoutState = mt.xml_maden_analiste.onSaveInstanceState();
                        Animation animation1 = AnimationUtils.loadAnimation(mt.getApplicationContext(), R.anim.harekat_fade);
                        mt.xml_maden_orta22.startAnimation(animation1);
                        GameHelper mk123123 = new GameHelper(mt);
                        // The toast names the newly saved id via madenlerin_ismi.
                        String c = mt.getResources().getString(R.string.maden86172742_a2) + "\n" + mt.madenlerin_ismi(itemsm);
                        mk123123.showMessageToast(c, true);
                        mt.madenleri_yenile();
                        dialog2m.dismiss();
                    }
                }
                catch (Exception eszx)
                {
                    GameUtils.logError(eszx.getMessage());
                }
                break;
            case 1:
                Activity_spor sp = (Activity_spor) activity;
                String[] ym = (String[]) payload;
                Dialog ym2 = dialog;
                sp.getClass();
                try {
                    if (SystemClock.elapsedRealtime() - Activity_spor.lastClickTime >= 500L) {
                        Activity_spor.lastClickTime = SystemClock.elapsedRealtime();
                        // Passes the first payload element, a value from randomInRange(2, 6) and
                        // the dialog. The dialog is handed over here rather than dismissed.
                        sp.payForTraining(0, GameUtils.randomInRange(2, 6), ym[0], ym2, 1);
                    }
                } catch (Exception eszx) {
                    GameUtils.logError(eszx.getMessage());
                }
                break;
            default:
                Activity_ulkeler uk = (Activity_ulkeler) activity;
                String[] ulkeItems = (String[]) payload;
                Dialog ulkeDialog = dialog;
                uk.getClass();
                try
                {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 640L)
                    {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                        GameHelper mk123123 = new GameHelper(uk);
                        // The country record is a '#'-separated string stored under "oyunULKE"
                        // plus countryIndex; its field 0 is compared against the names below.
                        String ulkeKey = "oyunULKE" + uk.countryIndex;
                        SharedPreferences ulke = uk.getSharedPreferences("dat2854911639623", 0);
                        String ulke_deger = ulke.getString(ulkeKey, "");
                        String ulkeAd = GameUtils.splitHash(ulke_deger, 0);

                        String[] durumlar = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};
                        // Any of the eight listed names blocks the action with a toast and leaves
                        // the dialog open.
                        if (GameUtils.containsString(ulkeAd, durumlar))
                        {

                            String err = uk.getResources().getString(R.string.kukla_olumsuz);
                            mk123123.showMessageToast(err, false);
                        }
                        else
                        {
                            // calculateProfit returns a '#'-separated result. Field 0 equal to "1"
                            // selects the success path, and field 1 becomes the new balance, e.g.
                            // "1#5000" stores "5000". Anything else shows the insufficient-balance
                            // toast.
                            String value = uk.calculateProfit(ulkeItems[0]);
                            String split1 = GameUtils.splitHash(value, 0);
                            if (split1.equals("1"))
                            {
                                // Field 24 of the country record is set to "1-4-0-1-7" and saved
                                // back under the same key before the balance is written.
                                String new_deger = GameUtils.replaceSplitItem(24, ulke_deger, "#", "1-4-0-1-7");
                                String key2 = "oyunULKE" + uk.countryIndex;
                                uk.savePreference(key2, new_deger);
                                String value1 = GameUtils.splitHash(value, 1);
                                uk.savePreference("oyuncu_toplam_para", value1);
                                ulkeDialog.dismiss();
                                String msg = uk.getResources().getString(R.string.kukla_hd_aa1);
                                // The report is shown after the dialog has been dismissed.
                                uk.showReport(msg, R.drawable.puppet_res0);
                            }
                            else
                            {
                                String msg = uk.getResources().getString(R.string.yetersiz_bakiye);
                                mk123123.showMessageToast(msg, false);
                            }
                        }

                    }
                }
                catch (Exception eszx)
                {
                    GameUtils.logError(eszx.getMessage());
                }
                break;
        }

    }
}
