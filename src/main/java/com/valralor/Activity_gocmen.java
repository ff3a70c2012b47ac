/*
 * Shows and edits a six-field '#'-joined state string kept under "gocmen_durum" in the
 * "dat2854911639623" preferences file, together with the player's money under
 * "oyuncu_toplam_para". Every action follows the same path: read the string, change one or more
 * fields with GameUtils.replaceSplitItem, write it back through kaydet, then call guncelle so the
 * screen is rebuilt from the stored values. Two buttons switch field 0 between "1" and "0", an
 * accept button moves field 2 into field 1 when field 3 leaves room, and two dialogs list
 * purchases priced by the prices and bonuses arrays. guncelle decides from field 0 which buttons
 * are enabled and which text and image are shown.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.ActionClickListener8;
import app.listeners.ActionClickListener7;
import app.listeners.ActivityButtonClickListener;
import app.listeners.ButtonActionListener;
import app.listeners.ClickDispatcherListener;
import app.listeners.CounterClickListener;
import app.listeners.DismissClickListener2;
import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MultiActionClickListener6;
import app.listeners.MultiClickListener;
import app.listeners.TimedActionClickListener;
import app.listeners.ActivityActionClickListener;

import com.bumptech.glide.RequestBuilder;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

public class Activity_gocmen extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the 500 ms debounce is shared by the back, open, close and accept buttons and
     * survives a new instance of this screen; the two dialog buttons do not check it.
     */
    public static long lastClickTime = 0;

    /**
     * Parallel to bonuses: indices 0 to 4 fill the rows of the first dialog and 5 to 8 fill the
     * four rows of the second, so both arrays must keep the same length and order.
     */
    public final int[] prices  = {3537698, 5368189, 6316282, 7231571, 8316262, 5612885, 6412533, 7521491, 8931791};
    /**
     * Amount that satinal adds to the chosen state field when the price at the same index is paid.
     */
    public final int[] bonuses = {2, 4, 6, 8, 10, 3, 4, 5, 6};

    public TextView  kalan, info1;
    public TextView  detay;
    public ImageView res;
    public ImageButton btngeri;
    public Button btnkabul;
    public Button btnk1, btnk2;
    public ImageButton btnc1, btnc2;
    /**
     * Only a fallback; guncelle replaces it from "oyuncu_sembol" before any price label is built.
     */
    public String oyuncu_sembol = "$";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The saved language code (default "en") goes to e_2.d and the Locale it returns is
        // applied to the base resources.
        SharedPreferences _settings = getSharedPreferences("dat2854911639623", 0);
        Locale _locale = e_2.d(_settings.getString("oyun_ayar_dil", "en"));
        Configuration _config = new Configuration();
        _config.locale = _locale;
        // Must run before setContentView, otherwise the inflated layout and later getString calls
        // would still resolve against the old locale.
        getBaseContext().getResources().updateConfiguration(
                _config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_gocmen);

        // A missing view only logs the exception here; fields not yet assigned stay null and
        // guncelle will then fail inside its own try blocks.
        try {
            kalan = findViewById(R.id.xml_gocmenform_kalan);
            info1 = findViewById(R.id.xml_gocmenform_info1);
            detay = findViewById(R.id.xml_gocmenform_detay);
            res   = findViewById(R.id.xml_gocmenform_res);
            btngeri = findViewById(R.id.xml_gocmenform_btngeri);
            btnkabul = findViewById(R.id.xml_gocmenform_btnkabul);
            btnk1 = findViewById(R.id.xml_gocmenform_btnk1);
            btnk2 = findViewById(R.id.xml_gocmenform_btnk2);
            btnc1 = findViewById(R.id.xml_gocmenform_btnc1);
            btnc2 = findViewById(R.id.xml_gocmenform_btnc2);
            btngeri.setOnClickListener(this);
            btnkabul.setOnClickListener(this);
            btnk1.setOnClickListener(this);
            btnk2.setOnClickListener(this);
            btnc1.setOnClickListener(this);
            btnc2.setOnClickListener(this);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        // Fills every label and sets the button states from the stored values, so the screen is
        // correct before the first click.
        guncelle();
    }

    /**
     * Single write path for the preferences file; every state change in this class goes through
     * here.
     */
    public final void kaydet(String _ad, String _deger) {
        try {
            SharedPreferences _settings = getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor _editor = _settings.edit();
            _editor.putString(_ad, _deger);
            // apply updates the in-memory preferences at once and writes to disk later, so a
            // guncelle called right after already reads the new value.
            _editor.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            GameUtils.launchActivity(this, this.getPackageName(),
                    "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Dispatches on view id; each branch catches its own exceptions, so a failure in one action is
     * only logged and the screen stays open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xml_gocmenform_btngeri) {
            try {
                // Ignores a tap that comes within 500 ms of the last handled one, measured on the
                // monotonic elapsedRealtime clock.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_gocmenform_btnc1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // "1" only sets field 0, opening the door.
                hez("1");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_gocmenform_btnc2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // "0" sets field 0 and also clears the waiting count in field 2.
                hez("0");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_gocmenform_btnkabul) {
            try {
                // The debounce has its own try so that a failure there returns instead of running
                // the accept logic.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }
            try {
                GameHelper c = new GameHelper(this);
                SharedPreferences _settings = getSharedPreferences("dat2854911639623", 0);

                // Field 1 is the settled count, field 2 the waiting count and field 3 the
                // capacity; the default string makes every field "0".
                String cz = _settings.getString("gocmen_durum", "0#0#0#0#0#0");
                String toplam_kacis = GameUtils.splitHash(cz, 1);
                String gelen = GameUtils.splitHash(cz, 2);
                String kaldi = GameUtils.splitHash(cz, 3);

                // With "1#100#50#200#0#0": _i is 50 + 100 = 150 and the free room _azal is 200 -
                // 100 = 100.
                long _i = Long.parseLong(gelen) + Long.parseLong(toplam_kacis);
                long _azal = Long.parseLong(kaldi) - Long.parseLong(toplam_kacis);

                // Nothing waiting gives the "gocmen_bekleyen_yok" message; room smaller than the
                // waiting count gives "gocmen_kapasite_yok" and nothing is stored.
                if (Long.parseLong(gelen) > 0) {
                    if (_azal >= Long.parseLong(gelen)) {
                        // In the example 100 >= 50, so field 1 becomes 150 and field 2 becomes 0,
                        // giving "1#150#0#200#0#0"; the toast then shows "+50".
                        String cf_isci = GameUtils.replaceSplitItem(1, cz, "#",
                                String.valueOf(_i));
                        cf_isci = GameUtils.replaceSplitItem(2, cf_isci, "#", "0");

                        kaydet("gocmen_durum", cf_isci);
                        guncelle();
                        c.showMessageToast(
                                getResources().getString(R.string.gocmen519634837_b4)
                                        + "\n" + "+" + gelen, true);
                    } else {
                        c.showMessageToast(
                                getResources().getString(R.string.gocmen_kapasite_yok), false);
                    }
                } else {
                    c.showMessageToast(
                            getResources().getString(R.string.gocmen_bekleyen_yok), false);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_gocmenform_btnk1) {
            try {
                // The full-screen dialog is built fresh on each tap and uses the same
                // custom_spor_destek layout as destek2Goster.
                Dialog o = new Dialog(this, R.style.Tema_Tam_Ekran);
                o.requestWindowFeature(Window.FEATURE_NO_TITLE);
                o.setContentView(R.layout.custom_spor_destek);
                o.setCancelable(true);
                Objects.requireNonNull(o.getWindow())

                        .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                ImageButton btnKapat = o.findViewById(R.id.spor_destek7126586_btn_kapat);
                ImageButton btnOnay1 = o.findViewById(R.id.spor_destek7126586_btn_onay1);
                ImageButton btnOnay2 = o.findViewById(R.id.spor_destek7126586_btn_onay2);
                ImageButton btnOnay3 = o.findViewById(R.id.spor_destek7126586_btn_onay3);
                ImageButton btnOnay4 = o.findViewById(R.id.spor_destek7126586_btn_onay4);
                ImageButton btnOnay5 = o.findViewById(R.id.spor_destek7126586_btn_onay5);
                TextView textUst = o.findViewById(R.id.spor_destek7126586_text_ust);
                TextView textInfo = o.findViewById(R.id.spor_destek7126586_text_info);
                TextView textAd1 = o.findViewById(R.id.spor_destek7126586_text_ad1);
                TextView textAd2 = o.findViewById(R.id.spor_destek7126586_text_ad2);
                TextView textAd3 = o.findViewById(R.id.spor_destek7126586_text_ad3);
                TextView textAd4 = o.findViewById(R.id.spor_destek7126586_text_ad4);
                TextView textAd5 = o.findViewById(R.id.spor_destek7126586_text_ad5);
                TextView textFiyat1 = o.findViewById(R.id.spor_destek7126586_text_fiyat1);
                TextView textFiyat2 = o.findViewById(R.id.spor_destek7126586_text_fiyat2);
                TextView textFiyat3 = o.findViewById(R.id.spor_destek7126586_text_fiyat3);
                TextView textFiyat4 = o.findViewById(R.id.spor_destek7126586_text_fiyat4);
                TextView textFiyat5 = o.findViewById(R.id.spor_destek7126586_text_fiyat5);
                ProgressBar prog1 = o.findViewById(R.id.spor_destek7126586_progress1);
                ProgressBar prog2 = o.findViewById(R.id.spor_destek7126586_progress2);
                ProgressBar prog3 = o.findViewById(R.id.spor_destek7126586_progress3);
                ProgressBar prog4 = o.findViewById(R.id.spor_destek7126586_progress4);
                ProgressBar prog5 = o.findViewById(R.id.spor_destek7126586_progress5);
                // The loading bars in the layout are not used by this screen, so all five are
                // hidden before the dialog is shown.
                prog1.setVisibility(View.GONE);
                prog2.setVisibility(View.GONE);
                prog3.setVisibility(View.GONE);
                prog4.setVisibility(View.GONE);
                prog5.setVisibility(View.GONE);
                try {
                    SpannableString b_ad =
                            GameUtils.makeCenteredSpan(
                                    getResources().getString(R.string.gocmen_destek1),
                                    "#a6001a", 1.0f);
                    SpannableString b_aciklama =
                            GameUtils.makeColoredSpan(
                                    getResources().getString(R.string.gocmen519634837_b1),
                                    "#000000", 0.8f);
                    textUst.setText(TextUtils.concat(b_ad));
                    textInfo.setText(TextUtils.concat(b_aciklama));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                try {
                    // Each row name shows the bonus from the same index of bonuses, for example
                    // "(+2)" for index 0.
                    textAd1.setText(TextUtils.concat(
                            getResources().getString(R.string.gocmen_b1)
                                    + " (+" + bonuses[0] + ")"));
                    textAd2.setText(TextUtils.concat(
                            getResources().getString(R.string.gocmen_b2)
                                    + " (+" + bonuses[1] + ")"));
                    textAd3.setText(TextUtils.concat(
                            getResources().getString(R.string.gocmen_b3)
                                    + " (+" + bonuses[2] + ")"));
                    textAd4.setText(TextUtils.concat(
                            getResources().getString(R.string.gocmen_b4)
                                    + " (+" + bonuses[3] + ")"));
                    textAd5.setText(TextUtils.concat(
                            getResources().getString(R.string.gocmen_b5)
                                    + " (+" + bonuses[4] + ")"));
                    // Prices 0 to 4 are formatted by GameUtils.formatNegativeThousands and
                    // followed by the currency symbol that guncelle last read.
                    textFiyat1.setText(TextUtils.concat(
                            GameUtils.formatNegativeThousands(String.valueOf(prices[0]))
                                    + " " + oyuncu_sembol));
                    textFiyat2.setText(TextUtils.concat(
                            GameUtils.formatNegativeThousands(String.valueOf(prices[1]))
                                    + " " + oyuncu_sembol));
                    textFiyat3.setText(TextUtils.concat(
                            GameUtils.formatNegativeThousands(String.valueOf(prices[2]))
                                    + " " + oyuncu_sembol));
                    textFiyat4.setText(TextUtils.concat(
                            GameUtils.formatNegativeThousands(String.valueOf(prices[3]))
                                    + " " + oyuncu_sembol));
                    textFiyat5.setText(TextUtils.concat(
                            GameUtils.formatNegativeThousands(String.valueOf(prices[4]))
                                    + " " + oyuncu_sembol));
                    SharedPreferences _settings = getSharedPreferences("dat2854911639623", 0);
                    // Field 3 of the state string sets which rows may be bought.
                    String bulunan = GameUtils.splitHash(
                            _settings.getString("gocmen_durum", "0#0#0#0#0#0"), 3);
                    // Row 4 locks at 1200 and row 5 at 1500; with a value of 1300 only row 4 is
                    // dimmed and disabled, with 1500 both are.
                    if (Integer.parseInt(bulunan) >= 1200) {
                        btnOnay4.setEnabled(false);
                        btnOnay4.setAlpha(0.4f);
                    }
                    if (Integer.parseInt(bulunan) >= 1500) {
                        btnOnay5.setEnabled(false);
                        btnOnay5.setAlpha(0.4f);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                // Each row button gets its own listener with this activity, the row's name and
                // price views and 0; the close button gets the dialog so it can dismiss it.
                btnKapat.setOnClickListener(new DismissClickListener2(0, o));
                btnOnay1.setOnClickListener(new TimedActionClickListener(this, textAd1, textFiyat1, 0));
                btnOnay2.setOnClickListener(new ButtonActionListener(this, textAd2, textFiyat2, 0));
                btnOnay3.setOnClickListener(new MultiActionClickListener6(this, textAd3, textFiyat3, 0));
                btnOnay4.setOnClickListener(new ActionClickListener7(this, textAd4, textFiyat4, 0));
                btnOnay5.setOnClickListener(new ActivityButtonClickListener(this, textAd5, textFiyat5, 0));
                o.show();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_gocmenform_btnk2) {
            destek2Goster();
        }
    }

    /**
     * Builds the second purchase dialog from the same layout but with only four rows, taking
     * prices and bonuses from indices 5 to 8.
     */
    public final void destek2Goster() {
        try {
            Dialog o = new Dialog(this, R.style.Tema_Tam_Ekran);
            o.requestWindowFeature(Window.FEATURE_NO_TITLE);
            o.setContentView(R.layout.custom_spor_destek);
            o.setCancelable(true);
            Objects.requireNonNull(o.getWindow())

                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            ImageButton btnKapat = o.findViewById(R.id.spor_destek7126586_btn_kapat);
            ImageButton btnOnay1 = o.findViewById(R.id.spor_destek7126586_btn_onay1);
            ImageButton btnOnay2 = o.findViewById(R.id.spor_destek7126586_btn_onay2);
            ImageButton btnOnay3 = o.findViewById(R.id.spor_destek7126586_btn_onay3);
            ImageButton btnOnay4 = o.findViewById(R.id.spor_destek7126586_btn_onay4);
            ImageButton btnOnay5 = o.findViewById(R.id.spor_destek7126586_btn_onay5);
            TextView textUst = o.findViewById(R.id.spor_destek7126586_text_ust);
            TextView textInfo = o.findViewById(R.id.spor_destek7126586_text_info);
            TextView textAd1 = o.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView textAd2 = o.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView textAd3 = o.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView textAd4 = o.findViewById(R.id.spor_destek7126586_text_ad4);
            TextView textAd5 = o.findViewById(R.id.spor_destek7126586_text_ad5);
            TextView textFiyat1 = o.findViewById(R.id.spor_destek7126586_text_fiyat1);
            TextView textFiyat2 = o.findViewById(R.id.spor_destek7126586_text_fiyat2);
            TextView textFiyat3 = o.findViewById(R.id.spor_destek7126586_text_fiyat3);
            TextView textFiyat4 = o.findViewById(R.id.spor_destek7126586_text_fiyat4);
            TextView textFiyat5 = o.findViewById(R.id.spor_destek7126586_text_fiyat5);
            ProgressBar prog1 = o.findViewById(R.id.spor_destek7126586_progress1);
            ProgressBar prog2 = o.findViewById(R.id.spor_destek7126586_progress2);
            ProgressBar prog3 = o.findViewById(R.id.spor_destek7126586_progress3);
            ProgressBar prog4 = o.findViewById(R.id.spor_destek7126586_progress4);
            ProgressBar prog5 = o.findViewById(R.id.spor_destek7126586_progress5);
            prog1.setVisibility(View.GONE);
            prog2.setVisibility(View.GONE);
            prog3.setVisibility(View.GONE);
            prog4.setVisibility(View.GONE);
            prog5.setVisibility(View.GONE);
            // The layout has five rows; the fifth button, name and price are hidden because this
            // list has only four entries.
            btnOnay5.setVisibility(View.GONE);
            textAd5.setVisibility(View.GONE);
            textFiyat5.setVisibility(View.GONE);
            try {
                SpannableString b_ad =
                        GameUtils.makeCenteredSpan(
                                getResources().getString(R.string.gocmen_destek2),
                                "#a6001a", 1.0f);
                SpannableString b_aciklama =
                        GameUtils.makeColoredSpan(
                                getResources().getString(R.string.gocmen519634837_b2),
                                "#000000", 0.8f);
                textUst.setText(TextUtils.concat(b_ad));
                textInfo.setText(TextUtils.concat(b_aciklama));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                // Row n of this dialog uses array index n + 4, for example row 1 shows bonuses[5]
                // = 3 and prices[5].
                textAd1.setText(TextUtils.concat(
                        getResources().getString(R.string.gocmen_e1)
                                + " (+" + bonuses[5] + ")"));
                textAd2.setText(TextUtils.concat(
                        getResources().getString(R.string.gocmen_e2)
                                + " (+" + bonuses[6] + ")"));
                textAd3.setText(TextUtils.concat(
                        getResources().getString(R.string.gocmen_e3)
                                + " (+" + bonuses[7] + ")"));
                textAd4.setText(TextUtils.concat(
                        getResources().getString(R.string.gocmen_e4)
                                + " (+" + bonuses[8] + ")"));
                textFiyat1.setText(TextUtils.concat(
                        GameUtils.formatNegativeThousands(String.valueOf(prices[5]))
                                + " " + oyuncu_sembol));
                textFiyat2.setText(TextUtils.concat(
                        GameUtils.formatNegativeThousands(String.valueOf(prices[6]))
                                + " " + oyuncu_sembol));
                textFiyat3.setText(TextUtils.concat(
                        GameUtils.formatNegativeThousands(String.valueOf(prices[7]))
                                + " " + oyuncu_sembol));
                textFiyat4.setText(TextUtils.concat(
                        GameUtils.formatNegativeThousands(String.valueOf(prices[8]))
                                + " " + oyuncu_sembol));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Same wiring as the first dialog, except that the first row's listener gets no
            // trailing 0.
            btnKapat.setOnClickListener(new ActionClickListener8(0, o));
            btnOnay1.setOnClickListener(new CounterClickListener(this, textAd1, textFiyat1));
            btnOnay2.setOnClickListener(new ClickDispatcherListener(this, textAd2, textFiyat2, 0));
            btnOnay3.setOnClickListener(new MultiClickListener(this, textAd3, textFiyat3, 0));
            btnOnay4.setOnClickListener(new ActivityActionClickListener(this, textAd4, textFiyat4, 0));
            o.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes the door flag k into field 0 and refreshes the screen; the toast text and colour
     * depend on whether k is "1".
     */
    public final void hez(String k) {
        try {
            GameHelper c = new GameHelper(this);
            SharedPreferences _settings = getSharedPreferences("dat2854911639623", 0);

            String cz = _settings.getString("gocmen_durum", "0#0#0#0#0#0");
            String cf_hez = GameUtils.replaceSplitItem(0, cz, "#", k);
            // Built from cf_hez, so the closed state holds both the new flag and a zero waiting
            // count: "1#100#50#200#0#0" with "0" becomes "0#100#0#200#0#0".
            String cf_temiz = GameUtils.replaceSplitItem(2, cf_hez, "#", "0");

            // Any value other than "1" goes down the closing path and is written into field 0 as
            // given.
            if (k.equals("1")) {
                kaydet("gocmen_durum", cf_hez);
                c.showMessageToast(
                        getResources().getString(R.string.gocmen519634837_hez1),
                        true);
            } else {
                kaydet("gocmen_durum", cf_temiz);
                c.showMessageToast(
                        getResources().getString(R.string.gocmen519634837_hez2),
                        false);
            }
            guncelle();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * index picks the field of the state string to raise and priceIndex picks the same slot in
     * prices and bonuses; the two text views only receive the fade animation.
     */
    public final void satinal(int index, int priceIndex, TextView txtFiyat, TextView txtBonus) {
        try {
            int fiyat = prices[priceIndex];
            int bonus = bonuses[priceIndex];
            SharedPreferences _settings = getSharedPreferences("dat2854911639623", 0);
            String oyuncu_toplam_para = _settings.getString("oyuncu_toplam_para", "0");
            String cz = _settings.getString("gocmen_durum", "0#0#0#0#0#0");
            String mevcut = GameUtils.splitHash(cz, index);
            // This local shadows the kalan TextView field; it holds the balance left after paying.
            long kalan = Long.parseLong(oyuncu_toplam_para) - fiyat;

            // Strictly greater than zero, so the balance must exceed the price: with 4,000,000 and
            // prices[0] = 3,537,698 the rest 462,302 is stored and the field grows by 2, while
            // exactly 3,537,698 is refused.
            if (kalan > 0) {
                String cf = GameUtils.replaceSplitItem(index, cz, "#",
                        String.valueOf(Long.parseLong(mevcut) + bonus));
                // The state string is written before the new balance, and guncelle runs only after
                // both writes.
                kaydet("gocmen_durum", cf);
                kaydet("oyuncu_toplam_para", String.valueOf(kalan));
                guncelle();
                // One Animation instance is started on both views so they fade together.
                Animation animasyon =
                        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                txtFiyat.startAnimation(animasyon);
                txtBonus.startAnimation(animasyon);
            } else {
                GameHelper c = new GameHelper(this);
                c.showMessageToast(
                        getResources().getString(R.string.yetersiz_bakiye),
                        false);
            }
        } catch (Exception e) {
            // Any parse or lookup failure logs the fixed tag "pazHESAP_HATA" and neither value is
            // changed, unless it happens after the first kaydet.
            GameUtils.logError("pazHESAP_HATA");
        }
    }

    public static final int defaultState;

    static {
        defaultState = 0;
    }

    /**
     * Rebuilds the title, income and detail texts, the enabled state of the five buttons and the
     * picture, all from preferences; callers use it after every stored change.
     */
    public final void guncelle() {
        String tarih;
        String acik;
        String yerlesik;
        String bekleyen;
        String kapasite;
        String toplam_gocmen;
        String kisi_gelir;
        try {
            // gocmen_durum holds six '#'-separated fields; field 0 is "1" while the door is open
            SharedPreferences _settings = getSharedPreferences("dat2854911639623", 0);
            // Read first, so every amount formatted below and later in the dialogs uses the stored
            // currency symbol.
            oyuncu_sembol = _settings.getString("oyuncu_sembol", "$");
            tarih = _settings.getString("dunya_tarih", "1");
            String cz = _settings.getString("gocmen_durum", "0#0#0#0#0#0");
            acik = GameUtils.splitHash(cz, 0);
            yerlesik = GameUtils.splitHash(cz, 1);
            bekleyen = GameUtils.splitHash(cz, 2);
            kapasite = GameUtils.splitHash(cz, 3);
            toplam_gocmen = GameUtils.splitHash(cz, 4);
            kisi_gelir = GameUtils.splitHash(cz, 5);
            try {
                // Days left in a 33-day cycle: if GameUtils.parseModulo returns 10 for the date,
                // the label shows 23 days.
                int _j = 33 - GameUtils.parseModulo(tarih, 33);
                SpannableString b_ad =
                        GameUtils.makeColoredSpan(
                                getResources().getString(R.string.gocmen_menu_ad) + "\n",
                                "#000000", 1.0f);
                SpannableString b_bilgi_a =
                        GameUtils.makeColoredSpan(
                                _j + " " + getResources().getString(R.string.sadece_gun),
                                "#a02128", 1.0f);
                kalan.setText(TextUtils.concat(b_ad, b_bilgi_a));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                // Monthly income is settled count times per-person income, for example 150 * 20 =
                // 3000, formatted with a sign by formatSignedThousands.
                long _i = Long.parseLong(yerlesik) * Long.parseLong(kisi_gelir);
                String format_gruplu = GameUtils.formatThousands(kisi_gelir) + " " + oyuncu_sembol;
                String gnt_uc = getResources().getString(R.string.gocmen_bilgi);
                // The "gocmen_bilgi" text carries the placeholder "11111", which is swapped for
                // the formatted per-person income.
                gnt_uc = gnt_uc.replace("11111", format_gruplu);
                SpannableString b_net =
                        GameUtils.makeColoredSpan(
                                "\n" + "\u2022 " + getResources().getString(R.string.ay_gelir)
                                        + GameUtils.formatSignedThousands(String.valueOf(_i)) + " " + oyuncu_sembol,
                                "#004d33", 1.0f);
                info1.setText(TextUtils.concat(gnt_uc, b_net));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            // The return keeps the block below from using the locals when reading the preferences
            // failed; without it those locals would not be definitely assigned and the class would
            // not compile.
            return;
        }
        try {
            // The rate is 40 percent of field 4 divided by the date value: 500 * 0.4 / 4 gives
            // 50.00.
            double _i = 40;
            double _j = _i / 100;
            double _k = Long.parseLong(toplam_gocmen) * _j;
            double _l = _k / Long.parseLong(tarih);
            // Capped at 100; a date of "0" makes the double division give infinity for a positive
            // count, which the cap turns into 100.
            if (_l > 100) _l = 100.0;

            SpannableString b_bilgi =
                    GameUtils.makeCenteredSpan(
                            getResources().getString(R.string.gocmen_door1),
                            "#a02128", 0.9f);
            SpannableString b_bilgi_a =
                    GameUtils.makeCenteredSpan(
                            getResources().getString(R.string.gocmen_door2),
                            "#004d33", 0.9f);
            SpannableString b_bilgi_b =
                    GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.gocmen_kapasite),
                            "#000000", 0.9f);
            SpannableString b_bilgi_c =
                    GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.gocmen_ekran_des),
                            "#000000", 0.9f);
            SpannableString b_bilgi_ad =
                    GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.gocmen_bekle),
                            "#000000", 0.9f);
            SpannableString b_bilgi_e =
                    GameUtils.makeColoredSpan(
                            GameUtils.formatThousands(kapasite) + " / "
                                    + GameUtils.formatThousands(yerlesik),
                            "#633517", 0.9f);
            // Locale.US keeps a dot as the decimal mark whatever language was applied in onCreate.
            SpannableString b_bilgi_f =
                    GameUtils.makeColoredSpan("%" + String.format(Locale.US, "%.2f", _l),
                            "#633517", 0.9f);
            SpannableString b_bilgi_g =
                    GameUtils.makeColoredSpan(GameUtils.formatThousands(bekleyen),
                            "#a02128", 0.9f);

            RequestBuilder istek;
            // Open: only the open button is disabled, the detail text shows capacity / settled,
            // the rate and the waiting count, and gocmen_da1 is loaded.
            if (acik.equals("1")) {
                btnc1.setEnabled(false);
                btnc1.setAlpha(0.4f);
                btnc2.setEnabled(true);
                btnc2.setAlpha(1.0f);
                btnkabul.setEnabled(true);
                btnkabul.setAlpha(1.0f);
                btnk1.setEnabled(true);
                btnk1.setAlpha(1.0f);
                btnk2.setEnabled(true);
                btnk2.setAlpha(1.0f);
                detay.setText(TextUtils.concat(b_bilgi_a, b_bilgi_b, b_bilgi_e,
                        b_bilgi_c, b_bilgi_f, b_bilgi_ad, b_bilgi_g));
                istek = com.bumptech.glide.Glide.with(this)
                        .load(R.drawable.gocmen_da1)
                        .apply(ImageOptions.defaultOptions())
                        .error(R.drawable.resim_hata);
            } else {
                // Closed: the reverse, where only the open button is active and the detail shows
                // the single "gocmen_door1" text with gocmen_da2.
                btnc1.setEnabled(true);
                btnc1.setAlpha(1.0f);
                btnc2.setEnabled(false);
                btnc2.setAlpha(0.4f);
                btnkabul.setEnabled(false);
                btnkabul.setAlpha(0.4f);
                btnk1.setEnabled(false);
                btnk1.setAlpha(0.4f);
                btnk2.setEnabled(false);
                btnk2.setAlpha(0.4f);
                detay.setText(TextUtils.concat(b_bilgi));
                istek = com.bumptech.glide.Glide.with(this)
                        .load(R.drawable.gocmen_da2)
                        .apply(ImageOptions.defaultOptions())
                        .error(R.drawable.resim_hata);
            }
            // Glide loads the chosen drawable into the res view and shows resim_hata if loading
            // fails.
            istek.into(res);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
