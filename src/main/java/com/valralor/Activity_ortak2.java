/*
 * Shows one partner record, kept as a '#' and '-' delimited string in the app's private
 * SharedPreferences, and lets the user spend or collect money against it. onCreate binds the
 * views. When the launch intent carries extras, it takes the record number from the "istek" extra
 * and calls init, which parses the record and sets the labels, logo and enabled states. The click
 * handlers re-read the record and the "oyuncu_toplam_para" balance, write the changed strings back
 * through savePref, then call init again or launch Activity_ortak1. tep opens a seven-option
 * dialog in which btn_enable leaves exactly one button enabled, chosen from a stored progress
 * value. A static timestamp lets the buttons accept at most one click per 600 ms.
 */
package com.valralor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.core.content.res.ResourcesCompat;

import app.listeners.ActivityLaunchClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.DialogClickListener3;
import app.listeners.GameHelper;
import app.listeners.GameUtils;
import app.listeners.GizliOrtakClickListener;
import app.listeners.MessageDialogFactory;
import app.listeners.MultiActionClickListener2;
import app.listeners.MultiActionClickListener3;
import app.listeners.SetupClickListener;

import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

import ui.BaseActivity;

/**
 * Registers itself as the listener for the nine buttons bound in onCreate, so a single onClick
 * tells them apart by view id.
 */
public class Activity_ortak2 extends BaseActivity implements View.OnClickListener {


    public TextView text_ad, text_detay;
    public ImageView logo;
    public Button btn_urun, btn_butun, btn_tekno;
    public ImageButton btn_geri, btn_msg, btn_insan1, btn_insan2, btn_insan3, btn_insan4;
    /**
     * para_sembol is appended after every amount shown and is reloaded from "oyuncu_symbol"
     * preferences in init; istek_ortak picks the record key "ortak" + value and stays "1" when the
     * activity starts without extras.
     */
    public String para_sembol = "$", istek_ortak = "1";
    /**
     * Prices for the four counters, indexed by the argument of satin_al (0 to 3); the price dialog
     * lists the same values in the same order.
     */
    public final int[] PRICES = {195263714, 134192582, 122779452, 114587845};

    public static final int ZERO = 0;

    // Anti Double Click
    public static long previousTime;

