package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import app.listeners.FactorySaleClickListener;
import app.listeners.GameUtils;
import app.listeners.MenuButtonListener;
import app.listeners.MessageDialog;
import app.listeners.ReportDialog;

import com.bumptech.glide.n_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import e.g_2;

import java.util.ArrayList;
import java.util.Objects;

import p2.d_2;

public class Activity_oyun_ekran extends g_2 implements View.OnClickListener
{

    /**
     * Static, so it is shared by every instance of this activity and kept while the process lives.
     */
    public static long lastActionTime;
    public static final int adRequestCode;

    public final ArrayList aiCandidateIds = new ArrayList<>();
    public String currencySymbol = "$";
    public ArrayList eventList;
    public ArrayList pendingList;
    public int eventCount = 0;
    /**
     * Used as the country index in "oyunULKE" keys, which start at 1.
     */
    public int pageIndex = 1;
    public int clickCount = 0;
    public int autoCounter = 0;

    public long elapsedTime = 0L;
    public int hourCounter = 0;
    public Handler uiHandler;
    public Runnable autoRunnable;

    public Button secondaryButton;
    public Button economyButton;
    public Button btnStart;
    public Button actionButton;
    public Button buyButton;
    public Button agentCenterButton;
    public Button nextButton;
    public Button extraButton;

    public ImageButton cityButton;
    public ImageButton allianceImage;
    public ImageButton backButton;
    public ImageButton actionButton1;
    public ImageButton hbrButton;
    public ImageButton airButton;
    public ImageButton menuButton;
    public ImageButton adButton;
    public ImageButton helpButton;
    public ImageButton btnMap;
    public ImageButton autoPlayButton;
    public ImageButton extraImageButton;
    public ImageButton spareImageButton;

    public v3.a_2 otherAd;
    public InterstitialAd adInterstitial;
    public MediaPlayer mediaPlayer;

    public TextView dateText;
    public TextView incomeText;
    public TextView allianceText;
    public TextView statusText;
    public TextView detailText;
    public TextView fifthText;
    public TextView dateText2;

    public ImageView flagImage;

    static
    {
        adRequestCode = 0;
    }

