/*
 * Handles the confirm button of a dialog on the Activity_kurulus_ekran screen, branching on the
 * position selected in typeSpinner. Position 0 adds a random sum of money scaled by a member
 * count. Position 1 resolves a random outcome for the country chosen through the other two
 * spinners. Positions 2 to 5 pass the selected value to fn_masa_sonuc with a mode string. The
 * first two positions store results through fn_kaydet, reset sys_kalan_masa to a random value and
 * report through fn_tost. A static timestamp on the activity drops taps that come within 500 ms of
 * the last accepted one.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

/**
 * countrySpinner supplies country names, while valueSpinner supplies the position used to pick
 * among them and the value passed on for positions 2 to 5.
 */
public final class KingdomSetupListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Spinner typeSpinner;
    public final Spinner countrySpinner;
    public final Spinner valueSpinner;
    public final Activity_kurulus_ekran activity;

    @Override public final void onClick(View view) {
        Activity_kurulus_ekran owner = activity;
        AdapterView<?> typeSpinnerLocal = typeSpinner;
        Dialog dialogLocal = dialog;
        AdapterView<?> countrySpinnerLocal = countrySpinner;
        AdapterView<?> valueSpinnerLocal = valueSpinner;
        try {
            // Taps within 500 ms of the last accepted one are ignored and do not move
            // fn_cift_tiklama; accepted at 2000, a tap at 2400 is dropped and one at 2500 is
            // taken.
            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama < 500) {
            } else {
                Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                try {
                    // A position outside 0 to 5, including -1 when nothing is selected, matches no
                    // case, and the tap only updates the timestamp.
                    int lvl = typeSpinnerLocal.getSelectedItemPosition();
                    switch (lvl) {
                        case 0:
                            try {
                                // The count from countMembers is parsed and reduced by one, so a
                                // count of 1 yields zero money; a non-numeric result throws, is
                                // logged, and returns before the dismiss, leaving the dialog open.
                                int esayisO = Integer.parseInt(Activity_kurulus_ekran.countMembers(2, owner, Activity_kurulus_ekran.fn_cek_oyun(owner, 999))) - 1;
                                long toplamPara;
                                int rays = GameUtils.randomInRange(1, 100);
                                // A draw above 65 uses the higher per-member range. A count of 4
                                // gives esayisO 3, and with 1,500,000 drawn toplamPara is
                                // 4,500,000; casting to long before multiplying keeps such
                                // products from overflowing int.
                                if (rays > 65) {
                                    toplamPara = (long) esayisO * GameUtils.randomInRange(1172698, 2151975);
                                } else {
                                    toplamPara = (long) esayisO * GameUtils.randomInRange(216432, 545218);
                                }
                                String strPara;
                                // strPara is passed as the first argument of fn_kaydet, in the
                                // same way as sys_kalan_masa below, while field 1 of the
                                // '#'-separated record from fn_cek_oyun(owner, 1) holds the
                                // current amount.
                                strPara = Activity_kurulus_ekran.fn_cek_oyun(owner, 0);
                                String veriK, veri;
                                veriK = Activity_kurulus_ekran.fn_cek_oyun(owner, 1);
                                veri = GameUtils.splitHash(veriK, 1);
                                //Uygulamaya para ekleniyor.
                                long pr = toplamPara + Long.parseLong(veri);
                                // A stored 1,000,000 plus 4,500,000 gives 5,500,000, written back
                                // into field 1 with the rest of the record unchanged.
                                owner.fn_kaydet(strPara, GameUtils.replaceSplitItem(1, veriK, "#", String.valueOf(pr)));
                                // veri is reused: first the old amount, then the new
                                // sys_kalan_masa value, then the toast text.
                                veri = String.valueOf(GameUtils.randomInRange(10, 17));
                                owner.fn_kaydet("sys_kalan_masa", veri);
                                owner.fn_yenile();
                                veri = owner.getResources().getString(R.string.kurulus2495725871_masa_yardim) + "\n" + "+" + GameUtils.formatThousands(String.valueOf(toplamPara)) + " " + owner.sembol_para;
                                owner.fn_tost(veri, R.drawable.resim_uygun);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                                return;
                            }
                            //Pencere kapatılıyor.
                            try {
                                dialogLocal.dismiss();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            break;
                        case 1:
                            try {
                                String ulke;
                                String ulkeVeri;
                                String sayi;
                                SharedPreferences prefs = owner.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                                // The position comes from valueSpinner but the item from
                                // countrySpinner, so the two spinners are read together.
                                ulke = countrySpinnerLocal.getItemAtPosition(valueSpinnerLocal.getSelectedItemPosition()).toString();
                                ulkeVeri = prefs.getString("oyunULKE" + ulke, "");
                                // Field 0 of the country record, sayi, is both the name checked
                                // against the fixed list and the text that replaces 11111 in the
                                // messages.
                                sayi = GameUtils.splitHash(ulkeVeri, 0);
                                String[] kontrolArr = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "FRANCE", "GERMANY", "ITALY", "SPAIN", "PORTUGAL", "KAZAKHSTAN", "KYRGYZSTAN", "PAKISTAN"};
                                // A name on the list always fails: the record is not changed,
                                // sys_kalan_masa gets a value between 3 and 8, and the error image
                                // is shown.
                                if (GameUtils.containsString(sayi, kontrolArr)) {
                                    owner.fn_kaydet("sys_kalan_masa", String.valueOf(GameUtils.randomInRange(3, 8)));
                                    owner.fn_tost(owner.getResources().getString(R.string.kurulus2495725871_masa_kov2) + "\n" + owner.getResources().getString(R.string.kurulus2495725871_masa_kov3).replace("11111", sayi), R.drawable.resim_hata);
                                } else {
                                    int rast = GameUtils.randomInRange(1, 100);
                                    // Otherwise only a draw above 87 succeeds; on success, a
                                    // second draw of 30 or less writes DURUM2 instead of DURUM1
                                    // into field 17.
                                    if (rast > 87) {
                                        String esiddia;
                                        String veriEsidda = "DURUM1";
                                        rast = GameUtils.randomInRange(1, 100);
                                        if (rast <= 30) {
                                            veriEsidda = "DURUM2";
                                        }
                                        //Kurulus mesajı ve ülke bilgileri kaydediliyor.
                                        esiddia = GameUtils.replaceSplitItem(1, ulkeVeri, "#", "YOK");
                                        esiddia = GameUtils.replaceSplitItem(26, esiddia, "#", "0");
                                        esiddia = GameUtils.replaceSplitItem(17, esiddia, "#", veriEsidda);
                                        owner.fn_kaydet("oyunULKE" + ulke, esiddia);
                                        //Kurulusan kalan masayı güncelle.
                                        owner.fn_kaydet("sys_kalan_masa", String.valueOf(GameUtils.randomInRange(13, 20)));
                                        ulkeVeri = owner.getResources().getString(R.string.kurulus2495725871_masa_kov1).replace("11111", sayi);
                                        //Uygulamaya resim ve mesaj ekleniyor.
                                        owner.fn_tost(ulkeVeri, R.drawable.resim_uygun);
                                    } else {
                                        //Kurulusan kalan masayı güncelle.
                                        owner.fn_kaydet("sys_kalan_masa", String.valueOf(GameUtils.randomInRange(10, 20)));
                                        ulkeVeri = owner.getResources().getString(R.string.kurulus2495725871_masa_kov2) + "\n" + owner.getResources().getString(R.string.kurulus2495725871_masa_kov3).replace("11111", sayi);
                                        owner.fn_tost(ulkeVeri, R.drawable.resim_hata);
                                    }
                                }
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                                // A failure returns before the dismiss block, so the dialog stays
                                // open for another try.
                                return;
                            }
                            //Pencere kapatılıyor.
                            try {
                                dialogLocal.dismiss();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            break;
                        case 2:
                            try {
                                // Cases 2–5 pass the selected value with mode "0" to "3". They do
                                // not dismiss the dialog here; it is handed to fn_masa_sonuc.
                                String kaldirilanDurum = valueSpinnerLocal.getSelectedItem().toString();
                                // getSelectedItem returns null when nothing is selected, making
                                // toString throw; that is logged and fn_masa_sonuc is not called.
                                owner.fn_masa_sonuc(dialogLocal, "0", kaldirilanDurum);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            break;
                        case 3:
                            try {
                                String siraVal = valueSpinnerLocal.getSelectedItem().toString();
                                owner.fn_masa_sonuc(dialogLocal, "1", siraVal);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            break;
                        case 4:
                            try {
                                String siraVal = valueSpinnerLocal.getSelectedItem().toString();
                                owner.fn_masa_sonuc(dialogLocal, "2", siraVal);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            break;
                        case 5:
                            try {
                                String siraVal = valueSpinnerLocal.getSelectedItem().toString();
                                owner.fn_masa_sonuc(dialogLocal, "3", siraVal);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public KingdomSetupListener(Activity_kurulus_ekran activity, Spinner typeSpinner, Dialog dialog, Spinner countrySpinner, Spinner valueSpinner) {
        this.activity = activity;
        this.typeSpinner = typeSpinner;
        this.dialog = dialog;
        this.countrySpinner = countrySpinner;
        this.valueSpinner = valueSpinner;
    }
}
