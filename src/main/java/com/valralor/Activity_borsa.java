/*
 * Runs a market screen with up to five purchasable offers and a dialog for cashing in three tiers
 * of held documents, all backed by one private SharedPreferences file. onCreate binds the views,
 * fills the info text and calls refreshMarket, which hands each stored offer string to
 * bindMarketRow to show or hide its row. onClick throttles taps and then opens the document
 * dialog, goes back, or passes a slot number to buyItem. buyItem and sellDocument move cash and
 * stock between preference keys through savePreference, and buyItem calls refreshMarket again so
 * the bought row disappears. Stored values are '#'-separated field lists, as the defaults such as
 * "0#0#0" show.
 */
package com.valralor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.ExchangeDialogListener;
import app.listeners.GameHelper;
import app.listeners.GameUtils;
import app.listeners.ModeDialogClickListener;
import app.listeners.StockDialogListener;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * Implements View.OnClickListener itself, so one onClick serves all seven buttons that onCreate
 * registers.
 */
public class Activity_borsa extends BaseActivity implements View.OnClickListener
{
    public static final int INITIAL_VALUE = 0;
    /**
     * Static, so the 900 ms tap throttle is shared by every instance of this screen, not kept per
     * activity.
     */
    public static long lastClickTime = 0;
    /**
     * Price per document for tiers 0, 1 and 2, indexed the same way as the three fields of
     * "devlet_belgeler" and the three dialog rows.
     */
    public final int[] documentPrices = new int[] {42471, 96278, 128635};
    /**
     * Starts as "$" but is overwritten by refreshMarket from "oyuncu_sembol", so the sell dialog
     * only shows the stored symbol after the market has been refreshed once.
     */
    public String currencySymbol = "$";
    public TextView infoText;
    /**
     * Each of the five rows pairs with the header text and buy button of the same number and is
     * filled from preference key "borsa" plus that number.
     */
    public LinearLayout marketRow1;
    public LinearLayout marketRow2;
    public LinearLayout marketRow3;
    public LinearLayout marketRow4;
    public LinearLayout marketRow5;
    public TextView headerText1;
    public TextView headerText2;
    public TextView headerText3;
    public TextView headerText4;
    public TextView headerText5;
    public ImageButton buyButton1;
    public ImageButton buyButton2;
    public ImageButton buyButton3;
    public ImageButton buyButton4;
    public ImageButton buyButton5;
    public ImageButton backButton;
    public ImageButton sellButton;

