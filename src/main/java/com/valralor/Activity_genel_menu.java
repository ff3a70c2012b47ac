/*
 * Sets up the app's main menu. It applies the language saved in preferences before inflating the
 * layout. It then fills the version line and, from the saved-game keys in the same preferences
 * file, shows either a continue summary with the player's flag or a new-game prompt. During
 * onCreate it queues up to two uncached Volley text requests: a message fetch that runs only when
 * the launching intent asks for it, and an update check on every create, each handing its result
 * to a listener object built with this activity. One click handler routes every button, behind a
 * shared 200 ms debounce, to other screens, to store, share and update intents, or to the close
 * confirmation that also replaces the back key. It observes the process lifecycle to start the
 * background sound service when the app comes to the foreground and stop it when the app leaves,
 * and it removes that registration and stops the queues in onDestroy.
 */
package com.valralor;

import com.android.volley.RequestQueue;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.volley.CachingStringRequest;
import app.volley.RequestQueueFactory;

import app.listeners.DismissListener;
import app.listeners.GameUtils;
import app.listeners.ActionResultListener;
import app.listeners.DismissClickListener4;
import app.listeners.LogListener;
import app.listeners.MenuButtonListener;
import app.listeners.ModeActionClickListener;
import app.listeners.VersionCheckCallback;

import com.bumptech.glide.Glide;

import androidx.core.os.ConfigurationCompat;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

/**
 * Registered in onCreate as an observer of the process-wide lifecycle, so the LifecycleOwner
 * callbacks below follow the whole app going to the foreground and background rather than this
 * screen alone. It is also the single click listener for every menu button and tells them apart by
 * view id.
 */
public class Activity_genel_menu extends BaseActivity implements DefaultLifecycleObserver, View.OnClickListener {

    static {
        // Assigning a static final before its textual declaration is legal because the name
        // appears only on the left of an assignment. This block gives the blank final its one
        // value, 0, which seeds webUpdateVersion.
        DEFAULT_FLAG = 0;
    }

    //DEĞİŞKENLER
    public static final int DEFAULT_FLAG;

