/*
 * Handles three kinds of click, chosen by the mode fixed at construction. Mode 0 sets the currency
 * on Activity_oyun_ayarlar and restyles three buttons, and mode 1 forwards a throttled option
 * change to Activity_polis. Any other mode buys a quantity of one item in an Activity_ulkeler
 * dialog. The generic owner and argument fields are cast to the types each mode expects, outside
 * any try block, so the creator must pass matching objects. The purchase reads the balance, stock
 * and country record from shared preferences, writes all three back through the host, then closes
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.valralor.Activity_oyun_ayarlar;
import com.valralor.Activity_polis;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

public final class ActionClickListener6 implements View.OnClickListener {

    public final int mode;
    public final BaseActivity owner;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Typed as KeyEvent.Callback because both View and Dialog implement it, so one field can hold
     * an ImageButton, a TextView or a Dialog depending on the mode.
     */
    public final KeyEvent.Callback callback;

    public ActionClickListener6(BaseActivity owner, Object firstArg, Object secondArg, KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 0: {
                Activity_oyun_ayarlar host = (Activity_oyun_ayarlar) owner;
                View firstView = (ImageButton) firstArg;
                View secondView = (ImageButton) secondArg;
                // The third button gets the green drawable and the other two the plain one, so the
                // third shows as the chosen option.
                View thirdView = (ImageButton) callback;

                try {
                    host.currency = "EURO";
                    firstView.setBackgroundResource(R.drawable.casusluk_selector);
                    secondView.setBackgroundResource(R.drawable.casusluk_selector);
                    thirdView.setBackgroundResource(R.drawable.item_green_selector);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }

            case 1: {
                Activity_polis host = (Activity_polis) owner;
                ImageButton[] firstView = (ImageButton[]) firstArg;
                TextView[] secondView = (TextView[]) secondArg;
                TextView thirdView = (TextView) callback;

                try {
                    // Taps less than 450 ms after the last accepted one are ignored. The timestamp
                    // is static, so every listener keyed on it shares it, and it is set before the
                    // call, so a call that throws still blocks retries for the window.
                    if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime >= 450) {
                        Activity_polis.lastClickTime = SystemClock.elapsedRealtime();
                        // This reads manPerArray[3], so the array needs at least four entries.
                        host.applyOptionState("AA", host.manPerArray[3], 13, "ARABA", firstView, secondView, thirdView);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }

            default: {
                Activity_ulkeler host = (Activity_ulkeler) owner;
                Spinner firstView = (Spinner) firstArg;
                SeekBar secondView = (SeekBar) secondArg;
                Dialog thirdView = (Dialog) callback;


                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 640) {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                        // The spinner position indexes both codeTable and the dash-separated
                        // capacity list, and the seek bar progress is the quantity.
                        int selected = firstView.getSelectedItemPosition();
                        int hrksay = secondView.getProgress();
                        long maliyet = Long.parseLong(host.codeTable[selected]);
                        // Total cost is quantity times unit price: progress 5 with a price of
                        // "200" gives 1000. The int quantity is widened to long before
                        // multiplying.
                        long hastutar = hrksay * maliyet;
                        int eklentiont = selected + 1;
                        GameHelper gm = new GameHelper(host);
                        SharedPreferences pref = host.getSharedPreferences("dat2854911639623", 0);
                        // Stock keys are numbered from 1, so spinner position 0 reads
                        // "maden_miktar1".
                        String eklenenmaden_miktar = pref.getString("maden_miktar" + eklentiont, "0");
                        String tutar = pref.getString("oyuncu_toplam_para", "0");
                        String turksayim = pref.getString("oyunULKE" + host.countryIndex, "");
                        // Field 29 of the '#'-separated country record is itself a '-'-separated
                        // list of per-item capacities.
                        String dovar = GameUtils.splitHash(turksayim, 29);
                        String kapasite = GameUtils.splitDash(dovar, selected);

                        long d2tutar = Long.parseLong(tutar) - hastutar;

                        // Only a strictly positive remainder passes. A balance of 5000 against a
                        // cost of 1000 leaves 4000 and proceeds, while a balance of exactly 1000
                        // leaves 0 and is refused.
                        if (d2tutar > 0) {
                            long deklentim = Long.parseLong(eklenenmaden_miktar) + hrksay;
                            long dskapasite = Long.parseLong(kapasite) - hrksay;
                            // The lowered capacity is written into the inner list first, and that
                            // list then replaces field 29 of the outer record, so the other fields
                            // stay as read.
                            dovar = GameUtils.replaceSplitItem(selected, dovar, "-", String.valueOf(dskapasite));
                            String yenistr = GameUtils.replaceSplitItem(29, turksayim, "#", dovar);
                            String str1 = "maden_miktar" + eklentiont;
                            String str3 = "oyuncu_toplam_para";
                            String str4 = "oyunULKE" + host.countryIndex;

                            host.savePreference(str1, String.valueOf(deklentim));
                            host.savePreference(str3, String.valueOf(d2tutar));
                            host.savePreference(str4, yenistr);

                            gm.showMessageToast(host.getResources().getString(R.string.maden_ticaret_tamam) + "\n" + GameUtils.formatSignedThousands(String.valueOf(hrksay)), true);
                            thirdView.dismiss();
                        } else {
                            // On refusal nothing is saved and the dialog stays open.
                            gm.showMessageToast(host.getResources().getString(R.string.yetersiz_bakiye), false);
                        }
                    }

                } catch (Exception ex) {
                    // A number that fails to parse or an index past the end of a list ends up
                    // here. If it happens before the saves, nothing is written.
                    GameUtils.logError(ex.getMessage());
                }

                break;
            }
        }
    }
}
