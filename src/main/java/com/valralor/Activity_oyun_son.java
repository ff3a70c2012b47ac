/*
 * Shows the end-of-game screen: a picture and a coloured message chosen from the outcome passed in
 * the starting Intent, with a fade animation and, on a win, a sound. onCreate applies the saved
 * language, sets the saved game state "oyun_devam_durum" to "RESET", binds views, and picks the
 * branch matching the "son_durum1" extra. playSound and onDestroy share mediaPlayer: playSound
 * replaces any existing player, and onDestroy releases whatever remains. The back key and the menu
 * button both lead away from this screen.
 */
package com.valralor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.DismissOrNavigateClickListener;
import app.listeners.GameUtils;

import com.bumptech.glide.Glide;

import ui.BaseActivity;

import java.util.Locale;

import imaging.ImageOptions;

public class Activity_oyun_son extends BaseActivity {

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public ImageView resultImage;
    public TextView resultText;
    public MediaPlayer mediaPlayer;

    /**
     * Plays only when "oyun_ses_efekt" is "1". Because the default is also "1", sound is on when
     * the setting was never saved.
     */
    public final void playSound(int resID) {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String ayar = sharedPreferences.getString("oyun_ses_efekt", "1");
            if (ayar.equals("1")) {
                final MediaPlayer mp = mediaPlayer;
                // An existing player is stopped and released before a new one is
                // created in its place.
                if (mp != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // MediaPlayer.create returns null when creation fails. The start call then throws,
                // and the catch below logs the error, so a missing sound does not stop the screen.
                mediaPlayer = MediaPlayer.create(this, R.raw.ses_kazan_fetih);
                mediaPlayer.start();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The saved language is passed to e_2.d, and the Locale it returns is applied before
        // inflation so the strings below use it.
        Locale myLocale = e_2.d(this.getSharedPreferences("dat2854911639623", MODE_PRIVATE).getString("oyun_ayar_dil", "en"));
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_oyun_son);
        try {
            // Each time this screen is created, "RESET" is written to "oyun_devam_durum" before
            // the extras are read. apply saves in the background, so the UI thread does not wait
            // for the write.
            SharedPreferences sharedPreferences = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("oyun_devam_durum", "RESET");
            editor.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        resultImage = findViewById(R.id.xml_oyunson_element1);
        resultText = findViewById(R.id.xml_oyunson_element2);
        Button backToMenuButton = findViewById(R.id.xml_oyunson_element3);
        backToMenuButton.setOnClickListener(new DismissOrNavigateClickListener(1, this));

        try {
            // Without extras, only the layout and the menu button appear.
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                // String.valueOf turns a missing extra into the text "null", so the switch never
                // receives null. An unknown or missing outcome matches no case and leaves the
                // image and text unset, but the animation below still runs.
                String sonuc = String.valueOf(bundle.getString("son_durum1"));
                String oyun_son_detay = String.valueOf(bundle.getString("son_durum2"));
                SpannableString icon;
                SpannableString text1;
                SpannableString text2;
                SpannableString subText;

                // "kazan" is the only winning branch, with a green message and the sound. Every
                // other case shows the red losing text plus a reason line, each with its own
                // picture. When a picture fails to load, Glide shows R.drawable.resim_hata
                // instead.
                switch (sonuc) {
                    case "kazan":
                        try {
                            Glide.with(this).load(R.drawable.kupa).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(resultImage);
                            icon = GameUtils.makeColoredSpan(getResources().getString(R.string.metin_kazandiniz), "#004d33", 0.9f);
                            resultText.setText(TextUtils.concat(icon));
                            playSound(R.raw.ses_kazan_fetih);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case "oyun_son_para":
                        try {
                            Glide.with(this).load(R.drawable.savas_baris).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(resultImage);
                            // The money outcome also shows the player's total money and currency
                            // symbol, which default to "0" and "$" when they were never saved. The
                            // amount is formatted through GameUtils.formatNegativeThousands.
                            SharedPreferences sharedPreferences = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                            String sembol = sharedPreferences.getString("oyuncu_sembol", "$");
                            String para = sharedPreferences.getString("oyuncu_toplam_para", "0");
                            icon = GameUtils.makeColoredSpan(getResources().getString(R.string.metin_kaybettiniz), "#a02128", 0.9f);
                            text1 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.oyunp1), "#a02128", 0.9f);
                            text2 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.para), "#000000", 0.9f);
                            subText = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(para) + " " + sembol, "#a02128", 0.9f);
                            resultText.setText(TextUtils.concat(icon, text1, text2, subText));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case "oyun_son_mutluluk":
                        try {
                            Glide.with(this).load(R.drawable.savas_baris).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(resultImage);
                            icon = GameUtils.makeColoredSpan(getResources().getString(R.string.metin_kaybettiniz), "#a02128", 0.9f);
                            text1 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.oyunp2), "#a02128", 0.9f);
                            resultText.setText(TextUtils.concat(icon, text1));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case "oyun_son_asker":
                        try {
                            Glide.with(this).load(R.drawable.beyaz_bina).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(resultImage);
                            icon = GameUtils.makeColoredSpan(getResources().getString(R.string.metin_kaybettiniz), "#a02128", 0.9f);
                            text1 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.oyunp3), "#a02128", 0.9f);
                            resultText.setText(TextUtils.concat(icon, text1));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case "oyun_son_suikast":
                        try {
                            Glide.with(this).load(R.drawable.gizlires22).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(resultImage);
                            icon = GameUtils.makeColoredSpan(getResources().getString(R.string.metin_kaybettiniz), "#a02128", 0.9f);
                            text1 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.oyun_bitti_sui), "#a02128", 0.9f);
                            text2 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.yapan), "#000000", 0.9f);
                            // Only the assassination case shows the second extra, "son_durum2",
                            // after the "yapan" line. A missing extra shows as the text "null".
                            subText = GameUtils.makeColoredSpan(oyun_son_detay, "#a02128", 0.9f);
                            resultText.setText(TextUtils.concat(icon, text1, text2, subText));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                }

                try {
                    // One Animation instance drives both views, so the image and the text fade in
                    // together.
                    Animation animation = AnimationUtils.loadAnimation(Activity_oyun_son.this, R.anim.harekat_fade);
                    resultImage.startAnimation(animation);
                    resultText.startAnimation(animation);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player created by playSound so it does not outlive the activity.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * super is not called, so instead of the default back handling, GameUtils.launchActivity opens
     * Activity_genel_menu by its class name.
     */
    @Override
    public final void onBackPressed() {
        GameUtils.launchActivity(this, getPackageName(), "Activity_genel_menu");
    }

    public static long timestamp;

}
