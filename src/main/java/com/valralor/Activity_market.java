/*
 * Runs the coin shop screen. Twelve buttons each start a purchase of a fixed product id, and a
 * load button re-requests owned purchases. Coins are added to a total kept as a decimal string
 * under "oyuncu_toplam_para" in the "dat2854911639623" preferences, using a fixed amount per
 * product id. onCreate sets the locale and layout and wires clicks. It creates billingClient and
 * queries all twelve products only when a network is connected and the saved state is "DEVAM". The
 * selectedProductId written by startPurchase is what K later compares against before crediting
 * coins, so the two must run in that order.
 */
package com.valralor;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.core.content.res.ResourcesCompat;

import app.listeners.ApprovalCallback;
import app.listeners.GameUtils;
import app.listeners.MarketButtonUpdater;
import app.listeners.MarketDialogRunnable;
import app.listeners.MarketLoadListener;
import app.listeners.MarketPurchaseListener;
import app.listeners.MessageDialogFactory;
import app.listeners.PurchaseHandler;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import z1.b_2;
import z1.c_2;
import z1.i_2;
import z1.j_2;
import z1.m_2;
import z1.p_2;

/**
 * The activity is its own click listener for the back, load and twelve product buttons, and it is
 * passed twice to the b_2 constructor in onCreate.
 */
public class Activity_market extends BaseActivity implements i_2, View.OnClickListener {

    /**
     * Buttons pair by number with productId1 to productId12 in onClick and with the market_pe1 to
     * market_pe12 icons in onCreate, so renumbering one side breaks the pairing.
     */
    public Button productButton1, productButton2, productButton3, productButton4, productButton5, productButton6, productButton7, productButton8, productButton9, productButton10, productButton11, productButton12;
    public ImageButton backButton;
    public Button loadButton;
    public TextView titleText;
    /**
     * The field is static, so one timestamp is shared by every instance of this activity. onClick
     * drops any click that comes less than 550 ms after the last accepted one.
     */
    public static long lastClickTime = 0;

    // Ürün ID'leri
    public String productId1 = "destek_para1";
    /**
     * Each id is also a key in getProductAmount, which compares against these fields rather than
     * literals, so changing an id here changes both the purchase request and the coin amount.
     */
    public String productId2 = "destek_para2";
    public String productId3 = "destek_para3";
    public String productId4 = "destek_para4";
    public String productId5 = "destek_para5";
    public String productId6 = "destek_para6";
    public String productId7 = "destek_para7";
    public String productId8 = "destek_para8";
    public String productId9 = "destek_para9";
    public String productId10 = "destek_para10";
    public String productId11 = "destek_para11";
    public String productId12 = "destek_para12";


    /**
     * This stays null unless onCreate found a network and the "DEVAM" state. In that case
     * startPurchase and the load button throw a NullPointerException, which is only logged.
     */
    public b_2 billingClient;
    /**
     * Field initializers run in textual order, so selectedProductId starts as "destek_para1".
     * Moving this line above productId1 would make it start as null. pageState only matters when
     * it equals "MENU", which changes where onBackPressed goes.
     */
    public String pageState = "NORMAL", currencySymbol = "$",
            selectedProductId = productId1;
    public static final int zeroValue = 0;

    // ---------- EKRAN uyarı ----------
    public final void showMessage(final String arg) {
        try {
            // runOnUiThread runs the dialog at once on the UI thread and posts it otherwise, so
            // showMessage can be called from any thread.
            MarketDialogRunnable marketDialogRunnable = new MarketDialogRunnable(this, arg);
            runOnUiThread(marketDialogRunnable);
        } catch (Exception e) {
            GameUtils.logError("eeeee " + e.getMessage());
        }
    }