    public static void bindCountryCard(Activity_oyun_ekran activity, int mode, TextView textView, ImageView flagView)
    {
        try
        {
            // The odd-numbered spans are fixed labels and 5 to 8 are their values. The values
            // default to the red "none" texts and are only replaced when the record says
            // otherwise. The final text interleaves them as label1, value5, label2, value6 and so
            // on, so the two groups must stay in step.
            SpannableString spannableString1 = GameUtils.makeColoredSpan(activity.getResources().getString(R.string.ekstra_detay2), "#000000", 0.9f);
            SpannableString spannableString2 = GameUtils.makeColoredSpan(activity.getResources().getString(R.string.ulke_ajan_adet), "#000000", 0.9f);
            SpannableString spannableString3 = GameUtils.makeColoredSpan(activity.getResources().getString(R.string.konsolos4733_ez1), "#000000", 0.9f);
            SpannableString spannableString4 = GameUtils.makeColoredSpan(activity.getResources().getString(R.string.konsolos4733_ez4), "#000000", 0.9f);
            SpannableString spannableString5 = GameUtils.makeColoredSpan(activity.getResources().getString(R.string.hareket8617655_yok1) + "\n", "#a6001a", 0.9f);
            SpannableString spannableString6 = GameUtils.makeColoredSpan(activity.getResources().getString(R.string.hareket8617655_yok2) + "\n", "#a6001a", 0.9f);
            SpannableString spannableString7 = GameUtils.makeColoredSpan(activity.getResources().getString(R.string.konsolos4733_ez3) + "\n", "#a6001a", 0.9f);
            SpannableString spannableString8 = GameUtils.makeColoredSpan(activity.getResources().getString(R.string.hareket8617655_yok3), "#a6001a", 0.9f);

            if (mode == 1)
            {
                // Mode 1 reads the country record stored under "oyunULKE" plus the current
                // pageIndex. The record is a '#'-separated string and its field 30 is itself
                // '-'-separated. Any other mode fills every value with a red dash and shows the
                // generic theme image.
                SharedPreferences prefs = activity.getSharedPreferences("dat2854911639623", 0);
                String countryData = prefs.getString("oyunULKE" + activity.pageIndex, "");
                String lesson = GameUtils.splitHash(countryData, 1);

                String flagCode = GameUtils.splitHash(countryData, 6);
                String total = GameUtils.splitHash(countryData, 18);
                String consulateData = GameUtils.splitHash(countryData, 30);
                String consulateRate = GameUtils.splitDash(consulateData, 0);
                String consulateOpen = GameUtils.splitDash(consulateData, 1);
                String rateVisible = GameUtils.splitDash(consulateData, 2);

                // Only "OZEL", "NATO" and "SCO" replace the default value. "OZEL" takes its short
                // and long names from fields 8 and 9 of the player's own "kurulus_detay3" record.
                switch (lesson)
                {
                    case "OZEL":
                        String sahipUlke = prefs.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                        spannableString5 = GameUtils.makeColoredSpan("(" + GameUtils.splitHash(sahipUlke, 8) + ") " + GameUtils.splitHash(sahipUlke, 9) + "\n", "#00477e", 0.9f);
                        break;
                    case "NATO":
                        spannableString5 = GameUtils.makeColoredSpan("(" + activity.getResources().getString(R.string.birlik_isim1) + ") " + activity.getResources().getString(R.string.birlik_uzun1) + "\n", "#00477e", 0.9f);
                        break;
                    case "SCO":
                        spannableString5 = GameUtils.makeColoredSpan("(" + activity.getResources().getString(R.string.birlik_isim2) + ") " + activity.getResources().getString(R.string.birlik_uzun2) + "\n", "#00477e", 0.9f);
                        break;
                }

                // A non-numeric total throws here, and the outer catch then skips setText
                // entirely, so the card keeps whatever text it had before.
                if (Long.parseLong(total) > 0)
                {
                    spannableString6 = GameUtils.makeColoredSpan(total + "\n", "#633517", 0.9f);
                }

                // The consulate rate is shown only when both the open flag and the visibility flag
                // are "1". With the consulate open but the rate hidden, the default red text
                // stays.
                if (consulateOpen.equals("1"))
                {
                    spannableString7 = GameUtils.makeColoredSpan(activity.getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                    if (rateVisible.equals("1"))
                    {
                        spannableString8 = GameUtils.makeColoredSpan("%" + consulateRate, "#633517", 0.9f);
                    }
                }

                // The flag load has its own try so that a missing drawable only logs, and the text
                // below is still set.
                try
                {
                    int resourceId = activity.getResources().getIdentifier("border_hd_" + flagCode, "drawable", activity.getPackageName());
                    ((n_2) com.bumptech.glide.b_2.c(activity).c(activity).l(resourceId).z(d_2.b()).e(R.drawable.resim_hata)).v(flagView);
                }
                catch (Exception e)
                {
                    GameUtils.logError(e.getMessage());
                }
            }
            else
            {
                spannableString5 = GameUtils.makeColoredSpan("-\n", "#a6001a", 0.9f);
                spannableString6 = GameUtils.makeColoredSpan("-\n", "#a6001a", 0.9f);
                spannableString7 = GameUtils.makeColoredSpan("-\n", "#a6001a", 0.9f);
                spannableString8 = GameUtils.makeColoredSpan("-", "#a6001a", 0.9f);

                ((n_2) com.bumptech.glide.b_2.c(activity).c(activity).l(R.drawable.rees_birlik_tema).z(d_2.b()).e(R.drawable.resim_hata)).v(flagView);
            }

            textView.setText(TextUtils.concat(spannableString1, spannableString5, spannableString2, spannableString6, spannableString3, spannableString7, spannableString4, spannableString8));

        }
        catch (Exception b)
        {
            GameUtils.logError(b.getMessage());
        }
    }

    public final void collectTourismIncome()
    {
        try
        {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String worldDate = prefs.getString("dunya_tarih", "1");
            String tourismData = prefs.getString("turizm_bilgiler", "0#0#0#0#0");

            // Fields 3 and 4 count down on every call, whether or not a payout happens this time.
            String wait = GameUtils.splitHash(tourismData, 3);
            String time = GameUtils.splitHash(tourismData, 4);

            String newWait = GameUtils.decrementClamped(wait);
            String newTime = GameUtils.decrementClamped(time);

            String updatedData = GameUtils.replaceSplitItem(3, tourismData, "#", newWait);
            updatedData = GameUtils.replaceSplitItem(4, updatedData, "#", newTime);

            // This starting value is non-zero, so an unparsable world date simply means no payout
            // this call.
            int dayCheck = 5000;

            try
            {
                dayCheck = Integer.parseInt(worldDate) % 15;
            }
            catch (Exception ignored)
            {

            }

            // Tourism income is paid out every 15 days
            if (dayCheck == 0)
            {
                String unlock = GameUtils.splitHash(tourismData, 0);
                String value = GameUtils.splitHash(tourismData, 1);
                String weight = GameUtils.splitHash(tourismData, 2);
                // Worked example: unlock 2, value 3 and weight 4 give points = 3 * 5000 +
                // BONUS_RATES[2], and income = 4 * points. The multiply by weight is done in long,
                // but the points sum is int arithmetic.
                int bonus = GameUtils.BONUS_RATES[Integer.parseInt(unlock)];
                int points = Integer.parseInt(value) * 5000 + bonus;
                long income = Long.parseLong(weight) * points;

                if (income > 0)
                {
                    adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(income));
                    String label = getResources().getString(R.string.turizm_gelir_msg);
                    String amountLabel = GameUtils.formatThousands(String.valueOf(income)) + " " + currencySymbol;
                    addEvent(label + amountLabel, R.drawable.turizm_logo);
                    SpannableString message = GameUtils.makeColoredSpan(label + amountLabel, "#004d33", 0.8f);
                    // Auto-continue is stopped before the report dialog opens, so the simulation
                    // waits for the player.
                    stopAutoContinue();
                    ReportDialog dialog = new ReportDialog(this, getResources());
                    dialog.showScrollableMessage(false, false, getResources().getString(R.string.turizm_ad).toUpperCase(), new SpannableString[]{message}, R.drawable.turizm_logo);
                }

                // Fields 0 and 2 are reset on every payout day, even when income came out as zero.
                updatedData = GameUtils.replaceSplitItem(0, updatedData, "#", "0");
                updatedData = GameUtils.replaceSplitItem(2, updatedData, "#", "0");
            }

            // The save is inside the try, so any parse failure above leaves the stored tourism
            // data unchanged, including the countdowns.
            saveSetting("turizm_bilgiler", updatedData);

        }
        catch (Exception c)
        {
            GameUtils.logError(c.getMessage());
        }

    }

