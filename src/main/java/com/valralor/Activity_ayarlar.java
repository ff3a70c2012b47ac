/*
 * Settings screen that stores a language code, a background sound choice and a sound effect flag
 * in one private SharedPreferences file, and offers a reset confirmation dialog. onCreate applies
 * the saved language to the resources before inflating the layout, binds the views, routes every
 * button to onClick, loads the button and flag images with Glide, and finally calls
 * refreshSelection to highlight the stored choices. onClick dispatches by view id: sound buttons
 * save a value and restart the ArkaplanSesler service, and language buttons save a code through
 * savePreference, which relaunches the screen so the new language is inflated. pageState, taken
 * from the launching intent, decides where a relaunch and the back action lead.
 */
package com.valralor;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.ResetOrMeetingListener;
import app.listeners.DialogDismissClickListener2;
import app.listeners.SoundEffectToggleListener;

import com.bumptech.glide.Glide;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

/**
 * One onClick handler serves every button because onCreate registers this activity as the listener
 * on each of them, so dispatch happens by comparing view ids.
 */
public class Activity_ayarlar extends BaseActivity implements View.OnClickListener {

    /**
     * Passed as both the enter and exit animation to overridePendingTransition; a value of 0 there
     * means no transition animation when the screen relaunches itself.
     */
    public static final int defaultCode = 0;
    /**
     * Static, so it is shared by every instance of this activity, including the fresh instance
     * started by a language relaunch; a tap just after the relaunch still falls inside the 400 ms
     * window of the tap that caused it.
     */
    public static long lastClickTime;
    /**
     * Stays "NORMAL" unless onCreate copies the "sayfa_durum" extra, which it does only when the
     * stored "oyun_devam_durum" is "DEVAM"; the value "MENU" changes both the relaunch path in
     * savePreference and the back target in onBackPressed.
     */
    public String pageState = "NORMAL";
    public TextView languageLabel;
    public CheckBox soundEffectCheckBox;
    /**
     * FlagImageN shows a fixed flag drawable, bayrak_wave01 to bayrak_wave14, and is never read
     * after Glide fills it.
     */
    public ImageView flagImage1, flagImage2, flagImage3, flagImage4, flagImage5, flagImage6, flagImage7, flagImage8,
            flagImage9, flagImage10, flagImage11, flagImage12, flagImage13, flagImage14;
    public Button resetButton;
    /**
     * The index of languageButtonN fixes its language code, in the same order in onClick and
     * refreshSelection: 1 en, 2 tr, 3 es, 4 de, 5 it, 6 fr, 7 ru, 8 pt, 9 in, 10 hi, 11 az, 12 ar,
     * 13 ja, 14 zh.
     */
    public Button languageButton1, languageButton2, languageButton3, languageButton4, languageButton5,
            languageButton6, languageButton7, languageButton8, languageButton9, languageButton10, languageButton11,
            languageButton12, languageButton13, languageButton14;
    public ImageButton backButton;
    /**
     * SoundButton1 to soundButton4 stand for the stored "oyun_arkaplan_ses" values "111", "222",
     * "333" and "444" in that order.
     */
    public ImageButton soundButton1, soundButton2, soundButton3, soundButton4;

