/*
 * Dispatches four unrelated click actions by kind, with target cast to the type each needs. Kind 0
 * opens an info dialog in Activity_hapis. Kind 1 lists qualifying country records for
 * Activity_kurulus_ekran. Kind 2 toggles a settings button from a checkbox in
 * Activity_oyun_ayarlar. Any other value dismisses a Dialog. Kinds 0 and 1 are debounced by 500 ms
 * on static timestamps of their activities; kind 2 is not debounced.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;

import com.valralor.Activity_hapis;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_oyun_ayarlar;
import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0:
            Activity_hapis activity = (Activity_hapis) target;
            activity.getClass();
            try {
                if (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime >= 500L) {
                    Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
                    activity.openInfoDialog(8, activity.getResources().getString(R.string.hapis613386_bilgi_ze2), "15");
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            break;
        case 1:
            Activity_kurulus_ekran ke = (Activity_kurulus_ekran) target;
            ke.getClass();
            try {
                // Each of the nested try blocks only logs, so any failure just leaves no dialog
                // shown.
                try {
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500L) {
                        // fn_cift_tiklama is also written by SupportOrNatoClickListener, so
                        // opening either dialog briefly blocks the other.
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        try {
                            ArrayList<String> resultList = new ArrayList<String>();

                            SharedPreferences baginyur = ke.getSharedPreferences("dat2854911639623", 0);
                            // The player's value under "oyuncu_kurulus", or "YOK" when unset; it
                            // is compared with field 1 of each country record.
                            String sahiptir = baginyur.getString("oyuncu_kurulus", "YOK");

                            String deger = "";
                            String sehir = "";
                            String suru = "";
                            String durum = "";
                            String hal = "";
                            String sorgu = "";

                            // Scans the fixed keys oyunULKE1 through oyunULKE100. A country is
                            // listed only when field 10 is "YAPAYZEKA", field 17 is "DURUM1",
                            // field 26 is "1" and field 1 equals the player's value.
                            for (int bk = 1; bk <= 100; bk++) {
                                deger = baginyur.getString("oyunULKE" + bk, "");

                                sehir = GameUtils.splitHash(deger, 0);
                                suru = GameUtils.splitHash(deger, 1);
                                durum = GameUtils.splitHash(deger, 10);
                                hal = GameUtils.splitHash(deger, 17);
                                sorgu = GameUtils.splitHash(deger, 26);
                                if (durum.equals("YAPAYZEKA")) {

                                    if (hal.equals("DURUM1")) {
                                        if (sorgu.equals("1")) {
                                            if (suru.equals(sahiptir)) {

                                                resultList.add("- " + sehir);
                                            }
                                        }
                                    }
                                }
                            }
                            // ArrayList.toString gives "[- A, - B]". Removing the brackets and
                            // turning ", " into line breaks yields "- A\n- B".
                            String listeicerik = resultList.toString();
                            listeicerik = listeicerik.replace("[", "");
                            listeicerik = listeicerik.replace("]", "");
                            listeicerik = listeicerik.replace(", ", "\n");

                            // The "11111" placeholder in the header text is replaced with the
                            // match count, e.g. "2".
                            SpannableString span1 = GameUtils.makeColoredSpan(ke.getResources().getString(R.string.kurulus2495725871_opera_az2).replace("11111", "" + resultList.size()) + "\n", "#004d33", 0.7f);
                            SpannableString span2 = GameUtils.makeColoredSpan(listeicerik, "#000000", 0.7f);
                            SpannableString span3 = GameUtils.makeColoredSpan(ke.getResources().getString(R.string.kurulus2495725871_opera_az3), "#a6001a", 0.7f);

                            MessageDialogFactory mkh = new MessageDialogFactory(ke, ke.getResources());

                            String title = ke.getResources().getString(R.string.kurulus2495725871_opera_az1);
                            // With no matches, only the span3 text is shown instead of an empty
                            // list.
                            if (resultList.size() > 0) {
                                mkh.showScrollableMessage(true, false, title, new SpannableString[]{span1, span2}, R.drawable.savas_tank);
                            } else {
                                mkh.showScrollableMessage(true, false, title, new SpannableString[]{span3}, R.drawable.savas_tank);
                            }

                        } catch (Exception eee) {
                            GameUtils.logError(eee.getMessage());
                        }

                    }
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                }
            } catch (Exception et) {
                GameUtils.logError(et.getMessage());
            }
            break;
        case 2:
            Activity_oyun_ayarlar ae = (Activity_oyun_ayarlar) target;
            ae.getClass();
            // The clicked view itself must be the CheckBox. Checked shows the button (0,
            // View.VISIBLE) and unchecked removes it (8, View.GONE). This branch has no try, so a
            // failed cast escapes.
            CheckBox cb = (CheckBox) view;
            ae.meclisSettingsButton.setVisibility(cb.isChecked() ? 0 : 8);
            break;
        default:
            // Any kind other than 0, 1 and 2 treats target as a Dialog to close.
            Dialog dialogDismiss = (Dialog) target;
            try {
                dialogDismiss.dismiss();
            } catch (Exception errpoo) {
                GameUtils.logError(errpoo.getMessage());
            }
            break;
        }


    }
}