    /**
     * Drops taps that come within 900 ms of the last accepted one, then dispatches on the view id.
     * Only the sell button builds a dialog here; the five buy buttons are reduced to slot strings
     * "1" to "5" for buyItem.
     */
    @Override
    public void onClick(View v)
    {
        try
        {
            // The check and update sit in their own try, so a failure there is only logged and the
            // click is still handled below.
            if(SystemClock.elapsedRealtime() - lastClickTime < 900)
            {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }
        catch(Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
        if(v.getId() == R.id.xml_borsa563_btn_geri)
        {
            onBackPressed();
        }
        else if(v.getId() == R.id.xml_borsa563_btn_sat)
        {
            try
            {
                // Builds a fresh full-screen dialog on each sell tap; nothing keeps a reference to
                // it beyond the listeners given to its buttons.
                Dialog documentDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                documentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                documentDialog.setContentView(R.layout.custom_belgeler);
                documentDialog.setCancelable(true);
                // getWindow can return null, so requireNonNull turns that case into an exception
                // that the surrounding catch logs, and the dialog is never shown.
                Objects.requireNonNull(documentDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView middleText1 = documentDialog.findViewById(R.id.xml_cus12885_orta1);
                TextView middleText2 = documentDialog.findViewById(R.id.xml_cus12885_orta2);
                TextView middleText3 = documentDialog.findViewById(R.id.xml_cus12885_orta3);
                ImageButton dialogButton1 = documentDialog.findViewById(R.id.xml_cus12885_btn1);
                ImageButton dialogButton2 = documentDialog.findViewById(R.id.xml_cus12885_btn2);
                ImageButton dialogButton3 = documentDialog.findViewById(R.id.xml_cus12885_btn3);
                SharedPreferences ayarlar = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                // A missing key is read as zero documents in each of the three tiers.
                String belgeler = ayarlar.getString("devlet_belgeler", "0#0#0");
                String sayi1 = GameUtils.splitHash(belgeler, 0);
                String sayi2 = GameUtils.splitHash(belgeler, 1);
                String sayi3 = GameUtils.splitHash(belgeler, 2);
                // The value shown per tier is count times tier price, for example a stored "2#0#5"
                // gives 2 × 42471 = 84942 for tier 0 and 5 × 128635 = 643175 for tier 2.
                long deger1 = Long.parseLong(sayi1) * documentPrices[0];
                long deger2 = Long.parseLong(sayi2) * documentPrices[1];
                long deger3 = Long.parseLong(sayi3) * documentPrices[2];
                // The number of stars matches the tier, one to three, and each tier heading gets
                // its own colour.
                SpannableString ust1 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_ee1) + " ★\n", "#317f43", 1.0F);
                SpannableString ust2 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_ee2) + " ★★\n", "#154889", 1.0F);
                SpannableString ust3 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_ee3) + " ★★★\n", "#a6001a", 1.0F);
                SpannableString alt1 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_a3) + GameUtils.formatThousands(sayi1) + "\n", "#633517", 1.0F);
                SpannableString alt2 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_a3) + GameUtils.formatThousands(sayi2) + "\n", "#633517", 1.0F);
                SpannableString alt3 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_a3) + GameUtils.formatThousands(sayi3) + "\n", "#633517", 1.0F);
                SpannableString dolar1 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_a4) + GameUtils.formatSignedThousands(String.valueOf(deger1)) + " " + currencySymbol, "#000000", 1.0F);
                SpannableString dolar2 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_a4) + GameUtils.formatSignedThousands(String.valueOf(deger2)) + " " + currencySymbol, "#000000", 1.0F);
                SpannableString dolar3 = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_belge_a4) + GameUtils.formatSignedThousands(String.valueOf(deger3)) + " " + currencySymbol, "#000000", 1.0F);
                middleText1.setText(TextUtils.concat(ust1, alt1, dolar1));
                middleText2.setText(TextUtils.concat(ust2, alt2, dolar2));
                middleText3.setText(TextUtils.concat(ust3, alt3, dolar3));
                // A tier with zero documents has its sell button disabled and removed from the
                // layout with GONE. The 0.4 alpha only matters if the visibility is later changed
                // back.
                if(Integer.parseInt(sayi1) > 0)
                {
                    dialogButton1.setEnabled(true);
                    dialogButton1.setAlpha(1);
                    dialogButton1.setVisibility(View.VISIBLE);
                }
                else
                {
                    dialogButton1.setEnabled(false);
                    dialogButton1.setAlpha(0.4F);
                    dialogButton1.setVisibility(View.GONE);
                }
                if(Integer.parseInt(sayi2) > 0)
                {
                    dialogButton2.setEnabled(true);
                    dialogButton2.setAlpha(1);
                    dialogButton2.setVisibility(View.VISIBLE);
                }
                else
                {
                    dialogButton2.setEnabled(false);
                    dialogButton2.setAlpha(0.4F);
                    dialogButton2.setVisibility(View.GONE);
                }
                if(Integer.parseInt(sayi3) > 0)
                {
                    dialogButton3.setEnabled(true);
                    dialogButton3.setAlpha(1);
                    dialogButton3.setVisibility(View.VISIBLE);
                }
                else
                {
                    dialogButton3.setEnabled(false);
                    dialogButton3.setAlpha(0.4F);
                    dialogButton3.setVisibility(View.GONE);
                }
                // Each tier's button gets a different listener class, and every one is built with
                // the activity, the dialog and 0.
                dialogButton1.setOnClickListener(new ExchangeDialogListener(this, documentDialog, 0));
                dialogButton2.setOnClickListener(new StockDialogListener(this, documentDialog, 0));
                dialogButton3.setOnClickListener(new ModeDialogClickListener(this, documentDialog, 0));
                documentDialog.show();
            }
            catch(Exception ex)
            {
                GameUtils.logError(ex.getMessage());
            }
        }
        else
        {
            // Any id other than the five buy buttons returns before buyItem, so unknown views are
            // ignored silently.
            String selectedItem;
            if(v.getId() == R.id.xml_borsa563_btn_a1)
            {
                selectedItem = "1";
            }
            else if(v.getId() == R.id.xml_borsa563_btn_a2)
            {
                selectedItem = "2";
            }
            else if(v.getId() == R.id.xml_borsa563_btn_a3)
            {
                selectedItem = "3";
            }
            else if(v.getId() == R.id.xml_borsa563_btn_a4)
            {
                selectedItem = "4";
            }
            else if(v.getId() == R.id.xml_borsa563_btn_a5)
            {
                selectedItem = "5";
            }
            else
            {
                return;
            }
            buyItem(selectedItem);
        }
    }

    /**
     * Sets the window features and the locale before setContentView, so the layout and its strings
     * are created in the chosen language. It ends with refreshMarket outside the try blocks, so
     * the market rows are filled even if view binding failed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView; Android throws if content is already
        // set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Locale myLocale;
        // The language code is read from preference "oyun_ayar_dil", with "en" when it is absent.
        myLocale = e_2.d(getSharedPreferences("dat2854911639623", MODE_PRIVATE).getString("oyun_ayar_dil", "en"));
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Replaces the base context's configuration with one holding only this locale, so the
        // getString calls below use it.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_borsa);
        try
        {
            infoText = findViewById(R.id.xml_borsa563_text_info);
            marketRow1 = findViewById(R.id.xml_borsa563_canvas1);
            marketRow2 = findViewById(R.id.xml_borsa563_canvas2);
            marketRow3 = findViewById(R.id.xml_borsa563_canvas3);
            marketRow4 = findViewById(R.id.xml_borsa563_canvas4);
            marketRow5 = findViewById(R.id.xml_borsa563_canvas5);
            headerText1 = findViewById(R.id.xml_borsa563_text_h1);
            headerText2 = findViewById(R.id.xml_borsa563_text_h2);
            headerText3 = findViewById(R.id.xml_borsa563_text_h3);
            headerText4 = findViewById(R.id.xml_borsa563_text_h4);
            headerText5 = findViewById(R.id.xml_borsa563_text_h5);
            buyButton1 = findViewById(R.id.xml_borsa563_btn_a1);
            buyButton2 = findViewById(R.id.xml_borsa563_btn_a2);
            buyButton3 = findViewById(R.id.xml_borsa563_btn_a3);
            buyButton4 = findViewById(R.id.xml_borsa563_btn_a4);
            buyButton5 = findViewById(R.id.xml_borsa563_btn_a5);
            backButton = findViewById(R.id.xml_borsa563_btn_geri);
            sellButton = findViewById(R.id.xml_borsa563_btn_sat);
            buyButton1.setOnClickListener(this);
            buyButton2.setOnClickListener(this);
            buyButton3.setOnClickListener(this);
            buyButton4.setOnClickListener(this);
            buyButton5.setOnClickListener(this);
            backButton.setOnClickListener(this);
            sellButton.setOnClickListener(this);
            // The inner try keeps a failure while building the info text from being reported as a
            // failure of view binding.
            try
            {
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                String weeklyCycleText = prefs.getString("dunya_tarih", "1");
                int worldDay = 5000;
                try
                {
                    // The stored world day is reduced modulo 15. For example "37" gives 7, and the
                    // line below then shows 8 days remaining; "15" gives 0 and shows 15.
                    worldDay = Integer.parseInt(weeklyCycleText) % 15;
                }
                catch(Exception ignored)
                {
                }
                // days left in the current 15-day cycle
                int remainingDays = 15 - worldDay;
                SpannableString line1 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.kara_ad2) + "\n", "#000000", 0.8f);
                SpannableString line2 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.kara_ad3) + "\n", "#000000", 0.8f);
                SpannableString line3 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.kara_ad4) + "\n", "#000000", 0.8f);
                SpannableString line4 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.kara_ad5), "#000000", 0.8f);
                // Only this last line carries the day count and uses the red colour; the four
                // lines above are fixed bullet texts.
                SpannableString line5 = GameUtils.makeColoredSpan(remainingDays + " " + getResources().getString(R.string.sadece_gun), "#a02128", 0.8f);
                infoText.setText(TextUtils.concat(line1, line2, line3, line4, line5));
            }
            catch(Exception ex)
            {
                GameUtils.logError(ex.getMessage());
            }
        }
        catch(Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
        refreshMarket();
    }

    /**
     * Cashes in every document of one tier at once, adds count × tier price to
     * "oyuncu_toplam_para" and sets that tier's count to "0". index must be 0 to 2, the bounds of
     * documentPrices; a larger index throws and is only logged.
     */
    public final void sellDocument(Dialog dialog, int index)
    {
        try
        {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String currencySign = prefs.getString("oyuncu_sembol", "$");
            String totalCash = prefs.getString("oyuncu_toplam_para", "0");
            String documents = prefs.getString("devlet_belgeler", "0#0#0");
            // Parsing happens before any write, so a malformed count aborts the sale with nothing
            // changed.
            long documentCount = Long.parseLong(GameUtils.splitHash(documents, index));
            // With no documents in the tier it returns without a message, and the dialog stays
            // open.
            if(documentCount <= 0)
            {
                return;
            }
            // Tier 1 with 3 documents gives 3 × 96278 = 288834 added to the cash total.
            long delta = documentCount * documentPrices[index];
            long totalValue = Long.parseLong(totalCash) + delta;
            // The document count is cleared before the cash is credited, and both writes go
            // through separate apply calls.
            savePreference("devlet_belgeler", GameUtils.replaceSplitItem(index, documents, "#", "0"));
            savePreference("oyuncu_toplam_para", String.valueOf(totalValue));
            // The toast shows the credited amount with the symbol read in this method, not the
            // currencySymbol field.
            new GameHelper(this).showMessageToast(GameUtils.formatSignedThousands(String.valueOf(delta)) + " " + currencySign, true);
            dialog.dismiss();
        }
        catch(Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Re-reads the currency symbol and all five offer strings, then shows or hides each row to
     * match. buyItem calls it after a purchase so the bought slot disappears.
     */
    public final void refreshMarket()
    {
        try
        {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            currencySymbol = prefs.getString("oyuncu_sembol", "$");
            // The default has seven zero fields, the same layout that buyItem writes back to empty
            // a slot; field 0 is "0", so bindMarketRow hides the row.
            String row1 = prefs.getString("borsa1", "0#0#0#0#0#0#0");
            String row2 = prefs.getString("borsa2", "0#0#0#0#0#0#0");
            String row3 = prefs.getString("borsa3", "0#0#0#0#0#0#0");
            String row4 = prefs.getString("borsa4", "0#0#0#0#0#0#0");
            String row5 = prefs.getString("borsa5", "0#0#0#0#0#0#0");
            bindMarketRow(marketRow1, buyButton1, headerText1, row1);
            bindMarketRow(marketRow2, buyButton2, headerText2, row2);
            bindMarketRow(marketRow3, buyButton3, headerText3, row3);
            bindMarketRow(marketRow4, buyButton4, headerText4, row4);
            bindMarketRow(marketRow5, buyButton5, headerText5, row5);
        }
        catch(Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Looks up a display name from a type tag and a numeric index string. An unknown type, a
     * non-numeric index or an index outside its array all end in "-".
     */
    public final String getItemName(String type, String index)
    {
        try
        {
            // The first five army entries are "-", so army indexes 0 to 4 show "-" and indexes 5
            // to 14 map to the ten inventory strings.
            String[] army = new String[] {"-", "-", "-", "-", "-", getResources().getString(R.string.savas_envanter1), getResources().getString(R.string.savas_envanter2), getResources().getString(R.string.savas_envanter3), getResources().getString(R.string.savas_envanter4), getResources().getString(R.string.savas_envanter5), getResources().getString(R.string.savas_envanter6), getResources().getString(R.string.savas_envanter7), getResources().getString(R.string.savas_envanter8), getResources().getString(R.string.savas_envanter9), getResources().getString(R.string.savas_envanter10)};
            String[] production = new String[] {getResources().getString(R.string.fabrika_detay1), getResources().getString(R.string.fabrika_detay2), getResources().getString(R.string.fabrika_detay3), getResources().getString(R.string.fabrika_detay4), getResources().getString(R.string.fabrika_detay5), getResources().getString(R.string.fabrika_detay6), getResources().getString(R.string.fabrika_detay7), getResources().getString(R.string.fabrika_detay8), getResources().getString(R.string.fabrika_detay9), getResources().getString(R.string.fabrika_detay10), getResources().getString(R.string.fabrika_detay11), getResources().getString(R.string.fabrika_detay12), getResources().getString(R.string.fabrika_detay13)};
            String[] fuze = new String[] {getResources().getString(R.string.fuze_isim_kaynak1), getResources().getString(R.string.fuze_isim_kaynak2), getResources().getString(R.string.fuze_isim_kaynak3), getResources().getString(R.string.fuze_isim_kaynak4)};
            // A null type makes the switch throw, which the catch turns into "-" as well.
            switch(type)
            {
                case "ASKER":
                    return army[Integer.parseInt(index)];
                case "URETIM":
                    return production[Integer.parseInt(index)];
                case "FUZE":
                    return fuze[Integer.parseInt(index)];
            }
        }
        catch(Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
        return "-";
    }

    /**
     * Decodes one offer string and either fills its header text or hides the row and button.
     * Fields are: 0 visible flag, 1 discount, 2 item type, 3 item index, 4 amount, 5 multiplier;
     * field 6 is only used by buyItem.
     */
    public final void bindMarketRow(LinearLayout rowView, ImageButton buttonView, TextView textView, String value)
    {
        try
        {
            String visible = GameUtils.splitHash(value, 0);
            String discount = GameUtils.splitHash(value, 1);
            String itemType = GameUtils.splitHash(value, 2);
            String itemIndex = GameUtils.splitHash(value, 3);
            String amount = GameUtils.splitHash(value, 4);
            String totalAmount = GameUtils.splitHash(value, 5);
            // Only the exact string "1" shows the row; any other value, including the all-zero
            // default, hides it.
            if(visible.equals("1"))
            {
                rowView.setVisibility(View.VISIBLE);
                buttonView.setEnabled(true);
                buttonView.setVisibility(View.VISIBLE);
                // The displayed price is amount times field 5, for example amount 10 and field 5
                // of 250 give 2500; the discount field is only shown, not applied here.
                long totalCost = Long.parseLong(amount) * Long.parseLong(totalAmount);
                SpannableString title = GameUtils.makeCenteredSpan(getItemName(itemType, itemIndex), "#633517", 1.0F);
                SpannableString quantity = GameUtils.makeColoredSpan(" (" + amount + "x)\n", "#00477e", 1.0F);
                SpannableString discountText = GameUtils.makeColoredSpan(getResources().getString(R.string.kara_indirim), "#000000", 0.9f);
                SpannableString priceLabel = GameUtils.makeColoredSpan(getResources().getString(R.string.turist_fiyat_isim), "#000000", 0.9f);
                // The discount is shown as "%" followed by the stored text, without checking it.
                SpannableString discountValue = GameUtils.makeColoredSpan("%" + discount + "\n", "#a02128", 0.9f);
                SpannableString priceValue = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(totalCost)) + " " + currencySymbol, "#a02128", 0.9f);
                textView.setText(TextUtils.concat(title, quantity, discountText, discountValue, priceLabel, priceValue));
            }
            else
            {
                // A hidden row also disables its button, so a GONE slot cannot be bought through
                // the UI.
                rowView.setVisibility(View.GONE);
                buttonView.setEnabled(false);
                buttonView.setVisibility(View.GONE);
            }
        }
        catch(Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Buys the offer stored under "borsa" plus slot: it checks the offer, charges cash, adds the
     * amount to the stock named by field 6, then clears the slot. Each outcome ends in one toast,
     * with isSuccess true only after every write has been made.
     */
    public final void buyItem(String slot)
    {
        try
        {
            GameHelper component = new GameHelper(this);
            boolean isSuccess = false;
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String totalCash = prefs.getString("oyuncu_toplam_para", "0");
            // slot is "1" to "5" from onClick, so this reads the same key that refreshMarket bound
            // to the tapped row.
            String value = prefs.getString("borsa" + slot, "0#0#0#0#0#0#0");
            String visible = GameUtils.splitHash(value, 0);
            String discount = GameUtils.splitHash(value, 1);
            String itemType = GameUtils.splitHash(value, 2);
            String itemIndex = GameUtils.splitHash(value, 3);
            String amount = GameUtils.splitHash(value, 4);
            String totalAmount = GameUtils.splitHash(value, 5);
            String preferenceKey = GameUtils.splitHash(value, 6);
            String messageText;
            if(visible.equals("1"))
            {
                // A slot with a discount of zero or less is refused with the generic error, even
                // if it is visible.
                if(Integer.parseInt(discount) > 0)
                {
                    // This uses the same amount times field 5 product that bindMarketRow shows as
                    // the price.
                    long totalCost = Long.parseLong(amount) * Long.parseLong(totalAmount);
                    long remainingCash = Long.parseLong(totalCash) - totalCost;
                    // The purchase needs cash left over, so one that would leave exactly 0 is
                    // refused; with 2500 cash and a 2500 cost it reports insufficient balance.
                    if(remainingCash > 0)
                    {
                        String currentStock = prefs.getString(preferenceKey, "HATA");
                        // "ASKER" stock is a '-'-separated list and other types are '#'-separated.
                        // The field at itemIndex is increased by amount, for example an existing 4
                        // plus amount 10 gives 14.
                        long newStock = Long.parseLong(itemType.equals("ASKER") ? GameUtils.splitDash(currentStock, Integer.parseInt(itemIndex)) : GameUtils.splitHash(currentStock, Integer.parseInt(itemIndex))) + Integer.parseInt(amount);
                        // The same separator used for reading is passed back, so the rebuilt
                        // string keeps the format of its stored list.
                        savePreference(preferenceKey, itemType.equals("ASKER") ? GameUtils.replaceSplitItem(Integer.parseInt(itemIndex), currentStock, "-", String.valueOf(newStock)) : GameUtils.replaceSplitItem(Integer.parseInt(itemIndex), currentStock, "#", String.valueOf(newStock)));
                        savePreference("oyuncu_toplam_para", String.valueOf(remainingCash));
                        // Writing the all-zero string clears the slot, so the refreshMarket call
                        // below hides the row and a second tap fails the visible check.
                        savePreference("borsa" + slot, "0#0#0#0#0#0#0");
                        isSuccess = true;
                        // apply updates the in-memory preferences at once, so this refresh already
                        // sees the cleared slot.
                        refreshMarket();
                        messageText = getResources().getString(R.string.kara_olumlu) + "\n" + getItemName(itemType, itemIndex) + " (" + amount + "x)";
                    }
                    else
                    {
                        messageText = getResources().getString(R.string.yetersiz_bakiye);
                    }
                }
                else
                {
                    messageText = getResources().getString(R.string.hata_msg);
                }
            }
            else
            {
                messageText = getResources().getString(R.string.hata_msg);
            }
            // One toast reports every path that did not throw; a parse failure above skips it and
            // is only logged.
            component.showMessageToast(messageText, isSuccess);
        }
        catch(Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Every write in this screen goes through here into the same preference file. apply commits to
     * memory at once and to disk in the background, so each call is a separate commit.
     */
    public final void savePreference(String key, String value)
    {
        try
        {
            SharedPreferences.Editor editor = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        }
        catch(Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Back, whether from the system or from the back button, starts "Activity_oyun_ekran" through
     * GameUtils.launchActivity instead of calling super, so the default back handling is skipped.
     */
    @Override
    public final void onBackPressed()
    {
        try
        {
            GameUtils.launchActivity(this, this.getPackageName(), "Activity_oyun_ekran");
        }
        catch(Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }
}
