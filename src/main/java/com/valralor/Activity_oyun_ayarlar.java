/*
 * Runs the new-game setup screen, where the player picks a country, a leader name, two option
 * spinners and four world-rule checkboxes, then confirms to start. onCreate applies the stored
 * language, fills countries with hard-coded '#'-separated records through loadCountryList, and
 * builds the country spinner from those records. onItemSelected turns the spinner position back
 * into a record index in selectedIndex, and both showAdamReport and saveNewGameData read that
 * index. Taps go through onClick, which debounces them with the static lastClickTime and opens
 * dialogs whose buttons are handled by listener classes that receive this activity.
 * saveNewGameData writes a full default game state and the remaining country records into one
 * SharedPreferences file, and startGameActivity then opens the game screen.
 */
package com.valralor;

import android.graphics.Color;
import android.view.WindowManager;
import android.view.Window;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.MultiActionClickListener;
import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MessageDialogFactory;
import app.listeners.MultiActionClickListener4;
import app.listeners.PolisActionListener;
import app.listeners.PartyNamesClickListener;
import app.listeners.MissileLaunchClickListener;
import app.listeners.SettingsPoliceListener;
import app.listeners.ActionClickListener6;
import app.listeners.DispatchClickListener;
import app.listeners.DialogDismissListener3;

import com.bumptech.glide.Glide;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

/**
 * The activity is its own click and spinner-selection listener. Every registered button, and the
 * flag image, reports to onClick, which tells them apart by view id. Only spinnerAyar1 reports to
 * onItemSelected; spinnerAyar2 and spinnerAyar3 get no selection listener here, so choosing from
 * them changes nothing in this class until their selection is read.
 */
