package com.valralor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.BackClickListener;
import app.listeners.GameUtils;

import ui.BaseActivity;

import java.util.Locale;

/**
 * The game guide, opened from the main menu, the pause menu and the help dialog. The extra
 * sayfa_durum "MENU" is taken only while a game is in progress; it sends back to the game screen,
 * anything else to the main menu.
 */
public class Activity_rehber extends BaseActivity {

    public static final int defaultFlag = 0;
    public static long startTime = 0;

    public TextView guideText;
    public ImageButton backButton;
    public String pageState = "NORMAL";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences pref = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
        Locale myLocale = e_2.d(pref.getString("oyun_ayar_dil", "en"));
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_rehber);

        try {
            guideText = findViewById(R.id.xml_rehber_metin);
            backButton = findViewById(R.id.xml_rehber_geri);
            backButton.setOnClickListener(new BackClickListener(0, this));
            guideText.setMovementMethod(new ScrollingMovementMethod());
            SpannableString ss1 = GameUtils.makeCenteredSpan(getResources().getString(R.string.oyun_rehber_msg) + "\n\n", "#a6001a", 1.1f);
            SpannableString ss2 = GameUtils.makeColoredSpan("★ " + getResources().getString(R.string.rehber_metin1) + "\n\n", "#000000", 0.9f);
            SpannableString ss3 = GameUtils.makeColoredSpan("★ " + getResources().getString(R.string.rehber_metin2) + "\n\n", "#000000", 0.9f);
            SpannableString ss4 = GameUtils.makeColoredSpan("★ " + getResources().getString(R.string.rehber_metin3) + "\n\n", "#000000", 0.9f);
            SpannableString ss5 = GameUtils.makeColoredSpan("★ " + getResources().getString(R.string.rehber_metin4), "#000000", 0.9f);
            guideText.setText(TextUtils.concat(ss1, ss2, ss3, ss4, ss5));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null && pref.getString("oyun_devam_durum", "RESET").equals("DEVAM")) {
                pageState = extras.getString("sayfa_durum", "NORMAL");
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
