/*
 * Runs a police-center screen. It draws a main menu from a seventeen-field, '#'-separated record
 * stored under "po_merkez" in one SharedPreferences file, and opens dialogs for staff, buildings,
 * cars, a query and an operation. The player's balance under "oyuncu_toplam_para" and the
 * "hapis_durum" record live in the same file. After each change to that state, menuElementEnable
 * re-derives the buttons from the saved values. applyOptionState's "AA" branch debits a purchase
 * and redraws the list, and the operation dialog pays out on completion. Every tap goes through
 * onClick, which throttles taps with one static timestamp.
 */
package com.valralor;

import androidx.core.content.res.ResourcesCompat;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MessageDialogFactory;
import app.listeners.VoteClickListener;
import app.listeners.OptionPurchaseListener;
import app.listeners.PoliceCarClickListener;
import app.listeners.PeopleOrPoliceClickListener;
import app.listeners.PolisActionListener;
import app.listeners.ArrestListener;
import app.listeners.MissileLaunchClickListener;
import app.listeners.SettingsPoliceListener;
import app.listeners.ActionClickListener6;
import app.listeners.DispatchClickListener;
import app.listeners.DialogDismissListener3;
import app.listeners.CitizenPoliceClickListener;

import com.bumptech.glide.Glide;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

/**
 * The activity is its own View.OnClickListener, so all eight main-menu buttons share one onClick
 * dispatcher that tells them apart by view id.
 */
public class Activity_polis extends BaseActivity implements View.OnClickListener {

    // UI Bileşenleri
    public ImageButton arrowBack, blackMarketButton, manButton, homeButton, carButton;
    /**
     * onCreate fills these fields through findViewById. menuElementEnable later changes the
     * enabled state, alpha, visibility and label of reportButton, locationButton and
     * operationButton.
     */
    public Button reportButton, locationButton, operationButton;
    /**
     * manageText holds fixed bullet lines plus the percentage from field 9. infoText shows the
     * in-progress notice and is collapsed with GONE when no process runs.
     */
    public TextView infoText, manageText;

    /**
     * Building prices, in row order: index i is displayed under orta[i] by the SPAN1 branch. The
     * amount actually charged in a purchase arrives separately as the state argument of
     * applyOptionState.
     */
    public final String[] homeLimitsArray = {"10000000", "25000000", "40000000"};
    /**
     * Car prices for the six car rows. In SPAN2, entries 0–2 go with orta[0..2] and entries 3–5
     * with orta[3..5], matching record fields 10–15 in the same order.
     */
    public final String[] manPerArray = {"1000000", "3000000", "5000000", "8000000", "10000000", "20000000"};

    public static final int DEFAULT_INDEX = 0;
    /**
     * This timestamp is static, so the 500 ms throttle is shared by every button and by every
     * instance of this activity. An accepted tap on any button blocks taps on all the others for
     * half a second.
     */
    public static long lastClickTime = 0;

