/*
 * Runs a country-security screen whose state lives entirely in one SharedPreferences file as
 * numeric strings, parsed again on every read. onCreate applies the stored language, inflates the
 * layout and routes all six buttons to onClick. It then calls refreshScreen(), which turns the
 * three security method levels, three enemy counts and two countdown values into button labels, a
 * star rating and a patrol image. onClick debounces taps through one static timestamp and opens
 * the operation dialog, the patrol dialog or the purchase dialog for one of three methods; those
 * dialogs hand the final action to listener classes. runCaptureOperation() removes random counts
 * from the stored enemy numbers, credits a reward, starts the operation countdown and then calls
 * refreshScreen() again so the screen matches the new values.
 */
package com.valralor;

import android.view.WindowManager;
import android.view.Window;
import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.CheckBoxVisibilityListener;
import app.listeners.DialogActionClickListener;
import app.listeners.FacilityClickListener5;
import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MessageDialogFactory;
import app.listeners.SecurityCheckListener;
import app.listeners.SecurityMethodPurchaseClickListener;
import app.listeners.SecurityMethodPurchaseLargeClickListener;
import app.listeners.SeekBarToggleListener;
import app.listeners.SpendX1Listener;

import com.bumptech.glide.RequestBuilder;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * Most methods wrap their work in try/catch and only log the exception message through
 * GameUtils.logError, so a bad stored value or a missing view leaves the screen or dialog partly
 * built instead of crashing the activity.
 */