    public final void showIncomingTrade()
    {
        try
        {
            int chance = GameUtils.randomInRange(1, 100);

            // Only rolls above 28 go on to look for an offer. Even then, most checks below can
            // still drop it silently.
            if (chance > 28)
            {
                // The candidate roll uses the same 1 to 100 numbering as the "oyunULKE" keys.
                int sellerCandidate = GameUtils.randomInRange(1, 100);

                SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
                String factoryData = prefs.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                String countryData = prefs.getString("oyunULKE" + sellerCandidate, "");

                String countryName = GameUtils.splitHash(countryData, 0);
                String flagCode = GameUtils.splitHash(countryData, 6);
                String controller = GameUtils.splitHash(countryData, 10);
                String status = GameUtils.splitHash(countryData, 17);
                String rating = GameUtils.splitHash(countryData, 19);
                String tradeEnabled = GameUtils.splitHash(countryData, 20);
                // There are 20 factory slots, matching the 20-field default string. Slot
                // factoryType - 1 is used for the stock, the cost table and the sale listener.
                int factoryType = GameUtils.randomInRange(1, 20);

                String stock = GameUtils.splitHash(factoryData, factoryType - 1);
                // The quantity is drawn up to the stored stock of that factory slot.
                int quantity = GameUtils.randomInRange(1, Integer.parseInt(stock));

                // An offer appears only from an AI-controlled country in status "DURUM1" with
                // trading enabled. It also needs at least 2 units, since quantity must be above 1.
                if (controller.equals("YAPAYZEKA") && status.equals("DURUM1"))
                {
                    if (tradeEnabled.equals("1"))
                    {
                        if (quantity > 1)
                        {
                            stopAutoContinue();
                            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_gelen_ticaret);
                            // The dialog cannot be dismissed by back or outside touch, so the
                            // player must press confirm or reject.
                            dialog.setCancelable(false);

                            Window window = dialog.getWindow();
                            // A transparent window background lets the layout's own shape show.
                            // requireNonNull turns a missing window into an exception that the
                            // outer catch logs.
                            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(0));

                            ImageView image1 = dialog.findViewById(R.id.xml_gelen_ticaret_res1);
                            ImageView image2 = dialog.findViewById(R.id.xml_gelen_ticaret_res2);
                            TextView text1 = dialog.findViewById(R.id.xml_gelen_ticaret_text1);
                            TextView text2 = dialog.findViewById(R.id.xml_gelen_ticaret_text2);
                            TextView text3 = dialog.findViewById(R.id.xml_gelen_ticaret_textpara);
                            TextView text4 = dialog.findViewById(R.id.xml_gelen_ticaret_text34);

                            ImageButton button1 = dialog.findViewById(R.id.xml_gelen_ticaret_btn_onay);
                            ImageButton button2 = dialog.findViewById(R.id.xml_gelen_ticaret_btn_red);

                            try
                            {
                                int flagResource = getResources().getIdentifier("border_hd_" + flagCode, "drawable", getPackageName());
                                int res = getResources().getIdentifier("fabrika_kaynak" + factoryType, "drawable", getPackageName());

                                ((n_2) com.bumptech.glide.b_2.c(this).c(this).l(flagResource).z(d_2.b()).e(R.drawable.resim_hata)).v(image1);
                                ((n_2) com.bumptech.glide.b_2.c(this).c(this).l(res).z(d_2.b()).e(R.drawable.resim_hata)).v(image2);

                            }
                            catch (Exception e)
                            {
                                GameUtils.logError(e.getMessage());
                            }

                            // Worked example: quantity 5 with a table cost of "1200" gives
                            // baseCost 6000. int times long is computed in long.
                            long baseCost = quantity * Long.parseLong(GameUtils.FACTORY_COSTS[factoryType - 1]);
                            // The offered price is derived from baseCost and the country's rating
                            // field 19. That same field is also shown as stars.
                            String offerPrice = randomizeValue(rating, String.valueOf(baseCost));

                            try
                            {
                                SpannableString spannableString1 = GameUtils.makeColoredSpan(countryName + "\n", "#a02128", 0.8f);
                                SpannableString spannableString2 = GameUtils.makeColoredSpan(getResources().getString(R.string.ulke661285239_taz2), "#000000", 0.8f);
                                SpannableString spannableString3 = GameUtils.makeColoredSpan(getStarRating(rating), "#154889", 0.8f);

                                SpannableString spannableString4 = GameUtils.makeColoredSpan(countryName + " ", "#a02128", 0.8f);
                                SpannableString spannableString5 = GameUtils.makeColoredSpan(getResources().getString(R.string.ticaret_gelen1), "#000000", 0.8f);
                                SpannableString spannableString6 = GameUtils.makeColoredSpan(getResources().getString(R.string.ticaret_gelen2), "#000000", 0.8f);

                                SpannableString spannableString7 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.bilim_tek3), "#000000", 0.8f);
                                SpannableString spannableString8 = GameUtils.makeColoredSpan(stock + " / " + quantity + " " + getFactoryDetail(factoryType - 1), "#633517", 0.8f);
                                SpannableString spannableString9 = GameUtils.makeColoredSpan(GameUtils.formatThousands(offerPrice) + " " + currencySymbol, "#317f43", 0.8f);

                                text1.setText(TextUtils.concat(spannableString1, spannableString2, spannableString3));
                                text2.setText(TextUtils.concat(spannableString4, spannableString5));
                                text3.setText(TextUtils.concat(spannableString6, spannableString8, spannableString7, spannableString9));

                            }
                            catch (Exception a)
                            {
                                GameUtils.logError(a.getMessage());
                            }

                            try
                            {
                                SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.birim_maliyet), "#000000", 0.8f);
                                SpannableString spannableString2 = GameUtils.makeColoredSpan(GameUtils.formatAmount(String.valueOf(baseCost)) + " " + currencySymbol, "#317f43", 0.8f);
                                SpannableString spannableString3 = GameUtils.makeColoredSpan(GameUtils.formatAmount(String.valueOf(baseCost)) + " " + currencySymbol, "#a02128", 0.8f);
                                long difference = Long.parseLong(offerPrice) - baseCost;
                                SpannableString spannableString4 = GameUtils.makeColoredSpan(" ( " + GameUtils.formatThousands(String.valueOf(difference)) + " " + currencySymbol + " )", "#317f43", 0.8f);
                                SpannableString spannableString5 = GameUtils.makeColoredSpan(" ( " + GameUtils.formatNegativeThousands(String.valueOf(difference)) + " " + currencySymbol + " )", "#a02128", 0.8f);

                                // An offer above cost is shown in green with the gain. An equal or
                                // lower offer takes the red branch with the loss.
                                if (Long.parseLong(offerPrice) > baseCost)
                                {
                                    text4.setText(TextUtils.concat(spannableString1, spannableString2, spannableString4));
                                }
                                else
                                {
                                    text4.setText(TextUtils.concat(spannableString1, spannableString3, spannableString5));
                                }

                            }
                            catch (Exception b)
                            {
                                GameUtils.logError(b.getMessage());
                            }

