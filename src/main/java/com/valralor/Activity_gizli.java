/*
 * Drives a screen whose layout depends on a '#'-separated record kept in the app's shared
 * preferences, and every action it offers reads or writes that same preference file. onCreate
 * applies the stored language, binds the views and calls ekran_yenile, which shows either the
 * setup entry point or the detailed panel, depending on field 0 of "gizli_arg1". Button taps pass
 * through one shared 500 ms debounce in onClick and then open a dialog or run transfer_para. Each
 * dialog hands its buttons to listener objects from app.listeners, which receive this activity
 * plus the views and values they need. After transfer_para changes preferences it calls
 * ekran_yenile so the screen matches the saved state.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.ActivityGizliClick;
import app.listeners.ActivityLaunchClickListener;
import app.listeners.BalanceCheckClickListener;
import app.listeners.CheckBoxSummaryClickListener;
import app.listeners.CheckBoxTextListener;
import app.listeners.CheckBoxTextUpdateListener;
import app.listeners.ClickHandler;
import app.listeners.DialogButtonClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.DialogClickListener3;
import app.listeners.DialogDismissListener;
import app.listeners.EventDialogClickListener;
import app.listeners.GameUtils;
import app.listeners.GizliOrtakClickListener;
import app.listeners.HiddenButtonClickListener;
import app.listeners.GameHelper;
import app.listeners.MultiActionClickListener2;
import app.listeners.MultiActionClickListener3;
import app.listeners.MultiActionListener;
import app.listeners.MultiViewClickListener;
import app.listeners.PurchaseClickListener;
import app.listeners.SecretRewardClickListener;
import app.listeners.SetupClickListener;
import app.listeners.SwitchClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

/**
 * Each bound button uses this activity as its click listener, so every tap on the main screen goes
 * through onClick below.
 */
public class Activity_gizli extends BaseActivity implements View.OnClickListener {
    /**
     * text2 shows either the "not set up" notice or the four labelled values from "gizli_arg1".
     * text3 is only visible in the set-up state, where it shows the two "gizli_arg2" values and
     * the computed strength.
     */
    public TextView text2;
    public TextView text3;
    public ImageView logo;
    public ImageButton geri;
    public ImageButton etkinlik;
    public Button merkez;
    public Button transfer;
    public Button personel;
    public Button silah;

    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. It is static, so
     * the 500 ms debounce is shared by all six buttons and by every instance of this activity in
     * the process.
     */
    public static long son_11 = 0L;

    public static final int baseValue;

