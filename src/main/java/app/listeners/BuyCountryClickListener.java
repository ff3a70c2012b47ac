/*
 * Buys a level increase for the country shown on Activity_ulkeler. It subtracts the price from the
 * stored money and raises field 0 of the dash-separated prefix by a random 7..14, capped at 100.
 * It writes that back into field 30 of the country record, then saves the record, the new balance
 * and a random 7..11 value under sys_izin_konsolos. It then refreshes the view, closes the dialog
 * and shows the bonus in a toast. The GameHelper passed in shows both the success toast and the
 * insufficient-balance toast.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class BuyCountryClickListener implements View.OnClickListener {
    private final Activity_ulkeler activity;
    private final long cost;
    private final String level;
    private final String prefix;
    private final String data;
    private final Dialog dialog;
    private final GameHelper notifier;

    public BuyCountryClickListener(Activity_ulkeler activity, long cost, String level, String prefix, String data, Dialog dialog, GameHelper notifier) {
        this.activity = activity;
        this.cost = cost;
        this.level = level;
        this.prefix = prefix;
        this.data = data;
        this.dialog = dialog;
        this.notifier = notifier;
    }

    @Override
    public void onClick(View v) {
        {
                    Activity_ulkeler self = activity;
                    long price = cost;
                    String prefixLevel = level;
                    String prefixSplit = prefix;
                    String data = this.data;
                    Dialog dialog = this.dialog;
                    GameHelper gh = notifier;
                    self.getClass();
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime) >= 500L) {
                            Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                            try {
                                // The balance after purchase is parsed from the stored money
                                // string; a non-numeric value throws, which is logged, and nothing
                                // is saved.
                                long balance = Long.parseLong(self.getSharedPreferences("dat2854911639623", 0).getString("oyuncu_toplam_para", "0")) - Long.parseLong(String.valueOf(price));
                                // The balance must be strictly positive, so money equal to the
                                // price is refused; e.g. 500 money and price 500 give 0 and the
                                // insufficient-balance toast.
                                if (balance > 0) {
                                    int bonus = GameUtils.randomInRange(7, 14);
                                    // The new value is min(level + bonus, 100); e.g. level 90 with
                                    // bonus 12 writes 100, and level 40 with bonus 9 writes 49.
                                    String updatedData = GameUtils.replaceSplitItem(30, data, "#", GameUtils.replaceSplitItem(0, prefixSplit, "-", String.valueOf(Math.min(Integer.parseInt(prefixLevel) + bonus, 100))));
                                    // The key is oyunULKE plus the current countryIndex, so that
                                    // index must still name the country the record data came from.
                                    self.savePreference("oyunULKE" + self.countryIndex, updatedData);
                                    self.savePreference("oyuncu_toplam_para", String.valueOf(balance));
                                    self.savePreference("sys_izin_konsolos", String.valueOf(GameUtils.randomInRange(7, 11)));
                                    self.refreshCountryView();
                                    dialog.dismiss();
                                    gh.showMessageToast(self.getResources().getString(R.string.konsolos4733_gelis) + "\n+" + bonus, true);

                                } else {
                                    gh.showMessageToast(self.getResources().getString(R.string.yetersiz_bakiye), false);
                                }

                            } catch (Exception e2) {
                                GameUtils.logError(e2.getMessage());
                            }
                        }

                    } catch (Exception e3) {
                        GameUtils.logError(e3.getMessage());
                    }
                    return;
                }

    }
}
