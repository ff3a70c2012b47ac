/*
 * Shows and acts on one country of a strategy game. onCreate binds the layout and converts a
 * record whose field 13 has reached 100, then calls refreshCountryView, which runs
 * refreshButtonStates and redraws the header, icons and buttons from the stored record. Taps
 * arrive in onClick, which drops a tap that comes too soon after the last accepted one and
 * otherwise calls one show… method per button. Each show… method reads the records it needs,
 * decides which controls are enabled, what they say and what a choice costs, and hands the dialog
 * and its widgets to a listener object from app.listeners. Methods that change game state, such as
 * launchSatellite, applyActionOutcome and performOperation, write with savePreference and then
 * redraw or dismiss, so the next read sees the new values. The percentages printed in the
 * satellite, cyber and missile dialogs are drawn at random in onCreate, so they change whenever
 * the screen is created again, including on each arrow press.
 */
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
import app.listeners.GameUtils;
import app.listeners.InfoClickListener2;
import app.listeners.VoteClickListener;
import app.listeners.VoteClickListener2;

import com.bumptech.glide.RequestBuilder;

import ui.BaseActivity;
import java.util.Objects;

import imaging.ImageOptions;
import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import androidx.activity.e_2;
import app.listeners.PremiumGoListener;
import java.util.Locale;
import android.app.Activity;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import app.listeners.GameHelper;
import app.listeners.MissileLaunchClickListener;
import app.listeners.RecruitClickListener2;
import app.listeners.MessageDialogFactory;
import com.bumptech.glide.Glide;
import android.widget.RadioGroup;
import app.listeners.RadioSpinnerListener;
import app.listeners.MultiTargetClickListener;
import app.listeners.UnlockClickListener;
import app.listeners.TradeOfferClickListener2;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import app.listeners.ActivityLaunchClickListener;
import app.listeners.SupportDismissClickListener;
import app.listeners.SwitchingClickListener;
import app.listeners.CountryCheckedListener;
import app.listeners.IsyanStartClickListener;
import app.listeners.RebellionCancelListener;
import app.listeners.RebellionCheckListenerTwo;
import app.listeners.ToggleCheckListener;
import app.listeners.AgentBuyListener;
import app.listeners.BuyCountryClickListener;
import app.listeners.CountryBuyClickListener;
import app.listeners.CountryBuyListener;
import app.listeners.CountryPurchaseClickListener;
import app.listeners.DialogActionClick;
import app.listeners.InfoClickListener;
import app.listeners.TradeDirectionChangeListener;
import app.listeners.DialogButtonClickListener;
import app.listeners.DialogDismissClickListener3;
import app.listeners.GuideNavigateClickListener;
import app.listeners.MultiActionClickListener5;
import app.listeners.TradeClickListener;
import app.listeners.TravelClickListener;
import app.listeners.ViewActionListener;
import android.os.SystemClock;
import app.listeners.DialogActionClickListener2;
import app.listeners.DismissDialogListener;
import app.listeners.DialogActionClickListener4;
import app.listeners.DialogActionListener3;
import app.listeners.ActionClickListener6;
import app.listeners.MultiActionClickListener7;
import app.listeners.DialogDismissListener3;
import app.listeners.PurchaseDialogListener;
import android.text.Spannable;

/**
 * Country screen activity that opens the satellite, atmosphere and country vote dialogs from
 * records stored in SharedPreferences.
 * Country detail screen. Every clickable view except the checkbox routes its clicks to this
 * activity.
 * This screen is for the country at countryIndex. Its actions read '#'-separated records from one
 * private preferences file and write changes back through savePreference.
 * Screen for one country, numbered by countryIndex. Each country is stored as one string under
 * "oyunULKE" + countryIndex and read field by field through GameUtils.splitHash.
 * Country screen that applies random action outcomes, edits this country's stored record and opens
 * the rebellion dialog. All state is kept in the dat2854911639623 preferences file as '#'- and
 * '-'-separated strings.
 * Screen for one country. countryIndex picks the preferences record "oyunULKE"+countryIndex, a
 * '#'-separated string whose fields are read by position with GameUtils.splitHash (0 name, 1
 * alliance, 17 combat status, 19 trade level, 26 request flag).
 * Shows details and actions for the country at countryIndex and routes every button on the screen
 * through onClick.
 * Screen whose action, agent and building buttons are enabled or locked from state saved in
 * SharedPreferences.
 */
public class Activity_ulkeler extends BaseActivity implements View.OnClickListener{

    /**
     * Bound in onCreate. The agent buttons lead to deployAgent and the three spy reports, each
     * gated by a flag in "teknik_seviye2"; the action buttons call openAction with "SIBER",
     * "FUZE", "UCAK" and "KARA"; detailButton opens the satellite dialog and buildingButton the
     * operation dialog. refreshButtonStates sets the icon, enabled state and alpha of the agent,
     * action and building buttons, and hideActionButtons removes them.
     */
    public ImageButton agentButton1, agentButton2, agentButton3, agentButton4, menuButton1, menuButton2, menuButton3, menuButton4, menuButton5, detailButton, buildingButton, actionButton1, actionButton2, actionButton3, actionButton4;
    /**
     * manButton opens the manpower dialog, allianceButton the alliance dialog for PREMIUM players,
     * bankButton the joint production dialog, and backButton goes through onBackPressed. manButton
     * and bankButton are enabled by refreshCountryView only while field 17 is "DURUM1";
     * hideActionButtons greys manButton and allianceButton but leaves them visible.
     */
    public ImageButton menuButton6, menuButton7, menuButton8, manButton, allianceButton, bankButton, backButton;
    /**
     * nextButton shows the trade offer message with its star rating; ballisticButton opens the
     * atmosphere dialog for PREMIUM players, while the ballistic dialog itself is reached through
     * openAction("FUZE").
     */
    public ImageButton nextButton, ballisticButton, menuButton9;
    /**
     * Set up by refreshCountryView for a record whose field 10 is "FETIH": each is enabled when
     * its day counter in field 27 is at or below 0, and onClick sends them to applyActionOutcome
     * with 1, 2 and 3.
     */
    public Button collectButton1, collectButton2, collectButton3;
    /**
     * Loaded in refreshCountryView from the drawable whose name is "border_masa_" followed by
     * field 6 of the record.
     */
    public ImageView flagImage;
    /**
     * countText shows "100 / " and the index; headerText holds the name, status and agent line; in
     * this class detailText is written only for records whose field 10 is "FETIH" or "YAPAYZEKA".
     */
    public TextView countText, headerText, detailText;
    /**
     * Selects the stored record "oyunULKE" + countryIndex and is passed to the launched
     * activities. It must be set before any report or action method runs.
     * Selects which stored country record the dialog reads.
     * countryIndex counts countries from 1 to 100. The previous and next buttons are disabled at
     * those two bounds.
     */
    public int countryIndex;
    /**
     * headerLayout slides in when the screen is created; both layouts are hidden by
     * hideActionButtons, for a screen opened without extras and for a conquered country.
     */
    public LinearLayout headerLayout, bottomLayout;

    /**
     * Created by applySoundEffect for each effect, released there before the next one and in
     * onDestroy; null until an effect has played.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Its click goes to the PremiumGoListener set in onCreate, not to onClick; refreshCountryView
     * sets its checked state and text from field 21.
     */
    public CheckBox actionCheckBox;

    /**
     * Appended after a space to every amount in the economic report.
     * Starts as "$" and is replaced from the "oyuncu_sembol" preference on every refresh.
     * Appended after every amount shown in this class.
     */
    public String currencySymbol = "$";

    /**
     * Static, so its value is shared by every instance of this activity.
     * Static, so one timestamp is shared by all buttons and by every instance of this screen. A
     * screen opened with the arrows inherits the last click time. Starting at 0 lets the first
     * click through, since elapsedRealtime counts from boot.
     */
    public static long lastActionTime=0;

    public static final int COUNTRY_COUNT = 0;

    /**
     * Percentage printed on the first option of the cyber dialog. onCreate draws it from 8..43
     * when the screen has extras; otherwise the default 50 stays.
     */
    public int baseValue = 50;

    /**
     * countryStat2 labels the second cyber option (random 8..63), and countryStat3 to countryStat5
     * label the three guidance choices of the ballistic dialog (random 8..62, 5..71 and 3..56).
     * They are drawn once per screen in onCreate, together with baseValue.
     */
    public int countryStat2 = 50;
    public int countryStat3= 50;
    public int countryStat4 = 50;
    public int countryStat5 = 50;

    /**
     * Ten numeric strings read by position. addStatsToWarType multiplies the entry at the spinner
     * position by the seek bar progress to get the cost, and the mining dialog prints the same
     * entry as the unit price, so the ten entries line up with the ten mine types. Example:
     * position 0 with progress 10 gives 5235 × 10 = 52350.
     */
    public final  String[] codeTable = {"5235","6694","4171","4298","2349","6279","4761","3229","5341","9128"};

    // Dialog ve özellik değerleri
    public int optionPercent1 = 10; // % cinsinden seçim 1
    /**
     * With optionPercent1 these make the four "(%n)" labels of the satellite dialog spinner.
     * onCreate replaces the default 10 with random values, 10..62 for optionPercent1 and 11..70,
     * 12..50 and 13..55 for these three, so the labels differ from one screen to the next.
     */
    public int maxLevel = 10;
    public int maxActionCount = 10;
    public int defaultLimit = 10;

    // "ASKER" ise asker, degilse fabrika uretimi hesaplanir
    public String soldierTag = "ASKER";

    public String acquireTag = "AL";

    /**
     * Builds the satellite dialog from "oyuncu_uydu", whose fields are 0 an active flag, 1 and 2
     * the stocks of the two actions and 3 the days still to wait. A wait other than 0 locks both
     * buttons and prints the days; with no wait an inactive flag locks them with the error texts,
     * and an active one enables each button whose stock is above 0. A parse failure anywhere jumps
     * to the outer catch, so the dialog is not shown.
     */
    public final void showSatelliteDialog() {
        try {
            // Dialogs in this class follow the same steps; requestWindowFeature has to come before
            // setContentView, because Android throws when a window feature is requested after
            // content has been added.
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

            // The picture loads in its own try, so a failed load is only logged and the dialog
            // still opens.
            try {
                Glide.with(this).load(R.drawable.tesis_uydu_ver2).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(resultImageView);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Each label reads like "name (%23)", using the random percentages drawn in onCreate.
            String[] options = {
                    getResources().getString(R.string.te_uydu_spin1) + " (%" + optionPercent1 + ")",
                    getResources().getString(R.string.te_uydu_spin2) + " (%" + maxLevel + ")",
                    getResources().getString(R.string.te_uydu_spin3) + " (%" + maxActionCount + ")",
                    getResources().getString(R.string.te_uydu_spin4) + " (%" + defaultLimit + ")"
            };

            // The closed spinner uses the platform dropdown item layout and the open list uses
            // aps_spinner_gri; the other adapters in this class use the same pair.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, options);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            optionSpinner.setAdapter(adapter);

            SharedPreferences sp = getSharedPreferences("dat2854911639623", 0);
            // With nothing saved, the default "0#0#0#0#0" yields a zero wait and flag "0", which
            // ends in the locked branch below.
            String dataStr = sp.getString("oyuncu_uydu", "0#0#0#0#0");
            String active = GameUtils.splitHash(dataStr, 0);
            String quantity1 = GameUtils.splitHash(dataStr, 1);
            String quantity2 = GameUtils.splitHash(dataStr, 2);
            String remainingTime = GameUtils.splitHash(dataStr, 3);

            // The wait is tested before the flag, so a running countdown shows its days even for
            // an active facility.
            if (Integer.parseInt(remainingTime) == 0) {
                if (active.equals("1")) {
                    boolean canUseAction1 = false;
                    // Each stock is parsed as a long: "3" enables the first button with a "(3x)"
                    // label, while "0" greys it to alpha 0.4 with the te_uydu_hata1 text.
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

                    // The option spinner is usable only while at least one of the two buttons is.
                    if (canUseAction1 || canUseAction2) {
                        optionSpinner.setEnabled(true);
                    } else {
                        optionSpinner.setEnabled(false);
                    }
                } else {
                    optionSpinner.setEnabled(false);
                    firstActionButton.setEnabled(false);
                    firstActionButton.setAlpha(0.4f);
                    firstActionButton.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata1)));
                    secondActionButton.setEnabled(false);
                    secondActionButton.setAlpha(0.4f);
                    secondActionButton.setText(TextUtils.concat(getResources().getString(R.string.te_uydu_hata2)));
                }
            } else {
                // Both buttons carry the same countdown: a wait of "4" gives the adamlar_sure
                // text, "4" and the day word.
                optionSpinner.setEnabled(false);
                firstActionButton.setEnabled(false);
                firstActionButton.setAlpha(0.4f);
                firstActionButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure) + remainingTime + " " + getResources().getString(R.string.sadece_gun)));
                secondActionButton.setEnabled(false);
                secondActionButton.setAlpha(0.4f);
                secondActionButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure) + remainingTime + " " + getResources().getString(R.string.sadece_gun)));
            }

            // Each price is the smaller of a random cap and stock × a random unit amount. Example:
            // a stock of 3 with a unit amount of 100000 gives 300000, below any cap from
            // 2500000..20000000, so the price is 300000; a stock of 0 gives 0. New random values
            // are drawn every time the dialog opens.
            long price1 = Math.min(GameUtils.randomInRange(2500000, 20000000), Long.parseLong(quantity1) * GameUtils.randomInRange(60000, 130000));
            long price2 = Math.min(GameUtils.randomInRange(3000000, 40000000), Long.parseLong(quantity2) * GameUtils.randomInRange(140000, 230000));

            // Each listener gets the dialog, both buttons and its own price; launchSatellite takes
            // the same kind of arguments together with a ready flag, an action type and a
            // countdown.
            firstActionButton.setOnClickListener(new CountryActionClick(Activity_ulkeler.this, d, firstActionButton, secondActionButton, price1));
            secondActionButton.setOnClickListener(new CountryClickListener(Activity_ulkeler.this, d, firstActionButton, secondActionButton, price2));

            d.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the atmosphere device dialog from "oyuncu_atmosfer": field 0 ownership, 1 the device
     * count, 2 a flag that, when "1", shows the current target summary instead of the controls, 3
     * the target country number, 4 a duration in days, 5 a type index and 6 the maintenance days
     * left. The checks run in that priority: maintenance, ownership, at least 600 devices, then
     * the flag; only the last case with the flag not set shows the selection panel and enables the
     * button.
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
                Glide.with(this).load(R.drawable.atmosfer_cihaz_res).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(tesisImage);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Spinner'ları dolduruyoruz: biri tip, diğeri süre seçeneği.
            String[] typeOptions = {
                    getResources().getString(R.string.atmos_pp_spin1),
                    getResources().getString(R.string.atmos_pp_spin2),
                    getResources().getString(R.string.atmos_pp_spin3)
            };
            // The four power options and the three types reach FacilityActionClickListener through
            // the two spinners; the type labels are also reused below to name the stored type
            // index.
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
            // Seven fields are read; with nothing saved every field is "0", which lands in the
            // not-owned branch.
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
            // The "( 600x / nx )" text pairs the required count with the current one, so 250
            // devices give "( 600x / 250x )"; 600 is the same threshold tested further down.
            SpannableString lowResourceMessage = GameUtils.makeCenteredSpan(getResources().getString(R.string.atmos_pp_hata2) + "...\n" + "( " + 600 + "x" + " / " + deviceCount + "x )", "#154889", 1f);
            SpannableString errorMessage = GameUtils.makeCenteredSpan(getResources().getString(R.string.atmos_pp_hata1), "#a02128", 1f);
            SpannableString maintenanceMessage = GameUtils.makeCenteredSpan(getResources().getString(R.string.atmos_bakim) + "...\n" + getResources().getString(R.string.adamlar_sure) + remainingTimeStr + " " + getResources().getString(R.string.sadece_gun), "#a02128", 1f);
            SpannableString targetMessage = GameUtils.makeColoredSpan(getResources().getString(R.string.hedef_devlet),"#000000", 1f);
            SpannableString part1 = GameUtils.makeColoredSpan(getResources().getString(R.string.atmos_bag1),"#000000", 1f);
            SpannableString part2 = GameUtils.makeColoredSpan(getResources().getString(R.string.atmos_bag2),"#000000", 1f);

            // Falls back to "YOK" when the target record lookup throws; a target number with no
            // record has the empty default split instead.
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
            // The stored type index picks one of the three type labels, so "1" gives the second; a
            // non-number or an index outside 0..2 throws and gives "...".
            try {
                String[] deviceNames ={getResources().getString(R.string.atmos_pp_spin1), getResources().getString(R.string.atmos_pp_spin2), getResources().getString(R.string.atmos_pp_spin3)};
                powerName = deviceNames[Integer.parseInt(indexStr)];
            } catch (Exception e1) {
                powerName = "...";
            }
            SpannableString powerSpan = GameUtils.makeColoredSpan(powerName + "\n", "#633517", 1f);

            SpannableString cooldownSpan = GameUtils.makeColoredSpan(cooldownTimeStr + " " + getResources().getString(R.string.sadece_gun), "#a02128", 1f);

            // A maintenance wait above 0 wins over every other state; a value at or below 0 counts
            // as no wait.
            if (Integer.parseInt(remainingTimeStr) <= 0) {
                if (owned.equals("1")) {
                    // At 599 or fewer devices only the shortage text is shown; 600 or more passes
                    // to the flag test.
                    if (Integer.parseInt(deviceCount) >= 600) {
                        // Flag "1" prints target, type and duration and hides the panel; any other
                        // value offers the panel and enables the button.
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

            // The listener gets both spinners, the button and the dialog; it is attached in every
            // state, but the button is enabled only in the selection case.
            actionButton.setOnClickListener(new FacilityActionClickListener(Activity_ulkeler.this, powerSpinner, typeSpinner, actionButton, d, 1));
            d.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the vote dialog from "bm_durum": field 0 is the state, 1 a count and 3 the days left.
     * "YOK" enables both vote buttons and hides the info text; "OYLAMA" and "DEVAM" lock both and
     * show the count or the days. Any other state leaves the buttons as the layout defines them.
     * Field 2 of the same record is read by refreshButtonStates to lock button groups while the
     * state is "DEVAM".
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
                Glide
                        .with(this)
                        .load(R.drawable.bm_logo)
                        .apply(ImageOptions.defaultOptions())
                        .error(R.drawable.resim_hata)
                        .into(logoView);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                SharedPreferences sp = getSharedPreferences("dat2854911639623", 0);
                String dataRaw = sp.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String status = GameUtils.splitHash(dataRaw, 0);
                String countApprove = GameUtils.splitHash(dataRaw, 1);
                String remainingTimeStr = GameUtils.splitHash(dataRaw, 3);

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
                        // The "11111" token in the string is replaced by the count, so a count of
                        // "7" prints 7 in the sentence, followed by "...".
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

            // The two vote buttons get separate listener classes, each holding both buttons and
            // the dialog; the letter button gets InfoClickListener2 with 2.
            VoteClickListener voteClickListener = new VoteClickListener(Activity_ulkeler.this, supportButton, anetiButton, d, 1);
            supportButton.setOnClickListener(new VoteClickListener2(Activity_ulkeler.this, supportButton, anetiButton, d));
            anetiButton.setOnClickListener(voteClickListener);

            letterButton.setOnClickListener(new InfoClickListener2(Activity_ulkeler.this, 2));
            d.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * The arrows start a fresh instance of this screen with the index one lower or higher, and
     * refreshCountryView greys them at the ends. bmButton opens the vote dialog for PREMIUM
     * players.
     */
    public ImageButton leftArrowButton, rightArrowButton, bmButton;
    /**
     * Opens showCountryDialog2; while the status is "DURUM1" refreshCountryView loads a green or
     * red icon into it depending on two parts of field 30.
     */
    public ImageButton buzBinaButton;
  /**
   * dButton1 opens showDurumDialog and is enabled from "sys_izin_dostluk" and field 17; dButton2
   * opens upgradeTradeBooster and dButton3 the rebellion dialog m_svsISYN.
   */
  public ImageButton dButton1, dButton2, dButton3;
  /**
   * mbButton1 opens the mining dialog and mbButton2 the puppet state dialog for PREMIUM players.
   */
  public ImageButton mbButton1, mbButton2;

    /**
     * Puts a 64×64 pixel copy of a bitmap drawable at the left of a text button. The paddings
     * scale with density: on a 2.0 density screen the left padding and the gap to the text are 20
     * px and the other three sides 8 px. A drawable that is not a BitmapDrawable fails the cast;
     * the error is logged and the button is left as it was.
     */
    public final void setButtonIcon(int drawableId, Button button){
        try{ float density=getResources().getDisplayMetrics().density;
            int outerPadding=(int)(10.0f*density);
            int innerPadding=(int)(density*4.0f);
            Resources res=getResources();
            // loads the helper's shared TypedValue cache
            Bitmap bitmap=((BitmapDrawable) ResourcesCompat.getDrawable(res, drawableId, null)).getBitmap();
            // The 64 px size is fixed in pixels, so only the paddings follow the screen density.
            button.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 64, 64, true)), null, null, null);
            button.setPadding(outerPadding, innerPadding, innerPadding, innerPadding);
            button.setCompoundDrawablePadding(outerPadding);
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    /**
     * Sets enabled state and alpha together and loads the icon with Glide; refreshButtonStates
     * uses it to switch between the normal icon and the bm_kilit lock icon.
     */
    public final void applyButtonState(ImageButton button, boolean enabled, float alpha, int drawableId){
        try{ button.setEnabled(enabled); button.setAlpha(alpha);
            Glide.with(this).load(drawableId).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(button);
        }catch(Exception e){ GameUtils.logError("Modifiye Hatas\u0131 > " + e.getMessage()); }
    }

                /**
                 * Order matters here: window features and the locale are set before
                 * setContentView, views are bound and given listeners, and only then is "ulkeID"
                 * read from the extras. With extras it draws new cyber and missile percentages,
                 * converts a finished record, redraws through refreshCountryView and animates the
                 * header; without extras the action controls are hidden.
                 */
                @Override
    public final void onCreate(Bundle savedInstanceState){
                    super.onCreate(savedInstanceState);
                    // The locale assigned on this line, taken from the "oyun_ayar_dil" preference
                    // with "en" as default, is written into the base context's resources before
                    // the layout is inflated, so the layout and later getString calls resolve in
                    // that language.
                    getWindow().requestFeature(Window.FEATURE_NO_TITLE); getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); Locale locale=e_2.d(getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en")); Configuration config=new Configuration(); config.locale=locale; getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
// Binding and setup share one try, so a missing view or a failed cast skips the rest of the setup,
// while the extras handling after the try still runs.
setContentView(R.layout.activity_ulkeler); try{
                    headerText=(TextView) findViewById(R.id.xml_ulkebilgilerUSTBILGI); detailText=(TextView) findViewById(R.id.xml_ulkebilgilerORTABILGI);
                    leftArrowButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerYON_LEFT);
                    rightArrowButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerYON_RIGHT);
                    headerLayout =  (LinearLayout) findViewById(R.id.xml_ulkebilgilerDIKEY_LAYOUT);
                    bmButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerBM);
                  flagImage= (ImageView) findViewById(R.id.xml_ulkebilgilerBAYRAK);
                    allianceButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerKURULUSBTN);
                    backButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerBTNGERI);
                  bottomLayout=  (LinearLayout)findViewById(R.id.xml_ulkebilgilerTRADE_LAYOUT);
                  countText= (TextView)findViewById(R.id.xml_ulkebilgilerSIRALAMA);
                  actionCheckBox= (CheckBox)findViewById(R.id.xml_ulkebilgiler_favori);
                  bankButton=(ImageButton)findViewById(R.id.xml_ulkebilgiler_buz_ortak);
                    manButton=(ImageButton)findViewById(R.id.xml_ulkebilgiler_buz_adam);
                    nextButton=(ImageButton)findViewById(R.id.xml_ulkebilgiler_buz_ticaret);
                   buzBinaButton=(ImageButton)findViewById(R.id.xml_ulkebilgiler_buz_bina);
                  agentButton1=(ImageButton)findViewById(R.id.xml_ulkebilgilerAJAN1);
                  agentButton2=(ImageButton)findViewById(R.id.xml_ulkebilgilerAJAN2);
                  agentButton3=(ImageButton)findViewById(R.id.xml_ulkebilgilerAJAN3);
                  agentButton4=(ImageButton)findViewById(R.id.xml_ulkebilgilerAJAN4);
                  actionButton1=(ImageButton)findViewById(R.id.xml_ulkebilgilerA1);
                  actionButton2=(ImageButton)findViewById(R.id.xml_ulkebilgilerA2);
                  actionButton3=(ImageButton)findViewById(R.id.xml_ulkebilgilerA3);
                  actionButton4=(ImageButton)findViewById(R.id.xml_ulkebilgilerA4);
                  dButton1=(ImageButton)findViewById(R.id.xml_ulkebilgilerD1);
                  dButton2=(ImageButton)findViewById(R.id.xml_ulkebilgilerD2);
                  dButton3=(ImageButton)findViewById(R.id.xml_ulkebilgilerD3);
                  buildingButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerD4);
                  mbButton1=(ImageButton)findViewById(R.id.xml_ulkebilgilerMB1);
                  mbButton2=(ImageButton)findViewById(R.id.xml_ulkebilgilerMB2);
                  detailButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerMB3);
                  ballisticButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerMB4);
                  collectButton1=(Button)findViewById(R.id.xml_ulkebilgiler_topla1);
                  collectButton2=(Button)findViewById(R.id.xml_ulkebilgiler_topla2);
                  collectButton3=(Button)findViewById(R.id.xml_ulkebilgiler_topla3);
                  // These views share this activity as click listener and onClick tells them apart
                  // by id; the check box is left out and gets its own listener below.
                  backButton.setOnClickListener(this);
                  leftArrowButton.setOnClickListener(this);