                            // Confirm hands the slot index, quantity and the exact offer string
                            // shown to the sale listener, so the price paid matches the text.
                            button1.setOnClickListener(new FactorySaleClickListener(this, factoryType - 1, quantity, offerPrice, dialog));
                            button2.setOnClickListener(new MenuButtonListener(1, dialog));
                            dialog.show();
                        }
                    }
                }
            }

        }
        catch (Exception d)
        {
            GameUtils.logError(d.getMessage());
        }

    }

    public final void checkMineEvents()
    {
        try
        {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            // mineResource is read once, before the search can add resources. A unit found this
            // call for the active mine is not processed until the next call.
            String mineId = prefs.getString("maden_id", "1");
            String mineSearch = prefs.getString("maden_arama", "KAPALI");
            String mineResource = prefs.getString("maden_kaynak" + mineId, "0");

            // Searching runs only while "maden_arama" is "ACIK". Rolls above 246 of 300 find 1 to
            // 3 units of a random type from 1 to 10.
            if (mineSearch.equals("ACIK"))
            {
                int searchRoll = GameUtils.randomInRange(1, 300);
                if (searchRoll > 246)
                {
                    int resourceType = GameUtils.randomInRange(1, 10);
                    int amount = GameUtils.randomInRange(1, 3);

                    adjustPreferenceValue("EKLE", "maden_kaynak" + resourceType, String.valueOf(amount));

                    MessageDialog messageDialog = new MessageDialog(this);
                    String foundText = getResources().getString(R.string.maden_bulundu);
                    String shipText = getResources().getString(R.string.maden_ship_msg);
                    String resourceLabel = "\n" + getResources().getString(R.string.maden_kaynak);
                    String resourceText = messageDialog.getMineName(resourceType) + " ( " + amount + "x )";
                    int res = R.drawable.resim_hata;

                    try
                    {
                        // Types 1 to 10 map to the ten images. An index outside that range throws
                        // and is swallowed, leaving the error image.
                        res = new int[]
                                {
                                        R.drawable.maden_res1,
                                        R.drawable.maden_res2,
                                        R.drawable.maden_res3,
                                        R.drawable.maden_res4,
                                        R.drawable.maden_res5,
                                        R.drawable.maden_res6,
                                        R.drawable.maden_res7,
                                        R.drawable.maden_res8,
                                        R.drawable.maden_res9,
                                        R.drawable.maden_res10
                                }[Integer.parseInt(String.valueOf(resourceType)) - 1];

                    }
                    catch (Exception ignored)
                    {

                    }

                    int trigger = GameUtils.randomInRange(1, 100);

                    // Rolls above 40 always log a plain "found" event. Otherwise one of the first
                    // two device slots is picked at even odds, and the shipped text is used only
                    // if that device count is positive.
                    if (trigger > 40)
                    {
                        addEvent(foundText + resourceLabel + resourceText, res);
                    }
                    else
                    {
                        String deviceData = prefs.getString("maden_cihaz", "0#0#0");
                        String firstDevice = GameUtils.splitHash(deviceData, 0);
                        String secondDevice = GameUtils.splitHash(deviceData, 1);

                        int branchIndex = GameUtils.randomInRange(1, 100);

                        if (branchIndex > 50)
                        {
                            if (Integer.parseInt(firstDevice) > 0)
                            {
                                addEvent(shipText + resourceLabel + resourceText, res);
                            }
                            else
                            {
                                addEvent(foundText + resourceLabel + resourceText, res);
                            }
                        }
                        else
                        {
                            if (Integer.parseInt(secondDevice) > 0)
                            {
                                addEvent(shipText + resourceLabel + resourceText, res);
                            }
                            else
                            {
                                addEvent(foundText + resourceLabel + resourceText, res);
                            }
                        }
                    }

                }
            }

            // Processing applies only to the active mine "maden_id". Each success adds 89 to 213
            // units to its amount and removes one raw resource unit.
            if (Long.parseLong(mineResource) > 0)
            {
                int processRoll = GameUtils.randomInRange(1, 100);

                if (processRoll > 77)
                {
                    int producedAmount = GameUtils.randomInRange(89, 213);
                    adjustPreferenceValue("EKLE", "maden_miktar" + mineId, String.valueOf(producedAmount));
                    adjustPreferenceValue("SIL", "maden_kaynak" + mineId, "1");

                    MessageDialog messageDialog = new MessageDialog(this);
                    String doneText = getResources().getString(R.string.maden_tamam) + "\n";
                    String processedText = getResources().getString(R.string.maden_islenen);
                    String resourceText = messageDialog.getMineName(Integer.parseInt(mineId)) + " ( +" + producedAmount + "x )";

                    int imageRoll = GameUtils.randomInRange(1, 100);

                    if (imageRoll > 50)
                    {
                        addEvent(doneText + processedText + resourceText, R.drawable.maden_sanayi);
                    }
                    else
                    {
                        addEvent(doneText + processedText + resourceText, R.drawable.maden_cihaz_p3);
                    }

                }

            }

        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }

    }

    public final void loadInterstitialAd()
    {
        try
        {
            // Interstitials are only loaded when the first tier entry is "LITE".
            if (GameUtils.TIERS[0].equals("LITE"))
            {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(InterstitialAd ad)
                    {
                        // Inside this anonymous class, this is the load callback, not the
                        // activity, and it is what AdShowCallback receives.
                        adInterstitial = ad;
                        adInterstitial.setFullScreenContentCallback(new AdShowCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError)
                    {
                        // A failed load clears the field, so code showing the ad has to handle
                        // null.
                        adInterstitial = null;
                    }
                });
            }
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }

    }

}
