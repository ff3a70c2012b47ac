/*
 * Draws a world map in a WebView, colouring each country by the state stored for it in shared
 * preferences, and shows how many countries are in each state. onCreate applies the saved
 * language, binds the views, fills the countryCodes lookup and then calls loadMap. loadMap must
 * come after fillCountryCodes because it turns stored codes into map keys through that lookup.
 * loadMap builds one JavaScript-style entry for the player's country and one for each of the
 * records oyunULKE1 to oyunULKE100, puts them into the asset map.html in place of a placeholder,
 * and updates four counter labels. MapWebViewClient shows loadingDialog while a page loads and
 * hides it when loading ends.
 */
package com.valralor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.ThrottleClickListener;
import app.listeners.ToggleOrMapClickListener;
import app.listeners.MixedClickListener;
import app.listeners.GameUtils;

import ui.BaseActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class Activity_oyun_harita extends BaseActivity {

    public static final int initialFlag;

    static {
        initialFlag = 0;
    }

    public TextView colorLabel1;
    public TextView colorLabel2;
    public TextView colorLabel3;
    public TextView colorLabel4;

    public WebView mapView;
    public ImageButton backButton;
    public ImageButton refreshButton;

    public Button hiddenButton;
    public ProgressDialog loadingDialog;
    public MapWebViewClient webClient;

    /**
     * Keys are the game's own country codes as stored in preferences, and values are three-letter
     * keys written into the map page's fill data. The map is a raw HashMap, so callers cast the
     * Object from get to String. An unknown key returns null rather than throwing.
     */
    public final HashMap countryCodes = new HashMap();

    /**
     * Each key is put only once. loadMap reads this map, so it has to be filled before loadMap
     * runs.
     */
    public final void fillCountryCodes() {
        try {
            countryCodes.put("abd", "USA");
            countryCodes.put("rus", "RUS");
            countryCodes.put("cin", "CHN");
            countryCodes.put("ingiltere", "GBR");
            countryCodes.put("tur", "TUR");
            countryCodes.put("kuzeykore", "PRK");
            countryCodes.put("guneykore", "KOR");
            countryCodes.put("japonya", "JPN");
            countryCodes.put("fransa", "FRA");
            countryCodes.put("almanya", "DEU");
            countryCodes.put("italya", "ITA");
            countryCodes.put("ispanya", "ESP");
            countryCodes.put("portekiz", "PRT");
            countryCodes.put("kanada", "CAN");
            countryCodes.put("yunanistan", "GRC");
            countryCodes.put("hollanda", "NLD");
            countryCodes.put("isvicre", "CHE");
            countryCodes.put("israil", "PSE");
            countryCodes.put("hindistan", "IND");
            countryCodes.put("brezilya", "BRA");
            countryCodes.put("arjantin", "ARG");
            countryCodes.put("kuba", "CUB");
            countryCodes.put("venezuela", "VEN");
            countryCodes.put("kolombia", "COL");
            countryCodes.put("meksika", "MEX");
            countryCodes.put("peru", "PER");
            countryCodes.put("finland", "FIN");
            countryCodes.put("macar", "HUN");
            countryCodes.put("norway", "NOR");
            countryCodes.put("romanya", "ROU");
            countryCodes.put("ukrayna", "UKR");
            countryCodes.put("irlanda", "IRL");
            countryCodes.put("polonya", "POL");
            countryCodes.put("nijerya", "NGA");
            countryCodes.put("filipinler", "PHL");
            countryCodes.put("afrika", "ZAF");
            countryCodes.put("endonezya", "IDN");
            countryCodes.put("avustralya", "AUS");
            countryCodes.put("malezya", "MYS");
            countryCodes.put("tayvan", "TWN");
            countryCodes.put("singapur", "SGP");
            countryCodes.put("ermenistan", "ARM");
            countryCodes.put("vietnam", "VNM");
            countryCodes.put("tayland","THA");
            countryCodes.put("isvec", "SWE");
            countryCodes.put("zelanda","NZL");
            countryCodes.put("danimarka", "DNK");
            countryCodes.put("bulgaristan", "BGR");
            countryCodes.put("belarus", "BLR");
            countryCodes.put("mogol", "MNG");
            countryCodes.put("kazakistan", "KAZ");
            countryCodes.put("azerbaycan","AZE");
            countryCodes.put("kyrgyzstan", "KGZ");
            countryCodes.put("tacikistan", "TJK");
            countryCodes.put("ozbekistan", "UZB");
            countryCodes.put("turkmenistan","TKM");
            countryCodes.put("arabistan", "SAU");
            countryCodes.put("arapemirlik", "ARE");
            countryCodes.put("iran", "IRN");
            countryCodes.put("pakistan", "PAK");
            countryCodes.put("misir","EGY");
            countryCodes.put("katar", "QAT");
            countryCodes.put("urdun", "JOR");
            countryCodes.put("cezayir", "DZA");
            countryCodes.put("suriye", "SYR");
            countryCodes.put("irak", "IRQ");
            countryCodes.put("libya","LBY");
            countryCodes.put("afganistan","AFG");
            countryCodes.put("filistin", "ISR");
            countryCodes.put("sudan", "SDN");
            countryCodes.put("yemen", "YEM");
            countryCodes.put("tunus", "TUN");
            countryCodes.put("moro", "MAR");
            countryCodes.put("gurcistan", "GEO");
            countryCodes.put("paraguay", "PRY");
            countryCodes.put("uruguay", "URY");
            countryCodes.put("chile", "CHL");
            countryCodes.put("kambocya","KHM");
            countryCodes.put("nepal", "NPL");
            countryCodes.put("bang", "BGD");
            countryCodes.put("ekvator","ECU");
            countryCodes.put("costa","CRI");
            countryCodes.put("laos", "LAO");
            countryCodes.put("madagaskar","MDG");
            countryCodes.put("moldova", "MDA");
            countryCodes.put("estonya", "EST");
            countryCodes.put("cekya", "CZE");
            countryCodes.put("slovakya", "SVK");
            countryCodes.put("belcika", "BEL");
            countryCodes.put("umman", "OMN");
            countryCodes.put("congo", "COD");
            countryCodes.put("bolivya", "BOL");
            countryCodes.put("letonya", "LVA");
            countryCodes.put("litvanya", "LTU");
            countryCodes.put("avusturya", "AUT");
            countryCodes.put("sirbistan", "SRB");
            countryCodes.put("moritanya","MRT");
            countryCodes.put("kamerun","CMR");
            countryCodes.put("niger","NER");
            countryCodes.put("ched","TCD");
            countryCodes.put("etiyopya","ETH");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the map page and the counters in one pass. Any exception is logged through
     * GameUtils.logError and leaves the page and labels as they were at that point.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void loadMap() {

        try {
            // The dialog is created before the client is attached and before any page loads,
            // because MapWebViewClient calls show and dismiss on it from its callbacks.
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getResources().getString(R.string.bekle) + "...");
            webClient = new MapWebViewClient();
            // Initial scale 1, together with overview mode and a wide viewport, starts the page
            // zoomed out to fit its width. The built-in zoom controls let the user enlarge it.
            mapView.setInitialScale(1);
            mapView.getSettings().setLoadWithOverviewMode(true);
            mapView.getSettings().setUseWideViewPort(true);
            mapView.getSettings().setBuiltInZoomControls(true);
            mapView.getSettings().setSupportZoom(true);
            mapView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // File access, DOM storage and JavaScript let map.html, loaded from assets, run its
            // scripts and load local resources.
            mapView.getSettings().setAllowFileAccess(true);
            mapView.getSettings().setDomStorageEnabled(true);
            mapView.getSettings().setJavaScriptEnabled(true);
            mapView.setWebViewClient(webClient);

            ArrayList list = new ArrayList();
            String code, temp, kontrol, reth, renk, name;
            // The player's own country comes from "oyuncu_kod". The empty default matches no entry
            // in countryCodes.
            SharedPreferences sharedPreferences = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            code = sharedPreferences.getString("oyuncu_kod", "");
            name = "HATA";
            try {
                // For a code that is not in the map, HashMap.get returns null instead of throwing.
                // The "HATA" fallback is then overwritten, and the entry is written with the text
                // null, because string concatenation prints null that way.
                name = (String) countryCodes.get(code);
            } catch (Exception ignore) {
            }
            // The player's own country is always the first entry and is always marked FETIH. It is
            // not added to the fetih count that colorLabel4 shows.
            list.add("'" + name + "': {fillKey: 'FETIH'}");
            int durum1 = 0, durum2 = 0, durum3 = 0, fetih = 0;

            // Reads 100 country records, oyunULKE1 through oyunULKE100. A missing key defaults to
            // "HATA" and is still passed to GameUtils.splitHash.
            for (int i = 1; i <= 100; i++) {

                // fields 6, 10 and 17 of the stored country record
                temp = sharedPreferences.getString("oyunULKE" + i, "HATA");
                code = GameUtils.splitHash(temp, 6);
                kontrol = GameUtils.splitHash(temp, 10);
                reth = GameUtils.splitHash(temp, 17);

                // A FETIH value in field 10 takes priority: the country is counted as conquered
                // and its fill key is forced to FETIH, whatever field 17 holds. Otherwise field 17
                // is used as the fill key as it is. Only DURUM1, DURUM2 and DURUM3 are counted;
                // any other value is still written to the map but is not counted.
                if (kontrol.equals("FETIH")) {
                    fetih++;
                    reth = "FETIH";
                } else {
                    switch (reth) {
                        case "DURUM1":
                            durum1++;
                            break;
                        case "DURUM2":
                            durum2++;
                            break;
                        case "DURUM3":
                            durum3++;
                            break;
                    }
                }

                name = "HATA";
                try {
                    name = (String) countryCodes.get(code);
                } catch (Exception ignore) {
                }
                // Each entry takes the form 'USA': {fillKey: 'DURUM2'}. When no exception occurs,
                // the list ends up with 101 entries in loop order.
                list.add("'" + name + "': {fillKey: '" + reth + "'}");
            }

            // ArrayList.toString joins the elements with ", " inside square brackets, and removing
            // the brackets leaves a comma-separated body. For example, two entries become 'USA':
            // {fillKey: 'FETIH'}, 'RUS': {fillKey: 'DURUM1'}. Every bracket character is removed,
            // not just the outer pair.
            String colors = list.toString().replace("[", "").replace("]", "");

            try {
                InputStream is = this.getAssets().open("map.html");
                // The buffer is sized from available() and filled with a single read call. The
                // bytes are decoded with the platform default charset.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                renk = new String(buffer);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                // If reading fails, the template is empty, so the replace below gives an empty
                // string and an empty page is still loaded.
                renk = "";
            }

            // The base URL points at the app's assets, so relative references inside map.html
            // resolve there. GWS_RENKLER_GWS is the placeholder that receives the entries built
            // above. The load runs asynchronously, so the labels below are set before the page
            // finishes.
            mapView.loadDataWithBaseURL("file:///android_asset/", renk.replace("GWS_RENKLER_GWS", colors), "text/html", "utf-8", "");
            // The four labels show the loop's counts for DURUM1, DURUM2, DURUM3 and conquered
            // countries, each as the label text followed by " : " and the number, e.g. "… : 3".
            colorLabel1.setText(TextUtils.concat(getResources().getString(R.string.harita_color1) + " : " + durum1));
            colorLabel2.setText(TextUtils.concat(getResources().getString(R.string.harita_color2) + " : " + durum2));
            colorLabel3.setText(TextUtils.concat(getResources().getString(R.string.harita_color3) + " : " + durum3));
            colorLabel4.setText(TextUtils.concat(getResources().getString(R.string.harita_color4) + " : " + fetih));

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them afterwards
        // makes the platform throw.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The saved language ("en" by default) is passed to e_2.d, and the Locale it returns is
        // applied to the base resources before the layout is inflated. That way the layout and the
        // strings read in loadMap use it.
        Locale myLocale = e_2.d(this.getSharedPreferences("dat2854911639623", MODE_PRIVATE).getString("oyun_ayar_dil", "en"));
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_oyun_harita);
        colorLabel1 = (TextView) findViewById(R.id.xml_activity_dunyarenkisim1);
        colorLabel2 = (TextView) findViewById(R.id.xml_activity_dunyarenkisim2);
        colorLabel3 = (TextView) findViewById(R.id.xml_activity_dunyarenkisim3);
        colorLabel4 = (TextView) findViewById(R.id.xml_activity_dunyarenkisim4);
        backButton = (ImageButton) findViewById(R.id.xml_activity_dunyabb1);
        hiddenButton = (Button) findViewById(R.id.xml_activity_dunyaCCCCC);
        refreshButton = (ImageButton) findViewById(R.id.xml_activity_dunyarefresh);
        mapView = (WebView) findViewById(R.id.xml_activity_dunyabb4);
        // The button is disabled and takes no space in the layout, though it still gets a listener
        // below.
        hiddenButton.setEnabled(false);
        hiddenButton.setVisibility(View.GONE);
        // The views must be bound before loadMap, because it writes to the labels and the WebView.
        // countryCodes must be filled first, because loadMap looks codes up in it.
        fillCountryCodes();
        backButton.setOnClickListener(new MixedClickListener(2, this));
        hiddenButton.setOnClickListener(new ThrottleClickListener());
        refreshButton.setOnClickListener(new ToggleOrMapClickListener(this, 1));
        loadMap();
    }

    /**
     * super is not called, so the default back handling is skipped. Instead,
     * GameUtils.launchActivity is asked to open Activity_oyun_ekran by its class name.
     */
    @Override
    public final void onBackPressed() {
        GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    public static long timestamp;

    /**
     * Ties loadingDialog to the page lifecycle: it is shown when a page starts and dismissed when
     * it finishes. The isShowing checks keep repeated callbacks from showing the dialog twice or
     * dismissing it when it is not shown. onReceivedError adds nothing beyond the default
     * handling.
     */
    public final class MapWebViewClient extends WebViewClient {

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(!loadingDialog.isShowing()) loadingDialog.show();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(loadingDialog.isShowing()) loadingDialog.dismiss();
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
            super.onReceivedError(view, request, error);
        }

    }

}