public class Activity_ulkeguvenlik extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so one timestamp is shared by every button and by every instance of this activity.
     * Starting at 0 lets the first tap through as long as elapsedRealtime() is already past 580
     * ms.
     */
    public static long lastClickTime = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView() adds content, which is why
        // this comes ahead of the layout inflation below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The stored language setting, "en" when the key is absent, becomes the Locale applied to
        // the base context's resources below.
        Locale locale = e_2.d(this.getSharedPreferences("dat2854911639623", 0).getString("oyun_ayar_dil", "en"));
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // The configuration is updated before setContentView() and before any getString() call, so
        // the layout and every string built later on this screen resolve in the chosen locale.
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());


        this.setContentView(R.layout.activity_ulkeguvenlik);
        // A missing view ID or a view of the wrong type throws here and skips the rest of this
        // block, including listener wiring and icons.
        try {
            this.securityStatusText = (TextView) this.findViewById(R.id.xml_u761_guvenlik_textorta);
            this.patrolStatusText = (TextView) this.findViewById(R.id.xml_u761_guvenlik_textdevriye);
            this.backButton = (ImageButton) this.findViewById(R.id.xml_u761_guvenlik_btngeri);
            this.operationButton = (Button) this.findViewById(R.id.xml_u761_guvenlik_btnbaslat);

            this.patrolButton = (ImageButton) this.findViewById(R.id.xml_u761_guvenlik_btnasker);
            this.cameraButton = (Button) this.findViewById(R.id.xml_u761_guvenlik_btn_a1);
            this.faceRecognitionButton = (Button) this.findViewById(R.id.xml_u761_guvenlik_btn_a2);
            this.concreteWallButton = (Button) this.findViewById(R.id.xml_u761_guvenlik_btn_a3);


            // All six buttons share this activity as their listener; onClick() tells them apart by
            // view ID.
            this.backButton.setOnClickListener(this);
            this.operationButton.setOnClickListener(this);
            this.patrolButton.setOnClickListener(this);
            this.cameraButton.setOnClickListener(this);
            this.faceRecognitionButton.setOnClickListener(this);
            this.concreteWallButton.setOnClickListener(this);

            // Icons are set once here. refreshScreen() changes only the button text, which keeps these left
            // drawables.
            setButtonIcon(R.drawable.kamera, cameraButton);
            setButtonIcon(R.drawable.yuz, faceRecognitionButton);
            setButtonIcon(R.drawable.beton_duvar, concreteWallButton);

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
        // Runs even if view lookup failed. In that case the null fields make refreshScreen() log and return
        // without updating the screen.
        refreshScreen();
    }


    /**
     * These views are looked up once in onCreate() and written by refreshScreen() each time it
     * runs; they stay null if the lookup failed.
     */
    public TextView securityStatusText;
    public TextView patrolStatusText;
    public ImageButton backButton;
    public Button operationButton;

    public ImageButton patrolButton;
    public Button cameraButton;
    public Button faceRecognitionButton;
    public Button concreteWallButton;

    /**
     * Serves two rules: a countdown value at or below it means the action is available again, and
     * an enemy total above it means there is still something to capture.
     */
    public static final int NONE_LEFT_THRESHOLD = 0;

    /**
     * Applies one visibility value to a slider and its label together; showPatrolDialog() passes
     * View.GONE to remove both from the layout.
     */
    public static void setSliderVisibility(SeekBar seekBar, TextView textView, int setVisibility) {
        try {
            seekBar.setVisibility(setVisibility);
            textView.setVisibility(setVisibility);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Builds one of two dialogs depending on the patrol countdown: a form with three sliders for
     * choosing how many units to send, or a read-only report of the units already on patrol.
     */
    public final void showPatrolDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_operasyon_devriye);
            dialog.setCancelable(true);

            // requireNonNull turns a dialog without a window into a NullPointerException, which
            // the outer catch logs, so the dialog is never shown in that case.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView textUst = dialog.findViewById(R.id.xml_dev_ust);
            CheckBox catButton1 = dialog.findViewById(R.id.xml_dev_ch1);
            CheckBox catButton2 = dialog.findViewById(R.id.xml_dev_ch2);
            CheckBox catButton3 = dialog.findViewById(R.id.xml_dev_ch3);

            SeekBar seekBar1 = dialog.findViewById(R.id.xml_dev_seek1);
            SeekBar seekBar2 = dialog.findViewById(R.id.xml_dev_seek2);
            SeekBar seekBar3 = dialog.findViewById(R.id.xml_dev_seek3);
            TextView textDetay1 = dialog.findViewById(R.id.xml_dev_detay1);
            TextView textDetay2 = dialog.findViewById(R.id.xml_dev_detay2);
            TextView textDetay3 = dialog.findViewById(R.id.xml_dev_detay3);
            Button buttonUygula = dialog.findViewById(R.id.xml_dev_uygula);

            // Mode 0 is Context.MODE_PRIVATE; every method here reads and writes the same file
            // name.
            SharedPreferences sh = this.getSharedPreferences("dat2854911639623", 0);
            String izinDevriye = sh.getString("sys_izin_devriye", "0");
            // asker_devriye holds hash-separated counts and its first three fields are read;
            // oyuncu_tum_birimler holds dash-separated counts and only fields 0, 5 and 8 are read.
            String askerDev = sh.getString("asker_devriye", "0#0#0#0");
            String askerTum = sh.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            // For a stored value of "12-0-0-0-0-7-0-0-3-0-0-0-0-0-0" the three unit totals read
            // here are "12", "7" and "3".
            String piyAdet = GameUtils.splitDash(askerTum, 0);
            String enAdet = GameUtils.splitDash(askerTum, 5);
            String ozelAdet = GameUtils.splitDash(askerTum, 8);
            String piyDev = GameUtils.splitHash(askerDev, 0);
            String enDev = GameUtils.splitHash(askerDev, 1);
            String ozelDev = GameUtils.splitHash(askerDev, 2);


            // A missing key defaults to "0", so the selection form appears. Non-numeric text
            // throws, and the outer catch then skips the dialog entirely.
            if (Integer.parseInt(izinDevriye) <= NONE_LEFT_THRESHOLD) {
                textUst.setText(getResources().getString(R.string.devriye_haz_info));
                try {
                    // Each slider's maximum is the owned count capped at 100000: 250000 owned
                    // gives 100000, 40 owned gives 40. If any one parse fails, all three maxima
                    // are reset to 0, including ones set just before the failure.
                    seekBar1.setMax(Math.min(100000, Integer.parseInt(piyAdet)));
                    seekBar2.setMax(Math.min(100000, Integer.parseInt(enAdet)));
                    seekBar3.setMax(Math.min(100000, Integer.parseInt(ozelAdet)));
                } catch (Exception ex) {
                    seekBar1.setMax(0);
                    seekBar2.setMax(0);
                    seekBar3.setMax(0);
                }

                // Each checkbox gets its own listener class, handed the checkbox together with the
                // slider and label it controls.
                catButton1.setOnCheckedChangeListener(new CheckBoxVisibilityListener(this, catButton1, seekBar1, textDetay1));
                catButton2.setOnCheckedChangeListener(new SeekBarToggleListener(this, catButton2, seekBar2, textDetay2));
                catButton3.setOnCheckedChangeListener(new SecurityCheckListener(this, catButton3, seekBar3, textDetay3));

                // Labels show a selection of zero before any slider moves, matching each slider's
                // initial progress.
                updateSelectedCountText(textDetay1, 0);
                updateSelectedCountText(textDetay2, 0);
                updateSelectedCountText(textDetay3, 0);

                // fromUser is ignored, so progress changes made in code update the label the same
                // way as drags.
                seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        try {
                            updateSelectedCountText(textDetay1, progress);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        try {
                            updateSelectedCountText(textDetay2, progress);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        try {
                            updateSelectedCountText(textDetay3, progress);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                // The apply button receives all three sliders and the dialog, so it can read the
                // chosen counts and close the dialog; the 1 is passed as given.
                buttonUygula.setOnClickListener(new FacilityClickListener5(this, seekBar1, seekBar2, seekBar3, dialog, 1));

            } else {

                // Report branch: a starred header, then the three unit labels, each followed by
                // its patrol count from asker_devriye.
                SpannableString sp_a = GameUtils.makeCenteredSpan(("★★★ " + getResources().getString(R.string.devriye_haz_rapor) + " ★★★"), "#a02128", 1.3F);
                SpannableString sp_b = GameUtils.makeColoredSpan(("\n\n" + getResources().getString(R.string.devriye_haz_eleman)), "#172035", 1.2F);
                SpannableString sp_c = GameUtils.makeColoredSpan(("\n  " + getResources().getString(R.string.devriye_piyade)), "#09568d", 1.2F);
                SpannableString sp_d = GameUtils.makeColoredSpan(("\n  " + getResources().getString(R.string.savas_envanter1)), "#09568d", 1.2F);
                SpannableString sp_e = GameUtils.makeColoredSpan(("\n  " + getResources().getString(R.string.savas_envanter4)), "#09568d", 1.2F);

                SpannableString sp1 = GameUtils.makeColoredSpan((" ( " + GameUtils.formatThousands(piyDev) + " )"), "#633517", 1.2f);
                SpannableString sp2 = GameUtils.makeColoredSpan((" ( " + GameUtils.formatThousands(enDev) + " )"), "#633517", 1.2f);
                SpannableString sp3 = GameUtils.makeColoredSpan((" ( " + GameUtils.formatThousands(ozelDev) + " )"), "#633517", 1.2f);
                // Concatenation order pairs each unit label with the count that follows it: sp_c
                // with sp1, sp_d with sp2, sp_e with sp3.
                textUst.setText(TextUtils.concat(sp_a, sp_b, sp_c, sp1, sp_d, sp2, sp_e, sp3));

                // Hiding the sliders, checkboxes and apply button leaves only the report text, so
                // nothing can be submitted while a patrol is running.
                setSliderVisibility(seekBar1, textDetay1, View.GONE);
                setSliderVisibility(seekBar2, textDetay2, View.GONE);
                setSliderVisibility(seekBar3, textDetay3, View.GONE);

                catButton1.setVisibility(View.GONE);
                catButton2.setVisibility(View.GONE);
                catButton3.setVisibility(View.GONE);
                buttonUygula.setVisibility(View.GONE);
            }
            // Reached in both branches; only an exception thrown earlier prevents the dialog from
            // appearing.
            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Prefixes the savas_secilen string to the thousands-formatted progress; if formatting throws,
     * the label ends in "HATA" instead, so it is never left stale.
     */
    public final void updateSelectedCountText(TextView textView, int progress) {
        try {
            String levelText = getResources().getString(R.string.savas_secilen) + GameUtils.formatThousands(String.valueOf(progress));
            textView.setText(TextUtils.concat(levelText));
        } catch (Exception ex) {
            String levelText = getResources().getString(R.string.savas_secilen) + "HATA";
            textView.setText(TextUtils.concat(levelText));
        }
    }

    /**
     * Re-reads every value from preferences on each call, so it can run at any time to resync the
     * screen; it is called from onCreate() and after a capture operation.
     */
    public final void refreshScreen() {
        try {
            // The parses used for the star rating run before any setText(), so a non-numeric
            // guvenlik_yontem value leaves the whole screen unchanged.
            SharedPreferences sh = this.getSharedPreferences("dat2854911639623", 0);
            String KEY_IZIN_DUSMAN = sh.getString("sys_izin_dusman", "0");
            String KEY_IZIN_DEVRIYE = sh.getString("sys_izin_devriye", "0");
            String KEY_ULKE_DUSMAN1 = sh.getString("ulke_dusman1", "0");
            String KEY_ULKE_DUSMAN2 = sh.getString("ulke_dusman2", "0");
            String KEY_ULKE_DUSMAN3 = sh.getString("ulke_dusman3", "0");
            String KEY_GUVENLIK_YONTEM1 = sh.getString("guvenlik_yontem1", "0");
            String KEY_GUVENLIK_YONTEM2 = sh.getString("guvenlik_yontem2", "0");
            String KEY_GUVENLIK_YONTEM3 = sh.getString("guvenlik_yontem3", "0");

            // Weighted security level, shown as a star rating
            long toplamOran = ((long) Long.parseLong(KEY_GUVENLIK_YONTEM1) * 22) + ((long) Long.parseLong(KEY_GUVENLIK_YONTEM2) * 35) + ((long) Long.parseLong(KEY_GUVENLIK_YONTEM3) * 41);
            // Example: levels 100, 200 and 300 give 2200 + 7000 + 12300 = 21500, which is above
            // 15000 but not above 40000, so three stars are shown.
            String renkText = toplamOran > 100000 ? "★★★★★" : toplamOran > 40000 ? "★★★★" : toplamOran > 15000 ? "★★★" : toplamOran > 5000 ? "★★" : toplamOran >= 0 ? "★" : "-";

            SpannableString s1t = GameUtils.makeColoredSpan(getResources().getString(R.string.guvenlik_kamera), "#000000", 0.9F);
            SpannableString s2t = GameUtils.makeColoredSpan(getResources().getString(R.string.guvenlik_yuz), "#000000", 0.9F);
            SpannableString s3t = GameUtils.makeColoredSpan(getResources().getString(R.string.guvenlik_duvar), "#000000", 0.9F);

            // Each button shows the raw stored level string, not its weighted contribution to the
            // rating.
            SpannableString s1u = GameUtils.makeColoredSpan(("\n" + getResources().getString(R.string.invest_seviye) + KEY_GUVENLIK_YONTEM1), "#a02128", 0.9F);
            SpannableString s2u = GameUtils.makeColoredSpan(("\n" + getResources().getString(R.string.invest_seviye) + KEY_GUVENLIK_YONTEM2), "#a02128", 0.9F);
            SpannableString s3u = GameUtils.makeColoredSpan(("\n" + getResources().getString(R.string.invest_seviye) + KEY_GUVENLIK_YONTEM3), "#a02128", 0.9F);

            cameraButton.setText(TextUtils.concat(s1t, s1u));
            faceRecognitionButton.setText(TextUtils.concat(s2t, s2u));
            concreteWallButton.setText(TextUtils.concat(s3t, s3u));

            SpannableString t1 = GameUtils.makeColoredSpan((getResources().getString(R.string.guvenlik_durum) + renkText + "\n"), "#154889", 0.9F);
            // Enemy counts are appended as the raw stored strings, with no number formatting.
            SpannableString t2 = GameUtils.makeColoredSpan(("• " + getResources().getString(R.string.dusman1) + KEY_ULKE_DUSMAN1 + "\n"), "#a02128", 0.8F);
            SpannableString t3 = GameUtils.makeColoredSpan(("• " + getResources().getString(R.string.dusman2) + KEY_ULKE_DUSMAN2 + "\n"), "#a02128", 0.8F);
            SpannableString t4 = GameUtils.makeColoredSpan(("• " + getResources().getString(R.string.dusman3) + KEY_ULKE_DUSMAN3), "#a02128", 0.8F);
            securityStatusText.setText(TextUtils.concat(t1, t2, t3, t4));
            // With a countdown of "7", the button is disabled, dimmed to 40% opacity and shows "7"
            // followed by the sadece_gun string; at 0 or below it is enabled and full opacity
            // again.
            if (Integer.parseInt(KEY_IZIN_DUSMAN) <= NONE_LEFT_THRESHOLD) {
                operationButton.setEnabled(true);
                operationButton.setAlpha(1F);
                CharSequence t11 = TextUtils.concat(getResources().getString(R.string.operasyon_yap));
                operationButton.setText(t11);
            } else {
                operationButton.setEnabled(false);
                operationButton.setAlpha(0.4F);
                CharSequence t11 = TextUtils.concat((KEY_IZIN_DUSMAN + " " + getResources().getString(R.string.sadece_gun)));
                operationButton.setText(t11);
            }


            // Glide loads the ready or in-progress patrol image into patrolButton, falling back to
            // resim_hata if the load fails. The two branches differ only in image and text.
            if (Integer.parseInt(KEY_IZIN_DEVRIYE) <= NONE_LEFT_THRESHOLD) {
                try {
                    RequestBuilder requestBuilder;
                    requestBuilder = com.bumptech.glide.Glide.with(this).load(R.drawable.devriye_resim1).error(R.drawable.resim_hata);
                    requestBuilder.into(patrolButton);

                    // The local span readyText holds the ready label. The threshold field
                    // NONE_LEFT_THRESHOLD was already compared on the enclosing if.
                    SpannableString readyText = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_hazir), "#457725", 1.3F);
                    patrolStatusText.setText(TextUtils.concat(readyText));
                } catch (Exception ex) {

                    GameUtils.logError(ex.getMessage());
                }
            } else {

                try {
                    RequestBuilder requestBuilder1;
                    requestBuilder1 = com.bumptech.glide.Glide.with(this).load(R.drawable.devriye_resim2).error(R.drawable.resim_hata);
                    requestBuilder1.into(patrolButton);
                    SpannableString A = GameUtils.makeColoredSpan((getResources().getString(R.string.devriye_haz_devam) + "...\n"), "#a02128", 1.2F);
                    SpannableString B = GameUtils.makeColoredSpan(getResources().getString(R.string.devriye_haz_zaman), "#000000", 1.2F);
                    // The remaining patrol countdown is shown as its raw stored value followed by
                    // the sadece_gun string.
                    SpannableString C = GameUtils.makeColoredSpan((KEY_IZIN_DEVRIYE + " " + getResources().getString(R.string.sadece_gun)), "#00477e", 1.2F);
                    // Inside this block A, B and C are local spans. The patrol TextView is the field
                    // this.patrolStatusText.
                    this.patrolStatusText.setText(TextUtils.concat(A, B, C));
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Scales the drawable to a fixed 60 by 60 pixel bitmap, regardless of screen density, and sets
     * it as the button's left compound drawable. A resource that is not a BitmapDrawable, such as
     * a vector, fails the cast, so the exception is logged and the button gets no icon.
     */
    public final void setButtonIcon(int res_id, Button p) {
        try {
            Bitmap srcBmp = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), res_id, null)).getBitmap();
            // The last argument enables bilinear filtering, which smooths the image when it is
            // scaled down.
            Bitmap dstBmp = Bitmap.createScaledBitmap(srcBmp, 60, 60, true);
            Drawable dr = new BitmapDrawable(getResources(), dstBmp);
            p.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Performs one capture: removes a random share of each enemy count, credits money per captured
     * enemy, starts the operation countdown, refreshes the screen and then shows a report dialog.
     */
    public final void runCaptureOperation() {
        try {
            SharedPreferences sh = this.getSharedPreferences("dat2854911639623", 0);
            String KEY_SEMBOL = sh.getString("oyuncu_sembol", "$");
            String KEY_TOPLAM_PARA = sh.getString("oyuncu_toplam_para", "0");

            String KEY_ULKE_DUSMAN1 = sh.getString("ulke_dusman1", "0");
            String KEY_ULKE_DUSMAN2 = sh.getString("ulke_dusman2", "0");
            String KEY_ULKE_DUSMAN3 = sh.getString("ulke_dusman3", "0");

            long toplamPara = Long.parseLong(KEY_TOPLAM_PARA);
            long dUlke1 = Long.parseLong(KEY_ULKE_DUSMAN1);
            long dUlke2 = Long.parseLong(KEY_ULKE_DUSMAN2);
            long dUlke3 = Long.parseLong(KEY_ULKE_DUSMAN3);

            // The sum of all three counts decides the branch; with nothing left, the toast below
            // is shown and no preference is written.
            long toplamDusman = dUlke1 + dUlke2 + dUlke3;

            if (toplamDusman > NONE_LEFT_THRESHOLD) {

                // A random number of enemies is taken from each count, between 1 and that count,
                // and subtracted from it below.
                int yDusman1 = GameUtils.randomInRange(1, Integer.parseInt(KEY_ULKE_DUSMAN1));
                int yDusman2 = GameUtils.randomInRange(1, Integer.parseInt(KEY_ULKE_DUSMAN2));
                int yDusman3 = GameUtils.randomInRange(1, Integer.parseInt(KEY_ULKE_DUSMAN3));

                long toplamDusmanTasma = yDusman1 + yDusman2 + yDusman3;

                // One random rate is drawn per operation and applied to every captured enemy.
                // Example: 3 captured at a rate of 40000 adds 120000 to the balance.
                long gasOlanTasmaYakalama = GameUtils.randomInRange(31573, 67652);
                long kazanac = toplamDusmanTasma * gasOlanTasmaYakalama;
                toplamPara = (toplamPara + kazanac);

                // The balance, the three enemy counts and the countdown go through one editor, so
                // they are applied together.
                SharedPreferences.Editor editor = sh.edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(toplamPara));
                editor.putString("ulke_dusman1", String.valueOf(dUlke1 - yDusman1));
                editor.putString("ulke_dusman2", String.valueOf(dUlke2 - yDusman2));
                editor.putString("ulke_dusman3", String.valueOf(dUlke3 - yDusman3));
                // The new countdown is drawn at random between 5 and 19, as passed to
                // randomInRange.
                long dusmanBonus = GameUtils.randomInRange(5, 19);
                // Sets the operation cooldown. While this value is above NONE_LEFT_THRESHOLD,
                // refreshScreen() keeps the operation button disabled.
                editor.putString("sys_izin_dusman", String.valueOf(dusmanBonus));
                // apply() updates the in-memory preferences at once, so the refreshScreen() call
                // below already reads the new balance, enemy counts and cooldown.
                editor.apply();


                // Refreshing before the report dialog opens means the screen behind it already
                // shows the reduced counts and the disabled operation button.
                refreshScreen();

                try {

                    SpannableString p1 = GameUtils.makeColoredSpan((getResources().getString(R.string.guven_para)), "#000000", 0.8F);
                    // The reward is formatted with a sign and followed by the player's currency
                    // symbol, "$" when oyuncu_sembol is unset.
                    SpannableString p2 = GameUtils.makeColoredSpan((GameUtils.formatSignedThousands(String.valueOf(kazanac)) + " " + KEY_SEMBOL + "\n"), "#317f43", 0.8F);
                    SpannableString p3 = GameUtils.makeColoredSpan(getResources().getString(R.string.yakalanan_guv), "#000000", 0.8F);
                    SpannableString p4 = GameUtils.makeColoredSpan((toplamDusmanTasma + "x"), "#a02128", 0.8F);

                    // The report title is the upper-cased adam_rapor string, and the four spans
                    // are shown in array order: money label, amount, captured label, count.
                    new MessageDialogFactory(this, getResources()).showScrollableMessage(false, false, getResources().getString(R.string.adam_rapor).toUpperCase(),
                            new SpannableString[]{p1, p2, p3, p4}, R.drawable.vektor_bilgi);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            } else {
                new GameHelper(this).showMessageToast(getResources().getString(R.string.no_dusman), false);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Builds the operation dialog with five checkboxes and a spinner of three duration options.
     * The controls are usable only while at least one enemy remains.
     */
    public final void showOperationDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_operasyon_yap);
            dialog.setCancelable(true);

            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            CheckBox catButton1 = dialog.findViewById(R.id.xml_cus_opera_a1);
            CheckBox catButton2 = dialog.findViewById(R.id.xml_cus_opera_a2);
            CheckBox catButton3 = dialog.findViewById(R.id.xml_cus_opera_a3);
            CheckBox catButton4 = dialog.findViewById(R.id.xml_cus_opera_a4);
            CheckBox catButton5 = dialog.findViewById(R.id.xml_cus_opera_a5);
            Spinner mSpinner = dialog.findViewById(R.id.xml_cus_opera_k2);
            Button clickButton = dialog.findViewById(R.id.xml_cus_opera_btn);
            String[] mUrunTipi = {getResources().getString(R.string.bb_operasyon_zaman1),
                    getResources().getString(R.string.bb_operasyon_zaman2),
                    getResources().getString(R.string.bb_operasyon_zaman3)};
            // The closed spinner uses the platform dropdown item layout, while the open list rows
            // use aps_spinner_gri.
            ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(Activity_ulkeguvenlik.this, android.R.layout.simple_spinner_dropdown_item, mUrunTipi);
            mAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            mSpinner.setAdapter(mAdapter);


            SharedPreferences sh = this.getSharedPreferences("dat2854911639623", 0);
            String KEY_ULKE_DUSMAN1 = sh.getString("ulke_dusman1", "0");
            String KEY_ULKE_DUSMAN2 = sh.getString("ulke_dusman2", "0");
            String KEY_ULKE_DUSMAN3 = sh.getString("ulke_dusman3", "0");

            // Same rule as runCaptureOperation(): the sum of the three stored enemy counts must be
            // above zero.
            if ((Long.parseLong(KEY_ULKE_DUSMAN1) + Long.parseLong(KEY_ULKE_DUSMAN2) + Long.parseLong(KEY_ULKE_DUSMAN3)) > NONE_LEFT_THRESHOLD) {
                catButton1.setEnabled(true);
                catButton2.setEnabled(true);
                catButton3.setEnabled(true);
                catButton4.setEnabled(true);
                catButton5.setEnabled(true);
                mSpinner.setEnabled(true);
                catButton1.setAlpha(1.0F);
                catButton2.setAlpha(1.0F);
                catButton3.setAlpha(1.0F);
                catButton4.setAlpha(1.0F);
                catButton5.setAlpha(1.0F);
                mSpinner.setAlpha(1.0F);
                clickButton.setAlpha(1.0F);

                clickButton.setEnabled(true);
            } else {
                catButton1.setEnabled(false);
                catButton2.setEnabled(false);
                catButton3.setEnabled(false);
                catButton4.setEnabled(false);
                catButton5.setEnabled(false);
                mSpinner.setEnabled(false);
                catButton1.setAlpha(0.4F);
                catButton2.setAlpha(0.4F);
                catButton3.setAlpha(0.4F);
                catButton4.setAlpha(0.4F);
                catButton5.setAlpha(0.4F);
                mSpinner.setAlpha(0.4F);
                clickButton.setAlpha(0.4F);
                clickButton.setEnabled(false);
                // Only this branch replaces the button text, telling the player there is no enemy
                // to act on.
                clickButton.setText(getResources().getString(R.string.no_dusman));
            }

            // The listener is attached in both branches, but a disabled view does not deliver
            // clicks, so it acts only when enemies remain.
            clickButton.setOnClickListener(new DialogActionClickListener(this, dialog, 1));
            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * tip_no picks the security method (1 to 3), maliyet_no is the single-unit price as a decimal
     * string, and baslik is the dialog title.
     */
    public final void showSecurityMethodPurchaseDialog(int tip_no, String maliyet_no, String baslik) {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_korumalar2);
            dialog.setCancelable(true);

            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView mesajText = dialog.findViewById(R.id.xml_alert_koruma_textbilgi);
            TextView ekstraText = dialog.findViewById(R.id.xml_alert_koruma_ekstra);
            Button button1 = dialog.findViewById(R.id.xml_alert_koruma_xx1);
            Button button10 = dialog.findViewById(R.id.xml_alert_koruma_xx10);
            Button button20 = dialog.findViewById(R.id.xml_alert_koruma_xx20);

            SharedPreferences sh = this.getSharedPreferences("dat2854911639623", 0);
            String KEY_SEMBOL = sh.getString("oyuncu_sembol", "$");
            String KEY_TOPLAM_PARA = sh.getString("oyuncu_toplam_para", "0");
            // tip_no selects guvenlik_yontem1 to guvenlik_yontem3, the same keys that refreshScreen() weights
            // and displays.
            String KEY_GUVENLIK_YONTEM = sh.getString(("guvenlik_yontem" + tip_no), "0");
            long guvenlikYontem = Long.parseLong(KEY_GUVENLIK_YONTEM);

            long toplamPara = Long.parseLong(KEY_TOPLAM_PARA);
            // Example with "826261": x10 costs 8262610 and x20 costs 16525220. With a balance of
            // 10000000, kontrol1 is 9173739 and kontrol10 is 1737390, so both are enabled, while
            // kontrol20 is -6525220, so x20 is disabled.
            long maliyet_no_int = Long.parseLong(maliyet_no);
            long maliyet_no_int_10 = Long.parseLong(maliyet_no) * 10;
            long maliyet_no_int_20 = Long.parseLong(maliyet_no) * 20;
            long kontrol1 = toplamPara - maliyet_no_int;
            long kontrol10 = toplamPara - maliyet_no_int_10;
            long kontrol20 = toplamPara - maliyet_no_int_20;
            // The remaining balance must be strictly above zero, so a balance exactly equal to the
            // price keeps that button disabled.
            if (kontrol1 > 0) {
                button1.setEnabled(true);
                button1.setAlpha(1.0F);
            } else {
                button1.setEnabled(false);
                button1.setAlpha(0.4F);
            }

            if (kontrol10 > 0) {
                button10.setEnabled(true);
                button10.setAlpha(1.0F);
            } else {
                button10.setEnabled(false);
                button10.setAlpha(0.4F);
            }

            if (kontrol20 > 0) {
                button20.setEnabled(true);
                button20.setAlpha(1.0F);
            } else {
                button20.setEnabled(false);
                button20.setAlpha(0.4F);
            }

            try {
                SpannableString s1x = GameUtils.makeColoredSpan(("x1"), "#000000", 1F);
                SpannableString s2x = GameUtils.makeColoredSpan(("x10"), "#000000", 1F);
                SpannableString s3x = GameUtils.makeColoredSpan(("x20"), "#000000", 1F);

                // Each price is shown through formatNegativeThousands followed by the currency
                // symbol, under the x1, x10 or x20 label.
                SpannableString s1b = GameUtils.makeColoredSpan(("\n" + GameUtils.formatNegativeThousands(String.valueOf(maliyet_no_int)) + " " + KEY_SEMBOL), "#a02128", 0.8F);
                SpannableString s2b = GameUtils.makeColoredSpan(("\n" + GameUtils.formatNegativeThousands(String.valueOf(maliyet_no_int_10)) + " " + KEY_SEMBOL), "#a02128", 0.8F);
                SpannableString s3b = GameUtils.makeColoredSpan(("\n" + GameUtils.formatNegativeThousands(String.valueOf(maliyet_no_int_20)) + " " + KEY_SEMBOL), "#a02128", 0.8F);

                button1.setText(TextUtils.concat(s1x, s1b));
                button10.setText(TextUtils.concat(s2x, s2b));
                button20.setText(TextUtils.concat(s3x, s3b));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            try {

                SpannableString b_p1v = GameUtils.makeCenteredSpan((baslik + "\n\n"), "#154889", 0.9F);
                SpannableString b_p2v = GameUtils.makeCenteredSpan((getResources().getString(R.string.koruma_seviye)), "#7b5141", 1F);
                SpannableString b_e2v = GameUtils.makeColoredSpan((getResources().getString(R.string.guvenlik_pop_bilgi)), "#000000", 0.9F);
                mesajText.setText(TextUtils.concat(b_p1v, b_p2v));
                ekstraText.setText(TextUtils.concat(b_e2v));

            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            // Each quantity button gets its own listener, given the current level, the balance
            // left after that purchase, the method number and the dialog to close.
            button1.setOnClickListener(new SpendX1Listener(this, guvenlikYontem, kontrol1, tip_no, dialog));
            button10.setOnClickListener(new SecurityMethodPurchaseClickListener(this, guvenlikYontem, kontrol10, tip_no, dialog));
            button20.setOnClickListener(new SecurityMethodPurchaseLargeClickListener(this, guvenlikYontem, kontrol20, tip_no, dialog));

            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    @Override
    public final void onBackPressed() {
        // Opens Activity_oyun_ekran by name through GameUtils and does not call
        // super.onBackPressed(), so the back key leads to that screen instead of only closing this
        // one.
        GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    // Each button ignores taps arriving within 580 ms of the previous one
    @Override
    public void onClick(View view) {
        // Dispatch is by view ID, and each branch repeats the same debounce check before acting.
        if (view.getId() == R.id.xml_u761_guvenlik_btngeri) {
            try {
                // lastClickTime is set only after this check passes, so a tap that arrives too
                // soon does not push the window forward. Because lastClickTime is static, a tap on
                // any button also blocks every other button, and any new instance of this screen,
                // for 580 ms.
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) return;
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_u761_guvenlik_btnbaslat) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showOperationDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_u761_guvenlik_btnasker) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showPatrolDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_u761_guvenlik_btn_a1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // The string is the single-purchase price. showSecurityMethodPurchaseDialog()
                // multiplies it by 10 and 20 for the larger buttons.
                showSecurityMethodPurchaseDialog(1, "826261", getResources().getString(R.string.guvenlik_kamera));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_u761_guvenlik_btn_a2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // Each method button's tip_no must match the suffix of the guvenlik_yontem key it
                // upgrades, and with it the weight that key gets in refreshScreen(): 22 for 1, 35
                // for 2 and 41 for 3.
                showSecurityMethodPurchaseDialog(2, "972367", getResources().getString(R.string.guvenlik_yuz));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_u761_guvenlik_btn_a3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 580) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showSecurityMethodPurchaseDialog(3, "591486", getResources().getString(R.string.guvenlik_duvar));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        }
    }
}
