/*
 * Shows an about screen in the language stored in the game's private preferences, with a list of
 * credit lines and buttons for going back, opening a privacy page and writing an e-mail. onCreate
 * applies the stored locale before inflating the layout so that every string resource resolves in
 * that language, then wires the three buttons to onClick and the list rows to
 * CreditLinkItemClickListener. onClick dispatches on the view id, and all three buttons share one
 * static timestamp, so a tap within 500 ms of the last accepted tap is ignored. Both the device
 * back key and the back button open Activity_genel_menu through GameUtils.
 */
package com.valralor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.activity.e_2;

import app.listeners.CreditLinkItemClickListener;
import app.listeners.GameUtils;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

public class Activity_hakkinda extends BaseActivity implements View.OnClickListener {

    public ListView creditsList;
    public ImageButton backButton, mailButton;
    public Button privacyButton;

    /**
     * Static, so the 500 ms debounce window is shared by every instance of this activity and by
     * all three buttons: a tap on mail right after an accepted tap on back is also dropped.
     */
    public static long lastClickTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView or Android throws; the fullscreen flag
        // hides the status bar.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences settingsPreference = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
        // Defaults to "en" when no language has ever been saved.
        String language = settingsPreference.getString("oyun_ayar_dil", "en");

        Locale newLocale = e_2.d(language);
        Configuration config = new Configuration();
        config.locale = newLocale;
        // The configuration is updated before setContentView, so the inflated layout and every
        // later getString call use the chosen locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_hakkinda);

        // If a view id is missing, the exception is logged and the listeners after the failing
        // line stay unset, but onCreate carries on.
        try {
            creditsList = findViewById(R.id.xml_hakkinda_krediler);
            backButton = findViewById(R.id.xml_hakkinda_btngeri);
            privacyButton = findViewById(R.id.xml_hakkinda_btngizlilik);
            mailButton = findViewById(R.id.xml_hakkinda_mail);

            backButton.setOnClickListener(this);
            privacyButton.setOnClickListener(this);
            mailButton.setOnClickListener(this);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {
            // Adding credit lines dynamically
            ArrayList<String> creditEntries = new ArrayList<>();

            // Six rows in this order: one fixed title line, then five localized resource strings,
            // the first of them marked with a star.
            creditEntries.add("Global War Simulation [ v30 PREMIUM ]");
            creditEntries.add("★ " + getResources().getString(R.string.oyun_rehber_msg));
            creditEntries.add(getResources().getString(R.string.bedava_kod_info1));
            creditEntries.add(getResources().getString(R.string.bedava_kod_info2));
            creditEntries.add(getResources().getString(R.string.apak4));
            creditEntries.add(getResources().getString(R.string.apak5));

            ArrayAdapter<String> creditsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, creditEntries);
            // If the earlier lookup left creditsList null, this throws into the catch below and
            // the list stays empty.
            creditsList.setAdapter(creditsAdapter);

            creditsList.setOnItemClickListener(new CreditLinkItemClickListener(this));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Opens Activity_genel_menu by name inside this package; the default back handling is
            // not called.
            GameUtils.launchActivity(this, getPackageName(), "Activity_genel_menu");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xml_hakkinda_btngeri) {
            try {
                // Example: if the last accepted tap was at 10,000 ms, a tap at 10,300 gives 300 <
                // 500 and is ignored; a tap at 10,600 is accepted and becomes the new timestamp.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The back button reuses onBackPressed, so both paths open the same screen.
                this.onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_hakkinda_btngizlilik) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // The page opens in whatever app handles ACTION_VIEW; if none is installed,
                    // startActivity throws and the inner catch logs it.
                    String url = "https://studio.example/premium.html";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e1) {
                    GameUtils.logError(e1.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_hakkinda_mail) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // The subject is a localized string with the version tag appended and the body
                    // is empty; the chooser lets the user pick a mail app.
                    String emailSubject = getResources().getString(R.string.hata_istek2) + " [ v30 PREMIUM ]";
                    String[] recipients = {"contact@developer.example"};
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    startActivity(Intent.createChooser(emailIntent, "E-mail"));
                } catch (Exception e1) {
                    GameUtils.logError(e1.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
    }
}
