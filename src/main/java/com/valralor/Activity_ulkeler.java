package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import app.listeners.CountryActionClick;
import app.listeners.CountryClickListener;
import app.listeners.FacilityActionClickListener;
import game.GameUtils;
import app.listeners.InfoClickListener2;
import app.listeners.VoteClickListener;
import app.listeners.VoteClickListener2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;

import ui.BaseActivity;
import java.util.Objects;

import media.ImageOptions;

/**
 * Country screen activity that opens the satellite, atmosphere and country vote dialogs from
 * records stored in SharedPreferences.
 */
public class Activity_ulkeler extends BaseActivity implements View.OnClickListener{

    public ImageButton agentButton1, agentButton2, agentButton3, agentButton4, menuButton1, menuButton2, menuButton3, menuButton4, menuButton5, detailButton, buildingButton, actionButton1, actionButton2, actionButton3, actionButton4;
    public ImageButton menuButton6, menuButton7, menuButton8, manButton, allianceButton, bankButton, backButton;
    public ImageButton nextButton, ballisticButton, menuButton9;
    public Button collectButton1, collectButton2, collectButton3;
    public ImageView flagImage;
    public TextView countText, headerText, detailText;
    public int countryIndex;
    public LinearLayout headerLayout, bottomLayout;

    public MediaPlayer mediaPlayer;
    public CheckBox actionCheckBox;

    public String currencySymbol = "$";

    /**
     * Static, so its value is shared by every instance of this activity.
     */
    public static long lastActionTime=0;

    public static final int COUNTRY_COUNT = 0;

    public int baseValue = 50;

    public int countryStat2 = 50;
    public int countryStat3= 50;
    public int countryStat4 = 50;
    public int countryStat5 = 50;

    public final  String[] codeTable = {"5235","6694","4171","4298","2349","6279","4761","3229","5341","9128"};

    // Dialog ve özellik değerleri
    public int optionPercent1 = 10; // % cinsinden seçim 1
    public int maxLevel = 10;
    public int maxActionCount = 10;
    public int defaultLimit = 10;

    public String soldierTag = "ASKER";

    public String acquireTag = "AL";