rightArrowButton.setOnClickListener(this);
                  bmButton.setOnClickListener(this);
        allianceButton.setOnClickListener(this);
        bankButton.setOnClickListener(this); manButton.setOnClickListener(this);
        nextButton.setOnClickListener(this); buzBinaButton.setOnClickListener(this);
        agentButton1.setOnClickListener(this); agentButton2.setOnClickListener(this);
        agentButton3.setOnClickListener(this); agentButton4.setOnClickListener(this);
        actionButton1.setOnClickListener(this); actionButton2.setOnClickListener(this);
        actionButton3.setOnClickListener(this); actionButton4.setOnClickListener(this);
        dButton1.setOnClickListener(this); dButton2.setOnClickListener(this);
        dButton3.setOnClickListener(this); buildingButton.setOnClickListener(this);
        mbButton1.setOnClickListener(this); mbButton2.setOnClickListener(this);
        detailButton.setOnClickListener(this); ballisticButton.setOnClickListener(this);
        collectButton1.setOnClickListener(this); collectButton2.setOnClickListener(this);
        collectButton3.setOnClickListener(this);
        try{
            // A "PREMIUM" first tier gives the five premium-only buttons the casusluk_selector
            // background; onClick applies the same test to these five before opening their dialogs
            // and shows the premium dialog otherwise.
            if(GameUtils.TIERS[0].equals("PREMIUM")){
            bmButton.setBackgroundResource(R.drawable.casusluk_selector);allianceButton.setBackgroundResource(R.drawable.casusluk_selector);
            mbButton2.setBackgroundResource(R.drawable.casusluk_selector); detailButton.setBackgroundResource(R.drawable.casusluk_selector);
            ballisticButton.setBackgroundResource(R.drawable.casusluk_selector); }
        }catch(Exception e) { GameUtils.logError(e.getMessage());}
        try{
           actionCheckBox.setOnClickListener(new PremiumGoListener( 0, this)); }catch(Exception e) { GameUtils.logError(e.getMessage());}
        try{
            // Icons for the action and agent buttons come from refreshButtonStates instead, and
            // buzBinaButton's picture is replaced by refreshCountryView while the status is
            // "DURUM1".
            Glide.with(this).load(R.drawable.bm_logo).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(bmButton);
            Glide.with(this).load(R.drawable.vektor_yon_left).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(leftArrowButton);
            Glide.with(this).load(R.drawable.vektor_yon_right).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(rightArrowButton);
            Glide.with(this).load(R.drawable.fab_bina).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(bankButton);
            Glide.with(this).load(R.drawable.adam_aba).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(manButton);
            Glide.with(this).load(R.drawable.fab_ticaret).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(nextButton);
            Glide.with(this).load(R.drawable.konsolosluk).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(buzBinaButton);
            Glide.with(this).load(R.drawable.savas_baris).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(dButton1);
            Glide.with(this).load(R.drawable.savas_ekran_hand).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(dButton2);
            Glide.with(this).load(R.drawable.gizlires11).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(dButton3);
            Glide.with(this).load(R.drawable.gizlires22).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(buildingButton);
            Glide.with(this).load(R.drawable.state_zap1).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(mbButton1);
            Glide.with(this).load(R.drawable.state_zap3).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(mbButton2);
            Glide.with(this).load(R.drawable.tesis_uydu_res).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(detailButton);
            Glide.with(this).load(R.drawable.tesis_atmos_res2).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(ballisticButton);
       }catch(Exception e) { GameUtils.logError( e.getMessage());  }
        try{
             // The satellite label percentages are drawn on every creation; since the arrows start
             // a new instance, each country screen shows its own set.
             optionPercent1 =GameUtils.randomInRange(10,62);  maxLevel=GameUtils.randomInRange(11,70);  maxActionCount=GameUtils.randomInRange(12,50); defaultLimit=GameUtils.randomInRange(13,55);
        }catch(Exception e) { GameUtils.logError(e.getMessage());  }
        } catch(Exception e) { GameUtils.logError(e.getMessage());
         }
        // Without extras there is no country index, so hideActionButtons removes the controls and
        // no country record is read.
        Bundle extras = getIntent().getExtras(); if (extras != null) {
    // A missing "ulkeID" gives 0, which selects the record "oyunULKE0".
    countryIndex = extras.getInt("ulkeID", 0); try{
                // These five feed the cyber and ballistic labels and are drawn only on this path,
                // so a screen without extras keeps the field defaults.
                baseValue =GameUtils.randomInRange(8,43);  countryStat2=GameUtils.randomInRange(8,63);  countryStat3=GameUtils.randomInRange(8,62); countryStat4=GameUtils.randomInRange(5,71);
       countryStat5=GameUtils.randomInRange(3,56); }catch(Exception e) { GameUtils.logError( e.getMessage());
     }
        try{ SharedPreferences sharedPreferences= getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                        // A missing record yields "HATA"; when field 13 of the string is not a
                        // number the catch skips the conversion and nothing is written.
                        String NationString=sharedPreferences.getString("oyunULKE"+countryIndex, "HATA");
                        int r1=Integer.parseInt(GameUtils.splitHash(NationString,13));
                        // a country whose item 13 reached 100 is stored as conquered and its other items reset
                        if(r1>=100){
                        // The nested calls apply from the inside out: field 10 becomes "FETIH", 13
                        // is set to "100" (a stored 130 is written back as 100), 1 becomes "YOK",
                        // 18, 22 and 26 become "0", and 30 becomes nine dashed zeros.
                        // refreshCountryView switches to its conquered layout on the "FETIH" in
                        // field 10.
                        NationString=GameUtils.replaceSplitItem(30, GameUtils.replaceSplitItem(26, GameUtils.replaceSplitItem(22, GameUtils.replaceSplitItem(18, GameUtils.replaceSplitItem(1, GameUtils.replaceSplitItem(13, GameUtils.replaceSplitItem(10, NationString,"#","FETIH"),"#","100"),"#","YOK"),"#","0"),"#","0"),"#","0"),"#","0-0-0-0-0-0-0-0-0");
                            // savePreference applies the change to the in-memory preferences at
                            // once, so refreshCountryView below already reads the converted
                            // record.
                            savePreference("oyunULKE"+countryIndex,NationString); }
         }catch(Exception e) { GameUtils.logError(e.getMessage()); }
    // Runs after the conversion for that reason; it also runs refreshButtonStates before reading
    // the record.
    refreshCountryView();

                        try{  Animation fadeDown= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_down);
                        Animation slideLeft= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_left);
                        Animation slideRight= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_right);
                        headerText.startAnimation(fadeDown); flagImage.startAnimation(slideLeft);
                        headerLayout.startAnimation(slideRight); }catch(Exception e) { GameUtils.logError( e.getMessage());
                    }
       } else { hideActionButtons(); }
    }
    /**
     * Returns "1#" plus how far the stored money exceeds the given amount, or "0#0" when it does
     * not or when either value fails to parse. Example: money "500" and toplam_puan "200" give
     * "1#300"; equal values give "0#0".
     */
    public final String calculateProfit(String toplam_puan){
        try{ SharedPreferences sharedPreferences= getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            long parasiNE=Long.parseLong( sharedPreferences.getString("oyuncu_toplam_para", "0"));
            long parazarar=parasiNE-Long.parseLong(toplam_puan);
            if(parazarar>0){ return "1#"+parazarar;}else{ return "0#0"; }
        }catch(Exception e){ GameUtils.logError("para_zarar_player >>> " + e.getMessage()); return "0#0";}
    }
    /**
     * Draws one of three document types, adds a random bonus to its count in "devlet_belgeler" and
     * announces it in a long custom toast. The bonus ranges are 3..7 for type 0, 2..4 for type 1
     * and 1..3 for type 2, so "2#0#5" with type 1 and bonus 3 becomes "2#3#5". The same index
     * picks the name, the picture and the colour of the bonus line.
     */
    public final void showDocumentToast(){
        try{ Resources res=getResources();
        String[] nameii={ res.getString(R.string.siber_zep_belge_ee1), res.getString(R.string.siber_zep_belge_ee2), res.getString(R.string.siber_zep_belge_ee3)};
        int[] resimii={ R.drawable.belgeler_p1, R.drawable.belgeler_p2, R.drawable.belgeler_p3};
        SpannableString bilgi1= GameUtils.makeColoredSpan(res.getString(R.string.siber_zep_belge_a1), "#633517", 1.1f);
        SpannableString bilgi2= GameUtils.makeColoredSpan(res.getString(R.string.siber_zep_belge_a2), "#000000", 0.9f);
        int yukID=GameUtils.randomInRange(0,2); int bon1;
        SpannableString bilgi3;
        switch(yukID){
        case 0:
            bon1=GameUtils.randomInRange(3,7);
            bilgi3= GameUtils.makeColoredSpan(nameii[yukID] +" ("+bon1+"x)", "#317f43", 0.9f);
            break; case 1:
            bon1=GameUtils.randomInRange(2,4);
            bilgi3= GameUtils.makeColoredSpan(nameii[yukID] +" ("+bon1+"x)", "#154889", 0.9f);
            break;
            case 2:
            bon1=GameUtils.randomInRange(1,3);
            bilgi3= GameUtils.makeColoredSpan(nameii[yukID] +" ("+bon1+"x)", "#a6001a", 0.9f);
            break;
            default:
            bon1=0;
            bilgi3= GameUtils.makeColoredSpan(nameii[yukID] +" (0x)", "#317f43", 0.9f);
            break;
        } SharedPreferences sharedPreferences= getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
        String devletBelge =sharedPreferences.getString("devlet_belgeler", "0#0#0");
        // The counter is parsed as an int; a non-number throws and neither the save nor the toast
        // happens.
        int yenidevbe=Integer.parseInt(GameUtils.splitHash(devletBelge,yukID));
        devletBelge=GameUtils.replaceSplitItem(yukID, devletBelge,"#", String.valueOf(yenidevbe+bon1)); savePreference("devlet_belgeler",devletBelge);
        View layout=getLayoutInflater().inflate(R.layout.toast_siber, (ViewGroup) findViewById(R.id.atx_siber5532_out));
        ImageView rest=(ImageView) layout.findViewById(R.id.atx_siber5532_logo);
        TextView txt=(TextView) layout.findViewById(R.id.atx_siber5532_text);
        Glide.with(this).load(resimii[yukID]).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(rest);
        txt.setText(TextUtils.concat(bilgi1, "\n", bilgi2, bilgi3)); Toast toast=new Toast(this); toast.setView(layout); toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20); toast.setDuration( Toast.LENGTH_LONG); toast.show();
    }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    public ImageButton extraButton;


    public int countryStat6 = 10 ;



    /**
     * Static, so it works on any four buttons without activity state; showCountryDialog2 uses it
     * to show or remove its four extra buttons together. Disabled buttons also become GONE, so
     * their 0.4 alpha matters only once something makes them visible again.
     */
    public static void setActionButtonsEnabled(Button b1, Button b2, Button b3, Button b4, boolean enabled) {
        try {
            if(enabled){
                b1.setVisibility(View.VISIBLE); b1.setEnabled(true); b1.setAlpha(1.0f);
                b2.setVisibility(View.VISIBLE); b2.setEnabled(true); b2.setAlpha(1.0f);
                b3.setVisibility(View.VISIBLE); b3.setEnabled(true); b3.setAlpha(1.0f);
                b4.setVisibility(View.VISIBLE); b4.setEnabled(true); b4.setAlpha(1.0f);
            } else {
                b1.setVisibility(View.GONE);    b1.setEnabled(false); b1.setAlpha(0.4f);
                b2.setVisibility(View.GONE);    b2.setEnabled(false); b2.setAlpha(0.4f);
                b3.setVisibility(View.GONE);    b3.setEnabled(false); b3.setAlpha(0.4f);
                b4.setVisibility(View.GONE);    b4.setEnabled(false); b4.setAlpha(0.4f);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    /**
     * Leaves alpha untouched; showPuppetStateDialog sets alpha 0.4 itself where a button stays
     * visible but disabled.
     */
    public static void setButtonState(Button b, boolean enabled, int visibility) {
        try
        {
            b.setEnabled(enabled); b.setVisibility(visibility);
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }


    /**
     * Finishes a satellite action; both buttons are disabled first so a second tap in the same
     * dialog cannot run it again. When ready, the price is added to the player's money, field 3 of
     * "oyuncu_uydu" becomes geriSayim, field 17 of the country record moves one step and a success
     * message names the amount; otherwise only field 3 gets a random 5..15 and a failure message
     * appears. Both paths dismiss the dialog before showing the message.
     */
    public final void launchSatellite (final boolean ready, final int tipi, final Dialog d, Button b1, Button b2, long fiyat, int geriSayim) {
        try {
            b1.setEnabled(false); b2.setEnabled(false);

            if(ready)
            {
                // tipi 1 selects the first result text; any other value selects the second.
                String apsaj = (tipi == 1 ? getResources().getString(R.string.te_uydu_ekran1) : getResources().getString(R.string.te_uydu_ekran2));

                SharedPreferences pref = getSharedPreferences("dat2854911639623", Activity.MODE_PRIVATE);
                String oyuncu_para      = pref.getString("oyuncu_toplam_para", "0");
                String oyuncu_uydu      = pref.getString("oyuncu_uydu", "0#0#0#0#0");
                String oyun_ulke        = pref.getString("oyunULKE" + countryIndex, "HATA");

                // Advance the country's status field; unknown values become DURUM2
                String ulkeDUR      = GameUtils.splitHash(oyun_ulke,17);
                // Transitions: "DURUM1" moves to "DURUM2" on a roll of 1..55 out of 1..100 and
                // stays otherwise; "DURUM2" moves to "DURUM3" on a roll above 63 and stays
                // otherwise; "DURUM3" does not move.
                String yeniulkeDUR  = "DURUM1";
                switch (ulkeDUR)
                {
                    case "DURUM1":
                        if (GameUtils.randomInRange(1, 100) <= 55) { yeniulkeDUR = "DURUM2"; }
                        break;

                    case "DURUM2":
                        if (GameUtils.randomInRange(1, 100) > 63)  { yeniulkeDUR = "DURUM3"; } else  { yeniulkeDUR = "DURUM2"; }
                        break;

                    case "DURUM3":
                        yeniulkeDUR = "DURUM3";
                        break;

                    default:
                        yeniulkeDUR = "DURUM2";
                        break;
                }

                // The price is added, not subtracted: money "1000000" with fiyat 300000 stores
                // "1300000".
                long        yeniOyunPara        = (Long.parseLong(oyuncu_para) + fiyat);
                // Only field 3 is rewritten; the stocks in fields 1 and 2 are left as they are by
                // this method.
                String      yeniOyuncuUYDU      = GameUtils.replaceSplitItem(3,oyuncu_uydu,"#", String.valueOf(geriSayim));
                String      yeniOyunULKE        = GameUtils.replaceSplitItem(17,oyun_ulke,"#", String.valueOf(yeniulkeDUR));

                //Veri Tabanini Guncelle
                savePreference("oyuncu_toplam_para",String.valueOf(yeniOyunPara));
                savePreference("oyuncu_uydu",yeniOyuncuUYDU);
                // Three separate writes, each applied on its own; the header keeps showing the old
                // status until refreshCountryView runs again.
                savePreference("oyunULKE" + countryIndex,yeniOyunULKE);

                d.dismiss();

                try
                {
                    SpannableString s1 = GameUtils.makeColoredSpan(apsaj + "\n","#317f43",0.8F);
                    SpannableString s2 = GameUtils.makeColoredSpan(getResources().getString(R.string.para),"#000000",0.8F);
                    SpannableString s3 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(fiyat)) + " " +this.currencySymbol,"#317f43",0.8F);

                    new MessageDialogFactory(this, getResources()).showScrollableMessage(false,false,getResources().getString(R.string.tesis_kk2),new SpannableString[]{s1,s2,s3},R.drawable.tesis_uydu_res);
                }
                catch (Exception e) { GameUtils.logError(e.getMessage()); }
            }
            else
            {
                SharedPreferences pref = getSharedPreferences("dat2854911639623", Activity.MODE_PRIVATE);
                String oyuncu_uydu      = pref.getString("oyuncu_uydu", "0#0#0#0#0");
                // A failed action restarts the wait with 5..15 days and changes nothing else.
                String yeniOyuncuUYDU   = GameUtils.replaceSplitItem(3,oyuncu_uydu,"#", String.valueOf(GameUtils.randomInRange (5,15)));

                savePreference("oyuncu_uydu",yeniOyuncuUYDU);

                d.dismiss();

                try
                {
                    SpannableString s1 = GameUtils.makeColoredSpan(getResources().getString(R.string.te_uydu_ekran3),"#a02128",0.8F);
                    new MessageDialogFactory(this, getResources()).showScrollableMessage(false,true,getResources().getString(R.string.tesis_kk2),new SpannableString[]{s1},R.drawable.tesis_uydu_res);
                }
                catch (Exception e) { GameUtils.logError(e.getMessage()); }
            }

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Spends one agent from "oyuncu_ajanlar" whenever the count is above 0, whatever the outcome.
     * On a roll above 40 out of 1..100, field 18 of the country record grows by one and the screen
     * is redrawn; the three reports need that field above 0. Example: 3 agents and field 18 "0"
     * become 2 and "1" on success, 2 and "0" on failure.
     */
    public final void deployAgent ()
    {
        try {
            GameHelper m = new GameHelper(this);

            SharedPreferences pref = getSharedPreferences("dat2854911639623", Activity.MODE_PRIVATE);
            String oyuncu_ajanlar      = pref.getString("oyuncu_ajanlar", "0");
            String oyun_ulke        = pref.getString("oyunULKE" + countryIndex, "");
            String ulke_ajanlar     = GameUtils.splitHash(oyun_ulke,18);

            if( Integer.parseInt(oyuncu_ajanlar) > 0 )
            {
                // The count is tested as an int but decremented as a long; both read the same
                // string.
                savePreference("oyuncu_ajanlar", String.valueOf((Long.parseLong(oyuncu_ajanlar)-1)));

                if( GameUtils.randomInRange(1, 100) > 40 )
                {
                    String yeniOUlkeData   = GameUtils.replaceSplitItem(18,oyun_ulke,"#", String.valueOf(Long.parseLong(ulke_ajanlar) + 1));

                    savePreference("oyunULKE" + countryIndex,yeniOUlkeData);
                    // The redraw puts the new agent count into the header line.
                    refreshCountryView();

                    m.showMessageToast(getResources().getString(R.string.ajan_basarili),true);

                } else { m.showMessageToast(getResources().getString(R.string.ajan_hata),false); }

            } else { m.showMessageToast(getResources().getString(R.string.aktif_ajan_yok),false); }

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Shows how many men the country holds (field 22) and the mine income they bring, with a
     * button enabled when there are men and "sys_izin_adamlar" is at or below 0. The listener is
     * attached outside the inner tries, so the dialog still opens when the record fails to parse.
     */
    public final void showManpowerDialog ()
    {
        try {
            Dialog popUp = new Dialog(this, R.style.Tema_Tam_Ekran);
            popUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popUp.setContentView(R.layout.custom_adamlar_ekran);
            popUp.setCancelable(true);
            Objects.requireNonNull(popUp.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView headerView = (TextView) popUp.findViewById(R.id.xml_adamlar_gbb1);
            TextView valuesView = (TextView) popUp.findViewById(R.id.xml_adamlar_gbb2);
            Button actionButton = (Button) popUp.findViewById(R.id.xml_adamlar_gbb4);

            try {
                SharedPreferences pref = getSharedPreferences("dat2854911639623", Activity.MODE_PRIVATE);
                String dunya_tarih  = pref.getString("dunya_tarih", "1");
                String oyuncu_adamlar_yetenek  = pref.getString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");
                String sys_izin_adamlar = pref.getString("sys_izin_adamlar", "0");

                try {
                    // Days left in the current 30-day period: if GameUtils.modThirty returns 12
                    // for the world date, 18 replaces "11111".
                    int kalanGun  = 30 - GameUtils.modThirty(dunya_tarih);
                    headerView.setText(getResources().getString(R.string.adamlar_screen).replace("11111", String.valueOf(kalanGun)));
                } catch (Exception e) { GameUtils.logError(e.getMessage()); }

                try
                {
                    String oyun_ulke        = pref.getString("oyunULKE" + countryIndex,"");
                    String ulke_tesisler    = GameUtils.splitHash(oyun_ulke,3);
                    String ulke_adam        = GameUtils.splitHash(oyun_ulke,22);

                    // Integer arithmetic drops the fraction: field 3 of 1000 gives 1000 × 17 / 100
                    // = 170 per man, and 50 gives 8.
                    long  maden_gelir     = (Long.parseLong(ulke_tesisler) * 17) / 100;
                    // Per-man income times the men in field 22, plus a bonus computed from the ten
                    // skill fields; 4 men at 170 give 680 before the bonus.
                    long toplam_maden_gelir = maden_gelir * Integer.parseInt(ulke_adam) + GameUtils.scoreByMultipliersA(oyuncu_adamlar_yetenek);

                    SpannableString s1 = GameUtils.makeColoredSpan(getResources().getString(R.string.adamlar_custom_secilen),"#000000",1F);
                    SpannableString s2 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_para),"#000000",1F);
                    SpannableString s3 = GameUtils.makeColoredSpan(GameUtils.formatThousands(ulke_adam) +"x\n","#633517",1F);
                    SpannableString s4 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(toplam_maden_gelir)) + " " +this.currencySymbol,"#004d33",1F);
                    SpannableString s5 = GameUtils.makeColoredSpan("0 " +this.currencySymbol,"#a02128",1F);

                    // With no men the income line shows a fixed "0" instead of the computed value,
                    // and the button shows the no-one-to-send text.
                    if(Integer.parseInt(ulke_adam) > 0)
                    {
                        if(Integer.parseInt(sys_izin_adamlar)<=0) { actionButton.setEnabled(true); actionButton.setAlpha(1.0f); ((Button) popUp.findViewById(R.id.xml_adamlar_gbb4)).setText(TextUtils.concat(getResources().getString(R.string.adamlar_screen_btn2))); }
                        else { actionButton.setEnabled(false); actionButton.setAlpha(0.4f); ((Button) popUp.findViewById(R.id.xml_adamlar_gbb4)).setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure) + sys_izin_adamlar + " " + getResources().getString(R.string.sadece_gun))); }
                        valuesView.setText(TextUtils.concat(s1,s3,s2,s4));
                    }
                    else
                    {
                        actionButton.setEnabled(false); actionButton.setAlpha(0.4f); ((Button) popUp.findViewById(R.id.xml_adamlar_gbb4)).setText(TextUtils.concat(getResources().getString(R.string.adam_gonder_yok)));
                        valuesView.setText(TextUtils.concat(s1,s3,s2,s5));
                    }

                } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            actionButton.setOnClickListener(new RecruitClickListener2(this,popUp));

            popUp.show();

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }



    /**
     * Builds the missile dialog: the three guidance radio buttons carry the random percentages,
     * the spinner lists the four stocks from "oyuncu_fuzeler" and a seek bar picks how many to
     * launch. The real limits are set in the spinner listener; MissileLaunchClickListener gets the
     * spinner, seek bar and dialog.
     */
    public final void showBallisticDialog ()
    {
        try {
            Dialog popUp = new Dialog(this, R.style.Tema_Tam_Ekran);
            popUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popUp.setContentView(R.layout.custom_harekat_balistik);
            popUp.setCancelable(true);
            Objects.requireNonNull(popUp.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Spinner spinnerDongu            = popUp.findViewById(R.id.xml_pop2_balistik_spin);
            SeekBar skaraDongu              = popUp.findViewById(R.id.xml_pop2_balistik_skbar);
            ImageView dongu_bayrak          = popUp.findViewById(R.id.xml_pop2_balistik_res);
            final TextView kgbik_grafik     = popUp.findViewById(R.id.xml_pop2_balistik_t2);
            final RadioButton dongu_e1      = popUp.findViewById(R.id.xml_pop2_balistik_e1);
            final RadioButton dongu_e2      = popUp.findViewById(R.id.xml_pop2_balistik_e2);
            final RadioButton dongu_e3      = popUp.findViewById(R.id.xml_pop2_balistik_e3);
            final Button dongu_b1           = popUp.findViewById(R.id.xml_pop2_balistik_btn);

            try {
                dongu_e1.setText(TextUtils.concat(getResources().getString(R.string.fuze_gudum1) + " ( %" + countryStat3 + " )"));
                dongu_e2.setText(TextUtils.concat(getResources().getString(R.string.fuze_gudum2) + " ( %" + countryStat4 + " )"));
                dongu_e3.setText(TextUtils.concat(getResources().getString(R.string.fuze_gudum3) + " ( %" + countryStat5 + " )"));

            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            SharedPreferences pref = getSharedPreferences("dat2854911639623", Activity.MODE_PRIVATE);
            String oyuncu_fuzeler = pref.getString("oyuncu_fuzeler", "0#0#0#0");
            String fuze_kaynak1 = GameUtils.splitHash(oyuncu_fuzeler,0);
            String fuze_kaynak2 = GameUtils.splitHash(oyuncu_fuzeler,1);
            String fuze_kaynak3 = GameUtils.splitHash(oyuncu_fuzeler,2);
            String fuze_kaynak4 = GameUtils.splitHash(oyuncu_fuzeler,3);

            String f1_str = getResources().getString(R.string.fuze_isim_kaynak1) + " (" + fuze_kaynak1 + "x)";
            String f2_str = getResources().getString(R.string.fuze_isim_kaynak2) + " (" + fuze_kaynak2 + "x)";
            String f3_str = getResources().getString(R.string.fuze_isim_kaynak3) + " (" + fuze_kaynak3 + "x)";
            String f4_str = getResources().getString(R.string.fuze_isim_kaynak4) + " (" + fuze_kaynak4 + "x)";

            String[] items = new String[] {f1_str,f2_str,f3_str,f4_str};

            ArrayAdapter<String> adaptor5 = new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,items);
            adaptor5.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerDongu.setAdapter(adaptor5);
            // Starts at 0 until a selection arrives; a Spinner reports its initial selection to
            // its listener after layout, which sets the real maximum.
            skaraDongu.setMax(0);

            spinnerDongu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
                {
                    try {
                        int spinData = i+1;
                        // Positions 0..3 map to the drawables fuze_logo1..fuze_logo4.
                        int resID = getResources().getIdentifier("fuze_logo"+spinData , "drawable", getPackageName());

                        Glide.with (popUp.getContext()).load(resID).apply(ImageOptions.defaultOptions()).
                                                                                error(R.drawable.resim_hata).into(dongu_bayrak);

                        // The stock is read again at selection time rather than taken from the
                        // strings above, so it reflects the stored value at that moment.
                        String oyuncu_fuzeler = getSharedPreferences("dat2854911639623",Activity.MODE_PRIVATE).getString("oyuncu_fuzeler", "0#0#0#0");
                        String KazanimDurumu  = GameUtils.splitHash(oyuncu_fuzeler,i);

                        // A positive stock opens the controls; 0 or less locks them and hides the
                        // seek bar.
                        if( Integer.parseInt( KazanimDurumu ) > 0 )
                        {
                            dongu_b1.setEnabled(true); dongu_b1.setAlpha(1.0f);

                            // Progress goes to 0 before the maximum changes, and the maximum is
                            // capped at 100: a stock of 250 allows 100, a stock of 7 allows 7.
                            skaraDongu.setProgress(0);
                            skaraDongu.setMax( Math.min( 100 , Integer.parseInt(KazanimDurumu) ));
                            skaraDongu.setVisibility(View.VISIBLE);

                            kgbik_grafik.setGravity(Gravity.START);
                            kgbik_grafik.setTextColor(Color.parseColor("#004d33"));
                            // The label reads "max / progress", e.g. "100 / 0" right after a
                            // selection; the seek listener below keeps it current.
                            kgbik_grafik.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + skaraDongu.getMax() + " / " + skaraDongu.getProgress()));

                            dongu_e1.setEnabled(true); dongu_e2.setEnabled(true); dongu_e3.setEnabled(true);
                            dongu_e1.setAlpha(1.0f); dongu_e2.setAlpha(1.0f); dongu_e3.setAlpha(1.0f);
                        }
                        else
                        {
                            dongu_b1.setEnabled(false); dongu_b1.setAlpha(0.4f);

                            skaraDongu.setProgress(0);
                            skaraDongu.setMax(0);
                            skaraDongu.setVisibility(View.GONE);


                            kgbik_grafik.setGravity(Gravity.CENTER_HORIZONTAL);
                            kgbik_grafik.setTextColor(Color.parseColor("#a02128"));
                            kgbik_grafik.setText(TextUtils.concat(getResources().getString(R.string.fuze_yok)));

                            dongu_e1.setEnabled(false); dongu_e2.setEnabled(false); dongu_e3.setEnabled(false);
                            dongu_e1.setAlpha(0.4f); dongu_e2.setAlpha(0.4f); dongu_e3.setAlpha(0.4f);
                        }

                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) { }
            });

            skaraDongu.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b)
                {
                    try { kgbik_grafik.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + skaraDongu.getMax() + " / " + skaraDongu.getProgress())); } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) { }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) { }
            });

            dongu_b1.setOnClickListener(new MissileLaunchClickListener(this,spinnerDongu,skaraDongu,popUp,2));

            popUp.show();

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }



    /**
     * Beraber uretim penceresi: devam eden uretimi, uretimin neden baslatilamadigini
     * ya da yeni uretim icin secenekleri gosterir.
     */
    public final void showJointProductionDialog() {
        // These are final and declared outside the first try, whose catch returns, so after it
        // every one is definitely assigned and the listeners below can capture them.
        final String[] savasEnvanter;
        final String[] fabrikaUretim;
        final Dialog dialog;
        final TextView customVeri;
        final TextView customVeri2;
        final TextView customVeri3;
        final RadioGroup customMiktar;
        final Spinner customListSecim1;
        final Spinner customListSecim2;
        final Button customAlan4;
        final String mevcutDurum;
        final String uretimDurum;
        final String uretimUlke;
        final String uretimSure;
        final String uretimTur;
        final String uretimNo;
        final String uretimMiktar;
        final String uretimYuzde;
        final String uretimGun;
        try {
            // Ten unit names indexed by the item number when the type is "ASKER"; the twenty names
            // below serve any other type. Their order has to match the numbers stored in
            // "beraber_uret" field 5.
            savasEnvanter = new String[]{
                    getResources().getString(R.string.savas_envanter1),getResources().getString(R.string.savas_envanter2),
                    getResources().getString(R.string.savas_envanter3),getResources().getString(R.string.savas_envanter4),
                    getResources().getString(R.string.savas_envanter5),getResources().getString(R.string.savas_envanter6),
                    getResources().getString(R.string.savas_envanter7),getResources().getString(R.string.savas_envanter8),
                    getResources().getString(R.string.savas_envanter9),getResources().getString(R.string.savas_envanter10)
            };
            fabrikaUretim = new String[]{
                    getResources().getString(R.string.fabrika_detay1),getResources().getString(R.string.fabrika_detay2),
                    getResources().getString(R.string.fabrika_detay3),getResources().getString(R.string.fabrika_detay4),
                    getResources().getString(R.string.fabrika_detay5),getResources().getString(R.string.fabrika_detay6) , getResources().getString(R.string.fabrika_detay7) ,getResources().getString(R.string.fabrika_detay8), getResources().getString(R.string.fabrika_detay9), getResources().getString(R.string.fabrika_detay10),
                    getResources().getString(R.string.fabrika_detay11),getResources().getString(R.string.fabrika_detay12) , getResources().getString(R.string.fabrika_detay13) ,getResources().getString(R.string.fabrika_detay14), getResources().getString(R.string.fabrika_detay15),
                    getResources().getString(R.string.fabrika_detay16),getResources().getString(R.string.fabrika_detay17), getResources().getString(R.string.fabrika_detay18),getResources().getString(R.string.fabrika_detay19),

                    getResources().getString(R.string.fabrika_detay20)
            };

            // Dialog olustur
            dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_beraber_uret1);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // widgetlari bul
            customVeri = dialog.findViewById(R.id.cus_beraber6155_text_ust);
            customVeri2 = dialog.findViewById(R.id.cus_beraber6155_text_orta1);
            customVeri3 = dialog.findViewById(R.id.cus_beraber6155_text_orta2);
            customMiktar = dialog.findViewById(R.id.cus_beraber6155_radio_grup);
            customListSecim1 = dialog.findViewById(R.id.cus_beraber6155_spin1);
            customListSecim2 = dialog.findViewById(R.id.cus_beraber6155_spin2);
            customAlan4 = dialog.findViewById(R.id.cus_beraber6155_baslat);

            // durum oku
            SharedPreferences siteler3 = getSharedPreferences("dat2854911639623", 0);
            // Field 17 of the country record decides whether a new joint production is allowed;
            // "beraber_uret" holds 0 a running flag, 1 the partner country, 3 days left, 4 the
            // type, 5 the item, 6 the amount, 8 the percentage used for prices and 9 the wait
            // before a new start.
            mevcutDurum = GameUtils.splitHash(siteler3.getString("oyunULKE" + countryIndex, ""), 17);
            String uretimDurumFull = siteler3.getString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            uretimDurum  = GameUtils.splitHash(uretimDurumFull, 0);
            uretimUlke   = GameUtils.splitHash(uretimDurumFull, 1);
            uretimSure   = GameUtils.splitHash(uretimDurumFull, 3);
            uretimTur    = GameUtils.splitHash(uretimDurumFull, 4);
            uretimNo     = GameUtils.splitHash(uretimDurumFull, 5);
            uretimMiktar = GameUtils.splitHash(uretimDurumFull, 6);
            uretimYuzde  = GameUtils.splitHash(uretimDurumFull, 8);
            uretimGun    = GameUtils.splitHash(uretimDurumFull, 9);
        } catch (Exception beklenmedik) {
            GameUtils.logError(beklenmedik.getMessage());
            // Returning here opens no dialog at all, which is why the later blocks can rely on the
            // final values.
            return;
        }

        try {
            // Title used by the two locked branches below.
            SpannableString baslik = GameUtils.makeCenteredSpan(getResources().getString(R.string.ulke661285239_b3) + "\n", "#000000", 1.2f);

            // The branches are tried in order: a running production is shown even when the status
            // is not "DURUM1", and the wait in field 9 matters only for "DURUM1".
            if (uretimDurum.equals("1")) {
                // devam eden beraber uretim gosterilir
                customVeri.setBackgroundResource(android.R.color.transparent);
                customVeri2.setVisibility(View.GONE);
                customVeri3.setVisibility(View.GONE);
                customMiktar.setVisibility(View.GONE);
                customListSecim1.setVisibility(View.GONE);
                customListSecim2.setVisibility(View.GONE);
                customAlan4.setVisibility(View.GONE);
                customAlan4.setEnabled(false);

                // The partner name is field 0 of its own record; a failure in that lookup gives
                // "@".
                String bk1 = getCountryValue(Integer.parseInt(uretimUlke));
                // tur1 swaps "11111" for the partner name and ends in "...", tur3 holds the days
                // followed by a blank line.
                String tur1 = getResources().getString(R.string.beraber825966_sayfa_devam).replace("11111",bk1)+"...\n",tur2 = getResources().getString(R.string.adamlar_sure),tur3 = uretimSure+" "+getResources().getString(R.string.sadece_gun)+"\n\n",tur4;

                // An item number outside the chosen array throws, and the catch below leaves the
                // text as the layout had it.
                if (uretimTur.equals("ASKER")) {
                    tur4 = savasEnvanter[Integer.parseInt(uretimNo)]+" ("+uretimMiktar+"x)";
                }else{
                    tur4 = fabrikaUretim[Integer.parseInt(uretimNo)]+" ("+uretimMiktar+"x)";
                }

                // Partner line, wait label, days and item with its amount, such as "name (100x)",
                // each in its own colour and size.
                customVeri.setText(TextUtils.concat(GameUtils.makeCenteredSpan(tur1,"#154889",1.3f),GameUtils.makeCenteredSpan(tur2,"#000000",1.1f),GameUtils.makeCenteredSpan(tur3,"#633517",1.1f),GameUtils.makeCenteredSpan(tur4,"#004d33",1.3f)));
            } else if (!mevcutDurum.equals("DURUM1")) {
                // bu ulke ile beraber uretim yapilamaz
                customMiktar.setEnabled(false);
                customListSecim1.setEnabled(false);
                customListSecim2.setEnabled(false);
                customVeri.setText(TextUtils.concat(baslik,
                        GameUtils.makeCenteredSpan("\n"+getResources().getString(R.string.beraber825966_sayfa_sadece),"#a02128",1.1f)));
                customVeri.setBackgroundResource(android.R.color.transparent);
                customVeri2.setVisibility(View.GONE);
                customVeri3.setVisibility(View.GONE);
                customMiktar.setVisibility(View.GONE);
                customListSecim1.setVisibility(View.GONE);
                customListSecim2.setVisibility(View.GONE);
                customAlan4.setVisibility(View.GONE);
                customAlan4.setEnabled(false);
            } else if (uretimGun.equals("0")) {
                // yeni uretim baslatilabilir
                customVeri.setText(TextUtils.concat(
                        "\u2022 " + getResources().getString(R.string.beraber825966_info1) + "\n",
                        "\u2022 " + getResources().getString(R.string.beraber825966_info2) + "\n",
                        "\u2022 " + getResources().getString(R.string.beraber825966_info3) + "\n",
                        GameUtils.makeColoredSpan(getResources().getString(R.string.beraber825966_info4) + "%" + uretimYuzde, "#a02128", 1.0f)));
                // Only this branch enables the controls and the start button; in the other
                // branches they stay disabled or hidden, although their listeners are still
                // attached below.
                customMiktar.setEnabled(true);
                customListSecim1.setEnabled(true);
                customListSecim2.setEnabled(true);
                customAlan4.setEnabled(true);
                customAlan4.setAlpha(1f);
                customAlan4.setText(TextUtils.concat(getResources().getString(R.string.beraber825966_alan5)));
            } else {
                // bekleme suresi dolmadi
                customMiktar.setEnabled(false);
                customListSecim1.setEnabled(false);
                customListSecim2.setEnabled(false);
                customVeri.setText(TextUtils.concat(baslik,
                        GameUtils.makeCenteredSpan("\n"+getResources().getString(R.string.beraber825966_sayfa_fabrika)+"\n","#154889",1.1f),
                        GameUtils.makeCenteredSpan(getResources().getString(R.string.adamlar_sure)+uretimGun+" "+getResources().getString(R.string.sadece_gun),"#a02128",1.1f)));
                customVeri.setBackgroundResource(android.R.color.transparent);
                customVeri2.setVisibility(View.GONE);
                customVeri3.setVisibility(View.GONE);
                customMiktar.setVisibility(View.GONE);
                customListSecim1.setVisibility(View.GONE);
                customListSecim2.setVisibility(View.GONE);
                customAlan4.setVisibility(View.GONE);
                customAlan4.setEnabled(false);
            }
        } catch (Exception beklenmedik) {
            GameUtils.logError(beklenmedik.getMessage());
        }

        try {
            try {
                // Three amount labels; their order has to match {"50","100","500"} in
                // updateCostText, which reads the same position.
                String[] spinnerDizi = {
                        getResources().getString(R.string.beraber825966_miktar1),
                        getResources().getString(R.string.beraber825966_miktar2),
                        getResources().getString(R.string.beraber825966_miktar3),
                 };
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item,spinnerDizi) ;
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                customListSecim2.setAdapter(adapter);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // The radio group listener gets both name lists, the first spinner, the percentage,
            // the start button and the amount spinner; checking the first radio button comes after
            // it is set, so a selection change caused by that call reaches the listener.
            customMiktar.setOnCheckedChangeListener(new RadioSpinnerListener(Activity_ulkeler.this,savasEnvanter,customListSecim1,uretimYuzde,customAlan4,customListSecim2,fabrikaUretim));
            customMiktar.check(R.id.cus_beraber6155_radio_sec1);

            // secim degisince sure ve maliyet yenilenir
            customListSecim1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A change in either spinner recomputes the days and cost on the start button
                    // from the current positions of both.
                    updateCostText(uretimYuzde,customAlan4,customListSecim1,customListSecim2);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            customListSecim2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    updateCostText(uretimYuzde,customAlan4,customListSecim1,customListSecim2);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The start listener gets both spinners, the stored percentage and the dialog.
            customAlan4.setOnClickListener(
            new TradeOfferClickListener2(Activity_ulkeler.this,customListSecim1,customListSecim2,uretimYuzde,dialog));
            dialog.show();
        } catch (Exception beklenmedik) {
            GameUtils.logError(beklenmedik.getMessage());
        }
    }



    public ImageButton primaryButton, secondaryButton;


    public ImageButton alphaButton;

    /**
     * Offers a peace agreement at a cost equal to the larger of GameUtils.percentOf(risk, money)
     * and a random amount in minExp..maxExp. The accept button is enabled only when money minus
     * cost stays above 0, and UnlockClickListener receives that remaining balance. The dialog is
     * not cancelable, so the back key and outside taps do not close it.
     */
    public final void showAgreementDialog(int risk, int minExp, int maxExp) {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_anlasma_baris);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView messageView = (TextView) dialog.findViewById(R.id.xml_customATESKESMESAJ);
            Button btnAccept = (Button) dialog.findViewById(R.id.xml_customATESKES1);
            Button btnDecline = (Button) dialog.findViewById(R.id.xml_customATESKES2);
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String totalMoneyStr = prefs.getString("oyuncu_toplam_para", "0");

            // Field 0 of the record replaces "11111" in the second line of the message.
            String targetCountryDisplay = GameUtils.splitHash(prefs.getString("oyunULKE" + countryIndex, "HATA"), 0);
            long totalMoney = Long.parseLong(totalMoneyStr);
            long moneyFromParity = GameUtils.percentOf(risk, totalMoney);
            long moneyFromRange = GameUtils.randomInRange(minExp, maxExp);
            // Example: with percentOf giving 125000000 and a random 90000000, the cost is
            // 125000000; money of 500000000 leaves 375000000 and enables the button, while money
            // equal to the cost leaves 0 and disables it.
            long cost = Math.max(moneyFromParity, moneyFromRange);
            long remaining = totalMoney - cost;

            if (remaining > 0) {
                btnAccept.setEnabled(true);
                btnAccept.setAlpha(1.0f);
                btnAccept.setText(TextUtils.concat(getResources().getString(R.string.anlasma_kabul)));
            } else {
                btnAccept.setEnabled(false);
                btnAccept.setAlpha(0.4f);
                btnAccept.setText(TextUtils.concat(getResources().getString(R.string.yetersiz_bakiye)));
            }

            messageView.setText(TextUtils.concat(
                    GameUtils.makeCenteredSpan(getResources().getString(R.string.ulke661285239_dostluk1) + "\n", "#154889", 1.1f),
                    GameUtils.makeColoredSpan(getResources().getString(R.string.ulke661285239_dostluk2).replace("11111", targetCountryDisplay), "#000000", 0.9f),
                    GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.ulke661285239_dostluk3), "#000000", 0.9f),
                    GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(cost)) + " " + currencySymbol, "#a02128", 0.9f)));
            GameHelper messageDialog = new GameHelper(this);
            btnAccept.setOnClickListener(new UnlockClickListener(this, remaining, messageDialog, dialog));
            // Decline gets MultiTargetClickListener with 3; both listeners share one GameHelper.
            btnDecline.setOnClickListener(new MultiTargetClickListener(this, messageDialog, dialog, 3));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes the days and cost of a joint production onto the start button. The amount position
     * picks 50, 100 or 500, and the branch is chosen by the soldierTag field, not by either
     * spinner. The cost is unit price times amount, and the figure shown is
     * GameUtils.percentOf(100 - pid, cost), where pid is the stored percentage from "beraber_uret"
     * field 8.
     */
    public final void updateCostText(String pid, Button costBtn, Spinner modeSpinner, Spinner amountSpinner) {
        try {
            String[] amounts51 = {"50", "100", "500"};
            String modeIndex = String.valueOf(modeSpinner.getSelectedItemPosition());
            String getIndex23 = "", getIndex24 = "";
            String amount = amounts51[amountSpinner.getSelectedItemPosition()];

            if (soldierTag.equals("ASKER")) {
                // Unit prices for this branch start at index 5 of ARMY_COUNTS, so mode 0 reads
                // entry 5.
                getIndex23 = GameUtils.ARMY_COUNTS[modeSpinner.getSelectedItemPosition()+ 5];
                // Days are mode × 4 plus amount / 26 in integer division: mode 2 with 500 gives 8
                // + 19 = 27, mode 0 with 50 gives 0 + 1 = 1.
                long amountPart = Long.parseLong(amount) / 26;
                long modePart = Long.parseLong(modeIndex) * 4;
                getIndex24 = String.valueOf(modePart + amountPart);
            } else {
                getIndex23 = GameUtils.FACTORY_COSTS[modeSpinner.getSelectedItemPosition()];
                // The other branch takes its price from FACTORY_COSTS by mode and its days from
                // Activity_fabrika.computeDuration for that amount and price.
                getIndex24 = String.valueOf(Activity_fabrika.computeDuration(Long.parseLong(amount),Long.parseLong(getIndex23)));
            }

            // Example: a unit price of 2000 and amount 100 give 200000; with pid "10" the figure
            // shown is GameUtils.percentOf(90, 200000).
            long costValue = Long.parseLong(getIndex23) * Integer.parseInt(amount);
            long priceDiff = GameUtils.percentOf(100 - Integer.parseInt(pid), costValue);

            costBtn.setText(TextUtils.concat(
                    GameUtils.makeColoredSpan(getResources().getString(R.string.beraber825966_alan5), "#000000", 0.9f),
                    GameUtils.makeColoredSpan(" ( " + getIndex24 + " " + getResources().getString(R.string.sadece_gun) + " )\n", "#633517", 0.9f),
                    GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(priceDiff)) + " " + currencySymbol, "#a02128", 0.9f)));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }



    /**
     * Removes the header and bottom layouts and the agent, action, dButton, mbButton, building,
     * detail and ballistic buttons, and greys manButton and allianceButton while leaving them
     * visible. Used for a screen without extras and for a "FETIH" record; the arrows, bmButton and
     * the bank, trade and consulate buttons are not touched here.
     */
    public final void hideActionButtons() {
        try {
            headerLayout.setEnabled(false);
            headerLayout.setVisibility(View.GONE);
            bottomLayout.setEnabled(false);
            bottomLayout.setVisibility(View.GONE);
            agentButton1.setEnabled(false);
            agentButton1.setVisibility(View.GONE);
            agentButton2.setEnabled(false);
            agentButton2.setVisibility(View.GONE);
            agentButton3.setEnabled(false);
            agentButton3.setVisibility(View.GONE);
            agentButton4.setEnabled(false);
            agentButton4.setVisibility(View.GONE);
            actionButton1.setEnabled(false);
            actionButton1.setVisibility(View.GONE);
            actionButton2.setEnabled(false);
            actionButton2.setVisibility(View.GONE);
            actionButton3.setEnabled(false);
            actionButton3.setVisibility(View.GONE);
            actionButton4.setEnabled(false);
            actionButton4.setVisibility(View.GONE);
            dButton1.setEnabled(false);
            dButton1.setVisibility(View.GONE);
            dButton2.setEnabled(false);
            dButton2.setVisibility(View.GONE);
            dButton3.setEnabled(false);
            dButton3.setVisibility(View.GONE);
            buildingButton.setEnabled(false);
            buildingButton.setVisibility(View.GONE);
            mbButton1.setEnabled(false);
            mbButton1.setVisibility(View.GONE);
            mbButton2.setEnabled(false);
            mbButton2.setVisibility(View.GONE);
            detailButton.setEnabled(false);
            detailButton.setVisibility(View.GONE);
            ballisticButton.setEnabled(false);
            ballisticButton.setVisibility(View.GONE);
            manButton.setEnabled(false);
            manButton.setAlpha(0.4f);
            allianceButton.setEnabled(false);
            allianceButton.setAlpha(0.4f);
        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }

    /**
     * Shows the country's forces only when field 18 holds at least one agent; otherwise a toast
     * says there is none. Field 8 holds 15 dashed counts and field 9 five dashed labels: the first
     * five counts are paired with those labels and counts 5..14 with savas_envanter1..10. The
     * total at the top is GameUtils.scoreWithDefenseTable over the whole of field 8.
     */
    public final void showMilitaryReport() {
        try {
            SharedPreferences sharedPref2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String params = sharedPref2.getString("oyunULKE" + countryIndex, "");

            String US = GameUtils.splitHash(params, 8);
            String c = GameUtils.splitHash(params, 9);
            String hpCount = GameUtils.splitHash(params, 18);
            // When field 18 is not a number the outer catch logs it, and neither the report nor
            // the toast appears.
            int troopCount = Integer.parseInt(hpCount);

            if (troopCount > 0) {
                try {
                    SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.toplam_guc), "#000000", 0.9f);
                    // The total is computed from the dashed field as a whole, not from the lines
                    // listed below.
                    SpannableString spannableString2 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(GameUtils.scoreWithDefenseTable(US))) + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString3 = GameUtils.makeColoredSpan(GameUtils.splitDash(c, 0) + " : ", "#000000", 0.9f);
                    SpannableString spannableString4 = GameUtils.makeColoredSpan(GameUtils.splitDash(c, 1) + " : ", "#000000", 0.9f);
                    SpannableString spannableString5 = GameUtils.makeColoredSpan(GameUtils.splitDash(c, 2) + " : ", "#000000", 0.9f);
                    SpannableString spannableString6 = GameUtils.makeColoredSpan(GameUtils.splitDash(c, 3) + " : ", "#000000", 0.9f);
                    SpannableString spannableString7 = GameUtils.makeColoredSpan(GameUtils.splitDash(c, 4) + " : ", "#000000", 0.9f);
                    SpannableString spannableString8 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter1) + " : ", "#000000", 0.9f);
                    SpannableString spannableString9 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter2) + " : ", "#000000", 0.9f);
                    SpannableString spannableString10 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter3) + " : ", "#000000", 0.9f);
                    SpannableString spannableString11 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter4) + " : ", "#000000", 0.9f);
                    SpannableString spannableString12 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter5) + " : ", "#000000", 0.9f);
                    SpannableString spannableString13 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter6) + " : ", "#000000", 0.9f);
                    SpannableString spannableString14 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter7) + " : ", "#000000", 0.9f);
                    SpannableString spannableString15 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter8) + " : ", "#000000", 0.9f);
                    SpannableString spannableString16 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter9) + " : ", "#000000", 0.9f);
                    SpannableString spannableString17 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter10) + " : ", "#000000", 0.9f);
                    SpannableString spannableString18 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 0)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString19 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 1)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString20 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 2)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString21 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 3)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString22 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 4)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString23 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 5)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString24 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 6)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString25 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 7)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString26 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 8)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString27 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 9)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString28 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 10)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString29 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 11)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString30 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 12)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString31 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 13)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString32 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 14)), "#a02128", 0.9f);

                    // The array interleaves label and value, spannableString3 before
                    // spannableString18 and so on, which is the order in which the message dialog
                    // prints them.
                    new MessageDialogFactory(this, getResources()).showScrollableMessage(true, false, getResources().getString(R.string.rapor_askeri), new SpannableString[]{spannableString1, spannableString2, spannableString3, spannableString18, spannableString4, spannableString19, spannableString5, spannableString20, spannableString6, spannableString21, spannableString7, spannableString22, spannableString8, spannableString23, spannableString9, spannableString24, spannableString10, spannableString25, spannableString11, spannableString26, spannableString12, spannableString27, spannableString13, spannableString28, spannableString14, spannableString29, spannableString15, spannableString30, spannableString16, spannableString31, spannableString17, spannableString32}, R.drawable.data_frame3);

                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }
            } else {
                new GameHelper(this).showMessageToast(getResources().getString(R.string.ajan_yok), false);
            }
        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }

    /**
     * Same agent gate as the military report. Field 2 is shown as an amount, and field 3 feeds
     * GameUtils.computeValue twice, with "DATA1" for the daily tax line and "DATA2" for the income
     * line, both printed with a leading "+".
     */
    public final void showEconomicReport() {
        try {
            SharedPreferences sharedPref2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String params = sharedPref2.getString("oyunULKE" + countryIndex, "HATA");

            String mainValue = GameUtils.splitHash(params, 2);
            String developmentLevel = GameUtils.splitHash(params, 3);
            String hpCount = GameUtils.splitHash(params, 18);
            int troopCount = Integer.parseInt(hpCount);

            if (troopCount > 0) {
                try {

                    SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.cas4316755_butun), "#000000", 0.9f);
                    SpannableString spannableString2 = GameUtils.makeColoredSpan(GameUtils.formatThousands(mainValue) + " " + currencySymbol + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString3 = GameUtils.makeColoredSpan(getResources().getString(R.string.vergi_gunluk), "#000000", 0.9f);
                    SpannableString spannableString4 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(GameUtils.computeValue("DATA1", developmentLevel))) + " " + currencySymbol + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString5 = GameUtils.makeColoredSpan(getResources().getString(R.string.cas4316755_gelir), "#000000", 0.9f);
                    SpannableString spannableString6 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(GameUtils.computeValue("DATA2", developmentLevel))) + " " + currencySymbol, "#a02128", 0.9f);

                    new MessageDialogFactory(this, getResources()).showScrollableMessage(true, false, getResources().getString(R.string.rapor_ekonomik), new SpannableString[]{spannableString1, spannableString2, spannableString3, spannableString4, spannableString5, spannableString6}, R.drawable.data_frame2);

                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }
            } else {
                new GameHelper(this).showMessageToast(getResources().getString(R.string.ajan_yok), false);
            }
        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }

    /**
     * Same agent gate. Field 4 is shown as a plain number, fields 15 and 14 as percentages (15
     * first, under ulkeler_bildirim2), and the three dashed parts of field 16 are combined by
     * GameUtils.weightedThree into the last line.
     */
    public final void showPopulationReport() {
        try {
            SharedPreferences sharedPref2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String params = sharedPref2.getString("oyunULKE" + countryIndex, "HATA");
            String mainValue = GameUtils.splitHash(params, 4);
            String b5 = GameUtils.splitHash(params, 15);
            String b4 = GameUtils.splitHash(params, 14);
            String b6 = GameUtils.splitHash(params, 16);
            String hpCount = GameUtils.splitHash(params, 18);
            int troopCount = Integer.parseInt(hpCount);

            if (troopCount > 0) {
                try {
                    long dataTotal = GameUtils.weightedThree(GameUtils.splitDash(b6, 0), GameUtils.splitDash(b6, 1), GameUtils.splitDash(b6, 2));
                    SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.nufus), "#000000", 0.9f);
                    SpannableString spannableString2 = GameUtils.makeColoredSpan(GameUtils.formatThousands(mainValue) + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString3 = GameUtils.makeColoredSpan(getResources().getString(R.string.ulkeler_bildirim2), "#000000", 0.9f);
                    SpannableString spannableString4 = GameUtils.makeColoredSpan("%" + b5 + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString5 = GameUtils.makeColoredSpan(getResources().getString(R.string.ulkeler_bildirim1), "#000000", 0.9f);
                    SpannableString spannableString6 = GameUtils.makeColoredSpan("%" + b4 + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString7 = GameUtils.makeColoredSpan(getResources().getString(R.string.med_toplam), "#000000", 0.9f);
                    SpannableString spannableString8 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(dataTotal)), "#a02128", 0.9f);

                    new MessageDialogFactory(this, getResources()).showScrollableMessage(true, false, getResources().getString(R.string.casus_ekstra_info), new SpannableString[]{spannableString1, spannableString2, spannableString3, spannableString4, spannableString5, spannableString6, spannableString7, spannableString8}, R.drawable.data_frame4);

                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }
            } else {
                new GameHelper(this).showMessageToast(getResources().getString(R.string.ajan_yok), false);
            }
        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }

    /**
     * The two radio labels carry baseValue and countryStat2 as "( %n )"; SwitchingClickListener
     * receives only the dialog and 2.
     */
    public final void showSiberDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_harekat_siber);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RadioButton rd1 = dialog.findViewById(R.id.xml_cus_harekatsiber_rd1);
            RadioButton rd2 = dialog.findViewById(R.id.xml_cus_harekatsiber_rd2);
            Button make = dialog.findViewById(R.id.xml_cus_harekatsiber_make);

            rd1.setText(TextUtils.concat(getResources().getString(R.string.siber_g1) + " ( %" + baseValue + " )"));
            rd2.setText(TextUtils.concat(getResources().getString(R.string.siber_g2) + " ( %" + countryStat2 + " )"));

            make.setOnClickListener(new SwitchingClickListener(this, dialog, 2));

            dialog.show();

        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }

    // With a PREMIUM first tier and the target in the player's own organisation, a confirmation
    // dialog is shown first; otherwise the chosen operation opens at once.
    public final void openAction(String actionType) {
        // The confirmation path needs all three tests: a PREMIUM tier, field 1 of the target equal
        // to "oyuncu_kurulus", and the player not at "YOK". Without the last test a player with no
        // organisation would match every target whose field 1 is also "YOK". Example: player
        // "NATO" and target "NATO" confirm first; player "YOK" and target "YOK" go straight to the
        // action.
        try {
            SharedPreferences sharedPref2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String kurulusMe = sharedPref2.getString("oyuncu_kurulus", "YOK");
            String params = sharedPref2.getString("oyunULKE" + countryIndex, "");
            final String goalId = GameUtils.splitHash(params, 0);

            String kurulusHim = GameUtils.splitHash(params, 1);

            boolean excluded = GameUtils.TIERS[0].equals("PREMIUM");
            boolean isMyAlliance = kurulusMe.equals(kurulusHim);
            boolean notAllied = kurulusMe.equals("YOK");

            if (excluded && isMyAlliance && !notAllied) {

                final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_oyun_kapat_onay);
                dialog.setCancelable(true);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView bilgi = dialog.findViewById(R.id.xml_ccxccBILGI);
                Button EVET = dialog.findViewById(R.id.xml_ccxccKAPAT1);
                Button HAYIR = dialog.findViewById(R.id.xml_ccxccKAPAT2);

                try {
                    // Field 0 of the target record replaces "11111" in the warning, which is
                    // centred while the second line keeps normal alignment.
                    SpannableString spannableStringA = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_fa_dikkat1).replace("11111", goalId) + "\n", "#a6001a", 0.7f);
                    SpannableString spannableStringB = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_fa_dikkat2), "#000000", 0.6f);

                    spannableStringA.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableStringA.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringB.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableStringB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    bilgi.setText(TextUtils.concat(spannableStringA, spannableStringB));

                    SpannableString spannableStringA1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_fa_devam), "#000000", 0.8f);
                    SpannableString spannableStringB1 = GameUtils.makeColoredSpan(getResources().getString(R.string.iptal), "#000000", 0.8f);

                    EVET.setText(TextUtils.concat(spannableStringA1));
                    HAYIR.setText(TextUtils.concat(spannableStringB1));
                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }

                // Confirming hands the same actionType to ActivityLaunchClickListener with 4;
                // cancel gets SupportDismissClickListener with 1.
                EVET.setOnClickListener(new ActivityLaunchClickListener(this, dialog, actionType, 4));
                HAYIR.setOnClickListener(new SupportDismissClickListener(1, dialog));

                dialog.show();
            } else {
                // An actionType other than these four does nothing. "KARA" and "UCAK" start
                // Activity_savas and Activity_ucak with this index under the different extra keys
                // "savas_ulke_id" and "ucak_id"; "SIBER" and "FUZE" open dialogs on this screen.
                switch (actionType) {
                    case "KARA":

                        try {
                            Intent i = new Intent(Activity_ulkeler.this, Activity_savas.class);
                            i.putExtra("savas_ulke_id", countryIndex);
                            // CLEAR_TOP and a zero transition are used for both activities.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            overridePendingTransition(0, 0);
                        } catch (Exception ignored) {
                            GameUtils.logError(ignored.getMessage());
                        }
                        break;
                    case "UCAK":

                        try {
                            Intent i = new Intent(Activity_ulkeler.this, Activity_ucak.class);
                            i.putExtra("ucak_id", countryIndex);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            overridePendingTransition(0, 0);
                        } catch (Exception ignored) {
                            GameUtils.logError(ignored.getMessage());
                        }
                        break;
                    case "SIBER":

                        showSiberDialog();

                        break;
                    case "FUZE":

                        showBallisticDialog();

                        break;
                }
            }

        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }


    public int maxLimit = 10;


    /**
     * Asks the country for peace. Before the status is read, "sys_izin_dostluk" gets 1 or 2 and
     * dButton1 is greyed, so each press starts the wait, refusals included. "DURUM1" only says
     * peace already holds; "DURUM2" offers terms on a roll above 20 with risk 21..29 and 58..140
     * million, "DURUM3" on a roll above 60 with risk 31..42 and 84..210 million; lower rolls show
     * the refusal. Any other status only sets the wait.
     */
    public final void showDurumDialog() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String masterKey = "oyunULKE" + countryIndex;
            String rawData = prefs.getString(masterKey, "");

            String durum = GameUtils.splitHash(rawData, 17);
            String coded_message = "";

            savePreference("sys_izin_dostluk", String.valueOf(GameUtils.randomInRange(1, 2)));
            dButton1.setEnabled(false);
            dButton1.setAlpha(0.4f);

            switch (durum) {
                case "DURUM1":
                    try {
                        coded_message = getResources().getString(R.string.baris_zaten);
                        SpannableString statusPart = GameUtils.makeColoredSpan(coded_message, "#a6001a", 0.9f);
                        MessageDialogFactory dialog = new MessageDialogFactory(this, getResources());
                        dialog.showScrollableMessage(true, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{statusPart}, R.drawable.vektor_bilgi);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                    break;

                case "DURUM2":
                    try {
                        if (GameUtils.randomInRange(1, 100) > 20) {
                            showAgreementDialog(GameUtils.randomInRange(21, 29), 58000000, 140000000);
                        } else {
                            try {
                                coded_message = getResources().getString(R.string.baris_red);
                                SpannableString statusPart = GameUtils.makeColoredSpan(coded_message, "#a6001a", 0.9f);
                                MessageDialogFactory dialog = new MessageDialogFactory(this, getResources());
                                dialog.showScrollableMessage(false, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{statusPart}, R.drawable.vektor_bilgi);
                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                    break;

                case "DURUM3":
                    try {
                        if (GameUtils.randomInRange(1, 100) > 60) {
                            showAgreementDialog(GameUtils.randomInRange(31, 42), 84000000, 210000000);
                        } else {
                            try {
                                coded_message = getResources().getString(R.string.baris_red);
                                SpannableString statusPart = GameUtils.makeColoredSpan(coded_message, "#a6001a", 0.9f);
                                MessageDialogFactory dialog = new MessageDialogFactory(this, getResources());
                                dialog.showScrollableMessage(false, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{statusPart}, R.drawable.vektor_bilgi);
                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                    break;
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Redraws the screen from the record: it first runs refreshButtonStates, then reloads the
     * currency symbol and reads fields 0, 1, 3, 5, 6, 10, 13, 17, 18, 21, 27 and 30. Each section
     * has its own try, so a bad field spoils only its section; the "FETIH" section runs after the
     * status section and overrides it.
     */
    public final void refreshCountryView() {
        try {
            refreshButtonStates();
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            // Read on every refresh so the amounts written afterwards use the current symbol.
            currencySymbol = prefs.getString("oyuncu_sembol", "$");
            String islemBildirim, baslik, bildirim, bildirim5, bildirim6, bildirim12, bildirim16, bildirim17, bildirim18, bildirim19, bildirimAplha;

            String rawData = prefs.getString("oyunULKE" + countryIndex, "");
            baslik = GameUtils.splitHash(rawData, 0);
            islemBildirim = GameUtils.splitHash(rawData, 1);
            bildirim5 = GameUtils.splitHash(rawData, 3);
            bildirim6 = GameUtils.splitHash(rawData, 5);
            bildirim = GameUtils.splitHash(rawData, 6);
            bildirim12 = GameUtils.splitHash(rawData, 10);
            bildirim16 = GameUtils.splitHash(rawData, 13);
            bildirim17 = GameUtils.splitHash(rawData, 17);
            bildirim18 = GameUtils.splitHash(rawData, 18);
            bildirim19 = GameUtils.splitHash(rawData, 21);
            // Field 27 holds three dashed day counters, one per collect button; parts 1 and 2 of
            // field 30 decide the consulate icon.
            bildirimAplha = GameUtils.splitHash(rawData, 27);
            String oyun_ulke_adlari_alfa_bayrak = GameUtils.splitDash(bildirimAplha, 0);
            String oyun_ulke_adlari_alfa_asker_bayrak = GameUtils.splitDash(bildirimAplha, 1);
            String oyun_ulke_adlari_alfa_konsolosluk_bayrak = GameUtils.splitDash(bildirimAplha, 2);
            String bh2158752_oyun_konsolosluk_ilaveleri = GameUtils.splitHash(rawData, 30);
            String oyun_ulke_imaj_bakim1 = GameUtils.splitDash(bh2158752_oyun_konsolosluk_ilaveleri, 1);
            String oyun_ulke_imaj_bakim2 = GameUtils.splitDash(bh2158752_oyun_konsolosluk_ilaveleri, 2);

            String sys_izin_dostluk = prefs.getString("sys_izin_dostluk", "0");

            try {
                // The arrows are only greyed here and never re-enabled; each arrow press creates a
                // new instance, so the state does not carry over to another index.
                if (countryIndex <= 1) {
                    leftArrowButton.setEnabled(false);
                    leftArrowButton.setAlpha(0.4f);
                }
                if (countryIndex >= 100) {
                    rightArrowButton.setEnabled(false);
                    rightArrowButton.setAlpha(0.4f);
                }
                // The total comes first: index 37 reads "100 / 37".
                countText.setText(TextUtils.concat(String.valueOf(100), " / ", String.valueOf(countryIndex)));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try {
                // Field 21 "1" checks the box with the hareket8617655_fa3 text; any other value
                // clears it.
                if (bildirim19.equals("1")) {
                    actionCheckBox.setChecked(true);
                    actionCheckBox.setText(TextUtils.concat(getResources().getString(R.string.hareket8617655_fa3)));
                } else {
                    actionCheckBox.setChecked(false);
                    actionCheckBox.setText(TextUtils.concat(getResources().getString(R.string.hareket8617655_fa2)));
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try {
                SpannableString baslikRenkli = GameUtils.makeColoredSpan(baslik + "\n", "#763C28", 1.2f);
                SpannableString agentRenkli;
                // Field 18 above 0 shows the agent count, e.g. "3"; 0 or less shows the no-agent
                // text in red. A non-number skips the whole status section.
                if (Long.parseLong(bildirim18) > 0) {
                    agentRenkli = GameUtils.makeColoredSpan(getResources().getString(R.string.ulke_ajan_adet) + bildirim18, "#373538", 0.9f);
                } else {
                    agentRenkli = GameUtils.makeColoredSpan(getResources().getString(R.string.ulke_ajan_yok), "#a6001a", 0.9f);
                }
                // The wait decides dButton1 first and "DURUM1" greys it again below, so the button
                // is usable only when the wait is at or below 0 and the status is not "DURUM1".
                if (Integer.parseInt(sys_izin_dostluk) <= 0) {
                    dButton1.setEnabled(true);
                    dButton1.setAlpha(1.0f);
                } else {
                    dButton1.setEnabled(false);
                    dButton1.setAlpha(0.4f);
                }
                String drm = "";
                // Any other status leaves headerText as it was.
                switch (bildirim17) {
                    case "DURUM1":
                        try {
                            drm = getResources().getString(R.string.hareket_ad1) + "\n";
                            SpannableString durumRenkli = GameUtils.makeColoredSpan(drm, "#004d33", 0.9f);
                            headerText.setText(TextUtils.concat(baslikRenkli, durumRenkli, agentRenkli));
                            dButton1.setEnabled(false);
                            dButton1.setAlpha(0.4f);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;

                    case "DURUM2":
                        try {
                            drm = getResources().getString(R.string.hareket_ad2) + "\n";
                            SpannableString durumRenkli = GameUtils.makeColoredSpan(drm, "#e06000", 0.9f);
                            headerText.setText(TextUtils.concat(baslikRenkli, durumRenkli, agentRenkli));
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;

                    case "DURUM3":
                        try {
                            drm = getResources().getString(R.string.hareket_ad3) + "\n";
                            SpannableString durumRenkli = GameUtils.makeColoredSpan(drm, "#a6001a", 0.9f);
                            headerText.setText(TextUtils.concat(baslikRenkli, durumRenkli, agentRenkli));
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                }

                // These actions are only available while the status is DURUM1
                if (bildirim17.equals("DURUM1")) {
                    manButton.setEnabled(true);
                    manButton.setAlpha(1.0f);
                    nextButton.setEnabled(true);
                    nextButton.setAlpha(1.0f);
                    buzBinaButton.setEnabled(true);
                    buzBinaButton.setAlpha(1.0f);
                    bankButton.setEnabled(true);
                    bankButton.setAlpha(1.0f);

                    RequestBuilder glideRequest;

                    // Green only when parts 1 and 2 of field 30 are both "1", the same pair that
                    // gives showCountryDialog2 its full set of extra buttons.
                    if ((oyun_ulke_imaj_bakim1.equals("1")) && (oyun_ulke_imaj_bakim2.equals("1"))) {
                        glideRequest = com.bumptech.glide.Glide.with(this)
                                .load(R.drawable.konsolosluk_green)
                                .apply(ImageOptions.defaultOptions())
                                .error(R.drawable.resim_hata);
                    } else {
                        glideRequest = com.bumptech.glide.Glide.with(this)
                                .load(R.drawable.konsolosluk_red)
                                .apply(ImageOptions.defaultOptions())
                                .error(R.drawable.resim_hata);
                    }

                    // The icon is set only in this branch; other statuses keep the earlier picture
                    // and just grey the button.
                    glideRequest.into(buzBinaButton);

                } else {
                    manButton.setEnabled(false);
                    manButton.setAlpha(0.4f);

                    nextButton.setEnabled(false);
                    nextButton.setAlpha(0.4f);

                    buzBinaButton.setEnabled(false);
                    buzBinaButton.setAlpha(0.4f);
                    bankButton.setEnabled(false);
                    bankButton.setAlpha(0.4f);
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try {
                RequestBuilder glideRequest;
                // Field 1 picks the alliance icon: "NATO" and "SCO" fixed drawables, "OZEL" a
                // drawable named from the player's custom organisation, anything else atlas_alt.
                switch (islemBildirim) {
                    case "NATO":
                        glideRequest = com.bumptech.glide.Glide.with(this)
                                .load(R.drawable.rees_birlik_nato)
                                .apply(ImageOptions.defaultOptions())
                                .error(R.drawable.resim_hata);
                        break;

                    case "SCO":
                        glideRequest = com.bumptech.glide.Glide.with(this)
                                .load(R.drawable.rees_birlik_sangay)
                                .apply(ImageOptions.defaultOptions())
                                .error(R.drawable.resim_hata);
                        break;

                    case "OZEL":
                        new Activity_kurulus_ekran();
                        // The string from Activity_kurulus_ekran.fn_cek_oyun(this, 1) is split and
                        // its field 10 completes the drawable name "rees_birlik_edit".
                        String ozel_pref = Activity_kurulus_ekran.fn_cek_oyun(this, 1);
                        int id = getResources().getIdentifier("rees_birlik_edit" + GameUtils.splitHash(ozel_pref, 10), "drawable", getPackageName());
                        glideRequest = com.bumptech.glide.Glide.with(this)
                                .load(id)
                                .apply(ImageOptions.defaultOptions())
                                .error(R.drawable.resim_hata);
                        break;

                    default:
                        glideRequest = com.bumptech.glide.Glide.with(this)
                                .load(R.drawable.atlas_alt)
                                .apply(ImageOptions.defaultOptions())
                                .error(R.drawable.resim_hata);
                        break;
                }
                glideRequest.into(allianceButton);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try {
                // This block runs after the status block, so for FETIH it replaces the title set
                // there. Values other than FETIH and YAPAYZEKA leave detailText unchanged.
                switch (bildirim12) {
                    case "FETIH":
                        try {
                            // For a conquered country the ordinary controls are removed and only
                            // the three collect buttons remain.
                            hideActionButtons();
                            // Each collect button reads its own part of field 27: with "0-12-3"
                            // the first is enabled and the other two show 12 and 3 days.
                            if (Integer.parseInt(oyun_ulke_adlari_alfa_bayrak) <= 0) {
                                collectButton1.setEnabled(true);
                                collectButton1.setAlpha(1.0f);
                                collectButton1.setVisibility(View.VISIBLE);
                                collectButton1.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla1)));
                            } else {
                                collectButton1.setEnabled(false);
                                collectButton1.setAlpha(0.4f);
                                collectButton1.setVisibility(View.VISIBLE);
                                collectButton1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), oyun_ulke_adlari_alfa_bayrak, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            if (Integer.parseInt(oyun_ulke_adlari_alfa_asker_bayrak) <= 0) {
                                collectButton2.setEnabled(true);
                                collectButton2.setAlpha(1.0f);
                                collectButton2.setVisibility(View.VISIBLE);
                                collectButton2.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla2)));
                            } else {
                                collectButton2.setEnabled(false);
                                collectButton2.setAlpha(0.4f);
                                collectButton2.setVisibility(View.VISIBLE);
                                collectButton2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), oyun_ulke_adlari_alfa_asker_bayrak, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            if (Integer.parseInt(oyun_ulke_adlari_alfa_konsolosluk_bayrak) <= 0) {
                                collectButton3.setEnabled(true);
                                collectButton3.setAlpha(1.0f);
                                collectButton3.setVisibility(View.VISIBLE);
                                collectButton3.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla3)));
                            } else {
                                collectButton3.setEnabled(false);
                                collectButton3.setAlpha(0.4f);
                                collectButton3.setVisibility(View.VISIBLE);
                                collectButton3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), oyun_ulke_adlari_alfa_konsolosluk_bayrak, " ", getResources().getString(R.string.sadece_gun)));
                            }

                            // Fields 3 and 5 are parsed as longs; a non-number stops the section
                            // after the buttons have already been set.
                            long ulke_satis = Long.parseLong(bildirim5);
                            long ulken_yillik_dolar_satis_tutari = Long.parseLong(bildirim6);

                            SpannableString headerSpan = GameUtils.makeColoredSpan(baslik + "\n", "#000000", 1.2f);
                            SpannableString am2Span = GameUtils.makeColoredSpan("(%100) " + getResources().getString(R.string.fetih_son1), "#633517", 0.8f);
                            SpannableString am3Span = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.fetih_son3), "#000000", 1.0f);
                            SpannableString am4Span = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.fetih_son4), "#000000", 1.0f);
                            SpannableString ankara_indirecek_dolar_miktari = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(ulke_satis)) + " " + currencySymbol + "\n", "#004d33", 1.0f);
                            SpannableString istanbul_indirecek_dolar_miktari = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(ulken_yillik_dolar_satis_tutari)), "#004d33", 1f);

                            // Replaces the status title written earlier with the name and the
                            // "(%100)" line.
                            headerText.setText(TextUtils.concat(headerSpan, am2Span));
                            detailText.setText(TextUtils.concat(am3Span, ankara_indirecek_dolar_miktari, am4Span, istanbul_indirecek_dolar_miktari));

                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;

                    case "YAPAYZEKA":
                        try {
                            SpannableString headerSpan = GameUtils.makeColoredSpan(getResources().getString(R.string.ulkeler_bildirim5), "#000000", 1.1f);
                            // Field 13 is shown with a leading "%", for example "%45". Only
                            // detailText changes, so the status title from above stays.
                            SpannableString am1Span = GameUtils.makeColoredSpan("%" + bildirim16, "#763C28", 1.1f);
                            detailText.setText(TextUtils.concat(headerSpan, am1Span));
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try {
                // getIdentifier returns 0 when no drawable has that name.
                int resourceId = getResources().getIdentifier("border_masa_" + bildirim, "drawable", getPackageName());
                com.bumptech.glide.Glide.with(this)
                        .load(resourceId)
                        .apply(ImageOptions.defaultOptions())
                        .error(R.drawable.resim_hata).into(flagImage);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }


    public static final int ulkelerTUM=0;

    public LinearLayout canvas, canvas1;
    public ImageButton panelUPGR, panelBINA, panelSAVS, panelTICR, panelISYN, panelIKTD, panelFETH, panelExtra;

    public int countryLimit = 10;

    // Seçilen eyleme göre (1: birlik, 2: fabrika, 3: maden) rastgele bir sonuç uygulanır
    public final void applyActionOutcome(final int outcome) {
        // Each collect button runs one case: on success an amount based on field 5 is added to a
        // random entry, on failure nothing is added. In every case the matching part of field 27
        // is reset to 10..20 days, and the record is saved and redrawn, so the button locks again
        // whatever the outcome. An outcome outside 1..3 changes nothing.
        try {
            final GameHelper helper = new GameHelper(Activity_ulkeler.this);
            SharedPreferences letsfav = getSharedPreferences("dat2854911639623",MODE_PRIVATE);

            // The record is read once here and written back whole at the end of the case, with
            // only field 27 changed.
            String temp_string = letsfav.getString("oyunULKE" + this.countryIndex,"");
            String oyunULKE = GameUtils.splitHash(temp_string, 5);
            String tum_komutlar = GameUtils.splitHash(temp_string, 27);
            switch (outcome) {
                case 1: { // Rastgele bir askeri birime ekleme
                    String toastMSG; // Sonuç mesajı (başarılı veya başarısız)
                    boolean ic = false; // true ise başarılı
                    if (GameUtils.randomInRange(1, 100) > 32){ // %68 ihtimalle başarılı
                        // %10 ihtimalle nüfusun %5-%11'i, yoksa %3-%8'i kadar
                        long dont = 0;
                        if (GameUtils.randomInRange(1,100) > 90){
                            // The cast to long comes before the multiplication, so a large field 5
                            // cannot overflow an int: 500000000 × 11 passes the int limit of
                            // 2147483647 but fits a long. Example: field 5 = 2000 with draws of 4
                            // and 7 gives 4 + 2000 × 7 / 100 = 144.
                            dont =  GameUtils.randomInRange(1, 6) + (long) Integer.parseInt(oyunULKE) * GameUtils.randomInRange(5, 11) / 100L;
                        }else{
                            dont =  GameUtils.randomInRange(1, 3) + (long) Integer.parseInt(oyunULKE) * GameUtils.randomInRange(3, 8) / 100L;
                        }
                        // Units 5..11 of the 15 dashed counts in "oyuncu_tum_birimler"; unit n is
                        // named savas_envanter(n-4), so unit 5 is savas_envanter1, the same
                        // pairing the military report uses.
                        int rnd_birim = GameUtils.randomInRange(5,11);
                        String temp_birimler = letsfav.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        String birimler = GameUtils.splitDash(temp_birimler,rnd_birim);
                        // The chosen count is parsed as long and written back in place: "12" plus
                        // 144 becomes "156".
                        savePreference("oyuncu_tum_birimler",GameUtils.replaceSplitItem(rnd_birim,temp_birimler,"-", (Long.parseLong(birimler) + dont) + ""));
                        final int isimid = getResources().getIdentifier("savas_envanter"+(rnd_birim-4), "string", getPackageName());
                        toastMSG = getResources().getString(R.string.ulke7915621_pop1) +"\n" + getResources().getString(isimid)+" ("+dont+"x)";
                        ic = true;
                    }else{
                        toastMSG = getResources().getString(R.string.ulke7915621_yok1);
                    }
                    // ic selects the success or failure style of the toast.
                    helper.showMessageToast(toastMSG, ic);

                    // Veri güncelleme ve ekranı yenile; eylemin değeri 10-20 arası yenilenir
                    tum_komutlar = GameUtils.replaceSplitItem(0,tum_komutlar,"-", GameUtils.randomInRange(10, 20)+"");
                    // Field 27 is itself dashed, so the new counter goes in with '-' and the
                    // result goes back into the record with '#'.
                    temp_string = GameUtils.replaceSplitItem(27,temp_string,"#", tum_komutlar);
                    savePreference("oyunULKE" + countryIndex, temp_string);
                    refreshCountryView();
                    break;
                }
                case 2:{ // Rastgele bir fabrikaya ekleme
                    String toastMSG; // Sonuç mesajı (başarılı veya başarısız)
                    boolean ic = false; // true ise başarılı
                    if (GameUtils.randomInRange(1, 100) > 32){ // %68 ihtimalle başarılı
                        // Nüfusun %2-%9'u kadar
                        long dont =  GameUtils.randomInRange(1, 5) + (long) Integer.parseInt(oyunULKE) * GameUtils.randomInRange(2, 9) / 100L;
                        // Factory 0..19 indexes the twenty '#' fields of "fabrika_detaylar" and is
                        // named fabrika_detay(n+1), the same order as the names in
                        // showJointProductionDialog.
                        int herhangi_bir_fabrika = GameUtils.randomInRange(0,19);
                        String from_me =  letsfav.getString("fabrika_detaylar","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        String fabrika_sayisi =  GameUtils.splitHash(from_me, herhangi_bir_fabrika);
                        long sayi = Long.parseLong(fabrika_sayisi);
                        sayi += dont;
                        savePreference("fabrika_detaylar", GameUtils.replaceSplitItem(herhangi_bir_fabrika,from_me,"#", sayi+""));
                        final int isimid = getResources().getIdentifier("fabrika_detay"+(herhangi_bir_fabrika+1), "string", getPackageName());
                        toastMSG = getResources().getString(R.string.ulke7915621_pop2)+"\n" + getResources().getString(isimid)+" ("+dont+"x)";
                        ic = true;
                    }else{
                        toastMSG = getResources().getString(R.string.ulke7915621_yok2);
                    }
                    helper.showMessageToast(toastMSG, ic);
                    // Veri güncelleme ve ekranı yenile
                    tum_komutlar = GameUtils.replaceSplitItem(1,tum_komutlar,"-", GameUtils.randomInRange(10, 20)+"");
                    temp_string = GameUtils.replaceSplitItem(27,temp_string,"#", tum_komutlar);
                    savePreference("oyunULKE" + countryIndex, temp_string);
                    refreshCountryView();
                    break;
                }
                case 3:{ // Rastgele bir madene ekleme
                    String toastMSG; // Sonuç mesajı (başarılı veya başarısız)
                    boolean ic = false; // true ise başarılı
                    if (GameUtils.randomInRange(1, 100) > 32){ // %68 ihtimalle başarılı
                        // Nüfusun %2-%9'u kadar
                        long dont = GameUtils.randomInRange(1, 3) +  (long) Integer.parseInt(oyunULKE) * GameUtils.randomInRange(2, 9) / 100L ;
                        // n from randomInRange(1,9) picks the key "maden_kaynak"+n or
                        // "maden_miktar"+n and the name "maden_ad0"+n, which covers
                        // maden_ad01..maden_ad09.
                        int herhangi_bir_maden = GameUtils.randomInRange(1,9);
                        final int isimid = getResources().getIdentifier("maden_ad0" + herhangi_bir_maden, "string", getPackageName());
                        // Above 70 the amount goes to the "maden_kaynak" key, otherwise to
                        // "maden_miktar".
                        if (GameUtils.randomInRange(1, 100) > 70){
                            // %30 ihtimalle maden kaynağı artar
                            String fabrika_kaynak =  letsfav.getString("maden_kaynak"+herhangi_bir_maden,"0");
                            long sayi_kaynak = Long.parseLong(fabrika_kaynak);
                            sayi_kaynak += dont;
                            savePreference("maden_kaynak"+herhangi_bir_maden, String.valueOf(sayi_kaynak));
                            toastMSG = getResources().getString(R.string.ulke7915621_pop3)+"\n" + getResources().getString(isimid)+" ("+dont+"x)";
                        }else{
                            // Aksi halde maden miktarı artar
                            String fabrika_sayisi =  letsfav.getString("maden_miktar"+herhangi_bir_maden,"0");
                            long sayi = Long.parseLong(fabrika_sayisi);
                            sayi += dont;
                            savePreference("maden_miktar" + herhangi_bir_maden, String.valueOf(sayi));
                            toastMSG = getResources().getString(R.string.ulke7915621_pop4)+"\n" + getResources().getString(isimid)+" ("+dont+"x)";
                        }
                        ic = true;
                    }else{
                        toastMSG = getResources().getString(R.string.ulke7915621_yok3);
                    }
                    helper.showMessageToast(toastMSG, ic);
                    // Veri güncelleme ve ekranı yenile
                    tum_komutlar = GameUtils.replaceSplitItem(2,tum_komutlar,"-", GameUtils.randomInRange(10, 20)+"");
                    temp_string = GameUtils.replaceSplitItem(27,temp_string,"#", tum_komutlar);
                    savePreference("oyunULKE" + countryIndex, temp_string);
                    refreshCountryView();
                    break;
                }
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Herhangi bir ülkeden bilgi alıyoruz
    public final String getCountryValue(int ulke) {
        // Returns field 0 of any country's record by number; a missing record is split as "HATA"
        // and any exception returns "@". The joint production and rebellion dialogs use it for
        // names.
        String temp_val = "";
        try {
            SharedPreferences letsfav = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            temp_val = letsfav.getString("oyunULKE" + ulke,"HATA");
            return GameUtils.splitHash(temp_val, 0);
        }
        catch (Exception e) {
            return  "@";
        }
    }

    // Ülkenin verisini yeniliyoruz.
    public final void setting(String value, int ulkeDurum2) {
        // Replaces one '#' field of this country's record and saves the whole string; for a
        // missing record the replacement is made on "HATA". Example: setting("DURUM1", 17)
        // rewrites only the status field.
        String temp_value = "";
        try {
            SharedPreferences letsfav = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            temp_value = letsfav.getString("oyunULKE" + this.countryIndex,"HATA");
            temp_value = GameUtils.replaceSplitItem(ulkeDurum2, temp_value, "#", value);
            savePreference("oyunULKE"+this.countryIndex,temp_value);
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Gizli isyan penceresi
    public final void m_svsISYN() {
        // All values are final locals assigned in the first try, whose catch returns, so the later
        // blocks and listeners can use them. The dialog has three states in priority order: flag
        // "0" in "gizli_arg1" shows only the no-resource text, a target above 0 in
        // "gizli_gorev_isyan" shows the running mission, and otherwise the seek bar and check
        // boxes offer a new start. A separate block shows the second button only on the target's
        // own screen.
        final Dialog ac;
        final LinearLayout canvas;
        final TextView text;
        final SeekBar seek;
        final CheckBox ch1, ch2, ch3;
        final Button btn1, btn2;
        final SharedPreferences letsfav;
        final String isyan_kndn, haberForm, bitmeForm;
        final int secilenUyruk, haber_saat;
        final String argDurum, argEtiket, argBirim, egitimSayisi;
        final String ulkemizBilgi;
        try {
            ac = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            ac.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ac.setContentView(R.layout.custom_ulkeler_isyan);
            ac.setCancelable(true);
            Objects.requireNonNull(ac.getWindow()).
                    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            canvas = ac.findViewById(R.id.xml_isyan574871_canvas);
            text = ac.findViewById(R.id.xml_isyan574871_text);
            seek = ac.findViewById(R.id.xml_isyan574871_seek);

            ch1 = ac.findViewById(R.id.xml_isyan574871_ch1);
            ch2 = ac.findViewById(R.id.xml_isyan574871_ch2);
            ch3 = ac.findViewById(R.id.xml_isyan574871_ch3);

            btn1 = ac.findViewById(R.id.xml_isyan574871_btn1);
            btn2 = ac.findViewById(R.id.xml_isyan574871_btn2);

            letsfav = getSharedPreferences("dat2854911639623",MODE_PRIVATE);

            // 0: hedef ülke no, 1: ilerleme yüzdesi, 3: eleman sayısı
            String isyan_hzrlk =  letsfav.getString("gizli_gorev_isyan","0#0#0#0");
            isyan_kndn = GameUtils.splitHash(isyan_hzrlk, 0);
            haberForm = GameUtils.splitHash(isyan_hzrlk, 1);
            bitmeForm = GameUtils.splitHash(isyan_hzrlk, 3);
            // Both are parsed here, so a bad field ends the method before any dialog appears.
            secilenUyruk = Integer.parseInt(isyan_kndn);
            haber_saat = Integer.parseInt(haberForm);

            String gizliArg1 = letsfav.getString("gizli_arg1","0#0#0#0#0");
            String gizliArg2 = letsfav.getString("gizli_arg2","0#0");
            argDurum = GameUtils.splitHash(gizliArg1, 0);
            argEtiket = GameUtils.splitHash(gizliArg1, 1);
            argBirim = GameUtils.splitHash(gizliArg2, 0);
            egitimSayisi = GameUtils.splitHash(gizliArg2, 1);
            // Field 0 of this screen's record is passed to the start listener.
            ulkemizBilgi = GameUtils.splitHash(letsfav.getString("oyunULKE"+this.countryIndex,""),0);
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
            return;
        }

        try {
            SpannableString ssBuilder_e1 = GameUtils.makeColoredSpan(getResources().getString(R.string.gizli_label1), "#000000", 1f);
            SpannableString ssBuilder_e1_t = GameUtils.makeColoredSpan(argEtiket + "\n", "#a02128", 1f);
            SpannableString ssBuilder_e2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gizli_egitim1), "#000000", 1f);
            SpannableString ssBuilder_e2_t = GameUtils.makeColoredSpan(egitimSayisi + "x", "#a02128", 1f);
            SpannableString ssBuilder_e3_t = GameUtils.makeCenteredSpan(getResources().getString(R.string.gizli_yok), "#a02128", 1f);

            SpannableString ssBuilder_deta1 = GameUtils.makeCenteredSpan("\n\n"+getResources().getString(R.string.deta75492661_h1), "#000000", 0.7f);
            SpannableString ssBuilder_deta2 = GameUtils.makeCenteredSpan("\n"+getResources().getString(R.string.deta75492661_h2), "#000000", 0.7f);

            // Tested before the running mission, so flag "0" hides a mission in progress too.
            if (argDurum.equals("0")){ // Sıfır ise kontrolleri kapat
                    seek.setMax(0);
                    seek.setProgress(0);
                    seek.setVisibility(View.GONE);
                    ch1.setVisibility(View.GONE);
                    ch2.setVisibility(View.GONE);
                    ch3.setVisibility(View.GONE);
                    canvas.setVisibility(View.GONE);
                    btn1.setEnabled(false);
                    btn1.setAlpha(.4f);
                    btn1.setText(TextUtils.concat("-----"));

                    text.setText( TextUtils.concat(ssBuilder_e3_t, ssBuilder_deta1, ssBuilder_deta2));
            }
            else if (secilenUyruk > 0){ // Devam eden bir görev var, kontrolleri kapat ve durumunu göster
                seek.setMax(0);
                seek.setProgress(0);
                seek.setVisibility(View.GONE);
                ch1.setVisibility(View.GONE);
                ch2.setVisibility(View.GONE);
                ch3.setVisibility(View.GONE);
                canvas.setVisibility(View.GONE);
                btn1.setEnabled(false);
                btn1.setAlpha(.4f);
                btn1.setVisibility(View.GONE);

                final SpannableString ssBuilderText1 = GameUtils.makeColoredSpan("\n"+getResources().getString(R.string.gorev_isyan1), "#000000", 0.9f);
                final SpannableString ssBuilderText2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev_isyan2), "#000000", 0.9f);
                final SpannableString ssBuilderText3 = GameUtils.makeColoredSpan(getResources().getString(R.string.mevcut_gorev_eleman), "#000000", 0.9f);

                // Lists the label, the target's name through getCountryValue, the progress as "%n"
                // and the member count as "nx".
                text.setText(TextUtils.concat(ssBuilder_e1, ssBuilder_e1_t, ssBuilderText1,
                        GameUtils.makeColoredSpan(getCountryValue(secilenUyruk) + "\n", "#004d33", 0.9f),
                        ssBuilderText2,
                        GameUtils.makeColoredSpan("%" + haberForm + "\n", "#004d33", 0.9f),
                        ssBuilderText3,
                        GameUtils.makeColoredSpan(bitmeForm + "x\n\n", "#004d33", 0.9f),
                        GameUtils.makeColoredSpan(getResources().getString(R.string.cas4316755_isyan), "#000000", 0.7f)));
            }
            else{ // Yeni isyan başlatılabilir
                // The seek bar starts full: 6 trained give maximum 6 and progress 6, so the start
                // button reads "(6x)" at once.
                seek.setMax(Integer.parseInt(egitimSayisi));
                seek.setProgress(seek.getMax());
                seek.setVisibility(View.VISIBLE);
                ch1.setVisibility(View.VISIBLE);
                ch2.setVisibility(View.VISIBLE);
                ch3.setVisibility(View.VISIBLE);
                btn1.setEnabled(true);
                btn1.setAlpha(1f);

                btn1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan)));

                text.setText(TextUtils.concat(ssBuilder_e1, ssBuilder_e1_t, ssBuilder_e2, ssBuilder_e2_t));
            }
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        try{
            // The second button appears only on the target's own screen. Example: target 12 on
            // screen 12 with progress 100 enables it; at 70 it stays grey and reads "%70"; on any
            // other screen it is GONE.
            if (Integer.parseInt(isyan_kndn) == this.countryIndex){ // Görev bu ülkede
                if (haber_saat >= 100){
                    btn2.setEnabled(true);
                    btn2.setAlpha(1f);
                    btn2.setText(TextUtils.concat(getResources().getString(R.string.fetih_onay)));
                }else{
                    btn2.setEnabled(false);
                    btn2.setAlpha(.4f);
                    btn2.setText(TextUtils.concat("%",haberForm));
                }
                btn2.setVisibility(View.VISIBLE);
            }else{
                btn2.setVisibility(View.GONE);
                btn2.setEnabled(false);
                btn2.setAlpha(.4f);
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        try {
            // Called once so the button matches the seek bar before any change; in the two locked
            // states the seek bar is at 0, so this disables the button and writes the plain action
            // text, replacing the "-----" set above.
            updateRevoltButton(btn1, seek, ch1, ch2, ch3);
            ch1.setOnCheckedChangeListener(new CountryCheckedListener(Activity_ulkeler.this, btn1, seek, ch1, ch2, ch3));
            ch2.setOnCheckedChangeListener(new RebellionCheckListenerTwo(Activity_ulkeler.this, btn1, seek, ch1, ch2, ch3));
            ch3.setOnCheckedChangeListener(new ToggleCheckListener(Activity_ulkeler.this, btn1, seek, ch1, ch2, ch3));

            // The seek listener redraws through updateRevoltButton on every change; the check
            // boxes have listener objects that hold the same widgets.
            seek.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {

                public void onProgressChanged(SeekBar seek1, int progress,
                                              boolean fromUser) {
                    updateRevoltButton(btn1, seek, ch1, ch2, ch3);
                }

                public void onStartTrackingTouch(SeekBar seek1) {
                }

                public void onStopTrackingTouch(SeekBar seek1) {
                }
            });

            // The start listener gets this country's name, the three boxes, the preferences, the
            // seek bar, the trained count, the unit field and the dialog.
            btn1.setOnClickListener(new IsyanStartClickListener(Activity_ulkeler.this, ulkemizBilgi, ch1, ch2, ch3, letsfav, seek, egitimSayisi, argBirim, ac));

            btn2.setOnClickListener(new RebellionCancelListener(Activity_ulkeler.this, isyan_kndn, secilenUyruk, ac));

            ac.show();
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    // Resimli özel toast mesajı gösterir
    public final void showCustomToast(String message, int imageRes) {
        // A short toast with a picture and text near the bottom; a bad picture id is logged and
        // the text still shows.
        try {
            View layout = getLayoutInflater().inflate(R.layout.custom_toast_ekran,
                    (ViewGroup) findViewById(R.id.sysCusTOAST74530));
            ImageView image = layout.findViewById(R.id.sysCusTOAST74531);
            TextView toastText = layout.findViewById(R.id.sysCusTOAST74532);
            try {
                image.setImageResource(imageRes);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            toastText.setText(message);
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setView(layout);
            toast.show();
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }



    // ImageButton
    public ImageButton menuButton;
    public ImageButton topButton;
    public ImageButton baseButton;


    // Revolt / Isyan
    public final void updateRevoltButton(final Button actionBtn, final SeekBar seekRiot,
                                         final CheckBox chkTanc, final CheckBox chkSniper, final CheckBox chkGuns) {
        // With progress above 0 the check boxes and button are enabled and the cost is 50 million
        // plus 40, 60 and 70 million for each checked box; with progress 0 all of them are greyed
        // and only the action name is shown. Example: boxes one and three checked give 50 + 40 +
        // 70 = 160 million, printed as a negative amount; the number of members chosen appears as
        // "(nx)" but does not change the cost.
        try {
            CharSequence btnText;
            if (seekRiot.getProgress() > 0) {
                chkTanc.setEnabled(true);
                chkSniper.setEnabled(true);
                chkGuns.setEnabled(true);
                chkTanc.setAlpha(1.0f);
                chkSniper.setAlpha(1.0f);
                chkGuns.setAlpha(1.0f);

                // The largest total, 220000000 with all three boxes, still fits an int.
                int totalMoney = 50000000;
                if (chkTanc.isChecked()) totalMoney += 40000000;
                if (chkSniper.isChecked()) totalMoney += 60000000;
                if (chkGuns.isChecked()) totalMoney += 70000000;

                actionBtn.setEnabled(true);
                actionBtn.setAlpha(1.0f);

                final SpannableString moneySpan = GameUtils.makeColoredSpan(
                        "\n" + GameUtils.formatNegativeThousands(String.valueOf(totalMoney)) + " " + currencySymbol,
                        "#a02128", 0.9f);

                btnText = TextUtils.concat(
                        getResources().getString(com.valralor.R.string.ulkeler_eylem_isyan)
                                + " (" + seekRiot.getProgress() + "x)", moneySpan);
            } else {
                chkTanc.setEnabled(false);
                chkSniper.setEnabled(false);
                chkGuns.setEnabled(false);
                chkTanc.setAlpha(0.4f);
                chkSniper.setAlpha(0.4f);
                chkGuns.setAlpha(0.4f);

                actionBtn.setEnabled(false);
                actionBtn.setAlpha(0.4f);

                btnText = TextUtils.concat(
                        getResources().getString(com.valralor.R.string.ulkeler_eylem_isyan));
            }
            actionBtn.setText(btnText);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());

        }
    }

    // COUNTRYDIALOG2
    public final void showCountryDialog2() {
        // Builds the consulate dialog from the record: field 3 sets most prices, part 1 of field
        // 12 goes into the header, field 30 holds the consulate parts and field 25 a loan. Parts 1
        // and 2 of field 30 pick one of three layouts: both "1" shows the four extra buttons, part
        // 1 alone offers the second purchase, otherwise the first. Listeners get the price, the
        // whole field 30, the record and the dialog as they were when it opened.
        try {
            // Dialog
            final Dialog dlg = new Dialog(this,com.valralor.R.style.Tema_Tam_Ekran);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(com.valralor.R.layout.custom_konsolos_ekran);
            dlg.setCancelable(true);
            Objects.requireNonNull(dlg.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // TextView
            final TextView kon587114_text_ust =  dlg.findViewById(com.valralor.R.id.kon587114_text_ust);
            final TextView kon587114_text_orta =  dlg.findViewById(com.valralor.R.id.kon587114_text_orta);

            // Image Button
            final ImageButton kon587114_btn_detay = dlg.findViewById(com.valralor.R.id.kon587114_btn_detay);

            // Button
            final Button kon587114_btn_bina = dlg.findViewById(com.valralor.R.id.kon587114_btn_bina);
            final Button kon587114_btn_adam = dlg.findViewById(com.valralor.R.id.kon587114_btn_adam);
            final Button kon587114_btn_ek1 = dlg.findViewById(com.valralor.R.id.kon587114_btn_ek1);
            final Button kon587114_btn_ek2 = dlg.findViewById(com.valralor.R.id.kon587114_btn_ek2);
            final Button kon587114_btn_ek3 = dlg.findViewById(com.valralor.R.id.kon587114_btn_ek3);
            final Button kon587114_btn_ek4 = dlg.findViewById(com.valralor.R.id.kon587114_btn_ek4);

            // MessageDialog
            final GameHelper dialogM3 = new GameHelper(Activity_ulkeler.this);

            // sys_izin_konsolos
            SharedPreferences sharedPre = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // Shared wait for the consulate actions; above 0 it locks the first three extras and
            // the loan button and replaces their text with the days.
            String sharedVal = sharedPre.getString("sys_izin_konsolos", "0");
            String  stringtVal = sharedPre.getString("oyunULKE" + countryIndex, "");

            // Values
            String sliceUlkeadi31 = GameUtils.splitHash(stringtVal, 3);
            String ulkeninKisim_khuk = GameUtils.splitDash(GameUtils.splitHash(stringtVal, 12), 1);
            String sliceGenelbina = GameUtils.splitHash(stringtVal, 30);
            // Part 0 is a degree compared with "100", parts 1 and 2 are the two flags, part 7 a
            // count that prices and enables the third extra.
            String sliceGenelderece36 = GameUtils.splitDash(sliceGenelbina, 0);
            String sliceGenelonay37 = GameUtils.splitDash(sliceGenelbina, 1);
            String sliceGenelonay34 = GameUtils.splitDash(sliceGenelbina, 2);
            String ulkeninKonsolosKuvvet = GameUtils.splitDash(sliceGenelbina, 7);

            // Credit
            String sliceKrediayar1 = GameUtils.splitHash(stringtVal, 25);
            // Loan parts: 0 an active flag, 1 "AL" or "VER", 2 the amount, 3 the days left.
            String sliceKrediayar2 = GameUtils.splitDash(sliceKrediayar1, 0);
            String sliceKrediayar3 = GameUtils.splitDash(sliceKrediayar1, 1);
            String sliceKrediayar4 = GameUtils.splitDash(sliceKrediayar1, 2);
            String sliceKredibuyuk2 = GameUtils.splitDash(sliceKrediayar1, 3);

            // Prices
            final long goalPrice31 = Long.parseLong(sliceUlkeadi31) * 3843;
            // Prices scale field 3: for 1000 they are 3843000, 2638000, 641000 and 738000; the
            // third extra costs part 7 × 382000 instead, so 5 gives 1910000.
            final long goalPrice34 = Long.parseLong(sliceUlkeadi31) * 2638;
            final long goalPrice72 = Long.parseLong(sliceUlkeadi31) * 641;
            final long goalPriceEk2 = Long.parseLong(sliceUlkeadi31) * 738;
            final long goalPriceEk3 = Long.parseLong(ulkeninKonsolosKuvvet) * 382000;

            try {

                // case konsolos4733_aa1
                final SpannableString myS36_e1 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_aa1),
                        "#000000", (float) 1.0 );

                // case konsolos4733_aa2
                final SpannableString myS36a_e1 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_aa2),
                        "#000000", (float) 1.0 );

                // case konsolos4733_bb1
                final SpannableString myS36b_e1 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_bb1),
                        "#000000", (float) 1.0 );

                // case konsolos4733_bb2
                final SpannableString myS36_e3 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_bb2),
                        "#000000", (float) 1.0 );

                // case konsolos4733_bb3
                String rcoord1 = getResources().getString(com.valralor.R.string.konsolos4733_bb3) + " ("
                        + ulkeninKonsolosKuvvet + "x)";
                final SpannableString myS36_e4 = GameUtils.makeColoredSpan(rcoord1,"#000000", (float) 1.0 );

                // case konsolos4733_bb4
                final SpannableString myS32_e2 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_bb4),
                        "#000000", (float) 1.0);

                // Costs
                final SpannableString spanCostInfra = GameUtils.makeColoredSpan(
                        GameUtils.formatNegativeThousands(String.valueOf(goalPrice31)) + " " + currencySymbol,
                        "#a6001a", (float) 0.9);

                final SpannableString spanCostHave = GameUtils.makeColoredSpan(
                        GameUtils.formatNegativeThousands(String.valueOf(goalPrice34)) + " " + currencySymbol,
                        "#a6001a", (float) 0.9);

                final SpannableString spanCost37 = GameUtils.makeColoredSpan(
                        "\n" + GameUtils.formatNegativeThousands(String.valueOf(goalPrice72)) + " " + currencySymbol,
                        "#a6001a", (float) 0.9);

                final SpannableString spanCost36t = GameUtils.makeColoredSpan(
                        "\n" + GameUtils.formatNegativeThousands(String.valueOf(goalPriceEk2)) + " " + currencySymbol,
                        "#a6001a", (float) 0.9);

                final SpannableString spanCost36 = GameUtils.makeColoredSpan(
                        "\n" + GameUtils.formatNegativeThousands(String.valueOf(goalPriceEk3)) + " " + currencySymbol,
                        "#a6001a", (float) 0.9);

                // Merge
                kon587114_btn_ek1.setText(TextUtils.concat(myS36b_e1, spanCost37));
                // Texts with costs are set before the state checks, which replace them when a wait
                // or the degree locks a button.
                kon587114_btn_ek2.setText(TextUtils.concat(myS36_e3, spanCost36t));
                kon587114_btn_ek3.setText(TextUtils.concat(myS36_e4, spanCost36));

                try {
                    // DURUM1
                    if (sliceGenelonay37.equals("1") && sliceGenelonay34.equals("1")) {
                        // Button Hide
                        kon587114_btn_bina.setText(TextUtils.concat(myS36_e1));
                        kon587114_btn_bina.setVisibility(View.GONE);
                        kon587114_btn_bina.setEnabled(false);
                        kon587114_btn_bina.setAlpha(0.4f);
                        kon587114_btn_adam.setText(TextUtils.concat(myS36a_e1));
                        kon587114_btn_adam.setVisibility(View.GONE);
                        kon587114_btn_adam.setEnabled(false);
                        kon587114_btn_adam.setAlpha(0.4f);

                        // Button Yes
                        setActionButtonsEnabled(kon587114_btn_ek1, kon587114_btn_ek2, kon587114_btn_ek3, kon587114_btn_ek4, true);

                        // SÜRE CHECK
                        if(Integer.parseInt(sharedVal) > 0) {

                            kon587114_btn_ek1.setEnabled(false);
                            kon587114_btn_ek1.setAlpha(0.4f);

                            kon587114_btn_ek2.setEnabled(false);
                            kon587114_btn_ek2.setAlpha(0.4f);

                            kon587114_btn_ek3.setEnabled(false);
                            kon587114_btn_ek3.setAlpha(0.4f);

                            kon587114_btn_ek1.setText(TextUtils.concat(getResources().getString(com.valralor.R.string.adamlar_sure), sharedVal, " ",
                                    getResources().getString(com.valralor.R.string.sadece_gun)));

                            kon587114_btn_ek2.setText(TextUtils.concat(getResources().getString(com.valralor.R.string.adamlar_sure), sharedVal, " ",
                                    getResources().getString(com.valralor.R.string.sadece_gun)));

                            kon587114_btn_ek3.setText(TextUtils.concat(getResources().getString(com.valralor.R.string.adamlar_sure), sharedVal, " ",
                                    getResources().getString(com.valralor.R.string.sadece_gun)));
                        } else {


                            // With no wait, a degree of exactly "100" locks the first two extras
                            // and drops their cost line; a part 7 at or below 0 does the same for
                            // the third.
                            if(sliceGenelderece36.equals("100")){

                                kon587114_btn_ek1.setEnabled(false);
                                kon587114_btn_ek1.setAlpha(0.4f);
                                kon587114_btn_ek1.setText(TextUtils.concat(myS36b_e1));

                                kon587114_btn_ek2.setEnabled(false);
                                kon587114_btn_ek2.setAlpha(0.4f);
                                kon587114_btn_ek2.setText(TextUtils.concat(myS36_e3));

                            }

                            if(Long.parseLong(ulkeninKonsolosKuvvet) <= 0){

                                kon587114_btn_ek3.setEnabled(false);
                                kon587114_btn_ek3.setAlpha(0.4f);
                                kon587114_btn_ek3.setText(TextUtils.concat(myS36_e4));

                            }

                        } // SÜRE

                        // Credit button
                        try {
                            // The loan button needs degree "100". With an active loan it stays
                            // grey and shows amount and days, with the red icon and "-" for "AL"
                            // or the green icon and "+" for "VER"; without one it is enabled once
                            // the wait is over. Below 100 it stays grey, showing either the offer
                            // text or the wait.
                            if(sliceGenelderece36.equals("100")) {
                                if(sliceKrediayar2.equals("1")) {

                                    kon587114_btn_ek4.setEnabled(false);
                                    kon587114_btn_ek4.setAlpha(0.4f);

                                    //LAYOUT
                                    kon587114_btn_ek4.setGravity(Gravity.CENTER_VERTICAL);

                                    if(sliceKrediayar3.equals("AL")) {

                                        // SET TEXT
                                        final CharSequence buttonText5 = TextUtils.concat(getResources().getString(com.valralor.R.string.kredi4271135_msg_e1)
                                                , "-" , (GameUtils.formatThousands(sliceKrediayar4)) + " " + currencySymbol+"\n",
                                                getResources().getString(com.valralor.R.string.adamlar_sure) + sliceKredibuyuk2 + " "
                                                        + getResources().getString(com.valralor.R.string.sadece_gun)
                                        );
                                        kon587114_btn_ek4.setText(buttonText5);

                                        // SET ICON
                                        setButtonIcon(com.valralor.R.drawable.banka_bina_red, kon587114_btn_ek4);

                                    } else if (sliceKrediayar3.equals("VER")) {

                                        // SET TEXT
                                        final CharSequence buttonText6 = TextUtils.concat(getResources().getString(com.valralor.R.string.kredi4271135_msg_e2)
                                                , "+" , (GameUtils.formatThousands(sliceKrediayar4)) + " " + currencySymbol+"\n",
                                                getResources().getString(com.valralor.R.string.adamlar_sure) + sliceKredibuyuk2 + " "
                                                        + getResources().getString(com.valralor.R.string.sadece_gun)
                                        );
                                        kon587114_btn_ek4.setText(buttonText6);

                                        // SET ICON
                                        setButtonIcon(com.valralor.R.drawable.banka_bina_green, kon587114_btn_ek4);

                                    } // VERME


                                }
                                else {
                                    // SÜRE CHECK
                                    if (Integer.parseInt(sharedVal) <= 0) {

                                        kon587114_btn_ek4.setEnabled(true);
                                        kon587114_btn_ek4.setAlpha(1.0f);
                                        kon587114_btn_ek4.setText(TextUtils.concat(myS32_e2));

                                    } else {

                                        kon587114_btn_ek4.setEnabled(false);
                                        kon587114_btn_ek4.setAlpha(0.4f);
                                        kon587114_btn_ek4.setText(TextUtils.concat(getResources().getString(com.valralor.R.string.adamlar_sure), sharedVal, " ",
                                                getResources().getString(com.valralor.R.string.sadece_gun)));

                                    }

                                }


                            }else {

                                kon587114_btn_ek4.setEnabled(false);
                                kon587114_btn_ek4.setAlpha(0.4f);

                                // SÜRE CHECK
                                if (Integer.parseInt(sharedVal) <= 0) {
                                    kon587114_btn_ek4.setText(TextUtils.concat(myS32_e2));

                                } else {
                                    kon587114_btn_ek4.setText(TextUtils.concat(getResources().getString(com.valralor.R.string.adamlar_sure), sharedVal, " ",
                                            getResources().getString(com.valralor.R.string.sadece_gun)));
                                }

                            }


                        }catch (Exception e211) {
                            GameUtils.logError(e211.getMessage());
                        }



                    } // DURUM1
                    else if (sliceGenelonay37.equals("1")) { // DURUM2
                        // Button Show
                        setButtonIcon(com.valralor.R.drawable.resim_uygun, kon587114_btn_bina);
                        // Part 1 alone: the first purchase shows as done with the resim_uygun icon
                        // and grey, the second is enabled with its price, and the extras are
                        // removed.
                        kon587114_btn_bina.setText(TextUtils.concat(myS36_e1));
                        kon587114_btn_bina.setVisibility(View.VISIBLE);
                        kon587114_btn_bina.setEnabled(false);
                        kon587114_btn_bina.setAlpha(0.4f);

                        setButtonIcon(com.valralor.R.drawable.resim_hata, kon587114_btn_adam);
                        kon587114_btn_adam.setText(TextUtils.concat(myS36a_e1, "\n", spanCostHave));
                        kon587114_btn_adam.setVisibility(View.VISIBLE);
                        kon587114_btn_adam.setEnabled(true);
                        kon587114_btn_adam.setAlpha(1.0f);

                        // Button No
                        setActionButtonsEnabled(kon587114_btn_ek1, kon587114_btn_ek2, kon587114_btn_ek3, kon587114_btn_ek4, false);

                    } else { // DURUM3

                        // Button Show
                        setButtonIcon(com.valralor.R.drawable.resim_hata, kon587114_btn_bina);
                        // Neither flag: only the first purchase is enabled, the second waits
                        // greyed, and the extras are removed.
                        kon587114_btn_bina.setText(TextUtils.concat(myS36_e1, "\n", spanCostInfra));
                        kon587114_btn_bina.setVisibility(View.VISIBLE);
                        kon587114_btn_bina.setEnabled(true);
                        kon587114_btn_bina.setAlpha(1.0f);

                        kon587114_btn_adam.setText(TextUtils.concat(myS36a_e1, "\n", spanCostHave));
                        kon587114_btn_adam.setVisibility(View.VISIBLE);
                        kon587114_btn_adam.setEnabled(false);
                        kon587114_btn_adam.setAlpha(0.4f);

                        // ALL Button No
                        setActionButtonsEnabled(kon587114_btn_ek1,kon587114_btn_ek2,kon587114_btn_ek3,kon587114_btn_ek4,false);

                    }

                } catch (Exception e210) {
                    GameUtils.logError(e210.getMessage());
                }

                // TXUST
                try {
                    // Header: the consulate title and part 1 of field 12 in parentheses.
                    kon587114_text_ust.setText(TextUtils.concat(

                            GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_ust)
                                    + "\n","#633517", (float) 1.1),

                            GameUtils.makeColoredSpan(" ( " +  ulkeninKisim_khuk + " )","#000000", (float) 0.7)

                    ));
                } catch (Exception e215) {
                    GameUtils.logError(e215.getMessage());
                }

                // TXORTA
                try {
                    final SpannableString myS30_e1 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_ez1),
                            "#000000", (float) 0.9 );
                    final SpannableString myS30_e4 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_ez4),
                            "#000000", (float) 0.9 );
                    SpannableString myS36 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_ez3)+ "\n",
                            "#a6001a", (float) 0.9 );
                    SpannableString myS37 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.hareket8617655_yok3),
                            "#a6001a", (float) 0.9 );

                    // Source
                    if (sliceGenelonay37.equals("1")) {

                        // Part 1 turns the source line green; with part 2 also "1" the last span
                        // becomes the degree, e.g. "%60", instead of the red default.
                        myS36 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_ez2)+ "\n",
                                "#004d33", (float) 0.9 );

                        if (sliceGenelonay34.equals("1")) {
                            myS37 = GameUtils.makeColoredSpan("%"+sliceGenelderece36 ,"#633517", (float) 0.9);
                        }
                    }

                    kon587114_text_orta.setText(TextUtils.concat(myS30_e1, myS36, myS30_e4, myS37));

                } catch (Exception e5) {
                    GameUtils.logError(e5.getMessage());
                }

            } catch (Exception e2) {
                GameUtils.logError(e2.getMessage());
            }

            // CLICKS
            try {
                // Button Info
                kon587114_btn_detay.setOnClickListener(new InfoClickListener(Activity_ulkeler.this, 1));

                // Button#1 --> CountryBuyClickListener
                kon587114_btn_bina.setOnClickListener(new CountryBuyClickListener(Activity_ulkeler.this,
                        goalPrice31, sliceGenelbina, stringtVal, dlg, dialogM3));

                // Button#2 --> CountryPurchaseClickListener
                kon587114_btn_adam.setOnClickListener(new CountryPurchaseClickListener(Activity_ulkeler.this,
                        goalPrice34, sliceGenelbina, stringtVal, dlg, dialogM3));

                // Button#3 --> BuyCountryClickListener
                kon587114_btn_ek1.setOnClickListener(new BuyCountryClickListener(Activity_ulkeler.this,
                        goalPrice72, sliceGenelderece36, sliceGenelbina, stringtVal, dlg, dialogM3));

                // Button#4 --> CountryBuyListener
                kon587114_btn_ek2.setOnClickListener(new CountryBuyListener(Activity_ulkeler.this,
                        goalPriceEk2, sliceGenelderece36, sliceGenelbina, stringtVal, dlg, dialogM3));

                // Button#5 --> AgentBuyListener
                kon587114_btn_ek3.setOnClickListener(new AgentBuyListener(Activity_ulkeler.this,
                        goalPriceEk3, ulkeninKonsolosKuvvet, sliceGenelbina, stringtVal, dlg, dialogM3));

                // Button#6 --> DialogActionClick
                kon587114_btn_ek4.setOnClickListener(new DialogActionClick(Activity_ulkeler.this, dlg, 1));

                // SHOW
                dlg.show();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }




    /**
     * Loan dialog: the spinner lists 50, 65 and 80 million with the currency symbol, and
     * placeholderArray holds one random percentage per amount, 10..14, 20..25 and 30..35, in the
     * same order. Both arrays line up with the spinner positions and go to
     * DialogButtonClickListener with the spinner and dialog; the radio group goes to
     * TradeDirectionChangeListener.
     */
    public final void acquireCountryDialog(){
        try {

            final String[] countryStats={ "50000000","65000000","80000000"};
            final String[] placeholderArray={
                    String.valueOf(GameUtils.randomInRange(10,14)),
                    String.valueOf(GameUtils.randomInRange(20,25)),
                    String.valueOf(GameUtils.randomInRange(30,35))
            };

            final Dialog dialog1=new Dialog(Activity_ulkeler.this,R.style.Tema_Tam_Ekran);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog1.setContentView(R.layout.custom_konsolos_kredi);
            dialog1.setCancelable(true); dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final RadioGroup radioGroup=dialog1.findViewById(R.id.cus_konsolos7244_radio_grup);
            final Spinner spinner=dialog1.findViewById(R.id.cus_konsolos7244_spin);
            Button sendButton=dialog1.findViewById(R.id.cus_konsolos7244_btn_onay);

            try {

                String[] spinnerLabels={
                        GameUtils.formatThousands(countryStats[0]) +" "+currencySymbol,
                        GameUtils.formatThousands(countryStats[1]) +" "+currencySymbol,
                        GameUtils.formatThousands(countryStats[2]) +" "+currencySymbol
                };

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, spinnerLabels);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner.setAdapter(adapter);

            }catch (Exception ex){GameUtils.logError(ex.getMessage());}

            radioGroup.setOnCheckedChangeListener(new TradeDirectionChangeListener(this));

            sendButton.setOnClickListener(new DialogButtonClickListener(this,countryStats,spinner,
                    placeholderArray,dialog1,1));

            dialog1.show();
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * Reads fields 1, 17 and 26 of the record plus "sys_kalan_opera2" and "oyuncu_kurulus". "NATO"
     * and "SCO" take their names from resources and "OZEL" from fields 8 and 9 of
     * "kurulus_detay3"; these three go through showAllianceStatus. Any other value, "YOK"
     * included, removes the send button and shows the no-alliance text. The send listener is
     * attached in every case.
     */
    public final void allianceActionDialog(){
        try {
            Dialog dialog1=new Dialog(Activity_ulkeler.this,R.style.Tema_Tam_Ekran);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog1.setContentView(R.layout.custom_kurulus_ortak);dialog1.setCancelable(true);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title6=dialog1.findViewById(R.id.custom_kuru_ortak_detay);
            Button sendButton=dialog1.findViewById(R.id.custom_kuru_ortak_gonder);

            try {
                String longName;
                String shortName;
                final SharedPreferences preferences=getSharedPreferences("dat2854911639623",MODE_PRIVATE);
                // With nothing saved, fields 8 and 9 of this default are both "0".
                String allianceDetail=preferences.getString("kurulus_detay3","0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                final String playerAlliance=preferences.getString("oyuncu_kurulus","YOK");
                final String cityData=preferences.getString("oyunULKE"+countryIndex,"");
                String cityAlliance= GameUtils.splitHash(cityData,1);
                String combatStatus= GameUtils.splitHash(cityData,17);
                String requestFlag= GameUtils.splitHash(cityData,26);

                // The wait printed as days on the send button when it is above 0.
                String remainingOperations=preferences.getString("sys_kalan_opera2","0");
                switch(cityAlliance) {
                    case "NATO":
                        shortName=getResources().getString(R.string.birlik_isim1);
                        longName=getResources().getString(R.string.birlik_uzun1);
                        showAllianceStatus(cityAlliance,playerAlliance,combatStatus,requestFlag,remainingOperations,
                                sendButton,title6,shortName,longName);
                        break;
                    case "SCO":
                        shortName=getResources().getString(R.string.birlik_isim2);
                        longName=getResources().getString(R.string.birlik_uzun2);
                        showAllianceStatus(cityAlliance,playerAlliance,combatStatus,requestFlag,remainingOperations,
                                sendButton,title6,shortName,longName);
                        break;
                    case "OZEL":
                        shortName=GameUtils.splitHash(allianceDetail,8);
                        longName=GameUtils.splitHash(allianceDetail,9);
                        showAllianceStatus(cityAlliance,playerAlliance,combatStatus,requestFlag,remainingOperations,
                                sendButton,title6,shortName,longName);
                        break;
                    default:
                        sendButton.setEnabled(false);sendButton.setVisibility(View.GONE);
                        title6.setText(TextUtils.concat(
                                GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_ortak736_yok)+"\n",
                                        "#a6001a",
                                        0.9F),
                                GameUtils.makeColoredSpan(getResources().getString(R.string.ulke661285239_b2),
                                        "#a6001a",0.9F)
                        ));
                        break;
                }
            }catch(Exception ex){GameUtils.logError(ex.getMessage());}

            sendButton.setOnClickListener(new GuideNavigateClickListener(this,dialog1,1));
            dialog1.show();
        }
        catch (Exception e) {GameUtils.logError(e.getMessage());}

    }

    // Shows the alliance name and sets the send button state; only members of the player's alliance can send.
    public final void showAllianceStatus(String cityAlliance,String playerAlliance,String combatStatus,String requestFlag,
            String remainingOperations,Button sendButton,TextView title6,String shortName,String longName){
        // For the player's own alliance the send button depends on status and flags: a status
        // other than "DURUM1" shows the war text, a request flag "1" the already-sent text, a wait
        // above 0 the days, and only a wait at or below 0 enables it. For any other alliance the
        // button is removed and only "(short) long" is shown.
        try {
            final SpannableString messageSpannable=GameUtils.makeColoredSpan("\n"
                    +getResources().getString(R.string.kurulus2495725871_ortak736_uygun),"#004d33",0.9F);
            final SpannableString nameSpannable=GameUtils.makeColoredSpan("("+shortName+") "+longName,"#00477e",0.9F);
            if(cityAlliance.equals(playerAlliance)){
                title6.setText(TextUtils.concat(nameSpannable,messageSpannable));

                if(combatStatus.equals("DURUM1")){
                    if(requestFlag.equals("1")){
                        sendButton.setEnabled(false);sendButton.setAlpha(0.4F);
                        sendButton.setVisibility(View.VISIBLE);sendButton.setText(TextUtils.concat(
                                getResources().getString(R.string.kurulus2495725871_ortak736_msg1)));
                    }
                    else if(Integer.parseInt(remainingOperations)<=0){
                        sendButton.setEnabled(true);sendButton.setAlpha(1F);
                        sendButton.setVisibility(View.VISIBLE);sendButton.setText(TextUtils.concat(
                                getResources().getString(R.string.kurulus2495725871_ortak736_gonder)));
                    }
                    else{
                        sendButton.setEnabled(false);sendButton.setAlpha(0.4F);
                        sendButton.setVisibility(View.VISIBLE);sendButton.setText(TextUtils.concat(
                                getResources().getString(R.string.adamlar_sure)+remainingOperations+" "+
                                        getResources().getString(R.string.sadece_gun)));
                    }
                }else{
                    sendButton.setEnabled(false);sendButton.setAlpha(0.4F);
                    sendButton.setVisibility(View.VISIBLE);sendButton.setText(TextUtils.concat(
                            getResources().getString(R.string.kurulus2495725871_ortak736_savas)));
                }
            }
            else{
                sendButton.setEnabled(false);sendButton.setVisibility(View.GONE);
                title6.setText(TextUtils.concat(nameSpannable));
            }
        }catch(Exception ex){GameUtils.logError(ex.getMessage());}
    }

    /**
     * Enables the button only for progress above 0 and writes the selected count and cost. The
     * cost is the codeTable entry at the spinner position times the progress: position 2 with 20
     * gives 4171 × 20 = 83420, printed negative with the currency symbol. A position outside 0..9
     * throws and leaves the text unchanged.
     */
    public final void addStatsToWarType(final Spinner spinner,SeekBar seekBar,Button btnAction,TextView warCost){

        try {
            if(seekBar.getProgress()>0){
                btnAction.setEnabled(true);btnAction.setAlpha(1F);}
            else{btnAction.setEnabled(false);btnAction.setAlpha(0.4F);}

            int spinnerValue=spinner.getSelectedItemPosition();
            long result=Long.parseLong(codeTable[spinnerValue])*seekBar.getProgress();

            final SpannableString yellowSpannable1=GameUtils.makeColoredSpan(getResources().getString(R.string.savas_secilen),
                    "#000000",1.0F);

            final SpannableString yellowSpannable2=GameUtils.makeColoredSpan(
                    GameUtils.formatThousands(String.valueOf(seekBar.getProgress()))+"x\n",
                    "#154889",1.0F);

            final SpannableString orangeSpannable1=GameUtils.makeColoredSpan(getResources().getString(R.string.maliyet),
                    "#000000",1.0F);

            final SpannableString orangeSpannable2=GameUtils.makeColoredSpan(
                    GameUtils.formatNegativeThousands(String.valueOf(result))+" "+currencySymbol,
                    "#a02128",1.0F);

            warCost.setText(TextUtils.concat(yellowSpannable1,yellowSpannable2,orangeSpannable1,orangeSpannable2));
        }catch(Exception ex){GameUtils.logError(ex.getMessage());}
    }

    /**
     * Field 19 is the trade level: it sets the star rating, the price (level × 50 million) and
     * whether the button works. The button is enabled only for "DURUM1" with a level below 5, so
     * level 3 costs 150000000 and level 5 or higher is greyed. TradeClickListener gets the price
     * and the level string.
     */
    public final void upgradeTradeBooster() {
        try {
            Dialog dialog1 = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog1.setContentView(R.layout.custom_ticaret_yukselt);
            dialog1.setCancelable(true); dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title1= dialog1.findViewById(R.id.cus_tica275591_text_ust);
            TextView title2= dialog1.findViewById(R.id.cus_tica275591_text_orta);
            TextView title3= dialog1.findViewById(R.id.cus_tica275591_text_puan);
            ImageButton btnQuit=dialog1.findViewById(R.id.cus_tica275591_btn_kapat);
            Button btnAction=dialog1.findViewById(R.id.cus_tica275591_btn_seviye);

            final SharedPreferences preferences=getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            String cityData=preferences.getString("oyunULKE"+countryIndex,"HATA");
            String cityName= GameUtils.splitHash(cityData,0);
            String combatStatus= GameUtils.splitHash(cityData,17);
            String tradeStatus= GameUtils.splitHash(cityData,19);
            // Multiplying by the long literal keeps the product in long arithmetic.
            long requirement=Integer.parseInt(tradeStatus)*50000000L;

            try {

                final SpannableString redBold=GameUtils.makeColoredSpan(getResources().getString(R.string.ulke661285239_trade1),
                        "#154889",0.9F);

                final SpannableString blackNormal1=GameUtils.makeColoredSpan("\n"+"("+cityName+")",
                        "#000000",0.9F);

                final SpannableString blackNormal2=GameUtils.makeColoredSpan(getResources().getString(R.string.ulke661285239_trade2),
                        "#000000",0.9F);
                final SpannableString blackNormal3=GameUtils.makeColoredSpan("\n"+getResources().getString(R.string.ulke661285239_trade3),
                        "#000000",0.9F);
                final SpannableString blueBold=GameUtils.makeColoredSpan("\n"+getResources().getString(R.string.ulke661285239_taz2),
                        "#000000",0.9F);

                final SpannableString rating=GameUtils.makeColoredSpan(starRatingText(tradeStatus),
                        "#154889",0.9F);

                title1.setText(TextUtils.concat(redBold,blackNormal1));
                title2.setText(TextUtils.concat(blackNormal2,blackNormal3,blueBold,rating));
            }catch(Exception ex){GameUtils.logError(ex.getMessage());}

            try{

                if(combatStatus.equals("DURUM1")){
                    if(Integer.parseInt(tradeStatus)<5){btnAction.setEnabled(true);btnAction.setAlpha(1F);}
                    else{btnAction.setEnabled(false);btnAction.setAlpha(0.4F);}
                }else{btnAction.setEnabled(false);btnAction.setAlpha(0.4F);}

            }catch(Exception ex){GameUtils.logError(ex.getMessage());}

            try{

                final SpannableString yellow0=GameUtils.makeColoredSpan(getResources().getString(R.string.ticaret_yukselt),
                        "#000000",0.9F);
                final SpannableString red0=GameUtils.makeColoredSpan("\n"+GameUtils.formatNegativeThousands(String.valueOf(requirement))
                                +" "+currencySymbol,"#a02128",0.8F);
                btnAction.setText(TextUtils.concat(yellow0,red0));

                final SpannableString yellow1=GameUtils.makeColoredSpan(getResources().getString(R.string.ticaret_talep),
                        "#a6001a",1.0F);
                // The star table is fixed text, one line per level from one to five stars.
                final SpannableString black0=GameUtils.makeColoredSpan("\n"+"\u2605 "+"%1"+" - "+"%2",
                        "#000000",0.8F);
                final SpannableString black1=GameUtils.makeColoredSpan("\n"+"\u2605\u2605 "+"%3"+" - "+"%5",
                        "#000000",0.8F);
                final SpannableString black2=GameUtils.makeColoredSpan("\n"+"\u2605\u2605\u2605 "+"%6"+" - "+"%9",
                        "#000000",0.8F);
                final SpannableString black3=GameUtils.makeColoredSpan("\n"+"\u2605\u2605\u2605\u2605 "+"%10"+" - "+"%13",
                        "#000000",0.8F);
                final SpannableString black4=GameUtils.makeColoredSpan("\n"+"\u2605\u2605\u2605\u2605\u2605 "+"%14"+" - "+"%16",
                        "#000000",0.8F);

                title3.setText(TextUtils.concat(yellow1,black0,black1,black2,black3,black4));
            }catch (Exception ex){GameUtils.logError(ex.getMessage());}

            btnAction.setOnClickListener(new TradeClickListener(this,requirement,tradeStatus,dialog1));
            btnQuit.setOnClickListener(new DialogDismissClickListener3(2,dialog1));
            dialog1.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * Operation dialog: with "gizli_arg1" field 0 at "1", the three buttons unlock at more than 2,
     * 9 and 19 trained men from "gizli_arg2" field 1, so 12 trained enable the first two.
     * Otherwise all three stay grey and the no-resource text is shown. The thresholds line up with
     * the levels 3, 10 and 20 that performOperation handles, where the loss drawn never exceeds
     * the level.
     */
    public final void calculateStatsAndAdaptToAttack(){
        try {
            final Dialog dialog=new Dialog(Activity_ulkeler.this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog.setContentView(R.layout.custom_operasyon_g2);
            dialog.setCancelable(true); dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title=dialog.findViewById(R.id.xml_custom765suikast0);
            ImageButton buttonQuit=dialog.findViewById(R.id.xml_custom765suikast_nep1);
            ImageButton buttonUpgrade=dialog.findViewById(R.id.xml_custom765suikast_nep2);
            ImageButton buttonAttack=dialog.findViewById(R.id.xml_custom765suikast_nep3);

            try {
                final SharedPreferences preferences=getSharedPreferences("dat2854911639623",MODE_PRIVATE);
                String kalanOperasyon=preferences.getString("gizli_arg1","0#0#0#0#0");
                String hazirlanma=preferences.getString("gizli_arg2","0#0");

                String suikastHazir=GameUtils.splitHash(kalanOperasyon,0);
                String suikastSayisi=GameUtils.splitHash(kalanOperasyon,1);
                String modernHazirlanma=GameUtils.splitHash(hazirlanma,1);

                final SpannableString orangeSpannable1=GameUtils.makeColoredSpan(getResources().getString(R.string.gizli_label1),
                        "#000000",1.0F);
                final SpannableString redSpannable1=GameUtils.makeColoredSpan(suikastSayisi+"\n",
                        "#a02128",1.0F);
                final SpannableString blackSpannable1=GameUtils.makeColoredSpan(getResources().getString(R.string.gizli_egitim1),
                        "#000000",1.0F);
                final SpannableString redSpannable2=GameUtils.makeColoredSpan(modernHazirlanma+"x",
                        "#a02128",1.0F);
                final SpannableString redSpannable3=GameUtils.makeCenteredSpan(getResources().getString(R.string.gizli_yok),
                        "#a02128",1.0F);
                final SpannableString counterSpannable=GameUtils.makeCenteredSpan("\n\n"+
                                getResources().getString(R.string.operasyon_su3),"#000000",
                        0.7F);
                if(suikastHazir.equals("1")){

                    if(Integer.parseInt(modernHazirlanma)>2){
                        buttonQuit.setEnabled(true);buttonQuit.setAlpha(1F);
                    }
                    else{buttonQuit.setEnabled(false);buttonQuit.setAlpha(0.4F);}

                    if(Integer.parseInt(modernHazirlanma)>9){
                        buttonUpgrade.setEnabled(true);buttonUpgrade.setAlpha(1F);
                    }
                    else{buttonUpgrade.setEnabled(false);buttonUpgrade.setAlpha(0.4F);}

                    if(Integer.parseInt(modernHazirlanma)>19){
                        buttonAttack.setEnabled(true);buttonAttack.setAlpha(1F);
                    }
                    else{buttonAttack.setEnabled(false);buttonAttack.setAlpha(0.4F);}

                    title.setText(TextUtils.concat(orangeSpannable1,redSpannable1,blackSpannable1,redSpannable2,counterSpannable));
                }
                else{
                    buttonQuit.setEnabled(false);buttonQuit.setAlpha(0.4F);
                    buttonUpgrade.setEnabled(false);buttonUpgrade.setAlpha(0.4F);
                    buttonAttack.setEnabled(false);buttonAttack.setAlpha(0.4F);

                    title.setText(TextUtils.concat(redSpannable3,counterSpannable));
                }
            }catch (Exception ex){GameUtils.logError(ex.getMessage());}

            buttonQuit.setOnClickListener(new TravelClickListener(this,dialog,buttonQuit,buttonUpgrade,buttonAttack));
            buttonUpgrade.setOnClickListener(new ViewActionListener(this,dialog,buttonQuit,buttonUpgrade,buttonAttack,1));
            buttonAttack.setOnClickListener(new MultiActionClickListener5(this,dialog,buttonQuit,buttonUpgrade,buttonAttack));
            dialog.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Plays a raw sound only when "oyun_ses_efekt" is "1", which is also the default.
     * MediaPlayer.create returns null when it cannot prepare the sound; start then throws and the
     * catch logs it.
     */
    public final void applySoundEffect(int iSound){

        try {

            final SharedPreferences preferences=getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            if(preferences.getString("oyun_ses_efekt","1").equals("1")){
                // Any previous player, playing or finished, is stopped and released before a new
                // one replaces it.
                if(mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer=null;
                }

                mediaPlayer=MediaPlayer.create(this,iSound);
                mediaPlayer.start();
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        // Releases the player left from the last effect when the screen is destroyed.
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Opens the main game screen through GameUtils.launchActivity; super.onBackPressed is not
        // called.
        GameUtils.launchActivity(this,getPackageName(),"Activity_oyun_ekran");
    }


    public ImageButton alphaButtonM;

    // Each button is debounced against the time of the last accepted click
    @Override
    public void onClick(View view) {
        // Each branch compares SystemClock.elapsedRealtime with lastActionTime and returns when
        // too little time has passed: 300 ms for back, 330 for the arrows, 400 for the vote and
        // alliance buttons, 500 for the bank, man, trade, consulate and agent buttons, 350 for the
        // collect buttons and 600 for the rest. A rejected tap leaves the timestamp alone.
        // Example: an accepted tap at 10000 ms blocks an arrow tap at 10200 (200 < 330), while one
        // at 10400 passes.
        if (view.getId() == R.id.xml_ulkebilgilerBTNGERI) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 300) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerYON_LEFT) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 330) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // Starts this same screen for the index one lower with CLEAR_TOP and no
                    // transition; the next branch differs only in adding one.
                    Intent activity = new Intent(this, Activity_ulkeler.class);
                    activity.putExtra("ulkeID", countryIndex - 1);
                    activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(activity);
                    overridePendingTransition(0, 0);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerYON_RIGHT) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 330) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    Intent activity = new Intent(this, Activity_ulkeler.class);
                    activity.putExtra("ulkeID", countryIndex + 1);
                    activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(activity);
                    overridePendingTransition(0, 0);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerBM) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // Players without the PREMIUM tier get the premium dialog instead.
                    if (GameUtils.TIERS[0].equals("PREMIUM")) {
                        try {
                            showCountryDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            new MessageDialogFactory(this, getResources()).showPremiumDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerKURULUSBTN) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.TIERS[0].equals("PREMIUM")) {
                        try {
                            allianceActionDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            new MessageDialogFactory(this, getResources()).showPremiumDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_buz_ortak) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showJointProductionDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_buz_adam) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showManpowerDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_buz_ticaret) {
            try {
                                    if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // Field 19 gives the star rating and field 20 "1" picks the offer text, any
                    // other value the no-offer text; both versions end with the rating line.
                    SharedPreferences gameData = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String countryData = gameData.getString("oyunULKE" + countryIndex, "");
                    String ownerIndex = GameUtils.splitHash(countryData, 19);
                    String tradeAccepted = GameUtils.splitHash(countryData, 20);
                    SpannableString title = GameUtils.makeCenteredSpan(getResources().getString(R.string.ticaret_istek2), "#a02128", 0.8f);
                    SpannableString noOffer = GameUtils.makeCenteredSpan("\n" + getResources().getString(R.string.ticaret_tek638277_yok), "#a02128", 0.8f);
                    SpannableString offerTitle = GameUtils.makeCenteredSpan(getResources().getString(R.string.ticaret_istek1) + "...", "#004d33", 0.8f);
                    SpannableString offerText = GameUtils.makeCenteredSpan("\n" + getResources().getString(R.string.ulke661285239_taz1), "#004d33", 0.8f);
                    SpannableString acceptedText = GameUtils.makeColoredSpan("\n\n" + getResources().getString(R.string.ulke661285239_taz2), "#000000", 0.8f);
                    SpannableString ruler = GameUtils.makeColoredSpan(starRatingText(ownerIndex), "#154889", 0.8f);
                    MessageDialogFactory dialog2 = new MessageDialogFactory(this, getResources());

                    if (tradeAccepted.equals("1")) {
                        dialog2.showScrollableMessage(true, false, getResources().getString(R.string.ticaret_tek638277_ust).toUpperCase(), new SpannableString[]{offerTitle, offerText, acceptedText, ruler}, R.drawable.fab_ticaret);
                    } else {
                        dialog2.showScrollableMessage(true, false, getResources().getString(R.string.ticaret_tek638277_ust).toUpperCase(), new SpannableString[]{title, noOffer, acceptedText, ruler}, R.drawable.fab_ticaret);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_buz_bina) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showCountryDialog2();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerAJAN1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences gameData = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    // Each agent button checks its own field of "teknik_seviye2": 0 for
                    // deployAgent, 1 the economic report, 2 the military report, 3 the population
                    // report; a value other than "1" shows the technology message instead.
                    String weaponTech = gameData.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    String espionageUnlocked = GameUtils.splitHash(weaponTech, 0);

                    if (espionageUnlocked.equals("1")) {
                        deployAgent();
                    } else {
                        showTechInfo(getResources().getString(R.string.teknik_az_casus1));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerAJAN2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences gameData = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String weaponTech = gameData.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    String fleetUnlocked = GameUtils.splitHash(weaponTech, 1);

                    if (fleetUnlocked.equals("1")) {
                        showEconomicReport();
                    } else {
                        showTechInfo(getResources().getString(R.string.teknik_az_casus2));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerAJAN3) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences gameData = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String weaponTech = gameData.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    String budgetUnlocked = GameUtils.splitHash(weaponTech, 2);

                    if (budgetUnlocked.equals("1")) {
                        showMilitaryReport();
                    } else {
                        showTechInfo(getResources().getString(R.string.teknik_az_casus3));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerAJAN4) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences gameData = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String weaponTech = gameData.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    String populationUnlocked = GameUtils.splitHash(weaponTech, 3);

                    if (populationUnlocked.equals("1")) {
                        showPopulationReport();
                    } else {
                        showTechInfo(getResources().getString(R.string.teknik_az_casus4));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerA1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                // The action buttons pass fixed strings to openAction, which may ask for
                // confirmation first.
                openAction("SIBER");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerA2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                openAction("FUZE");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerA3) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                openAction("UCAK");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerA4) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                openAction("KARA");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerD1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showDurumDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerD2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                upgradeTradeBooster();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerD3) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                m_svsISYN();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerD4) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                calculateStatsAndAdaptToAttack();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerMB1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showMiningDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerMB2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.TIERS[0].equals("PREMIUM")) {
                        try {
                            showPuppetStateDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            new MessageDialogFactory(this, getResources()).showPremiumDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerMB3) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.TIERS[0].equals("PREMIUM")) {
                        try {
                            showSatelliteDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            new MessageDialogFactory(this, getResources()).showPremiumDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerMB4) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.TIERS[0].equals("PREMIUM")) {
                        try {
                            showAtmosphereDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            new MessageDialogFactory(this, getResources()).showPremiumDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_topla1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 350) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                // The collect buttons pass their own outcome number.
                applyActionOutcome(1);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_topla2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 350) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                applyActionOutcome(2);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_topla3) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 350) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                applyActionOutcome(3);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        }
    }



    /**
     * One black span in the message dialog under the upper-case adam_rapor title; performOperation
     * uses it to announce an alliance change.
     */
    public final void showReport(String message, int iconRes) {
        try {
            SpannableString messageSpan = GameUtils.makeColoredSpan(message, "#000000", 0.8f);
            MessageDialogFactory messageDialogFactory = new MessageDialogFactory(this, getResources());
            messageDialogFactory.showScrollableMessage(false, false, getResources().getString(R.string.adam_rapor).toUpperCase(), new SpannableString[]{messageSpan}, iconRes);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * Reads field 24: dashed parts 0 a flag, 2 a level index into two state texts, 3 a percentage
     * and 4 a remaining count. Without the flag only the two purchase buttons show; with it and a
     * percentage below 100 nothing is offered; at 100 or more buttons 3 and 4 need a remaining
     * count above 0 and button 5 at least 2.
     */
    public final void showPuppetStateDialog() {
        try {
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
            // Fixed prices, passed to the two purchase listeners and printed negative on their
            // buttons.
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
                // A level index other than 0 or 1 throws, which skips this whole block and leaves
                // the buttons as the layout defines them.
                SpannableString kfYazi1 = GameUtils.makeColoredSpan(states[Integer.parseInt(kfSeviye)], "#7b5141", 1.0f);
                SpannableString kfYazi2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kukla_son) + " (" + remainingCount + "x)", "#317f43", 1.0f);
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

    /**
     * Field 29 of the record holds ten dashed mine counts. Selecting a type sets the seek bar
     * maximum to its count, capped at 5000, and shows the unit price from codeTable and the
     * picture maden_res(n+1); a count of 0 or less hides the seek bar, price and send button.
     * Every seek change recomputes the cost through addStatsToWarType.
     */
    public final void showMiningDialog() {
        try {
            SharedPreferences sharedPref = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            Dialog gizli = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            gizli.requestWindowFeature(Window.FEATURE_NO_TITLE);
            gizli.setContentView(R.layout.custom_states_maden);
            gizli.setCancelable(true);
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
            String[] madenSayilari = new String[]{maden1, maden2, maden3, maden4, maden5, maden6, maden7, maden8, maden9, maden10};
            String[] madenAdlari = new String[]{
                    getResources().getString(R.string.maden_ad01), getResources().getString(R.string.maden_ad02), getResources().getString(R.string.maden_ad03), getResources().getString(R.string.maden_ad04), getResources().getString(R.string.maden_ad05), getResources().getString(R.string.maden_ad06), getResources().getString(R.string.maden_ad07), getResources().getString(R.string.maden_ad08), getResources().getString(R.string.maden_ad09), getResources().getString(R.string.maden_ad10)
            };
            String[] madenListesi = new String[]{
                    getResources().getString(R.string.maden_ad01) + " ( " + maden1 + "x )", getResources().getString(R.string.maden_ad02) + " ( " + maden2 + "x )", getResources().getString(R.string.maden_ad03) + " ( " + maden3 + "x )", getResources().getString(R.string.maden_ad04) + " ( " + maden4 + "x )", getResources().getString(R.string.maden_ad05) + " ( " + maden5 + "x )", getResources().getString(R.string.maden_ad06) + " ( " + maden6 + "x )", getResources().getString(R.string.maden_ad07) + " ( " + maden7 + "x )", getResources().getString(R.string.maden_ad08) + " ( " + maden8 + "x )", getResources().getString(R.string.maden_ad09) + " ( " + maden9 + "x )", getResources().getString(R.string.maden_ad10) + " ( " + maden10 + "x )"
            };
            this.addStatsToWarType(madenSpinner, madenSeek, madeGonder, madenFiyat);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, madenListesi);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            madenSpinner.setAdapter(adapter);
            madenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public final void onItemSelected(AdapterView<?> adapterView, View view, int seciliTuru, long id) {
                    try {
                        // Setting the maximum to 0 first forces the progress to 0: a previous
                        // progress of 300 with a new count of 40 ends at maximum 40 and progress
                        // 0.
                        madenSeek.setMax(0);
                        madenSeek.setProgress(0);
                        // A count of 8000 allows 5000, a count of 40 allows 40.
                        madenSeek.setMax(Math.min(5000, Integer.parseInt(madenSayilari[seciliTuru])));
                        SpannableString adSpan = GameUtils.makeColoredSpan(madenAdlari[seciliTuru], "#000000", 1.2f);
                        // The price shown is the codeTable entry for the same position, printed
                        // negative.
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
                            int resId = Activity_ulkeler.this.getResources().getIdentifier("maden_res" + (seciliTuru + 1), "drawable", Activity_ulkeler.this.getPackageName());
                            com.bumptech.glide.Glide.with(Activity_ulkeler.this).load(resId).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(madeResim);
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
                        addStatsToWarType(madenSpinner, madenSeek, madeGonder, madenFiyat);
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

    /**
     * Runs one operation at the given level. Levels 3, 10 and 20 lose 1..level trained men and
     * draw rewards of 2..7, 8..11 and 12..18 million; any other level loses 1 and draws 1..3
     * million. The buttons are greyed first, the loss comes off "gizli_arg2" field 1, and
     * "sys_izin_suikast" gets 7..13 whether or not the operation succeeds.
     */
    public final void performOperation(int operasyonSviye, Dialog operasyon, ImageButton operationBtn0, ImageButton operationBtn1, ImageButton operationBtn2) {
        try {
            int randomSubCagr = GameUtils.randomInRange(7, 13);

            long rewardMoney;

            int randomKtl;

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

            operationBtn0.setEnabled(false);
            operationBtn0.setAlpha(0.4f);
            operationBtn1.setEnabled(false);
            operationBtn1.setAlpha(0.4f);
            operationBtn2.setEnabled(false);
            operationBtn2.setAlpha(0.4f);

            SharedPreferences sharedPref = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String gizliArg = sharedPref.getString("gizli_arg2", "0#0");
            // The loss is floored at 0: 12 trained and a loss of 15 leave 0, not -3. The record is
            // rewritten as exactly two fields.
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
            // Success on a roll below level + 60: level 3 succeeds on 1..62, level 10 on 1..69,
            // level 20 on 1..79.
            if (successRoll < operasyonSviye + 60) {
                // Only a success pays the reward into "oyuncu_toplam_para".
                this.savePreference("oyuncu_toplam_para", String.valueOf(Long.parseLong(sharedPref.getString("oyuncu_toplam_para", "0")) + rewardMoney));
                this.savePreference("sys_izin_suikast", String.valueOf(randomSubCagr));
                int leaveRoll = GameUtils.randomInRange(1, 100);
                // On a roll above 40 the record is rewritten by GameUtils.updateStatus from field
                // 8 and the alliance. If that alliance is "NATO" or "SCO" and also the player's,
                // the player is taken out of it and "sys_kalan_basvur" gets 30..40; an "OZEL"
                // target only produces a report.
                if (leaveRoll > 40) {
                    String oyuncuKurulus = sharedPref.getString("oyuncu_kurulus", "YOK");
                    String ulkeVerisi = sharedPref.getString("oyunULKE" + this.countryIndex, "HATA");
                    String kurulus = GameUtils.splitHash(ulkeVerisi, 1);
                    String yeniVeri = GameUtils.updateStatus(ulkeVerisi, GameUtils.splitHash(ulkeVerisi, 8), kurulus);
                    this.savePreference("oyunULKE" + this.countryIndex, yeniVeri);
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

                messageDialogFactory.showScrollableMessage(false, false, getResources().getString(R.string.adam_rapor).toUpperCase(), new SpannableString[]{basariSpan, guvenSpan, paraSpan, kayipBaslikSpan, kayipSpan}, R.drawable.gizli_logo);
            } else {
                this.savePreference("sys_izin_suikast", String.valueOf(randomSubCagr));
                messageDialogFactory.showScrollableMessage(false, false, getResources().getString(R.string.adam_rapor).toUpperCase(), new SpannableString[]{basarisizSpan, kayipBaslikSpan, kayipSpan}, R.drawable.gizli_logo);
            }

            // The redraw comes before the dismiss, so refreshButtonStates shows the building
            // button under its new wait.
            this.refreshCountryView();
            operasyon.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * Writes one string with apply(), which updates the in-memory preferences at once and writes
     * to disk in the background, so reads right after a call see the value. Each call commits on
     * its own; several calls in a row are not one transaction.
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



    /**
     * Centred red heading, a fixed explanation and the given technology text in red, shown in the
     * teknoloji dialog.
     */
    public final void showTechInfo(String raporTeknoloji) {
        try {
            SpannableString infoText1 = GameUtils.makeColoredSpan(getResources().getString(R.string.teknik_sayfa_e3)+" !!!\n\n", "#a02128", 1.1f);
            SpannableString infoText2 =GameUtils.makeColoredSpan(getResources().getString(R.string.teknik_sayfa_e4), "#000000", 0.9f);
            SpannableString infoText3 =GameUtils.makeColoredSpan(raporTeknoloji, "#a02128", 0.9f);
            infoText1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, infoText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            MessageDialogFactory dialog = new MessageDialogFactory(this, getResources());
            dialog.showScrollableMessage(true,false,getResources().getString(R.string.teknoloji), new SpannableString[]{infoText1,infoText2,infoText3}, R.drawable.tekno_foto_info);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Turns a rating "1".."5" into that many stars; anything else gives the "none" text.
    public final String starRatingText(String star) {
        // A null rating throws in the string switch, and the catch returns the same text as the
        // default case.
        String result;
        try {
            switch (star) {
                case "1":
                    result = "★";
                    break;
                case "2":
                    result = "★★";
                    break;
                case "3":
                    result = "★★★";
                    break;
                case "4":
                    result = "★★★★";
                    break;
                case "5":
                    result = "★★★★★";
                    break;
                default:
                    result = getResources().getString(R.string.yok_metin);
                    break;
            }
            return result;
        } catch (Exception e) {
            return getResources().getString(R.string.yok_metin);
        }
    }

    /**
     * Locks button groups while "bm_durum" field 0 is "DEVAM": field 2 "1" locks the four action
     * buttons with the bm_kilit icon and field 2 "3" the four agent buttons. Unlocked action
     * buttons follow their own waits in "sys_izin_siber", "sys_izin_balistik", "sys_izin_ucak" and
     * "sys_izin_kara", each usable at 0 or below; agent buttons are enabled whenever they are not
     * locked; the building button follows "sys_izin_suikast".
     */
    public final void refreshButtonStates() {
        try {
            SharedPreferences databaseCtrl = getSharedPreferences("dat2854911639623", 0);
            String dataIzinSuikast = databaseCtrl.getString("sys_izin_suikast", "0");
            String dataBuildProcessDurum = databaseCtrl.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String splitTextDurum = GameUtils.splitHash(dataBuildProcessDurum,0);
            String splitTextTime = GameUtils.splitHash(dataBuildProcessDurum,2);

            // While a build of type "1" is running these buttons stay locked
            if (splitTextDurum.equals("DEVAM") && splitTextTime.equals("1")) {
                applyButtonState(actionButton1,false,0.4f, R.drawable.bm_kilit);
                applyButtonState(actionButton2,false,0.4f, R.drawable.bm_kilit);
                applyButtonState(actionButton3,false,0.4f, R.drawable.bm_kilit);
                applyButtonState(actionButton4,false,0.4f, R.drawable.bm_kilit);
            } else {
                String dataIzinSiber = databaseCtrl.getString("sys_izin_siber", "0");
                String dataIzinBalistik = databaseCtrl.getString("sys_izin_balistik", "0");
                String dataIzinUcak = databaseCtrl.getString("sys_izin_ucak", "0");
                String dataIzinKara = databaseCtrl.getString("sys_izin_kara", "0");

                // A wait of "2" greys the button but keeps its normal icon; only the "DEVAM" lock
                // switches to bm_kilit.
                if (Integer.parseInt(dataIzinSiber) <= 0) {
                    applyButtonState(actionButton1,true,1f, R.drawable.savas_siber);
                } else {
                    applyButtonState(actionButton1,false,0.4f, R.drawable.savas_siber);
                }

                if (Integer.parseInt(dataIzinBalistik) <= 0) {
                    applyButtonState(actionButton2,true,1f, R.drawable.savas_roket_tank);
                } else {
                    applyButtonState(actionButton2,false,0.4f, R.drawable.savas_roket_tank);
                }

                if (Integer.parseInt(dataIzinUcak) <= 0) {
                    applyButtonState(actionButton3,true,1f, R.drawable.savas_ucak);
                } else {
                    applyButtonState(actionButton3,false,0.4f, R.drawable.savas_ucak);
                }

                if (Integer.parseInt(dataIzinKara) <= 0) {
                    applyButtonState(actionButton4,true,1f, R.drawable.savas_tank);
                } else {
                    applyButtonState(actionButton4,false,0.4f, R.drawable.savas_tank);
                }
            }

            // While a build of type "3" is running these buttons stay locked
            if (splitTextDurum.equals("DEVAM") && splitTextTime.equals("3")) {
                applyButtonState(agentButton1, false, 0.4f, R.drawable.bm_kilit);
                applyButtonState(agentButton2, false, 0.4f, R.drawable.bm_kilit);
                applyButtonState(agentButton3, false, 0.4f, R.drawable.bm_kilit);
                applyButtonState(agentButton4, false, 0.4f, R.drawable.bm_kilit);
            } else {
                applyButtonState(agentButton1, true, 1f, R.drawable.data_frame1);
                applyButtonState(agentButton2, true, 1f, R.drawable.data_frame2);
                applyButtonState(agentButton3, true, 1f, R.drawable.data_frame3);
                applyButtonState(agentButton4, true, 1f, R.drawable.data_frame4);
            }

           // MURDER BUTTON
            if (Integer.parseInt(dataIzinSuikast) <= 0) {
                applyButtonState(buildingButton, true, 1f, R.drawable.gizlires22);
            } else {
                applyButtonState(buildingButton, false, 0.4f, R.drawable.gizlires22);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
