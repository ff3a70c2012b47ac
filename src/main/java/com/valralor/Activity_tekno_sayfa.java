/*
 * Runs a game screen for buying technologies, grouped into nine categories. Each category button
 * rebuilds a list of generated buttons that show a technology's name, its cost and an icon marking
 * whether it is already acquired. All state comes from one private SharedPreferences file. A stock
 * entry decides whether the whole screen is locked behind a remaining-count message. Per-category
 * '#'-separated level strings mark acquired items, and the stored money and currency symbol drive
 * the cost text and the purchase check. onCreate wires the views and then calls refreshState,
 * which either locks the screen or calls loadTechItems; that calls addTechItem once per
 * technology, and showTechDialog builds a purchase dialog whose buy button carries a
 * TechStockPurchaseClickListener.
 */
package com.valralor;

import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.DismissDialogClickListener;
import app.listeners.GameUtils;
import app.listeners.MessageDialogFactory;
import app.listeners.TeknoCheckListener;
import app.listeners.TechStockPurchaseClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import imaging.ImageOptions;

/**
 * Acts as its own click listener for the back, status, info and nine category buttons, while each
 * generated technology button gets its own TeknoCheckListener instead.
 */
public class Activity_tekno_sayfa extends BaseActivity implements View.OnClickListener {

    //Fields
    public ScrollView scrollFrame;
    public ImageButton backButton, infoButton;
    /**
     * Category selectors: screenButtonN leads to loadTechItems(N-1) in onClick and to element N-1
     * of the two arrays below, so the order of buttons, name prefixes and base costs must stay
     * aligned.
     */
    public ImageButton screenButton1, screenButton2, screenButton3, screenButton4, screenButton5, screenButton6, screenButton7, screenButton8, screenButton9;
    public LinearLayout outputLayout;
    public TextView centerText;
    public Button statusButton;
    /**
     * Category loaded when refreshState opens the screen; refreshState highlights screenButton1 on
     * its own, so any value other than 0 would leave the highlight on a different button than the
     * list shown.
     */
    public static final int defaultIndex = 0;
    /**
     * Time of the last accepted click from SystemClock.elapsedRealtime, checked by every branch of
     * onClick for a 500 ms debounce; being static, it is shared by all instances of this activity
     * and kept when the activity is recreated.
     */
    public static long lastClickTime;

    //Technology name resource prefixes
    public final String[] prefTekNamesArray = {
            "teknik_az_savun", "teknik_az_casus", "teknik_az_nufus",
            "teknik_az_fab", "teknik_az_future", "teknik_az_pot",
            "teknik_az_bilisim", "teknik_az_otonom", "teknik_az_iletisim"
    };
    //Costs of screen technologies
    public final int[] costNamesArray = {
            60442996, 96957936, 81284786,
            103414477, 60414589, 117585478,
            75842224, 80923287, 99842246
    };

    /**
     * Replaced from preferences at the start of refreshState, before loadTechItems builds any cost
     * text, so the item list, the purchase dialog and the status report all show the stored symbol
     * rather than this default.
     */
    public String currencySymbol = "$";

