/*
 * Runs one battle screen against a single target country, whose index arrives as an intent extra
 * and keys a '#'-separated record stored in one SharedPreferences file. onCreate applies the saved
 * language, binds three buttons and calls updateCountryInfo to show the target's map and strength.
 * The analysis button calls runAnalysis, which charges a fixed fee and shows a forecast. The start
 * button resolves the battle through GameUtils, writes the new player units, cooldowns, alliance
 * state, money and country record through savePreference, shows a report dialog, then redraws the
 * target. Each step is wrapped in its own try/catch that only logs, so one failure does not stop
 * the steps that follow it.
 */
package com.valralor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import app.listeners.GameHelper;
import app.listeners.GameUtils;
import app.listeners.MessageDialogFactory;

import ui.BaseActivity;

import java.util.Locale;

import imaging.ImageOptions;

/**
 * Activity_savas - Kara savaşı ekranı.
 */
public class Activity_savas extends BaseActivity implements View.OnClickListener {

    /**
     * View fields are assigned in onCreate and stay null if the layout lookup throws before
     * reaching them.
     */
    public ImageView foto;
    public TextView text_hedef;
    public ImageButton btn_geri;
    public Button btn_analiz;
    public Button btn_baslat;

    /**
     * Defaults to 1 when the intent carries no "savas_ulke_id" extra, and it keys every "oyunULKE"
     * read and write in this screen.
     */
    public int ulkeID = 1;
    /**
     * At most one player is held at a time; playSound replaces it and onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Static, so the debounce timestamp is shared by every instance and by all three buttons.
     */
    public static long mLastClickTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature has to run before setContentView, which Android enforces, so this must
        // stay above the layout call.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The language is applied before setContentView so the inflated layout and later getString
        // calls use it, with "en" used when no setting is stored.
        Locale locale2 = e_2.d(this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en"));
        Configuration config2 = new Configuration();
        config2.locale = locale2;
        this.getBaseContext().getResources().updateConfiguration(config2, this.getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_savas);

        // If any lookup or cast throws, the listeners after it are never attached, and the
        // exception is only logged.
        try {
            foto = (ImageView) findViewById(R.id.kara125881_foto);
            text_hedef = (TextView) findViewById(R.id.kara125881_text_hedef);
            btn_geri = (ImageButton) findViewById(R.id.kara125881_btn_geri);
            btn_analiz = (Button) findViewById(R.id.kara125881_btn_analiz);
            btn_baslat = (Button) findViewById(R.id.kara125881_btn_baslat);

            btn_geri.setOnClickListener(this);
            btn_analiz.setOnClickListener(this);
            btn_baslat.setOnClickListener(this);

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        // Without extras updateCountryInfo is not called, so the target text and map stay as the
        // layout defines them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ulkeID = extras.getInt("savas_ulke_id", 1);
            updateCountryInfo();
        }
    }