    /**
     * Sets up the window, language, layout, views and images, then calls menuElementEnable so the
     * buttons reflect the stored record as soon as the screen appears.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content; Android throws if
        // these calls are moved below it.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // DİL AYARI
        SharedPreferences ayar = getSharedPreferences("dat2854911639623", 0);
        // The saved language code, "en" when none is stored, goes to e_2.d. The returned Locale is
        // installed into the base context's resources before setContentView, so the inflated
        // layout and every later getString resolve in that language.
        String lang = ayar.getString("oyun_ayar_dil", "en");
        Locale locale = e_2.d(lang);
        Configuration config = new Configuration();
        config.locale = locale;
        // The resources are updated in place on the base context, so the language change applies
        // only to lookups made after this call.
        getBaseContext().getResources()
                .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // The layout is inflated only after the locale update above.
        setContentView(R.layout.activity_polis);

        // View lookup and listener wiring share one try block. If any lookup returns null, the
        // first setOnClickListener on it throws, the remaining listeners are not set, and the
        // error is only logged.
        try {
            manageText = findViewById(R.id.xml_po68251_text_info);
            infoText = findViewById(R.id.xml_po68251_text_analiz);
            arrowBack = findViewById(R.id.xml_po68251_btn_geri);
            blackMarketButton = findViewById(R.id.xml_po68251_btn_sag_ust);
            manButton = findViewById(R.id.xml_po68251_btn_insan);
            homeButton = findViewById(R.id.xml_po68251_btn_bina);
            carButton = findViewById(R.id.xml_po68251_btn_araba);
            reportButton = findViewById(R.id.xml_po68251_btn_sorgu);
            locationButton = findViewById(R.id.xml_po68251_btn_adres);
            operationButton = findViewById(R.id.xml_po68251_btn_operasyon);

            // onClick tells the buttons apart by id. A new button needs both a setOnClickListener
            // here and a matching branch there.
            arrowBack.setOnClickListener(this);
            blackMarketButton.setOnClickListener(this);
            manButton.setOnClickListener(this);
            homeButton.setOnClickListener(this);
            carButton.setOnClickListener(this);
            reportButton.setOnClickListener(this);
            locationButton.setOnClickListener(this);
            operationButton.setOnClickListener(this);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        // Görseller yükleme
        try {
            // Glide loads the three header images asynchronously into the image buttons and falls
            // back to resim_hata if a load fails.
            Glide.with(this).load(R.drawable.po_ust_bolum1)
                    .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(manButton);
            Glide.with(this).load(R.drawable.po_ust_bolum2)
                    .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(homeButton);
            Glide.with(this).load(R.drawable.po_ust_bolum3)
                    .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(carButton);
            // The two text buttons get a left icon scaled to 50×50 pixels through setButtonIcon.
            setButtonIcon(R.drawable.po_hedef, locationButton);
            setButtonIcon(R.drawable.po_res3, operationButton);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        // Called last, so the initial state of the report, location and operation buttons comes
        // from the stored record rather than from the layout defaults.
        menuElementEnable();
    }

    // ANA MENÜ ELEMANLARINI YÖNETEN METOT
    public final void menuElementEnable() {
        // 1. BÖLÜM
        String menuWiring = null;
        String olay = null;
        String durum = null;
        String hap_in = null;
        String hap_ko = null;
        // menuElementEnable reads the record and derives three things: the manage text and report
        // button from field 9, the visibility of the location and operation buttons from fields 6
        // and 7, and their enabled state and labels from fields 16, 8 and 5. onCreate, the
        // location click and the end of an operation all call it, so the menu is redrawn from
        // saved values. Each part has its own try, so a non-numeric field breaks only its own
        // part.
        try {
            SharedPreferences ayar = getSharedPreferences("dat2854911639623", 0);
            menuWiring = ayar.getString("po_merkez",
                    "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            // Record layout used here: index 5 gates the operation button (it must exceed 3), 6 is
            // "DEVAM" while a process runs and "YOK" by default, and 7 holds the remaining days.
            // Index 8 is the count shown as "(Nx)" on the operation button, 9 is the percentage,
            // and 16 is the count that must reach zero before the location button opens again.
            hap_in = GameUtils.splitHash(menuWiring, 5);
            hap_ko = GameUtils.splitHash(menuWiring, 6); // işlem durumu (DEVAM/YOK)
            durum = GameUtils.splitHash(menuWiring, 7); // sonuç kalan gün
            olay = GameUtils.splitHash(menuWiring, 8);
            // Field 9 is shown as a percentage; the report button is usable only when it parses
            // above zero.
            String kapa_ok = GameUtils.splitHash(menuWiring, 9); // yüzde olarak gösterilen oran
            String sira = GameUtils.splitHash(menuWiring, 16); // adres için oyun içi sıra tickı
            // Logs the whole raw record on every call, using the same logError used for
            // exceptions.
            GameUtils.logError(">> " + menuWiring);
            // INFO TEXT ALANI
            // INFO TEXT ALANI
            // INFO TEXT ALANI
            try {
                // Ana sabit metinler (RGB #000000 siyah)
                SpannableString span1 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.po81944_info1) + "\n", "#000000", 0.9f);
                SpannableString span2 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.po81944_info2) + "\n", "#000000", 0.9f);
                SpannableString span3 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.po81944_oran), "#000000", 0.9f);

                // The percentage is shown in dark red after a "%" prefix; for field 9 = "35" the
                // last line ends with "%35".
                SpannableString span4 = GameUtils.makeColoredSpan("%" + kapa_ok, "#a6001a", 1.0f);
                // Parçaları birleştir ve tek SpannableString olarak döndür
                manageText.setText(TextUtils.concat(span1, span2, span3, span4));
                // Eğer kapa_ok değeri 0'dan büyükse reportButton aktif, değilse pasif yapılıyor
                if (Integer.parseInt(kapa_ok) > 0) {
                    // kapa_ok > 0 ise sorgu butonunu aktif et
                    reportButton.setEnabled(true);
                    // A non-numeric field 9 throws in parseInt before either branch runs. The text
                    // is already set by then, but the button keeps its previous state.
                    reportButton.setAlpha(1.0f); // tam görünür yap
                } else {
                    // kapa_ok = 0 ise sorgu butonunu devre dışı bırak
                    reportButton.setEnabled(false);
                    // With field 9 = "0", the report button is greyed and cannot open the query
                    // dialog.
                    reportButton.setAlpha(0.4f); // soluk görünüm
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // 2. BÖLÜM
            // 2. BÖLÜM
            // 2. BÖLÜM
            try {
                // Eğer hap_ko "DEVAM" ise işlem yapılıyor demektir
                // hap_ko: işlem sürüyor mu? (DEVAM/YOK)
                // durum: işlemin kalan günü

                if (hap_ko.equals("DEVAM")) {  // Eğer şu anda işlem devam ediyorsa
                    // Only a running process with days left hides both action buttons; "DEVAM"
                    // with zero or negative days falls to the else branch and shows them again.
                    // Example: field 6 = "DEVAM" and field 7 = "3" hide both buttons, and the info
                    // text shows 3 followed by the day word.
                    if (Integer.parseInt(durum) > 0) {  // Eğer işlemin kalan günü varsa
                        // Adres ve operasyon butonlarını tamamen devre dışı bırak (gizle)
                        locationButton.setEnabled(false);
                        // GONE removes the buttons from the layout entirely. Section 3 changes
                        // only enabled state, alpha and text, so they stay hidden until a later
                        // call reaches a branch that sets VISIBLE.
                        locationButton.setVisibility(View.GONE);

                        operationButton.setEnabled(false);
                        operationButton.setVisibility(View.GONE);

                        // Parçaları oluştur ve birleştir (devam ediyor + kalan gün)
                        SpannableString span1 = GameUtils.makeColoredSpan(
                                getResources().getString(R.string.po81944_fep) + "...\n", "#000000", 0.9f);
                        SpannableString span2 = GameUtils.makeColoredSpan(
                                getResources().getString(R.string.adamlar_sure) + durum + " " +
                                        getResources().getString(R.string.sadece_gun), "#a02128", 0.9f);

                        // Birden fazla SpannableString'i tek bir SpannableString'a birleştir
                        CharSequence combined = TextUtils.concat(span1, span2);

                        // infoText'e birleşik metni ata
                        infoText.setText(combined);

                        // infoText'i görünür yap
                        infoText.setVisibility(View.VISIBLE);

                    } else {
                        // Kalan gün yok, işlem bitmiş, butonları yeniden aktif et
                        locationButton.setEnabled(true);
                        // Same restore as the non-DEVAM branch below, so a process whose days have
                        // run out brings both buttons back.
                        locationButton.setVisibility(View.VISIBLE);

                        operationButton.setEnabled(true);
                        operationButton.setVisibility(View.VISIBLE);

                        // infoText metnini temizle
                        infoText.setText("");
                        // GONE also collapses the emptied info text so it leaves no gap in the
                        // layout.
                        infoText.setVisibility(View.GONE);
                    }
                } else {
                    // Durum "DEVAM" değilse bile butonları yeniden aktif et
                    locationButton.setEnabled(true);
                    locationButton.setVisibility(View.VISIBLE);

                    operationButton.setEnabled(true);
                    operationButton.setVisibility(View.VISIBLE);

                    // infoText metnini temizle
                    infoText.setText("");
                    infoText.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // Hata oluşursa logla
                GameUtils.logError(e.getMessage());
            }

            // 3. BÖLÜM
            // 3. BÖLÜM
            // 3. BÖLÜM
            try {
                // Runs after section 2 and overwrites the enabled flag set there, so a visible
                // location button can still end up disabled when field 16 is above zero.
                try {
                    // Eğer adres sıra değeri 0 veya daha küçükse işlem başlatılabilir
                    if (Integer.parseInt(sira) <= 0) {
                        // Example: field 16 = "0" enables the button with the u2 label. Field 16 =
                        // "17" disables it and shows the duration label, then 17, then the day
                        // word.
                        locationButton.setEnabled(true);
                        locationButton.setAlpha(1.0f); // Butonu tam görünür yap

                        // Metni butona ata
                        locationButton.setText(TextUtils.concat(getResources().getString(R.string.po81944_u2)));
                    } else {
                        // sira > 0 ise işlem yapılamaz, butonu devre dışı bırak
                        locationButton.setEnabled(false);
                        // Alpha 0.4 is the greyed look used for every disabled control on this
                        // screen.
                        locationButton.setAlpha(0.4f); // soluk görünüm

                        // Kalan gün metnini butona ata
                        locationButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), sira, " ",
                                getResources().getString(R.string.sadece_gun)));
                    }
                } catch (Exception e) {
                    // Hata durumunda loglama
                    GameUtils.logError(e.getMessage());
                }

                // There are three outcomes. Field 8 ≤ 0 gives the plain u3 label, disabled. Field
                // 8 > 0 with field 5 > 3 gives the u3 label plus " (4x)" for field 8 = 4, enabled.
                // Field 8 > 0 with field 5 ≤ 3 gives the vez5 label, disabled.
                try {
                    // Operasyon butonu: olay > 0 ve hap_in > 3 ise aktif
                    if (Integer.parseInt(olay) <= 0) {
                        // olay <= 0 ise
                        operationButton.setText(TextUtils.concat(getResources().getString(R.string.po81944_u3)));

                        operationButton.setEnabled(false);
                        operationButton.setAlpha(0.4f); // butonu soluk yap
                    } else {
                        // Field 5 must be 4 or more; for example, field 5 = "3" with field 8 = "6"
                        // still blocks the operation.
                        if (Integer.parseInt(hap_in) > 3) {
                            // Metni oluştur ve butona ata
                            operationButton.setText(TextUtils.concat(getResources().getString(R.string.po81944_u3), " (", olay, "x)"));

                            operationButton.setEnabled(true);
                            operationButton.setAlpha(1.0f); // butonu aktif görünüm
                        } else {
                            // Operasyon başlatılamaz
                            operationButton.setText(TextUtils.concat(getResources().getString(R.string.po81944_vez5)));

                            operationButton.setEnabled(false);
                            operationButton.setAlpha(0.4f); // soluk görünüm
                        }
                    }
                } catch (Exception e) {
                    // Hata durumunda loglama
                    GameUtils.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } catch (Exception e) {
            // Catches a failure while reading or splitting the record; none of the three parts
            // then runs and every button keeps its previous state.
            GameUtils.logError(e.getMessage());
        }

    }

    /* ****************************
     * POL ARAÇ EKLEME DİALOGU
     * **************************** */
    public final void showCarDialog() {
        // Builds a full-screen, cancelable dialog with six car photos, six description texts, one
        // close button and six add buttons. The add buttons and texts are gathered into parallel
        // arrays, so applyOptionState and each listener address row i as button[i] and orta[i].
        try {
            Dialog dia = new Dialog(this, R.style.Tema_Tam_Ekran);
            dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia.setContentView(R.layout.custom_po_araba);
            dia.setCancelable(true);
            // requireNonNull turns a missing window into an exception that the outer catch logs,
            // so the dialog is not shown. The transparent background removes the default dialog
            // frame behind the layout.
            Objects.requireNonNull(dia.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView image1 = dia.findViewById(R.id.cus_araba52776_foto1);
            ImageView image2 = dia.findViewById(R.id.cus_araba52776_foto2);
            ImageView image3 = dia.findViewById(R.id.cus_araba52776_foto3);
            ImageView image4 = dia.findViewById(R.id.cus_araba52776_foto4);
            ImageView image5 = dia.findViewById(R.id.cus_araba52776_foto5);
            ImageView image6 = dia.findViewById(R.id.cus_araba52776_foto6);

            TextView orta1 = dia.findViewById(R.id.cus_araba52776_orta1);
            TextView orta2 = dia.findViewById(R.id.cus_araba52776_orta2);
            TextView orta3 = dia.findViewById(R.id.cus_araba52776_orta3);
            TextView orta4 = dia.findViewById(R.id.cus_araba52776_orta4);
            TextView orta5 = dia.findViewById(R.id.cus_araba52776_orta5);
            TextView orta6 = dia.findViewById(R.id.cus_araba52776_orta6);

            ImageButton button1 = dia.findViewById(R.id.cus_araba52776_btn_kapat);
            ImageButton button2 = dia.findViewById(R.id.cus_araba52776_btn_ekle1);
            ImageButton button3 = dia.findViewById(R.id.cus_araba52776_btn_ekle2);
            ImageButton button4 = dia.findViewById(R.id.cus_araba52776_btn_ekle3);
            ImageButton button5 = dia.findViewById(R.id.cus_araba52776_btn_ekle4);
            ImageButton button6 = dia.findViewById(R.id.cus_araba52776_btn_ekle5);
            ImageButton button7 = dia.findViewById(R.id.cus_araba52776_btn_ekle6);

            try {
                Glide.with(this).load(R.drawable.po_araba1)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image1);
                Glide.with(this).load(R.drawable.po_araba2)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image2);
                Glide.with(this).load(R.drawable.po_araba3)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image3);

                Glide.with(this).load(R.drawable.po_araba4)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image4);
                Glide.with(this).load(R.drawable.po_araba5)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image5);
                Glide.with(this).load(R.drawable.po_araba6)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image6);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Order matters: index i here must match record field 10+i and the manPerArray[i]
            // price used by SPAN2.
            ImageButton[] button = new ImageButton[]{button2, button3, button4, button5, button6, button7};
            TextView[] orta = new TextView[]{orta1, orta2, orta3, orta4, orta5, orta6};
            // Fills the six texts with owned counts and prices before the dialog appears. The
            // SPAN2 branch does not read state, records, intTCode, the button array or the last
            // argument.
            applyOptionState("SPAN2", "0", 0, "ARABA", button, orta, orta1);

            // The close button gets its own listener with the dialog. Each add-button listener
            // receives this activity, both arrays and the text view of its own row.
            button1.setOnClickListener(new PolisActionListener(1, dia));
            button2.setOnClickListener(new VoteClickListener(this, button, orta, orta1, 0));
            button3.setOnClickListener(new MissileLaunchClickListener(this, button, orta, orta2, 1));
            button4.setOnClickListener(new SettingsPoliceListener(this, button, orta, orta3, 1));
            button5.setOnClickListener(new ActionClickListener6(this, button, orta, orta4, 1));
            button6.setOnClickListener(new PoliceCarClickListener(this, button, orta, orta5));
            button7.setOnClickListener(new DispatchClickListener(this, button, orta, orta6, 1));
            // Shown only after every listener is attached.
            dia.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /* ****************************
     * POL BİNA EKLEME DİALOGU
     * **************************** */
    public final void showBuildingDialog() {

        // Follows the car dialog's pattern with three rows of building images, texts and add
        // buttons. Row i corresponds to record field i, homeLimitsArray[i] and the caps 100, 70
        // and 50 enforced in SPAN1.
        try {
            Dialog dia = new Dialog(this, R.style.Tema_Tam_Ekran);
            dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia.setContentView(R.layout.custom_po_bina);
            dia.setCancelable(true);
            Objects.requireNonNull(dia.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView image1 = dia.findViewById(R.id.xml_po5732_bina_logo1);
            ImageView image2 = dia.findViewById(R.id.xml_po5732_bina_logo2);
            ImageView image3 = dia.findViewById(R.id.xml_po5732_bina_logo3);

            TextView orta1 = dia.findViewById(R.id.xml_po5732_bina_orta1);
            TextView orta2 = dia.findViewById(R.id.xml_po5732_bina_orta2);
            TextView orta3 = dia.findViewById(R.id.xml_po5732_bina_orta3);

            ImageButton button1 = dia.findViewById(R.id.xml_po5732_bina_ekle1);
            ImageButton button2 = dia.findViewById(R.id.xml_po5732_bina_ekle2);
            ImageButton button3 = dia.findViewById(R.id.xml_po5732_bina_ekle3);

            try {
                Glide.with(this).load(R.drawable.po_bina1)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image1);
                Glide.with(this).load(R.drawable.po_bina2)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image2);
                Glide.with(this).load(R.drawable.po_bina3)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image3);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Index i must line up with record field i and homeLimitsArray[i], because SPAN1 reads
            // them by position.
            ImageButton[] button = new ImageButton[]{button1, button2, button3};
            TextView[] orta = new TextView[]{orta1, orta2, orta3};

            // SPAN1 sets both the text and the enabled state, so a building row already at its cap
            // opens disabled.
            applyOptionState("SPAN1", "0", 0, "BINA", button, orta, orta1);

            // Each listener gets its own row text (orta1, orta2, orta3) alongside the shared
            // arrays.
            button1.setOnClickListener(new CitizenPoliceClickListener(this, button, orta, orta1, 1));
            button2.setOnClickListener(new OptionPurchaseListener(this, button, orta, orta2, 1));
            button3.setOnClickListener(new PeopleOrPoliceClickListener(this, button, orta, orta3, 1));

            dia.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /* ****************************
     * POL ELEMAN DİALOGU
     * **************************** */
    public final void showHumanDialog() {

        // A dialog that only displays values: staff counts from fields 3, 4 and 5, and the days
        // left in a 30-day cycle of the "dunya_tarih" value. No click handlers are attached to its
        // views here. setCancelable(true) lets the back key close it.
        try {
            Dialog dia = new Dialog(this, R.style.Tema_Tam_Ekran);
            dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia.setContentView(R.layout.custom_po_eleman);
            dia.setCancelable(true);
            Objects.requireNonNull(dia.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView image1 = dia.findViewById(R.id.xml_po28924_logo1);
            ImageView image2 = dia.findViewById(R.id.xml_po28924_logo2);
            ImageView image3 = dia.findViewById(R.id.xml_po28924_logo3);

            TextView kalan = dia.findViewById(R.id.xml_po28924_kalan);
            TextView orta1 = dia.findViewById(R.id.xml_po28924_orta1);
            TextView orta2 = dia.findViewById(R.id.xml_po28924_orta2);
            TextView orta3 = dia.findViewById(R.id.xml_po28924_orta3);

            try {
                Glide.with(this).load(R.drawable.po_pers1)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image1);
                Glide.with(this).load(R.drawable.po_pers2)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image2);
                Glide.with(this).load(R.drawable.po_pers3)
                        .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image3);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // "dunya_tarih" defaults to "1" when nothing has been stored yet.
            SharedPreferences ayar = getSharedPreferences("dat2854911639623", 0);
            String tarih = ayar.getString("dunya_tarih", "1");
            String menuWiring = ayar.getString("po_merkez",
                    "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");

            // The query dialog sums fields 3 and 4, and the operation button requires field 5 to
            // exceed 3.
            String v3 = GameUtils.splitHash(menuWiring, 3);
            String v4 = GameUtils.splitHash(menuWiring, 4);
            String v5 = GameUtils.splitHash(menuWiring, 5);

            // --- renkli metin parçaları ---
            SpannableString part1 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_insan_p1), "#633517", 0.9f);
            SpannableString part2 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_insan_p2), "#633517", 0.9f);
            SpannableString part3 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_insan_p3), "#633517", 0.9f);

            SpannableString s1 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(v3) + "x)", "#000000", 0.9f);
            SpannableString s2 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(v4) + "x)", "#000000", 0.9f);
            SpannableString s3 = GameUtils.makeColoredSpan(" (" + GameUtils.formatThousands(v5) + "x)", "#000000", 0.9f);

            // Days left is 30 minus the value modThirty returns for the date. A return of 12 shows
            // 18 days; a return of 0 shows 30.
            int salutme = GameUtils.modThirty(tarih);
            salutme = 30 - salutme;

            SpannableString t1 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.po81944_insan_p4) + "\n", "#000000" , 1.00f);
            SpannableString t2 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.po81944_insan_p5) + "\n", "#000000" , 1.00f);
            SpannableString t3 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.adamlar_sure), "#000000" , 1.00f);
            // The number is in dark red, followed by the day word.
            SpannableString t4 = GameUtils.makeColoredSpan(salutme + " " + getResources().getString(R.string.sadece_gun), "#a02128" , 1.00f);

            // Hepsini birleştir ve tek kalan view'e ata
            kalan.setText(TextUtils.concat(t1, t2, t3, t4));

            // Each row is its label followed by the formatted count in the form " (Nx)".
            orta1.setText(TextUtils.concat(part1, s1));
            orta2.setText(TextUtils.concat(part2, s2));
            orta3.setText(TextUtils.concat(part3, s3));

            dia.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // ****************************
    // POLİS BİNA/ARAÇ SEÇENEKLERİNİ GÜNCELLEME VE SATIN ALMA metodu
    // ****************************
    // State durumlarını yönetir:
    // SPAN1 → 3 bina butonu ve metinleri
    // SPAN2 → 6 araç metni
    // AA    → seçilen öğeyi satın alır (state: bedel, intTCode: BINA/ARABA) + anim + günceller
    public final void applyOptionState(String action, String state, int records, String intTCode, ImageButton[] button, TextView[] orta, TextView button2) {
        // action selects the branch: "SPAN1" redraws the three building rows, "SPAN2" the six car
        // rows, and "AA" performs a purchase; any other value returns without touching a view. For
        // "AA", state is the price as a decimal string and records is the field whose count rises
        // by one. intTCode picks the list redrawn afterwards, and button2 is the view that gets
        // the fade animation.
        try {
            // 1. Preferences'tan sahiplik verisini okuyoruz
            SharedPreferences ayarlar = getSharedPreferences("dat2854911639623", 0);
            // The currency symbol is appended to every price; "$" when none is stored.
            String symbol = ayarlar.getString("oyuncu_sembol", "$");
            // Same default as every other read: seventeen fields with "YOK" at index 6, so a
            // player with no saved record sees zero of everything.
            String menuWiring = ayarlar.getString("po_merkez",
                    "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");

            // Evler
            String v0 = GameUtils.splitHash(menuWiring, 0);
            // Fields 0–2 are the owned building counts and 10–15 the owned car counts; both groups
            // are split before the switch, though each call uses at most one.
            String v1 = GameUtils.splitHash(menuWiring, 1);
            String v2 = GameUtils.splitHash(menuWiring, 2);

            // Arabalar
            String v10 = GameUtils.splitHash(menuWiring, 10);
            String v11 = GameUtils.splitHash(menuWiring, 11);
            String v12 = GameUtils.splitHash(menuWiring, 12);
            String v13 = GameUtils.splitHash(menuWiring, 13);
            String v14 = GameUtils.splitHash(menuWiring, 14);
            String v15 = GameUtils.splitHash(menuWiring, 15);

            /*  #############################
                ### A: BINALAR         ###
                #############################
            */
            // 2. İlk seçenek "SPAN1" → binalar
            switch (action) {
                /*
                 * ********************
                 * POL BINA action: SPAN1
                 * ********************
                 * */
                case "SPAN1":
                    try {
                        // Eğer bina sınırı aşıldıysa butonu devre dışı bırak, değilse aktif yap
                        // EV SINIRI:100
                        if (Integer.parseInt(v0) >= 100) {
                            // Caps: row 0 disables at 100 owned, row 1 at 70, row 2 at 50. For
                            // example, field 1 = "70" greys button[1] to 40% alpha and blocks its
                            // taps.
                            button[0].setEnabled(false);
                            button[0].setAlpha(0.4f);
                        } else {
                            button[0].setEnabled(true);
                            button[0].setAlpha(1.0f);
                        }
                        // EV SINIRI:70
                        if (Integer.parseInt(v1) >= 70) {
                            button[1].setEnabled(false);
                            button[1].setAlpha(0.4f);
                        } else {
                            button[1].setEnabled(true);
                            button[1].setAlpha(1.0f);
                        }
                        // EV SINIRI:50
                        if (Integer.parseInt(v2) >= 50) {
                            button[2].setEnabled(false);
                            button[2].setAlpha(0.4f);
                        } else {
                            button[2].setEnabled(true);
                            button[2].setAlpha(1.0f);
                        }
                        try {
                            // Facility 1 için
                            SpannableString span1 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_bina1), "#154889", 1.0f); // Başlık
                            // The level line shows the cap first, then the owned count, e.g. " :
                            // 100/42" for field 0 = 42.
                            SpannableString span4 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.sadece_seviye) + " : 100/" + GameUtils.formatThousands(v0) + "\n", "#633517", 0.9f); // Sonraki satır
                            // The price comes from homeLimitsArray through
                            // formatNegativeThousands, followed by the currency symbol, in dark
                            // red.
                            SpannableString span7 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(homeLimitsArray[0]) + " " + symbol, "#a02128", 0.9f); // Fiyat

                            // Facility 2 için
                            SpannableString span2 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_bina2), "#154889", 1.0f);
                            SpannableString span5 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.sadece_seviye) + " : 70/" + GameUtils.formatThousands(v1) + "\n", "#633517", 0.9f);
                            SpannableString span8 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(homeLimitsArray[1]) + " " + symbol, "#a02128", 0.9f);

                            // Facility 3 için
                            SpannableString span3 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_bina3), "#154889", 1.0f);
                            // Same layout as row 0, with cap 50 and field 2.
                            SpannableString span6 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.sadece_seviye) + " : 50/" + GameUtils.formatThousands(v2) + "\n", "#633517", 0.9f);
                            SpannableString span9 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(homeLimitsArray[2]) + " " + symbol, "#a02128", 0.9f);

                            // TextView'lere uygula
                            // Her TextView sırasıyla güncellenir; satır boşlukları korunur
                            orta[0].setText(TextUtils.concat(span1, span4, span7));
                            orta[1].setText(TextUtils.concat(span2, span5, span8));
                            orta[2].setText(TextUtils.concat(span3, span6, span9));

                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                    break;

                /*
                 * ********************
                 * POL ARABALAR action: SPAN2
                 * ********************
                 * */
                case "SPAN2":
                    try {
                        // Each car row holds a name with its owned count and, on the next line, a
                        // price. Rows 0–2 pair fields 10–12 with manPerArray[0..2]; rows 3–5 pair
                        // fields 13–15 with manPerArray[3..5].
                        SpannableString span1 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_car_a1) + " (" + GameUtils.formatThousands(v10) + "x)", "#633517", 0.9f); // Başlık
                        SpannableString span4 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_car_a4) + " (" + GameUtils.formatThousands(v13) + "x)", "#633517", 0.9f); // Sonraki satır
                        SpannableString span7 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(manPerArray[0]) + " " + symbol, "#a02128", 0.9f); // Fiyat
                        // Price spans start with a newline so the price sits under the name.
                        SpannableString span10 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(manPerArray[3]) + " " + symbol, "#a02128", 0.9f); // Fiyat
                        // Facility 2 için
                        SpannableString span2 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_car_a2) + " (" + GameUtils.formatThousands(v11) + "x)", "#633517", 0.9f); // Başlık
                        SpannableString span5 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_car_a5) + " (" + GameUtils.formatThousands(v14) + "x)", "#633517", 0.9f);  // Sonraki satır
                        SpannableString span8 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(manPerArray[1]) + " " + symbol, "#a02128", 0.9f); // Fiyat
                        SpannableString span11 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(manPerArray[4]) + " " + symbol, "#a02128", 0.9f);// Fiyat

                        // Facility 3 için
                        SpannableString span3 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_car_a3) + " (" + GameUtils.formatThousands(v12) + "x)", "#633517", 0.9f); // Başlık
                        SpannableString span6 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_car_a6) + " (" + GameUtils.formatThousands(v15) + "x)", "#633517", 0.9f); // Sonraki satır
                        SpannableString span9 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(manPerArray[2]) + " " + symbol, "#a02128", 0.9f);  // Fiyat
                        SpannableString span12 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(manPerArray[5]) + " " + symbol, "#a02128", 0.9f); // Fiyat

                        // TextView'lere uygula
                        // Her TextView sırasıyla güncellenir; satır boşlukları korunur
                        orta[0].setText(TextUtils.concat(span1, span7));
                        // The six texts are written one by one. If orta has fewer than six
                        // entries, the first missing index throws and ends the branch, leaving the
                        // earlier rows updated.
                        orta[1].setText(TextUtils.concat(span2, span8));
                        orta[2].setText(TextUtils.concat(span3, span9));
                        orta[3].setText(TextUtils.concat(span4, span10));
                        orta[4].setText(TextUtils.concat(span5, span11));
                        orta[5].setText(TextUtils.concat(span6, span12));

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;

                /*
                 * ********************
                 * POL satın alma action: AA
                 * ********************
                 * */
                case "AA":
                    // The purchase re-reads the balance and the record from preferences at this
                    // point.
                    try {
                        // 3. Bakiye ve polis merkezi verisini oku
                        SharedPreferences coffStatus = getSharedPreferences("dat2854911639623", 0);
                        // The balance is stored as a string and defaults to "0", so with no stored
                        // balance every purchase is refused.
                        String salAmount = coffStatus.getString("oyuncu_toplam_para", "0");
                        String menuC = coffStatus.getString("po_merkez",
                                "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                        // 5. Seçilen buton için hali hazırda kaç adet sahip olunmuş?
                        String get_aha = GameUtils.splitHash(menuC, records);

                        // SonFiyat
                        // 6. Seçilen item için bedeli çıkar
                        long sonFiyat = Long.parseLong(salAmount) - Long.parseLong(state);
                        // A purchase goes through only if the money stays strictly above zero
                        // afterwards. A balance of 10,000,000 buying the 10,000,000 building gives
                        // 0 and is refused; 10,000,001 leaves 1 and succeeds. A non-numeric
                        // balance or price throws and is only logged, with nothing saved.
                        if (sonFiyat > 0) {
                            // Yeterli para var
                            int bidRecords = Integer.parseInt(get_aha) + 1;

                            // Sahip olunan adedi 1 artır
                            menuC = GameUtils.replaceSplitItem(records, menuC, "#", String.valueOf(bidRecords));

                            // 7. Preferences'a kaydet: sahiplik + para düş
                            savePref("po_merkez", menuC);
                            // The count at index records has already gone up by one (e.g. field 1
                            // from "5" to "6"). The new balance is saved as a plain decimal
                            // string.
                            salAmount = String.valueOf(sonFiyat);
                            // savePref uses apply(), which updates the in-memory preferences at
                            // once, so the redraw below already sees the new count and balance.
                            savePref("oyuncu_toplam_para", salAmount);

                            // UI'yı güncelle
                            if (intTCode.equals("BINA")) {
                                // The recursive call uses a list action, so it only redraws and
                                // cannot buy again. The new count can now reach a cap and disable
                                // that row's button.
                                applyOptionState("SPAN1", "0", 0, "BINA", button, orta, button2);
                            } else {
                                // Any intTCode other than "BINA" redraws the car list.
                                applyOptionState("SPAN2", "0", 0, "ARABA", button, orta, button2);
                            }

                            // Animasyon başlat
                            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                            // The fade plays on button2, whichever view the caller supplied.
                            button2.startAnimation(anim);
                        } else {
                            // Yetersiz bakiye
                            String uyari2 = getResources().getString(R.string.yetersiz_bakiye);
                            // Shows a toast with the insufficient-balance text; nothing is saved
                            // on this path.
                            GameHelper showMessage = new GameHelper(this);
                            showMessage.showMessageToast(uyari2, false);
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                // An unrecognised action returns before any view or preference is touched.
                default:
                    // Tanımsız action
                    return;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // ****************************
    // Preferences ye kaydetmek için method
    // ****************************
    public final void savePref(String key, String val) {
        // Writes one string into the same preferences file every other method reads. apply()
        // updates memory immediately and writes to disk in the background; failures are only
        // logged.
        try {
            SharedPreferences savedActivities = getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor editor = savedActivities.edit();
            editor.putString(key, val);
            editor.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /* ****************************
     * SORGU DIALOGU
     * **************************** */
    public final void showQueryDialog() {
        // Opens the query dialog. The start button needs fields 3 and 4 to sum to at least 20.
        // Otherwise it is disabled and labelled with the shortfall, and both radio options are
        // cleared and disabled so nothing can be chosen.
        try {
            Dialog dia = new Dialog(this, R.style.Tema_Tam_Ekran);
            dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia.setContentView(R.layout.custom_po_sorgu);
            dia.setCancelable(true);
            Objects.requireNonNull(dia.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The two radio options and their group are the controls later handed to
            // ArrestListener.
            RadioGroup radioGroup = dia.findViewById(R.id.xml_po124_sec_genel);
            RadioButton newcross = dia.findViewById(R.id.xml_po124_sec_aa1);
            RadioButton newfight = dia.findViewById(R.id.xml_po124_sec_aa2);

            ImageButton closeButton = dia.findViewById(R.id.xml_po124_btn_kapat);
            Button sitButton = dia.findViewById(R.id.xml_po124_btn_uygula);
            ProgressBar progressTimes = dia.findViewById(R.id.xml_po124_cubuk);

            try {
                SharedPreferences ayar = getSharedPreferences("dat2854911639623", 0);
                String menuWiring = ayar.getString("po_merkez",
                        "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                String v3 = GameUtils.splitHash(menuWiring, 3);
                String v4 = GameUtils.splitHash(menuWiring, 4);
                // Example: field 3 = 12 and field 4 = 5 give 17, so the button shows the vez5 text
                // with "[ 20 / 17 ]" below it.
                int v34 = Integer.parseInt(v3) + Integer.parseInt(v4);

                if (v34 >= 20) {
                    // Yeterince var, butonu aktif yap
                    sitButton.setEnabled(true);
                    sitButton.setAlpha(1.0f); // butonu aktif görünüm

                    // Metni butona ata
                    sitButton.setText(TextUtils.concat(getResources().getString(R.string.sadece_baslat)));
                } else {
                    // Yetersiz, butonu devre dışı bırak
                    sitButton.setEnabled(false);
                    sitButton.setAlpha(0.4f); // soluk görünüm

                    // Yetersiz metni + kriter
                    sitButton.setText(TextUtils.concat(getResources().getString(R.string.po81944_vez5) + "\n[ 20 / " + v34 + " ]"));

                    // Unchecking both options before disabling them means the group shows no
                    // selection at all.
                    newcross.setChecked(false);
                    newfight.setChecked(false);
                    newcross.setEnabled(false);
                    newfight.setEnabled(false);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // The close button dismisses through DialogDismissListener3. The start button hands
            // the radio buttons, dialog, both buttons, progress bar and group to ArrestListener,
            // which handles everything after a tap.
            closeButton.setOnClickListener(new DialogDismissListener3(dia, 2));
            sitButton.setOnClickListener(new ArrestListener(this, newcross, newfight, dia, closeButton, sitButton, progressTimes, radioGroup));
            dia.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /* ****************************
     * OPERASYON BAŞLATMA DIALOGU
     * **************************** */
    public final void runOperation() {
        // Reuses the query layout as a non-cancelable progress screen: its controls are hidden and
        // only the bar shows while an ObjectAnimator drives it to 100 over a random 2000–5000 ms.
        // When the animation ends, the listener computes vs and the payout, then saves the record,
        // balance and "hapis_durum". It then refreshes the menu, dismisses this dialog and opens a
        // report.
        try {
            Dialog dia = new Dialog(this, R.style.Tema_Tam_Ekran);
            dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia.setContentView(R.layout.custom_po_sorgu);
            // The dialog is not cancelable and the close button is hidden, so the back key cannot
            // dismiss it; the only dismiss call is in onAnimationEnd.
            dia.setCancelable(false);
            Objects.requireNonNull(dia.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title = dia.findViewById(R.id.xml_po124_text_ust);
            ImageButton closeButton = dia.findViewById(R.id.xml_po124_btn_kapat);
            Button sitButton = dia.findViewById(R.id.xml_po124_btn_uygula);
            RadioGroup radioGroup = dia.findViewById(R.id.xml_po124_sec_genel);
            ProgressBar progressTimes = dia.findViewById(R.id.xml_po124_cubuk);

            // Hiding the close button, start button and radio group leaves just the title and the
            // progress bar visible.
            closeButton.setEnabled(false);
            sitButton.setEnabled(false);
            closeButton.setVisibility(View.GONE);
            sitButton.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            progressTimes.setVisibility(View.VISIBLE);

            try {
                title.setText(TextUtils.concat(
                        "..."
                ));
                // The bar is tinted black for this reuse of the layout.
                progressTimes.setProgressTintList(ColorStateList.valueOf(Color.BLACK));

                // ofInt animates the "progress" property from its current value to 100.
                ObjectAnimator animator = ObjectAnimator.ofInt(progressTimes, "progress", 100);
                // The duration is drawn between 2000 and 5000 ms; DecelerateInterpolator fills the
                // bar quickly at first and slowly near the end.
                animator.setDuration(GameUtils.randomInRange(2000, 5000)); // random süre
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();

                // The listener is attached right after start(). onAnimationEnd runs on the thread
                // that started the animator, here the UI thread, so it can touch views and call
                // menuElementEnable directly.
                animator.addListener(new android.animation.Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        // Greys the operation button.
                        operationButton.setEnabled(false);
                        operationButton.setAlpha(0.4f);
                    }

                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        // All values are read again when the bar finishes, so the result uses the
                        // record as it is at that moment.
                        try {
                            SharedPreferences ayar = getSharedPreferences("dat2854911639623", 0);
                            String symbol = ayar.getString("oyuncu_sembol", "$");
                            String salAmount = ayar.getString("oyuncu_toplam_para", "0");
                            // The "hapis_durum" default has 100 in field 2; only field 0 is
                            // changed below.
                            String hap_durum = ayar.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
                            String menuWiring = ayar.getString("po_merkez",
                                    "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                            // Field 8 is the base count; vs becomes the share of it used for the
                            // payout and for "hapis_durum".
                            String v8 = GameUtils.splitHash(menuWiring, 8);
                            long vs;
                            // Two draws decide vs. A first draw above 65 takes all of field 8.
                            // Otherwise, a second draw above 30 takes percentOf with a percentage
                            // drawn in 75–91, else 53–71. Example: field 8 = 20, first draw 40,
                            // second draw 50 and a percentage of 80 give vs = percentOf(80, 20).
                            int ysi = GameUtils.randomInRange(1, 100);
                            if (ysi > 65) { // tam başarı
                                vs = Long.parseLong(v8);
                            } else {
                                int ysi2 = GameUtils.randomInRange(1, 100);
                                if (ysi2 > 30) { // kısmi başarı
                                    vs = GameUtils.percentOf(
                                            GameUtils.randomInRange(75, 91),
                                            Long.parseLong(v8)
                                    );
                                } else { // kötü başarı
                                    // Lowest band; for example, a percentage of 60 with field 8 =
                                    // 20 gives percentOf(60, 20).
                                    vs = GameUtils.percentOf(
                                            GameUtils.randomInRange(53, 71),
                                            Long.parseLong(v8)
                                    );
                                }
                            }

                            // Ödeme
                            long ob = vs * GameUtils.randomInRange(100000, 340000);

                            // Hesaba para aktar
                            long salVal = Long.parseLong(salAmount) + ob;
                            // 8. alanı sıfırla
                            String updMenu = GameUtils.replaceSplitItem(8, menuWiring, "#", "0");
                            // The payout is vs times a random 100000–340000; e.g. vs = 16 × 200000
                            // = 3,200,000 added to the balance. Field 8 is set to "0", so the
                            // menuElementEnable call below finds it ≤ 0 and disables the operation
                            // button. A non-numeric stored balance throws before anything is
                            // saved.
                            savePref("po_merkez", updMenu);
                            // The new balance is saved as a decimal long string.
                            savePref("oyuncu_toplam_para", String.valueOf(salVal));

                            // Hapishaneye de yakalanan kişileri ekle
                            long hap = Long.parseLong(GameUtils.splitHash(hap_durum, 0));
                            // vs is added to field 0 of "hapis_durum"; from the default record, 0
                            // + 16 gives "16#0#100#…".
                            hap = hap + vs;
                            // replaceSplitItem writes the new total into field 0 and keeps the
                            // other fields.
                            String hap100 = GameUtils.replaceSplitItem(0, hap_durum, "#", String.valueOf(hap));
                            savePref("hapis_durum", hap100);

                            // Redraws the main menu from the saved values before the dialog
                            // closes, so the greyed operation button is already in place behind
                            // the report.
                            menuElementEnable();
                            // Dismissed only after saving and refreshing, so the report opens over
                            // the updated menu.
                            dia.dismiss();

                            try {
                                // RAPOR1
                                SpannableString spanLabel1 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_kazan) + "\n\n", "#317f43", 1.0f); // Koyu yeşil
                                SpannableString spanLabel2 = GameUtils.makeColoredSpan(getResources().getString(R.string.po81944_yakala), "#000000", 0.8f);
                                // Shows field 8 followed by vs, e.g. "[ 20 / 16 ]".
                                SpannableString spanNumber2 = GameUtils.makeColoredSpan("[ " + v8 + " / " + vs + " ]\n", "#317f43", 0.8f);
                                SpannableString spanLabel3 = GameUtils.makeColoredSpan(getResources().getString(R.string.guven_para), "#000000", 0.8f);
                                // The payout is formatted with formatSignedThousands, followed by
                                // the currency symbol.
                                SpannableString spanNumber3 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(ob)) + " " + symbol, "#317f43", 0.8f); // Koyu yeşil

                                // The report dialog is built from the five spans with the po_pers3
                                // image. A failure here is logged separately, and the results are
                                // already saved.
                                new MessageDialogFactory(Activity_polis.this, getResources())
                                        .showScrollableMessage(
                                                false,
                                                false,
                                                getResources().getString(R.string.siber64118_rapor), // title
                                                new SpannableString[]{spanLabel1, spanLabel2, spanNumber2, spanLabel3, spanNumber3},
                                                R.drawable.po_pers3
                                        );
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }

                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(android.animation.Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(android.animation.Animator animation) {
                    }
                });

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            dia.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // ****************************
    // İkonu drawable dan alıp 50x50 px yapan metot
    // ****************************
    public final void setButtonIcon(int drawableResId, Button button) {
        // Takes the drawable's bitmap, scales it to 50×50 pixels regardless of screen density, and
        // sets it as the left compound drawable with a 7 dp gap; at density 2.0 the gap is 14 px.
        // A drawable that is not a BitmapDrawable fails the cast; the error is only logged and the
        // button gets no icon.
        try {
            // Buton icon margin
            int marginDp = 7;

            // dp'yi pixel'e çeviriyoruz
            int marginPx = (int) (marginDp * getResources().getDisplayMetrics().density);

            // Drawable'ı id ile alıyoruz
            // Bu bir kare , birim 1 -> 50pixel
            Bitmap originalBitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), drawableResId, null)).getBitmap();
            // The last argument, true, turns on filtering for a smoother resize. Since 50 is in
            // raw pixels, the icon looks smaller on denser screens.
            Drawable scaledDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(originalBitmap, 50, 50, true));

            // Sol
            button.setCompoundDrawablesWithIntrinsicBounds(scaledDrawable, null, null, null);
            // Only this padding is converted from dp; the icon size is not.
            button.setCompoundDrawablePadding(marginPx); // margin ekledik
        } catch (Exception e) {
            // Hata varsa logla
            GameUtils.logError(e.getMessage());
        }
    }

    /*
     * ***********************
     * BACK TUŞUNA BASILINCA
     * ***********************
     **/
    @Override
    public final void onBackPressed()
    {
        // Goes to Activity_oyun_ekran through GameUtils.launchActivity instead of the default back
        // handling. super.onBackPressed is not called, so this method does not itself finish the
        // activity.
        try
        {
            GameUtils.launchActivity(this,getPackageName(),"Activity_oyun_ekran");
        }catch(Exception e){GameUtils.logError(e.getMessage());}
    }
    /*
     * ***********************
     * BUTONLARA BASILIRSA
     * ***********************
     **/
    @Override
    public void onClick(View v) {
        // Önce view id kontrolü yapıyoruz
        if (v.getId() == R.id.xml_po68251_btn_geri) {
            // Each branch opens with the same throttle: a tap less than 500 ms after the last
            // accepted tap on any button returns early. If a tap is accepted at 10,000 ms, one at
            // 10,300 ms is dropped and one at 10,600 ms passes.
            try {
                // Tıklamanın zamanını alıyoruz
                long clickTime = SystemClock.elapsedRealtime();
                // Eğer iki tıklama arasında 500ms'den az geçtiyse, işlemi iptal ediyoruz
                if (clickTime - lastClickTime < 500) return;
                // Son tıklama zamanını güncelliyoruz
                lastClickTime = clickTime;
                // After the throttle, the back button runs the same path as the system back key.
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_po68251_btn_sag_ust) { // Başka bir buton
            try {
                // Tıklamanın zamanını alıyoruz
                long clickTime = SystemClock.elapsedRealtime();
                // Eğer iki tıklama arasında 500ms'den az geçtiyse, işlemi iptal ediyoruz
                if (clickTime - lastClickTime < 500) return;
                // Son tıklama zamanını güncelliyoruz
                lastClickTime = clickTime;
                // Opens Activity_hapis through the same launcher used for going back.
                GameUtils.launchActivity(this, getPackageName(), "Activity_hapis");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_po68251_btn_insan) { // Başka bir buton
            try {
                // Tıklamanın zamanını alıyoruz
                long clickTime = SystemClock.elapsedRealtime();
                // Eğer iki tıklama arasında 500ms'den az geçtiyse, işlemi iptal ediyoruz
                if (clickTime - lastClickTime < 500) return;
                // Son tıklama zamanını güncelliyoruz
                lastClickTime = clickTime;
                // Opens the staff dialog, which reads its counts fresh from the record each time.
                showHumanDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_po68251_btn_bina) { // Başka bir buton
            try {
                // Tıklamanın zamanını alıyoruz
                long clickTime = SystemClock.elapsedRealtime();
                // Eğer iki tıklama arasında 500ms'den az geçtiyse, işlemi iptal ediyoruz
                if (clickTime - lastClickTime < 500) return;
                // Son tıklama zamanını güncelliyoruz
                lastClickTime = clickTime;
                // Opens the building dialog; SPAN1 sets its rows and caps before it is shown.
                showBuildingDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_po68251_btn_araba) { // Başka bir buton
            try {
                // Tıklamanın zamanını alıyoruz
                long clickTime = SystemClock.elapsedRealtime();
                // Eğer iki tıklama arasında 500ms'den az geçtiyse, işlemi iptal ediyoruz
                if (clickTime - lastClickTime < 500) return;
                // Son tıklama zamanını güncelliyoruz
                lastClickTime = clickTime;
                // Opens the car dialog; SPAN2 sets its six rows before it is shown.
                showCarDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_po68251_btn_sorgu) { // Başka bir buton
            try {
                // Tıklamanın zamanını alıyoruz
                long clickTime = SystemClock.elapsedRealtime();
                // Eğer iki tıklama arasında 500ms'den az geçtiyse, işlemi iptal ediyoruz
                if (clickTime - lastClickTime < 500) return;
                // Son tıklama zamanını güncelliyoruz
                lastClickTime = clickTime;
                // The report button is only enabled when field 9 is above zero, so this branch
                // runs only in that state.
                showQueryDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_po68251_btn_adres) { // Başka bir buton
            try {
                // Tıklamanın zamanını alıyoruz
                long clickTime = SystemClock.elapsedRealtime();
                // Eğer iki tıklama arasında 500ms'den az geçtiyse, işlemi iptal ediyoruz
                if (clickTime - lastClickTime < 500) return;
                // Son tıklama zamanını güncelliyoruz
                lastClickTime = clickTime;
                // Starting a location process writes three fields at once: 6 = "DEVAM", 7 = the
                // first draw (3–7) and 16 = that draw plus a second 10–15 draw. With draws 5 and
                // 12, fields 7 and 16 become 5 and 17. After the refresh, both action buttons are
                // hidden and the info text shows 5 days.
                try {
                    // "adres için oyun içi sıra tickı polis merkezine yazalım
                    int sira = GameUtils.randomInRange(3, 7); // 3 ila 7 tick
                    // Field 16 therefore starts 10–15 higher than field 7.
                    int asama2 = sira + GameUtils.randomInRange(10, 15); // bonus 10 ila 15 tick ilave edelim
                    // ** değişkenler
                    String merhaba;
                    // DURUM NE? (EVET) = DEVAM
                    // Kalan gün : 3-7
                    // Kalan gün 2: 3-7 + 10-15

                    SharedPreferences ayar = getSharedPreferences("dat2854911639623", 0);
                    // Polis merkezi şartlarını al
                    String menuWiring = ayar.getString("po_merkez",
                            "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                    // (1) => DEVAM
                    merhaba = GameUtils.replaceSplitItem(6, menuWiring, "#", "DEVAM");
                    // (2) => KALAN GÜN
                    merhaba = GameUtils.replaceSplitItem(7, merhaba, "#", String.valueOf(sira));
                    // (3) => KALAN GÜN EXTRA
                    merhaba = GameUtils.replaceSplitItem(16, merhaba, "#", String.valueOf(asama2));

                    // Saved before menuElementEnable runs, so the refresh reads the new fields;
                    // without the refresh the buttons would keep their old state until the screen
                    // is recreated.
                    savePref("po_merkez", merhaba); // işlemi tamamladık sıranın akmasını bekleyeceğiz
                    menuElementEnable();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_po68251_btn_operasyon) { // Başka bir buton
            try {
                // Tıklamanın zamanını alıyoruz
                long clickTime = SystemClock.elapsedRealtime();
                // Eğer iki tıklama arasında 500ms'den az geçtiyse, işlemi iptal ediyoruz
                if (clickTime - lastClickTime < 500) return;
                // Son tıklama zamanını güncelliyoruz
                lastClickTime = clickTime;
                // Opens the operation dialog; the operation button is enabled only when field 8 >
                // 0 and field 5 > 3.
                runOperation();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }

    }
}