    // ---------- Icon ata ----------
    public final void setButtonIcon(int resourceId, Button b) {
        try {
            // The padding is 6 dp in pixels, for example 12 px at density 2.0, while the bitmap
            // below is a fixed 60 by 60 pixels whatever the density.
            int padding = (int) (6 * getResources().getDisplayMetrics().density);
            // The cast needs a bitmap resource; a vector or other drawable throws
            // ClassCastException, which is logged, and the button keeps no icon.
            Bitmap bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), resourceId, null)).getBitmap();
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
            Drawable icon = new BitmapDrawable(getResources(), scaledBitmap);
            // The icon goes on the left side, and the other three sides are cleared.
            b.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            b.setCompoundDrawablePadding(padding);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // ---------- Satın alma sonucu ----------
    public final void K(z1.e_2 billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        try {
            // Purchases are walked only when billingResult.a is 0 and the list is non-null. The
            // values 7 and 1 are only logged, and every other value shows the market_dene message.
            if (billingResult.a == 0 && purchases != null) {
                for (com.android.billingclient.api.Purchase purchase : purchases) {
                    // The purchase's product text has its brackets stripped, so a value printing
                    // as "[destek_para3]" becomes "destek_para3". Two ids would give "a, b", which
                    // matches no single product id.
                    String secondModelHolder = purchase.a().toString().replace("[", "").replace("]", "");
                    // State 4 means pending, everything else counts as purchased
                    int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                    boolean isPurchaseComplete = (purchaseState == 1);
                    if (isPurchaseComplete) {
                        // Coins are added only for the product last passed to startPurchase. Other
                        // completed purchases in the list still reach the acknowledgement step but
                        // add nothing. If a second product was clicked before this result arrived,
                        // the first no longer matches.
                        if (selectedProductId.equals(secondModelHolder)) {
                            addCoins(selectedProductId, true);
                        }
                        // A missing "acknowledged" key defaults to true, which skips the
                        // acknowledgement call.
                        boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
                        if (!acknowledged) {
                            // The token is read from "token" first, then from "purchaseToken".
                            String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            z1.a_2 acknowledgePurchaseParams = new z1.a_2();
                            acknowledgePurchaseParams.a = purchaseToken;
                            final z1.a_2 params = acknowledgePurchaseParams;
                            // The callback holds the stripped product id, and the z1.a_2 instance
                            // carries the token in its a field.
                            ApprovalCallback callback = new ApprovalCallback(secondModelHolder);
                            billingClient.b(params, callback);
                        }
                    }
                }
            } else if (billingResult.a == 7) {
                GameUtils.logError("EKRAN_ZATEN");
            } else if (billingResult.a == 1) {
                GameUtils.logError("EKRAN_FLOW_KAPAT");
            } else {
                showMessage(getResources().getString(R.string.market_dene));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Adds a product's coin amount to the stored total. Example: a stored "5000000000" plus
     * destek_para2 ("5000000000") becomes "10000000000". An unknown id adds "0" but still rewrites
     * the same total. A non-numeric stored value makes parseLong throw before anything is written,
     * and no message appears. A sum above Long.MAX_VALUE wraps to a negative number without error.
     */
    public final void addCoins(String productId, boolean showMessage) {
        try {
            String prodAmount = getProductAmount(productId);

            long userTotalMoney = Long.parseLong(Activity_market.this.getSharedPreferences("dat2854911639623", 0).getString("oyuncu_toplam_para", "0"));
            String newTotalMoney = String.valueOf(userTotalMoney + Long.parseLong(prodAmount));

            try {
                // The write has its own try, so a failed write is logged and the message is still
                // shown.
                SharedPreferences prefs = Activity_market.this.getSharedPreferences("dat2854911639623", 0);
                SharedPreferences.Editor ed = prefs.edit();
                ed.putString("oyuncu_toplam_para", newTotalMoney);
                ed.apply();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            GameUtils.logError("Ekleme Yap : (" + productId + ") " + prodAmount);
            // The message shows the amount added, not the new total.
            if (showMessage) showMessage(GameUtils.formatSignedThousands(prodAmount));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // ---------- Satın alma başlat ----------
    public final void startPurchase(String item) {
        try {
            // This must be set before the query, because K credits coins only when a finished
            // purchase matches this value.
            selectedProductId = item;
            List products = new ArrayList<>();
            j_2.b_2.a_2 builder = new j_2.b_2.a_2();
            builder.a = selectedProductId;
            // Each entry carries the id in field a and the type "inapp" in field b, then is built
            // with a().
            builder.b = "inapp";
            products.add(builder.a());

            j_2.a_2 queryProductDetailsParamsBuilder = new j_2.a_2();
            queryProductDetailsParamsBuilder.a(products);
            j_2 queryProductDetailsParams = new j_2(queryProductDetailsParamsBuilder);

            MarketPurchaseListener listener = new MarketPurchaseListener(this);
            billingClient.e(queryProductDetailsParams, listener);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // ---------- Click ----------
    @Override
    public void onClick(View view) {
        try {
            // Example: a click at 10,000 ms is accepted; one at 10,400 ms (400 < 550) returns
            // without updating the time; one at 10,600 ms is accepted. If reading the clock
            // throws, the click still goes through.
            if (SystemClock.elapsedRealtime() - lastClickTime < 550) return;
            lastClickTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        if (view.getId() == R.id.xml_mar3771087ket_geri) {
            Activity_market.this.onBackPressed();
        } else if (view.getId() == R.id.xml_mar3771087ket_yukle) {
            boolean loadingState = false;
            try {
                // A missing key reads as "RESET", and any failure leaves loadingState false, which
                // leads to the explanation dialog below.
                String shStateGetir = getSharedPreferences("dat2854911639623", 0).getString("oyun_devam_durum", "RESET");
                if (shStateGetir.equals("DEVAM")) loadingState = true;
            } catch (Exception ignored) {
            }

            if (loadingState) {
                try {
                    // isResumeReady adds the condition that "oyun_market_yenile" is "0", so the
                    // restore runs at most once until something sets that flag back to "0".
                    if (isResumeReady()) {
                        try {
                            SharedPreferences preferences = getSharedPreferences("dat2854911639623", 0);
                            SharedPreferences.Editor ed = preferences.edit();
                            // The flag is set to "1" before the request, so a second press goes to
                            // the dialog branch and the next onCreate shows loadButton disabled.
                            ed.putString("oyun_market_yenile", "1");
                            ed.apply();
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        try {
                            loadButton.setEnabled(false);
                            // The button is dimmed to 40% alpha, the same look onCreate uses when
                            // the restore is not ready.
                            loadButton.setAlpha(0.40f);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        try {
                            // Query owned in-app purchases so they can be restored
                            b_2 client = billingClient;
                            PurchaseHandler handler = new PurchaseHandler(this);
                            // When client.c() is false, or client.j returns null (which also calls
                            // client.i()), handler.a receives s4.b_2.m directly.
                            if (client.c()) {
                                if (!TextUtils.isEmpty("inapp")) {
                                    if (client.j(new p_2(client, "inapp", handler), 30000L, new m_2(handler), client.g()) == null) {
                                        client.i();
                                        handler.a(s4.b_2.m);
                                    }
                                } else {
                                    s4.i_2.f("BillingClient", "Please provide a valid product type.");
                                    handler.a(s4.b_2.m);
                                }
                            } else {
                                handler.a(s4.b_2.m);
                            }
                            // This message is shown once the block runs, whichever branch above
                            // handled the request.
                            showMessage(getResources().getString(R.string.market_geri_mesaj));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } else {
                        // The same market_metin4 dialog appears whether the state is not "DEVAM"
                        // or the restore has already been used.
                        SpannableString ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.market_metin4), "#a02128", 1f);
                        MessageDialogFactory zBoyama = new MessageDialogFactory(Activity_market.this, Activity_market.this.getResources());
                        zBoyama.showScrollableMessage(true, false, getResources().getString(R.string.market_urunler).toUpperCase(), new SpannableString[]{ss2}, R.drawable.vek_menu_para);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } else {
                try {
                    SpannableString ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.market_metin4), "#a02128", 1f);
                    MessageDialogFactory zBoyama = new MessageDialogFactory(Activity_market.this, Activity_market.this.getResources());
                    zBoyama.showScrollableMessage(true, false, getResources().getString(R.string.market_urunler).toUpperCase(), new SpannableString[]{ss2}, R.drawable.vek_menu_para);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } else if (view.getId() == R.id.xml_mar3771087ket_sat1) {
            startPurchase(productId1);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat2) {
            startPurchase(productId2);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat3) {
            startPurchase(productId3);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat4) {
            startPurchase(productId4);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat5) {
            startPurchase(productId5);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat6) {
            startPurchase(productId6);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat7) {
            startPurchase(productId7);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat8) {
            startPurchase(productId8);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat9) {
            startPurchase(productId9);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat10) {
            startPurchase(productId10);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat11) {
            startPurchase(productId11);
        } else if (view.getId() == R.id.xml_mar3771087ket_sat12) {
            startPurchase(productId12);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must come before setContentView; Android rejects it after content is
        // added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The saved language code defaults to "en" and is turned into a Locale by e_2.d.
        String langSave = getSharedPreferences("dat2854911639623", 0).getString("oyun_ayar_dil", "en");
        Locale locale;
        locale = e_2.d(langSave);

        Configuration config = new Configuration();
        config.locale = locale;
        // The configuration is updated before setContentView and before any getString call, so the
        // layout and every later string resolve in the chosen locale. A fresh Configuration is
        // used with only its locale set.
        Activity_market.this.getBaseContext().getResources().updateConfiguration(config, Activity_market.this.getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_market);

        try {
            // All lookups and listener setups share one try, so a missing view stops the wiring of
            // every button after it.
            titleText = findViewById(R.id.xml_mar3776543ket_g57721);
            backButton = findViewById(R.id.xml_mar3771087ket_geri);
            loadButton = findViewById(R.id.xml_mar3771087ket_yukle);
            productButton1 = findViewById(R.id.xml_mar3771087ket_sat1);
            productButton2 = findViewById(R.id.xml_mar3771087ket_sat2);
            productButton3 = findViewById(R.id.xml_mar3771087ket_sat3);
            productButton4 = findViewById(R.id.xml_mar3771087ket_sat4);
            productButton5 = findViewById(R.id.xml_mar3771087ket_sat5);
            productButton6 = findViewById(R.id.xml_mar3771087ket_sat6);
            productButton7 = findViewById(R.id.xml_mar3771087ket_sat7);
            productButton8 = findViewById(R.id.xml_mar3771087ket_sat8);
            productButton9 = findViewById(R.id.xml_mar3771087ket_sat9);
            productButton10 = findViewById(R.id.xml_mar3771087ket_sat10);
            productButton11 = findViewById(R.id.xml_mar3771087ket_sat11);
            productButton12 = findViewById(R.id.xml_mar3771087ket_sat12);
            backButton.setOnClickListener(this);
            loadButton.setOnClickListener(this);
            productButton1.setOnClickListener(this);
            productButton2.setOnClickListener(this);
            productButton3.setOnClickListener(this);
            productButton4.setOnClickListener(this);
            productButton5.setOnClickListener(this);
            productButton6.setOnClickListener(this);
            productButton7.setOnClickListener(this);
            productButton8.setOnClickListener(this);
            productButton9.setOnClickListener(this);
            productButton10.setOnClickListener(this);
            productButton11.setOnClickListener(this);
            productButton12.setOnClickListener(this);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String shStateGetir = getSharedPreferences("dat2854911639623", 0).getString("oyun_devam_durum", "RESET");
                // The page state is taken from the "sayfa_durum" extra only in the "DEVAM" state;
                // otherwise it stays "NORMAL".
                if (shStateGetir.equals("DEVAM")) pageState = extras.getString("sayfa_durum");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {
            // setButtonIcon catches its own errors, so one bad drawable does not stop the
            // remaining icons.
            setButtonIcon(R.drawable.market_pe1, productButton1);
            setButtonIcon(R.drawable.market_pe2, productButton2);
            setButtonIcon(R.drawable.market_pe3, productButton3);
            setButtonIcon(R.drawable.market_pe4, productButton4);
            setButtonIcon(R.drawable.market_pe5, productButton5);
            setButtonIcon(R.drawable.market_pe6, productButton6);
            setButtonIcon(R.drawable.market_pe7, productButton7);
            setButtonIcon(R.drawable.market_pe8, productButton8);
            setButtonIcon(R.drawable.market_pe9, productButton9);
            setButtonIcon(R.drawable.market_pe10, productButton10);
            setButtonIcon(R.drawable.market_pe11, productButton11);
            setButtonIcon(R.drawable.market_pe12, productButton12);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {
            String shSembolGetir = getSharedPreferences("dat2854911639623", 0).getString("oyuncu_sembol", "$");
            currencySymbol = shSembolGetir;
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        boolean internetVarMi = false;

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            Objects.requireNonNull(cm);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // No active network, or any exception from the connectivity service, leaves
            // internetVarMi false.
            internetVarMi = activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception ignored) {
        }

        // Offline, only the warning dialog is shown and billingClient is never created, though the
        // product buttons still respond to clicks.
        if (internetVarMi) {
            try {
                SpannableString ss1 = GameUtils.makeColoredSpan(getResources().getString(R.string.sat_ekran), "#000000", 1f);
                SpannableString ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.market_metin3), "#a02128", 1f);

                boolean loadingState = false;

                try {
                    String shStateGetir = getSharedPreferences("dat2854911639623", 0).getString("oyun_devam_durum", "RESET");
                    if (shStateGetir.equals("DEVAM")) loadingState = true;
                } catch (Exception ignored) {
                }

                if (loadingState) {
                    try {
                        if (isResumeReady()) {
                            // loadButton is enabled only when isResumeReady holds. Before a
                            // restore, "oyun_market_yenile" must already be "0", since a missing
                            // key reads as "1".
                            loadButton.setEnabled(true);
                            loadButton.setAlpha(1.00f);
                        } else {
                            loadButton.setEnabled(false);
                            loadButton.setAlpha(0.40f);
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    try {
                        billingClient = new b_2(true, this, this);
                        // The anonymous MarketAdapter's a method acts only when billingResult.a is
                        // 0; any other value is ignored without a log.
                        billingClient.f(new MarketAdapter(this) {
                            @Override
                            public void a(z1.e_2 billingResult) {
                                if (billingResult.a == 0) {
                                    try {
                                        // The query lists all twelve products in order productId1
                                        // to productId12, each as type "inapp".
                                        List products = new ArrayList<>();
                                        j_2.b_2.a_2 productBuilder1 = new j_2.b_2.a_2();
                                        productBuilder1.a = productId1;
                                        productBuilder1.b = "inapp";
                                        products.add(productBuilder1.a());
                                        j_2.b_2.a_2 productBuilder2 = new j_2.b_2.a_2();
                                        productBuilder2.a = productId2;
                                        productBuilder2.b = "inapp";
                                        products.add(productBuilder2.a());
                                        j_2.b_2.a_2 productBuilder3 = new j_2.b_2.a_2();
                                        productBuilder3.a = productId3;
                                        productBuilder3.b = "inapp";
                                        products.add(productBuilder3.a());
                                        j_2.b_2.a_2 productBuilder4 = new j_2.b_2.a_2();
                                        productBuilder4.a = productId4;
                                        productBuilder4.b = "inapp";
                                        products.add(productBuilder4.a());
                                        j_2.b_2.a_2 productBuilder5 = new j_2.b_2.a_2();
                                        productBuilder5.a = productId5;
                                        productBuilder5.b = "inapp";
                                        products.add(productBuilder5.a());
                                        j_2.b_2.a_2 productBuilder6 = new j_2.b_2.a_2();
                                        productBuilder6.a = productId6;
                                        productBuilder6.b = "inapp";
                                        products.add(productBuilder6.a());
                                        j_2.b_2.a_2 productBuilder7 = new j_2.b_2.a_2();
                                        productBuilder7.a = productId7;
                                        productBuilder7.b = "inapp";
                                        products.add(productBuilder7.a());
                                        j_2.b_2.a_2 productBuilder8 = new j_2.b_2.a_2();
                                        productBuilder8.a = productId8;
                                        productBuilder8.b = "inapp";
                                        products.add(productBuilder8.a());
                                        j_2.b_2.a_2 productBuilder9 = new j_2.b_2.a_2();
                                        productBuilder9.a = productId9;
                                        productBuilder9.b = "inapp";
                                        products.add(productBuilder9.a());
                                        j_2.b_2.a_2 productBuilder10 = new j_2.b_2.a_2();
                                        productBuilder10.a = productId10;
                                        productBuilder10.b = "inapp";
                                        products.add(productBuilder10.a());
                                        j_2.b_2.a_2 productBuilder11 = new j_2.b_2.a_2();
                                        productBuilder11.a = productId11;
                                        productBuilder11.b = "inapp";
                                        products.add(productBuilder11.a());
                                        j_2.b_2.a_2 productBuilder12 = new j_2.b_2.a_2();
                                        productBuilder12.a = productId12;
                                        productBuilder12.b = "inapp";
                                        products.add(productBuilder12.a());
                                        j_2.a_2 queryProductDetailsParamsBuilder = new j_2.a_2();
                                        queryProductDetailsParamsBuilder.a(products);
                                        j_2 queryProductDetailsParams = new j_2(queryProductDetailsParamsBuilder);
                                        // Here this is the anonymous MarketAdapter, not the
                                        // activity, so MarketLoadListener receives the adapter,
                                        // whose activity field holds the activity.
                                        MarketLoadListener listener = new MarketLoadListener(this);
                                        billingClient.e(queryProductDetailsParams, listener);
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    // The title shows sat_ekran in black in the "DEVAM" state and market_metin3 in
                    // red otherwise.
                    titleText.setText(TextUtils.concat(ss1));
                } else {
                    titleText.setText(TextUtils.concat(ss2));
                }
            } catch (Exception e) {
                try {
                    // Any exception in the online block is logged with the "MARKET_WEB_HATA"
                    // prefix, and the screen stays as far as it got.
                    GameUtils.logError("MARKET_WEB_HATA > " + e.getMessage());
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            }
        } else {
            try {
                SpannableString ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.yeniden_bas), "#a02128", 1f);
                MessageDialogFactory zDialog = new MessageDialogFactory(Activity_market.this, Activity_market.this.getResources());
                // The offline warning uses inter16285_hata as its title and yeniden_bas as its red
                // body text.
                zDialog.showWhiteMessage(false, getResources().getString(R.string.inter16285_hata), new SpannableString[]{ss2}, R.drawable.vektor_dikkat);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
    }

    /**
     * Leaves the c_2 methods to subclasses and keeps a reference to the activity, so an anonymous
     * subclass has a named handle on the activity it serves.
     */
    public abstract static class MarketAdapter implements c_2 {
        public final Activity_market activity;

        public MarketAdapter(Activity_market activity) {
            this.activity = activity;
        }
    }

    /**
     * Wraps the activity and item in a MarketButtonUpdater and runs it on the UI thread, so
     * callers on any thread can use it.
     */
    public static void postBillingResult(Activity_market market, billing.MarketItem marketItem) {

        try {
            MarketButtonUpdater setRunnable = new MarketButtonUpdater(market, marketItem);
            market.runOnUiThread(setRunnable);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onDestroy() {
        // Closing the screen is recorded through logError, the same channel used for errors.
        GameUtils.logError("MARKET_KAPAT");
        super.onDestroy();

    }

    /**
     * Maps a product id to its coin amount as a decimal string, checked from productId12 down to
     * productId1. Example: "destek_para4" gives "15000000000". An unknown id gives "0", and a null
     * id throws. The largest value, 2000000000000, fits in a long for addCoins.
     */
    public final String getProductAmount(String productId) {
        if (productId.equals(productId12)) {
            return "2000000000000";
        } else if (productId.equals(productId11)) {
            return "1000000000000";
        } else if (productId.equals(productId10)) {
            return "500000000000";
        } else if (productId.equals(productId9)) {
            return "250000000000";
        } else if (productId.equals(productId8)) {
            return "160000000000";
        } else if (productId.equals(productId7)) {
            return "110000000000";
        } else if (productId.equals(productId6)) {
            return "70000000000";
        } else if (productId.equals(productId5)) {
            return "40000000000";
        } else if (productId.equals(productId4)) {
            return "15000000000";
        } else if (productId.equals(productId3)) {
            return "9000000000";
        } else if (productId.equals(productId2)) {
            return "5000000000";
        } else if (productId.equals(productId1)) {
            return "2000000000";
        } else return "0";
    }

    /**
     * True only when the game state is "DEVAM" and "oyun_market_yenile" is "0". A missing flag
     * reads as "1", and any exception gives false.
     */
    public final boolean isResumeReady() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String gameState = prefs.getString("oyun_devam_durum", "RESET");
            String market = prefs.getString("oyun_market_yenile", "1");
            return gameState.equals("DEVAM") && market.equals("0");
        } catch (Exception ignored) {
            return false;
        }
    }

    // ---------- Geri ----------
    @Override
    public final void onBackPressed() {
        try {
            // "MENU" returns to Activity_oyun_ekran and any other state to Activity_genel_menu.
            // super.onBackPressed is not called, so the default back handling does not run here.
            if (pageState.equals("MENU")) {
                GameUtils.launchActivity(Activity_market.this, getPackageName(), "Activity_oyun_ekran");
            } else {
                GameUtils.launchActivity(Activity_market.this, getPackageName(), "Activity_genel_menu");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