    /**
     * Opens the satellite facility dialog. Button states depend on the remaining days, the active
     * flag and each stock count.
     */
    public final void showSatelliteDialog() {
        try {
            Dialog d = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            // Başlık çubuğunu gizle
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_tesis_uydu2);
            d.setCancelable(true);

            // Şeffaf arkaplan
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView resultImageView = d.findViewById(R.id.tess_55_res);
            Spinner optionSpinner = d.findViewById(R.id.tess_55_spin);
            Button firstActionButton = d.findViewById(R.id.tess_55_btn1);
            Button secondActionButton = d.findViewById(R.id.tess_55_btn2);

            // A failed image load is only logged, so the dialog still opens without the picture.
            try {
                ((n_2) b_2.c(this).c(this).l(R.drawable.tesis_uydu_ver2).z(ImageOptions.b()).e(R.drawable.resim_hata)).v(resultImageView);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Each label shows its percentage from the fields above, in spinner position order 0
            // to 3.
            String[] options = {
                    getResources().getString(R.string.te_uydu_spin1) + " (%" + optionPercent1 + ")",
                    getResources().getString(R.string.te_uydu_spin2) + " (%" + maxLevel + ")",
                    getResources().getString(R.string.te_uydu_spin3) + " (%" + maxActionCount + ")",
                    getResources().getString(R.string.te_uydu_spin4) + " (%" + defaultLimit + ")"
            };

            ArrayAdapter<String> adapter = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, options);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            optionSpinner.setAdapter(adapter);

            // All three dialogs read the same private preferences file, so the key names must
            // match the code that writes them.
            SharedPreferences sp = getSharedPreferences("dat2854911639623", 0);
            // The record is '#'-separated: 0 is the active flag, 1 and 2 are the stock counts, and
            // 3 is the remaining days. Index 4 is not read here.
            String dataStr = sp.getString("oyuncu_uydu", "0#0#0#0#0");
            String active = GameUtils.splitHash(dataStr, 0);
            String quantity1 = GameUtils.splitHash(dataStr, 1);
            String quantity2 = GameUtils.splitHash(dataStr, 2);
            String remainingTime = GameUtils.splitHash(dataStr, 3);

            // A remaining time that is not numeric throws, and the outer catch only logs it, so no
            // dialog opens. With the default record the time is 0 and the active flag is "0", so
            // both actions start disabled.
            if (Integer.parseInt(remainingTime) == 0) {
                if (active.equals("1")) {
                    boolean canUseAction1 = false;
                    if (Long.parseLong(quantity1) > 0) {
                        canUseAction1 = true;
                        firstActionButton.setEnabled(true);
                        firstActionButton.setAlpha(1.0f);
                        firstActionButton.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_de1) + " (" + quantity1 + "x)"));
                    } else {
                        firstActionButton.setEnabled(false);
                        firstActionButton.setAlpha(0.4f);
                        firstActionButton.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata1)));
                    }

                    boolean canUseAction2 = false;
                    if (Long.parseLong(quantity2) > 0) {
                        canUseAction2 = true;
                        secondActionButton.setEnabled(true);
                        secondActionButton.setAlpha(1.0f);
                        secondActionButton.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_de2) + " (" + quantity2 + "x)"));
                    } else {
                        secondActionButton.setEnabled(false);
                        secondActionButton.setAlpha(0.4f);
                        secondActionButton.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata2)));
                    }

                    // The option spinner stays usable only while at least one of the two actions
                    // has stock.
                    if (canUseAction1 || canUseAction2) {
                        optionSpinner.setEnabled(true);
                    } else {
                        optionSpinner.setEnabled(false);
                    }
                } else {
                    // If the facility is not active, both actions and the spinner are disabled
                    // whatever the stock.
                    optionSpinner.setEnabled(false);
                    firstActionButton.setEnabled(false);
                    firstActionButton.setAlpha(0.4f);
                    firstActionButton.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata1)));
                    secondActionButton.setEnabled(false);
                    secondActionButton.setAlpha(0.4f);
                    secondActionButton.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata2)));
                }
            } else {
                optionSpinner.setEnabled(false);
                firstActionButton.setEnabled(false);
                firstActionButton.setAlpha(0.4f);
                // While the cooldown runs, both buttons show the remaining days instead of an
                // action label.
                firstActionButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure) + remainingTime + " " + getResources().getString(R.string.sadece_gun)));
                secondActionButton.setEnabled(false);
                secondActionButton.setAlpha(0.4f);
                secondActionButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure) + remainingTime + " " + getResources().getString(R.string.sadece_gun)));
            }

            // Each price is the smaller of a random cap and the stock times a random unit price.
            // With 10 in stock and a unit price of 100000, the result is min(cap, 1000000); since
            // every cap is at least 2500000, that gives 1000000. With 0 in stock the price is 0.
            // This runs on every path, so a non-numeric quantity throws here and the dialog is
            // never shown.
            long price1 = Math.min(GameUtils.randomInRange(2500000, 20000000), Long.parseLong(quantity1) * GameUtils.randomInRange(60000, 130000));
            long price2 = Math.min(GameUtils.randomInRange(3000000, 40000000), Long.parseLong(quantity2) * GameUtils.randomInRange(140000, 230000));

            // Prices are drawn once, when the dialog opens, so reopening the dialog can give
            // different prices.
            firstActionButton.setOnClickListener(new CountryActionClick(Activity_ulkeler.this, d, firstActionButton, secondActionButton, price1));
            secondActionButton.setOnClickListener(new CountryClickListener(Activity_ulkeler.this, d, firstActionButton, secondActionButton, price2));

            // This is reached only when no step above threw; otherwise the outer catch logs the
            // error and nothing is shown.
            d.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the atmosphere device dialog. Owning the device, holding at least 600 units and having
     * no maintenance days left are all required before the selection panel appears.
     */
    public final void showAtmosphereDialog() {
        try {
            Dialog d = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            // Android standart başlığı gizliyoruz.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_tesis_atmosfer2);
            d.setCancelable(true);

            // Şeffaf arkaplan
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Diyalog üzerindeki elemanları yakalıyoruz.
            LinearLayout panelLayout = d.findViewById(R.id.tes_pp_atmos_out);
            ImageView tesisImage = d.findViewById(R.id.tes_pp_atmos_dunya);
            TextView infoText = d.findViewById(R.id.tes_pp_atmos_orta);
            Spinner typeSpinner = d.findViewById(R.id.tes_pp_atmos_spin_tip);
            Spinner powerSpinner = d.findViewById(R.id.tes_pp_atmos_spin_gun);
            Button actionButton = d.findViewById(R.id.tes_pp_atmos_btn);

            try {
                ((n_2) b_2.c(this).c(this).l(R.drawable.atmosfer_cihaz_res).z(ImageOptions.b()).e(R.drawable.resim_hata)).v(tesisImage);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Spinner'ları dolduruyoruz: biri tip, diğeri süre seçeneği.
            String[] typeOptions = {
                    getResources().getString(R.string.atmos_pp_spin1),
                    getResources().getString(R.string.atmos_pp_spin2),
                    getResources().getString(R.string.atmos_pp_spin3)
            };
            String[] powerOptions = {
                    getResources().getString(R.string.atmos_pp_za1),
                    getResources().getString(R.string.atmos_pp_za2),
                    getResources().getString(R.string.atmos_pp_za3),
                    getResources().getString(R.string.atmos_pp_za4)
            };

            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, typeOptions);
            typeAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            typeSpinner.setAdapter(typeAdapter);

            ArrayAdapter<String> powerAdapter = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, powerOptions);
            powerAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            powerSpinner.setAdapter(powerAdapter);

            // Kullanıcının atmosfer cihazı sahipliği ve diğer bilgileri SharedPreferences'tan alıyoruz.
            SharedPreferences sp = getSharedPreferences("dat2854911639623", 0);
            String dataRaw = sp.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            String owned = GameUtils.splitHash(dataRaw, 0);
            String deviceCount = GameUtils.splitHash(dataRaw, 1);
            String deviceReady = GameUtils.splitHash(dataRaw, 2);
            String targetCountryIndexStr = GameUtils.splitHash(dataRaw, 3);
            String cooldownTimeStr = GameUtils.splitHash(dataRaw, 4);
            String indexStr = GameUtils.splitHash(dataRaw, 5);

            // Kalan süre, 6. parça (index 6) olarak saklanıyor.
            String remainingTimeStr = GameUtils.splitHash(dataRaw, 6);

            // Diyalogda kullanılacak metinleri renkli span'lere dönüştürüyoruz.
            SpannableString readyMessage = GameUtils.makeColoredSpan(getResources().getString(R.string.san_orta_msg2) + "...", "#004d33", 1f);
            // This message is built before the branches and shows the raw count string next to the
            // required 600.
            SpannableString lowResourceMessage = GameUtils.makeCenteredSpan(getResources().getString(R.string.atmos_pp_hata2) + "...\n" + "( " + 600 + "x" + " / " + deviceCount + "x )", "#154889", 1f);
            SpannableString errorMessage = GameUtils.makeCenteredSpan(getResources().getString(R.string.atmos_pp_hata1), "#a02128", 1f);
            SpannableString maintenanceMessage = GameUtils.makeCenteredSpan(getResources().getString(R.string.atmos_bakim) + "...\n" + getResources().getString(R.string.adamlar_sure) + remainingTimeStr + " " + getResources().getString(R.string.sadece_gun), "#a02128", 1f);
            SpannableString targetMessage = GameUtils.makeColoredSpan(getResources().getString(R.string.hedef_devlet),"#000000", 1f);
            SpannableString part1 = GameUtils.makeColoredSpan(getResources().getString(R.string.atmos_bag1),"#000000", 1f);
            SpannableString part2 = GameUtils.makeColoredSpan(getResources().getString(R.string.atmos_bag2),"#000000", 1f);

            // "YOK" remains only if the lookup throws. A missing country key reads as an empty
            // string and is passed on as is.
            String targetCountryName = "YOK";
            try {
                SharedPreferences sp_ULKE = getSharedPreferences("dat2854911639623", 0);
                String ulkearac = sp_ULKE.getString("oyunULKE" + targetCountryIndexStr, "");
                String ulkearac2 = GameUtils.splitHash(ulkearac, 0);
                targetCountryName = ulkearac2;
            } catch (Exception ignored) {
            }
            SpannableString targetCountrySpan = GameUtils.makeColoredSpan(targetCountryName + "\n", "#633517", 1f);

            // Kayıtlı tip indeksini cihaz adına çevirerek SpannableString oluşturuyoruz.
            String powerName;
            try {
                String[] deviceNames ={getResources().getString(R.string.atmos_pp_spin1), getResources().getString(R.string.atmos_pp_spin2), getResources().getString(R.string.atmos_pp_spin3)};
                // A non-numeric or out-of-range stored index falls back to "...". The names must
                // stay in the same order as typeOptions.
                powerName = deviceNames[Integer.parseInt(indexStr)];
            } catch (Exception e1) {
                powerName = "...";
            }
            SpannableString powerSpan = GameUtils.makeColoredSpan(powerName + "\n", "#633517", 1f);

            SpannableString cooldownSpan = GameUtils.makeColoredSpan(cooldownTimeStr + " " + getResources().getString(R.string.sadece_gun), "#a02128", 1f);

            // This check uses <= 0, so a negative count also ends maintenance, unlike the == 0
            // check in the satellite dialog.
            if (Integer.parseInt(remainingTimeStr) <= 0) {
                if (owned.equals("1")) {
                    // The 600 threshold also appears in lowResourceMessage; keep the two values
                    // equal.
                    if (Integer.parseInt(deviceCount) >= 600) {
                        // When this flag is "1", the stored target, type and cooldown are shown
                        // and the selection panel is hidden. Otherwise the panel is shown and the
                        // button is enabled.
                        if (deviceReady.equals("1")) {
                            infoText.setText(TextUtils.concat(targetMessage, targetCountrySpan, part1, powerSpan, part2, cooldownSpan));
                            panelLayout.setVisibility(View.GONE);
                            actionButton.setEnabled(false);
                        } else {
                            infoText.setText(TextUtils.concat(readyMessage));
                            panelLayout.setVisibility(View.VISIBLE);
                            actionButton.setEnabled(true);
                        }
                    } else {
                        infoText.setText(TextUtils.concat(lowResourceMessage));
                        panelLayout.setVisibility(View.GONE);
                        actionButton.setEnabled(false);
                    }
                } else {
                    infoText.setText(TextUtils.concat(errorMessage));
                    panelLayout.setVisibility(View.GONE);
                    actionButton.setEnabled(false);
                }
            } else {
                infoText.setText(TextUtils.concat(maintenanceMessage));
                panelLayout.setVisibility(View.GONE);
                actionButton.setEnabled(false);
            }

            // The listener receives both spinners and mode 1, and it reads the chosen values when
            // clicked.
            actionButton.setOnClickListener(new FacilityActionClickListener(Activity_ulkeler.this, powerSpinner, typeSpinner, actionButton, d, 1));
            // The dialog is shown only if every parse above succeeded.
            d.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the country vote dialog, where the stored status decides whether both vote buttons are
     * usable.
     */
    public final void showCountryDialog() {
        try {
            Dialog d = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_bm_ulke);
            d.setCancelable(true);

            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView logoView = d.findViewById(R.id.cus_un118799_resim);
            TextView diagramText = d.findViewById(R.id.cus_un118799_text_mevcut);
            ImageButton letterButton = d.findViewById(R.id.cus_un118799_btn_msg);
            Button supportButton = d.findViewById(R.id.cus_un118799_btn_destek);
            Button anetiButton = d.findViewById(R.id.cus_un118799_btn_sikayet);

            try {
                ((n_2) b_2
                        .c(this)
                        .c(this)
                        .l(R.drawable.bm_logo)
                        .z(ImageOptions.b())
                        .e(R.drawable.resim_hata))
                        .v(logoView);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // A failure here is only logged. The dialog still opens with the layout's default
            // button states, and the listeners are still attached.
            try {
                SharedPreferences sp = getSharedPreferences("dat2854911639623", 0);
                // The default record has status "YOK", so a player with no stored state can use
                // both buttons. Index 2 is not read, and the remaining days are at index 3.
                String dataRaw = sp.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String status = GameUtils.splitHash(dataRaw, 0);
                String countApprove = GameUtils.splitHash(dataRaw, 1);
                String remainingTimeStr = GameUtils.splitHash(dataRaw, 3);

                // Any status other than the three listed leaves the buttons and text as the layout
                // defines them.
                switch (status) {
                    case "YOK":
                        supportButton.setEnabled(true);
                        supportButton.setAlpha(1f);
                        anetiButton.setEnabled(true);
                        anetiButton.setAlpha(1f);
                        diagramText.setVisibility(View.GONE);
                        break;
                    case "OYLAMA":
                        supportButton.setEnabled(false);
                        supportButton.setAlpha(0.4f);
                        anetiButton.setEnabled(false);
                        anetiButton.setAlpha(0.4f);
                        diagramText.setVisibility(View.VISIBLE);
                        diagramText.setText(TextUtils.concat(getResources().getString(R.string.bm610881_kup2).replace("11111", countApprove) + "..."));
                        break;
                    case "DEVAM":
                        supportButton.setEnabled(false);
                        supportButton.setAlpha(0.4f);
                        anetiButton.setEnabled(false);
                        anetiButton.setAlpha(0.4f);
                        diagramText.setVisibility(View.VISIBLE);
                        diagramText.setText(TextUtils.concat(getResources().getString(R.string.bm610881_ulke_poz4) + "\n", getResources().getString(R.string.adamlar_sure) + remainingTimeStr + " " + getResources().getString(R.string.sadece_gun)));
                        break;
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // The two buttons get different listener classes. The complaint button's listener is
            // given mode 1.
            VoteClickListener voteClickListener = new VoteClickListener(Activity_ulkeler.this, supportButton, anetiButton, d, 1);
            supportButton.setOnClickListener(new VoteClickListener2(Activity_ulkeler.this, supportButton, anetiButton, d));
            anetiButton.setOnClickListener(voteClickListener);

            letterButton.setOnClickListener(new InfoClickListener2(Activity_ulkeler.this, 2));
            d.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