    static {
        baseValue = 0;
    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        // The window feature is requested after super.onCreate but before setContentView. Android
        // rejects requestFeature once content has been added, so this order must not change.
        super.onCreate(saveInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 1024 is the value of FLAG_FULLSCREEN. Passing it as both flags and mask switches that
        // one bit on and leaves the other window flags alone.
        getWindow().setFlags(1024, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The language comes from the shared preference file and defaults to "en" when no choice
        // has been saved.
        SharedPreferences ayar = getSharedPreferences("dat2854911639623", 0);
        String language = ayar.getString("oyun_ayar_dil", "en");
        Locale localse = e_2.d(language);
        Configuration config = new Configuration();
        config.locale = localse;
        // The locale is applied before setContentView, so strings inflated from the layout and
        // read later through getResources use the chosen language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_gizli);
        this.text2 = (TextView)findViewById(R.id.xml_activitygizli_text2);
        this.text3 = (TextView)findViewById(R.id.xml_activitygizli_text3);
        this.logo = (ImageView)findViewById(R.id.xml_activitygizli_logo);
        this.geri = (ImageButton)findViewById(R.id.xml_activityggizli_geri);
        this.etkinlik = (ImageButton)findViewById(R.id.xml_activityggizli_etkinlik);
        this.merkez = (Button)findViewById(R.id.xml_activityggizli_merkez);
        this.transfer = (Button)findViewById(R.id.xml_activityggizli_aktar);
        this.personel = (Button)findViewById(R.id.xml_activityggizli_personel);
        this.silah = (Button)findViewById(R.id.xml_activityggizli_silah);

        // All six buttons share one listener (this); onClick tells them apart by view id.
        this.geri.setOnClickListener(this);
        this.etkinlik.setOnClickListener(this);
        this.merkez.setOnClickListener(this);
        this.transfer.setOnClickListener(this);
        this.personel.setOnClickListener(this);
        this.silah.setOnClickListener(this);

        // The first render happens here, after every view field is bound. ekran_yenile
        // dereferences those fields, so it must not be called before this point.
        ekran_yenile();
    }

    /**
     * Rebuilds the main screen from preferences. It reads "gizli_arg1" (five fields) and
     * "gizli_arg2" (two fields). Fields that are missing fall back to the all-"0" defaults, and
     * with those defaults the code takes the "0" branch.
     */
    public final void ekran_yenile() {
        try {
            SharedPreferences ayar = getSharedPreferences("dat2854911639623", 0);
            String sembol = ayar.getString("oyuncu_sembol", "HATA");
            String bilgi_arg1 = ayar.getString("gizli_arg1", "0#0#0#0#0");
            String bilgi_arg2 = ayar.getString("gizli_arg2", "0#0");

            // Field 0 chooses the branch. Fields 1 to 4 feed the four label/value pairs in text2:
            // field 1 as plain text, field 2 as a signed amount, field 3 behind a "%" sign, and
            // field 4 as a negative amount. Each amount is followed by the currency symbol.
            String s_aktif = GameUtils.splitHash(bilgi_arg1, 0);
            String s_etiket = GameUtils.splitHash(bilgi_arg1, 1);
            String s_gelir = GameUtils.splitHash(bilgi_arg1, 2);
            String s_etki = GameUtils.splitHash(bilgi_arg1, 3);
            String s_gider = GameUtils.splitHash(bilgi_arg1, 4);
            String s_arg2_0 = GameUtils.splitHash(bilgi_arg2, 0);
            String s_arg2_1 = GameUtils.splitHash(bilgi_arg2, 1);

            // "0" means not set up. Only the etkinlik button stays visible, and tapping it opens
            // showSetupDialog. Any other value, even an unexpected one, takes the else branch.
            if (s_aktif.equals("0")) {
                this.etkinlik.setEnabled(true);
                this.etkinlik.setVisibility(View.VISIBLE);

                this.merkez.setEnabled(false);
                this.merkez.setVisibility(View.GONE);

                this.transfer.setVisibility(View.GONE);
                this.personel.setVisibility(View.GONE);
                this.silah.setVisibility(View.GONE);
                this.text3.setVisibility(View.GONE);

                SpannableString s = GameUtils.makeColoredSpan(
                        getResources().getString(R.string.gizli_yok), "#a6001a", 0.9f);

                text2.setText(TextUtils.concat(s));
                try {
                    RequestBuilder iconRequest = Glide
                            .with(this)
                            .load(R.drawable.vektor_fetih)
                            .apply(ImageOptions.defaultOptions())
                            .error(R.drawable.resim_hata);

                    iconRequest.into(logo);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } else {
                // The set-up state is the exact inverse: etkinlik is hidden and merkez, transfer,
                // personel, silah and text3 are shown.
                this.etkinlik.setEnabled(false);
                this.etkinlik.setVisibility(View.GONE);

                this.merkez.setEnabled(true);
                this.merkez.setVisibility(View.VISIBLE);

                this.transfer.setVisibility(View.VISIBLE);
                this.personel.setVisibility(View.VISIBLE);
                this.silah.setVisibility(View.VISIBLE);
                this.text3.setVisibility(View.VISIBLE);

                // Each section below has its own try block. If one section fails, for example when
                // a span helper throws, that section is logged and skipped while the remaining
                // text and the logo are still set.
                try {
                    SpannableString ss1 = GameUtils.makeColoredSpan(
                            getResources().getString(R.string.gizli_label1), "#000000", 1f);
                    SpannableString ss2 = GameUtils.makeColoredSpan(
                            getResources().getString(R.string.gizli_label2), "#000000", 1f);
                    SpannableString ss3 = GameUtils.makeColoredSpan(
                            getResources().getString(R.string.gizli_label3), "#000000", 1f);
                    SpannableString ss4 = GameUtils.makeColoredSpan(
                            getResources().getString(R.string.gizli_label4), "#000000", 1f);

                    SpannableString ss5 = GameUtils.makeColoredSpan(s_etiket + "\n", "#633517", 1f);
                    SpannableString ss6 = GameUtils.makeColoredSpan(
                            GameUtils.formatSignedThousands(s_gelir) + " " + sembol + "\n", "#317f43", 1f);
                    SpannableString ss7 = GameUtils.makeColoredSpan("%" + s_etki + "\n", "#00477e", 1f);
                    SpannableString ss8 = GameUtils.makeColoredSpan(
                            GameUtils.formatNegativeThousands(s_gider) + " " + sembol, "#a02128", 1f);

                    // The pieces alternate label then value (label1, field 1, label2, field 2, and
                    // so on). Each value span except the last ends in "\n", so every pair sits on
                    // its own line.
                    text2.setText(TextUtils.concat(ss1, ss5, ss2, ss6, ss3, ss7, ss4, ss8));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                try {
                    // hesapla_kuvvet returns 0 on any parse failure, so this line always has a
                    // number to format.
                    String fs_0 = GameUtils.formatThousands(String.valueOf(hesapla_kuvvet()));
                    SpannableString ss9 = GameUtils.makeColoredSpan(
                            getResources().getString(R.string.gizli_egitim0) + s_arg2_0, "#a6001a", 1f);
                    SpannableString ss10 = GameUtils.makeColoredSpan(
                            "\n" + getResources().getString(R.string.gizli_egitim1) + s_arg2_1, "#004d33", 1f);
                    SpannableString ss11 = GameUtils.makeColoredSpan(
                            "\n\n" + getResources().getString(R.string.gizli_kuvvet).toUpperCase() + fs_0, "#154889", 1f);
                    text3.setText(TextUtils.concat(ss9, ss10, ss11));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                try {
                    RequestBuilder iconRequest = Glide.with(this)
                            .load(R.drawable.gizli_logo)
                            .apply(ImageOptions.defaultOptions())
                            .error(R.drawable.resim_hata);

                    iconRequest.into(logo);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception le) {
            GameUtils.logError(le.getMessage());
        }
    }

    /**
     * Computes a weighted sum from the twelve "gizli_arg3" fields, using weights 12, 21, 28, 35,
     * 47, 49, 57, 65, 72, 79, 83 and 88 in field order, plus field 1 of "gizli_arg2" times 42. For
     * example, arg3 "1#0#0#0#0#0#0#0#0#0#0#2" with arg2 "3#5" gives 12·1 + 88·2 + 42·5 = 398.
     */
    public final long hesapla_kuvvet() {
        try {
            SharedPreferences ayar = getSharedPreferences("dat2854911639623", 0);
            String bilgi_arg2 = ayar.getString("gizli_arg2", "0#0");
            String bilgi_arg3 = ayar.getString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");

            // These are the same twelve fields that showWeaponDialog reads, where a value other
            // than "0" disables the matching button.
            long l0 = 12 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 0));
            long l1 = 21 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 1));
            long l2 = 28 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 2));
            long l3 = 35 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 3));
            long l4 = 47 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 4));
            long l5 = 49 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 5));
            long l6 = 57 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 6));
            long l7 = 65 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 7));
            long l8 = 72 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 8));
            long l9 = 79 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 9));
            long l10 = 83 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 10));
            long l11 = 88 * Long.parseLong(GameUtils.splitHash(bilgi_arg3, 11));
            long le2 = 42 * Long.parseLong(GameUtils.splitHash(bilgi_arg2, 1));

            return l0 + l1 + l2 + l3 + l4 + l5 + l6 + l7 + l8 + l9 + l10 + l11 + le2;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Moves the amount in field 2 of "gizli_arg1" into "oyuncu_toplam_para". Example: a total of
     * 1000 with field 2 at 250 saves a total of 1250 and resets field 2 to "0".
     */
    public final void transfer_para() {
        try {
            SharedPreferences ayarlar = getSharedPreferences("dat2854911639623", 0);
            String sembol = ayarlar.getString("oyuncu_sembol", "a");
            String plyr_l0 = ayarlar.getString("oyuncu_toplam_para", "0");
            String bilgi_arg1 = ayarlar.getString("gizli_arg1", "0#0#0#0#0");
            String plyr_l4_s = GameUtils.splitHash(bilgi_arg1, 2);

            // Both values are parsed before anything is written. A bad number throws here, and
            // then neither preference is changed.
            long toplam = Long.parseLong(plyr_l0),
                    kar = Long.parseLong(plyr_l4_s);

            GameHelper mesaj = new GameHelper(this);

            // Only a strictly positive amount is moved. Zero or a negative value shows the other
            // toast and leaves both preferences as they are.
            if (kar > 0) {
                // Only field 2 (the third field) of the record is replaced. The other four fields
                // stay as they were.
                String yeni_arg1 = GameUtils.replaceSplitItem(2, bilgi_arg1, "#", "0");
                savePref("gizli_arg1", yeni_arg1);
                savePref("oyuncu_toplam_para", String.valueOf(toplam + kar));
                // savePref uses apply, which updates the in-memory preferences at once. The
                // refresh therefore already sees the zeroed field, even though the disk write may
                // still be pending.
                ekran_yenile();
                String mesaj_plus = getResources().getString(R.string.kara_para1) + "\n"
                        + GameUtils.formatSignedThousands(String.valueOf(kar)) + " " + sembol;

                mesaj.showMessageToast(mesaj_plus, true);
            } else
                mesaj.showMessageToast(getResources().getString(R.string.kara_para0), false);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes one string preference into the shared file. apply writes to disk in the background
     * and gives no result, so a failed disk write is not reported to the caller.
     */
    public final void savePref(String tag, String data) {
        try {
            SharedPreferences ayarlar = getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor prefsEditor = ayarlar.edit();

            prefsEditor.putString(tag, data);
            prefsEditor.apply();
        } catch(Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * super.onBackPressed is not called, so the default finish does not happen here. Back instead
     * starts the activity named "Activity_oyun_ekran" through GameUtils.launchActivity.
     */
    @Override
    public final void onBackPressed() {
		try {
            GameUtils.launchActivity(Activity_gizli.this, getPackageName(), "Activity_oyun_ekran");
		} catch (Exception e) {
            GameUtils.logError(e.getMessage());
		}
    }

    @Override
    public void onClick(View v) {
        // Every branch uses the same pattern: ignore the tap if under 500 ms have passed since the
        // last accepted tap on any of these buttons, otherwise record the time and act. The time
        // is stored before the action runs, so an action that throws still counts as a tap.
        if (v.getId() == R.id.xml_activityggizli_geri) {
            try {
                if ((SystemClock.elapsedRealtime() - son_11) < 500) {
                    return;
                }
                son_11 = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_activityggizli_merkez) {
            try {
                if ((SystemClock.elapsedRealtime() - son_11) < 500) {
                    return;
                }
                son_11 = SystemClock.elapsedRealtime();
                showStatusDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_activityggizli_etkinlik) {
            try {
                if ((SystemClock.elapsedRealtime() - son_11) < 500) {
                    return;
                }
                son_11 = SystemClock.elapsedRealtime();
                showSetupDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_activityggizli_aktar) {
            try {
                if ((SystemClock.elapsedRealtime() - son_11) < 500) {
                    return;
                }
                son_11 = SystemClock.elapsedRealtime();

                // The debounce matters most here, because transfer_para changes saved values.
                // Still, once field 2 has been reset, a second accepted tap only shows the
                // "nothing to transfer" message.
                transfer_para();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_activityggizli_personel) {
            try {
                if ((SystemClock.elapsedRealtime() - son_11) < 500) {
                    return;
                }
                son_11 = SystemClock.elapsedRealtime();

                showStaffDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_activityggizli_silah) {
            try {
                if ((SystemClock.elapsedRealtime() - son_11) < 500) {
                    return;
                }
                son_11 = SystemClock.elapsedRealtime();
                showWeaponDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
    }

    /**
     * Opens the status dialog. t1 is built from the "gizli_gorev_isyan" record, t2 from the
     * "sys_izin_suikast" count, and two buttons are handed to listeners together with the dialog.
     */
    public final void showStatusDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_gizli_durum);
            dialog.setCancelable(true);

            // Set dialog background to be transparent
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView t1 = dialog.findViewById(R.id.xml_komuta5863_text1);
            final TextView t2 = dialog.findViewById(R.id.xml_komuta5863_text2);
            final ImageButton gorev = dialog.findViewById(R.id.xml_komuta5863_btn_gorev);
            final Button yok = dialog.findViewById(R.id.xml_komuta5863_btn_yoket);

            SharedPreferences ayarlar = getSharedPreferences("dat2854911639623", 0);
            String izin = ayarlar.getString("sys_izin_suikast", "0");
            String b = ayarlar.getString("gizli_gorev_isyan", "0#0#0#0");

            // Only fields 0, 1 and 3 of the four-field record are used. Field 0 serves as both a
            // positive/zero switch and the suffix of another preference key.
            String s = GameUtils.splitHash(b, 0);
            String t = GameUtils.splitHash(b, 1);
            String c = GameUtils.splitHash(b, 3);

            try {
                SpannableString ss1 = GameUtils.makeColoredSpan(
                        getResources().getString(R.string.gorev_isyan1), "#000000", 0.9f);
                SpannableString ss2 = GameUtils.makeColoredSpan(
                        getResources().getString(R.string.gorev_isyan2), "#000000", 0.9f);
                SpannableString ss3 = GameUtils.makeColoredSpan(
                        getResources().getString(R.string.mevcut_gorev_eleman), "#000000", 0.9f);
                SpannableString ss4 = GameUtils.makeColoredSpan(
                        getResources().getString(R.string.yok_metin).toUpperCase(), "#a6001a", 0.9f);

                // A positive field 0 shows the gorev button and three detail lines. Zero or a
                // negative value hides the button and shows the "none" text. If field 0 is not a
                // number, the exception skips both branches, so t1 keeps its layout text and gorev
                // keeps its layout visibility.
                if (Integer.parseInt(s) > 0) {
                    gorev.setVisibility(View.VISIBLE);

                    String ulke = "@";
                    // The name is field 0 of the preference keyed "oyunULKE" plus field 0 of this
                    // record. Example: a field 0 of "7" reads "oyunULKE7". If that lookup throws,
                    // the "@" placeholder is shown instead.
                    try { ulke = GameUtils.splitHash(getSharedPreferences("dat2854911639623", 0).getString("oyunULKE" + s, "HATA"), 0); } catch (Exception le) { }

                    SpannableString ss5 = GameUtils.makeColoredSpan(ulke + "\n", "#004d33", 0.9f);
                    SpannableString ss6 = GameUtils.makeColoredSpan("%" + t + "\n", "#004d33", 0.9f);
                    SpannableString ss7 = GameUtils.makeColoredSpan(c + "x", "#004d33", 0.9f);
                    t1.setText(TextUtils.concat(ss1, ss5, ss2, ss6, ss3, ss7));
                } else {
                    gorev.setVisibility(View.GONE);
                    t1.setText(TextUtils.concat(ss1, ss4));
                }
            } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

            try {
                SpannableString spannableString5 = GameUtils.makeColoredSpan(
                        getResources().getString(R.string.operasyon_s23), "#000000", 0.9f);
                SpannableString s6 = GameUtils.makeColoredSpan(
                        izin + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
                SpannableString s7 = GameUtils.makeColoredSpan(
                        getResources().getString(R.string.yok_metin).toUpperCase(), "#a6001a", 0.9f);

                // A positive count is shown with its day suffix. Zero or a negative value shows
                // the uppercase "none" text. Text that is not a number throws and leaves t2 unset.
                if (Integer.parseInt(izin) > 0) {
                    t2.setText(TextUtils.concat(spannableString5, s6));
                } else {
                    t2.setText(TextUtils.concat(spannableString5, s7));
                }
            } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

            gorev.setOnClickListener(new SecretRewardClickListener(this, dialog));
            // The last argument, 2, is passed as it stands to EventDialogClickListener.
            yok.setOnClickListener(new EventDialogClickListener(this,  dialog, 2));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the setup dialog. Its start button shows a description and a fixed cost of 300000000,
     * formatted as a negative amount with the currency symbol.
     */
    public final void showSetupDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_gizli_kur);
            dialog.setCancelable(true);

            // Set dialog background to be transparent
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final EditText e1 = dialog.findViewById(R.id.xml_giz61850_edit);
            final Button s2 = dialog.findViewById(R.id.xml_giz61850_baslat);

            SharedPreferences ayar = getSharedPreferences("dat2854911639623", 0);
            String sembol = ayar.getString("oyuncu_sembol", "$");
            String bilgi_oyuncu_m1 = GameUtils.formatNegativeThousands("300000000");

            // Bölüm 1: Açıklama
            SpannableString deta75492661_tan7s1 = GameUtils.makeColoredSpan(
                    getResources().getString(R.string.deta75492661_tan7)+"\n", "#000000", 0.9f);

            // Bölüm 2: Altta para değeri (kırmızı, yazı boyutu biraz küçük)
            SpannableString deta75492661_tan7s2 = GameUtils.makeColoredSpan(
                    bilgi_oyuncu_m1+" "+sembol, "#a02128", 0.8f);

            s2.setText(TextUtils.concat(deta75492661_tan7s1, deta75492661_tan7s2));

            // The listener receives the EditText itself rather than its text, so it reads whatever
            // is typed at the moment of the tap.
            s2.setOnClickListener(new MultiViewClickListener(this, e1, dialog,  1));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the staff dialog. Three checkboxes are preset from "gizli_arg4", a cost summary is
     * kept in o4, and a save button and a level-up button are wired to listeners.
     */
    public final void showStaffDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_gizli_eleman);
            dialog.setCancelable(true);

            // Set dialog background to be transparent
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final CheckBox o1 = dialog.findViewById(R.id.xml_customgizli_ara1);
            final CheckBox o2 = dialog.findViewById(R.id.xml_customgizli_ara2);
            final CheckBox o3 = dialog.findViewById(R.id.xml_customgizli_ara3);
            final TextView o4 = dialog.findViewById(R.id.xml_customgizli_maliyetast);
            final Button k4 = dialog.findViewById(R.id.xml_customgizli_kaydet54);
            final Button e3 = dialog.findViewById(R.id.xml_customgizli_egit234);

            SharedPreferences ayarlar = getSharedPreferences("dat2854911639623", 0);
            String sembol = ayarlar.getString("oyuncu_sembol", "$");
            String bilgi_arg2 = ayarlar.getString("gizli_arg2", "0#0");
            String bilgi_arg4 = ayarlar.getString("gizli_arg4", "0#0#0");

            String b = GameUtils.splitHash(bilgi_arg2, 0);
            String c = GameUtils.splitHash(bilgi_arg2, 1);

            String arg4_0 = GameUtils.splitHash(bilgi_arg4, 0);
            String arg4_1 = GameUtils.splitHash(bilgi_arg4, 1);
            String arg4_2 = GameUtils.splitHash(bilgi_arg4, 2);

            // Only the exact value "1" ticks a box. Any other value leaves the box at its layout
            // default.
            if (arg4_0.equals("1")) { o1.setChecked(true); }
            if (arg4_1.equals("1")) { o2.setChecked(true); }
            if (arg4_2.equals("1")) { o3.setChecked(true); }

            // The summary is computed from the boxes as they were just preset. After that, each
            // checkbox listener receives o4 and all three boxes so it can refresh the summary.
            o4.setText(TextUtils.concat(buildCostSummary(o1, o2, o3, sembol)));

            SpannableString ss1 = GameUtils.makeColoredSpan(
                    getResources().getString(R.string.kaydet), "#000000", 0.9f);
            SpannableString ss2 = GameUtils.makeColoredSpan(
                    getResources().getString(R.string.gizli_seviye_ekle), "#000000", 0.9f);
            SpannableString ss3 = GameUtils.makeColoredSpan(
                    getResources().getString(R.string.gizli_seviye_ekle) + " ("+ b +"x)", "#000000", 0.9f);

            // The cost is field 0 of "gizli_arg2" times 300000. The literal is long, so the
            // product is computed in long. Example: "4" gives 1200000. Text that is not a number
            // throws, and the dialog is never shown.
            long ma = Integer.parseInt(b) * 300000L;
            String m = String.valueOf(ma);

            m = GameUtils.formatNegativeThousands(m);
            SpannableString xxx = GameUtils.makeColoredSpan(
                    "\n" + m + " " + sembol, "#a6001a", 0.8f);

            k4.setText(TextUtils.concat(ss1));

            // The level-up button is active and shows its cost only when field 0 is positive. At
            // zero it is disabled and dimmed to 0.4 alpha.
            if (Integer.parseInt(b) > 0) {
                e3.setEnabled(true);
                e3.setAlpha(1.0f);
                e3.setText(TextUtils.concat(ss3, xxx));
            } else {
                e3.setEnabled(false);
                e3.setAlpha(0.4f);
                e3.setText(TextUtils.concat(ss2));
            }

            o1.setOnClickListener(new CheckBoxTextListener(this, o4,  o1, o2, o3, sembol));
            o2.setOnClickListener(new CheckBoxTextUpdateListener(this, o4,  o1, o2, o3, sembol));
            o3.setOnClickListener(new CheckBoxSummaryClickListener(this, o4,  o1, o2, o3, sembol));

            k4.setOnClickListener(new DialogButtonClickListener(this, o1,  o2, o3, dialog, 0));
            // The listener receives the precomputed cost together with both raw fields of
            // "gizli_arg2", so it does not need to read them again.
            e3.setOnClickListener(new BalanceCheckClickListener(this, ma, b, c, dialog));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens a dialog with twelve buttons, one for each "gizli_arg3" field in order. A field of "0"
     * leaves its button usable. Each button gets its own listener class along with the currency
     * symbol.
     */
    public final void showWeaponDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_gizli_silah);
            dialog.setCancelable(true);

            // Set dialog background to be transparent
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final ImageButton s1 = dialog.findViewById(R.id.xml_custom_gizli_ss1);
            final ImageButton s2 = dialog.findViewById(R.id.xml_custom_gizli_ss2);
            final ImageButton s3 = dialog.findViewById(R.id.xml_custom_gizli_ss3);
            final ImageButton s4 = dialog.findViewById(R.id.xml_custom_gizli_ss4);
            final ImageButton s5 = dialog.findViewById(R.id.xml_custom_gizli_ss5);
            final ImageButton s6 = dialog.findViewById(R.id.xml_custom_gizli_ss6);
            final ImageButton s7 = dialog.findViewById(R.id.xml_custom_gizli_ss7);
            final ImageButton s8 = dialog.findViewById(R.id.xml_custom_gizli_ss8);
            final ImageButton s9 = dialog.findViewById(R.id.xml_custom_gizli_ss9);
            final ImageButton s10 = dialog.findViewById(R.id.xml_custom_gizli_ss10);
            final ImageButton s11 = dialog.findViewById(R.id.xml_custom_gizli_ss11);
            final ImageButton s12 = dialog.findViewById(R.id.xml_custom_gizli_ss12);

            SharedPreferences ayarlar = getSharedPreferences("dat2854911639623", 0);
            String sembol = ayarlar.getString("oyuncu_sembol", "HATA");
            String bilgi_arg3 = ayarlar.getString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");

            String s_arg3_0 = GameUtils.splitHash(bilgi_arg3, 0);
            String s_arg3_1 = GameUtils.splitHash(bilgi_arg3, 1);
            String s_arg3_2 = GameUtils.splitHash(bilgi_arg3, 2);
            String s_arg3_3 = GameUtils.splitHash(bilgi_arg3, 3);
            String s_arg3_4 = GameUtils.splitHash(bilgi_arg3, 4);
            String s_arg3_5 = GameUtils.splitHash(bilgi_arg3, 5);
            String s_arg3_6 = GameUtils.splitHash(bilgi_arg3, 6);
            String s_arg3_7 = GameUtils.splitHash(bilgi_arg3, 7);
            String s_arg3_8 = GameUtils.splitHash(bilgi_arg3, 8);
            String s_arg3_9 = GameUtils.splitHash(bilgi_arg3, 9);
            String s_arg3_10 = GameUtils.splitHash(bilgi_arg3, 10);
            String s_arg3_11 = GameUtils.splitHash(bilgi_arg3, 11);

            // ss1 is matched to field 0 and so on up to ss12 and field 11. That order has to stay
            // the same as the weight order in hesapla_kuvvet and the index order of weaponNames.
            setButtonState(s_arg3_0, s1);
            setButtonState(s_arg3_1, s2);
            setButtonState(s_arg3_2, s3);
            setButtonState(s_arg3_3, s4);
            setButtonState(s_arg3_4, s5);
            setButtonState(s_arg3_5, s6);
            setButtonState(s_arg3_6, s7);
            setButtonState(s_arg3_7, s8);
            setButtonState(s_arg3_8, s9);
            setButtonState(s_arg3_9, s10);
            setButtonState(s_arg3_10, s11);
            setButtonState(s_arg3_11, s12);

            // The last argument is 0 for the first six listeners and 1 for the next four, and it
            // is passed as it stands. The last two listeners take no such argument.
            s1.setOnClickListener(new SwitchClickListener(this,  s1, sembol, 0));
            s2.setOnClickListener(new DialogClickListener2(this, s2, sembol, 0));
            s3.setOnClickListener(new GizliOrtakClickListener(this, s3, sembol, 0));
            s4.setOnClickListener(new DialogClickListener3(this, s4, sembol, 0));
            s5.setOnClickListener(new SetupClickListener(this, s5, sembol, 0));
            s6.setOnClickListener(new ActivityLaunchClickListener(this, s6, sembol, 0));
            s7.setOnClickListener(new MultiActionClickListener2(this, s7, sembol, 1));
            s8.setOnClickListener(new MultiActionClickListener3(this,  s8, sembol, 1));
            s9.setOnClickListener(new MultiActionListener(this, s9, sembol, 1));
            s10.setOnClickListener(new ClickHandler(this, s10, sembol, 1));
            s11.setOnClickListener(new ActivityGizliClick(this, s11, sembol));
            s12.setOnClickListener(new HiddenButtonClickListener(this, s12, sembol));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * "0" enables the button at full opacity. Any other value, or an exception such as a null
     * field, disables it and dims it to 0.4 alpha, so an unreadable value never leaves a button
     * active.
     */
    public static void setButtonState(String s_arg, ImageButton image) {
        try {
            if ((s_arg).equals("0")) {
                image.setEnabled(true);
                image.setAlpha(1f);
            } else {
                image.setEnabled(false);
                image.setAlpha(0.4f);
            }
        } catch (Exception e) {
            image.setEnabled(false);
            image.setAlpha(0.4f);
        }
    }

    /**
     * There are twelve names, indexed 0 to 11 to match the twelve weapon buttons.
     * showWeaponLoadDialog looks up a name by its index argument.
     */
    public final String[] weaponNames = {
            "Desert Eagle", "Glock G17", "MP5", "AK-47",
            "G3", "M16", "AUG", "MG3",
            "PKM", "RPG-7", "M82A1", "M-200"
    };

    /**
     * Adds up GameUtils.LARGE_VALUES[0..2] for each ticked box, in int, and returns the black
     * label followed by the red negative total. Example: only the second box ticked gives
     * LARGE_VALUES[1].
     */
    public final SpannableStringBuilder buildCostSummary(CheckBox c1, CheckBox c2, CheckBox c3, String symbol) {
        try {
            int mal = 0;
            if (c1.isChecked()) mal += GameUtils.LARGE_VALUES[0];
            if (c2.isChecked()) mal += GameUtils.LARGE_VALUES[1];
            if (c3.isChecked()) mal += GameUtils.LARGE_VALUES[2];

            SpannableString s1 = GameUtils.makeColoredSpan(
                    getResources().getString(R.string.korumalar_gider), "#000000", 0.9F);
            SpannableString s2 = GameUtils.makeColoredSpan(
                    GameUtils.formatNegativeThousands(String.valueOf(mal)) + " " + symbol, "#a02128", 0.9F);

            return new SpannableStringBuilder().append(s1).append(s2);
        } catch (Exception e) {
            // Hata olursa default görünüm
            SpannableString s1 = GameUtils.makeColoredSpan(
                    getResources().getString(R.string.korumalar_gider), "#000000", 0.9F);
            SpannableString s2 = GameUtils.makeColoredSpan("0 " + symbol, "#a02128", 0.9F);
            return new SpannableStringBuilder().append(s1).append(s2);
        }
    }

    /**
     * Shows a confirmation dialog before buying a weapon. The layout custom_oyun_kapat_onay is
     * reused here: its text shows the weapon name, its confirm button shows the cost, and the
     * cancel button just dismisses.
     */
    public final void showWeaponLoadDialog(ImageButton packButton, int index, String cost, String symbol) {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dialog.setCancelable(true);

            // Set dialog background to be transparent
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView d1 = dialog.findViewById(R.id.xml_ccxccBILGI);
            final Button d2 = dialog.findViewById(R.id.xml_ccxccKAPAT1);
            final Button iptal = dialog.findViewById(R.id.xml_ccxccKAPAT2);

            SpannableString dds1 = GameUtils.makeColoredSpan(
                    getResources().getString(R.string.gizli_silah_yuk1) + "\n", "#000000", 0.9f);

            SpannableString dds2 = GameUtils.makeColoredSpan(
                    getResources().getString(R.string.gizli_silah_ad), "#000000", 0.7f);

            // An index outside 0 to 11 throws here. The catch below logs it, so the dialog is
            // never shown.
            SpannableString dds3 = GameUtils.makeColoredSpan(
                    weaponNames[index], "#00477e", 0.7f);

            SpannableString dds4 = GameUtils.makeColoredSpan(
                    getResources().getString(R.string.gizli_silah_yuk2) + "\n", "#000000", 0.9f);

            SpannableString dds5 = GameUtils.makeColoredSpan(
                    GameUtils.formatNegativeThousands(cost) + " " + symbol, "#a02128", 0.8f);

            SpannableString dds6 = GameUtils.makeColoredSpan(
                    getResources().getString(R.string.gizli_silah_yuk3), "#000000", 0.9f);

            d1.setText(TextUtils.concat(dds1, dds2, dds3));
            d2.setText(TextUtils.concat(dds4, dds5));
            iptal.setText(TextUtils.concat(dds6));

            // The buying listener receives the index, the cost string and the button that opened
            // this dialog, which lets it act on that button after a purchase.
            d2.setOnClickListener(new PurchaseClickListener(this, index, cost, packButton,  dialog));
            iptal.setOnClickListener(new DialogDismissListener(dialog, 0));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