    /**
     * The window flags and the locale have to be in place before setContentView, because both
     * affect the inflated layout and the strings it resolves.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature only works before content is added to the window, which is why it comes
        // ahead of setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The same private preferences file is used by every read and by savePref, so all methods
        // here see one shared store.
        SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
        String lan = sp.getString("oyun_ayar_dil", "en");
        // The language code stored under "oyun_ayar_dil", with "en" as the default, yields the
        // Locale that the resources use from here on.
        Locale locale2 = e_2.d(lan);
        Configuration config = new Configuration();
        config.locale = locale2;
        // Updating the base context's configuration before inflation makes getString calls in this
        // activity resolve in the chosen language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_ortak2);
        // Every lookup and listener registration sits in one try, so one failing cast stops the
        // remaining listeners from being set; the error is only logged.
        try {
            text_ad = (TextView) findViewById(R.id.xml_ortak1875_text_ad);
            text_detay = (TextView) findViewById(R.id.xml_ortak1875_text_detay);
            logo = (ImageView) findViewById(R.id.xml_ortak1875_logo);
            btn_tekno = (Button) findViewById(R.id.xml_ortak1875_btn_tekno);
            btn_urun = (Button) findViewById(R.id.xml_ortak1875_btn_urun);
            btn_butun = (Button) findViewById(R.id.xml_ortak1875_btn_butun);
            btn_geri = (ImageButton) findViewById(R.id.xml_ortak1875_btn_geri);
            btn_insan1 = (ImageButton) findViewById(R.id.xml_ortak1875_btn_insan1);
            btn_insan2 = (ImageButton) findViewById(R.id.xml_ortak1875_btn_insan2);
            btn_insan3 = (ImageButton) findViewById(R.id.xml_ortak1875_btn_insan3);
            btn_insan4 = (ImageButton) findViewById(R.id.xml_ortak1875_btn_insan4);
            btn_msg = (ImageButton) findViewById(R.id.xml_ortak1875_btn_msg);
            btn_tekno.setOnClickListener(this);
            btn_urun.setOnClickListener(this);
            btn_butun.setOnClickListener(this);
            btn_geri.setOnClickListener(this);
            btn_insan1.setOnClickListener(this);
            btn_insan2.setOnClickListener(this);
            btn_insan3.setOnClickListener(this);
            btn_insan4.setOnClickListener(this);
            btn_msg.setOnClickListener(this);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
        // init runs only when the intent has extras; without them the views keep their layout
        // defaults, yet clicks still act on record "ortak1".
        try {
            Intent i = getIntent();
            Bundle bundle = i.getExtras();
            if (bundle != null) {
                // getString returns null when "istek" is missing from a non-empty bundle, and
                // string concatenation then reads the key "ortaknull", which falls back to the
                // default record.
                istek_ortak = bundle.getString("istek");
                init();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Rebuilds the whole screen from the stored record. The click handlers call it again after
     * each write, so the display follows the saved strings. Each display section has its own try,
     * so a bad number in one field only leaves that section unchanged.
     */
    public final void init() {
        try {
            SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            para_sembol = sp.getString("oyuncu_sembol", "$");
            // The default string splits on '#' into ten fields (indices 0 to 9). Field 1 holds
            // three '-' parts and field 2 holds four, so a record that was never saved still
            // parses without index errors.
            String ortak_bilgiler = sp.getString("ortak" + istek_ortak, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            // Field layout as read here: 0 is a flag; 1 holds level, a second flag and a
            // technology value; 2 holds four counters; 3 and 4 are multiplied together; 8 is an
            // amount; 9 is the display name.
            String temel_bilgiler = GameUtils.splitHash(ortak_bilgiler, 0);
            String degerler = GameUtils.splitHash(ortak_bilgiler, 1);
            String seviye_derece = GameUtils.splitDash(degerler, 0);
            String acil_destek = GameUtils.splitDash(degerler, 1);
            String askeri_teknoloji = GameUtils.splitDash(degerler, 2);
            String insanlar = GameUtils.splitHash(ortak_bilgiler, 2);
            String insan1 = GameUtils.splitDash(insanlar, 0);
            String insan2 = GameUtils.splitDash(insanlar, 1);
            String insan3 = GameUtils.splitDash(insanlar, 2);
            String insan4 = GameUtils.splitDash(insanlar, 3);
            String urun_org = GameUtils.splitHash(ortak_bilgiler, 3);
            String urun_miktar = GameUtils.splitHash(ortak_bilgiler, 4);
            String tutar = GameUtils.splitHash(ortak_bilgiler, 8);
            String ad = GameUtils.splitHash(ortak_bilgiler, 9);
            // Only a record whose field 0 is exactly "1" is shown; the default record has "0"
            // there, so a missing or reset record leaves the views as they were.
            if (temel_bilgiler.equals("1")) {
                try {
                    // The four counters have separate caps of 6, 7, 8 and 15. For example, if
                    // counter 2 reads "7", it meets its cap of 7 and its button is disabled and
                    // dimmed to 40% opacity.
                    int seviye_max = 6;
                    int seviye_derece_sayisi = Integer.parseInt(insan1);
                    if (seviye_derece_sayisi >= seviye_max) {
                        btn_insan1.setEnabled(false);
                        btn_insan1.setAlpha(0.4F);
                    } else {
                        btn_insan1.setEnabled(true);
                        btn_insan1.setAlpha(1F);
                    }
                    seviye_max = 7;
                    seviye_derece_sayisi = Integer.parseInt(insan2);
                    if (seviye_derece_sayisi >= seviye_max) {
                        btn_insan2.setEnabled(false);
                        btn_insan2.setAlpha(0.4F);
                    } else {
                        btn_insan2.setEnabled(true);
                        btn_insan2.setAlpha(1F);
                    }
                    seviye_max = 8;
                    seviye_derece_sayisi = Integer.parseInt(insan3);
                    if (seviye_derece_sayisi >= seviye_max) {
                        btn_insan3.setEnabled(false);
                        btn_insan3.setAlpha(0.4F);
                    } else {
                        btn_insan3.setEnabled(true);
                        btn_insan3.setAlpha(1F);
                    }
                    seviye_max = 15;
                    seviye_derece_sayisi = Integer.parseInt(insan4);
                    if (seviye_derece_sayisi >= seviye_max) {
                        btn_insan4.setEnabled(false);
                        btn_insan4.setAlpha(0.4F);
                    } else {
                        btn_insan4.setEnabled(true);
                        btn_insan4.setAlpha(1F);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                try {
                    // The logo drawable is found by name from the level plus one, so a level of
                    // "2" loads "ortak_h3"; if Glide cannot load it, resim_hata is shown instead.
                    @SuppressLint("DiscouragedApi") int resource = getResources().getIdentifier("ortak_h" + (Integer.parseInt(seviye_derece) + 1), "drawable", getPackageName());
                    com.bumptech.glide.Glide.with(this)
                            .load(resource)
                            .apply(ImageOptions.defaultOptions())
                            .error(R.drawable.resim_hata)
                            .into(logo);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                try {
                    // The upper-cased name ends in a newline so the level label from getSpin sits
                    // on its own smaller line under it.
                    SpannableString ad_txt = GameUtils.makeColoredSpan(ad.toUpperCase() + "\n", "#154889", 1.1f);
                    // getSpin turns the level digit into a label and returns "-" for anything
                    // outside "0" to "4".
                    SpannableString derece_txt = GameUtils.makeColoredSpan(" ( " + getSpin(seviye_derece) + " )", "#000000", 0.80f);
                    text_ad.setText(TextUtils.concat(ad_txt, derece_txt));
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                try {
                    // Each bullet line is followed by its counter written as "Nx"; the last
                    // counter has no trailing newline so the text ends on that line.
                    SpannableString t1 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak71156135_up1) + "\n", "#000000", 0.7f);
                    SpannableString t2 = GameUtils.makeColoredSpan("\u25cf " + getResources().getString(R.string.ortak_sayfa7599_destek1), "#000000", 0.80f);
                    SpannableString t3 = GameUtils.makeColoredSpan("\u25cf " + getResources().getString(R.string.ortak_sayfa7599_destek2), "#000000", 0.80f);
                    SpannableString t4 = GameUtils.makeColoredSpan("\u25cf " + getResources().getString(R.string.ortak_sayfa7599_destek3), "#000000", 0.80f);
                    SpannableString t5 = GameUtils.makeColoredSpan("\u25cf " + getResources().getString(R.string.ortak_sayfa7599_destek4), "#000000", 0.80f);
                    SpannableString d_txt = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_destek5), "#a02128", 0.90f);
                    SpannableString p_1 = GameUtils.makeColoredSpan(insan1 + "x\n", "#a02128", 0.80f);
                    SpannableString p_2 = GameUtils.makeColoredSpan(insan2 + "x\n", "#a02128", 0.80f);
                    SpannableString p_3 = GameUtils.makeColoredSpan(insan3 + "x\n", "#a02128", 0.80f);
                    SpannableString p_4 = GameUtils.makeColoredSpan(insan4 + "x", "#a02128", 0.80f);
                    // The technology value from field 1 part 2 is shown as stored, without
                    // thousands formatting, on the tekno button.
                    SpannableString p_zan = GameUtils.makeColoredSpan(askeri_teknoloji, "#a02128", 0.90f);
                    text_detay.setText(TextUtils.concat(t1, t2, p_1, t3, p_2, t4, p_3, t5, p_4));
                    btn_tekno.setText(TextUtils.concat(getResources().getString(R.string.ortak_sayfa7599_zan1) + "\n", d_txt, p_zan));
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                try {
                    // Both fields are parsed as long before multiplying, so large stored values do
                    // not wrap as int would; for example 5 × 120000 gives 600000 shown as the
                    // credit.
                    long t = Long.parseLong(urun_miktar) * Long.parseLong(urun_org);
                    SpannableString u1 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_zan2), "#000000", 0.90f);
                    SpannableString u2 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(urun_org) + "x)\n", "#633517", 0.90f);
                    SpannableString u3 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(t)) + " " + para_sembol,
                            "#a02128", 0.90f);
                    // The button is enabled only when field 3 is positive; the urun handler zeroes
                    // field 3 after paying out, so the next init disables it.
                    if (Integer.parseInt(urun_org) > 0) {
                        btn_urun.setEnabled(true);
                        btn_urun.setAlpha(1F);
                        btn_urun.setText(TextUtils.concat(u1, u2, u3));
                    } else {
                        btn_urun.setEnabled(false);
                        btn_urun.setAlpha(0.4F);
                        // When disabled, only the title span is shown and the amount lines are
                        // left off.
                        btn_urun.setText(TextUtils.concat(u1));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                try {
                    // Parsing field 8 here means a non-numeric value skips this whole block,
                    // including the button state.
                    long u = Long.parseLong(tutar);
                    SpannableString a1 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_zan3), "#000000", 0.90f);
                    SpannableString a2 = GameUtils.makeColoredSpan("\n+" + GameUtils.formatThousands(String.valueOf(u)) + " " + para_sembol, "#a02128", 0.90f);
                    SpannableString a3 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.ortak71156135_gereken) + "...", "#a02128", 0.90f);
                    // The disabled text shows the fixed figure 200000000 next to the current field
                    // 8 value.
                    SpannableString a4 = GameUtils.makeColoredSpan("\n[ " + GameUtils.formatThousands("200000000") + " / " + GameUtils.formatThousands(tutar) + " ]", "#a02128", 0.90f);
                    // Collecting is allowed only when field 1 part 1 is exactly "1"; any other
                    // value disables the button and shows the requirement text instead.
                    if (acil_destek.equals("1")) {
                        btn_butun.setEnabled(true);
                        btn_butun.setAlpha(1F);
                        btn_butun.setText(TextUtils.concat(a1, a2));
                    } else {
                        btn_butun.setEnabled(false);
                        btn_butun.setAlpha(0.4F);
                        btn_butun.setText(TextUtils.concat(a1, a3, a4));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch runs the same 600 ms check before acting, and the back branch is included in
        // it.
        if (v.getId() == R.id.xml_ortak1875_btn_geri) {
            try {
                // previousTime is static, so the window is shared by every button and every
                // instance. A click at 1000 ms followed by another at 1400 ms is dropped, because
                // 400 < 600. The timestamp is updated only when a click is accepted.
                if ((SystemClock.elapsedRealtime() - previousTime) < 600L) {
                    return;
                }
                previousTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (v.getId() == R.id.xml_ortak1875_btn_tekno) {
            try {
                if ((SystemClock.elapsedRealtime() - previousTime) < 600L) {
                    return;
                }
                previousTime = SystemClock.elapsedRealtime();
                tep();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (v.getId() == R.id.xml_ortak1875_btn_urun) {
            try {
                if ((SystemClock.elapsedRealtime() - previousTime) < 600L) {
                    return;
                }
                previousTime = SystemClock.elapsedRealtime();
                try {
                    // Credits the product of fields 3 and 4 to the balance, then zeroes field 3.
                    // That makes the product zero and disables the button on the next init, so the
                    // same amount cannot be collected twice.
                    SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String u_para = sp.getString("oyuncu_toplam_para", "0");
                    String ortak_bilgiler = sp.getString("ortak" + istek_ortak, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                    String urun_miktar = GameUtils.splitHash(ortak_bilgiler, 3);
                    String urun_org = GameUtils.splitHash(ortak_bilgiler, 4);
                    long t = Long.parseLong(urun_miktar) * Long.parseLong(urun_org);
                    long u = Long.parseLong(u_para);
                    long new_u_para = u + t;
                    String new_ortak_bilgiler = GameUtils.replaceSplitItem(3, ortak_bilgiler, "#", "0");
                    // The record and the balance are saved before init runs, and apply updates the
                    // in-memory preferences at once, so init reads the new values.
                    savePref("ortak" + istek_ortak, new_ortak_bilgiler);
                    savePref("oyuncu_toplam_para", String.valueOf(new_u_para));
                    init();
                    // The toast shows the amount just credited, computed before field 3 was
                    // cleared.
                    new GameHelper(this).showMessageToast(GameUtils.formatSignedThousands(String.valueOf(t)) + " " + para_sembol, true);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (v.getId() == R.id.xml_ortak1875_btn_butun) {
            try {
                if ((SystemClock.elapsedRealtime() - previousTime) < 600L) {
                    return;
                }
                previousTime = SystemClock.elapsedRealtime();
                try {
                    // Adds field 8 to the balance and replaces the whole record with the default
                    // string, then returns to Activity_ortak1 instead of refreshing this screen.
                    SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String u_para = sp.getString("oyuncu_toplam_para", "0");
                    String ortak_bilgiler = sp.getString("ortak" + istek_ortak, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                    String tutar = GameUtils.splitHash(ortak_bilgiler, 8);
                    long new_para = Long.parseLong(u_para) + Long.parseLong(tutar);
                    // The default string has "0" in field 0, so if this record is opened again,
                    // init leaves the views unfilled.
                    savePref("ortak" + istek_ortak, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                    savePref("oyuncu_toplam_para", String.valueOf(new_para));
                    GameUtils.launchActivity(Activity_ortak2.this, getPackageName(), "Activity_ortak1");
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (v.getId() == R.id.xml_ortak1875_btn_insan1) {
            try {
                if ((SystemClock.elapsedRealtime() - previousTime) < 600L) {
                    return;
                }
                previousTime = SystemClock.elapsedRealtime();
                // The insan buttons map in order to indices 0 to 3, which select both the price in
                // PRICES and the counter raised in field 2.
                satin_al(0);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (v.getId() == R.id.xml_ortak1875_btn_insan2) {
            try {
                if ((SystemClock.elapsedRealtime() - previousTime) < 600L) {
                    return;
                }
                previousTime = SystemClock.elapsedRealtime();
                satin_al(1);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (v.getId() == R.id.xml_ortak1875_btn_insan3) {
            try {
                if ((SystemClock.elapsedRealtime() - previousTime) < 600L) {
                    return;
                }
                previousTime = SystemClock.elapsedRealtime();
                satin_al(2);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (v.getId() == R.id.xml_ortak1875_btn_insan4) {
            try {
                if ((SystemClock.elapsedRealtime() - previousTime) < 600L) {
                    return;
                }
                previousTime = SystemClock.elapsedRealtime();
                satin_al(3);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (v.getId() == R.id.xml_ortak1875_btn_msg) {
            try {
                if ((SystemClock.elapsedRealtime() - previousTime) < 600L) {
                    return;
                }
                previousTime = SystemClock.elapsedRealtime();
                try {
                    // The dialog receives name and price spans interleaved (name 1, price 1, name
                    // 2, and so on), so the array order decides how they pair on screen.
                    SpannableString a1 = GameUtils.makeColoredSpan(getResources().getString(R.string.ortak_sayfa7599_destek1), "#000000", 1.10f);
                    SpannableString a2 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.ortak_sayfa7599_destek2), "#000000", 1.10f);
                    SpannableString a3 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.ortak_sayfa7599_destek3), "#000000", 1.10f);
                    SpannableString a4 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.ortak_sayfa7599_destek4), "#000000", 1.10f);
                    // Prices are shown through formatNegativeThousands, in the same order as the
                    // PRICES array.
                    SpannableString c_1 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(PRICES[0])) + " " + para_sembol, "#a02128", 1.10f);
                    SpannableString c_2 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(PRICES[1])) + " " + para_sembol, "#a02128", 1.10f);
                    SpannableString c_3 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(PRICES[2])) + " " + para_sembol, "#a02128", 1.10f);
                    SpannableString c_4 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(PRICES[3])) + " " + para_sembol, "#a02128", 1.10f);
                    new MessageDialogFactory(Activity_ortak2.this, getResources()).
                            showWhiteMessage(true, getResources().getString(R.string.ortak_sayfa7599_fiyatlar), new SpannableString[]{a1, c_1, a2, c_2, a3, c_3, a4, c_4}, R.drawable.vektor_insanlar);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so the default back handling does not run; going back opens
        // Activity_ortak1 instead.
        try {
            GameUtils.launchActivity(Activity_ortak2.this, getPackageName(), "Activity_ortak1");
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * A switch on a null string throws NullPointerException, which the catch turns into "-" as
     * well.
     */
    public final String getSpin(String tip) {
        try {
            switch (tip) {
                case "0":
                    return getResources().getString(R.string.ortak_sayfa7599_spin1);
                case "1":
                    return getResources().getString(R.string.ortak_sayfa7599_spin2);
                case "2":
                    return getResources().getString(R.string.ortak_sayfa7599_spin3);
                case "3":
                    return getResources().getString(R.string.ortak_sayfa7599_spin4);
                case "4":
                    return getResources().getString(R.string.ortak_sayfa7599_spin5);
                default:
                    return "-";
            }
        } catch (Exception ex) {
            return "-";
        }
    }

    /**
     * Buys one step of the counter at position insan in field 2. The price comes from PRICES, and
     * the balance must stay above zero after paying. No cap is checked here; init disables each
     * button once its counter reaches its cap.
     */
    public final void satin_al(int insan) {
        try {
            SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String u_para = sp.getString("oyuncu_toplam_para", "0");
            String ortak_bilgiler = sp.getString("ortak" + istek_ortak, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            // new_sonuc starts at 0, so an index outside 0 to 3 ends up in the
            // insufficient-balance toast and nothing is saved.
            long new_sonuc = 0L;
            if (insan == 0) {
                new_sonuc = Long.parseLong(u_para) - PRICES[0];
            } else if (insan == 1) {
                new_sonuc = Long.parseLong(u_para) - PRICES[1];
            } else if (insan == 2) {
                new_sonuc = Long.parseLong(u_para) - PRICES[2];
            } else if (insan == 3) {
                new_sonuc = Long.parseLong(u_para) - PRICES[3];
            }
            // The check is strictly greater than zero. With a balance of 200000000, index 0 leaves
            // 4736286 and succeeds; a balance exactly equal to the price leaves 0 and is refused.
            if (new_sonuc > 0) {
                // Only the chosen '-' part of field 2 is incremented; then the whole field is put
                // back at '#' position 2, leaving the other fields unchanged.
                String new_degerler = GameUtils.splitHash(ortak_bilgiler, 2);
                if (insan == 0) {
                    int sans_yukselt = Integer.parseInt(GameUtils.splitDash(new_degerler, 0)) + 1;
                    new_degerler = GameUtils.replaceSplitItem(0, new_degerler, "-", String.valueOf(sans_yukselt));
                } else if (insan == 1) {
                    int sans_yukselt = Integer.parseInt(GameUtils.splitDash(new_degerler, 1)) + 1;
                    new_degerler = GameUtils.replaceSplitItem(1, new_degerler, "-", String.valueOf(sans_yukselt));
                } else if (insan == 2) {
                    int sans_yukselt = Integer.parseInt(GameUtils.splitDash(new_degerler, 2)) + 1;
                    new_degerler = GameUtils.replaceSplitItem(2, new_degerler, "-", String.valueOf(sans_yukselt));
                } else if (insan == 3) {
                    int sans_yukselt = Integer.parseInt(GameUtils.splitDash(new_degerler, 3)) + 1;
                    new_degerler = GameUtils.replaceSplitItem(3, new_degerler, "-", String.valueOf(sans_yukselt));
                }
                String new_ortak_bilgiler = GameUtils.replaceSplitItem(2, ortak_bilgiler, "#", new_degerler);
                // The record is written before the balance, and init runs after both, so the
                // refreshed counters and button states match the purchase.
                savePref("ortak" + istek_ortak, new_ortak_bilgiler);
                savePref("oyuncu_toplam_para", String.valueOf(new_sonuc));
                init();
                // The fade runs on the detail text, which init has just refilled with the new
                // counter values.
                Animation harekat = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                text_detay.startAnimation(harekat);
            } else {
                new GameHelper(this).showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    // Pays the given price and raises the partner's technology level by one
    public final void tekno_al(int fiyat) {
        try {
            SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String u_para = sp.getString("oyuncu_toplam_para", "0");
            String ortak_bilgiler = sp.getString("ortak" + istek_ortak, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            // As in satin_al, the balance must stay strictly positive after paying, so paying
            // exactly the whole balance is refused.
            long new_sonuc = Long.parseLong(u_para) - fiyat;
            if (new_sonuc > 0) {
                String degerler = GameUtils.splitHash(ortak_bilgiler, 1);
                int seviye_yukselt = Integer.parseInt(GameUtils.splitDash(degerler, 2)) + 1;
                // The inner replace raises part 2 of field 1, and the outer replace puts that
                // updated field back at '#' position 1. For example, "2-1-3" becomes "2-1-4".
                String new_ortak_bilgiler = GameUtils.replaceSplitItem(1, ortak_bilgiler, "#", GameUtils.replaceSplitItem(2, degerler, "-", String.valueOf(seviye_yukselt)));
                savePref("ortak" + istek_ortak, new_ortak_bilgiler);
                savePref("oyuncu_toplam_para", String.valueOf(new_sonuc));
                init();
            } else {
                new GameHelper(this).showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Every write goes through here under the shared preferences file, one key per call.
     */
    public final void savePref(String ad, String o_string) {
        try {
            SharedPreferences sharedPref = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPref.edit();
            editor1.putString(ad, o_string);
            // apply updates the in-memory store at once and writes to disk in the background, so
            // an init call made right after sees the new value.
            editor1.apply();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Builds a full-screen dialog of seven priced options. Their labels depend on the stored
     * level, and exactly one of them is enabled, chosen from field 1 part 2. The same sonuclar
     * array and the dialog are handed to each button's listener.
     */
    public final void tep() {
        try {
            // Option prices in button order: sonuclar[0] is shown on btn1, through sonuclar[6] on
            // btn7.
            int[] sonuclar = {158726500, 173671900, 270643500, 396274600, 464321140, 554192440, 687557310};
            Dialog d = new Dialog(Activity_ortak2.this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_ortak_seviye);
            d.setCancelable(true);
            // A transparent window background leaves only the custom layout's own drawing visible
            // around the options.
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button btn1 = d.findViewById(R.id.xml_ortak7478_btn1);
            Button btn2 = d.findViewById(R.id.xml_ortak7478_btn2);
            Button btn3 = d.findViewById(R.id.xml_ortak7478_btn3);
            Button btn4 = d.findViewById(R.id.xml_ortak7478_btn4);
            Button btn5 = d.findViewById(R.id.xml_ortak7478_btn5);
            Button btn6 = d.findViewById(R.id.xml_ortak7478_btn6);
            Button btn7 = d.findViewById(R.id.xml_ortak7478_btn7);
            try {
                SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                String ortak_bilgiler = sp.getString("ortak" + istek_ortak, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
                // Reads the level from field 1 part 0 and the progress value from field 1 part 2,
                // the same part that tekno_al increments.
                String askeri_teknoloji_info = GameUtils.splitHash(ortak_bilgiler, 1);
                String seviye = GameUtils.splitDash(askeri_teknoloji_info, 0);
                String saglik_puan = GameUtils.splitDash(askeri_teknoloji_info, 2);
                // A failure while filling the texts still lets the buttons be enabled below
                try {
                    // Each price is shown as a negative, formatted amount in the currency symbol,
                    // on the line below the option label.
                    SpannableString s0 = GameUtils.makeColoredSpan("-" + GameUtils.formatThousands(String.valueOf(sonuclar[0])) + " " + para_sembol, "#a6001a", 0.90f);
                    SpannableString s1 = GameUtils.makeColoredSpan("-" + GameUtils.formatThousands(String.valueOf(sonuclar[1])) + " " + para_sembol, "#a6001a", 0.90f);
                    SpannableString s2 = GameUtils.makeColoredSpan("-" + GameUtils.formatThousands(String.valueOf(sonuclar[2])) + " " + para_sembol, "#a6001a", 0.90f);
                    SpannableString s3 = GameUtils.makeColoredSpan("-" + GameUtils.formatThousands(String.valueOf(sonuclar[3])) + " " + para_sembol, "#a6001a", 0.90f);
                    SpannableString s4 = GameUtils.makeColoredSpan("-" + GameUtils.formatThousands(String.valueOf(sonuclar[4])) + " " + para_sembol, "#a6001a", 0.90f);
                    SpannableString s5 = GameUtils.makeColoredSpan("-" + GameUtils.formatThousands(String.valueOf(sonuclar[5])) + " " + para_sembol, "#a6001a", 0.90f);
                    SpannableString s6 = GameUtils.makeColoredSpan("-" + GameUtils.formatThousands(String.valueOf(sonuclar[6])) + " " + para_sembol, "#a6001a", 0.90f);
                    // ALIGN_OPPOSITE moves each price line to the side opposite the label's normal
                    // start.
                    s0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s6.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Label resource names are built from the level plus one, so level "0" gives
                    // names from "ortak71156135_buz1_a1" to "ortak71156135_buz1_a7".
                    int seviye_int = Integer.parseInt(seviye) + 1;
                    int resource1 = getResources().getIdentifier("ortak71156135_buz" + seviye_int + "_a1", "string", getPackageName());
                    int resource2 = getResources().getIdentifier("ortak71156135_buz" + seviye_int + "_a2", "string", getPackageName());
                    int resource3 = getResources().getIdentifier("ortak71156135_buz" + seviye_int + "_a3", "string", getPackageName());
                    int resource4 = getResources().getIdentifier("ortak71156135_buz" + seviye_int + "_a4", "string", getPackageName());
                    int resource5 = getResources().getIdentifier("ortak71156135_buz" + seviye_int + "_a5", "string", getPackageName());
                    int resource6 = getResources().getIdentifier("ortak71156135_buz" + seviye_int + "_a6", "string", getPackageName());
                    int resource7 = getResources().getIdentifier("ortak71156135_buz" + seviye_int + "_a7", "string", getPackageName());
                    // getIdentifier returns 0 for a missing name, getString(0) then throws, and
                    // the inner catch leaves the remaining buttons with their layout text.
                    btn1.setText(TextUtils.concat(getResources().getString(resource1) + "\n", s0));
                    btn2.setText(TextUtils.concat(getResources().getString(resource2) + "\n", s1));
                    btn3.setText(TextUtils.concat(getResources().getString(resource3) + "\n", s2));
                    btn4.setText(TextUtils.concat(getResources().getString(resource4) + "\n", s3));
                    btn5.setText(TextUtils.concat(getResources().getString(resource5) + "\n", s4));
                    btn6.setText(TextUtils.concat(getResources().getString(resource6) + "\n", s5));
                    btn7.setText(TextUtils.concat(getResources().getString(resource7) + "\n", s6));
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                // For progress k from 0 to 6, button k+1 is passed as the one to enable and the
                // other six follow in order. For example, with 2, btn3 is enabled and btn1 and
                // btn2 are the first two in the list.
                switch (Integer.parseInt(saglik_puan)) {
                    case 0:
                        btn_enable(0, btn1, btn2, btn3, btn4, btn5, btn6, btn7);
                        break;
                    case 1:
                        btn_enable(1, btn2, btn1, btn3, btn4, btn5, btn6, btn7);
                        break;
                    case 2:
                        btn_enable(2, btn3, btn1, btn2, btn4, btn5, btn6, btn7);
                        break;
                    case 3:
                        btn_enable(3, btn4, btn1, btn2, btn3, btn5, btn6, btn7);
                        break;
                    case 4:
                        btn_enable(4, btn5, btn1, btn2, btn3, btn4, btn6, btn7);
                        break;
                    case 5:
                        btn_enable(5, btn6, btn1, btn2, btn3, btn4, btn5, btn7);
                        break;
                    case 6:
                        btn_enable(6, btn7, btn1, btn2, btn3, btn4, btn5, btn6);
                        break;
                    default:
                        // Any other value passes a new, unattached Button as the one to enable, so
                        // all seven dialog buttons end up disabled and marked as done.
                        btn_enable(7, new Button(Activity_ortak2.this), btn1, btn2, btn3, btn4, btn5, btn6, btn7);
                        break;
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            // Listeners are attached outside the inner try blocks, so they are set even when
            // reading the record or filling the labels failed.
            btn1.setOnClickListener(new DialogClickListener2(Activity_ortak2.this, sonuclar, d, 1));
            btn2.setOnClickListener(new GizliOrtakClickListener(Activity_ortak2.this, sonuclar, d, 1));
            btn3.setOnClickListener(new DialogClickListener3(Activity_ortak2.this, sonuclar, d, 1));
            btn4.setOnClickListener(new SetupClickListener(Activity_ortak2.this, sonuclar, d, 2));
            btn5.setOnClickListener(new ActivityLaunchClickListener(Activity_ortak2.this, sonuclar, d, 2));
            btn6.setOnClickListener(new MultiActionClickListener2(Activity_ortak2.this, sonuclar, d, 3));
            btn7.setOnClickListener(new MultiActionClickListener3(Activity_ortak2.this, sonuclar, d, 3));
            d.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Marks each button in disable with an icon, disables it and dims it to 40%, then enables the
     * one passed as enable. The first range entries of disable get resim_uygun and the rest get
     * resim_hata.
     */
    public final void btn_enable(int range, Button enable, Button... disable) {
        try {
            float dpi = getResources().getDisplayMetrics().density;
            // The padding sizes are converted from dp to pixels; at a density of 2.0 they come to
            // 20 px and 8 px.
            int pixels = (int) (10 * dpi);
            int pixels2 = (int) (4 * dpi);
            for (int i = 0; i < disable.length; i++) {
                Bitmap bitmap = null;
                // With range 2, indices 0 and 1 get the resim_uygun icon and indices 2 onward get
                // resim_hata.
                if (i >= range) {
                    bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.resim_hata, null)).getBitmap();
                } else {
                    bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.resim_uygun, null)).getBitmap();
                }
                // The icon is scaled to a fixed 48 by 48 pixels, not dp, so its on-screen size
                // varies with screen density.
                BitmapDrawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 48, 48, true));
                disable[i].setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                disable[i].setPadding(pixels, pixels2, pixels2, pixels2);
                disable[i].setCompoundDrawablePadding(pixels);
                disable[i].setEnabled(false);
                disable[i].setAlpha(0.4F);
            }
            // The chosen button is enabled only after the loop finishes; if an exception stops the
            // loop early, it stays in its previous state.
            enable.setEnabled(true);
            enable.setAlpha(1F);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

}