    //yükleme
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content, or the
        // window rejects the request; the fullscreen flag hides the status bar for this activity.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The stored language code, "en" when absent, is passed to e_2.d and the returned Locale
        // is written into the base context's resources before the layout is inflated, so the
        // layout and every later getString call resolve text in that language.
        SharedPreferences sharedPreferences = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
        String okunan = sharedPreferences.getString("oyun_ayar_dil", "en");
        Locale mylocale = e_2.d(okunan);
        Configuration configuration = new Configuration();
        configuration.locale = mylocale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_tekno_sayfa);
        // View lookups and listener wiring share one try: if a step throws, the views after it
        // stay null, the error is only logged, and refreshState still runs, where its own catch
        // absorbs the failures that follow.
        try {
            //Layout views
            scrollFrame = findViewById(R.id.teknik7531_cerceve);
            outputLayout = findViewById(R.id.teknik7531_out);
            centerText = findViewById(R.id.teknik7531_text_orta);
            //Buttons
            backButton = findViewById(R.id.teknik7531_btn_geri);
            statusButton = findViewById(R.id.teknik7531_btn_durum);
            infoButton = findViewById(R.id.teknik7531_btn_bilgi);
            //Screen buttons
            screenButton1 = findViewById(R.id.teknik7531_btn_ekran1);
            screenButton2 = findViewById(R.id.teknik7531_btn_ekran2);
            screenButton3 = findViewById(R.id.teknik7531_btn_ekran3);
            screenButton4 = findViewById(R.id.teknik7531_btn_ekran4);
            screenButton5 = findViewById(R.id.teknik7531_btn_ekran5);
            screenButton6 = findViewById(R.id.teknik7531_btn_ekran6);
            screenButton7 = findViewById(R.id.teknik7531_btn_ekran7);
            screenButton8 = findViewById(R.id.teknik7531_btn_ekran8);
            screenButton9 = findViewById(R.id.teknik7531_btn_ekran9);
            //Button listeners
            backButton.setOnClickListener(this);
            statusButton.setOnClickListener(this);
            infoButton.setOnClickListener(this);
            screenButton1.setOnClickListener(this);
            screenButton2.setOnClickListener(this);
            screenButton3.setOnClickListener(this);
            screenButton4.setOnClickListener(this);
            screenButton5.setOnClickListener(this);
            screenButton6.setOnClickListener(this);
            screenButton7.setOnClickListener(this);
            screenButton8.setOnClickListener(this);
            screenButton9.setOnClickListener(this);
            // Image loading sits in its own try so a failure here only leaves buttons without
            // pictures while the wiring above stays intact; a drawable that fails at load time is
            // replaced by resim_hata through the error() fallback.
            try {
                // One builder variable is reassigned for each of the nine buttons, and every load
                // applies the shared ImageOptions.defaultOptions settings.
                RequestBuilder<?> request = Glide.with(this).load(R.drawable.tekno_foto_e1).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata);
                request.into(screenButton1);
                request = Glide.with(this).load(R.drawable.tekno_foto_e2).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata);
                request.into(screenButton2);
                request = Glide.with(this).load(R.drawable.tekno_foto_e3).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata);
                request.into(screenButton3);
                request = Glide.with(this).load(R.drawable.tekno_foto_e4).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata);
                request.into(screenButton4);
                request = Glide.with(this).load(R.drawable.tekno_foto_e5).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata);
                request.into(screenButton5);
                request = Glide.with(this).load(R.drawable.tekno_foto_e6).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata);
                request.into(screenButton6);
                request = Glide.with(this).load(R.drawable.tekno_foto_e7).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata);
                request.into(screenButton7);
                request = Glide.with(this).load(R.drawable.tekno_foto_e8).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata);
                request.into(screenButton8);
                request = Glide.with(this).load(R.drawable.tekno_foto_e9).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata);
                request.into(screenButton9);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        // Called last because it reads every view found above and fills the technology list for
        // the first time.
        refreshState();
    }

    //Get technology duration in days
    public static String getRatePercent(int technologyId) {
        // Maps a category number to a fixed numeric string; showTechDialog prints it inside
        // parentheses on the buy button, followed by the sadece_gun text. Only 1 to 9 have their
        // own values, for example 4 gives "45", while 0 or any other number falls to the default
        // "100".
        try {
            switch (technologyId) {
                case 1:
                    return "55";
                case 2:
                    return "60";
                case 3:
                    return "50";
                case 4:
                    return "45";
                case 5:
                    return "65";
                case 6:
                    return "58";
                case 7:
                    return "40";
                case 8:
                    return "53";
                case 9:
                    return "47";
                default:
                    return "100";
            }
        } catch (Exception e) {
            return "50";
        }
    }

    //Refresh screen & current state
    public final void refreshState() {
        // Chooses between two modes from the teknik_stok preference, a '#'-separated string that
        // defaults to five zeros. Field 0 equal to exactly "1" locks the screen, and field 1 is
        // shown as the remaining count. Any other field-0 value, including the default, opens the
        // screen on the default category. Each call redraws the whole screen from the stored
        // values.
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            currencySymbol = prefs.getString("oyuncu_sembol", "$");
            String getVal = prefs.getString("teknik_stok", "0#0#0#0#0");
            String auctionState = GameUtils.splitHash(getVal, 0);
            String auctionRemain = GameUtils.splitHash(getVal, 1);
            if (auctionState.equals("1")) {
                // Locked mode: category buttons are disabled and dimmed to 40 percent, and both
                // the scroll frame and the item list are hidden, so no technology can be picked.
                setScreenButtonsState(false, 0.40f);
                scrollFrame.setEnabled(false);
                scrollFrame.setVisibility(View.GONE);
                // Three spans form the message: a blue status line, a black label on a new line,
                // then the red field-1 value followed by the sadece_gun word, so a stored "3"
                // shows as "3 " plus that word.
                SpannableString disabledRemain = GameUtils.makeColoredSpan(getResources().getString(R.string.teknik_sayfa_e2) + "...", "#00477e", 0.90f);
                SpannableString remainLine = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.yonetim371642_kalan2), "#000000", 0.90f);
                SpannableString remainVal = GameUtils.makeColoredSpan(auctionRemain + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.90f);
                centerText.setText(TextUtils.concat(disabledRemain, remainLine, remainVal));
                centerText.setGravity(Gravity.CENTER_HORIZONTAL);
                // Clears item buttons left from an earlier open state; the open branch always
                // refills the list from scratch through loadTechItems.
                outputLayout.removeAllViews();
                outputLayout.invalidate();
                outputLayout.setVisibility(View.GONE);
            } else {
                // Open mode restores full opacity and interaction for the category buttons and the
                // scroll frame before the list is rebuilt.
                setScreenButtonsState(true, 1.0f);
                scrollFrame.setEnabled(true);
                scrollFrame.setVisibility(View.VISIBLE);
                SpannableString readiness = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_hazir) + "...", "#317f43", 1.0f);
                centerText.setText(TextUtils.concat(readiness));
                // Reset to START because locked mode centred this same view.
                centerText.setGravity(Gravity.START);
                try {
                    // Selects the first category button to match the defaultIndex load below, and
                    // gives the other eight the unselected background.
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //Show default screen items
                loadTechItems(defaultIndex);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //Safe layout adding method
    public final void addTechItem(String techStateStr, String isTechMastered, int screenId, int screenTechId, String techCostStr, String techNameStr) {
        // Creates one technology button and appends it to outputLayout. techStateStr is the
        // category's whole level string and isTechMastered its field for this item. screenId is
        // the 1-based category and screenTechId the 0-based item position, as loadTechItems
        // supplies them. TeknoCheckListener receives the two as item position first, then
        // category. Any exception, such as a failed icon cast, is logged and the item is left out
        // of the list.
        try {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // These margins are raw pixels, unlike the padding below, which is scaled by screen
            // density.
            layoutParams.setMargins(0, 0, 14, 10);
            float density = getResources().getDisplayMetrics().density;
            // Density-scaled sizes are truncated to int; at a density of 2.75, dp10 is 27 pixels
            // and dp4 is 11.
            int dp10 = (int) (10 * density);
            int dp4 = (int) (4 * density);

            //Set texts
            SpannableString mainLabel = GameUtils.makeColoredSpan(techNameStr, "#633517", 1.0f);
            // Cost label and value are drawn at 80 percent size. The value is the cost string
            // passed through GameUtils.formatNegativeThousands, followed by the currency symbol.
            SpannableString costLabel = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.maliyet), "#000000", 0.80f);
            SpannableString costValue = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(techCostStr) + " " + currencySymbol, "#a6001a", 0.80f);

            //justification
            mainLabel.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, mainLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            costLabel.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, costLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            costValue.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, costValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //Dynamic button creation
            Button dynamicButton = new Button(this);
            // Text is 16 sp, and the bold style is applied on top of the button's current
            // typeface.
            dynamicButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dynamicButton.setTypeface(dynamicButton.getTypeface(), Typeface.BOLD);

            //Status icon and mixed text combination
            int imgResId;
            // Only the exact string "1" counts as acquired: the button shows resim_uygun, is
            // dimmed and disabled, and shows just the name without a cost. Any other value shows
            // resim_hata with the name plus cost and stays clickable.
            if (isTechMastered.equals("1")) { //Eğer teknoloji zaten edinilmişse
                imgResId = R.drawable.resim_uygun;
                dynamicButton.setAlpha(0.40f);
                dynamicButton.setEnabled(false);
                dynamicButton.setText(TextUtils.concat(mainLabel));
            } else { //Eğer teknoloji edinilmemişse
                imgResId = R.drawable.resim_hata;
                dynamicButton.setAlpha(1.0f);
                dynamicButton.setEnabled(true);
                dynamicButton.setText(TextUtils.concat(mainLabel, costLabel, costValue));
            }

            //Set icon at the left of text
            Bitmap bitmapOrig = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), imgResId, null)).getBitmap();
            Bitmap bitmapHres = Bitmap.createScaledBitmap(bitmapOrig, 48, 48, true);
            Drawable flaggedImage = new BitmapDrawable(getResources(), bitmapHres);
            dynamicButton.setCompoundDrawablesWithIntrinsicBounds(flaggedImage, null, null, null);

            //Text positioning and appearance adjustments
            dynamicButton.setPadding(dp10, dp4, dp4, dp4); //Sol boşluk
            dynamicButton.setCompoundDrawablePadding(dp10); //İkon metinle çakışmasın
            dynamicButton.setBackgroundResource(R.drawable.casusluk_selector);
            // Clears the button's text transformation so the text is shown exactly as built, not
            // forced to capitals.
            dynamicButton.setTransformationMethod(null);
            outputLayout.addView(dynamicButton, layoutParams);
            // The listener is set even on acquired items; because those buttons are disabled, they
            // do not deliver clicks to it.
            dynamicButton.setOnClickListener(new TeknoCheckListener(this, techStateStr, screenTechId, screenId, techCostStr, techNameStr));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //Load added technology items into buttons
    public final void loadTechItems(int techScreenIndex) {
        // Rebuilds the list for one category from its 0-based index, which onClick and
        // refreshState pass as 0 to 8. The index becomes 1-based at once, so array reads subtract
        // one, while the preference key and the screenId given to addTechItem use the 1-based
        // number. An index outside the arrays throws and is logged, leaving the list empty because
        // it was cleared first.
        try {
            //Alter index according to usage logic
            techScreenIndex++;
            //Empty output frame
            outputLayout.removeAllViews();
            outputLayout.invalidate();
            //Make layout visible
            outputLayout.setVisibility(View.VISIBLE);
            android.content.res.Resources res = getResources();
            //End total number of technologies in this screen
            int endVal = GameUtils.MISC_GAINS[techScreenIndex - 1];
            //Start the cycle
            for (int innerScreenIndex = 0; innerScreenIndex < endVal; innerScreenIndex++) {
                //The technology name resource key
                String techPrefKey = prefTekNamesArray[techScreenIndex - 1] + (innerScreenIndex + 1);
                String techMainText;
                int mainIdTxt;
                //Read technology name from resource
                try {
                    // getIdentifier returns 0 for an unknown name and getString(0) then throws, so
                    // a missing string leaves that item with an empty name instead of stopping the
                    // loop.
                    mainIdTxt = res.getIdentifier(techPrefKey, "string", getPackageName());
                    techMainText = res.getString(mainIdTxt);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    techMainText = "";
                }
                //The technology cost information
                long valPid2_2 = costNamesArray[techScreenIndex - 1];
                long valPid2 = ((long) innerScreenIndex + 1) * valPid2_2;
                //Get technology state information
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                // Read inside the loop, but within one call it is always the same key, for example
                // "teknik_seviye1" for the first category, with ten "0" fields as the default.
                String techState = prefs.getString("teknik_seviye" + techScreenIndex, "0#0#0#0#0#0#0#0#0#0");
                // Field N of the level string belongs to item N, counted from 0, so item positions
                // must match field positions in whatever writes this value.
                String isTechMastered = GameUtils.splitHash(techState, innerScreenIndex);
                addTechItem(techState, isTechMastered, techScreenIndex, innerScreenIndex, String.valueOf(valPid2), techMainText);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //Set states of screen selection buttons
    public final void setScreenButtonsState(boolean btnState, Float btnAlpha) {
        // Applies one enabled flag and one opacity to all nine category buttons; refreshState uses
        // false with 0.40 when locked and true with 1.0 when open. The Float is unboxed at each
        // setAlpha call, so a null value throws after every button has been enabled or disabled,
        // leaving their opacity unchanged.
        try {
            screenButton1.setEnabled(btnState);
            screenButton2.setEnabled(btnState);
            screenButton3.setEnabled(btnState);
            screenButton4.setEnabled(btnState);
            screenButton5.setEnabled(btnState);
            screenButton6.setEnabled(btnState);
            screenButton7.setEnabled(btnState);
            screenButton8.setEnabled(btnState);
            screenButton9.setEnabled(btnState);
            screenButton1.setAlpha(btnAlpha);
            screenButton2.setAlpha(btnAlpha);
            screenButton3.setAlpha(btnAlpha);
            screenButton4.setAlpha(btnAlpha);
            screenButton5.setAlpha(btnAlpha);
            screenButton6.setAlpha(btnAlpha);
            screenButton7.setAlpha(btnAlpha);
            screenButton8.setAlpha(btnAlpha);
            screenButton9.setAlpha(btnAlpha);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //Show technology buy dialog after query
    public final void showTechDialog(int techScreenIndex, int techScreenId, String techBuyCostStr, String techCostStr) {
        // Builds and shows a full-screen purchase dialog from custom_teknoloji_ekran.
        // techScreenIndex picks the getRatePercent number in the buy button's label.
        // techBuyCostStr is both the displayed price and the amount checked against the player's
        // money. techCostStr is placed above whichever message is shown. The two index arguments,
        // the price and the dialog itself are handed to TechStockPurchaseClickListener.
        try {
            //Dialog nesnesi oluşturuluyor
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_teknoloji_ekran);
            // Cancelable, so the back key can close the dialog as well as the close button.
            dialog.setCancelable(true);
            // A transparent window background lets the layout draw its own shape; requireNonNull
            // turns a missing window into an exception that the catch below logs.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //Views in dialog
            TextView dialogTitle, dialogMsg;
            Button dialogKauf;
            ImageButton imgBtnKapat;
            //Find view references by id
            dialogTitle = dialog.findViewById(R.id.cos73684tekno_te1);
            dialogMsg = dialog.findViewById(R.id.cos73684tekno_te2);
            dialogKauf = dialog.findViewById(R.id.cos73684tekno_uygula);
            imgBtnKapat = dialog.findViewById(R.id.cos73684tekno_kapat);
            //Configure texts
            SpannableString title = GameUtils.makeColoredSpan(getResources().getString(R.string.menu_teknoloji).toUpperCase(), "#FDF4E3", 1.0f);
            // The button label is gizli_silah_yuk2 followed by the getRatePercent value and the
            // sadece_gun word in parentheses, so category 3 gives "(50 " plus that word plus ")".
            // The price follows on a smaller red line.
            SpannableString techButtonLabel = GameUtils.makeColoredSpan(getResources().getString(R.string.gizli_silah_yuk2) + " (" + getRatePercent(techScreenIndex) + " " + getResources().getString(R.string.sadece_gun) + ")", "#000000", 0.90f);
            SpannableString techButtonCostVal = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(techBuyCostStr) + " " + currencySymbol, "#a02128", 0.70f);
            // Both alternative messages are built, but only one is used, chosen by the balance
            // check below; each starts with techCostStr, then a blank line, then the confirm or
            // insufficient-funds string.
            SpannableString sikeYazi = GameUtils.makeCenteredSpan(techCostStr + "\n\n" + getResources().getString(R.string.tekno_ekr_onay), "#000000", 1.0f);
            SpannableString flopYazi = GameUtils.makeCenteredSpan(techCostStr + "\n\n" + getResources().getString(R.string.yetersiz_bakiye), "#a02128", 1.0f);
            //Set texts
            dialogTitle.setText(TextUtils.concat(title));
            dialogKauf.setText(TextUtils.concat(techButtonLabel, techButtonCostVal));
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // Money is stored as a decimal string. A non-numeric value here or in the price makes
            // Long.parseLong throw, so the dialog is never shown and the error is only logged.
            String totalPara = prefs.getString("oyuncu_toplam_para", "0");
            long kontrolle3 = Long.parseLong(totalPara) - Long.parseLong(techBuyCostStr); //Toplam parayı kontrol ediyoruz
            // The remainder must be strictly positive. With 1000 in hand and a price of 1000 the
            // result is 0, so the buy button is hidden and the insufficient-funds text shown; with
            // 1001 the result is 1 and buying is offered.
            if (kontrolle3 > 0) { //Oyuncu bu teknolojiyi almaya yeterli para'ya sahip mi ?
                dialogKauf.setClickable(true);
                dialogKauf.setVisibility(View.VISIBLE);
                dialogMsg.setText(TextUtils.concat(sikeYazi));
            } else {
                dialogKauf.setClickable(false);
                dialogKauf.setVisibility(View.GONE);
                dialogMsg.setText(TextUtils.concat(flopYazi));
            }
            //Set button click
            dialogKauf.setOnClickListener(new TechStockPurchaseClickListener(this, techBuyCostStr, techScreenIndex, techScreenId, dialog));
            // The close button dismisses the dialog through DismissDialogClickListener, with the 0
            // argument passed as given.
            imgBtnKapat.setOnClickListener(new DismissDialogClickListener(dialog, 0));
            //and show
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //Return to the game screen
    @Override
    public final void onBackPressed() {
        // Back, including the back button routed through onClick, opens Activity_oyun_ekran via
        // GameUtils.launchActivity and does not call super, so the default finish-on-back step is
        // not run here.
        GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * Dispatches on the clicked view's id. Every branch first applies the same 500 ms debounce
     * against the static lastClickTime, so an accepted tap on any button blocks taps on all the
     * others for half a second. The nine category branches differ only in which button gets the
     * selected background and which index goes to loadTechItems, from ekran1 with 0 up to ekran9
     * with 8.
     */
    @Override
    public void onClick(View view) {
        //Back
        if (view.getId() == R.id.teknik7531_btn_geri) {
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_durum) { //Technological status query
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    SharedPreferences prefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    // Four stored values, each "0" when absent, are later formatted with
                    // GameUtils.formatSignedThousands; only the money line gets the currency
                    // symbol.
                    String advancedArmyAvg = prefs.getString("teknik_mevcut_savunma", "0"); //Current defense technology value
                    String advancedMoneyAvg = prefs.getString("teknik_mevcut_para", "0"); //Current money technology value
                    String advancedPopAvg = prefs.getString("teknik_mevcut_nufus", "0"); //Current population technology value
                    String advancedHapAvg = prefs.getString("teknik_mevcut_mutluluk", "0"); //Current happiness technology value
                    //Labels
                    SpannableString title;
                    SpannableString textAdvancedArmyAvg, textAdvancedMoneyAvg, textAdvancedPopAvg, textAdvancedHapAvg;
                    SpannableString titleAdvancedArmyAvg, titleAdvancedMoneyAvg, titleAdvancedPopAvg, titleAdvancedHapAvg;
                    // Headings and values are paired by position: tekno57714_guc comes before the
                    // defense value, vergi_gunluk before money, fetih_son4 before population and
                    // vergi_gunluk_mutluluk before happiness.
                    title = GameUtils.makeColoredSpan("● " + getResources().getString(R.string.tekno57714_guc), "#000000", 0.90f);
                    titleAdvancedArmyAvg = GameUtils.makeColoredSpan("● " + getResources().getString(R.string.vergi_gunluk), "#000000", 0.90f);
                    titleAdvancedMoneyAvg = GameUtils.makeColoredSpan("● " + getResources().getString(R.string.fetih_son4), "#000000", 0.90f);
                    titleAdvancedPopAvg = GameUtils.makeColoredSpan("● " + getResources().getString(R.string.vergi_gunluk_mutluluk), "#000000", 0.90f);
                    //Contents
                    textAdvancedArmyAvg = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(advancedArmyAvg) + "\n", "#004d33", 0.90f);
                    textAdvancedMoneyAvg = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(advancedMoneyAvg) + " " + currencySymbol + "\n", "#004d33", 0.90f);
                    textAdvancedPopAvg = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(advancedPopAvg) + "\n", "#004d33", 0.90f);
                    textAdvancedHapAvg = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(advancedHapAvg), "#004d33", 0.90f);
                    //Show the report
                    MessageDialogFactory reportDialog = new MessageDialogFactory(this, getResources());
                    // The eight spans go to showWhiteMessage as alternating heading and value,
                    // under the upper-cased adam_rapor title with the tekno_foto_info image.
                    reportDialog.showWhiteMessage(true, getResources().getString(R.string.adam_rapor).toUpperCase(), new SpannableString[]{
                            title, textAdvancedArmyAvg,
                            titleAdvancedArmyAvg, textAdvancedMoneyAvg,
                            titleAdvancedMoneyAvg, textAdvancedPopAvg,
                            titleAdvancedPopAvg, textAdvancedHapAvg
                    }, R.drawable.tekno_foto_info);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_bilgi) { //information
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    //Label
                    SpannableString labelA1 = GameUtils.makeColoredSpan(getResources().getString(R.string.tekno57714_a1), "#a02128", 1.0f);
                    SpannableString labelA2 = GameUtils.makeColoredSpan(getResources().getString(R.string.tekno57714_a2), "#a02128", 1.0f);
                    SpannableString labelA3 = GameUtils.makeColoredSpan(getResources().getString(R.string.tekno57714_a3), "#a02128", 1.0f);
                    SpannableString labelA4 = GameUtils.makeColoredSpan(getResources().getString(R.string.tekno57714_a4), "#a02128", 1.0f);
                    SpannableString labelA5 = GameUtils.makeColoredSpan(getResources().getString(R.string.tekno57714_a5), "#a02128", 1.0f);
                    SpannableString labelA6 = GameUtils.makeColoredSpan(getResources().getString(R.string.tekno57714_a6), "#a02128", 1.0f);
                    SpannableString labelA7 = GameUtils.makeColoredSpan(getResources().getString(R.string.tekno57714_a7), "#a02128", 1.0f);
                    SpannableString labelA8 = GameUtils.makeColoredSpan(getResources().getString(R.string.tekno57714_a8), "#a02128", 1.0f);
                    SpannableString labelA9 = GameUtils.makeColoredSpan(getResources().getString(R.string.tekno57714_a9), "#a02128", 1.0f);
                    //String
                    String stringB1 = getResources().getString(R.string.tekno57714_b1) + "\n" + getResources().getString(R.string.tekno57714_b2);
                    String stringB4 = getResources().getString(R.string.tekno57714_b4) + "\n" + getResources().getString(R.string.tekno57714_b5);
                    String stringB8 = stringB4 + "\n" + getResources().getString(R.string.tekno57714_b6);
                    //Content
                    SpannableString contentB1 = GameUtils.makeColoredSpan("\n" + stringB1 + "\n\n", "#000000", 0.70f);
                    SpannableString contentB2 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.tekno57714_b3) + "\n\n", "#000000", 0.70f);
                    SpannableString contentB3 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.tekno57714_b5) + "\n\n", "#000000", 0.70f);
                    SpannableString contentB4 = GameUtils.makeColoredSpan("\n" + stringB4 + "\n\n", "#000000", 0.70f);
                    SpannableString contentB5 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.tekno57714_b4) + "\n\n", "#000000", 0.70f);
                    SpannableString contentB6 = GameUtils.makeColoredSpan("\n" + stringB8 + "\n\n", "#000000", 0.70f);
                    SpannableString contentB7 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.tekno57714_b4) + "\n\n", "#000000", 0.70f);
                    SpannableString contentB8 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.tekno57714_b4) + "\n\n", "#000000", 0.70f);
                    SpannableString contentB9 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.tekno57714_b4), "#000000", 0.70f);
                    //Report call
                    MessageDialogFactory reportDialog = new MessageDialogFactory(this, getResources());
                    // showScrollableMessage receives the eighteen spans in heading-then-body order
                    // under the siber64118_rapor title, with the same tekno_foto_info image as the
                    // status report.
                    reportDialog.showScrollableMessage(true, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{
                            labelA1, contentB1,
                            labelA2, contentB2,
                            labelA3, contentB3,
                            labelA4, contentB4,
                            labelA5, contentB5,
                            labelA6, contentB6,
                            labelA7, contentB7,
                            labelA8, contentB8,
                            labelA9, contentB9
                    }, R.drawable.tekno_foto_info);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_ekran1) { //İlk Kategori
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Marks this button selected and the other eight unselected before the list is
                    // rebuilt; every category branch repeats this block with its own button as the
                    // selected one.
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //Load items
                loadTechItems(0);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_ekran2) { //İkinci Kategori
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //Load items
                loadTechItems(1);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_ekran3) { //Üçüncü Kategori
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //Load items
                loadTechItems(2);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_ekran4) { //Dördüncü Kategori
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //Load items
                loadTechItems(3);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_ekran5) { //Beşinci Kategori
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //Load items
                loadTechItems(4);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_ekran6) { //Altinci Kategori
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //Load items
                loadTechItems(5);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_ekran7) { //Yedinci Kategori
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //Load items
                loadTechItems(6);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_ekran8) { //Sekizinci Kategori
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //Load items
                loadTechItems(7);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (view.getId() == R.id.teknik7531_btn_ekran9) { //Dokuzuncu Kategori
            // Last category: index 8 is the highest position that prefTekNamesArray and
            // costNamesArray hold.
            try {
                //Prevent fast clicks
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    screenButton1.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton2.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton3.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton4.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton5.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton6.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton7.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton8.setBackgroundResource(R.drawable.casusluk_selector);
                    screenButton9.setBackgroundResource(R.drawable.casusluk_selector_secili);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //Load items
                loadTechItems(8);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
    }
}
