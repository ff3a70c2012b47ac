/*
 * Screen that reads the player's people count, waiting days, skill levels and up to 100 records
 * from one SharedPreferences file, and shows them as a header, a report dialog, a send dialog and
 * a skill purchase dialog. onCreate sets the stored language, binds the header views and buttons,
 * then calls refreshHeader. purchaseSkill stores new cash, skill levels and a waiting count, then
 * calls refreshHeader again so the buttons match the new state. Each method catches any Exception
 * and only logs its message through GameUtils.logError, so a malformed stored value ends that
 * method with no dialog or update.
 */
package com.valralor;

import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.AdamlarClickListener;
import app.listeners.AdamlarOptionClickListener;
import app.listeners.CitizenPoliceClickListener;
import app.listeners.GameUtils;
import app.listeners.OptionPurchaseListener;
import app.listeners.GameHelper;
import app.listeners.MiscClickListener;
import app.listeners.MultiClickListener2;
import app.listeners.NavigationClickListener;
import app.listeners.OrganisationSetupClickListener;
import app.listeners.PeopleClickListener;
import app.listeners.PeopleClickListener2;
import app.listeners.PeopleClickListener3;
import app.listeners.PeopleClickListener4;
import app.listeners.PeopleOrPoliceClickListener;
import app.listeners.PersonnelClickListener;
import app.listeners.RecruitClickListener;
import app.listeners.MessageDialogFactory;
import app.listeners.ToggleOrBackClick;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/** @noinspection ALL*/
public class Activity_adamlar extends BaseActivity{