    /**
     * super is not called; back navigation always opens the country list instead of simply
     * finishing this screen.
     */
    @Override
    public final void onBackPressed() {
        try {
            // The index goes back under the key "ulkeID", not the "savas_ulke_id" key this screen
            // reads.
            Intent intent = new Intent(Activity_savas.this, Activity_ulkeler.class);
            intent.putExtra("ulkeID", ulkeID);
            // With CLEAR_TOP, an existing list activity in the task is reused and the activities
            // above it, this one included, are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Zero animation resources switch off the screen transition.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.kara125881_btn_geri) {
            try {
                // Every button compares against the same timestamp with its own window, so a tap
                // on start 800 ms after a tap on analysis is dropped (800 < 900), while a back tap
                // at that moment passes (800 ≥ 500).
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.kara125881_btn_analiz) {
            try {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                runAnalysis();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.kara125881_btn_baslat) {
            try {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 900) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Görev sayacı
                GameHelper gameHelper = new GameHelper(Activity_savas.this);
                // The counter is raised before any data is read, so it counts attempts even when
                // later parsing fails.
                gameHelper.addToStoredCounter("gorev_zep_kara", 1);

                // Both buttons are disabled and hidden first, so only one battle can be started
                // per screen, even if a later step throws.
                btn_baslat.setEnabled(false);
                btn_analiz.setEnabled(false);
                btn_baslat.setVisibility(View.GONE);
                btn_analiz.setVisibility(View.GONE);

                // The fallback strings keep the parses below from failing when keys are absent:
                // "0" for money and a fifteen-field zero string for units.
                SharedPreferences sharedPref = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                String ORDU_KOMUTAN = sharedPref.getString("ordu_komutan", "0#0#0#0");
                String TARAF = sharedPref.getString("oyuncu_kurulus", "YOK");
                String OYUNCU_TOPLAM_PARA = sharedPref.getString("oyuncu_toplam_para", "0");
                String PMILLET = sharedPref.getString("oyuncu_ulke", "");
                String TUM_BIRIMLER = sharedPref.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");

                // The fields read below are indexes 0, 1, 2, 7, 8 and 13 of the record; an empty
                // record leaves them to whatever splitHash returns for missing fields.
                String ULKE = sharedPref.getString("oyunULKE" + ulkeID, "");
                String ULKE_ISIM = GameUtils.splitHash(ULKE, 0);
                String ULKE_TARAF = GameUtils.splitHash(ULKE, 1);
                String ULKE_EKONOMI = GameUtils.splitHash(ULKE, 2);
                String ULKE_PARA = GameUtils.splitHash(ULKE, 7);
                String AZALT_B = GameUtils.splitHash(ULKE, 8);
                String ULKE_GUC = GameUtils.splitHash(ULKE, 13);

                // İStatistik bazlı yenilgi yüzdesi (min 9, max 11)
                final int yenilgiYuzde = GameUtils.randomInRange(9, 11);

                // İStatistik bazlı hasar yüzdesi (min 12, max 14)
                final int hasarYuzde = GameUtils.randomInRange(12, 14);

                //dizi[0] > yeniBirimler
                //dizi[1] > dusenBirimler
                //dizi[2] > sonuc
                //dizi[3] > kazancYuzdesi

                // Savaşı sonuçlandır
                String[] dizi = GameUtils.resolveBattle(yenilgiYuzde, hasarYuzde, TUM_BIRIMLER, AZALT_B);

                // Element meanings follow the index list written above the call.
                String YENI_TUM_BIRIMLER = dizi[0];
                String DUSEN_BIRIMLER = dizi[1];
                String SONUC = dizi[2];
                // Integer.parseInt throws on a non-numeric value, which skips straight to the
                // outer catch; by then the counter and the hidden buttons have already taken
                // effect.
                int KAZANC_SAVAS = Integer.parseInt(dizi[3]);
                // The double from computeWeightedDouble is cast to int, which cuts off the
                // fraction toward zero before it is added, so a 7.9 adds 7.
                int KAZANC = KAZANC_SAVAS + (int) GameUtils.computeWeightedDouble(ORDU_KOMUTAN);

                // Worked case: field 13 at 70, battle gain 25 and weighted bonus 7.9 give 70 + 25
                // + 7 = 102, which later meets the ≥ 100 conquest test.
                int YENI_ULKE_GUC = Integer.parseInt(ULKE_GUC) + KAZANC;

                // Everything in this block is saved whatever the battle result, so units and
                // country power change on a loss too.
                try {
                    // Tüm birimleri kaydet
                    savePreference("oyuncu_tum_birimler", YENI_TUM_BIRIMLER);

                    // Sonraki kara savaş izni
                    final int izinGun = GameUtils.randomInRange(4, 7);
                    // On a loss this value is written again further down with a 3–5 range, and the
                    // later write is the one kept.
                    savePreference("sys_izin_kara", String.valueOf(izinGun));

                    // The record is rebuilt in two steps: updateStatus applies the fallen units
                    // for the country's side, then slot 13 is overwritten with the new power using
                    // '#' as the separator.
                    ULKE = GameUtils.updateStatus(ULKE, DUSEN_BIRIMLER, ULKE_TARAF);
                    ULKE = GameUtils.replaceSplitItem(13, ULKE, "#", String.valueOf(YENI_ULKE_GUC));

                    // Ülke verisini kaydet
                    savePreference("oyunULKE" + ulkeID, ULKE);

                    // Savaş sonrası taraf uyarıları
                    if ((ULKE_TARAF.equals("NATO")) || (ULKE_TARAF.equals("SCO"))) {
                        // The player's membership is cleared only when the attacked country's side
                        // matches the player's own stored side.
                        if (ULKE_TARAF.equals(TARAF)) {
                            // "YOK" is the same value used as the default when no membership is
                            // stored.
                            savePreference("oyuncu_kurulus", "YOK");

                            // Yeniden başvuru için kalan süre (30-40)
                            final int kalanGun = GameUtils.randomInRange(30, 40);
                            // This sets the period before the player can apply again.
                            savePreference("sys_kalan_basvur", String.valueOf(kalanGun));

                            // The message string is the same for both sides; only the toast image
                            // changes.
                            if (ULKE_TARAF.equals("NATO")) {
                                showToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                            } else {
                                showToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                            }
                        }
                    } else if (ULKE_TARAF.equals("OZEL")) {
                        // This message is shown for "OZEL" countries whatever the player's own
                        // side is.
                        showToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                // SONUC is compared with the exact string "KAZAN"; any other value takes the loss
                // branch.
                if (SONUC.equals("KAZAN")) {
                    try {
                        // Savaş sesi
                        final String ses_adi = "ses_kara" + GameUtils.randomInRange(1, 3);
                        // getIdentifier looks up the raw resource "ses_kara" plus the random
                        // suffix by name at runtime, so the matching resources must exist under
                        // those exact names.
                        playSound(getResources().getIdentifier(ses_adi, "raw", getPackageName()));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                    try {
                        // Both totals come from the same scoring call, so their difference is the
                        // player's loss measured on that scale.
                        final long eskiSkor = GameUtils.scoreWithDefenseTable(TUM_BIRIMLER);
                        final long yeniSkor = GameUtils.scoreWithDefenseTable(YENI_TUM_BIRIMLER);
                        final long yuzde = eskiSkor - yeniSkor;

                        // The enemy loss is computed the same way, comparing the country's units
                        // before the battle (field 8) with the fallen units returned by the
                        // battle.
                        final long enSkor = GameUtils.scoreWithDefenseTable(AZALT_B);
                        final long enYeniSkor = GameUtils.scoreWithDefenseTable(DUSEN_BIRIMLER);
                        final long enyuzde = enSkor - enYeniSkor;

                        // Each span gets a hex colour and a relative size, and only the headline
                        // uses full size.
                        SpannableString irt1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kara59182_kazan) + "\n\n", "#317f43", 1f);
                        SpannableString irt2 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_msg1), "#000000", 0.9f);
                        SpannableString irt3 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_msg2), "#000000", 0.9f);
                        SpannableString irt4 = GameUtils.makeColoredSpan(PMILLET + "\n", "#7b5141", 0.9f);
                        SpannableString irt5 = GameUtils.makeColoredSpan(ULKE_ISIM + "\n\n", "#7b5141", 0.9f);
                        SpannableString irt6 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_msg4), "#000000", 0.9f);
                        // KAZANC includes the truncated commander bonus, so it can be larger than
                        // the battle's own percentage in dizi[3].
                        SpannableString irt7 = GameUtils.makeColoredSpan("%" + KAZANC + "\n\n", "#317f43", 0.9f);
                        SpannableString irt8 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_msg3) + "\n", "#000000", 0.9f);
                        SpannableString irt9 = GameUtils.makeColoredSpan(PMILLET + " : ", "#7b5141", 0.9f);
                        SpannableString irt10 = GameUtils.makeColoredSpan(ULKE_ISIM + " : ", "#7b5141", 0.9f);
                        // Both losses are shown in parentheses through formatNegativeThousands.
                        SpannableString irt11 = GameUtils.makeColoredSpan("(" + GameUtils.formatNegativeThousands(String.valueOf(yuzde)) + ")\n", "#a02128", 0.9f);
                        SpannableString irt12 = GameUtils.makeColoredSpan("(" + GameUtils.formatNegativeThousands(String.valueOf(enyuzde)) + ")", "#a02128", 0.9f);

                        // YENI_ULKE_GUC is the value just written to slot 13, so the conquest
                        // bonus is granted only on a win that brings the stored power to 100 or
                        // more.
                        if (YENI_ULKE_GUC >= 100) {
                            // Bölge fethedildiğinde en fazla 100.000.000 bonus
                            try {
                                // Görev sayacı: bölge fethi
                                GameHelper gameHelper_savas_fetih = new GameHelper(Activity_savas.this);
                                // This second counter is raised only on conquest, in addition to
                                // the per-battle counter above.
                                gameHelper_savas_fetih.addToStoredCounter("gorev_zep_fetih", 1);

                                //Oyuncunun toplam parasına yeni ödülü ekle
                                long yeni_para = Math.min(100000000L, Long.parseLong(ULKE_EKONOMI) * 31L / 100L);
                                // yeni_para is field 2 times 31, divided by 100 with integer math:
                                // an economy of 200,000,000 gives 62,000,000, while 500,000,000
                                // gives 155,000,000 and is held at 100,000,000 by Math.min.
                                long iki_toplam_para = Long.parseLong(OYUNCU_TOPLAM_PARA);
                                iki_toplam_para += yeni_para;
                                // Money is stored as a decimal string, the same form runAnalysis
                                // parses with Long.parseLong.
                                savePreference("oyuncu_toplam_para", String.valueOf(iki_toplam_para));

                                SpannableString txt1 = GameUtils.makeColoredSpan("\n\n-----------------------\n\n", "#004d33", 0.9f);
                                SpannableString buyuk1 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_buyuk1) + "\n", "#004d33", 0.9f);
                                SpannableString buyuk2 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_buyuk2) + "\n", "#ce3500", 0.9f);
                                SpannableString buyuk3 = GameUtils.makeColoredSpan("+ " + GameUtils.formatThousands(String.valueOf(yeni_para)) + " " + ULKE_PARA, "#421814", 0.9f);

                                // Left alignment is applied to each bonus line separately across
                                // its full length.
                                buyuk1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, buyuk1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                buyuk2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, buyuk2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                buyuk3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, buyuk3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // The array order, not the variable numbers, decides the text:
                                // message 1, player name, message 2, country name, then the gain,
                                // then the two loss lines, then the bonus block.
                                new MessageDialogFactory(Activity_savas.this, getResources()).showMessage(getResources().getString(R.string.siber64118_rapor), new SpannableString[]{irt1, irt2, irt4, irt3, irt5, irt6, irt7, irt8, irt9, irt11, irt10, irt12, txt1, buyuk1, buyuk2, buyuk3}, R.drawable.savas_tank, ulkeID);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            // This is the same report without the separator and bonus lines.
                            new MessageDialogFactory(Activity_savas.this, getResources()).showMessage(getResources().getString(R.string.siber64118_rapor), new SpannableString[]{irt1, irt2, irt4, irt3, irt5, irt6, irt7, irt8, irt9, irt11, irt10, irt12}, R.drawable.savas_tank, ulkeID);
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } else {
                    try {
                        // Savaş başarısızlığı
                        final int izinGun2 = GameUtils.randomInRange(3, 5);
                        // This overwrites the 4–7 value saved earlier, so a loss leaves a 3–5
                        // value.
                        savePreference("sys_izin_kara", String.valueOf(izinGun2));

                        SpannableString ASAO1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kara59182_kaybet1) + "\n\n", "#a02128", 1f);
                        SpannableString ASAO2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kara59182_kaybet2), "#000000", 0.8f);

                        // The loss report has only a headline and one body line, with no unit or
                        // score details.
                        new MessageDialogFactory(Activity_savas.this, getResources()).showMessage(getResources().getString(R.string.siber64118_rapor), new SpannableString[]{ASAO1, ASAO2}, R.drawable.savas_tank, ulkeID);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                try {
                    // The record is read again from preferences, so the text shows the values
                    // saved above; apply() updates the in-memory copy at once.
                    updateCountryInfo();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
    }

    /**
     * Hedef ülkenin haritasını, gücünü ve analiz maliyetini gösterir.
     */
    public final void updateCountryInfo() {
        // Reads record fields 0, 6, 8 and 18, and each display part has its own catch, so a bad
        // field only blanks its own view.
        try {
            SharedPreferences sharedPref = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String oyuncu_sembol = sharedPref.getString("oyuncu_sembol", "TL");

            String ULKE = sharedPref.getString("oyunULKE" + ulkeID, "");
            String ULKE_ISIM = GameUtils.splitHash(ULKE, 0);
            String ULKE_ATLAS = GameUtils.splitHash(ULKE, 6);
            String AZALT = GameUtils.splitHash(ULKE, 8);
            String FUZE = GameUtils.splitHash(ULKE, 18);

            try {
                // getIdentifier returns 0 when no "border_hd_" drawable matches field 6; Glide
                // then falls back to resim_hata, as set in error().
                int resID = getResources().getIdentifier("border_hd_" + ULKE_ATLAS, "drawable", getPackageName());
                com.bumptech.glide.Glide.with(this).load(resID).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(foto);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // Field 8 is scored with the same call that the battle report uses for the enemy's
                // units.
                final long yuzde = GameUtils.scoreWithDefenseTable(AZALT);

                SpannableString irt1 = GameUtils.makeColoredSpan(ULKE_ISIM + "\n", "#154889", 1.1f);
                SpannableString irt2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kara59182_hedef_guc), "#000000", 0.9f);
                SpannableString irt3 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(yuzde)), "#7b5141", 0.9f);
                SpannableString irt4 = GameUtils.makeColoredSpan("?????", "#a02128", 0.9f);

                // The strength is revealed only when field 18 parses to more than zero, otherwise
                // "?????" is shown; a non-numeric field 18 throws, and the text is left unchanged.
                if (Long.parseLong(FUZE) > 0) {
                    text_hedef.setText(TextUtils.concat(irt1, irt2, irt3));
                } else {
                    text_hedef.setText(TextUtils.concat(irt1, irt2, irt4));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                SpannableString irt1x = GameUtils.makeColoredSpan(getResources().getString(R.string.kara59182_analiz), "#000000", 0.9f);
                // The label shows 40000000 as text; runAnalysis deducts 40000000L separately, so
                // both numbers have to be changed together.
                SpannableString irt2x = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands("40000000") + " " + oyuncu_sembol, "#a02128", 0.9f);
                btn_analiz.setText(TextUtils.concat(irt1x, irt2x));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows a long toast with a custom layout: the image loads through Glide into the toast's
     * ImageView and the message is centred horizontally.
     */
    public final void showToast(String message, int imageResId) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            // The parent passed to inflate is looked up in the activity's own view tree.
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            final ImageView toast_foto = (ImageView) layout.findViewById(R.id.toast4321solo1);
            final TextView toast_textView_uyari = (TextView) layout.findViewById(R.id.toast4321solo2);

            com.bumptech.glide.Glide.with(this).load(imageResId).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(toast_foto);

            toast_textView_uyari.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            toast_textView_uyari.setText(message);

            Toast toast = new Toast(this);
            toast.setView(layout);
            // The toast sits at the bottom centre, raised by a y offset of 20 pixels.
            toast.setGravity(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Charges the fee, runs the same battle resolution as the real fight on current data, and
     * shows a quote and a random percentage whose range depends on the outcome; no units or
     * country data are saved.
     */
    public final void runAnalysis() {
        try {
            // The button is disabled and dimmed before the balance check and nothing here enables
            // it again, so only one attempt is possible per screen instance, whether or not it is
            // paid.
            btn_analiz.setEnabled(false);
            btn_analiz.setAlpha(0.4f);

            SharedPreferences sharedPref = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String PARAM = sharedPref.getString("oyuncu_toplam_para", "0");
            String TUM_BIRIMLER = sharedPref.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            String ULKE = sharedPref.getString("oyunULKE" + ulkeID, "");
            String KAZANC_GUCU = GameUtils.splitHash(ULKE, 8);

            // Worked case: a balance of 50,000,000 leaves 10,000,000, which is saved; a balance of
            // exactly 40,000,000 leaves 0 and is refused, because the check is <= 0.
            long paraKontrol = Long.parseLong(PARAM);
            paraKontrol -= 40000000L;

            if (paraKontrol <= 0) {
                new GameHelper(Activity_savas.this).showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
                return;
            }

            try {
                // The fee is saved before the forecast is built, so an exception in the code below
                // does not refund it.
                savePreference("oyuncu_toplam_para", String.valueOf(paraKontrol));

                // İStatistik bazlı yenilgi yüzdesi (min 9, max 11)
                final int yenilgiYuzde = GameUtils.randomInRange(9, 11);

                // İStatistik bazlı hasar yüzdesi (min 12, max 14)
                final int hasarYuzde = GameUtils.randomInRange(12, 14);

                // dizi[0] = yeniBirimler | dizi[1] = dusenBirimler | dizi[2] = sonuc | dizi[3] = kazancYuzdesi
                String[] dizi = GameUtils.resolveBattle(yenilgiYuzde, hasarYuzde, TUM_BIRIMLER, KAZANC_GUCU);

                // Only dizi[2] is used; the new and fallen units from this trial are discarded.
                String SONUC = dizi[2];
                boolean dogrulama = SONUC.equals("KAZAN");

                SpannableString irt1;
                SpannableString irt2;

                Float boyut = 0.9f;

                if (dogrulama) {
                    // The percentage shown is drawn at random, 60–86 after a win and 12–36 after a
                    // loss, so the two ranges never overlap.
                    int COK_GIZLI = GameUtils.randomInRange(60, 86);

                    // The quote text is looked up by name; if that name has no string resource,
                    // getIdentifier returns 0 and getString throws, and the catch only logs it
                    // after the fee is taken.
                    final int k_cx = getResources().getIdentifier("kara59182_ken_aaa" + GameUtils.randomInRange(1, 3), "string", getPackageName());
                    irt1 = GameUtils.makeColoredSpan("\" " + getResources().getString(k_cx) + ". \"\n\n", "#317f43", boyut);

                    irt2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kara59182_ken_yuzde) + "%" + COK_GIZLI, "#000000", 0.9f);
                } else {
                    int COK_GIZLI = GameUtils.randomInRange(12, 36);

                    final int k_cx = getResources().getIdentifier("kara59182_ken_bbb" + GameUtils.randomInRange(1, 3), "string", getPackageName());
                    irt1 = GameUtils.makeColoredSpan("\" " + getResources().getString(k_cx) + ". \"\n\n", "#a02128", boyut);

                    irt2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kara59182_ken_yuzde) + "%" + COK_GIZLI, "#000000", 0.9f);
                }

                // The quote line is set in italics, and the percentage line gets left alignment.
                irt1.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0, irt1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                irt2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, irt2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The two false flags are passed straight to showScrollableMessage, and the report
                // uses its own title and image.
                new MessageDialogFactory(Activity_savas.this, getResources()).showScrollableMessage(false, false, getResources().getString(R.string.kara59182_ken_rapor), new SpannableString[]{irt1, irt2}, R.drawable.analiz_foto);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Plays a raw resource only when the "oyun_ses_efekt" setting is "1", which is also the
     * default.
     */
    public final void playSound(int id) {
        try {
            SharedPreferences sesa = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            final String ayarSes = sesa.getString("oyun_ses_efekt", "1");

            if (ayarSes.equals("1")) {
                // A player that is still playing is stopped, and any previous player is released
                // before the new one starts, so sounds do not overlap.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // MediaPlayer.create returns null when the resource cannot be prepared, so start()
                // then throws; the catch logs it and mediaPlayer stays null.
                mediaPlayer = MediaPlayer.create(Activity_savas.this, id);
                mediaPlayer.start();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing here frees the native player when the screen goes away, even if a sound is
        // still playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Tercihlere değer kaydet
     */
    public final void savePreference(String key, String value) {
        // Every key is stored as a string in the same file that all reads in this class use.
        try {
            SharedPreferences sharedPref = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(key, value);
            // apply() changes the in-memory values at once and writes to disk in the background,
            // so reads later in the same click see the new values.
            editor.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