    //TANIMLAR
    public ImageView logoView;
    public TextView infoText;
    public TextView versionText;
    public Button marketButton;
    public Button continueButton;
    public Button newGameButton;
    public Button productsButton;
    public Button settingsButton;
    public Button aboutButton;
    public Button guideButton;
    public Button closeButton;
    public Button updateButton;
    public ImageButton rateButton;
    public ImageButton shareButton;
    /**
     * Nothing in this class assigns it again after the initial 0. The update click writes it to
     * the preferences only when it is nonzero, so 0 means there is no version to remember.
     */
    public int webUpdateVersion = DEFAULT_FLAG;
    /**
     * Static, so one timestamp is shared by every button and every instance of this activity, and
     * it outlives a recreated screen. It holds the SystemClock.elapsedRealtime() milliseconds of
     * the last accepted click; since that clock counts from boot, the initial 0 lets the first
     * click through.
     */
    public static long lastClickTime = 0;
    /**
     * Kept only so onDestroy can stop it. It stays null when the launching intent didn't ask for
     * the message or when creating the queue threw.
     */
    private RequestQueue messageQueue;
    /**
     * Created on every onCreate for the update check and stopped in onDestroy; it is null only if
     * creating it threw.
     */
    private RequestQueue updateQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The stored language code, en when none was saved, is turned into a Locale through e_2.d.
        // That Locale is pushed into the base context's resources before inflation, so strings
        // pulled from resources after this point, including the layout's, use that language.
        Locale myLocale = e_2.d(getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en"));
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_oyun_menu);
        //ProcessLifecycleOwner aracılığıyla önceden tanımlı durumları dinle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        logoView = findViewById(R.id.xml_genelmenu_logo);
        infoText = findViewById(R.id.xml_genelmenu_bilgi);
        versionText = findViewById(R.id.genel_menuSURUMNO);
        marketButton = findViewById(R.id.xml_genelmenuMARKET);
        continueButton = findViewById(R.id.xml_genelmenuDEVAMET);
        newGameButton = findViewById(R.id.xml_genelmenuYENIOYUN);
        productsButton = findViewById(R.id.xml_genelmenuURUNLER);
        settingsButton = findViewById(R.id.genel_menuAYARLAR);
        aboutButton = findViewById(R.id.genel_menuHAKKINDA);
        guideButton = findViewById(R.id.genel_menuREHBER);
        closeButton = findViewById(R.id.genel_menuKAPAT);
        updateButton = findViewById(R.id.genel_menuUPDATE);
        rateButton = findViewById(R.id.genel_menuOYVER);
        shareButton = findViewById(R.id.genel_menuSEND);
        // All eleven buttons share this activity as their listener, and onClick dispatches on the
        // view id.
        marketButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        newGameButton.setOnClickListener(this);
        productsButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        guideButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        try {
            //MARKET BUTONUNU AYARLA (PREMIUM SÜRÜMDE GİZLE)
            if (GameUtils.TIERS[0].equals("PREMIUM")) {
                marketButton.setVisibility(View.GONE);
            } else {
                marketButton.setVisibility(View.VISIBLE);
            }
            //METİNLERİ AYARLA
            SpannableString ss1 = GameUtils.makeColoredSpan("Global War Simulation\n", "#a6001a", 1.1f);
            SpannableString ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.versiyon), "#000000", 0.9f);
            SpannableString ss3 = GameUtils.makeColoredSpan("v30 PREMIUM", "#00477e", 0.9f);
            // TextUtils.concat keeps each span's styling, so the heading, the localized version
            // label and the version tag appear in one TextView, each with its own colour and size.
            versionText.setText(TextUtils.concat(ss1, ss2, ss3));
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
        //----------------------------------------------------------------
        try {
            // Every saved-game field defaults to an empty string and the state defaults to RESET,
            // so a first run with nothing stored falls into the new-game branch below.
            SharedPreferences pref = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String dunya_tarih = pref.getString("dunya_tarih", "");
            String oyuncu_ulke = pref.getString("oyuncu_ulke", "");
            String oyuncu_lider = pref.getString("oyuncu_lider", "");
            String oyuncu_kod = pref.getString("oyuncu_kod", "");
            String oyun_devam_durum = pref.getString("oyun_devam_durum", "RESET");
            //TARİHİ AL
            String vtarih = "00.00.0000";
            try {
                // Formats using the first locale in the resources' configuration and the localized
                // day-pattern string.
                vtarih = GameUtils.formatDateOffset(true, dunya_tarih, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0), getResources().getString(R.string.sadece_gun), false);
            } catch (Exception hyhl) {
                //VARSAYILAN TARİH KALIR
            }
            //--------------------------------
            //DEĞERLENDİRMELERE GÖRE GÖRÜNTÜ AYARLA
            if (oyun_devam_durum.equals("DEVAM")) {
                //METİNLERİ AYARLA
                SpannableString ss1 = GameUtils.makeCenteredSpan(vtarih + "\n", "#000000", 0.7f);
                SpannableString ss2 = GameUtils.makeCenteredSpan(oyuncu_lider + "\n", "#a02128", 0.8f);
                SpannableString ss3 = GameUtils.makeCenteredSpan(oyuncu_ulke, "#633517", 1.0f);
                infoText.setText(TextUtils.concat(ss1, ss2, ss3));
                //--------------------------------
                //OYUNA DEVAM ET BUTONUNU AÇ
                continueButton.setEnabled(true);
                // Full opacity pairs with the enabled state so the button looks active; the other
                // branch dims it to 0.4.
                continueButton.setAlpha(1f);
                //--------------------------------
                //ÜLKENİN RESMİNİ YÜKLE
                try {
                    // The flag drawable is looked up by name at run time; for example, a stored
                    // code xx gives border_hd_xx. getIdentifier returns 0 when no drawable has
                    // that name, and the error drawable is what Glide shows when a load fails.
                    String imgFileName = "border_hd_" + oyuncu_kod;
                    int imgID = getResources().getIdentifier(imgFileName, "drawable", getPackageName());
                    Glide.with(this).load(imgID).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(logoView);
                } catch (Exception px) {
                    GameUtils.logError(px.getMessage());
                }
            } else {
                //DEFAULT RESMİNİ YÜKLE
                try {
                    // Without a game to continue, the logo shows the default start image with the
                    // same error fallback.
                    Glide.with(this).load(R.drawable.baslat_foto512).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(logoView);
                } catch (Exception px) {
                    GameUtils.logError(px.getMessage());
                }
                //METİNLERİ AYARLA
                SpannableString ss1 = GameUtils.makeColoredSpan(getResources().getString(R.string.yeni_oyun_baslat), "#a02128", 0.9f);
                infoText.setText(TextUtils.concat(ss1));
                //--------------------------------
                //OYUNA DEVAM ET BUTONUNU KAPAT
                continueButton.setEnabled(false);
                continueButton.setAlpha(0.4f);
                //--------------------------------
            }
        } catch (Exception ex) {
            // Fallback when reading preferences or building the summary throws: plain new-game
            // text in a fixed red, with the continue button disabled.
            infoText.setText(getResources().getString(R.string.yeni_oyun_baslat));
            infoText.setTextColor(Color.parseColor("#a6001a"));
            continueButton.setEnabled(false);
        }
        //WEB UYARI MESAJI VARSA ÇALIŞTIR
        try {
            // getExtras returns null when the intent carries no extras, hence the check. The
            // default HATA means a missing key never equals UYGULA, so the message request runs
            // only when the launcher set that extra.
            Bundle bData = this.getIntent().getExtras();
            if (bData != null && bData.getString("ts_bildirim", "HATA").equals("UYGULA")) {
                try {
                    String tds_alan = "https://studio-updates.example/web_msg2.txt";
                    // Picks one of two message sources at random: a value above 50 switches to the
                    // alternate source, otherwise the default assigned above is kept.
                    if (GameUtils.randomInRange(1, 100) > 50) {
                        tds_alan = "https://studio-updates.example/web_msg1.txt";
                    }
                    RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(this);
                    messageQueue = requestQueue;
                    // The response goes to an ActionResultListener holding this activity, and
                    // errors go to a LogListener. Caching is turned off so each launch fetches the
                    // current text instead of a stored copy.
                    CachingStringRequest request = new CachingStringRequest(tds_alan, new ActionResultListener(this), new LogListener());
                    request.setShouldCache(false);
                    requestQueue.add(request);
                } catch (Exception eu) {
                    GameUtils.logError(eu.getMessage());
                }
            }
        } catch (Exception iul) {
            GameUtils.logError(iul.getMessage());
        }
        //-------------------------------------------------------------------------------
        //WEB GÜNCELLEME VAR MI KONTROL ET
        try {
            String tds_alan = "https://studio-updates.example/web_update.txt";
            SharedPreferences pref = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // The value last written by the update button in onClick, or 0 when none was stored.
            // It is handed to VersionCheckCallback along with this activity.
            String oyun_web_update = pref.getString("oyun_web_update", "0");
            RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(this);
            updateQueue = requestQueue;
            CachingStringRequest request = new CachingStringRequest(tds_alan, new VersionCheckCallback(this, oyun_web_update), new LogListener());
            request.setShouldCache(false);
            requestQueue.add(request);
        } catch (Exception eu) {
            GameUtils.logError(eu.getMessage());
        }
        //--------------------------------------------------------------------------------
        //--------------------------------------------------------------------------------
    }

    @Override
    public void onClick(View v) {
        // Each branch first applies the same 200 ms debounce on the shared lastClickTime. With an
        // accepted click at 10000 ms, a tap at 10150 gives 150 < 200 and returns without touching
        // the timestamp, while a tap at 10250 gives 250 and is accepted, resetting the window.
        // Because the timestamp is static, a tap on any button blocks taps on every other button
        // for that window.
        if (v.getId() == R.id.xml_genelmenuMARKET) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                try {
                    Intent market_intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the store page through the market scheme. When no app handles it,
                    // startActivity throws ActivityNotFoundException, which is caught and logged.
                    market_intent.setData(Uri.parse("market://details?id=com.globalwarsimulationlite"));
                    startActivity(market_intent);
                } catch (Exception tu) {
                    GameUtils.logError(tu.getMessage());
                }
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }

        } else if (v.getId() == R.id.xml_genelmenuDEVAMET) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                // The target screen is passed by simple class name together with the package name,
                // and GameUtils.launchActivity does the start; any exception it throws is only
                // logged.
                GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }
        } else if (v.getId() == R.id.xml_genelmenuYENIOYUN) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ayarlar");
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }
        } else if (v.getId() == R.id.xml_genelmenuURUNLER) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                GameUtils.launchActivity(this, getPackageName(), "Activity_market");
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }
        } else if (v.getId() == R.id.genel_menuAYARLAR) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                GameUtils.launchActivity(this, getPackageName(), "Activity_ayarlar");
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }
        } else if (v.getId() == R.id.genel_menuHAKKINDA) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                GameUtils.launchActivity(this, getPackageName(), "Activity_hakkinda");
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }
        } else if (v.getId() == R.id.genel_menuREHBER) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                GameUtils.launchActivity(this, getPackageName(), "Activity_rehber");
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }
        } else if (v.getId() == R.id.genel_menuKAPAT) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                // Closing goes through the same confirmation dialog as the back key rather than
                // finishing directly.
                onBackPressed();
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }
        } else if (v.getId() == R.id.genel_menuUPDATE) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                //--------------------------------------
                //BU VERİYİ PREF'E YAZ
                try {
                    // Writes the version into oyun_web_update only when it is nonzero, so a click
                    // before any version was set keeps the stored value. onCreate passes that
                    // stored value to the next update check.
                    if (this.webUpdateVersion != 0) {
                        final String versionStr = String.valueOf(this.webUpdateVersion);
                        try {
                            SharedPreferences.Editor edit = getSharedPreferences("dat2854911639623", MODE_PRIVATE).edit();
                            edit.putString("oyun_web_update", versionStr);
                            edit.apply();
                        } catch (Exception eu) {
                            GameUtils.logError(eu.getMessage());
                        }
                    }
                    // Stops any animation on the button and resets its colour and label, whether
                    // or not a version was stored.
                    updateButton.clearAnimation();
                    updateButton.setTextColor(Color.parseColor("#000000"));
                    updateButton.setText(TextUtils.concat(getResources().getString(R.string.gelecek_guncel)));
                } catch (Exception eu) {
                    GameUtils.logError(eu.getMessage());
                }
                //WEB SİTESİNE YÖNLENDİR
                try {
                    // Opened after the preference write, so the version is saved even if no
                    // browser can handle the link and startActivity throws.
                    Uri uri = Uri.parse("https://studio-updates.example");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception tu) {
                    GameUtils.logError(tu.getMessage());
                }
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }
        } else if (v.getId() == R.id.genel_menuOYVER) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                try {
                    // Rating uses this app's own package id on the store scheme, which differs
                    // from the market button's target.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.valralor"));
                    startActivity(goToMarket);
                } catch (Exception tu) {
                    GameUtils.logError(tu.getMessage());
                }
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }
        } else if (v.getId() == R.id.genel_menuSEND) {
            //CIHAZ ANİN SURESİ KONTROLU (ÇİFT TIKLAMAYI ÖNLEME)
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                try {
                    // Builds a plain-text share with a subject and the store link. It is wrapped
                    // in a chooser so the user picks the target app each time; the chooser title
                    // comes from resources.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Global War Simulation - PREMIUM");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.valralor");
                    startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.paylas_sec)));
                } catch (Exception tu) {
                    GameUtils.logError(tu.getMessage());
                }
            } catch (Exception uigg) {
                GameUtils.logError(uigg.getMessage());
            }
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Runs when the process lifecycle reaches started, which ProcessLifecycleOwner signals
        // when the app's first activity starts, not on every screen change.
        try {
            SharedPreferences settings = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            //HATA MESAJI ÇIKARMAMASI İÇİN YEDEK OLARAK
            String gets = settings.getString("oyun_arkaplan_ses", "111");
            // Only the stored values 111, 222 and 333 lead to sound, and 111 is also the default
            // when nothing is stored. Any other value leaves the service untouched.
            if (gets.equals("111") || gets.equals("222") || gets.equals("333")) {
                boolean svc_durum = false;
                ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                Objects.requireNonNull(manager);
                // Scans the running services for one whose class name matches ArkaplanSesler.
                // Finding it ends the scan and skips the stop-and-start below.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (ArkaplanSesler.class.getName().equals(service.service.getClassName())) {
                        svc_durum = true;
                        break;
                    }
                }
                if(!svc_durum){
                    try {
                        // Stop is issued before start, each in its own try, so a failed stop still
                        // lets the start run. The start intent carries the stored value under
                        // oynatSOUND.
                        Intent intent = new Intent(Activity_genel_menu.this, ArkaplanSesler.class);
                        stopService(intent);
                    } catch (Exception exp) {
                        GameUtils.logError(exp.getMessage());
                    }
                    try {
                        Intent intent = new Intent(Activity_genel_menu.this, ArkaplanSesler.class);
                        intent.putExtra("oynatSOUND", gets);
                        startService(intent);
                    } catch (Exception exp) {
                        GameUtils.logError(exp.getMessage());
                    }
                }
            }
        } catch (Exception exp) {
            GameUtils.logError(exp.getMessage());
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        try {
            // ProcessLifecycleOwner sends process stop, after a short delay, only once the app's
            // last activity has stopped. So the service stops when the app leaves the foreground,
            // not when this screen is merely covered by another of its screens.
            Intent intent = new Intent(Activity_genel_menu.this, ArkaplanSesler.class);
            stopService(intent);
        } catch (Exception exp) {
            GameUtils.logError(exp.getMessage());
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    protected void onDestroy() {
        // ProcessLifecycleOwner lives as long as the process. Without this removal it would keep
        // this destroyed activity reachable and keep calling its start and stop callbacks.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        // Stopping the queues halts their dispatcher threads. The null checks cover the message
        // queue, which exists only when requested, and either queue whose creation threw.
        if (messageQueue != null) {
            messageQueue.stop();
        }
        if (updateQueue != null) {
            updateQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        try {
            //KAPATILSIN MI ONAYI AL
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dialog.setCancelable(true);
            // requireNonNull turns a missing dialog window into a NullPointerException that the
            // catch below logs. The transparent background lets only the custom layout's own
            // background show.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView dialogText12 = dialog.findViewById(R.id.xml_ccxccBILGI);
            Button dialogButton1 = dialog.findViewById(R.id.xml_ccxccKAPAT1);
            Button dialogButton2 = dialog.findViewById(R.id.xml_ccxccKAPAT2);
            //METİNLERİ AYARLA
            SpannableString ss1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kapat_onay), "#a02128", 0.9f);
            dialogText12.setText(TextUtils.concat(ss1));
            //BUTONLARI AYARLA
            dialogButton1.setText(TextUtils.concat(getResources().getString(R.string.kapat)));
            dialogButton2.setText(TextUtils.concat(getResources().getString(R.string.iptal)));
            //-------------------------------------------------
            dialogButton1.setOnClickListener(new MenuButtonListener(0, this));
            dialogButton2.setOnClickListener(new DismissClickListener4(dialog));
            dialog.show();
        } catch (Exception edw) {
            GameUtils.logError(edw.getMessage());
        }
    }

    /**
     * Takes a delimited payload and reads fields 2 to 9 by index through GameUtils.splitHash;
     * fields 0 and 1 are not read. Fields 2 and 3 are titles, 4 and 5 HTML bodies, and 6 and 7
     * button labels, each pair giving the tr variant first and the variant for every other
     * language second. Field 8 goes to the action button's listener, and field 9 is the image
     * source.
     */
    public final void showWebMessageDialog(String pesan) {
        try {
            final String message0 = GameUtils.splitHash(pesan, 2);
            final String message1 = GameUtils.splitHash(pesan, 3);
            final String message2 = GameUtils.splitHash(pesan, 4);
            final String message3 = GameUtils.splitHash(pesan, 5);
            final String message4 = GameUtils.splitHash(pesan, 6);
            final String message5 = GameUtils.splitHash(pesan, 7);
            final String message6 = GameUtils.splitHash(pesan, 8);
            final String message7 = GameUtils.splitHash(pesan, 9);

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_web_message);
            // Not cancelable, so the back key and outside taps don't close it; the two button
            // listeners are the only handlers wired to it.
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView dialogText1 = (TextView) dialog.findViewById(R.id.cus_web590_text1);
            final TextView dialogText2 = (TextView) dialog.findViewById(R.id.cus_web590_text2);
            final ImageView dialogText3 = (ImageView) dialog.findViewById(R.id.cus_web590_foto);
            final ImageButton dialogButton0 = (ImageButton) dialog.findViewById(R.id.cus_web590_btn1);
            final Button dialogButton1 = (Button) dialog.findViewById(R.id.cus_web590_btn2);

            //KAYDIRMA VE BOYUTLAR

            dialogText2.setMovementMethod(new ScrollingMovementMethod());
            try {
                // An asynchronous load failure shows the error drawable through Glide, while a
                // synchronous exception sets the same drawable directly.
                Glide.with(this).load(message7).apply(ImageOptions.defaultOptions()).error(R.drawable.imageview_sil).into(dialogText3);
            } catch (Exception px) {
                GameUtils.logError(px.getMessage());
                dialogText3.setImageResource(R.drawable.imageview_sil);
            }
            //-----------------------------------------------------
            SharedPreferences pref = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String gets = pref.getString("oyun_ayar_dil", "en");
            // Only the exact code tr selects the first set of fields; every other stored language,
            // including the en default, gets the second set.
            if (gets.equals("tr")) {
                dialogText1.setText(TextUtils.concat(message0));
                // The body is parsed as HTML, while the title and button label are set as plain
                // text.
                dialogText2.setText(Html.fromHtml(message2));
                dialogButton1.setText(TextUtils.concat(message4));
            } else {
                dialogText1.setText(TextUtils.concat(message1));
                dialogText2.setText(Html.fromHtml(message3));
                dialogButton1.setText(TextUtils.concat(message5));
            }
            // The close icon gets a DismissListener with the dialog and 0. The text button gets a
            // ModeActionClickListener with this activity, the dialog and field 8.
            dialogButton0.setOnClickListener(new DismissListener(dialog, 0));
            dialogButton1.setOnClickListener(new ModeActionClickListener(this, dialog, message6));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