    // region All variables
    public static final int DEFAULT_LEVEL = 0;
    public static long lastTick = 0;
    public TextView titleText;
    public TextView subtitleText;
    public ImageButton backButton;
    public ImageButton allButton;
    public Button sendButton;
    public Button speedButton;
    /**
     * Replaced by the stored symbol in refreshHeader before anything there can fail. showReport
     * and styleSkillButton read it, so "$" shows only until refreshHeader has run.
     */
    public String currencySymbol = "$";
    /**
     * Record indexes, 1 to 100, for the entries of the send dialog's first spinner, kept in the
     * same order, so spinner position p maps to selectedIds.get(p). Rebuilt each time
     * showSendDialog opens.
     */
    public final ArrayList selectedIds = new ArrayList<>();
    // endregion

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The window feature request below has to come before setContentView; Android throws if it
        // is requested after content is added.
        super.onCreate(savedInstanceState);
        // ----------
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Language
        SharedPreferences settings = getSharedPreferences("dat2854911639623", 0);
        // Stored language code, "en" when none is saved, turned into a Locale by e_2.d.
        String providerLang = settings.getString("oyun_ayar_dil", "en");
        Locale locale = e_2.d(providerLang);
        Configuration config =
                new Configuration();
        config.locale = locale;
        // Applied to the base context's resources before setContentView, so the inflated layout
        // and later getString calls resolve in that locale.
        getBaseContext()
                .getResources()
                .updateConfiguration(
                        config,
                        getBaseContext()
                                .getResources()
                                .getDisplayMetrics());
        // Set Layout
        setContentView(R.layout.activity_adamlar);
        // Variable Define
        try {
            // If a view is missing or has another type, the failing cast or setOnClickListener
            // skips the rest of this block. The exception is only logged, so later code that
            // touches the unset fields fails inside its own catch.
            titleText = (TextView) findViewById(R.id.adam176811_text_ust);
            subtitleText = (TextView) findViewById(R.id.adam176811_text_orta);
            backButton = (ImageButton) findViewById(R.id.adam176811_btn_geri);
            allButton = (ImageButton) findViewById(R.id.adam176811_btn_butun);
            sendButton = (Button) findViewById(R.id.adam176811_btn_gonder);
            speedButton = (Button) findViewById(R.id.adam176811_btn_yetenek);
            // Listeners
            backButton.setOnClickListener(new ToggleOrBackClick(DEFAULT_LEVEL, Activity_adamlar.this));
            allButton.setOnClickListener(new PeopleClickListener3(Activity_adamlar.this));
            sendButton.setOnClickListener(new NavigationClickListener(Activity_adamlar.this, DEFAULT_LEVEL));
            speedButton.setOnClickListener(new MultiClickListener2(DEFAULT_LEVEL, Activity_adamlar.this));
        } catch (Exception e) {
            // refreshHeader still runs after a failed binding; it then fails on the unbound views
            // and logs again.
            GameUtils.logError(e.getMessage());
        }
        // Show Items Data
        refreshHeader();
    }

    // region Score All People
    public final void showReport() {
        // Builds one numbered line for each record that is owned by "YAPAYZEKA", has a status
        // other than "100", has situation "DURUM1" and has a positive count in field 22. All lines
        // go into one dialog, or a two-line notice is shown when no record qualifies.
        try {
            ArrayList<String> displayedItems = new ArrayList<String>();
            SharedPreferences settingsData = getSharedPreferences("dat2854911639623", 0);
            // Multipliers
            String multipliers = settingsData.getString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");
            // Records live under keys "oyunULKE1" to "oyunULKE100"; a missing key hands an empty
            // string to GameUtils.splitHash.
            for (int index = 1; index <= 100; index++) {
                String itemData = settingsData.getString("oyunULKE" + index, "");
                String name = GameUtils.splitHash(itemData, 0);
                String basicScore = GameUtils.splitHash(itemData, 3);
                String owner = GameUtils.splitHash(itemData, 10);
                String status = GameUtils.splitHash(itemData, 13);
                String situation = GameUtils.splitHash(itemData, 17);
                String effected = GameUtils.splitHash(itemData, 22);
                // Active People
                if (owner.equals("YAPAYZEKA")) {
                    // The string checks run before Integer.parseInt through short-circuit &&, so
                    // only records that pass them need a numeric field 22. A non-numeric value
                    // there throws, abandons the whole report, and no dialog appears.
                    if (!status.equals("100") && situation.equals("DURUM1") && Integer.parseInt(effected) > 0) {
                        // Simple Weighted Formula
                        long baseWork = (Long.parseLong(basicScore) * 17) / 100;
                        // With 3 in field 22 and baseWork 170 this is 510 plus
                        // GameUtils.scoreByMultipliersA of the skill string. That bonus is added
                        // once per record and is not scaled by the count.
                        long output = (Integer.parseInt(effected) * baseWork) + GameUtils.scoreByMultipliersA(multipliers);
                        // The prefix uses the list size before the add, so lines are numbered 1),
                        // 2), … in record order.
                        displayedItems.add((displayedItems.size() + 1) + ") " + name + " ( " + GameUtils.formatThousands(effected) + "x ) ( " + GameUtils.formatThousands(String.valueOf(output)) + " " + currencySymbol + " )");
                    }
                }
            }
            // Report
            MessageDialogFactory customReport = new MessageDialogFactory(Activity_adamlar.this, getResources());
            if (displayedItems.size() > 0) {
                // Sign String
                String convertedElements = displayedItems.toString();
                // ArrayList.toString gives "[a, b]". Dropping the brackets and turning each ", "
                // into a newline leaves one entry per line.
                convertedElements = convertedElements.replace("[", "");
                convertedElements = convertedElements.replace("]", "");
                convertedElements = convertedElements.replace(", ", "\n");
                // Template
                SpannableString spannableText01 = GameUtils.makeColoredSpan(getResources().getString(R.string.adamlar_toplam) + "\n", "#000000", 0.9f);
                SpannableString spannableText02 = GameUtils.makeColoredSpan(convertedElements, "#004d33", 0.9f);
                customReport.showWhiteMessage(true, getResources().getString(R.string.adam_rapor).toUpperCase(), new SpannableString[]{spannableText01, spannableText02}, R.drawable.adam_aba);
            } else {
                SpannableString spannableText01 = GameUtils.makeCenteredSpan(getResources().getString(R.string.adam_msg_yok1) + "\n", "#a02128", 0.9f);
                SpannableString spannableText02 = GameUtils.makeCenteredSpan(getResources().getString(R.string.adam_msg_yok2), "#a02128", 0.9f);
                customReport.showWhiteMessage(true, getResources().getString(R.string.adam_rapor).toUpperCase(), new SpannableString[]{spannableText01, spannableText02}, R.drawable.adam_aba);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    // endregion

    // region Custom Send Dialog
    public final void showSendDialog() {
        // Opens a dialog with three controls: the first spinner lists qualifying records, the
        // second lists fifteen options, and the seek bar picks up to the stored people count. Each
        // section has its own try, so a failing section leaves the others and the dialog in place.
        try {
            // Create Dialog
            Dialog customDialog = new Dialog(Activity_adamlar.this, R.style.Tema_Tam_Ekran);
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialog.setContentView(R.layout.custom_adamlar_gonder);
            customDialog.setCancelable(true);
            Objects.requireNonNull(customDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Variable Define
            TextView tvTotal = (TextView) customDialog.findViewById(R.id.xml_ccfadam94135_text);
            Spinner spinner1 = (Spinner) customDialog.findViewById(R.id.xml_ccfadam94135_sp1);
            Spinner spinner2 = (Spinner) customDialog.findViewById(R.id.xml_ccfadam94135_sp2);
            SeekBar seekBar = (SeekBar) customDialog.findViewById(R.id.xml_ccfadam94135_seek);
            Button sendButton = (Button) customDialog.findViewById(R.id.xml_ccfadam94135_btn);
            // Shared Preferences
            SharedPreferences settings = getSharedPreferences("dat2854911639623", 0);
            // Fill Countries Spinner
            try {
                // Cleared before refilling so indexes from an earlier opening can't shift the
                // position mapping.
                selectedIds.clear();
                ArrayList<String> sysCountriesForAdd = new ArrayList<String>();
                for (int i = 1; i <= 100; i++) {
                    String country = settings.getString("oyunULKE" + i, "");
                    String name = GameUtils.splitHash(country, 0);
                    String owner = GameUtils.splitHash(country, 10);
                    String status = GameUtils.splitHash(country, 13);
                    String situation = GameUtils.splitHash(country, 17);
                    String effected = GameUtils.splitHash(country, 22);
                    // Same filter as showReport, except field 22 need not be positive, so records
                    // with a zero count still appear here.
                    if (owner.equals("YAPAYZEKA")) {
                        if (!status.equals("100") && situation.equals("DURUM1")) {
                            // Added together with the label below, which keeps selectedIds and the
                            // adapter list aligned.
                            selectedIds.add(i);
                            sysCountriesForAdd.add(name + " (" + GameUtils.formatThousands(effected) + "x" + ")");
                        }
                    }
                }
                ArrayAdapter adapter = new ArrayAdapter<String>(Activity_adamlar.this, android.R.layout.simple_spinner_dropdown_item, sysCountriesForAdd);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner1.setAdapter(adapter);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // Fill Investment Spinner
            try {
                // Fifteen entries from resources yatirim1 to yatirim15; spinner2 positions follow
                // this order.
                String[] items = new String[]{
                        getResources().getString(R.string.yatirim1),
                        getResources().getString(R.string.yatirim2),
                        getResources().getString(R.string.yatirim3),
                        getResources().getString(R.string.yatirim4),
                        getResources().getString(R.string.yatirim5),
                        getResources().getString(R.string.yatirim6),
                        getResources().getString(R.string.yatirim7),
                        getResources().getString(R.string.yatirim8),
                        getResources().getString(R.string.yatirim9),
                        getResources().getString(R.string.yatirim10),
                        getResources().getString(R.string.yatirim11),
                        getResources().getString(R.string.yatirim12),
                        getResources().getString(R.string.yatirim13),
                        getResources().getString(R.string.yatirim14),
                        getResources().getString(R.string.yatirim15),
                };
                ArrayAdapter adapter = new ArrayAdapter<String>(Activity_adamlar.this, android.R.layout.simple_spinner_dropdown_item, items);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner2.setAdapter(adapter);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // Get Number Of People
            try {
                // The stored people count sets the seek bar's maximum and decides whether the
                // controls start enabled. A non-numeric value throws before setMax, which leaves
                // the seek bar at its layout defaults with no change listener.
                String totalText = settings.getString("oyuncu_adamlar_adet", "0");
                int totalNumbers = Integer.parseInt(totalText);
                // Set Max Value
                seekBar.setMax(totalNumbers);
                // Zero or a negative count disables the send button, both spinners and the seek
                // bar, and colours the total red.
                if (totalNumbers > 0) {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1f);
                    spinner1.setEnabled(true);
                    spinner2.setEnabled(true);
                    seekBar.setEnabled(true);
                    tvTotal.setTextColor(Color.parseColor("#004d33"));
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(0.4f);
                    spinner1.setEnabled(false);
                    spinner2.setEnabled(false);
                    seekBar.setEnabled(false);
                    tvTotal.setTextColor(Color.parseColor("#a02128"));
                }
                // Text Write
                tvTotal.setText(TextUtils.concat(getResources().getString(R.string.adamlar_custom_secilen) + "(" + totalText + " / 0)"));
                // Change Listener
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Shows "max / progress". For example, 40 people with the thumb at 15
                        // reads "(40 / 15)"; the text before any move ends in "/ 0)".
                        try {
                            // Write Status
                            tvTotal.setText(TextUtils.concat(getResources().getString(R.string.adamlar_custom_secilen) + "(" + seekBar.getMax() + " / " + seekBar.getProgress() + ")"));
                        } catch (Exception e) {
                            // Log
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
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // Send Button
            sendButton.setOnClickListener(new RecruitClickListener(Activity_adamlar.this, seekBar, spinner1, customDialog));
            // Shown even if a section above failed, since each section catches its own exception.
            customDialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    // endregion

    // region Load Header
    public final void refreshHeader() {
        // Rebuilds the title, the subtitle and both action buttons from stored values. Called at
        // the end of onCreate and after a successful purchase.
        try {
            // Shared Preferences
            SharedPreferences settings = getSharedPreferences("dat2854911639623", 0);
            // Get Currency Symbol
            currencySymbol = settings.getString("oyuncu_sembol", "$");
            // Get New Date
            String newGameDate = settings.getString("dunya_tarih", "1");
            // Get total
            String totMen = settings.getString("oyuncu_adamlar_adet", "0");
            // Count of days before the people actions open again; a value of zero or below means
            // they are available.
            String permissionStatus = settings.getString("sys_izin_adamlar", "0");
            // remainingDays is 30 minus GameUtils.modThirty of the stored date; for example, a
            // result of 12 shows 18 days.
            int calculatedDate = GameUtils.modThirty(newGameDate);
            int remainingDays = 30 - calculatedDate;
            // Write Status
            SpannableString spannableTitleText01 = GameUtils.makeColoredSpan(getResources().getString(R.string.adamlar_ust).toUpperCase() + "\n", "#633517", 0.9f);
            SpannableString spannableTitleText02 = GameUtils.makeColoredSpan(getResources().getString(R.string.adamlar_sure), "#000000", 0.7f);
            SpannableString spannableTitleText03 = GameUtils.makeColoredSpan(String.valueOf(remainingDays) + " " + getResources().getString(R.string.sadece_gun), "#a02128", 0.7f);
            titleText.setText(TextUtils.concat(spannableTitleText01, spannableTitleText02, spannableTitleText03));
            // Write Total
            SpannableString spannableSecondText01 = GameUtils.makeColoredSpan(getResources().getString(R.string.oyuncu_adam_adet), "#000000", 0.9f);
            SpannableString spannableSecondText02 = GameUtils.makeColoredSpan(GameUtils.formatThousands(totMen) + "x", "#633517", 0.9f);
            subtitleText.setText(TextUtils.concat(spannableSecondText01, spannableSecondText02));
            // Write Results Or Messages
            int processState = Integer.parseInt(permissionStatus);
            // Zero or below enables both buttons with their action labels. A positive count
            // disables and dims them and shows the count plus the sadece_gun text, for example "7
            // " followed by that string. A non-numeric status throws at the parse, after the title
            // and subtitle are already set, and leaves the buttons as they were.
            if (processState <= 0) {
                sendButton.setEnabled(true);
                sendButton.setAlpha(1f);
                sendButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_gonder)));
                speedButton.setEnabled(true);
                speedButton.setAlpha(1f);
                speedButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_alan_sec)));
            } else {
                sendButton.setEnabled(false);
                sendButton.setAlpha(0.4f);
                sendButton.setText(TextUtils.concat(permissionStatus + " " + getResources().getString(R.string.sadece_gun)));
                speedButton.setEnabled(false);
                speedButton.setAlpha(0.4f);
                speedButton.setText(TextUtils.concat(permissionStatus + " " + getResources().getString(R.string.sadece_gun)));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    // endregion

    // region Upgrades
    public final void showSkillDialog() {
        // Four parallel sets of ten drive this dialog: costs[i], field i of the stored skill
        // string, the i-th name resource and the i-th button. Each cost is a digit string that is
        // later parsed with Long.parseLong.
        try {
            // Get Level And Values
            String[] costs = new String[]{
                    "129148640",
                    "157839990",
                    "394254880",
                    "241677670",
                    "137192550",
                    "324436340",
                    "252217690",
                    "148531470",
                    "335965360",
                    "232389250"
            };
            // Create Dialog
            Dialog customDialog = new Dialog(Activity_adamlar.this, R.style.Tema_Tam_Ekran);
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialog.setContentView(R.layout.custom_adamlar_alan);
            customDialog.setCancelable(true);
            Objects.requireNonNull(customDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Variable Define
            Button item1 = (Button) customDialog.findViewById(R.id.xml_cust_people_button1);
            Button item2 = (Button) customDialog.findViewById(R.id.xml_cust_people_button2);
            Button item3 = (Button) customDialog.findViewById(R.id.xml_cust_people_button3);
            Button item4 = (Button) customDialog.findViewById(R.id.xml_cust_people_button4);
            Button item5 = (Button) customDialog.findViewById(R.id.xml_cust_people_button5);
            Button item6 = (Button) customDialog.findViewById(R.id.xml_cust_people_button6);
            Button item7 = (Button) customDialog.findViewById(R.id.xml_cust_people_button7);
            Button item8 = (Button) customDialog.findViewById(R.id.xml_cust_people_button8);
            Button item9 = (Button) customDialog.findViewById(R.id.xml_cust_people_button9);
            Button item10 = (Button) customDialog.findViewById(R.id.xml_cust_people_button10);
            ImageButton btnClose = (ImageButton) customDialog.findViewById(R.id.xml_cust_people_kapat);
            // Get Skills
            SharedPreferences settingsData = getSharedPreferences("dat2854911639623", 0);
            // The default "0#0#…#0" gives ten "0" fields, meaning no skill is bought yet;
            // styleSkillButton treats "1" as bought.
            String getBoosters = settingsData.getString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");
            String multiplier01 = GameUtils.splitHash(getBoosters, 0);
            String multiplier02 = GameUtils.splitHash(getBoosters, 1);
            String multiplier03 = GameUtils.splitHash(getBoosters, 2);
            String multiplier04 = GameUtils.splitHash(getBoosters, 3);
            String multiplier05 = GameUtils.splitHash(getBoosters, 4);
            String multiplier06 = GameUtils.splitHash(getBoosters, 5);
            String multiplier07 = GameUtils.splitHash(getBoosters, 6);
            String multiplier08 = GameUtils.splitHash(getBoosters, 7);
            String multiplier09 = GameUtils.splitHash(getBoosters, 8);
            String multiplier10 = GameUtils.splitHash(getBoosters, 9);
            // Items
            String item01Name = getResources().getString(R.string.adamlar_up01);
            String item02Name = getResources().getString(R.string.adamlar_up02);
            String item03Name = getResources().getString(R.string.adamlar_up03);
            String item04Name = getResources().getString(R.string.adamlar_up04);
            String item05Name = getResources().getString(R.string.adamlar_up05);
            String item06Name = getResources().getString(R.string.adamlar_up06);
            String item07Name = getResources().getString(R.string.adamlar_up07);
            String item08Name = getResources().getString(R.string.adamlar_up08);
            String item09Name = getResources().getString(R.string.adamlar_up09);
            String item10Name = getResources().getString(R.string.adamlar_up10);
            // Button Texts
            styleSkillButton(item1, multiplier01, item01Name, costs[0]);
            styleSkillButton(item2, multiplier02, item02Name, costs[1]);
            styleSkillButton(item3, multiplier03, item03Name, costs[2]);
            styleSkillButton(item4, multiplier04, item04Name, costs[3]);
            styleSkillButton(item5, multiplier05, item05Name, costs[4]);
            styleSkillButton(item6, multiplier06, item06Name, costs[5]);
            styleSkillButton(item7, multiplier07, item07Name, costs[6]);
            styleSkillButton(item8, multiplier08, item08Name, costs[7]);
            styleSkillButton(item9, multiplier09, item09Name, costs[8]);
            styleSkillButton(item10, multiplier10, item10Name, costs[9]);
            // Listeners
            item1.setOnClickListener(new PeopleClickListener4(Activity_adamlar.this, customDialog, costs, item01Name));
            // Each listener gets this activity, the dialog, the whole costs array and its own item
            // name; four of them also get DEFAULT_LEVEL.
            item2.setOnClickListener(new CitizenPoliceClickListener(Activity_adamlar.this, customDialog, costs, item02Name, DEFAULT_LEVEL));
            item3.setOnClickListener(new OptionPurchaseListener(Activity_adamlar.this, customDialog, costs, item03Name, DEFAULT_LEVEL));
            item4.setOnClickListener(new PeopleOrPoliceClickListener(Activity_adamlar.this, customDialog, costs, item04Name, DEFAULT_LEVEL));
            item5.setOnClickListener(new OrganisationSetupClickListener(Activity_adamlar.this, customDialog, costs, item05Name));
            item6.setOnClickListener(new AdamlarOptionClickListener(Activity_adamlar.this, customDialog, costs, item06Name));
            item7.setOnClickListener(new PersonnelClickListener(Activity_adamlar.this, customDialog, costs, item07Name));
            item8.setOnClickListener(new PeopleClickListener(Activity_adamlar.this, customDialog, costs, item08Name));
            item9.setOnClickListener(new PeopleClickListener2(Activity_adamlar.this, customDialog, costs, item09Name));
            item10.setOnClickListener(new AdamlarClickListener(Activity_adamlar.this, customDialog, costs, item10Name));
            btnClose.setOnClickListener(new MiscClickListener(DEFAULT_LEVEL, customDialog));
            customDialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    // endregion

    // region Raise
    public final void purchaseSkill(Dialog customDialog, int multIndex, String price, String msgStr) {
        // Buys skill multIndex once. Only a field still "0" can be bought, and the price must
        // leave strictly more than zero cash. On success the field becomes "1" and a random
        // waiting count is stored.
        try {

            SharedPreferences settingsData = getSharedPreferences("dat2854911639623", 0);
            String currentCash = settingsData.getString("oyuncu_toplam_para", "0");
            // Multipliers
            String getBoosters = settingsData.getString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");
            // Current Level
            String checkMultiplier = GameUtils.splitHash(getBoosters, multIndex);
            // Raise Level
            GameHelper resultDialog = new GameHelper(Activity_adamlar.this);
            // Any other value, including the bought value "1", gets the durum_hata message and
            // changes nothing.
            if (checkMultiplier.equals("0")) {
                // Cash Calculate
                long taken = Long.parseLong(price);
                // Both strings are parsed as long. For example, cash 200000000 minus price
                // 129148640 leaves 70851360, which passes; cash equal to the price leaves 0 and is
                // rejected as insufficient.
                long remainingFund = Long.parseLong(currentCash) - taken;
                if (remainingFund > 0) {
                    String raisedLevel = "1";
                    // Field multIndex of the '#'-separated skill string is set to "1" through
                    // GameUtils.replaceSplitItem.
                    String raisedMults = GameUtils.replaceSplitItem(multIndex, getBoosters, "#", raisedLevel);
                    SharedPreferences settingsDataA = getSharedPreferences("dat2854911639623", 0);
                    SharedPreferences.Editor editiBilgi = settingsDataA.edit();
                    editiBilgi.putString("oyuncu_toplam_para", String.valueOf(remainingFund));
                    editiBilgi.putString("oyuncu_adamlar_yetenek", raisedMults);
                    // Random waiting days
                    String newGameDate = String.valueOf(GameUtils.randomInRange(5, 10));
                    // The value from GameUtils.randomInRange(5, 10) becomes the waiting count that
                    // refreshHeader displays and uses to disable both buttons.
                    editiBilgi.putString("sys_izin_adamlar", newGameDate);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the refreshHeader call right after already reads the new
                    // cash, skills and waiting count.
                    editiBilgi.apply();
                    // Load Header
                    refreshHeader();
                    // Dismissed after the header update. The skill dialog is not restyled here, so
                    // the new level shows the next time showSkillDialog builds it.
                    customDialog.dismiss();
                    // Message
                    resultDialog.showMessageToast(getResources().getString(R.string.adamlar_yetenek_msg) + "\n" + "( " + msgStr.toUpperCase() + " )", true);
                } else resultDialog.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
            } else resultDialog.showMessageToast(getResources().getString(R.string.durum_hata), false);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    // endregion

    // Style Skill Button
    public final void styleSkillButton(Button btn, String level, String name, String price) {
        // Level "1" marks a bought skill: the button is disabled, dimmed to 0.4 and shows an icon
        // with the name only. Any other level shows the name plus the formatted price in red, and
        // the button stays clickable.
        try {
            SpannableString nameSpan = GameUtils.makeColoredSpan(name.toUpperCase(), "#000000", 1.0f);
            if (level.equals("1")) {
                btn.setEnabled(false);
                btn.setAlpha(0.4f);
                // Image Add
                float margin = (5 * getResources().getDisplayMetrics().density);
                Resources resources = getResources();
                // The drawable is cast to BitmapDrawable and scaled to a fixed 48 by 48 pixels.
                // The 5 dp gap above is converted with the screen density, for example to 10 px at
                // density 2.0.
                android.graphics.Bitmap original = ((BitmapDrawable) ResourcesCompat.getDrawable(resources, R.drawable.resim_uygun, null)).getBitmap();
                android.graphics.Bitmap scaled = android.graphics.Bitmap.createScaledBitmap(
                        original, 48, 48, true);
                BitmapDrawable scaledDrawable = new BitmapDrawable(getResources(), scaled);
                btn.setCompoundDrawablesWithIntrinsicBounds(scaledDrawable, null, null, null);
                btn.setCompoundDrawablePadding((int) margin);
                // Write Text
                btn.setText(TextUtils.concat(nameSpan));
            } else {
                btn.setEnabled(true);
                btn.setAlpha(1f);
                // Write Text
                SpannableString priceSpan = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(price) + " " + currencySymbol, "#a02128", 0.8f);
                btn.setText(TextUtils.concat(nameSpan, priceSpan));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // region Back Button Click
    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run. Instead
        // GameUtils.launchActivity is asked to open "Activity_oyun_ekran" in this app's package.
        try {
            // Activity Open
            String pkName = getPackageName();
            GameUtils.launchActivity(this,pkName, "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    // endregion
}