    @Override
    public void onClick(View v) {
        // Ignore clicks that follow the previous one within 400 ms
        try {
            // elapsedRealtime is monotonic and unaffected by wall-clock changes; for example, with
            // the last accepted tap at 10,000 ms, a tap at 10,250 gives 250 < 400 and is dropped,
            // and because a dropped tap does not update lastClickTime, the window is always
            // measured from the last accepted tap. The first tap passes because lastClickTime
            // starts at 0.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        // Only the views registered in onCreate reach this method, and an id matching none of the
        // branches does nothing.
        if (v.getId() == R.id.xml_ayarlar_btnGERI) {
            onBackPressed();
        } else if (v.getId() == R.id.xml_ayarlar_btnRESET) {
            try {
                // requestWindowFeature has to come before setContentView, since Android refuses
                // window features once content is set.
                Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_oyun_kapat_onay);
                dialog.setCancelable(true);
                // requireNonNull turns a missing dialog window into a NullPointerException, which
                // the catch below logs, and the dialog is then never shown.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView infoText = dialog.findViewById(R.id.xml_ccxccBILGI);
                Button exitButton = dialog.findViewById(R.id.xml_ccxccKAPAT1);
                Button cancelButton = dialog.findViewById(R.id.xml_ccxccKAPAT2);

                // Each label goes through GameUtils.makeColoredSpan with its own color string and
                // the same 0.9f argument; TextUtils.concat of a single span just passes it on as a
                // CharSequence.
                SpannableString s1 = GameUtils.makeColoredSpan(getResources().getString(R.string.oyun_reset_onay), "#a6001a", 0.9f);
                SpannableString s2 = GameUtils.makeColoredSpan(getResources().getString(R.string.resetle), "#000000", 0.9f);
                SpannableString s3 = GameUtils.makeColoredSpan(getResources().getString(R.string.iptal), "#000000", 0.9f);

                infoText.setText(TextUtils.concat(s1));
                exitButton.setText(TextUtils.concat(s2));
                cancelButton.setText(TextUtils.concat(s3));

                // The confirm button receives this activity, the dialog and 0, while cancel
                // receives only the dialog and 0; what each does is up to those listener classes.
                // The dialog is shown only after both listeners are attached.
                exitButton.setOnClickListener(new ResetOrMeetingListener(this, dialog, 0));
                cancelButton.setOnClickListener(new DialogDismissClickListener2(dialog, 0));
                dialog.show();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (v.getId() == R.id.xml_sound_ses_btn1) {
            try {
                // Stopping the service runs in its own try, so a failure here still lets the new
                // choice be saved and the service be started again below with the "oynatSOUND"
                // extra.
                stopService(new Intent(Activity_ayarlar.this, ArkaplanSesler.class));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                // Passing false stores the value without relaunching the screen; the four
                // backgrounds are then set by hand so that only the tapped button is green.
                savePreference("oyun_arkaplan_ses", "111", false);
                soundButton1.setBackgroundResource(R.drawable.item_green_selector);
                soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton4.setBackgroundResource(R.drawable.casusluk_selector);

                Intent t2 = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
                t2.putExtra("oynatSOUND", "111");
                startService(t2);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_sound_ses_btn2) {
            try {
                // Same stop-then-restart sequence as the first sound button, carrying "222" both
                // in the preference and in the service extra.
                stopService(new Intent(Activity_ayarlar.this, ArkaplanSesler.class));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                savePreference("oyun_arkaplan_ses", "222", false);
                soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton2.setBackgroundResource(R.drawable.item_green_selector);
                soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton4.setBackgroundResource(R.drawable.casusluk_selector);

                Intent t2 = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
                t2.putExtra("oynatSOUND", "222");
                startService(t2);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_sound_ses_btn3) {
            try {
                // Same stop-then-restart sequence, carrying "333".
                stopService(new Intent(Activity_ayarlar.this, ArkaplanSesler.class));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                savePreference("oyun_arkaplan_ses", "333", false);
                soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton3.setBackgroundResource(R.drawable.item_green_selector);
                soundButton4.setBackgroundResource(R.drawable.casusluk_selector);

                Intent t2 = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
                t2.putExtra("oynatSOUND", "333");
                startService(t2);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_sound_ses_btn4) {
            try {
                // Unlike the other three sound choices, "444" only stops the service after saving
                // and highlighting, and starts none, so no ArkaplanSesler instance is left running
                // for this choice.
                savePreference("oyun_arkaplan_ses", "444", false);
                soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton4.setBackgroundResource(R.drawable.item_green_selector);
                stopService(new Intent(Activity_ayarlar.this, ArkaplanSesler.class));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.kod_ayar642_btn1) {
            // Each language branch saves its code with reloadLanguage true; the relaunched
            // instance re-reads the code in onCreate and highlights it in refreshSelection, so no
            // highlighting is done here.
            savePreference("oyun_ayar_dil", "en", true);
        } else if (v.getId() == R.id.kod_ayar642_btn2) {
            savePreference("oyun_ayar_dil", "tr", true);
        } else if (v.getId() == R.id.kod_ayar642_btn3) {
            savePreference("oyun_ayar_dil", "es", true);
        } else if (v.getId() == R.id.kod_ayar642_btn4) {
            savePreference("oyun_ayar_dil", "de", true);
        } else if (v.getId() == R.id.kod_ayar642_btn5) {
            savePreference("oyun_ayar_dil", "it", true);
        } else if (v.getId() == R.id.kod_ayar642_btn6) {
            savePreference("oyun_ayar_dil", "fr", true);
        } else if (v.getId() == R.id.kod_ayar642_btn7) {
            savePreference("oyun_ayar_dil", "ru", true);
        } else if (v.getId() == R.id.kod_ayar642_btn8) {
            savePreference("oyun_ayar_dil", "pt", true);
        } else if (v.getId() == R.id.kod_ayar642_btn9) {
            savePreference("oyun_ayar_dil", "in", true);
        } else if (v.getId() == R.id.kod_ayar642_btn10) {
            savePreference("oyun_ayar_dil", "hi", true);
        } else if (v.getId() == R.id.kod_ayar642_btn11) {
            savePreference("oyun_ayar_dil", "az", true);
        } else if (v.getId() == R.id.kod_ayar642_btn12) {
            savePreference("oyun_ayar_dil", "ar", true);
        } else if (v.getId() == R.id.kod_ayar642_btn13) {
            savePreference("oyun_ayar_dil", "ja", true);
        } else if (v.getId() == R.id.kod_ayar642_btn14) {
            savePreference("oyun_ayar_dil", "zh", true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must also precede setContentView on the activity window, or Android
        // throws when the feature is requested.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The preference file name must match the one in refreshSelection and savePreference; all
        // three read and write the same keys.
        SharedPreferences pref = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
        // "en" is used when no language has been saved yet, the same default refreshSelection
        // uses.
        String dilsec = pref.getString("oyun_ayar_dil", "en");
        Locale myLocale = e_2.d(dilsec);
        // A fresh Configuration with only the locale set is pushed into the base context resources
        // before setContentView, so the inflated layout and later getString calls resolve strings
        // for the saved language.
        Configuration configuration = new Configuration();
        configuration.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ayarlar);

        // All lookups and registrations share one try: if a view id is missing, findViewById
        // returns null and the first setOnClickListener on it throws, skipping every registration
        // after it, and the exception is only logged.
        try {
            languageLabel = findViewById(R.id.ayar_ulke_mevcut);
            soundEffectCheckBox = findViewById(R.id.xml_sound_ses_efekt);
            flagImage1 = findViewById(R.id.kod_ayar642_foto1);
            flagImage2 = findViewById(R.id.kod_ayar642_foto2);
            flagImage3 = findViewById(R.id.kod_ayar642_foto3);
            flagImage4 = findViewById(R.id.kod_ayar642_foto4);
            flagImage5 = findViewById(R.id.kod_ayar642_foto5);
            flagImage6 = findViewById(R.id.kod_ayar642_foto6);
            flagImage7 = findViewById(R.id.kod_ayar642_foto7);
            flagImage8 = findViewById(R.id.kod_ayar642_foto8);
            flagImage9 = findViewById(R.id.kod_ayar642_foto9);
            flagImage10 = findViewById(R.id.kod_ayar642_foto10);
            flagImage11 = findViewById(R.id.kod_ayar642_foto11);
            flagImage12 = findViewById(R.id.kod_ayar642_foto12);
            flagImage13 = findViewById(R.id.kod_ayar642_foto13);
            flagImage14 = findViewById(R.id.kod_ayar642_foto14);
            resetButton = findViewById(R.id.xml_ayarlar_btnRESET);
            backButton = findViewById(R.id.xml_ayarlar_btnGERI);
            soundButton1 = findViewById(R.id.xml_sound_ses_btn1);
            soundButton2 = findViewById(R.id.xml_sound_ses_btn2);
            soundButton3 = findViewById(R.id.xml_sound_ses_btn3);
            soundButton4 = findViewById(R.id.xml_sound_ses_btn4);
            languageButton1 = findViewById(R.id.kod_ayar642_btn1);
            languageButton2 = findViewById(R.id.kod_ayar642_btn2);
            languageButton3 = findViewById(R.id.kod_ayar642_btn3);
            languageButton4 = findViewById(R.id.kod_ayar642_btn4);
            languageButton5 = findViewById(R.id.kod_ayar642_btn5);
            languageButton6 = findViewById(R.id.kod_ayar642_btn6);
            languageButton7 = findViewById(R.id.kod_ayar642_btn7);
            languageButton8 = findViewById(R.id.kod_ayar642_btn8);
            languageButton9 = findViewById(R.id.kod_ayar642_btn9);
            languageButton10 = findViewById(R.id.kod_ayar642_btn10);
            languageButton11 = findViewById(R.id.kod_ayar642_btn11);
            languageButton12 = findViewById(R.id.kod_ayar642_btn12);
            languageButton13 = findViewById(R.id.kod_ayar642_btn13);
            languageButton14 = findViewById(R.id.kod_ayar642_btn14);

            resetButton.setOnClickListener(this);
            backButton.setOnClickListener(this);
            soundButton1.setOnClickListener(this);
            soundButton2.setOnClickListener(this);
            soundButton3.setOnClickListener(this);
            soundButton4.setOnClickListener(this);
            languageButton1.setOnClickListener(this);
            languageButton2.setOnClickListener(this);
            languageButton3.setOnClickListener(this);
            languageButton4.setOnClickListener(this);
            languageButton5.setOnClickListener(this);
            languageButton6.setOnClickListener(this);
            languageButton7.setOnClickListener(this);
            languageButton8.setOnClickListener(this);
            languageButton9.setOnClickListener(this);
            languageButton10.setOnClickListener(this);
            languageButton11.setOnClickListener(this);
            languageButton12.setOnClickListener(this);
            languageButton13.setOnClickListener(this);
            languageButton14.setOnClickListener(this);
            // Image loading sits in its own inner try, so a Glide failure cannot undo the listener
            // registrations already made; each request falls back to resim_hata through error().
            try {
                Glide.with(this).load(R.drawable.ses_kap1).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(soundButton1);
                Glide.with(this).load(R.drawable.ses_kap2).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(soundButton2);
                Glide.with(this).load(R.drawable.ses_kap3).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(soundButton3);
                Glide.with(this).load(R.drawable.ses_kap4).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(soundButton4);
                Glide.with(this).load(R.drawable.bayrak_wave01).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage1);
                Glide.with(this).load(R.drawable.bayrak_wave02).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage2);
                Glide.with(this).load(R.drawable.bayrak_wave03).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage3);
                Glide.with(this).load(R.drawable.bayrak_wave04).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage4);
                Glide.with(this).load(R.drawable.bayrak_wave05).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage5);
                Glide.with(this).load(R.drawable.bayrak_wave06).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage6);
                Glide.with(this).load(R.drawable.bayrak_wave07).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage7);
                Glide.with(this).load(R.drawable.bayrak_wave08).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage8);
                Glide.with(this).load(R.drawable.bayrak_wave09).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage9);
                Glide.with(this).load(R.drawable.bayrak_wave10).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage10);
                Glide.with(this).load(R.drawable.bayrak_wave11).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage11);
                Glide.with(this).load(R.drawable.bayrak_wave12).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage12);
                Glide.with(this).load(R.drawable.bayrak_wave13).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage13);
                Glide.with(this).load(R.drawable.bayrak_wave14).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage14);
            } catch (Exception e) {
                GameUtils.logError("AYARLAR HATA>" + e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {
            // With no extras, pageState stays "NORMAL". With extras present, "oyun_devam_durum"
            // defaults to "RESET", so the "sayfa_durum" extra is honored only when the stored
            // state is exactly "DEVAM".
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String oyun_kontrol = pref.getString("oyun_devam_durum", "RESET");
                if (oyun_kontrol.equals("DEVAM")) {
                    pageState = extras.getString("sayfa_durum");
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        // Runs last because it needs every view field bound and pageState settled.
        refreshSelection();
    }

    // Highlights the saved language and background sound buttons and binds the sound effect checkbox
    public final void refreshSelection() {
        try {
            // Every button is first reset to the plain casusluk_selector background, so after the
            // switches below at most one language and one sound button are green.
            soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
            soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
            soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
            soundButton4.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton1.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton2.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton3.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton4.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton5.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton6.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton7.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton8.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton9.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton10.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton11.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton12.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton13.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton14.setBackgroundResource(R.drawable.casusluk_selector);

            SharedPreferences pref = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String oyun_ayar_dil = pref.getString("oyun_ayar_dil", "en");
            String oyun_arkaplan_ses = pref.getString("oyun_arkaplan_ses", "111");
            // Defaults when nothing is stored: "en" for language, "111" for background sound and
            // "1" for sound effects, so a first run highlights language button 1 and sound button
            // 1 and checks the box.
            String oyun_ses_efekt = pref.getString("oyun_ses_efekt", "1");

            try {
                // The label shows the localized dil_secimi_yap text followed by the stored code in
                // capitals, for example stored "de" gives that text plus " (DE)".
                languageLabel.setText(TextUtils.concat(getResources().getString(R.string.dil_secimi_yap), " (", oyun_ayar_dil.toUpperCase(), ")"));
                // The switch has no default, so a stored code outside the fourteen listed leaves
                // every language button plain while the label still shows the code.
                switch (oyun_ayar_dil) {
                    case "tr":
                        languageButton2.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "en":
                        languageButton1.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "es":
                        languageButton3.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "de":
                        languageButton4.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "it":
                        languageButton5.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "fr":
                        languageButton6.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "ru":
                        languageButton7.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "pt":
                        languageButton8.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "in":
                        languageButton9.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "hi":
                        languageButton10.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "az":
                        languageButton11.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "ar":
                        languageButton12.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "ja":
                        languageButton13.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case "zh":
                        languageButton14.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                int soundSelection;
                // Stored values are first mapped to an index 0 to 3; anything else becomes -1,
                // which matches no case below and leaves all four sound buttons plain.
                switch (oyun_arkaplan_ses) {
                    case "111":
                        soundSelection = 0;
                        break;
                    case "222":
                        soundSelection = 1;
                        break;
                    case "333":
                        soundSelection = 2;
                        break;
                    case "444":
                        soundSelection = 3;
                        break;
                    default:
                        soundSelection = -1;
                }

                switch (soundSelection) {
                    case 0:
                        soundButton1.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case 1:
                        soundButton2.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case 2:
                        soundButton3.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                    case 3:
                        soundButton4.setBackgroundResource(R.drawable.item_green_selector);
                        break;
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // Any stored value other than "1" leaves the box unchecked. The listener is
                // attached only after setChecked, so restoring the saved state here does not
                // trigger SoundEffectToggleListener.
                if (oyun_ses_efekt.equals("1")) {
                    soundEffectCheckBox.setChecked(true);
                } else {
                    soundEffectCheckBox.setChecked(false);
                }
                soundEffectCheckBox.setOnCheckedChangeListener(new SoundEffectToggleListener(this));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Stores the value; when reloadLanguage is set, the screen is restarted so the new language applies
    public final void savePreference(String key, String value, boolean reloadLanguage) {
        try {
            SharedPreferences pref = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // relaunched instance started right below already reads the new value.
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, value);
            editor.apply();

            if (reloadLanguage) {
                // In "MENU" state the screen restarts itself with FLAG_ACTIVITY_CLEAR_TOP and
                // passes "sayfa_durum" = "MENU" again; the new instance keeps that state only if
                // "oyun_devam_durum" is still "DEVAM", otherwise it falls back to "NORMAL".
                if (pageState.equals("MENU")) {
                    try {
                        Intent i = new Intent(Activity_ayarlar.this, Activity_ayarlar.class);
                        i.putExtra("sayfa_durum", "MENU");
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        // Both animations set to defaultCode (0) make the restart appear without a
                        // transition.
                        overridePendingTransition(defaultCode, defaultCode);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } else {
                    // Outside "MENU" state the relaunch goes through GameUtils.launchActivity by
                    // class name, and no "sayfa_durum" extra is added here.
                    GameUtils.launchActivity(this, getPackageName(), "Activity_ayarlar");
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            if (pageState.equals("MENU")) {
                GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
            } else {
                GameUtils.launchActivity(this, getPackageName(), "Activity_genel_menu");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
