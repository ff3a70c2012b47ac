package com.valralor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import app.listeners.DialogActionClickListener2;
import game.GameUtils;
import app.listeners.MessageDialogFactory;
import app.listeners.DismissDialogListener;
import app.listeners.DialogActionClickListener4;
import app.listeners.DialogActionListener3;
import app.listeners.ActionClickListener6;
import app.listeners.MultiActionClickListener7;
import app.listeners.DialogDismissListener3;
import app.listeners.PurchaseDialogListener;

import com.bumptech.glide.n_2;

import e.g_2;
import java.util.Objects;

import p2.d_2;

public class Activity_ulkeler extends g_2 implements View.OnClickListener {

    public ImageButton actionButton1;
    public String currencySymbol = "$";
    public LinearLayout headerLayout;
    public int countryIndex;
    public int countryStat3 = 50;
    public int countryStat5 = 50;
    public int maxLevel = 10;
    public int maxActionCount = 10;
    public ImageButton backButton;
    public int defaultLimit = 10;
    public final String[] codeTable = {
            "5235", "6694", "4171", "4298",
            "2349", "6279", "4761", "3229",
            "5341", "9128"
    };

    /**
     * Errors while building or showing the report are only logged, so a failed report never
     * interrupts the caller.
     */
    public final void showReport(String message, int iconRes) {
        try {
            SpannableString messageSpan = GameUtils.makeColoredSpan(message, "#000000", 0.8f);
            MessageDialogFactory messageDialogFactory = new MessageDialogFactory(this, getResources());
            messageDialogFactory.showDialog(false, false, getResources().getString(R.string.adam_rapor).toUpperCase(), new SpannableString[]{messageSpan}, iconRes);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    public final void showPuppetStateDialog() {
        try {
            // Every method here reads and writes the same preferences file, so the name must match
            // in all of them.
            SharedPreferences sharedPref = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            Dialog gizli = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            gizli.requestWindowFeature(Window.FEATURE_NO_TITLE);
            gizli.setContentView(R.layout.custom_kukla_devlet1);
            gizli.setCancelable(true);
            ImageButton gizliKapat = (ImageButton) gizli.findViewById(R.id.xml_custom_puppet_btn_kapat);
            TextView gizliYazi = (TextView) gizli.findViewById(R.id.xml_custom_puppet_text_ust);
            Button gizliButon01 = (Button) gizli.findViewById(R.id.xml_custom_puppet_btn_orta1);
            Button gizliButon02 = (Button) gizli.findViewById(R.id.xml_custom_puppet_btn_orta2);
            Button gizliButon03 = (Button) gizli.findViewById(R.id.xml_custom_puppet_btn_orta3);
            Button gizliButon04 = (Button) gizli.findViewById(R.id.xml_custom_puppet_btn_orta4);
            Button gizliButon05 = (Button) gizli.findViewById(R.id.xml_custom_puppet_btn_orta5);
            // The same price array is shown on buttons 1 and 2 and handed to their listeners.
            // Index 0 belongs to button 1 and index 1 to button 2.
            String[] prices = new String[]{"100000000", "200000000"};
            String kfYazi;
            String kfSeviye;
            String kfEnhPer;
            String remainingCount;
            // Puppet state data of the selected country
            String puppetData = GameUtils.splitHash(sharedPref.getString("oyunULKE" + this.countryIndex, ""), 24);
            kfYazi = GameUtils.splitDash(puppetData, 0);
            kfSeviye = GameUtils.splitDash(puppetData, 2);
            kfEnhPer = GameUtils.splitDash(puppetData, 3);
            remainingCount = GameUtils.splitDash(puppetData, 4);

            try {
                SpannableString fiyat1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kukla_hd_btn1) + "\n", "#000000", 1.0f);
                SpannableString fiyat2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kukla_hd_btn2) + "\n", "#000000", 1.0f);
                SpannableString priceB0 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(prices[0]) + " " + currencySymbol, "#a02128", 0.8f);
                SpannableString priceB1 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(prices[1]) + " " + currencySymbol, "#a02128", 0.8f);
                gizliButon01.setText(TextUtils.concat(fiyat1, priceB0));
                gizliButon02.setText(TextUtils.concat(fiyat2, priceB1));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                String[] states = new String[]{getResources().getString(R.string.kukla_hd_aa1), getResources().getString(R.string.kukla_hd_aa2)};
                SpannableString fiyat = GameUtils.makeColoredSpan(getResources().getString(R.string.kukla_hd_zp), "#a02128", 1.0f);
                SpannableString enhPur = GameUtils.makeColoredSpan("%" + kfEnhPer, "#154889", 1.0f);
                // kfSeviye indexes a two-entry array, so only 0 or 1 is accepted. Any other value,
                // or a non-numeric kfEnhPer or remainingCount, throws before any button is
                // changed. The buttons then keep their layout defaults, but the dialog still opens
                // because listeners and show() sit in a separate try.
                SpannableString kfYazi1 = GameUtils.makeColoredSpan(states[Integer.parseInt(kfSeviye)], "#7b5141", 1.0f);
                SpannableString kfYazi2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kukla_son) + " (" + remainingCount + "x)", "#317f43", 1.0f);
                // There are three states. If the flag is not "1", only the two purchase buttons
                // are shown. If it is "1" but the percentage is below 100, every button is hidden
                // and the percentage is shown. At 100 or more, buttons 3 and 4 need at least one
                // remaining use and button 5 needs at least two; otherwise they stay visible but
                // disabled and faded.
                if (kfYazi.equals("1")) {
                    if (Integer.parseInt(kfEnhPer) >= 100) {
                        setButtonState(gizliButon01, false, View.GONE);
                        setButtonState(gizliButon02, false, View.GONE);
                        if (Integer.parseInt(remainingCount) > 0) {
                            setButtonState(gizliButon03, true, View.VISIBLE);
                        } else {
                            setButtonState(gizliButon03, false, View.VISIBLE);
                            gizliButon03.setAlpha(0.4f);
                        }

                        if (Integer.parseInt(remainingCount) > 0) {
                            setButtonState(gizliButon04, true, View.VISIBLE);
                        } else {
                            setButtonState(gizliButon04, false, View.VISIBLE);
                            gizliButon04.setAlpha(0.4f);
                        }

                        if (Integer.parseInt(remainingCount) >= 2) {
                            setButtonState(gizliButon05, true, View.VISIBLE);
                        } else {
                            setButtonState(gizliButon05, false, View.VISIBLE);
                            gizliButon05.setAlpha(0.4f);
                        }

                        gizliYazi.setText(TextUtils.concat(kfYazi1, "\n\n", fiyat, kfYazi2));
                    } else {
                        setButtonState(gizliButon01, false, View.GONE);
                        setButtonState(gizliButon02, false, View.GONE);
                        setButtonState(gizliButon03, false, View.GONE);
                        setButtonState(gizliButon04, false, View.GONE);
                        setButtonState(gizliButon05, false, View.GONE);
                        gizliYazi.setText(TextUtils.concat(kfYazi1, "\n\n", fiyat, enhPur));
                    }
                } else {
                    setButtonState(gizliButon01, true, View.VISIBLE);
                    setButtonState(gizliButon02, true, View.VISIBLE);
                    setButtonState(gizliButon03, false, View.GONE);
                    setButtonState(gizliButon04, false, View.GONE);
                    setButtonState(gizliButon05, false, View.GONE);
                    gizliYazi.setText(TextUtils.concat(fiyat, enhPur));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // Each dialog step has its own try, so a failure while filling texts does not stop
                // the listeners from being attached or the dialog from being shown.
                gizliKapat.setOnClickListener(new DialogDismissListener3(gizli, 4));
                gizliButon01.setOnClickListener(new DialogActionClickListener2(this, prices, gizli, 2));
                gizliButon02.setOnClickListener(new PurchaseDialogListener(this, prices, gizli, 1));
                gizliButon03.setOnClickListener(new DialogActionClickListener4(this, gizli, 1));
                gizliButon04.setOnClickListener(new DialogActionListener3(this, gizli, 3));
                gizliButon05.setOnClickListener(new MultiActionClickListener7(this, gizli, 1));
                gizli.show();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    public final void showMiningDialog() {
        try {
            SharedPreferences sharedPref = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            Dialog gizli = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            gizli.requestWindowFeature(Window.FEATURE_NO_TITLE);
            gizli.setContentView(R.layout.custom_states_maden);
            gizli.setCancelable(true);
            // requireNonNull throws if the dialog has no window, and the outer catch then only
            // logs.
            Objects.requireNonNull(gizli.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView madeResim = (ImageView) gizli.findViewById(R.id.xml_maden_stat_resim);
            Spinner madenSpinner = (Spinner) gizli.findViewById(R.id.xml_maden_stat_spin);
            SeekBar madenSeek = (SeekBar) gizli.findViewById(R.id.xml_maden_stat_seek);
            TextView madeDetay = (TextView) gizli.findViewById(R.id.xml_maden_stat_detay);
            TextView madenFiyat = (TextView) gizli.findViewById(R.id.xml_maden_stat_fiyat);
            ImageButton madeKapat = (ImageButton) gizli.findViewById(R.id.xml_maden_stat_kapat);
            Button madeGonder = (Button) gizli.findViewById(R.id.xml_maden_stat_gonder);
            // Mine counts of the selected country
            String ekonomi = GameUtils.splitHash(sharedPref.getString("oyunULKE" + this.countryIndex, ""), 29);
            String maden1 = GameUtils.splitDash(ekonomi, 0);
            String maden2 = GameUtils.splitDash(ekonomi, 1);
            String maden3 = GameUtils.splitDash(ekonomi, 2);
            String maden4 = GameUtils.splitDash(ekonomi, 3);
            String maden5 = GameUtils.splitDash(ekonomi, 4);
            String maden6 = GameUtils.splitDash(ekonomi, 5);
            String maden7 = GameUtils.splitDash(ekonomi, 6);
            String maden8 = GameUtils.splitDash(ekonomi, 7);
            String maden9 = GameUtils.splitDash(ekonomi, 8);
            String maden10 = GameUtils.splitDash(ekonomi, 9);
            // The spinner position indexes madenSayilari, madenAdlari, codeTable and the
            // "maden_res" drawable numbers alike. All of them must stay ten entries long and in
            // the same order.
            String[] madenSayilari = new String[]{maden1, maden2, maden3, maden4, maden5, maden6, maden7, maden8, maden9, maden10};
            String[] madenAdlari = new String[]{
                    getResources().getString(R.string.maden_ad01), getResources().getString(R.string.maden_ad02), getResources().getString(R.string.maden_ad03), getResources().getString(R.string.maden_ad04), getResources().getString(R.string.maden_ad05), getResources().getString(R.string.maden_ad06), getResources().getString(R.string.maden_ad07), getResources().getString(R.string.maden_ad08), getResources().getString(R.string.maden_ad09), getResources().getString(R.string.maden_ad10)
            };
            String[] madenListesi = new String[]{
                    getResources().getString(R.string.maden_ad01) + " ( " + maden1 + "x )", getResources().getString(R.string.maden_ad02) + " ( " + maden2 + "x )", getResources().getString(R.string.maden_ad03) + " ( " + maden3 + "x )", getResources().getString(R.string.maden_ad04) + " ( " + maden4 + "x )", getResources().getString(R.string.maden_ad05) + " ( " + maden5 + "x )", getResources().getString(R.string.maden_ad06) + " ( " + maden6 + "x )", getResources().getString(R.string.maden_ad07) + " ( " + maden7 + "x )", getResources().getString(R.string.maden_ad08) + " ( " + maden8 + "x )", getResources().getString(R.string.maden_ad09) + " ( " + maden9 + "x )", getResources().getString(R.string.maden_ad10) + " ( " + maden10 + "x )"
            };
            // The cost display is filled once before the listeners are attached. Afterwards it is
            // refreshed on every seek bar change.
            this.updateWarCost(madenSpinner, madenSeek, madeGonder, madenFiyat);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, madenListesi);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            madenSpinner.setAdapter(adapter);
            madenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public final void onItemSelected(AdapterView<?> adapterView, View view, int seciliTuru, long id) {
                    try {
                        madenSeek.setMax(0);
                        madenSeek.setProgress(0);
                        // Resetting max and progress to 0 first keeps the thumb from carrying the
                        // previous mine's position into the new range. The new max is the owned
                        // count capped at 5000. A count of 0 leaves max 0, and a non-numeric count
                        // throws and leaves the previous widgets as they were.
                        madenSeek.setMax(Math.min(5000, Integer.parseInt(madenSayilari[seciliTuru])));
                        SpannableString adSpan = GameUtils.makeColoredSpan(madenAdlari[seciliTuru], "#000000", 1.2f);
                        // The codeTable entry at the spinner position is shown with the currency
                        // symbol beside the mine name.
                        SpannableString fiyatSpan = GameUtils.makeColoredSpan(" ( " + GameUtils.formatNegativeThousands(Activity_ulkeler.this.codeTable[seciliTuru]) + " " + currencySymbol + " )", "#a02128", 1.0f);
                        SpannableString yokSpan = GameUtils.makeColoredSpan("\n" + Activity_ulkeler.this.getResources().getString(R.string.maden_yok), "#a02128", 1.0f);
                        if (Integer.parseInt(madenSayilari[seciliTuru]) > 0) {
                            madenSeek.setVisibility(View.VISIBLE);
                            madeGonder.setVisibility(View.VISIBLE);
                            madenFiyat.setVisibility(View.VISIBLE);
                            madeDetay.setText(TextUtils.concat(adSpan, fiyatSpan));
                        } else {
                            madenSeek.setVisibility(View.GONE);
                            madeGonder.setVisibility(View.GONE);
                            madenFiyat.setVisibility(View.GONE);
                            madeDetay.setText(TextUtils.concat(adSpan, yokSpan));
                        }

                        try {
                            // Drawable names run from maden_res1 to maden_res10, one above the
                            // zero-based position. getIdentifier returns 0 for a missing name, and
                            // the load then falls back to resim_hata.
                            int resId = Activity_ulkeler.this.getResources().getIdentifier("maden_res" + (seciliTuru + 1), "drawable", Activity_ulkeler.this.getPackageName());
                            ((n_2) com.bumptech.glide.b_2.f(Activity_ulkeler.this).l(resId).z(d_2.b()).e(R.drawable.resim_hata)).v(madeResim);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public final void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            madenSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        updateWarCost(madenSpinner, madenSeek, madeGonder, madenFiyat);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                }

                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            madeGonder.setOnClickListener(new ActionClickListener6(this, madenSpinner, madenSeek, gizli, 2));
            madeKapat.setOnClickListener(new DismissDialogListener(gizli, 1));
            gizli.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    public final void performOperation(int operasyonSviye, Dialog operasyon, ImageButton operationBtn0, ImageButton operationBtn1, ImageButton operationBtn2) {
        try {
            // This roll is saved into "sys_izin_suikast" whether or not the operation succeeds.
            int randomSubCagr = GameUtils.randomInRange(7, 13);

            long rewardMoney;

            int randomKtl;

            // Levels 3, 10 and 20 have their own loss and reward ranges. Any other level loses
            // exactly 1 and earns from 1,000,000 to 3,000,000.
            switch (operasyonSviye) {
                case 3:
                    randomKtl = GameUtils.randomInRange(1, 3);
                    rewardMoney = (long) GameUtils.randomInRange(2000000, 7000000);
                    break;

                case 10:
                    randomKtl = GameUtils.randomInRange(1, 10);
                    rewardMoney = (long) GameUtils.randomInRange(8000000, 11000000);
                    break;

                case 20:
                    randomKtl = GameUtils.randomInRange(1, 20);
                    rewardMoney = (long) GameUtils.randomInRange(12000000, 18000000);
                    break;
                default:
                    randomKtl = 1;
                    rewardMoney = (long) GameUtils.randomInRange(1000000, 3000000);
            }

            // All three operation buttons are disabled before any preference is written. If a
            // later step throws, they stay disabled and the dialog is not dismissed, because
            // dismiss() is the last step of the try.
            operationBtn0.setEnabled(false);
            operationBtn0.setAlpha(0.4f);
            operationBtn1.setEnabled(false);
            operationBtn1.setAlpha(0.4f);
            operationBtn2.setEnabled(false);
            operationBtn2.setAlpha(0.4f);

            SharedPreferences sharedPref = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String gizliArg = sharedPref.getString("gizli_arg2", "0#0");
            // "gizli_arg2" holds two '#'-separated fields, with "0#0" when absent. The second
            // field drops by the loss roll but never below 0, and the first is written back
            // unchanged. A non-numeric second field throws before anything is saved.
            long remaining = Math.max(0L, Long.parseLong(GameUtils.splitHash(gizliArg, 1)) - (long) randomKtl);

            this.savePreference("gizli_arg2", GameUtils.splitHash(gizliArg, 0) + "#" + remaining);
            MessageDialogFactory messageDialogFactory = new MessageDialogFactory(this, getResources());
            SpannableString basariSpan = GameUtils.makeColoredSpan(getResources().getString(R.string.operasyon_su1) + "\n", "#317f43", 0.8f);
            SpannableString guvenSpan = GameUtils.makeColoredSpan(getResources().getString(R.string.guven_para), "#000000", 0.8f);
            SpannableString paraSpan = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(rewardMoney)) + " " + currencySymbol, "#317f43", 0.8f);
            SpannableString basarisizSpan = GameUtils.makeColoredSpan(getResources().getString(R.string.operasyon_su0), "#a02128", 0.8f);
            SpannableString kayipBaslikSpan = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.deta75492661_ka5), "#000000", 0.8f);
            SpannableString kayipSpan = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(randomKtl)), "#a02128", 0.8f);
            // Success chance grows with the operation level
            int successRoll = GameUtils.randomInRange(1, 100);
            // The success threshold rises with the level. At level 10 a roll below 70 succeeds,
            // and at level 20 a roll below 80. The default case uses the passed level too, so any
            // other level value shifts the threshold the same way.
            if (successRoll < operasyonSviye + 60) {
                // The reward is added to the player's stored total, which defaults to "0" when the
                // key is absent.
                this.savePreference("oyuncu_toplam_para", String.valueOf(Long.parseLong(sharedPref.getString("oyuncu_toplam_para", "0")) + rewardMoney));
                // "sys_izin_suikast" gets the same 7–13 roll on success and on failure.
                this.savePreference("sys_izin_suikast", String.valueOf(randomSubCagr));
                int leaveRoll = GameUtils.randomInRange(1, 100);
                // Only rolls above 40 change the country record and organization standing.
                if (leaveRoll > 40) {
                    String oyuncuKurulus = sharedPref.getString("oyuncu_kurulus", "YOK");
                    String ulkeVerisi = sharedPref.getString("oyunULKE" + this.countryIndex, "HATA");
                    String kurulus = GameUtils.splitHash(ulkeVerisi, 1);
                    // The stored country record is replaced by what updateStatus builds from it,
                    // its field 8 and its organization in field 1.
                    String yeniVeri = GameUtils.updateStatus(ulkeVerisi, GameUtils.splitHash(ulkeVerisi, 8), kurulus);
                    this.savePreference("oyunULKE" + this.countryIndex, yeniVeri);
                    // The player is removed only when the country's organization is NATO or SCO
                    // and equals the player's own. Each case then resets the player to "YOK" and
                    // sets "sys_kalan_basvur" to a value from 30 to 40.
                    if ((kurulus.equals("NATO") || kurulus.equals("SCO")) && kurulus.equals(oyuncuKurulus)) {
                        this.savePreference("oyuncu_kurulus", "YOK");
                        this.savePreference("sys_kalan_basvur", String.valueOf(GameUtils.randomInRange(30, 40)));
                        if (kurulus.equals("NATO")) {
                            this.showReport(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                        } else {
                            this.showReport(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                        }
                    } else if (kurulus.equals("OZEL")) {
                        this.showReport(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                    }
                }

                messageDialogFactory.showDialog(false, false, getResources().getString(R.string.adam_rapor).toUpperCase(), new SpannableString[]{basariSpan, guvenSpan, paraSpan, kayipBaslikSpan, kayipSpan}, R.drawable.gizli_logo);
            } else {
                this.savePreference("sys_izin_suikast", String.valueOf(randomSubCagr));
                messageDialogFactory.showDialog(false, false, getResources().getString(R.string.adam_rapor).toUpperCase(), new SpannableString[]{basarisizSpan, kayipBaslikSpan, kayipSpan}, R.drawable.gizli_logo);
            }

            // The country view is refreshed before the operation dialog closes, so it shows the
            // values just saved.
            this.refreshCountryView();
            operasyon.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * apply() writes in the background. A read right after it in this process already sees the new
     * value.
     */
    public final void savePreference(String keyName, String value) {
        try {
            SharedPreferences.Editor sharedPrefEdit = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).edit();
            sharedPrefEdit.putString(keyName, value);
            sharedPrefEdit.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }
}