public class Activity_oyun_ayarlar extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public Spinner spinnerAyar1, spinnerAyar2, spinnerAyar3;
    public CheckBox kaosCheck, rastgeleOlayCheck, isyanCheck, meclisCheck;
    public EditText liderInput;
    public ImageView flagImage;
    public ImageButton randomButton, reportButton, newsButton, currencyButton, backButton;
    public Button startButton, meclisSettingsButton;
    /**
     * Index into countries, not a spinner position. In premium mode the two are equal. Otherwise
     * onItemSelected translates position p to GameUtils.LEVELS[p]. It stays 0 until the spinner
     * reports a selection, and showAdamReport and saveNewGameData both read a record at this
     * index.
     */
    public int selectedIndex = 0;
    // One '#'-separated record per playable country
    public final ArrayList countries = new ArrayList();
    public static final int defaultIndex;
    /**
     * The five party names start empty and are read by onClick and showMeclisEditDialog. Once
     * meclisCheck is ticked, the start button refuses to continue while any of them is empty.
     * sortOrder matters only when it equals "AZ". currency is matched against "YEREL", "DOLAR" and
     * "EURO" when the currency dialog colours its three buttons.
     */
    public String partyName1 = "", partyName2 = "", partyName3 = "", partyName4 = "", partyName5 = "", sortOrder = "NORMAL", currency = "DOLAR";
    /**
     * Static, so one timestamp is shared by every button and by every instance of this activity. A
     * tap on any button pushes back the next accepted tap on all the others. Each branch of
     * onClick compares against its own threshold in milliseconds of SystemClock.elapsedRealtime().
     */
    public static long lastClickTime;
    static {
        defaultIndex = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them afterwards
        // throws, so this call and the fullscreen flags come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Mode 0 is Context.MODE_PRIVATE. The same file name is opened again in saveNewGameData,
        // savePreference and addToStoredNumber, so all of them read and write one shared store.
        SharedPreferences defaults2 = getSharedPreferences("dat2854911639623", 0);
        // The stored language code, or "en" when the key is absent, is passed to e_2.d, and the
        // result is used as the locale for the resources below.
        Locale locale = e_2.d(defaults2.getString("oyun_ayar_dil", "en"));
        Configuration config = new Configuration();
        config.locale = locale;
        // The configuration is updated before setContentView and before any getString call. The
        // inflated layout and every label built in onCreate therefore resolve in the chosen
        // language. Moving this after inflation would leave the views in the previous language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_oyun_ayarlar);
        this.liderInput = (EditText) findViewById(R.id.xml_OyunSecLider);
        this.flagImage = (ImageView) findViewById(R.id.xml_oyun_ayarlar_flag);
        this.kaosCheck = (CheckBox) findViewById(R.id.xml_OyunSecKaos);
        this.rastgeleOlayCheck = (CheckBox) findViewById(R.id.xml_OyunSecRastgeleOlay);
        this.isyanCheck = (CheckBox) findViewById(R.id.xml_OyunSecisyanlar);
        this.meclisCheck = (CheckBox) findViewById(R.id.xml_OyunSecMeclis);
        this.spinnerAyar1 = (Spinner) findViewById(R.id.xml_spinnerayar1);
        this.spinnerAyar2 = (Spinner) findViewById(R.id.xml_spinnerayar2);
        this.spinnerAyar3 = (Spinner) findViewById(R.id.xml_spinnerayar3);
        this.randomButton = (ImageButton) findViewById(R.id.xml_oyun_ayarlar_ibtn1);
        this.reportButton = (ImageButton) findViewById(R.id.xml_oyun_ayarlar_ibtn2);
        this.newsButton = (ImageButton) findViewById(R.id.xml_oyun_ayarlar_ibtn3);
        this.currencyButton = (ImageButton) findViewById(R.id.xml_oyun_ayarlar_ibtn4);
        this.backButton = (ImageButton) findViewById(R.id.xml_OyunSecGeriBtn);
        this.startButton = (Button) findViewById(R.id.xml_OyunSecBaslat);
        this.meclisSettingsButton = (Button) findViewById(R.id.xml_OyunSecMecAyarBtn);
        // All of these targets share this activity as their listener, so adding a button means
        // adding both a registration here and an id branch in onClick.
        this.randomButton.setOnClickListener(this);
        this.reportButton.setOnClickListener(this);
        this.newsButton.setOnClickListener(this);
        this.currencyButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.startButton.setOnClickListener(this);
        this.meclisSettingsButton.setOnClickListener(this);
        // Setting an adapter later in onCreate makes the spinner report its initial selection
        // through onItemSelected. That is how selectedIndex and the flag image get filled before
        // the user touches anything.
        this.spinnerAyar1.setOnItemSelectedListener(this);
        this.flagImage.setOnClickListener(this);
        // This must run before the spinner is built below, because both branches read countries by
        // index. If the list were empty, get would throw, and the catch at the end of that block
        // would leave spinnerAyar1 without an adapter.
        loadCountryList();
        try {
            // The default leader name is a localized word followed by a random number, for example
            // the word plus 4821. randomInRange is given bounds 1000 and 9999, so the suffix is
            // meant to have four digits.
            String adsp = getResources().getString(R.string.ayarlar_oyuncu) + GameUtils.randomInRange(1000, 9999);
            this.liderInput.setText(TextUtils.concat(new CharSequence[]{adsp}));
            // The four checkbox labels are black at scale 1.0. Only the first label, the one on
            // kaosCheck, gets a second span: the bracketed extra text in red. The same four label
            // strings reappear as red headers in showNewsPopup.
            SpannableString prstr1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kez571_za1), "#000000", 1.0f);
            SpannableString prstr2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kez571_za2), "#000000", 1.0f);
            SpannableString prstr3 = GameUtils.makeColoredSpan(getResources().getString(R.string.kez571_za3), "#000000", 1.0f);
            SpannableString prstr4 = GameUtils.makeColoredSpan(getResources().getString(R.string.kez571_za4), "#000000", 1.0f);
            SpannableString hexstr = GameUtils.makeColoredSpan(" ( " + getResources().getString(R.string.kur835_ekstra_zor) + " )", "#a6001a", 1.0f);
            this.kaosCheck.setText(TextUtils.concat(new CharSequence[]{prstr1, hexstr}));
            this.rastgeleOlayCheck.setText(TextUtils.concat(new CharSequence[]{prstr2}));
            this.isyanCheck.setText(TextUtils.concat(new CharSequence[]{prstr3}));
            this.meclisCheck.setText(TextUtils.concat(new CharSequence[]{prstr4}));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        // Both arrays hold four localized strings. Their positions 0 to 3 are what spinnerAyar2
        // and spinnerAyar3 show, and the random button relies on spinnerAyar2 having positions 0
        // to 3.
        String[] deneme2 = {getResources().getString(R.string.baslat_detay1), getResources().getString(R.string.baslat_detay2), getResources().getString(R.string.baslat_detay3), getResources().getString(R.string.baslat_detay4)};
        String[] oyunmod = {getResources().getString(R.string.oyun_mod1), getResources().getString(R.string.oyun_mod2), getResources().getString(R.string.oyun_mod3), getResources().getString(R.string.oyun_mod4)};
        // The tier test on GameUtils.TIERS[0] is repeated in onClick and onItemSelected. All three
        // places have to agree, or spinner positions will map to the wrong records.
        boolean isPremium = GameUtils.TIERS[0].equals("PREMIUM");
        try {
            if (isPremium) {
                // In premium mode the report button is both disabled and removed from the layout.
                // The non-premium branch restores both settings explicitly.
                this.reportButton.setEnabled(false);
                this.reportButton.setVisibility(View.GONE);
                int index = 0;

                ArrayList premiumCountries = new ArrayList();
                // Every record contributes its piece 0 in list order. Spinner position p therefore
                // shows countries.get(p), which lets onItemSelected use the position directly as
                // selectedIndex.
                while (index < countries.size()) {
                    premiumCountries.add(GameUtils.splitHash((String) countries.get(index), 0));
                    index++;
                }
                ArrayAdapter<CharSequence> rdaspp = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, premiumCountries);
                rdaspp.setDropDownViewResource(R.layout.aps_spinner_gri);
                this.spinnerAyar1.setAdapter(rdaspp);
            } else {
                this.reportButton.setEnabled(true);
                this.reportButton.setVisibility(View.VISIBLE);
                ArrayList temp2 = new ArrayList();
                // Only five records are offered, taken from the indexes in GameUtils.LEVELS[0] to
                // LEVELS[4]. Position 2, for example, shows record LEVELS[2]. If any LEVELS value
                // is outside 0 to countries.size() - 1, get throws, the catch below logs it, and
                // the spinner stays without an adapter.
                temp2.add(GameUtils.splitHash((String) countries.get(GameUtils.LEVELS[0]), 0));
                temp2.add(GameUtils.splitHash((String) countries.get(GameUtils.LEVELS[1]), 0));
                temp2.add(GameUtils.splitHash((String) countries.get(GameUtils.LEVELS[2]), 0));
                temp2.add(GameUtils.splitHash((String) countries.get(GameUtils.LEVELS[3]), 0));
                temp2.add(GameUtils.splitHash((String) countries.get(GameUtils.LEVELS[4]), 0));
                ArrayAdapter rdaspp = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, temp2);
                rdaspp.setDropDownViewResource(R.layout.aps_spinner_gri);
                this.spinnerAyar1.setAdapter(rdaspp);
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
        // These two spinners are filled outside the try above, so they are still populated when
        // building the country spinner fails.
        ArrayAdapter<CharSequence> rdaspp2 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, deneme2);
        rdaspp2.setDropDownViewResource(R.layout.aps_spinner_gri);
        this.spinnerAyar2.setAdapter(rdaspp2);
        ArrayAdapter<CharSequence> rdaspp3 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, oyunmod);
        rdaspp3.setDropDownViewResource(R.layout.aps_spinner_gri);
        this.spinnerAyar3.setAdapter(rdaspp3);
        // Only the parliament checkbox gets an extra click listener. It receives the argument 2
        // and this activity, so what happens on that tap depends on MultiActionClickListener
        // rather than on onClick.
        this.meclisCheck.setOnClickListener(new MultiActionClickListener(2, this));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the system's default finish-on-back does not
        // happen here. Leaving the screen is handed entirely to GameUtils.launchActivity with the
        // menu activity's class name.
        GameUtils.launchActivity(this, getPackageName(), "Activity_genel_menu");
    }

    @Override
    public void onClick(View view) {
        // Each branch follows the same order: drop the tap if it comes too soon after the last
        // accepted one, record the new time, then act. Because the time is stored before the
        // action runs, a failing action still blocks repeats for the whole threshold.
        if (view.getId() == R.id.xml_OyunSecGeriBtn) {
            try {
                // The back button needs 200 ms since the last accepted tap on any button. A tap
                // 150 ms after opening the currency dialog, for example, is ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_OyunSecBaslat) {
            try {
                // The start button uses the longest gap, 420 ms, and then validates in a fixed
                // order. It checks the leader name first and the parliament parties second, and
                // opens the confirmation dialog only when both checks pass.
                if (SystemClock.elapsedRealtime() - lastClickTime < 420) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                if (this.liderInput.getText().toString().length() > 0) {
                    // The check passes when parliament is off, whatever the names are, or when it
                    // is on and all five names are non-empty. With meclisCheck ticked, partyName1
                    // to partyName4 filled and partyName5 still empty, the meclis error toast is
                    // shown instead.
                    if (!this.meclisCheck.isChecked() || (this.partyName1.length() > 0 && this.partyName2.length() > 0 && this.partyName3.length() > 0 && this.partyName4.length() > 0 && this.partyName5.length() > 0)) {
                        showExitConfirm();
                    } else {
                        new GameHelper(this).showErrorToast(R.drawable.resim_hata, getResources().getString(R.string.meclis_pp_sec), false);
                    }
                } else {
                    // An empty leader field is reported before the party names are looked at, so a
                    // user missing both sees only this message first.
                    new GameHelper(this).showErrorToast(R.drawable.resim_hata, getResources().getString(R.string.lider), false);
                }
            } catch (Exception e2) {
                GameUtils.logError(e2.getMessage());
            }
        } else if (view.getId() == R.id.xml_OyunSecMecAyarBtn) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showMeclisEditDialog();
            } catch (Exception e3) {
                GameUtils.logError(e3.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 180) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // The random button replaces the leader name with the same pattern as
                    // onCreate, a localized word plus a number from the range 1000 to 9999.
                    this.liderInput.setText(TextUtils.concat(new CharSequence[]{getResources().getString(R.string.ayarlar_oyuncu) + GameUtils.randomInRange(1000, 9999)}));
                    // The random position range follows the spinner contents: 0 to 4 for the five
                    // non-premium entries, and 0 to 100 for the full list of 101 records. Each
                    // setSelection that changes the position triggers onItemSelected, which
                    // updates selectedIndex and the flag.
                    if (!GameUtils.TIERS[0].equals("PREMIUM")) {
                        this.spinnerAyar1.setSelection(GameUtils.randomInRange(0, 4));
                    } else {
                        this.spinnerAyar1.setSelection(GameUtils.randomInRange(0, 100));
                    }
                    // Only spinnerAyar2 is randomized. spinnerAyar3 and the four checkboxes keep
                    // their current state.
                    this.spinnerAyar2.setSelection(GameUtils.randomInRange(0, 3));
                } catch (Exception e4) {
                    GameUtils.logError(e4.getMessage());
                }
            } catch (Exception e5) {
                GameUtils.logError(e5.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 240) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // A new MessageDialogFactory is built on every accepted tap. The button is
                    // visible only outside premium mode, so this branch is reached only there.
                    MessageDialogFactory reportDialog = new MessageDialogFactory(this, getResources());
                    reportDialog.showPremiumDialog();
                } catch (Exception e6) {
                    GameUtils.logError(e6.getMessage());
                }
            } catch (Exception e7) {
                GameUtils.logError(e7.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 140) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The help and currency buttons share the shortest gap, 140 ms, but because
                // lastClickTime is shared they still block each other and every other button.
                showNewsPopup();
            } catch (Exception e8) {
                GameUtils.logError(e8.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn4) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 140) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showCurrencyDialog();
            } catch (Exception e9) {
                GameUtils.logError(e9.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyun_ayarlar_flag) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 180) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Tapping the flag opens the detail report for the record at selectedIndex, so it
                // always describes the country whose flag is currently shown.
                showAdamReport();
            } catch (Exception e10) {
                GameUtils.logError(e10.getMessage());
            }
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            // This tier test must match the one in onCreate. If they disagree, a position from one
            // list is read against the other mapping.
            if (GameUtils.TIERS[0].equals("PREMIUM")) {
                this.selectedIndex = position;
            } else {
                // Positions above 4 match no case and leave selectedIndex unchanged. The
                // five-entry non-premium spinner cannot produce them.
                switch (position) {
                    case 0:
                        this.selectedIndex = GameUtils.LEVELS[0];
                        break;
                    case 1:
                        this.selectedIndex = GameUtils.LEVELS[1];
                        break;
                    case 2:
                        this.selectedIndex = GameUtils.LEVELS[2];
                        break;
                    case 3:
                        this.selectedIndex = GameUtils.LEVELS[3];
                        break;
                    case 4:
                        this.selectedIndex = GameUtils.LEVELS[4];
                        break;
                }
            }
            // Piece 6 of the chosen record names the flag drawable. For a record whose piece 6 is
            // abd, the lookup below searches for border_hd_abd.
            String deneme225 = GameUtils.splitHash((String) this.countries.get(this.selectedIndex), 6);
            // getIdentifier returns 0 when no drawable has that name. Loading 0 then fails inside
            // Glide, which shows the error drawable instead of leaving the old flag.
            int flagId = getResources().getIdentifier("border_hd_" + deneme225, "drawable", getPackageName());
            // Glide loads asynchronously into flagImage and is tied to this activity's lifecycle
            // through with(this). Rapid selections therefore replace the earlier request rather
            // than stacking images.
            Glide.with(this).load(flagId).error(R.drawable.resim_hata).apply(ImageOptions.defaultOptions()).into(this.flagImage);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Leaving this empty keeps the last selectedIndex and the flag as they were when the spinner
     * loses its selection.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The report is six spans in label, value order. It shows the name with the second dash part
     * of piece 12, then piece 2 with thousands separators followed by piece 7, then piece 4 with
     * separators. Any failure, such as a short record, is only logged and no dialog appears.
     */
    public final void showAdamReport() {
        try {
            SpannableString prstr = GameUtils.makeColoredSpan(getResources().getString(R.string.ekstra_detay1), "#000000", 0.8f);
            SpannableString prstr2 = GameUtils.makeColoredSpan(getResources().getString(R.string.ekstra_detay3), "#000000", 0.8f);
            SpannableString prstr5 = GameUtils.makeColoredSpan(getResources().getString(R.string.ekstra_detay4), "#000000", 0.8f);
            // The record is read at selectedIndex, the same index the flag came from. Before any
            // selection this is 0, the first record.
            String temp11 = (String) this.countries.get(this.selectedIndex);
            String ulke = GameUtils.splitHash(temp11, 0);
            String nufus = GameUtils.splitHash(temp11, 2);
            String savunma = GameUtils.splitHash(temp11, 4);
            String kod = GameUtils.splitHash(temp11, 6);
            String para = GameUtils.splitHash(temp11, 7);
            // Piece 12 is split on dashes and part 1 is shown in brackets after the name. For a
            // piece 12 of 120410-Pyongyang, assuming splitDash counts from 0, the title line reads
            // the name followed by ( Pyongyang ) and a newline.
            SpannableString prstr3 = GameUtils.makeColoredSpan(ulke + " ( " + GameUtils.splitDash(GameUtils.splitHash(temp11, 12), 1) + " )\n", "#633517", 0.8f);
            // The population value and piece 7 share one line. For example, a piece 2 of 5854981
            // with piece 7 KPW is shown through formatThousands, followed by a space and KPW.
            SpannableString prstr8 = GameUtils.makeColoredSpan(GameUtils.formatThousands(nufus) + " " + para + "\n", "#633517", 0.8f);
            SpannableString prstr11 = GameUtils.makeColoredSpan(GameUtils.formatThousands(savunma), "#633517", 0.8f);
            // The same border_hd_ naming as onItemSelected selects the dialog image. An unknown
            // code gives id 0 here as well.
            int flagId = getResources().getIdentifier("border_hd_" + kod, "drawable", getPackageName());
            MessageDialogFactory rmD2 = new MessageDialogFactory(this, getResources());
            // The title is the localized report string in upper case. The first argument and the
            // six-span array are handed to MessageDialogFactory, which lays them out.
            rmD2.showWhiteMessage(true, getResources().getString(R.string.adam_rapor).toUpperCase(), new SpannableString[]{prstr, prstr3, prstr2, prstr8, prstr5, prstr11}, flagId);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds a full-screen help dialog. Each of the four checkbox labels appears as a red header,
     * followed by its explanation lines in black.
     */
    public final void showNewsPopup() {
        try {
            // Tema_Tam_Ekran is the dialog theme; together with the transparent window background
            // below, the layout's own shapes are all that shows.
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_haberler);
            dialog.setCancelable(true);
            // requireNonNull throws at once if the dialog has no window. The outer catch logs that
            // and the popup is not shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView xml_popup_haberler_text = (TextView) dialog.findViewById(R.id.xml_popup_haberler_text);
            Button xml_popup_haberler_btn = (Button) dialog.findViewById(R.id.xml_popup_haberler_btn);

            // The headers reuse the checkbox label strings at scale 0.8 in red. Editing a checkbox
            // label in resources also changes its header here.
            SpannableString prstr2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kez571_za1) + "\n", "#a6001a", 0.8f);
            SpannableString prstr3 = GameUtils.makeColoredSpan(getResources().getString(R.string.kez571_za2) + "\n", "#a6001a", 0.8f);
            SpannableString prstr5 = GameUtils.makeColoredSpan(getResources().getString(R.string.kez571_za3) + "\n", "#a6001a", 0.8f);
            SpannableString prstr8 = GameUtils.makeColoredSpan(getResources().getString(R.string.kez571_za4) + "\n", "#a6001a", 0.8f);
            // Bullets use a bullet character plus text at scale 0.7. The two oyun_ayar lines and
            // the third kaos line end with a blank line to separate the groups.
            SpannableString prstr1 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.kaos71683_a1) + "\n", "#000000", 0.7f);
            SpannableString prstr11 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.kaos71683_a2) + "\n", "#000000", 0.7f);
            SpannableString prstr13 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.kaos71683_a3) + "\n\n", "#000000", 0.7f);
            SpannableString prstr15 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.oyun_ayar_b2) + "\n\n", "#000000", 0.7f);
            SpannableString prstr17 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.oyun_ayar_b3) + "\n\n", "#000000", 0.7f);
            SpannableString prstr19 = GameUtils.makeColoredSpan(getResources().getString(R.string.meclis_ayar_info), "#000000", 0.7f);
            // The concatenation order pairs each header with its text: the first header with the
            // three kaos bullets, the second and third headers with one bullet each, and the
            // fourth with the parliament info line. Reordering this array breaks that pairing.
            xml_popup_haberler_text.setText(TextUtils.concat(new CharSequence[]{prstr2, prstr1, prstr11, prstr13, prstr3, prstr15, prstr5, prstr17, prstr8, prstr19}));
            // The close button receives PolisActionListener with 0 and the dialog. Because the
            // dialog is cancelable, back also closes it.
            xml_popup_haberler_btn.setOnClickListener(new PolisActionListener(0, dialog));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the party-name editor. Whatever the save listener writes back into partyName1 to
     * partyName5 is what the start check in onClick inspects.
     */
    public final void showMeclisEditDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_meclis_edit);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            EditText xml_ppparti1 = (EditText) dialog.findViewById(R.id.xml_ppparti1);
            EditText xml_ppparti2 = (EditText) dialog.findViewById(R.id.xml_ppparti2);
            EditText xml_ppparti3 = (EditText) dialog.findViewById(R.id.xml_ppparti3);
            EditText xml_ppparti4 = (EditText) dialog.findViewById(R.id.xml_ppparti4);
            EditText xml_ppparti5 = (EditText) dialog.findViewById(R.id.xml_ppparti5);
            Button xml_ppparti_btnkaydet = (Button) dialog.findViewById(R.id.xml_ppparti_btnkaydet);

            // The fields are pre-filled with the current names, so reopening the editor shows
            // earlier input instead of blanks.
            xml_ppparti1.setText(partyName1);
            xml_ppparti2.setText(partyName2);
            xml_ppparti3.setText(partyName3);
            xml_ppparti4.setText(partyName4);
            xml_ppparti5.setText(partyName5);
            // The save button gets this activity, all five edit fields and the dialog. Reading the
            // fields and closing the dialog is left to PartyNamesClickListener.
            xml_ppparti_btnkaydet.setOnClickListener(new PartyNamesClickListener(this, xml_ppparti1, xml_ppparti2, xml_ppparti3, xml_ppparti4, xml_ppparti5, dialog));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the currency and sorting options. The current choices are shown by highlighting, and
     * saving is handled by listeners that receive this activity.
     */
    public final void showCurrencyDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_kur_ekstra);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            CheckBox xml_kur6433_siralama = (CheckBox) dialog.findViewById(R.id.xml_kur6433_siralama);
            ImageButton xml_kur6433_aa1 = (ImageButton) dialog.findViewById(R.id.xml_kur6433_aa1);
            ImageButton xml_kur6433_aa2 = (ImageButton) dialog.findViewById(R.id.xml_kur6433_aa2);
            ImageButton xml_kur6433_aa3 = (ImageButton) dialog.findViewById(R.id.xml_kur6433_aa3);
            Button xml_kur6433_kaydet = (Button) dialog.findViewById(R.id.xml_kur6433_kaydet);

            // The checkbox reflects sortOrder: ticked only for "AZ", unticked for "NORMAL" or any
            // other value.
            xml_kur6433_siralama.setChecked(sortOrder.equals("AZ"));
            // Exactly one button gets the green selector: YEREL highlights the first, DOLAR the
            // second, EURO the third. Any other currency value matches no case and leaves all
            // three with their layout backgrounds.
            switch (currency) {
                case "YEREL":
                    xml_kur6433_aa1.setBackgroundResource(R.drawable.item_green_selector);
                    xml_kur6433_aa2.setBackgroundResource(R.drawable.casusluk_selector);
                    xml_kur6433_aa3.setBackgroundResource(R.drawable.casusluk_selector);
                    break;
                case "EURO":
                    xml_kur6433_aa1.setBackgroundResource(R.drawable.casusluk_selector);
                    xml_kur6433_aa2.setBackgroundResource(R.drawable.casusluk_selector);
                    xml_kur6433_aa3.setBackgroundResource(R.drawable.item_green_selector);
                    break;
                case "DOLAR":
                    xml_kur6433_aa1.setBackgroundResource(R.drawable.casusluk_selector);
                    xml_kur6433_aa2.setBackgroundResource(R.drawable.item_green_selector);
                    xml_kur6433_aa3.setBackgroundResource(R.drawable.casusluk_selector);
                    break;
            }
            // Each currency button has its own listener class, and each gets all three buttons,
            // presumably so a tap can re-colour the whole group. Every one of them receives 0 as
            // its last argument.
            xml_kur6433_aa1.setOnClickListener(new MissileLaunchClickListener(this, xml_kur6433_aa1, xml_kur6433_aa2, xml_kur6433_aa3, 0));
            xml_kur6433_aa2.setOnClickListener(new SettingsPoliceListener(this, xml_kur6433_aa1, xml_kur6433_aa2, xml_kur6433_aa3, 0));
            xml_kur6433_aa3.setOnClickListener(new ActionClickListener6(this, xml_kur6433_aa1, xml_kur6433_aa2, xml_kur6433_aa3, 0));
            // Saving is handed to MultiActionClickListener4 with the sort checkbox, the dialog and
            // 2. sortOrder and currency change only through those listeners, never in this method.
            xml_kur6433_kaydet.setOnClickListener(new MultiActionClickListener4(this, xml_kur6433_siralama, dialog, 2));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Closes the given dialog first, then replaces this screen with the game activity. The two
     * strings travel as the extras oyunBUND1 and oyunBUND2.
     */
    public final void startGameActivity(Dialog dialog, String mode, String errorMessage) {
        try {
            // The dialog is dismissed before the new activity starts, so it does not leak a window
            // when this activity goes away.
            dialog.dismiss();
            Intent intent = new Intent(this, Activity_oyun_ekran.class);
            intent.putExtra("oyunBUND1", mode);
            intent.putExtra("oyunBUND2", errorMessage);
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If the game activity is already in the
            // task, the activities above it are cleared instead of a second copy being stacked.
            intent.setFlags(67108864);
            startActivity(intent);
            // Passing 0 for both animations makes the switch to the game screen instant.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes four random values joined by '#'. The lower bound is always 10 and the upper bounds
     * are 15, 37, 56 and 70, giving for example 12#25#40#63.
     */
    public final void randomizeParliamentAi() {
        try {
            // This key is also written with 0#0#0#0 in saveNewGameData. Both writes use apply, so
            // whichever call runs last decides the stored value.
            savePreference("meclis_kontrol_yapayzeka", GameUtils.randomInRange(10, 15) + "#" + GameUtils.randomInRange(10, 37) + "#" + GameUtils.randomInRange(10, 56) + "#" + GameUtils.randomInRange(10, 70));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes one complete fresh game state in a single editor and commits it with one apply at the
     * end. An exception anywhere before that apply skips the commit, so a partial state is never
     * stored. It also removes the player's country from countries, which changes the list in
     * memory.
     */
    public final void saveNewGameData(String mode, String adamlar, int flag, String serbest, String bagimsiz, String sansur, String dolar, String altin, String manat, String savunma, String tutuklu, String nufus, String armyFlag, String countryFlag) {
        try {
            // The same private preferences file as onCreate and savePreference, so keys written
            // here are visible to the rest of the game through that file.
            SharedPreferences sharedPrefs = getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor editor = sharedPrefs.edit();

            // These three keys come straight from the caller; the ones after them are fixed
            // starting values.
            editor.putString("oyun_devam_durum", "DEVAM");
            editor.putString("oyun_mod_durum", mode);
            editor.putString("oyun_mod_ekstra", adamlar);
            editor.putString("oyun_web_onay", "0");
            editor.putString("oyun_market_yenile", "0");
            editor.putString("oyun_web_update", "0");
            editor.putString("dunya_otomatik", "0");

            // Kaos durumu
            try {
                // Each checkbox is read in its own try. A failure stores 0 for that one key and
                // the remaining keys are still written.
                String isChecked = this.kaosCheck.isChecked() ? "1" : "0";
                editor.putString("dunya_kaos", isChecked);
            } catch (Exception e) {
                editor.putString("dunya_kaos", "0");
            }

            // Rastgele olay durumu
            try {
                String isChecked = this.rastgeleOlayCheck.isChecked() ? "1" : "0";
                editor.putString("dunya_rastgele_olay", isChecked);
            } catch (Exception e) {
                editor.putString("dunya_rastgele_olay", "0");
            }

            // Isyanlar durumu
            try {
                String isChecked = this.isyanCheck.isChecked() ? "1" : "0";
                editor.putString("dunya_isyanlar", isChecked);
            } catch (Exception e) {
                editor.putString("dunya_isyanlar", "0");
            }

            // Meclis durumu
            try {
                String isChecked = this.meclisCheck.isChecked() ? "1" : "0";
                editor.putString("dunya_meclis", isChecked);
            } catch (Exception e) {
                editor.putString("dunya_meclis", "0");
            }

            // Multi-valued defaults below are '#'-joined strings whose number of pieces matches
            // the slots of that entry. oyuncu_medya_durum, for example, gets five zeros. A few
            // entries, such as ortak1 to ortak3 and kurulus_detay1 to kurulus_detay3, nest
            // '-'-joined groups inside '#' pieces.
            editor.putString("dunya_favori", "0");
            editor.putString("dunya_tarih", "1");
            editor.putString("dunya_hiddet", "1");
            // Keys are filled from parameters by position, and the parameter names do not line up
            // with the key names. dolar goes to oyuncu_toplam_para, altin to oyuncu_gunluk_para,
            // manat to oyuncu_toplam_nufus and savunma to oyuncu_gunluk_nufus, so callers must
            // pass values in this order.
            editor.putString("oyuncu_toplam_para", dolar);
            editor.putString("oyuncu_gunluk_para", altin);
            editor.putString("oyuncu_toplam_nufus", manat);
            editor.putString("oyuncu_gunluk_nufus", savunma);
            // The numeric flag argument is the only int stored. It is turned into text, so 4
            // becomes "4", like every other value in this file.
            editor.putString("oyuncu_ulkeid", String.valueOf(flag));
            // The same positional mapping continues: bagimsiz fills oyuncu_ulke, tutuklu fills
            // oyuncu_kod, serbest fills oyuncu_lider, nufus fills oyuncu_sembol and sansur fills
            // oyuncu_kurulus.
            editor.putString("oyuncu_ulke", bagimsiz);
            editor.putString("oyuncu_kod", tutuklu);
            editor.putString("oyuncu_lider", serbest);
            editor.putString("oyuncu_unvan", "0");
            editor.putString("oyuncu_dost", "YOK");
            editor.putString("oyuncu_dusman", "YOK");
            editor.putString("oyuncu_sembol", nufus);
            editor.putString("oyuncu_itibar", "0");
            editor.putString("oyuncu_mutluluk", "100");
            // Text markers such as YOK and HAZIR are stored as plain strings next to the numeric
            // zeros, so readers of these keys must handle both.
            editor.putString("oyuncu_vergi", "0#0#0");
            editor.putString("oyuncu_kurulus", sansur);
            editor.putString("oyuncu_medya_durum", "0#0#0#0#0");
            editor.putString("oyuncu_kredi_durum", "HAZIR");
            editor.putString("oyuncu_kredi_para", "0");
            editor.putString("oyuncu_kredi_faiz", "0");
            editor.putString("oyuncu_kredi_gun", "0");
            editor.putString("oyuncu_kredi_toplam", "0");
            editor.putString("oyuncu_kredi_liste", "");
            editor.putString("oyuncu_tesis_koruma", "0#0#0#0#0#0");
            editor.putString("oyuncu_fuzeler", "0#0#0#0");
            editor.putString("oyuncu_barinak", "0");
            editor.putString("oyuncu_santral_adet", "0");
            editor.putString("oyuncu_santral_miktar", "0");
            editor.putString("oyuncu_uydu", "0#0#0#0#0");
            editor.putString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            // armyFlag and countryFlag come from the caller, like the player fields above, and
            // land in oyuncu_tum_birimler and isim_asker.
            editor.putString("oyuncu_tum_birimler", armyFlag);
            editor.putString("oyuncu_ajanlar", "0");
            editor.putString("oyuncu_casus_durum", "0#0#0");
            // Ten public-institution values start at 100 and yonetim_seviye starts at 100, while
            // their paired status lists start at zeros.
            editor.putString("kamu_kurum_durumlar", "100#100#100#100#100#100#100#100#100#100");
            editor.putString("yonetim_seviye", "100");
            editor.putString("yonetim_durum", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("yonetim_bonus", "0#0#0#0#0#0#0#0");
            editor.putString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("patent_durum", "0#0#0#0");
            editor.putString("oyuncu_adamlar_adet", "0");
            editor.putString("oyuncu_adamlar_sektorler", "0");
            editor.putString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("haberler_gazete", "0");
            editor.putString("ordu_seferberlik", "0#0#0#0");
            editor.putString("ordu_oyuncu_destek", "100");
            editor.putString("ordu_seviye_guc", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            editor.putString("ordu_seviye_fiyat", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            editor.putString("ordu_komutan", "0#0#0#0");
            editor.putString("ordu_taktik", "0#0#0#0#0");
            editor.putString("bedava_kod", "0-");
            editor.putString("isim_asker", countryFlag);
            editor.putString("turizm_binalar", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("turizm_bilgiler", "0#0#0#0#0");
            editor.putString("borsa1", "0#0#0#0#0#0#0");
            editor.putString("borsa2", "0#0#0#0#0#0#0");
            editor.putString("borsa3", "0#0#0#0#0#0#0");
            editor.putString("borsa4", "0#0#0#0#0#0#0");
            editor.putString("borsa5", "0#0#0#0#0#0#0");
            editor.putString("kampanya_durum", "0#0#0#0#0#0#0#0");
            // The three partner slots share one template: '#' pieces, some of which are themselves
            // '-'-joined, with 100 in the ninth piece.
            editor.putString("ortak1", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            editor.putString("ortak2", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            editor.putString("ortak3", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            editor.putString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
            editor.putString("siber_gelen1", "0#0#0#0#0#0#0");
            editor.putString("siber_gelen2", "0#0#0#0#0#0#0");
            editor.putString("siber_gelen3", "0#0#0#0#0#0#0");
            editor.putString("devlet_belgeler", "0#0#0");
            editor.putString("casus_analiz", "0#0#0#0#0#0");
            editor.putString("spor_durum", "0#0#0");
            editor.putString("spor_egitim", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("spor_madalya", "0#0#0");
            editor.putString("gocmen_durum", "0#0#0#0#0#0");
            editor.putString("yat_sektor_para", "0");
            editor.putString("yat_sektor_durum", "0#0#0#0");
            editor.putString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            // po_merkez mixes zeros with the marker YOK in the seventh piece; hapis_durum has 100
            // in the third piece, and beraber_uret has 10 in the ninth.
            editor.putString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            editor.putString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            editor.putString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            editor.putString("bm_durum", "YOK#0#0#0#0#0#0#0");
            // The three kurulus_detay entries are identical templates. They must keep the same
            // shape, because they share one layout of '#' and '-' pieces.
            editor.putString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            editor.putString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            editor.putString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            editor.putString("kurulus_sorun1", "0#0#0");
            editor.putString("kurulus_sorun2", "0#0#0");
            editor.putString("kurulus_sorun3", "0#0#0");
            editor.putString("kurulus_sorun4", "0#0#0");
            editor.putString("kurulus_sorun5", "0#0#0");
            // The four insaat_durum entries have twelve plain '#' pieces, followed by five groups
            // of five '-'-joined zeros.
            editor.putString("insaat_durum1", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            editor.putString("insaat_durum2", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            editor.putString("insaat_durum3", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            editor.putString("insaat_durum4", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            editor.putString("insaat_insan", "0#0#0#0#0#0#0#0");
            editor.putString("insaat_gelir", "0");
            editor.putString("insaat_adet", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            // Parliament control starts as 1#0#0. The AI values are reset to zeros here, which
            // overwrites any earlier randomizeParliamentAi result if this apply runs later.
            editor.putString("meclis_kontrol_sistem", "1#0#0");
            editor.putString("meclis_kontrol_yapayzeka", "0#0#0#0");
            editor.putString("meclis_kritik", "0");
            editor.putString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            editor.putString("fabrika_otomatik", "0#0#0");
            editor.putString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("piyasa_kur_sat", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("maden_cihaz", "0#0#0");
            // maden_id starts at 1 and maden_arama at KAPALI. The ten numbered resource and amount
            // keys below all start at 0.
            editor.putString("maden_id", "1");
            editor.putString("maden_arama", "KAPALI");
            editor.putString("maden_kaynak1", "0");
            editor.putString("maden_kaynak2", "0");
            editor.putString("maden_kaynak3", "0");
            editor.putString("maden_kaynak4", "0");
            editor.putString("maden_kaynak5", "0");
            editor.putString("maden_kaynak6", "0");
            editor.putString("maden_kaynak7", "0");
            editor.putString("maden_kaynak8", "0");
            editor.putString("maden_kaynak9", "0");
            editor.putString("maden_kaynak10", "0");
            editor.putString("maden_miktar1", "0");
            editor.putString("maden_miktar2", "0");
            editor.putString("maden_miktar3", "0");
            editor.putString("maden_miktar4", "0");
            editor.putString("maden_miktar5", "0");
            editor.putString("maden_miktar6", "0");
            editor.putString("maden_miktar7", "0");
            editor.putString("maden_miktar8", "0");
            editor.putString("maden_miktar9", "0");
            editor.putString("maden_miktar10", "0");
            editor.putString("korumalar_id", "0");
            editor.putString("korumalar_detay", "0#0#0");
            editor.putString("birlik_sys_ayarlar1", "0#0#0#0#0#0#0#0");
            editor.putString("birlik_sys_ayarlar2", "0#0#0#0#0#0#0#0");
            editor.putString("birlik_sys_ayarlar3", "0#0#0#0#0#0#0#0");
            editor.putString("gizli_arg1", "0#0#0#0#0");
            editor.putString("gizli_arg2", "0#0");
            editor.putString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
            editor.putString("gizli_arg4", "0#0#0");
            editor.putString("gizli_gorev_isyan", "0#0#0#0");
            editor.putString("asker_devriye", "0#0#0#0");
            editor.putString("ulke_dusman1", "0");
            editor.putString("ulke_dusman2", "0");
            editor.putString("ulke_dusman3", "0");
            editor.putString("guvenlik_yontem1", "0");
            editor.putString("guvenlik_yontem2", "0");
            editor.putString("guvenlik_yontem3", "0");
            editor.putString("sys_day_envanter", "0#0#0");
            editor.putString("sanayi_stok1", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("sanayi_stok2", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("sanayi_stok3", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("sanayi_stok4", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("sanayi_stok5", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("teknik_mevcut_savunma", "0");
            editor.putString("teknik_mevcut_para", "0");
            editor.putString("teknik_mevcut_nufus", "0");
            editor.putString("teknik_mevcut_mutluluk", "0");
            editor.putString("teknik_stok", "0#0#0#0#0");
            editor.putString("teknik_seviye1", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("teknik_seviye3", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("teknik_seviye4", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("teknik_seviye5", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("teknik_seviye6", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("teknik_seviye7", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("teknik_seviye8", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("teknik_seviye9", "0#0#0#0#0#0#0#0#0#0");
            editor.putString("sys_izin_dusman", "0");
            editor.putString("sys_izin_ucak", "0");
            editor.putString("sys_izin_kara", "0");
            editor.putString("sys_izin_siber", "0");
            editor.putString("sys_izin_suikast", "0");
            editor.putString("sys_izin_tatbikat", "0");
            editor.putString("sys_izin_adamlar", "0");
            editor.putString("sys_izin_balistik", "0");
            editor.putString("sys_izin_piyasa", "0");
            editor.putString("sys_izin_devriye", "0");
            editor.putString("sys_izin_talep", "0");
            editor.putString("sys_izin_medya", "0");
            editor.putString("sys_izin_sefer", "0");
            editor.putString("sys_izin_oylama", "0");
            editor.putString("sys_izin_konsolos", "0");
            editor.putString("sys_izin_dostluk", "0");
            editor.putString("sys_kalan_basvur", "0");
            editor.putString("sys_kalan_davet", "0");
            editor.putString("sys_kalan_masa", "0");
            editor.putString("sys_kalan_tatbikat", "0");
            editor.putString("sys_kalan_opera1", "0");
            editor.putString("sys_kalan_opera2", "0");
            editor.putString("gorev_zep_asker", "0#0#0#0#0#0");
            editor.putString("gorev_zep_tekno", "0#0#0#0#0#0");
            editor.putString("gorev_zep_yatirim", "0#0#0#0#0#0");
            editor.putString("gorev_zep_guvenlik", "0#0#0#0#0#0");
            editor.putString("gorev_zep_urun", "0#0#0#0#0#0");
            editor.putString("gorev_zep_kara", "0#0#0#0#0#0");
            editor.putString("gorev_zep_hava", "0#0#0#0#0#0");
            editor.putString("gorev_zep_fuze", "0#0#0#0#0#0");
            editor.putString("gorev_zep_siber", "0#0#0#0#0#0");
            editor.putString("gorev_zep_fetih", "0#0#0#0#0#0");

            // Ülke listesini güncelle
            this.countries.remove(this.selectedIndex);
            // The chosen record has just been removed by index, which shifts every later entry
            // down by one; selectedIndex no longer points at the player's country afterwards. With
            // AZ ordering, the whole record strings are sorted, so a name ending sooner sorts
            // first: NIGER comes before NIGERIA because '#' orders below letters.
            if (this.sortOrder.equals("AZ")) {
                Collections.sort(this.countries);
            }

            // Keys are numbered from 1, not 0. With the 101 records loaded by loadCountryList,
            // removing one leaves 100 records, written as oyunULKE1 to oyunULKE100.
            for (int i = 0; i < this.countries.size(); i++) {
                editor.putString("oyunULKE" + (i + 1), (String) this.countries.get(i));
            }
            // apply writes the in-memory values at once and saves them to disk in the background.
            // The commit happens only here, after every key has been put.
            editor.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Rebuilds the full list of 101 country records in a fixed order. That order is the index
     * space used by LEVELS, selectedIndex and the premium spinner positions, so inserting or
     * reordering records shifts every one of those indexes.
     */
    public final void loadCountryList() {
        try {
            // Clearing first makes a repeat call reset the list, which puts back a record that
            // saveNewGameData removed and discards any sort.
            this.countries.clear();
            // Every record has the same field layout. Code in this class reads piece 0 as the
            // display name, pieces 2 and 4 through formatThousands, piece 6 as the flag drawable
            // suffix, piece 7 as the currency text, and the dash parts of piece 12 in the report.
            this.countries.add("USA#NATO#194853940#59939#331002651#388#abd#$#206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0#Infantry-Commando-SAS-Delta Force-Navy Seal#YAPAYZEKA#BAGIMSIZ#9147420-Washington DC#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("RUSSIA#SCO#15784172#10846#145934462#50#rus#RUB#163397-125690-94267-75414-56560-27350-4000-20000-1500-750-530-19-59-1-0#Infantry-Commando-Alfa Team-SAS-Spetsnaz#YAPAYZEKA#BAGIMSIZ#16376870-Moscow#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("CHINA#SCO#122377004#8612#1439323776#1108#cin#\u00a5#351900-270692-203019-162415-121811-6000-1800-7760-1200-1150-700-38-76-2-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#9388211-Beijing#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("ENGLAND#NATO#26378663#39532#67886011#71#ingiltere#\u00a3#24180-18600-13950-11160-8370-4670-50-407-386-141-90-7-11-1-0#Infantry-Commando-Marine Commandos-SBS-Special Forces#YAPAYZEKA#BAGIMSIZ#241930-London#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("TURKEY#NATO#8715492#15498#85125312#582#tur#\u20ba#57226-44020-33015-26412-19809-8000-450-2435-650-70-250-12-15-1-0#Piyade-Komando-SAT-JOH-Bordo Bereli#YAPAYZEKA#BAGIMSIZ#814578-Ankara#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("NORTH KOREA#YOK#5854981#5278#25778816#50#kuzeykore#KPW#206336-158720-119040-95232-71424-4000-5000-6000-202-350-35-0-75-0-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#120410-Pyongyang#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SOUTH KOREA#YOK#15307509#29958#51269185#50#guneykore#KRW#100750-77500-58125-46500-34875-3300-250-2450-790-150-270-13-15-1-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#97230-Seoul#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("JAPAN#YOK#48724151#38214#126476461#77#japonya#JPY#39842-30647-22986-18388-13791-2950-99-686-730-160-140-42-17-4-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#364555-Tokyo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("FRANCE#NATO#25825013#39827#65273511#50#fransa#\u20ac#33046-25420-19065-15252-11439-6350-13-406-530-38-150-14-10-4-0#Infantry-Commando-SAT-GIGN-French Naval Commandos#YAPAYZEKA#BAGIMSIZ#547557-Paris#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("GERMANY#NATO#36932043#44680#83783942#53#almanya#\u20ac#28797-22151-16614-13291-9968-3600-50-328-360-150-115-0-6-0-0#Infantry-Commando-SAT-GSG 9-Special Forces#YAPAYZEKA#BAGIMSIZ#348560-Berlin#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("ITALY#NATO#19438353#32038#60461826#50#italya#\u20ac#28210-21700-16275-13020-9765-2800-21-200-370-80-88-6-8-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#294140-Rome#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SPAIN#NATO#13143141#28175#46754778#50#ispanya#\u20ac#19989-15376-11532-9226-6919-2387-0-327-160-52-86-1-3-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#498800-Madrid#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("PORTUGAL#NATO#2193081#21316#10196709#50#portekiz#\u20ac#4917-3782-2836-2269-1702-702-35-189-0-25-27-3-2-0-0#Infantry-Commando-SAS-Armed Forces-Army Special Operations Forces#YAPAYZEKA#BAGIMSIZ#91590-Lisbon#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("CANADA#NATO#16471201#44841#37742154#66#kanada#CAD#10317-7936-5952-4762-3571-3150-10-146-165-10-103-12-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#9093510-Ottawa#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("GREECE#NATO#2030855#19214#10423054#50#yunanistan#\u20ac#22568-17360-13020-10416-7812-3400-160-1350-268-52-200-75-11-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#128900-Athens#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("NETHERLANDS#NATO#8305726#48796#17134872#50#hollanda#$#5723-4402-3302-2641-1981-1040-0-18-94-20-63-20-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#33720-Amsterdam#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SWITZERLAND#YOK#6789654#80296#8654622#50#isvicre#CHF#3385-2604-1953-1562-1172-1600-0-224-45-40-26-0-0-0-0#Infantry-Commando-Armed Forces-Elit Forces-SWISS Special Forces#YAPAYZEKA#BAGIMSIZ#39516-Bern#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("ISRAEL#YOK#3532684#42852#8655535#50#israil#ILS#27404-21080-15810-12648-9486-6640-150-2770-48-255-260-0-0-0-0#Infantry-Commando Brigade-SAS-Armed Forces-Sayaret Matkal Forces#YAPAYZEKA#BAGIMSIZ#15640-YOK#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("INDIA#SCO#26507253#1980#1380004385#2717#hindistan#INR#219635-168950-126712-101370-76028-5680-300-4450-725-330-340-13-15-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#2973190-New Delhi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("BRAZIL#YOK#20535948#9881#212559417#302#brezilya#BRL#53921-41478-31108-24887-18665-1770-200-470-250-47-2-10-5-1-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#8358140-Brasilia#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("ARGENTINA#YOK#6374303#14508#45195774#83#arjantin#ARS#12090-9300-6975-5580-4185-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2736690-Buenos Aires#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("CUBA#YOK#968510#8541#11326616#50#kuba#CUP#8060-6200-4650-3720-2790-672-105-1250-5-40-15-5-0-0-0#Infantry-Commando-SAS-Armed Forces-CTE Commando Tropas Especiales#YAPAYZEKA#BAGIMSIZ#106440-Havana#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("VENEZUELA#YOK#517900#36400#28435940#50#venezuela#VEF#19344-14880-11160-8928-6696-1164-36-312-102-0-42-3-2-0-0#Infantry-Commando-Armed Forces-Elit Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#882050-Caracas#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("COLOMBIA#YOK#3144576#6429#50882891#109#kolombia#COP#47554-36580-27435-21948-16461-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1109500-Bogot\u00e1#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("MEXICO#YOK#11508878#9224#128932753#271#meksika#MXN#44652-34348-25761-20609-15457-714-89-0-0-2-35-2-0-0-0#Infantry-Commando-SAS-Elite Forces-FES Special Forces#YAPAYZEKA#BAGIMSIZ#1943950-Mexico City#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("PERU#YOK#2113892#6723#32971854#92#peru#PEN#14508-11160-8370-6696-5022-550-70-145-16-28-70-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1280000-Lima#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("FINLAND#YOK#2523018#45778#5540720#50#finland#\u20ac#3466-2666-2000-1600-1200-1850-60-200-27-10-55-64-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#303890-Helsinki#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("HUNGARY#NATO#1397611#14364#9660351#50#macar#HUF#4030-3100-2325-1860-1395-775-70-164-27-10-14-3-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#90530-Budapest#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("NORWAY#NATO#3994888#75428#5421241#50#norway#NOK#3869-2976-2232-1786-1339-514-12-52-34-20-53-20-6-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#365268-Oslo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("ROMANIA#NATO#2118839#10781#19237691#50#romanya#RON#11284-8680-6510-5208-3906-1597-198-748-75-46-0-48-1-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#230170-Bucharest#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("UKRAINE#YOK#1121541#2521#43733762#52#ukrayna#UAH#33046-25420-19065-15252-11439-6130-670-2050-245-39-0-17-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#579320-Kyiv#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("IRELAND#YOK#3314300#69727#4937786#50#irlanda#\u20ac#1451-1116-837-670-502-154-54-234-23-12-35-8-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#68890-Dublin#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("POLAND#NATO#5264658#13871#37846611#50#polonya#PLN#16926-13020-9765-7812-5859-2437-180-1050-182-30-49-12-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#306230-Warsaw#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("NIGERIA#YOK#3757454#1969#206139589#1035#nijerya#NGN#19344-14880-11160-8928-6696-1835-30-1327-13-8-20-0-0-0-0#Infantry-Commando-SAS-Elite Forces-AFSF Special Forces#YAPAYZEKA#BAGIMSIZ#910770-Abuja#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("PHILIPPINES#YOK#3135952#2982#109581078#293#filipinler#PHP#20150-15500-11625-9300-6975-675-0-0-128-12-0-3-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#298170-Manila#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SOUTH AFRICA#YOK#3488716#6120#59308690#150#afrika#ZAR#10688-8221-6166-4933-3700-2500-50-195-12-17-20-5-3-0-0#Infantry-Commando-SAT-SAS Elit Forces-SAND Special Forces#YAPAYZEKA#BAGIMSIZ#1213090-Pretoria#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("INDONESIA#YOK#10154205#3837#273523615#580#endonezya#IDR#64480-49600-37200-29760-22320-1250-86-408-165-11-80-24-5-0-0#Infantry-Commando-Kopas Army Elite Forces-Denjak Navy Elite Forces-Pask Air Force Elite Forces#YAPAYZEKA#BAGIMSIZ#1811570-Jakarta#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("AUSTRALIA#YOK#13234210#53831#25499884#59#avustralya#AUD#9672-7440-5580-4464-3348-2600-10-59-187-0-98-5-6-2-0#Infantry-Commando-Armed Forces-Elit Forces-Australian Defence Force#YAPAYZEKA#BAGIMSIZ#7682300-Canberra#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("MALAYSIA#YOK#3147102#10118#32365999#83#malezya#MYR#17732-13640-10230-8184-6138-1392-54-48-63-10-42-5-2-0-0#Infantry-Commando-GGK-PASKAL-Malaysian Air Force Paskau#YAPAYZEKA#BAGIMSIZ#328550-Kuala Lumpur#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("TAIWAN#YOK#5573248#5577#23816775#50#tayvan#TWD#34658-26660-19995-15996-11997-2142-116-1280-250-125-190-22-4-0-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#35410-Taipei#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SINGAPORE#YOK#3239072#56746#5850342#50#singapur#SGD#11687-8990-6742-5394-4046-3585-22-190-17-110-104-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Operations Forces#YAPAYZEKA#BAGIMSIZ#700-Singapore#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("ARMENIA#YOK#115365#3918#2963243#50#ermenistan#AD#7254-5580-4185-3348-2511-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#28470-Yerevan#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("VIETNAM#YOK#2237798#2366#97338579#175#vietnam#VND#77698-59768-44826-35861-26896-2579-450-2579-27-115-109-5-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#310070-Hanoi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("THAILAND#YOK#4553026#6579#69799978#50#tayland#THB#58032-44640-33480-26784-20088-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#510890-Bangkok#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SWEDEN#YOK#5356073#54075#10099265#50#isvec#SEK#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#410340-Stockholm#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("NEW ZEALAND#YOK#2041390#43415#4822233#50#zelanda#$#1451-1116-837-670-502-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#263310-Wellington#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("DENMARK#NATO#3298655#57545#5792202#50#danimarka#DKK#2579-1984-1488-1190-893-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Danish Special Forces#YAPAYZEKA#BAGIMSIZ#42430-Copenhagen#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("BULGARIA#NATO#582209#8197#6948445#50#bulgaristan#BGN#5344-4111-3083-2466-1850-3900-192-2450-2-13-13-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#108560-Sofia#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("BELARUS#YOK#544564#5762#9449323#50#belarus#BYR#7335-5642-4232-3385-2539-1253-238-515-21-39-107-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#202910-Minsk#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("MONGOLIA#YOK#114336#3672#3278290#50#mogol#MNT#1612-1240-930-744-558-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1553560-Ulaanbaatar#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("KAZAKHSTAN#SCO#1628868#9009#18776707#50#kazakistan#KZT#6448-4960-3720-2976-2232-1000-400-650-18-70-84-0-0-0-0#Infantry-Commando-Army Forces-SAS Elit Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2699700-Nur Sultan#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("AZERBAIJAN#YOK#6074770#7139#11539177#62#azerbaycan#AZN#10800-8308-6231-4985-3739-1650-200-670-75-5-13-0-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#86600-Baku#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("KYRGYZSTAN#SCO#75647#1222#6524195#50#kyrgyzstan#KGS#1773-1364-1023-818-614-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#191800-Bishkek#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("TAJIKISTAN#SCO#71464#805#9537645#50#tacikistan#TJS#1451-1116-837-670-502-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#139960-Dushanbe#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("UZBEKISTAN#SCO#496771#1554#33469203#97#ozbekistan#UZS#8060-6200-4650-3720-2790-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#425400-Tashkent#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("TURKMENISTAN#YOK#379262#6587#6031200#50#turkmenistan#TMT#5884-4526-3394-2716-2037-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#469930-Ashgabat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SAUDI ARABIA#YOK#6867384#20747#34813871#109#arabistan#SAR#37076-28520-21390-17112-12834-9120-128-1145-345-63-58-27-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#2149690-Riyadh#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("UNITED ARAB EMIRATES#YOK#3825750#40325#9890402#50#arapemirlik#BAE#10317-7936-5952-4762-3571-5815-72-388-202-0-146-2-0-0-0#Infantry-Commando-SAT-SAS Elit Forces-UAE Special Forces#YAPAYZEKA#BAGIMSIZ#83600-Abu Dhabi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("IRAN#YOK#4540127#5628#83992949#216#iran#IRR#84308-64852-48639-38911-29183-1625-1440-2550-324-130-140-250-40-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#1628550-Tehran#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("PAKISTAN#SCO#3049518#1467#220892340#865#pakistan#PKR#105425-81096-60822-48658-36493-3100-140-2735-330-190-230-0-5-0-0#Infantry-Commando-SAT-SSG-Special Forces#YAPAYZEKA#BAGIMSIZ#770880-Islamabad#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("EGYPT#YOK#2353691#2441#102334404#389#misir#EGP#70928-54560-40920-32736-24552-11500-1350-3050-310-115-250-2-8-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#995450-Cairo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("QATAR#YOK#1669285#61264#2881053#50#katar#QAR#1934-1488-1116-893-670-250-20-92-50-15-14-45-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#11610-Doha#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("JORDAN#YOK#400683#4095#10203134#50#urdun#JOD#16120-12400-9300-7440-5580-3147-89-1327-126-23-48-12-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#88780-Amman#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("ALGERIA#YOK#1675552#4048#43851044#160#cezayir#DZD#20956-16120-12090-9672-7254-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2381740-Algiers#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SYRIA#YOK#225730#1532#17500658#86#suriye#SYP#22890-17608-13206-10565-7924-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#183630-Damascus#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("IRAQ#YOK#1920608#5114#40222493#183#irak#$#26598-20460-15345-12276-9207-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#434320-Baghdad#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("LIBYA#YOK#381077#5791#6871292#50#libya#LYD#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1759540-Tripoli#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("AFGHANISTAN#YOK#195439#538#38928346#177#afganistan#AFN#28210-21700-16275-13020-9765-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#652860-Kabul#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("PALESTINE#YOK#458500#2570#5238000#17#filistin#ILS#8886-6835-5126-4101-3076-1247-345-815-14-59-18-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#6220-Kud\u00fcs#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SUDAN#YOK#1174878#2879#43849260#207#sudan#SDG#16765-12896-9672-7738-5803-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1765048-Khartoum#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("YEMEN#YOK#312676#1123#29825964#133#yemen#YER#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#527970-Sana'a#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("TUNISIA#YOK#399520#3494#11818619#50#tunus#TND#9350-7192-5394-4315-3236-850-170-180-90-25-5-15-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#155360-Tunis#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("MOROCCO#YOK#1097087#3083#36910560#88#moro#MAD#32746-25189-18892-15114-11335-2950-720-1445-64-46-5-8-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#446300-Rabat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("GEORGIA#YOK#150813#3762#3989167#50#gurcistan#GEL#7899-6076-4557-3646-2734-950-184-143-38-15-4-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#69490-Tbilisi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("PARAGUAY#YOK#396674#5776#7132538#50#paraguay#$#9672-7440-5580-4464-3348-65-74-13-15-11-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#397300-Asunci\u00f3n#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("URUGUAY#YOK#561569#16341#3473730#50#uruguay#UYU#9672-7440-5580-4464-3348-482-51-75-13-5-8-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#175020-Montevideo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("CHILE#YOK#2770759#15001#19116201#50#chile#CLP#14508-11160-8370-6696-5022-1540-345-300-90-5-15-12-5-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#743532-Santiago#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("CAMBODIA#YOK#221582#1384#16718965#50#kambocya#KHR#15153-11656-8742-6994-5245-340-589-260-25-5-3-2-1-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#176520-Phnom Penh#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("NEPAL#YOK#248802#900#29136808#106#nepal#NPR#3869-2976-2232-1786-1339-200-2-1-15-2-4-2-1-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#143350-Kathmandu#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("BANGLADESH#YOK#2497238#1564#164689383#329#bang#BDT#15153-11656-8742-6994-5245-1250-670-276-77-21-14-12-4-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#130170-Dhaka#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("EQUATOR#YOK#1042958#6214#17643054#54#ekvator#$#13702-10540-7905-6324-4743-415-184-251-51-18-4-11-3-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#248360-Quito#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("COSTA RICA#YOK#572859#11573#5094118#50#costa#CRC#4997-3844-2883-2306-1730-240-44-5-3-5-1-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#51060-San Jose#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("LAOS#YOK#168530#2424#7275560#50#laos#LAK#8866-6820-5115-4092-3069-35-72-68-28-2-3-4-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#230800-Vientiane#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("MADAGASCAR#YOK#114998#450#27691018#144#madagaskar#MGA#5642-4340-3255-2604-1953-105-23-12-8-2-0-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#581795-Antananarivo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("MOLDOVA#YOK#81284#2002#4033963#50#moldova#MDL#9833-7564-5673-4538-3404-350-64-3-12-4-5-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#32850-Chisinau#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("ESTONIA#YOK#266116#20170#1326535#50#estonya#\u20ac#4030-3100-2325-1860-1395-192-33-2-14-1-0-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#42390-Tallinn#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("CZECH REPUBLIC#YOK#2159135#20291#10708981#50#cekya#CZK#7254-5580-4185-3348-2511-691-120-118-48-12-4-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#77240-Prague#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SLOVAKIA#YOK#956176#17551#5459642#50#slovakya#\u20ac#11929-9176-6882-5506-4129-660-44-20-24-12-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#48088-Bratislava#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("BELGIUM#NATO#4947635#43325#11589623#50#belcika#\u20ac#8866-6820-5115-4092-3069-990-2-7-37-43-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#30280-Brussels#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("OMAN#YOK#707838#15170#5106626#50#umman#OMR#8866-6820-5115-4092-3069-761-185-117-42-37-5-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#309500-Muscat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("CONGO REPUBLIC#YOK#87013#1703#5518087#50#congo#CDF#16442-12648-9486-7589-5692-110-194-175-42-8-2-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#341500-Brazzaville#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("BOLIVIA#YOK#375086#3351#11673021#50#bolivya#BOB#5803-4464-3348-2678-2009-137-86-54-38-5-3-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1083300-Sucre#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("LATVIA#NATO#304633#15613#1886198#50#letonya#\u20ac#854-657-493-394-296-303-67-12-5-2-0-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#62200-Riga#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("LITHUANIA#NATO#475444#16709#2722289#50#litvanya#\u20ac#2982-2294-1720-1376-1032-420-110-0-5-2-0-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#62674-Vilnius#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("AUSTRIA#YOK#4168359#47261#9006398#50#avusturya#\u20ac#3708-2852-2139-1711-1283-467-33-56-62-15-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#82409-Vienna#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("SERBIA#YOK#414316#4692#8737371#50#sirbistan#RSD#4836-3720-2790-2232-1674-904-240-295-44-9-17-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#87460-Belgrade#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("MAURITANIA#YOK#50247#1173#4649658#50#moritanya#MRU#2579-1984-1488-1190-893-95-224-35-4-3-2-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1030700-Nouakchott#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("CAMEROON#YOK#349227#1422#26545863#134#kamerun#XAF#2418-1860-1395-1116-837-222-70-2-2-2-2-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#472710-Yaound\u00e9#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("NIGER#YOK#81197#376#24206644#179#niger#XOF#854-657-493-394-296-182-2-4-7-2-4-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1266700-Niamey#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("CHAD REPUBLIC#YOK#98712#657#16425864#96#ched#CFA#4997-3844-2883-2306-1730-372-61-60-20-2-8-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1259200-N'Djamena#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.countries.add("ETHIOPIA#YOK#805614#757#114963588#577#etiyopya#ETB#26114-20088-15066-12053-9040-114-814-410-41-24-5-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1000000-Addis Ababa#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
        } catch (Exception e) {
            // A failure partway through leaves only the records added before it. Index lookups
            // elsewhere then fail and are logged instead of crashing.
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes one string key to the shared preferences file with its own apply. Each call is a
     * separate commit, unlike the single batch in saveNewGameData.
     */
    public final void savePreference(String key, String value) {
        try {
            SharedPreferences sharedPrefs = getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(key, value);
            // apply makes the value visible to readers of this preferences object at once, while
            // the disk write happens later.
            editor.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Treats a stored string as a whole number and adds amount to it. A missing key counts as "0":
     * stored "250" with amount "-50" becomes "200". If either string is not a valid long,
     * parseLong throws, the error is logged and the stored value is left unchanged.
     */
    public final void addToStoredNumber(String listKey, String key, String amount) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            long currentValue = Long.parseLong(prefs.getString(key, "0"));
            long addValue = Long.parseLong(amount);
            // The sum uses long arithmetic, which wraps around silently on overflow instead of
            // throwing, and the result is saved through savePreference.
            savePreference(key, String.valueOf(currentValue + addValue));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows a blocking two-button confirmation before the game starts. Whether the game actually
     * starts depends on the listener attached to the first button.
     */
    public final void showExitConfirm() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            // Not cancelable, so back and outside taps do not close it, and the user has to press
            // one of the two buttons.
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView xml_ccxccBILGI = (TextView) dialog.findViewById(R.id.xml_ccxccBILGI);
            Button xml_ccxccKAPAT1 = (Button) dialog.findViewById(R.id.xml_ccxccKAPAT1);
            Button xml_ccxccKAPAT2 = (Button) dialog.findViewById(R.id.xml_ccxccKAPAT2);

            // The message is a blue first line at scale 0.9, followed by a smaller red note in
            // brackets at 0.7.
            SpannableString prstr3 = GameUtils.makeColoredSpan(getResources().getString(R.string.yeni_oyun_msg1) + "\n", "#00477e", 0.9f);
            SpannableString hexstr2 = GameUtils.makeColoredSpan("(" + getResources().getString(R.string.yeni_oyun_msg2) + ")", "#a6001a", 0.7f);
            xml_ccxccBILGI.setText(TextUtils.concat(new CharSequence[]{prstr3, hexstr2}));
            // The first button's listener gets both buttons, the dialog and this activity, so it
            // can act on all of them. The second button's listener gets only the dialog.
            xml_ccxccKAPAT1.setOnClickListener(new DispatchClickListener(this, xml_ccxccKAPAT1, xml_ccxccKAPAT2, dialog, 0));
            xml_ccxccKAPAT2.setOnClickListener(new DialogDismissListener3(dialog, 0));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
