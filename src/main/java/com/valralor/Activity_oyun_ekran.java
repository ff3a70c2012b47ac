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
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.CheckBox;
import android.widget.EditText;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.AlignmentSpan;
import android.widget.ProgressBar;
import android.text.Spanned;
import android.content.res.ColorStateList;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.os.SystemClock;
import app.listeners.FactorySaleClickListener;
import app.listeners.GameUtils;
import app.listeners.MenuButtonListener;
import app.listeners.GameHelper;
import app.listeners.MessageDialogFactory;
import app.listeners.AddMoneyClickListener;
import app.listeners.DelayedDismissClickListener;
import app.listeners.DismissDialogClickListener2;
import app.listeners.IndustryPurchaseClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.MenuTesisClickListener;
import app.listeners.PatentPurchaseListener;
import app.listeners.ActionClickListener4;
import app.listeners.GuideNavigateClickListener;
import app.listeners.RedeemCodeClickListener;
import app.listeners.PremiumToggleClickListener;
import app.listeners.ActivityToggleListener;
import app.listeners.FilterClickListener;
import app.listeners.InfoClickListener;
import app.listeners.ToggleOrMapClickListener;
import app.listeners.CountryPurchaseListener;
import app.listeners.ResetCountryClickListener;
import app.listeners.ParliamentVoteClickListener;
import app.listeners.DismissClickListener3;
import app.listeners.DialogDismissClickListener2;
import app.listeners.ToolbarClickListener;
import app.listeners.GameScreenClickListener;
import app.listeners.GameScreenRefreshListener;
import app.listeners.ActionClickListener8;
import app.listeners.CityPanelListener;
import app.listeners.CityPanelAltListener;
import app.listeners.NavigationListener;
import app.listeners.BoardRefreshClickListener;
import app.listeners.SportOption1CheckListener;
import app.listeners.SportOption2CheckListener;
import app.listeners.SportOption3CheckListener;
import app.listeners.SportOption4CheckListener;
import app.listeners.SportOption5CheckListener;
import app.listeners.SportOption6CheckListener;
import app.listeners.SportOption7CheckListener;
import app.listeners.SportOption8CheckListener;
import app.listeners.SportOption9CheckListener;
import app.listeners.SportOption10CheckListener;
import app.listeners.SportsSubmitListener;
import app.listeners.SportDialogClickListener;
import app.listeners.CoinRewardClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.AttackClickListener;
import app.listeners.ProgressStartClickListener;
import app.listeners.AttackClickListener2;
import app.listeners.AttackChoiceListener;
import app.listeners.DialogClickListener4;
import app.listeners.AgentAddRefundClickListener;
import app.listeners.EnemyEncounterClick;
import app.listeners.EventDialogClickListener;
import app.listeners.WarEventClickListener;
import app.listeners.GameActionClickListener;
import app.listeners.PopulationLossClickListener;
import app.listeners.DialogActionClickListener3;
import app.listeners.DialogActionListener3;
import app.listeners.DialogActionListener4;
import app.listeners.ManageLevelClickListener;
import app.listeners.ProgressAnimationListener;
import app.listeners.DismissClickListener2;
import app.listeners.ProgressAnimationClickListener3;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.PremiumNavClickListener;
import app.listeners.DialogActionClickListener4;
import app.listeners.TravelDialogListener;
import app.listeners.DismissNavigateClickListener;
import app.listeners.DialogActionClickListener;
import app.listeners.MultiActionListener;
import app.listeners.OptionDialogClickListener;
import app.listeners.PollClickListener;
import app.listeners.ExchangeDialogListener;
import app.listeners.NavigateMinesListener;
import app.listeners.ReturnToAdamlarClickListener;
import app.listeners.DismissOrNavigateClickListener;
import app.listeners.DismissClickListener;
import app.listeners.GameMenuClickListener;
import app.listeners.KorumalarNavigator;
import app.listeners.DialogActionListener2;
import app.listeners.OpenHiddenClickListener;
import app.listeners.DialogActionClick;
import app.listeners.ProgressActionClick;
import app.listeners.ProgressActionClickListener;
import app.listeners.SwitchingClickListener;
import app.listeners.ProgressAnimationClickListener2;
import app.listeners.ProductionStartListener;
import app.listeners.TimedButtonClickListener;
import app.listeners.ConfirmClickListener;
import app.listeners.DialogDelayListener;
import app.listeners.DialogOpenClickListener;
import app.listeners.ConstructionSaleClickListener;
import app.listeners.ThrottledDialogClickListener;
import app.listeners.VideoRewardTask;
import app.listeners.DialogDismissListener3;
import app.listeners.MultiActionClickListener3;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Locale;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import imaging.ImageOptions;


import androidx.core.os.ConfigurationCompat;

/**
 * Main game screen. Game state lives in the "dat2854911639623" preferences as "#"-separated
 * strings, and each turn is driven through runAllTurnTasks.
 *
 * This is the main game screen. It refreshes the player panel and advances industry production
 * once per call to the tick method.
 *
 * Main game screen. Most toolbar buttons send their clicks to this activity's own onClick, and the
 * activity also builds the unit and puppet-state dialogs.
 *
 * Each method here reads game state from the same private preference file, stored as '#'-separated
 * strings, and reports results through addEvent.
 *
 * Game screen. Its dialog helpers read and write the "dat2854911639623" prefs, whose records are
 * '#'-separated fields.
 *
 * Turn-event handlers that read and rewrite '#'-separated country records stored under "oyunULKE"
 * + n (n from 1 to 100). Results are reported through addEvent and dialogs. Every handler catches
 * its own exceptions and only logs them.
 *
 * Random turn events for the main game screen. All state lives in one SharedPreferences file as
 * '#'-separated records, some with '-'-separated sub-fields. Every method catches Exception and
 * logs it, so a malformed record skips that event instead of crashing the screen.
 *
 * Game screen. The event methods below read and rewrite country records stored under
 * "oyunULKE1".."oyunULKE100" in one preferences file, with '#'-separated fields and '-'-separated
 * slots inside some fields.
 *
 * Activity whose turn steps read and write the prefs file "dat2854911639623". Each method catches
 * and logs its own exceptions, so any saves made before a failure are kept.
 *
 * This is the main game screen. Its methods roll daily random events, keep the '#'-separated
 * preference records up to date and open the news and economy dialogs.
 *
 * Every method here catches its own exceptions and only logs the message, so a failure never
 * reaches the caller.
 */
public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener
{

    /**
     * Static, so it is shared by every instance of this activity and kept while the process lives.
     */
    //çift tıklama önleme
    public static long lastActionTime;
    public static final int adRequestCode;

    /**
     * A raw list whose elements are read as Integer ids. triggerRandomEvent always consumes it
     * from the front.
     */
    public final ArrayList aiCandidateIds = new ArrayList<>();
    /**
     * Appended after the price shown in the puppet offer dialog.
     *
     * Appended after money amounts in event and dialog text.
     */
    public String currencySymbol = "$";
    public ArrayList eventList;
    /**
     * pendingList holds drawable ids as Integer and eventList the matching texts. Both are filled
     * only through addEvent.
     */
    public ArrayList pendingList;
    /**
     * Incremented once per warning added in checkExtraWarnings.
     *
     * Incremented after some addEvent calls only, not all of them.
     *
     * Counts only the events that change game state or block an attempt. Informational messages
     * leave it unchanged.
     *
     * This is incremented only for political trouble, and for a secret mission that ends with its
     * last member lost.
     */
    public int eventCount = 0;
    /**
     * Used as the country index in "oyunULKE" keys, which start at 1.
     */
    // Number of the country selected in the filtered spinner
    public int pageIndex = 1;
    // 1 when the filtered country list is empty, else 0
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

    public RewardedAd otherAd;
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
                    com.bumptech.glide.Glide.with(activity).load(resourceId).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagView);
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

                com.bumptech.glide.Glide.with(activity).load(R.drawable.rees_birlik_tema).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagView);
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
                    MessageDialogFactory dialog = new MessageDialogFactory(this, getResources());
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
                            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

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

                                com.bumptech.glide.Glide.with(this).load(flagResource).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image1);
                                com.bumptech.glide.Glide.with(this).load(res).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image2);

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
                                SpannableString spannableString2 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(baseCost)) + " " + currencySymbol, "#317f43", 0.8f);
                                SpannableString spannableString3 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(baseCost)) + " " + currencySymbol, "#a02128", 0.8f);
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

                    GameHelper messageDialog = new GameHelper(this);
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

                    GameHelper messageDialog = new GameHelper(this);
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


    public static final int REQUEST_CODE = 0;
    public RewardedAd rewardedAd;
    public TextView titleText;
    public TextView moneyText;
    public ImageView countryImage;
    public Button continueButton;
    public Button saveButton;
    public ImageButton settingsButton;
    public ImageButton mapButton;
    public ImageButton newsButton;
    public ImageButton armyButton;
    public ArrayList eventTexts;
    public ArrayList eventImages;
    public int stepCounter = 0;

    /**
     * Only works while "dunya_meclis" is "1". It handles the yearly vote, occasional AI gains in
     * parliamentary control, and the countdown that ends the game.
     */
    public final void updateParliamentControl() {
        try {
            SharedPreferences zPrefs = getSharedPreferences("dat2854911639623", 0);
            boolean zMeclisAktifMi = zPrefs.getString("dunya_meclis", "0").equals("1");
            if (zMeclisAktifMi) {
                String zDunyaTarihi = zPrefs.getString("dunya_tarih", "1");
                String zKontrolSistem = zPrefs.getString("meclis_kontrol_sistem", "0#0#0");
                // Starts at 5000 so that an unparsable date never gives 0 and never triggers the
                // vote.
                int zYilGunu = 5000;
                // The vote happens only on day numbers divisible by 365, for example days 365 and
                // 730.
                try { zYilGunu = Integer.parseInt(zDunyaTarihi) % 365; } catch(Exception zE) {}
                // --- MECLIS OYLAMASI ---
                if (zYilGunu == 0) {
                    resolveParliamentVote();
                }
                // --- YAPAY ZEKA KONTROL OYUNDA BAZEN OLUSUYOR ---
                if (GameUtils.randomInRange(1,100) > 89) {
                    String zAiControl = zPrefs.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
                    String zKontrolDonusum0 = GameUtils.splitHash(zAiControl, 0);
                    String zKontrolDonusum1 = GameUtils.splitHash(zAiControl, 1);
                    String zKontrolDonusum2 = GameUtils.splitHash(zAiControl, 2);
                    String zKontrolDonusum3 = GameUtils.splitHash(zAiControl, 3);
                    int zYeni0 = GameUtils.randomBonus(62, GameUtils.randomInRange(2,10), zKontrolDonusum0);
                    int zYeni1 = GameUtils.randomBonus(60, GameUtils.randomInRange(3,7), zKontrolDonusum1);
                    int zYeni2 = GameUtils.randomBonus(57, GameUtils.randomInRange(3,9), zKontrolDonusum2);
                    int zYeni3 = GameUtils.randomBonus(55, GameUtils.randomInRange(3,6), zKontrolDonusum3);
                    // Non-numeric fields throw here. The outer catch then skips the rest of this
                    // method, including the countdown below.
                    int zEskiToplam = Integer.parseInt(zKontrolDonusum0) + Integer.parseInt(zKontrolDonusum1) + Integer.parseInt(zKontrolDonusum2) + Integer.parseInt(zKontrolDonusum3);
                    int zYeniToplam = zYeni0 + zYeni1 + zYeni2 + zYeni3;
                    // The new values are stored only if their sum grows. For example, old
                    // 10+10+10+10=40 and new 12+9+11+10=42 saves "12#9#11#10". If the sum does not
                    // grow, the stored values stay as they are.
                    if (zYeniToplam > zEskiToplam) {
                        String zYapayzekaKontrol = String.valueOf(zYeni0) + "#" + String.valueOf(zYeni1) + "#" + String.valueOf(zYeni2) + "#" + String.valueOf(zYeni3);
                        saveSetting("meclis_kontrol_yapayzeka", zYapayzekaKontrol);
                        addEvent(GameUtils.randomInRange(1, 100) > 63 ? getResources().getString(R.string.deta75492661_z1) : getResources().getString(R.string.deta75492661_z2), R.drawable.meclis_kutu);
                    }
                }
                // Counts down field 2 of "meclis_kontrol_sistem" by one each turn and leaves the
                // other fields untouched.
                try { saveSetting("meclis_kontrol_sistem", GameUtils.replaceSplitItem(2, zKontrolSistem, "#", GameUtils.decrementClamped(GameUtils.splitHash(zKontrolSistem,2)))); } catch(Exception zEx1) { GameUtils.logError(zEx1.getMessage()); }
                try {
                    // Uses the value read before the save above. Only field 2 changed there, so
                    // field 0 is still current.
                    String zUlkeMeclisSonuc = GameUtils.splitHash(zKontrolSistem, 0);
                    if (zUlkeMeclisSonuc.equals("0")) {
                        String zMeclisKritikVeri = zPrefs.getString("meclis_kritik", "0");
                        String zMeclisKritikDonusum = GameUtils.decrementClamped(zMeclisKritikVeri);
                        // When the countdown would reach "0", the game ends and the zero is not
                        // written back. Otherwise the decremented value is stored.
                        if (zMeclisKritikDonusum.equals("0")) {
                            // --- ULKE KAYBETTI ---
                            try {
                             Intent zAcilacakEkran1 = new Intent(Activity_oyun_ekran.this,Activity_oyun_son.class);
                             zAcilacakEkran1.putExtra("son_durum1","oyun_son_asker");
                             zAcilacakEkran1.putExtra("son_durum2","YOK");
                             // Clears the activities above the end screen if it is already in the
                             // stack.
                             zAcilacakEkran1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                             startActivity(zAcilacakEkran1);
                             // Switches to the end screen with no animation.
                             overridePendingTransition(0, 0);
                            } catch(Exception zEx) { GameUtils.logError(zEx.getMessage()); }
                        } else { saveSetting("meclis_kritik", zMeclisKritikDonusum); } }
                } catch(Exception zEx1) { GameUtils.logError(zEx1.getMessage()); }
            }
        } catch(Exception eKayit1){
         GameUtils.logError(eKayit1.getMessage());
        }
    }

    /**
     * A roll above 72 lets a random country slot from 1 to 100 buy weapons. This happens only when
     * the country is AI-run (field 10 is "YAPAYZEKA").
     */
    public final void trySellWeaponsToAi() {
        try {
            if (GameUtils.randomInRange(1, 100) > 72) {
                String[] zListe = new String[] { getResources().getString(R.string.savas_envanter1), getResources().getString(R.string.savas_envanter2), getResources().getString(R.string.savas_envanter3), getResources().getString(R.string.savas_envanter4), getResources().getString(R.string.savas_envanter5), getResources().getString(R.string.savas_envanter6), getResources().getString(R.string.savas_envanter7), getResources().getString(R.string.savas_envanter8) };
                int zRastgeleUlke = GameUtils.randomInRange(1, 100);
                int zEnvanter = GameUtils.randomInRange(5, 12);
                // Weapon fields 5..12 in the "-"-separated list map to text indexes 0..7. For
                // example, field 9 maps to index 4, which is savas_envanter5.
                int zEnvanterSirasi = zEnvanter - 5;
                SharedPreferences zKayit1 = getSharedPreferences("dat2854911639623", 0);
                String zRandomUlke = zKayit1.getString("oyunULKE" + zRastgeleUlke, "");
                String zHarita = GameUtils.splitHash(zRandomUlke, 6);
                String zUlkeAdi = GameUtils.splitHash(zRandomUlke, 0);
                String zUlkeSilah = GameUtils.splitHash(zRandomUlke, 8);
                String zUlkeYonetim = GameUtils.splitHash(zRandomUlke, 10);
                String zDurum = GameUtils.splitDash(zUlkeSilah, zEnvanter);
                if (zUlkeYonetim.equals("YAPAYZEKA")) {
                    int zAlimMiktari;
                    // About 30% of purchases are large (6..75 units). The rest are 2..35 units.
                    if (GameUtils.randomInRange(1, 100) > 70) { zAlimMiktari = GameUtils.randomInRange(6, 75); }
                     else { zAlimMiktari = GameUtils.randomInRange(2, 35); }
                    long zSonrakiMiktar = Long.parseLong(zDurum) + zAlimMiktari;
                    String zUlkeSilahYeni = GameUtils.replaceSplitItem(zEnvanter, zUlkeSilah, "-", zSonrakiMiktar + "");
                    // Writes the updated weapon list back into field 8 of the country record, then
                    // saves the whole record.
                    String zRandomUlkeYeni = GameUtils.replaceSplitItem(8, zRandomUlke, "#", zUlkeSilahYeni);
                    saveSetting("oyunULKE" + zRastgeleUlke, zRandomUlkeYeni);
                    int zResimID333 = getResources().getIdentifier("border_hd_" + zHarita, "drawable", getPackageName());
                    // The message text has placeholders: 11111 is the country name, 22222 the
                    // amount, and 33333 the weapon name.
                    addEvent(getResources().getString(R.string.asker_ticaret_msg).replace("11111", zUlkeAdi).replace("22222", zAlimMiktari + "").replace("33333", zListe[zEnvanterSirasi]), zResimID333);
                }
            }
        } catch(Exception eKays) { GameUtils.logError("Yapayzeka Silah Alma Hatası > " + eKays.getMessage()); }
    }

    /**
     * The ad button stays hidden while the ad loads. rewardedAd holds the ad on success and is null
     * on failure.
     */
    public final void loadRewardedAd() {
        try{
        adButton.setEnabled(false);
        adButton.setVisibility(View.GONE);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest1, new RewardedAdLoadCallback() {
                @Override
                public final void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                    // --- TAM EKRAN REKLAM ---
                    ad.setFullScreenContentCallback(new FullScreenAdCallback(this));
                }
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    rewardedAd = null;
                }
                });

        } catch(Exception eKayit1){
          GameUtils.logError(eKayit1.getMessage());
        }
    }

    /**
     * A roll above 93 offers a deal from a random AI country. The country must have "DURUM1" in
     * field 17 and a positive count in field 22.
     */
    public final void showRecruitDialog() {
        try {
            if (GameUtils.randomInRange(1,100) > 93) {
                int zRastgeleUlke = GameUtils.randomInRange(1, 100);
                SharedPreferences zKayit1 = getSharedPreferences("dat2854911639623", 0);
                String zRandomUlke = zKayit1.getString("oyunULKE" + zRastgeleUlke, "");
                String zUlkeAdi = GameUtils.splitHash(zRandomUlke, 0);
                String zUlkeHarita = GameUtils.splitHash(zRandomUlke, 6);
                String zUlkeYonetim = GameUtils.splitHash(zRandomUlke, 10);
                String zUlkeNATO = GameUtils.splitHash(zRandomUlke, 17);
                String zUlkeDuran = GameUtils.splitHash(zRandomUlke, 22);
                    if (zUlkeYonetim.equals("YAPAYZEKA") && zUlkeNATO.equals("DURUM1") && Long.parseLong(zUlkeDuran) > 0L) {
                        int zUlkeGelir = GameUtils.randomInRange(1458 * 1000, 5781 * 1000);
                        long zUlkeAsker = Long.parseLong(zUlkeDuran);
                        // The value is a per-unit price of 1071..1453 times the count, capped at
                        // 500000. For example, 300 × 1200 = 360000 stays as it is, while 500 ×
                        // 1200 = 600000 becomes 500000. The long count keeps the product from
                        // overflowing int.
                        long zUlkeDurum = GameUtils.randomInRange(1071, 1453) * zUlkeAsker;
                        if (zUlkeDurum > 500000) { zUlkeDurum = 500000; }
                        // Auto-play stops so turns do not advance behind the dialog.
                        stopAutoContinue();
                        final Dialog zDialog1 = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                        zDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        zDialog1.setContentView(R.layout.custom_gelen_adamlar);
                        // The dialog cannot be cancelled, so one of the two buttons must close it.
                        zDialog1.setCancelable(false);
                        Objects.requireNonNull(zDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        final ImageView xml_cus2147666gelenadam1 = zDialog1.findViewById(R.id.xml_cus2147666gelenadam1);
                        final TextView xml_cus2147666gelenadam2 = zDialog1.findViewById(R.id.xml_cus2147666gelenadam2);
                        final TextView xml_cus2147666gelenadam3 = zDialog1.findViewById(R.id.xml_cus2147666gelenadam3);
                        // Accepting pays income plus value. For example, 2,000,000 + 360,000 =
                        // 2,360,000.
                        long zToplamDeger = zUlkeGelir + zUlkeDurum;
                        final ImageButton xml_cus2147666gelenadamb1 = zDialog1.findViewById(R.id.xml_cus2147666gelenadamb1);
                        final ImageButton xml_cus2147666gelenadamb2 = zDialog1.findViewById(R.id.xml_cus2147666gelenadamb2);
                        try{
                             int resimID987654 = getResources().getIdentifier("border_hd_"+zUlkeHarita, "drawable", getPackageName());
                             com.bumptech.glide.Glide.with(this).load(resimID987654).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xml_cus2147666gelenadam1);
                            } catch(Exception eKayit2){GameUtils.logError(eKayit2.getMessage());}
                        try {
                            SpannableString s1 = GameUtils.makeCenteredSpan(zUlkeAdi + ' ', "#a02128", 0.9f);
                            SpannableString s2 = GameUtils.makeCenteredSpan("\n" + getResources().getString(R.string.adamlar_custom_secilen), "#000000", 0.9f);
                            SpannableString s3 = GameUtils.makeCenteredSpan("\n" + getResources().getString(R.string.invest_eks), "#000000", 0.9f);
                            SpannableString s4 = GameUtils.makeCenteredSpan(GameUtils.formatThousands(zUlkeDuran) + "x", "#154889", 0.9f);
                            SpannableString s5 = GameUtils.makeCenteredSpan(GameUtils.formatSignedThousands(zUlkeDurum+"") + ' ' + currencySymbol, "#317f43", 0.9f);
                            // One of the "yatirim1".."yatirim15" texts is picked at random
                            int zEkMesajSayac = GameUtils.randomInRange(1, 15);
                            int zStringID2 = getResources().getIdentifier("yatirim" + zEkMesajSayac, "string", getPackageName());
                            SpannableString s6 = GameUtils.makeCenteredSpan(getResources().getString(R.string.adamlar_onay)+"\n\n", "#000000", 0.9f);
                            SpannableString s7 = GameUtils.makeColoredSpan(getResources().getString(R.string.alan_bilgi), "#000000", 0.9f);
                            SpannableString s8 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_para), "#000000", 0.9f);
                            SpannableString s9 = GameUtils.makeColoredSpan(getResources().getString(zStringID2)+"\n", "#7b5141", 0.9f);
                            SpannableString s10 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(zUlkeGelir+"") + ' ' + currencySymbol, "#317f43", 0.9f);
                            // The first text shows the name, the offer line, the count, the extra
                            // line and then the value. The order of s3 and s4 is intentional.
                            xml_cus2147666gelenadam2.setText(TextUtils.concat(s1, s2, s4, s3, s5));
                            xml_cus2147666gelenadam3.setText(TextUtils.concat(s1, s6, s7, s9, s8, s10));
                        } catch(Exception eKayit2){GameUtils.logError(eKayit2.getMessage());}
                        xml_cus2147666gelenadamb1.setOnClickListener(new AddMoneyClickListener(Activity_oyun_ekran.this, zToplamDeger, zDialog1));
                        xml_cus2147666gelenadamb2.setOnClickListener(new DelayedDismissClickListener(1, zDialog1));
                        zDialog1.show();
                    }
            }
        } catch(Exception eGelenAdam) { GameUtils.logError(eGelenAdam.getMessage()); }
    }

    /**
     * Restores the auto-play icon and drops every pending callback before releasing the handler.
     * When the handler is already null, only the icon and counter reset again.
     */
    public final void stopAutoContinue() {
        try {
            com.bumptech.glide.Glide.with(Activity_oyun_ekran.this).load(R.drawable.vektor_oto_devam).error(R.drawable.resim_hata).into(autoPlayButton);
            if (uiHandler != null) {
                uiHandler.removeCallbacks(autoRunnable);
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler = null;
            }
            autoCounter = 0;
        } catch(Exception eGecici) { GameUtils.logError(eGecici.getMessage()); }
    }

    /**
     * Runs one game turn. The order matters: end-of-game and victory checks come before income and
     * events, and updatePlayerScreen comes last so the screen shows this turn's results. An exception
     * in any step from checkGameOverConditions to checkEnemyAttack skips everything after it,
     * including updatePlayerScreen.
     */
    public final void runAllTurnTasks() {
        try {
            checkGameOverConditions();
            checkVictory();
            checkModeWinCondition();
            addMonthlyIncome();
            updateMoodAndTax();
            processLoanPayment();
            triggerAdministrationEvent();
            processCountryCredits();
            payAiProfits();
            update_sistemde();
            resetPermissions();
            triggerRandomEvents();
            claimPatrolReward();
            processFactoryOutput();
            collectTourismIncome();
            checkSecretMissions();
            showPuppetDialog();
            showRecruitDialog();
            checkMineEvents();
            showMediaEvent();
            updateParliamentControl();
            showIncomingTrade();
            processJointProduction();
            updateSatelliteAtmosphere();
            growPowerPlants();
            runAiEvent();
            rollPatentReward();
            patent_dialog_();
            mutateAiCountries();
            triggerMedicalEvent();
            checkEnemyAttack();

            try {
                // --- YAPAY ZEKA TUM SALDIRILAR ENGELLME ---
                String     zBMDurum          = getSharedPreferences("dat2854911639623", 0).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String     zBMSonuc1         = GameUtils.splitHash(zBMDurum, 0);
                String     zBMSonuc2         = GameUtils.splitHash(zBMDurum, 2);
                if (zBMSonuc1.equals("DEVAM") && zBMSonuc2.equals("1")) {
                    GameUtils.logError("Yapayzeka Tüm Saldırılar Engelleme Yapıldı.");
                } else {
                    refreshCyberTargets();
                    resolveAiAttack();
                    showMissileEvent();
                    checkChaosEvent();
                    checkAssassinationEvent();
                }
                // --- YAPAY ZEKA SILAH SATIN ALMA ENGELLEME ---
                if (zBMSonuc1.equals("DEVAM") && zBMSonuc2.equals("2")) {
                    GameUtils.logError("Yapayzeka Silah Satınalma Engeli.");
                } else {
                    trySellWeaponsToAi();
                }
                // --- YAPAY ZEKA AJAN FALIYETLERI ENGELLEME ---
                if (zBMSonuc1.equals("DEVAM") && zBMSonuc2.equals("3")) {
                    GameUtils.logError("Yapayzeka Ajan Faaliyetleri Engelleme.");
                } else {
                    triggerCountryCapture();
                    showRandomEventDialog();
                }
            } catch(Exception eOyun) { GameUtils.logError(eOyun.getMessage()); }

            try {
                // The extra daily steps run only when the first tier entry is "PREMIUM".
                if (GameUtils.TIERS[0].equals("PREMIUM")) {
                    // A failure in any premium step skips the remaining premium steps of this turn
                    try {
                        etiket_();
                        try {
                            // --- PREMIUM FIYAT BILGI UYARISI ---
                            if (GameUtils.modThirty(getSharedPreferences("dat2854911639623", 0).getString("dunya_tarih", "1")) == 0) {
                                new GameHelper(this).refreshMarketRates();
                                addEvent(getResources().getString(R.string.pp_kur_bilgi), R.drawable.resim_uygun);
                            }
                        } catch(Exception eKayit1){ GameUtils.logError(eKayit1.getMessage()); }
                        processPendingTasks();
                        tickProductionAndEvents();
                        processSportsEvents(); advanceSportTraining();
                        processArmyDeployment();
                        updatePoliticalState();
                        updateStockMarket();
                        processJointVenture("1"); processJointVenture("2"); processJointVenture("3");
                        bm_durumunu_guncelle();
                        updateCampaign();
                        checkRevolt();
                        decreaseArmySupport();
                        // Each AI member of the player's organisation (as the summit table lists
                        // them) may raise an issue in one of the five summit slots.
                        SharedPreferences uyeTercih = getSharedPreferences("dat2854911639623", 0);
                        for (int uyeSatir = 1, sorunSlot = 1; uyeSatir <= 100 && sorunSlot <= 5; uyeSatir++) {
                            String uye = uyeTercih.getString("oyunULKE" + uyeSatir, "");
                            if (GameUtils.splitHash(uye, 10).equals("YAPAYZEKA") && GameUtils.splitHash(uye, 17).equals("DURUM1") && GameUtils.splitHash(uye, 1).equals(uyeTercih.getString("oyuncu_kurulus", "YOK"))) {
                                randomEstablishmentIssue(GameUtils.splitHash(uye, 0), sorunSlot++);
                            }
                        }
                        // Construction failures are caught here, so they do not end the premium
                        // steps.
                        try {
                            processConstructionState(1);
                            processConstructionState(2);
                            processConstructionState(3);
                            processConstructionState(4);
                            sendConstructionCrew(0, 2, 3, 4);
                            sendConstructionCrew(1, 5, 6, 7);
                        } catch(Exception eX2) { GameUtils.logError(eX2.getMessage()); }
                    } catch(Exception eGunluk) { GameUtils.logError(eGunluk.getMessage()); }
                }
            } catch(Exception eKayit00){GameUtils.logError(eKayit00.getMessage());}

            checkExtraWarnings();
            updatePlayerScreen();
            updateAdButton();
        } catch(Exception eKayit1){ GameUtils.logError(eKayit1.getMessage()); }
    }


    public TextView leaderText,populationText,newsCountText,worldNewsCountText;
    public ImageButton allianceButton,statsButton;
    public ArrayList haberlerDUNYAListe,listHABERLER;
    /**
     * This is refreshed on every screen update and reused as the currency suffix in the
     * incoming-offer dialog.
     */
    public String oyuncu_para_sembol="$";

    /**
     * This is shown only when positive and the news list is not empty. It is reset to 0 once the
     * newspaper is shown or the list is empty.
     */
    public int dunya_haberler_sayi=0;

    /**
     * Each panel section has its own try, so a failing section is logged and the rest still
     * update. Missing values fall back to the defaults given to getString.
     */
    public final void updatePlayerScreen() {
        try {
            loadPlayerState();
            SharedPreferences sharedPref = getSharedPreferences("dat2854911639623", 0);
            String dunyaTarih = sharedPref.getString("dunya_tarih", "1");
            String mutluluk = sharedPref.getString("oyuncu_mutluluk", "0");
            String lider = sharedPref.getString("oyuncu_lider", "HATA");
            String ulkeAdi = sharedPref.getString("oyuncu_ulke", "HATA");
            currencySymbol = sharedPref.getString("oyuncu_sembol", "$");
            String paraToplam = sharedPref.getString("oyuncu_toplam_para", "0");
            String nufusToplam = sharedPref.getString("oyuncu_toplam_nufus", "0");
            String ulkeKod = sharedPref.getString("oyuncu_kod", "0");
            String yonetimSeviye = sharedPref.getString("yonetim_seviye", "100");
            String haberGazete = sharedPref.getString("haberler_gazete", "0");
            try {
                String tarih = GameUtils.formatDateOffset(true, dunyaTarih, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0), getResources().getString(R.string.sadece_gun), true);
                dateText.setText(tarih);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                String mutlulukYazi = getResources().getString(R.string.mutluluk) + "%" + mutluluk + "\n";
                String yonetimYazi = getResources().getString(R.string.yonetim371642_infa5) + "%" + yonetimSeviye;
                statusText.setText(TextUtils.concat(mutlulukYazi, yonetimYazi));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                int bayrakimag = getResources().getIdentifier("border_hd_" + ulkeKod, "drawable", getPackageName());
                com.bumptech.glide.Glide.with(this).load(bayrakimag).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(flagImage);
                new Activity_kurulus_ekran();
                String birlik = Activity_kurulus_ekran.fn_cek_oyun(this, 999);
                String birlikBilgi = Activity_kurulus_ekran.fn_cek_oyun(this, 1);
                SpannableString sLider = GameUtils.makeColoredSpan(lider + "\n", "#633517", 0.9f);
                SpannableString sUlke = GameUtils.makeColoredSpan(ulkeAdi, "#a6001a", 1.1f);
                SpannableString sNato = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9f);
                SpannableString sSangay = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9f);
                SpannableString sOzel = GameUtils.makeColoredSpan("\n" + GameUtils.splitHash(birlikBilgi, 9), "#00477e", 0.9f);
                RequestBuilder<Drawable> birlikResim;
                switch (birlik) {
                    case "NATO":
                        leaderText.setText(TextUtils.concat(sLider, sUlke, sNato));
                        birlikResim = com.bumptech.glide.Glide.with(this).load(R.drawable.rees_birlik_nato);
                        break;
                    case "SCO":
                        leaderText.setText(TextUtils.concat(sLider, sUlke, sSangay));
                        birlikResim = com.bumptech.glide.Glide.with(this).load(R.drawable.rees_birlik_sangay);
                        break;
                    case "OZEL":
                        leaderText.setText(TextUtils.concat(sLider, sUlke, sOzel));
                        // A custom alliance picks its image by appending field 10 of the alliance
                        // record to "rees_birlik_edit". Its display name comes from field 9.
                        int ozelimag = getResources().getIdentifier("rees_birlik_edit" + GameUtils.splitHash(birlikBilgi, 10), "drawable", getPackageName());
                        birlikResim = com.bumptech.glide.Glide.with(this).load(ozelimag);
                        break;
                    default:
                        leaderText.setText(TextUtils.concat(sLider, sUlke));
                        birlikResim = com.bumptech.glide.Glide.with(this).load(R.drawable.atlas_alt);
                        break;
                }
                birlikResim.apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(xmlDevlet1);
            } catch (Exception e) {
                // Any failure loading the flag or alliance data replaces the whole leader text
                // with the error message. The alliance button image may then stay unchanged.
                leaderText.setText(TextUtils.concat(getResources().getString(R.string.hata_msg)));
            }
            try {
                GameHelper tracker = new GameHelper(this);
                String nufusDegisim = tracker.getFormattedStat(1, 77);
                String paraDegisim = tracker.getFormattedStat(1, 88);
                SpannableString paraBaslik = GameUtils.makeColoredSpan(getResources().getString(R.string.yan_menu_paz1), "#633517", 1.0f);
                SpannableString nufusBaslik = GameUtils.makeColoredSpan(getResources().getString(R.string.yan_menu_paz2), "#633517", 1.0f);
                SpannableString paraDeger = GameUtils.makeColoredSpan(GameUtils.formatThousands(paraToplam) + " " + currencySymbol, "#000000", 1.0f);
                SpannableString nufusDeger = GameUtils.makeColoredSpan(GameUtils.formatThousands(nufusToplam), "#000000", 1.0f);
                // Only a strictly positive money change is green. Zero and negative changes both
                // go through formatNegative in red.
                SpannableString paraFark = Long.parseLong(paraDegisim) > 0L
                        ? GameUtils.makeColoredSpan(" (" + GameUtils.formatSignedThousands(paraDegisim) + ")", "#317f43", 0.9f)
                        : GameUtils.makeColoredSpan(" (" + GameUtils.formatNegativeThousands(paraDegisim) + ")", "#a02128", 0.9f);
                // The population change is always drawn green through formatPositive, whatever its
                // sign.
                SpannableString nufusFark = GameUtils.makeColoredSpan(" (" + GameUtils.formatSignedThousands(String.valueOf(nufusDegisim)) + ")", "#317f43", 0.9f);
                moneyText.setText(TextUtils.concat(paraBaslik, paraDeger, paraFark));
                populationText.setText(TextUtils.concat(nufusBaslik, nufusDeger, nufusFark));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                // A null list throws here and is only logged, which leaves both badges as they
                // were.
                if (eventList.size() > 0) {
                    int dunyaSayi = eventCount;
                    if (dunyaSayi > 0) {
                        worldNewsCountText.setText(TextUtils.concat(String.valueOf(dunyaSayi)));
                        worldNewsCountText.setVisibility(View.VISIBLE);
                    } else {
                        worldNewsCountText.setText("");
                        worldNewsCountText.setVisibility(View.GONE);
                    }
                    newsCountText.setText(TextUtils.concat(String.valueOf(eventList.size())));
                    newsCountText.setVisibility(View.VISIBLE);
                    // The newspaper opens only on the day compareDays returns 0 for the interval
                    // chosen by the "haberler_gazete" index. On any other day the method returns
                    // here, so the world badge stays visible and dunya_haberler_sayi is not reset.
                    // A non-numeric or out-of-range index throws, and the catch below skips the
                    // reset too.
                    if (GameUtils.parseModulo(dunyaTarih, Integer.parseInt(GameUtils.DURATION_DAYS[Integer.parseInt(haberGazete)])) != 0) return;
                    showWorldNewsDialog();
                    pendingList.clear();
                    eventList.clear();
                    newsCountText.setText("");
                    newsCountText.setVisibility(View.GONE);
                    worldNewsCountText.setText("");
                } else {
                    newsCountText.setText("");
                    newsCountText.setVisibility(View.GONE);
                    worldNewsCountText.setText("");
                }
                // This is reached only after the newspaper was shown or when there is no news.
                // Only then is the world counter hidden and zeroed.
                worldNewsCountText.setVisibility(View.GONE);
                eventCount = 0;
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError("oyuncuEKRANGUNCELLE>" + e.getMessage());
        }
    }

    /**
     * This advances each of the five industry slots by one step. On most ticks it then returns,
     * but sometimes it opens an incoming purchase offer for a finished slot.
     */
    public final void tickProductionAndEvents() {
        try {
            SharedPreferences sharedPref = getSharedPreferences("dat2854911639623", 0);
            // Slot records are '#'-separated: field 0 is status, field 1 is the remaining count,
            // field 4 is capacity, and field 7 is the name.
            for (int i = 1; i <= 5; i++) {
                try {
                    String sbilgi = sharedPref.getString("sanayi_stok" + i, "0#0#0#0#0#0#0#0#0#0");
                    String durum = GameUtils.splitHash(sbilgi, 0);
                    String sayi = GameUtils.splitHash(sbilgi, 1);
                    String kapasite = GameUtils.splitHash(sbilgi, 4);
                    String slug = GameUtils.splitHash(sbilgi, 7);
                    // Only running ("DEVAM") slots with a positive count advance one step per
                    // tick, e.g. "DEVAM#3#…" becomes "DEVAM#2#…". Slots still at the all-zero
                    // default never match.
                    if (durum.equals("DEVAM") && Long.parseLong(sayi) > 0L) {
                        long kalan = Long.parseLong(sayi) - 1L;
                        try {
                            if (kalan == 0) {
                                // When the count reaches 0, the status becomes "TAMAM" and field 1
                                // is written as "0", then a completion event is posted. Field 4 is
                                // shown as the capacity.
                                String guncellenenbilgi = GameUtils.replaceSplitItem(1, GameUtils.replaceSplitItem(0, sbilgi, "#", "TAMAM"), "#", "0");
                                saveSetting("sanayi_stok" + i, guncellenenbilgi);
                                addEvent(getResources().getString(R.string.san_msg_tm) + "\n" + slug + " (" + kapasite + "x)", R.drawable.state_zap2);
                            } else {
                                String guncellenenbilgi = GameUtils.replaceSplitItem(1, sbilgi, "#", String.valueOf(kalan));
                                saveSetting("sanayi_stok" + i, guncellenenbilgi);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    // A malformed slot, such as a non-numeric count, ends the loop. Later slots
                    // are not advanced on this tick.
                    break;
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        try {
            // Only about one tick in four brings an incoming industry offer
            if (GameUtils.randomInRange(1, 100) <= 75) return;
            int rulkendim = GameUtils.randomInRange(1, 100);
            int rulsanayi = GameUtils.randomInRange(1, 5);
            SharedPreferences sharedPref11 = getSharedPreferences("dat2854911639623", 0);
            // A random country 1 to 100 and a random slot 1 to 5 are paired. A missing country
            // record reads as "", and any parse failure only skips this offer.
            String ulke = sharedPref11.getString("oyunULKE" + rulkendim, "");
            String ulkeadi = GameUtils.splitHash(ulke, 0);
            String ulkebayrak = GameUtils.splitHash(ulke, 6);
            String ulkeozellik = GameUtils.splitHash(ulke, 10);
            String ticsayi = GameUtils.splitHash(ulke, 17);
            String sanayi = sharedPref11.getString("sanayi_stok" + rulsanayi, "0#0#0#0#0#0#0#0#0#0");
            String durum = GameUtils.splitHash(sanayi, 0);
            String fiyat = GameUtils.splitHash(sanayi, 2);
            String resimgetir = GameUtils.splitHash(sanayi, 3);
            String sayi = GameUtils.splitHash(sanayi, 4);
            String slug = GameUtils.splitHash(sanayi, 7);
            // An offer comes only from a "YAPAYZEKA" country in trade state "DURUM1", and only for
            // a slot whose production is "TAMAM" with a positive field 4. The quantity offered is
            // then random between 1 and that field.
            if (ulkeozellik.equals("YAPAYZEKA") && ticsayi.equals("DURUM1") && durum.equals("TAMAM") && Integer.parseInt(sayi) > 0) {
                int Dialog_tip = 1;
                int Dialog_ulke_tic = Integer.parseInt(sayi);
                int Dialog_sanayi_random = GameUtils.randomInRange(1, Dialog_ulke_tic);
                int Dialog_ulke_sayi = rulsanayi;
                int Dialog_miktar = Dialog_sanayi_random;
                // Auto-continue is stopped before the offer appears. The dialog cannot be
                // cancelled, so only its two buttons close it.
                stopAutoContinue();
                final Dialog ticaret_dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                // The title feature must be requested before setContentView, or the framework
                // throws.
                ticaret_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ticaret_dialog.setContentView(R.layout.custom_gelen_agir_sanayi);
                ticaret_dialog.setCancelable(false);
                ticaret_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView imageView5ticaret = ticaret_dialog.findViewById(R.id.xml_gelen_ep22_res1);
                ImageView imageView6ticaret = ticaret_dialog.findViewById(R.id.xml_gelen_ep22_res2);
                TextView textViewticaret1 = ticaret_dialog.findViewById(R.id.xml_gelen_ep22_text1);
                TextView textViewticaret2 = ticaret_dialog.findViewById(R.id.xml_gelen_ep22_text2);
                TextView textViewticaret3 = ticaret_dialog.findViewById(R.id.xml_gelen_ep22_text3);
                TextView textViewticaret4 = ticaret_dialog.findViewById(R.id.xml_gelen_ep22_text4);
                final ImageButton gelenButtonticaret1 = ticaret_dialog.findViewById(R.id.xml_gelen_ep22_buton1);
                ImageButton gelenButtonticaret2 = ticaret_dialog.findViewById(R.id.xml_gelen_ep22_buton2);
                try {
                    int bayrakimag1 = getResources().getIdentifier("border_hd_" + ulkebayrak, "drawable", getPackageName());
                    RequestBuilder<Drawable> ns = com.bumptech.glide.Glide.with(this).load(bayrakimag1);
                    ns.apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(imageView5ticaret);
                    // Field 3 is zero-based while the drawables start at 1, e.g. 0 loads
                    // "sanayi_foto_ee1".
                    int sanim = Integer.parseInt(resimgetir) + 1;
                    int sanayimag1 = getResources().getIdentifier("sanayi_foto_ee" + sanim, "drawable", getPackageName());
                    com.bumptech.glide.Glide.with(this).load(sanayimag1).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(imageView6ticaret);
                } catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                try {
                    textViewticaret1.setText(TextUtils.concat(GameUtils.makeColoredSpan(getResources().getString(R.string.san_sozles), "#a02128", 0.9f), GameUtils.makeColoredSpan("\n( " + ulkeadi + " )", "#000000", 0.9f)));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                try {
                    textViewticaret2.setText(TextUtils.concat(GameUtils.makeColoredSpan(ulkeadi + ", " + getResources().getString(R.string.ticaret_gelen1), "#000000", 0.9f), GameUtils.makeColoredSpan("\n" + slug + " (" + Dialog_miktar + "x)", "#154889", 0.9f)));
                } catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                // Unit price (field 2) times quantity is done in long, e.g. 1,000,000 × 4 =
                // 4,000,000. A non-numeric price throws and drops the whole offer.
                long Dialog_toplam_fiyat = Long.parseLong(fiyat) * Dialog_miktar;
                int Dialog_belirlenibasamak_rule = GameUtils.randomInRange(2,10);
                // The profit is percentOf at a random rate of 2 to 10 on the base total. It is
                // capped at 30,000,000, e.g. rate 5 on 4,000,000 yielding 200,000 is kept, while
                // any result above the cap becomes exactly 30,000,000.
                long Dialog_toplam_kar_hesaplanan = GameUtils.percentOf(Dialog_belirlenibasamak_rule, Dialog_toplam_fiyat);
                final long Dialog_toplam_kar;
                if (Dialog_toplam_kar_hesaplanan > 30000000) {
                    Dialog_toplam_kar = 30000000;
                } else {
                    Dialog_toplam_kar = Dialog_toplam_kar_hesaplanan;
                }
                // The figure passed to the accept listener is base plus profit, e.g. 4,000,000 +
                // 200,000 = 4,200,000. The second text view below shows the two parts separately.
                final long Dialog_genel_toplam_fiyat = Dialog_toplam_fiyat + Dialog_toplam_kar;
                try {
                    SpannableString stek31 = GameUtils.makeColoredSpan(getResources().getString(R.string.ticaret_gelen2), "#000000", 1.0f);
                    SpannableString stek32 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.bilim_tek3), "#000000", 1.0f);
                    // The quantity line reads capacity over offered amount, e.g. "10/4".
                    textViewticaret3.setText(TextUtils.concat(stek31, GameUtils.makeColoredSpan(sayi + "/" + Dialog_miktar, "#154889", 1.0f), stek32, GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(Dialog_genel_toplam_fiyat)) + " " + currencySymbol, "#004d33", 1.0f)));
                    SpannableString stek11 = GameUtils.makeColoredSpan(getResources().getString(R.string.sana_fiyat_son), "#ffffff", 0.9f);
                    SpannableString stek21 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.top_kar), "#ffffff", 0.9f);
                    SpannableString stek12 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(Dialog_toplam_fiyat)) + " " + currencySymbol, "#f7ba0b", 0.9f);
                    SpannableString stek22 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(Dialog_toplam_kar)) + " " + currencySymbol, "#f7ba0b", 0.9f);
                    textViewticaret4.setText(TextUtils.concat(stek11, stek12, stek21, stek22));
                } catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                // On accept, the listener gets the slot index, the quantity and the offer total
                // including profit.
                gelenButtonticaret1.setOnClickListener(new IndustryPurchaseClickListener(this,Dialog_ulke_sayi, Dialog_miktar, Dialog_genel_toplam_fiyat, ticaret_dialog));
                gelenButtonticaret2.setOnClickListener(new DismissClickListener2(Dialog_tip,ticaret_dialog));
                ticaret_dialog.show();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /** Oyun para birimi simgesi. */
    public String para_simgesi = "$";

    public ImageButton anamenu;

    public ArrayList liste;

    /** Duraklatma menüsünü gösterir; dünya ayarlarını ve otomatik gün geçişi durumunu listeler. */
    public final void duraklat_tiklandi_() {
        try {
            // Game time is paused before any dialog is built.
            stopAutoContinue();

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.oyun_menu_duraklat);
            // Unlike the patent and info dialogs, this menu can be dismissed with back or an
            // outside tap.
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button btn_anamenu = dialog.findViewById(R.id.xml_menuduraklat_btn_anamenu);
            ImageButton btn_devam = dialog.findViewById(R.id.xml_menuduraklat_kutu_devam);
            ImageButton btn_ayar = dialog.findViewById(R.id.xml_menuduraklat_kutu_ayar);
            ImageButton btn_rehber = dialog.findViewById(R.id.xml_menuduraklat_kutu_rehber);
            ImageButton btn_hediye = dialog.findViewById(R.id.xml_menuduraklat_kutu_hediye);
            ImageButton btn_fuz1 = dialog.findViewById(R.id.xml_menuduraklat_btn_fuz1);
            ImageButton btn_fuz2 = dialog.findViewById(R.id.xml_menuduraklat_btn_fuz2);
            TextView txt_mevcut = dialog.findViewById(R.id.xml_menuduraklat_text_mevcut);
            TextView txt_gun = dialog.findViewById(R.id.xml_menuduraklat_text_gun);

            com.bumptech.glide.Glide.with(this).load(R.drawable.gun_saat1)
                    .error(R.drawable.resim_hata).into(btn_fuz1);
            com.bumptech.glide.Glide.with(this).load(R.drawable.gun_saat2)
                    .error(R.drawable.resim_hata).into(btn_fuz2);

            SpannableString sp_otomatik = GameUtils.makeColoredSpan(getResources().getString(R.string.gun_gec1625258_h1), "#000000", 0.9f);
            SpannableString sp_kapali = GameUtils.makeColoredSpan(getResources().getString(R.string.gun_gec1625258_h2), "#004d33", 0.9f);
            SpannableString sp_acik = GameUtils.makeColoredSpan(getResources().getString(R.string.gun_gec1625258_h3), "#004d33", 0.9f);

            try {
                // prefleri getir
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);

                String dunya_kaos = prefs.getString("dunya_kaos", "0");
                String dunya_rastgele_olay = prefs.getString("dunya_rastgele_olay", "0");
                String dunya_isyanlar = prefs.getString("dunya_isyanlar", "0");
                String dunya_meclis = prefs.getString("dunya_meclis", "0");
                String dunya_hiddet = prefs.getString("dunya_hiddet", "0");
                String dunya_otomatik = prefs.getString("dunya_otomatik", "0");

                // Each display step has its own try, so a failure in one leaves the other filled
                // in and the menu still opens.
                try {
                    String ez2 = getResources().getString(R.string.konsolos4733_ez2);
                    String ez3 = getResources().getString(R.string.konsolos4733_ez3);

                    String metin_a = getResources().getString(R.string.kez571_za1) + " : " + GameUtils.selectIfOne(dunya_kaos, ez2, ez3);
                    String metin_b = "\n" + getResources().getString(R.string.kez571_za2) + " : " + GameUtils.selectIfOne(dunya_rastgele_olay, ez2, ez3);
                    String metin_c = "\n" + getResources().getString(R.string.kez571_za3) + " : " + GameUtils.selectIfOne(dunya_isyanlar, ez2, ez3);
                    String metin_d = "\n" + getResources().getString(R.string.kez571_za4) + " : " + GameUtils.selectIfOne(dunya_meclis, ez2, ez3);
                    // The anger percentage is shown only when chaos is enabled.
                    String metin_h = " ( %" + dunya_hiddet + " )";

                    // The flags are stored as the strings "0" and "1". Any other value counts as
                    // off.
                    if (dunya_kaos.equals("1")) {
                        txt_mevcut.setText(TextUtils.concat(metin_a, metin_h, metin_b, metin_c, metin_d));
                    } else {
                        txt_mevcut.setText(TextUtils.concat(metin_a, metin_b, metin_c, metin_d));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

                try {
                    // otomatik mı?
                    if (dunya_otomatik.equals("1")) {
                        txt_gun.setText(TextUtils.concat(sp_otomatik, sp_kapali));
                        btn_fuz1.setBackgroundResource(R.drawable.item_green_selector);
                        btn_fuz2.setBackgroundResource(R.drawable.casusluk_selector);
                    } else {
                        txt_gun.setText(TextUtils.concat(sp_otomatik, sp_acik));
                        btn_fuz1.setBackgroundResource(R.drawable.casusluk_selector);
                        btn_fuz2.setBackgroundResource(R.drawable.item_green_selector);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            // Ana menu'ye dön
            btn_anamenu.setOnClickListener(new MenuTesisClickListener(this, dialog, 0));

            // Devam et
            btn_devam.setOnClickListener(new DelayedDismissClickListener(0, dialog));

            // Ayarlar
            btn_ayar.setOnClickListener(new ActionClickListener4(this, dialog, 0));

            // Rehber
            btn_rehber.setOnClickListener(new GuideNavigateClickListener(this, dialog, 0));

            // Hediye
            btn_hediye.setOnClickListener(new RedeemCodeClickListener(this, dialog));

            // Otomatik gün geçişi açık
            btn_fuz1.setOnClickListener(new PremiumToggleClickListener(this, txt_gun, sp_otomatik, sp_kapali, btn_fuz1, btn_fuz2));

            // Otomatik gün geçişi kapalı
            btn_fuz2.setOnClickListener(new ActivityToggleListener(this, txt_gun, sp_otomatik, sp_acik, btn_fuz1, btn_fuz2));


            // show is called last, so every button already has its listener when the menu appears.
            dialog.show();

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Rastgele seçilen bir yapay zeka ülkesinin patent teklifini gösterir.
     */
    public final void patent_dialog_() {
        try {

            // --- Patent verme koşulu ---
            int patent = GameUtils.randomInRange(1, 100);
            // Only draws above 35 continue toward an offer.
            if (patent > 35) {
                int rastgele_ulke = GameUtils.randomInRange(1, 100);
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                String patent_adet = prefs.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
                // The country slot is picked from 1–100. A slot with no saved country reads as an
                // empty string.
                String oyunULKE = prefs.getString("oyunULKE" + rastgele_ulke, "");
                String uygulaucrefULKE = GameUtils.splitHash(oyunULKE, 0);
                String simge = GameUtils.splitHash(oyunULKE, 6);
                String uygulaucrefkodu = GameUtils.splitHash(oyunULKE, 10);
                String uygulairunanzkodu = GameUtils.splitHash(oyunULKE, 17);
                // tekno_id indexes ten-slot data: the ten '#' fields of patent_adet, tekno_intler
                // and baslik. All three must keep the same count and order.
                int tekno_id = GameUtils.randomInRange(0, 9);
                int max_deger = Integer.parseInt(GameUtils.splitHash(patent_adet, tekno_id));
                // The multiplier is drawn up to the stored count for this technology, and only a
                // draw above 1 leads to an offer.
                int teknoloji_al = GameUtils.randomInRange(1, max_deger);
                // Only countries whose field 10 is YAPAYZEKA and field 17 is DURUM1 make offers.
                if (uygulaucrefkodu.equals("YAPAYZEKA")) {
                    if (uygulairunanzkodu.equals("DURUM1")) {
                        if (teknoloji_al > 1) {
                            // yapay zeka ülkesi patent teklif ediyor
                            GameHelper sqlh = new GameHelper(this);

                            String[] baslik = sqlh.getScienceNames();

                            int[] tekno_intler = {6432597, 9443816, 3514571, 8269166, 5328688, 4288574, 8368721, 9972597, 7945334, 8555168};

                            // The base is a random 1,000,000–4,000,000 plus the entry for this
                            // technology. For example, 1,000,000 + 6432597 = 7,432,597, and with a
                            // multiplier of 3 that becomes 22,297,791. It is held as a long so the
                            // multiplication below cannot overflow int.
                            long para = GameUtils.randomInRange(1000000, 4000000) + tekno_intler[tekno_id];

                            para = para * teknoloji_al;

                            // patent diyaloğu göster
                            stopAutoContinue();
                            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_gelen_patent);
                            // The dialog is not cancelable, so only the buy and back buttons can
                            // close it.
                            dialog.setCancelable(false);
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ImageView image = dialog.findViewById(R.id.xml_bilim_patent_res);
                            TextView ulke = dialog.findViewById(R.id.xml_bilim_patent_ulke);
                            TextView aciklama = dialog.findViewById(R.id.xml_bilim_patent_orta);
                            ImageButton modmi = dialog.findViewById(R.id.xml_bilim_patent_btn1);
                            ImageButton geri = dialog.findViewById(R.id.xml_bilim_patent_btn2);

                            try {
                                // getIdentifier returns 0 when no drawable named border_hd_ plus
                                // the country's field 6 exists. resim_hata is set as the error
                                // image for the load.
                                @SuppressLint("DiscouragedApi") int resourceID = getResources().getIdentifier("border_hd_" + simge, "drawable", getPackageName());
                                com.bumptech.glide.Glide.with(this).load(resourceID).apply(ImageOptions.defaultOptions())
                                        .error(R.drawable.resim_hata).into(image);


                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }

                            // Text is built in its own try, so a missing resource or index still
                            // leaves a dialog with working buttons.
                            try {
                                // ülke açıklaması
                                SpannableString sp_baslik = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_tek5), "#000000", 1.0f);
                                SpannableString sp_ulkeadaviagclamasi = GameUtils.makeColoredSpan("\n" + "( " + uygulaucrefULKE + " )", "#a02128", 1.0f);
                                ulke.setText(TextUtils.concat(sp_baslik, sp_ulkeadaviagclamasi));
                                SpannableString sp_aciklama1 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_tek2), "#000000", 1.0f);
                                SpannableString sp_aciklama2 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.bilim_tek3), "#000000", 1.0f);
                                SpannableString sp_teknoloji = GameUtils.makeColoredSpan(baslik[tekno_id] + " (" + teknoloji_al + "x)", "#633517", 1.0f);
                                SpannableString sp_para = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(para)) + " " + currencySymbol, "#004d33", 1.0f);
                                // The string resource holds the placeholder 11111, which is
                                // replaced by the country name from field 0.
                                String son_cumle = "\n\n" + getResources().getString(R.string.bilim_tek1).replace("11111", uygulaucrefULKE);
                                SpannableString sp_son = GameUtils.makeColoredSpan(son_cumle, "#000000", 1.0f);
                                aciklama.setText(TextUtils.concat(sp_aciklama1, sp_teknoloji, sp_aciklama2, sp_para, sp_son));

                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }

                            modmi.setOnClickListener(new PatentPurchaseListener(this,
                                    tekno_id,
                                    teknoloji_al,
                                    para,
                                    sqlh,
                                    dialog));

                            geri.setOnClickListener(new DialogDismissListener(dialog, 2));

                            dialog.show();

                        }
                    }
                }

            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Resimli bilgi popup'u.
     * @param resim_id          gösterilecek resim
     * @param spannableStrings_ açıklama metninin parçaları
     */
    public final void etiket_ekle(int resim_id, SpannableString... spannableStrings_) {
        try {
            stopAutoContinue();

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_atk);
            // Only the OK button closes this popup.
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView image = dialog.findViewById(R.id.yapayzeka_layout_res);
            TextView txt_icerik = dialog.findViewById(R.id.yapayzeka_layout_detay);
            ImageButton btn_tamam = dialog.findViewById(R.id.yapayzeka_layout_kapat);

            try {
                com.bumptech.glide.Glide.with(this).load(resim_id).apply(ImageOptions.defaultOptions())
                        .error(R.drawable.resim_hata).into(image);

            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            // açıklama
            try {
                // With no parts passed, concat yields empty text.
                txt_icerik.setText(TextUtils.concat(spannableStrings_));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            btn_tamam.setOnClickListener(new MultiActionClickListener(3, dialog));

            dialog.show();

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Göçmen olaylarını işler: yeni göçmen gelişi, 30 günde bir hazine geliri hesabı
     * ve 33 günde bir göçmenlerden gelen para.
     */
    public final void etiket_() {
        String dunya_tarih;
        String durum2;
        String hazinegelir;
        try {
            SharedPreferences prefleri = getSharedPreferences("dat2854911639623", 0);

            dunya_tarih = prefleri.getString("dunya_tarih", "1");
            // gocmen_durum holds six '#' fields. They are: enabled flag, payout multiplier,
            // immigrant count, base population, second-tier population and per-unit income.
            String gocmen1 = prefleri.getString("gocmen_durum", "0#0#0#0#0#0");

            String durum1 = GameUtils.splitHash(gocmen1, 0);
            durum2 = GameUtils.splitHash(gocmen1, 1);
            String durum3 = GameUtils.splitHash(gocmen1, 2);
            String temelnufus = GameUtils.splitHash(gocmen1, 3);
            String ikincinufus_temel = GameUtils.splitHash(gocmen1, 4);
            hazinegelir = GameUtils.splitHash(gocmen1, 5);

            // göçmen sistemi etkin mi
            if (durum1.equals("1")) {

                // A zero result from this date check takes the citizenship branch. Any other
                // result may add one to three immigrants.
                if (GameUtils.parseModulo(dunya_tarih, 30) != 0) {
                    // yeni göçmen eklensin mi
                    int karar1 = GameUtils.randomInRange(1, 200);

                    // The cap is tested before adding, so the count can finish slightly above
                    // 1100. For example, 1099 plus a draw of 3 stores 1102.
                    if (karar1 > 172 && Integer.parseInt(durum3) < 1100) {
                        int sayi = GameUtils.randomInRange(1, 3);

                        long yuzen = (sayi + Long.parseLong(durum3));

                        // Only field 2 is replaced with the new count; the other five fields are
                        // written back unchanged.
                        saveSetting("gocmen_durum", GameUtils.replaceSplitItem(2, gocmen1, "#", String.valueOf(yuzen)));

                        // 11111 in the message is replaced by the number of immigrants just added.
                        String mesaj_ = getResources().getString(R.string.gocmen519634837_b3).replace("11111", String.valueOf(sayi)) + "\n" + getResources().getString(R.string.total) + GameUtils.formatThousands(String.valueOf(yuzen));

                        addEvent(mesaj_, R.drawable.gocmen_da3);

                    }
                } else {
                    // yurttaşlık hesapla
                    String yurttaslikhazinegeliri;
                    try {
                        // Citizenship income is 19 per base population unit plus 26 per
                        // second-tier unit plus a random 1000–6000, then capped by a random
                        // 100000–120000. For example, 2000 and 1500 with a draw of 3000 give 38000
                        // + 39000 + 3000 = 80000.
                        long cavit = (19 * Long.parseLong(temelnufus)) + (26 * Long.parseLong(ikincinufus_temel)) + GameUtils.randomInRange(1000, 6000);
                        cavit = Math.min(cavit, GameUtils.randomInRange(100000, 120000));
                        yurttaslikhazinegeliri = String.valueOf(cavit);
                    } catch (Exception ex) {
                        // A non-numeric population field lands here and stores the fixed income
                        // 1234 instead of skipping the update.
                        yurttaslikhazinegeliri = "1234";
                    }

                    // Field 5 written here is the per-unit amount that the payout below multiplies
                    // by field 1.
                    saveSetting("gocmen_durum", GameUtils.replaceSplitItem(5, gocmen1, "#", yurttaslikhazinegeliri));

                    String mesaj_ = getResources().getString(R.string.gocmen519634837_b5) + "\n" + getResources().getString(R.string.ay_gelir) + GameUtils.formatThousands(yurttaslikhazinegeliri) + " " + currencySymbol;

                    addEvent(mesaj_, R.drawable.savas_ekran_para);

                }
            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
            // This return is required: dunya_tarih, durum2 and hazinegelir are assigned only
            // inside the block above, so the payout step must not run once it has failed.
            return;
        }

        try {
            // para teklif ettiler
            if (GameUtils.parseModulo(dunya_tarih, 33) == 0 && Long.parseLong(durum2) > 0) {

                String gmdata1 = getResources().getString(R.string.gocmen_para_msg1);
                String gmdata2 = getResources().getString(R.string.gocmen_para_msg2);
                String gmdata3 = getResources().getString(R.string.gocmen_para_msg3);

                String[] carpanlar = {gmdata1, gmdata2, gmdata3};

                // A roll of 1–3 minus 1 gives index 0–2 into the three messages.
                int rastgele = GameUtils.randomInRange(1, 3) - 1;

                // The payout is field 1 times field 5 in long arithmetic. For example, 4 × 80000 =
                // 320000 is added to the player's money.
                long artansayi = Long.parseLong(durum2) * Long.parseLong(hazinegelir);

                adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(artansayi));

                String yuzdedailerim = getResources().getString(R.string.guven_para);

                String mesaj_ = carpanlar[rastgele] + "\n" + yuzdedailerim + GameUtils.formatSignedThousands(String.valueOf(artansayi)) + " " + currencySymbol;

                addEvent(mesaj_, R.drawable.savas_ekran_para);

            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }


	public Button xmlBirimAl;
	public Button xmlEkonomi;
	public Button xmlArastirma;
	public Button xmlHukumet;
	public Button xmlGuvenlik;
	public Button xmlVersiyonPre;
	public Button xmlUlkeler;
	public Button xmlAjanMerkez;

	public ImageButton xmlMagaza;
	public ImageButton xmlVideo;
	public ImageButton xmlDevlet1;
	public ImageButton xmlDevlet2;
	public ImageButton xmlRaporlar;
	public ImageButton xmlPuanlar;
	public ImageButton xmlGorevler;
	public ImageButton xmlAyarlar;
	public ImageButton xmlHbr;
	public ImageButton xmlWorld;
	public ImageButton xmlIzinler;
	public ImageButton xmlBitir;

	public ImageButton xmlOtomatik;
	public ArrayList primaryItems;
	public ArrayList secondaryItems;

	public Handler handler;

	// ---------------------------------------------------------------------------
	// Birim (UNIT) dialog
	// ---------------------------------------------------------------------------

	public final void showUnitPopup() {
		// Opens the unit dialog. Any failure here is only logged, so the dialog simply does not
		// appear. Auto-continue is stopped first so the game does not advance while the dialog is
		// open.
		try {
			// otomatik devami durdur
			stopAutoContinue();

			// POPUP PENCERE OLUSTUR
			Dialog xmlDialog1 = new Dialog(this, R.style.Tema_Tam_Ekran);

			// BASLIK 0 Yap (Sifir)
			xmlDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

			// DISARI TIKLAYINCA KAPAT AYARI
			xmlDialog1.setCancelable(true);

			// XML AYARLAR
			xmlDialog1.setContentView(R.layout.popup_harekat_main);

			// SAYDAMLASTIR
			Objects.requireNonNull(xmlDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			// * XML ELEMANLARI
			ImageButton xmlBirimBilgi = xmlDialog1.findViewById(R.id.birim417522567_btn_bilgi);
			ImageButton xmlBirimGit = xmlDialog1.findViewById(R.id.birim417522567_btn_git);
			ImageButton xmlBirimKapat = xmlDialog1.findViewById(R.id.birim417522567_btn_kapat);
			ImageButton xmlBirimBolge1 = xmlDialog1.findViewById(R.id.birim417522567_btn_sadece0);
			ImageButton xmlBirimBolge2 = xmlDialog1.findViewById(R.id.birim417522567_btn_sadece1);
			ImageButton xmlBirimBolge3 = xmlDialog1.findViewById(R.id.birim417522567_btn_sadece2);
			ImageButton xmlBirimBolge4 = xmlDialog1.findViewById(R.id.birim417522567_btn_sadece3);
			ImageButton xmlBirimOzel1 = xmlDialog1.findViewById(R.id.birim417522567_btn_kutu1);
			ImageButton xmlBirimOzel2 = xmlDialog1.findViewById(R.id.birim417522567_btn_kutu2);
			ImageButton xmlBirimOzel3 = xmlDialog1.findViewById(R.id.birim417522567_btn_kutu3);
			ImageButton xmlBirimOzel4 = xmlDialog1.findViewById(R.id.birim417522567_btn_kutu4);
			TextView xmlBirimCinsi = xmlDialog1.findViewById(R.id.birim417522567_label);
			TextView xmlBirimTuru = xmlDialog1.findViewById(R.id.birim417522567_alt);
			ImageView xmlBirimBayrak = xmlDialog1.findViewById(R.id.birim417522567_foto);
			Spinner xmlBirimSpinner = xmlDialog1.findViewById(R.id.birim417522567_spin);
			LinearLayout xmlBirimBilgiPanel = xmlDialog1.findViewById(R.id.birim417522567_son_out);
			// Order is the four region buttons, then the four special buttons. Every region
			// listener below receives this same array, so keep the order when adding or moving
			// buttons.
			ImageButton[] xmlBirimButonlar = {xmlBirimBolge1, xmlBirimBolge2, xmlBirimBolge3, xmlBirimBolge4,
					xmlBirimOzel1, xmlBirimOzel2, xmlBirimOzel3, xmlBirimOzel4};

			// * SPINNER DOLDUR
			try {
				// The stored favourite must parse as an int, with "0" when it is absent. A
				// non-numeric value skips filling the spinner, but the dialog is still shown
				// because this catch is local.
				int secDevlet = Integer.parseInt(getSharedPreferences("dat2854911639623", MODE_PRIVATE).getString("dunya_favori", "0"));
				populateFilteredSpinner(secDevlet, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
						xmlBirimBilgiPanel, xmlBirimGit);
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			// * HARITALARA RESIM YUKLE
			try {
				// * BOLGE HARITALARINA RESIM YUKLE
				com.bumptech.glide.Glide.with(this).load(R.drawable.harita_beyaz1).apply(ImageOptions.defaultOptions())
						.error(R.drawable.resim_hata).into(xmlBirimBolge1);

				com.bumptech.glide.Glide.with(this).load(R.drawable.harita_beyaz2).apply(ImageOptions.defaultOptions())
						.error(R.drawable.resim_hata).into(xmlBirimBolge2);

				com.bumptech.glide.Glide.with(this).load(R.drawable.harita_beyaz3).apply(ImageOptions.defaultOptions())
						.error(R.drawable.resim_hata).into(xmlBirimBolge3);

				com.bumptech.glide.Glide.with(this).load(R.drawable.harita_beyaz4).apply(ImageOptions.defaultOptions())
						.error(R.drawable.resim_hata).into(xmlBirimBolge4);

				// * BAYRAK, ALT BAYRAK VB RESIM YUKLE
				com.bumptech.glide.Glide.with(this).load(R.drawable.favori).apply(ImageOptions.defaultOptions())
						.error(R.drawable.resim_hata).into(xmlBirimOzel1);

				com.bumptech.glide.Glide.with(this).load(R.drawable.rees_birlik_nato).apply(ImageOptions.defaultOptions())
						.error(R.drawable.resim_hata).into(xmlBirimOzel2);

				com.bumptech.glide.Glide.with(this).load(R.drawable.rees_birlik_sangay).apply(ImageOptions.defaultOptions())
						.error(R.drawable.resim_hata).into(xmlBirimOzel3);

				new Activity_kurulus_ekran();
				BaseRequestOptions<?> ozel4Istek;
				// The fourth special button uses a custom image only when setting 999 is "OZEL".
				// In that case field 10 of setting 1 names the drawable suffix; otherwise the
				// fixed atlas image is used.
				if (Activity_kurulus_ekran.fn_cek_oyun(this, 999).equals("OZEL")) {
					String alt = Activity_kurulus_ekran.fn_cek_oyun(this, 1);
					// getIdentifier returns 0 when no drawable of that name exists.
					int altGorsel = getResources().getIdentifier("rees_birlik_edit" + GameUtils.splitHash(alt, 10), "drawable", getPackageName());
					ozel4Istek = com.bumptech.glide.Glide.with(this).load(altGorsel).apply(ImageOptions.defaultOptions())
							.error(R.drawable.resim_hata);
				} else {
					ozel4Istek = com.bumptech.glide.Glide.with(this).load(R.drawable.atlas_alt).apply(ImageOptions.defaultOptions())
							.error(R.drawable.resim_hata);
				}
				((RequestBuilder<?>) ozel4Istek).into(xmlBirimOzel4);

			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			// * BIRIM BILGI EKRANI
			xmlBirimBilgi.setOnClickListener(new ActionClickListener8(2, this));

			// * HAREKAT VER
			xmlBirimGit.setOnClickListener(new NavigationListener(this, xmlDialog1, 1));

			// * POPUP PENCEREYI KAPAT
			xmlBirimKapat.setOnClickListener(new DialogDismissClickListener2(xmlDialog1, 2));

			// * SECILEN BOLGEYE HAREKAT ET (BOLGE0)
			xmlBirimBolge1.setOnClickListener(new ParliamentVoteClickListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit, 1));

			// * SECILEN BOLGEYE HAREKAT ET (BOLGE1)
			xmlBirimBolge2.setOnClickListener(new GameScreenClickListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (BOLGE2)
			xmlBirimBolge3.setOnClickListener(new GameScreenRefreshListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (BOLGE3)
			xmlBirimBolge4.setOnClickListener(new CityPanelListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (OZEL1)
			xmlBirimOzel1.setOnClickListener(new CityPanelAltListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (OZEL2)
			xmlBirimOzel2.setOnClickListener(new BoardRefreshClickListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (OZEL3)
			xmlBirimOzel3.setOnClickListener(new FilterClickListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// * SECILEN BOLGEYE HAREKAT ET (OZEL4)
			xmlBirimOzel4.setOnClickListener(new ToolbarClickListener(this, xmlBirimButonlar, xmlBirimSpinner, xmlBirimCinsi, xmlBirimTuru, xmlBirimBayrak,
					xmlBirimBilgiPanel, xmlBirimGit));

			// POPUP CUSTOM PACENEYI GOSTER
			xmlDialog1.show();
		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}

	// ---------------------------------------------------------------------------
	// Puppet (kukla devlet) talebi
	// ---------------------------------------------------------------------------

	public final void showPuppetDialog() {
		// Shows a puppet-state offer on a random roll. It returns without any UI when the roll
		// fails, when no state qualifies, or when an exception occurs.
		try {
			// * Kukla diyalogu gosterme ihtimali (Yuzde:18)
			int g1 = GameUtils.randomInRange(1, 100);
			// Only rolls of 83 through 100 continue. With inclusive bounds, that is 18 of 100
			// outcomes; raising 82 lowers the chance.
			if (g1 <= 82)
				return;

			// Holds slot numbers (1 to 100) of the qualifying states, not list indexes.
			ArrayList<Integer> ebbzKolon = new ArrayList<>();
			int ebbzUretimKisi = 0;

			SharedPreferences kkMemory566 = getSharedPreferences("dat2854911639623", MODE_PRIVATE);

			// * Kukla devlet var mi kontrol et
			for (int x = 1; x <= 100; x++) {

				String ulke4753 = kkMemory566.getString("oyunULKE" + x, ""); // ulke bilgisi
				String ulke4753tur = GameUtils.splitHash(ulke4753, 10); // turu
				String ulke4753oran = GameUtils.splitHash(ulke4753, 13); // yuzdesi
				String ulke4753iliski = GameUtils.splitHash(ulke4753, 24); // iliski temeli

				String ulke4753iliskit = GameUtils.splitDash(ulke4753iliski, 0); // 1 veya 0 iliski var mi yok mu
				String ulke4753siniri = GameUtils.splitDash(ulke4753iliski, 3); // Siniri kac yuzde elinde MAX 100?

				// A slot qualifies only if it is AI-controlled, its share field is not the exact
				// string "100", its relation flag is "1", and its border share is below 100.
				if (ulke4753tur.equals("YAPAYZEKA")) {
					if (!ulke4753oran.equals("100")) {
						if (ulke4753iliskit.equals("1")) // yapay zeka ile ilgili bir seyler var mi
							if (Integer.parseInt(ulke4753siniri) < 100) {
								ebbzKolon.add(x); // kolona yapay zeka eklenir
							}
					}
				}
			}

			if (ebbzKolon.size() <= 0)
				return;

			// Picks a 1-based position and converts it to a 0-based index. For example, 3
			// candidates and a roll of 2 give index 1, the second slot found. The variable then
			// holds a slot number, not a position.
			ebbzUretimKisi = GameUtils.randomInRange(1, ebbzKolon.size());

			ebbzUretimKisi = ebbzKolon.get((ebbzUretimKisi - 1)); // rastgele secilen bir yapay zeka trn bilgisi (ulke4753 bilgisi)

			// * DIYALOG ALIN !
			try {
				// otomatik devami durdur
				stopAutoContinue();

				// * Cerceve olustur
				Dialog xmlDialogKukla = new Dialog(this, R.style.Tema_Tam_Ekran);

				// * Yeni cerceveye layout ata
				xmlDialogKukla.requestWindowFeature(Window.FEATURE_NO_TITLE); // baslik yapma (0)
				xmlDialogKukla.setContentView(R.layout.custom_kukla_devlet2);
				xmlDialogKukla.setCancelable(false); // custom pencerenin disina tiklaninca kapatma

				// ** Saydamlastir
				Objects.requireNonNull(xmlDialogKukla.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				// * XML ELEMANLARI
				ImageView xmlBayrakA = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_pp_devlet);
				ImageView xmlBayrakB = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_pp_talep);
				TextView xmlDevlet = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_ust);
				TextView xmlTalep = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_detay);
				Button xmlKabul = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_kabul);
				Button xmlRed = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_red);
				Button xmlKapat = xmlDialogKukla.findViewById(R.id.xml_puppet_ebbz_son);

				// * SABITLER
				String keyhashKa = "oyunULKE" + ebbzUretimKisi;
				String ebbzFrs = getSharedPreferences("dat2854911639623", MODE_PRIVATE).getString(keyhashKa, ""); // ulke bilgisi
				String ebbzKa = GameUtils.splitHash(ebbzFrs, 0); // ismi
				String ebbzBayrakBgA = GameUtils.splitHash(ebbzFrs, 6); // bag bayrak gorsel
				String ebbzAciklama = GameUtils.splitHash(ebbzFrs, 24); // iliski temeli

				String ebbzTurSec = GameUtils.splitDash(ebbzAciklama, 2); // Kukla Turu
				String ebbzGuc = GameUtils.splitDash(ebbzAciklama, 3); // Siniri kac yuzde elinde MAX 100?

				// The offer is a random percent from 2 to 7 and a random price from 1,900,000 to
				// 11,400,000. Both are shown and passed to the accept listener.
				int ebbzGucOrj = GameUtils.randomInRange(2, 7);
				int ebbzGucOrj2 = GameUtils.randomInRange(1900000, 11400000);

				// * BAYRAK ATAMA A ve B
				try {
					int nameGet = getResources().getIdentifier("border_hd_" + ebbzBayrakBgA, "drawable", getPackageName());
					com.bumptech.glide.Glide.with(this).load(nameGet).apply(ImageOptions.defaultOptions())
							.error(R.drawable.resim_hata).into(xmlBayrakA);
					// The second image is named from the puppet type, so each type value needs a
					// matching puppet_res drawable.
					int nameGet2 = getResources().getIdentifier("puppet_res" + ebbzTurSec, "drawable", getPackageName());
					com.bumptech.glide.Glide.with(this).load(nameGet2).apply(ImageOptions.defaultOptions())
							.error(R.drawable.resim_hata).into(xmlBayrakB);
				} catch (Exception batt) {
					GameUtils.logError(batt.getMessage());
				}

				try {
					// * ACIKLAMALAR
					String[] puppetTaleps = {getResources().getString(R.string.kukla_soru0), getResources().getString(R.string.kukla_soru1)};

					String[] puppetTurleri = {getResources().getString(R.string.kukla_hd_na1), getResources().getString(R.string.kukla_hd_na2)};

					// The header reads "name (%border share)" followed by the type label on the
					// next span.
					SpannableString bHYD0 = GameUtils.makeColoredSpan(ebbzKa + " (%" + ebbzGuc + ")\n", "#FFBEBFC0", 1.0f);
					// The type value indexes two-element arrays, so it must be "0" or "1". Any
					// other value throws, and this catch leaves both texts unset while the dialog
					// still opens.
					SpannableString bHYD1 = GameUtils.makeColoredSpan(puppetTurleri[Integer.parseInt(ebbzTurSec)], "#ee9600", 0.9f);

					SpannableString bHYD2 = GameUtils.makeColoredSpan(puppetTaleps[Integer.parseInt(ebbzTurSec)], "#000000", 1.0f);

					SpannableString bHYD3 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.kukla_yuzde), "#000000", 1.0f);
					SpannableString bHYD4 = GameUtils.makeColoredSpan("%" + ebbzGucOrj, "#317f43", 1.0f);

					SpannableString bHYD5 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.kukla_istenen), "#000000", 1.0f);
					// The price is formatted with thousands grouping and followed by the currency
					// symbol.
					SpannableString bHYD6 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(ebbzGucOrj2)) + " " + (currencySymbol), "#a02128", 1.0f);

					xmlDevlet.setText(TextUtils.concat(bHYD0, bHYD1));
					xmlTalep.setText(TextUtils.concat(bHYD2, bHYD3, bHYD4, bHYD5, bHYD6));

				} catch (Exception ex) {
					GameUtils.logError(ex.getMessage());
				}

				// * KABUL ET
				xmlKabul.setOnClickListener(new CountryPurchaseListener(this, ebbzUretimKisi, ebbzGucOrj2, ebbzGucOrj, xmlDialogKukla));

				// * RED ET
				xmlRed.setOnClickListener(new DismissClickListener3(xmlDialogKukla, 1));

				// * KAPAT
				xmlKapat.setOnClickListener(new ResetCountryClickListener(this, ebbzUretimKisi, xmlDialogKukla));

				// * POPUP PENCEREYI GOSTER
				xmlDialogKukla.show();

			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}

	// ---------------------------------------------------------------------------
	// onCreate
	// ---------------------------------------------------------------------------
	public TextView xmlText1;
	public TextView xmlText2;
	public TextView xmlText3;
	public TextView xmlText4;
	public TextView xmlText5;
	public TextView xmlTextDerece1;
	public TextView xmlTextDerece2;
	public ImageView xmlBayrak;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The saved language, "en" by default, is applied before the layout is inflated so that
		// strings load in that language.
		SharedPreferences preferences = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
		String dil = preferences.getString("oyun_ayar_dil", "en");
		Locale locale = androidx.activity.e_2.d(dil);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.activity_oyun_ekran);

		try {
			pendingList = new ArrayList();
			eventList = new ArrayList();

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}

		// * XML ELEMANLAR
		try {
			dateText = findViewById(R.id.xml_oyunekran_text1);
			statusText = findViewById(R.id.xml_oyunekran_text2);
			leaderText = findViewById(R.id.xml_oyunekran_text3);
			moneyText = findViewById(R.id.xml_oyunekran_text4);
			populationText = findViewById(R.id.xml_oyunekran_text5);

			newsCountText = findViewById(R.id.xml_oyunekran_text_derece1);
			worldNewsCountText = findViewById(R.id.xml_oyunekran_text_derece2); // derece text

			flagImage = findViewById(R.id.xml_oyunekran_bayrak); // bayrak resmi

			xmlBirimAl = findViewById(R.id.xml_oyunekranBIRIMAL); // BIRIM AL
			xmlEkonomi = findViewById(R.id.xml_oyunekranEKONOMI); // EKONOMI
			xmlArastirma = findViewById(R.id.xml_oyunekranARASTIRMA); // ARASTIRMA
			xmlHukumet = findViewById(R.id.xml_oyunekranHUKUMET); // HUKUMET
			xmlGuvenlik = findViewById(R.id.xml_oyunekranGUVENLIK); // GUVENLIK
			xmlVersiyonPre = findViewById(R.id.xml_oyunekranVERSIYONPRE);  // PREMIUME GEC
			xmlUlkeler = findViewById(R.id.xml_oyunekranULKELER); // ULKELER
			xmlAjanMerkez = findViewById(R.id.xml_oyunekranAJANMERKEZ); // AJAN MERKEZI

			xmlMagaza = findViewById(R.id.xml_oyunekranMAGAZA); // MAGAZA
			adButton = findViewById(R.id.xml_oyunekranVIDEO);
			xmlDevlet1 = findViewById(R.id.xml_oyunekranDEVLET1);
			xmlDevlet2 = findViewById(R.id.xml_oyunekranDEVLET2);
			xmlRaporlar = findViewById(R.id.xml_oyunekranRAPORLAR); // RAPOR
			xmlPuanlar = findViewById(R.id.xml_oyunekranPUANLAR); // PUANLAR
			xmlGorevler = findViewById(R.id.xml_oyunekranGOREVLER); // GOREVLER
			xmlAyarlar = findViewById(R.id.xml_oyunekranAYARLAR);// AYARLAR

			xmlHbr = findViewById(R.id.xml_oyunekranHBR);
			xmlWorld = findViewById(R.id.xml_oyunekranWORLD);
			xmlIzinler = findViewById(R.id.xml_oyunekranIZINLER); // IZINLER
			backButton2 = findViewById(R.id.xml_oyunekranBITIR); // BITIR
			autoPlayButton = findViewById(R.id.xml_oyunekranOTOMATIK);

			// * BUTON HARAKET
			xmlBirimAl.setOnClickListener(this);
			xmlEkonomi.setOnClickListener(this);
			xmlArastirma.setOnClickListener(this);
			xmlHukumet.setOnClickListener(this);
			xmlGuvenlik.setOnClickListener(this);
			xmlVersiyonPre.setOnClickListener(this);
			xmlUlkeler.setOnClickListener(this);
			xmlAjanMerkez.setOnClickListener(this);
			xmlMagaza.setOnClickListener(this);
			adButton.setOnClickListener(this);
			xmlDevlet1.setOnClickListener(this);
			xmlDevlet2.setOnClickListener(this);

			xmlRaporlar.setOnClickListener(this);
			xmlPuanlar.setOnClickListener(this);
			xmlGorevler.setOnClickListener(this);
			xmlAyarlar.setOnClickListener(this);

			xmlHbr.setOnClickListener(this);
			xmlWorld.setOnClickListener(this);
			xmlIzinler.setOnClickListener(this);

			backButton2.setOnClickListener(new InfoClickListener(this, 0));
			autoPlayButton.setOnClickListener(new ToggleOrMapClickListener(this, 0));

			// * RESIM YUKLE
			try {
				com.bumptech.glide.Glide.with(this).load(R.drawable.bm_logo).apply(ImageOptions.defaultOptions())
						.error(R.drawable.resim_hata).into(xmlDevlet2);
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			// * PREMIUM KONTROL
			try {
				// On the premium tier the upgrade button is hidden and disabled, and the two state
				// buttons get the selector background.
				if (GameUtils.TIERS[0].equals("PREMIUM")) {
					xmlVersiyonPre.setEnabled(false);
					xmlVersiyonPre.setAlpha(0.4f);
					xmlVersiyonPre.setVisibility(View.GONE);
					xmlDevlet1.setBackgroundResource(R.drawable.casusluk_selector);
					xmlDevlet2.setBackgroundResource(R.drawable.casusluk_selector);
				} else {
					xmlVersiyonPre.setEnabled(true);
					xmlVersiyonPre.setAlpha(1.0f);
					xmlVersiyonPre.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}

		// * HANDLER
		try {
			// A no-argument Handler binds to the looper of the current thread, which is the main
			// thread in onCreate. Auto-continue starts stopped.
			handler = new Handler();
			stopAutoContinue();
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}

		// ----------------------------------------------------- DIGER EKRANLARDAN BUNDLE

		try {
			// Extras come from other screens. getString returns null for a missing key, so either
			// value passed on may be null.
			BaseBundle extras = getIntent().getExtras();
			if (extras != null) {

				String bundle2 = extras.getString("oyunBUND1");
				String bundle3 = extras.getString("oyunBUND2");

				showHelpDialog(bundle2, bundle3);
			}

		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}

		// -----------------------------------------------------
		updatePlayerScreen();

		try {
			// Both ads share one catch, so an exception in the first skips loading the second.
			loadInterstitialAd();
			loadRewardedAd();
		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}


	public ImageButton btn_menu;
	public ImageButton btn_geri2;
	public String para_birimi="$";			
	public long zaman=0;              
	public int saat_say=0;
	

	/**
	 * Runs the 180-day sports cycle. Day 3 opens the team dialog, day 175 sends the start mail,
	 * days 175 to 179 award medals, and day 0 resets the records.
	 */
	public final void processSportsEvents() {
		try {	
			// Both counters restart from zero on every call.
			elapsedTime=0; hourCounter=0;
			// Dünya ülke adları
			String ulke_ad[]={
					getResources().getString(R.string.spor_kaynak_ulke1), 
					getResources().getString(R.string.spor_kaynak_ulke2), 
					getResources().getString(R.string.spor_kaynak_ulke3), 
					getResources().getString(R.string.spor_kaynak_ulke4), 
					getResources().getString(R.string.spor_kaynak_ulke5), 
					getResources().getString(R.string.spor_kaynak_ulke6), 
					getResources().getString(R.string.spor_kaynak_ulke7)
					};	
			// Temel veriler
			SharedPreferences shared_a = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			String dunya_tarih = shared_a.getString("dunya_tarih", "1");		
			String spor_durum = shared_a.getString("spor_durum", "0#0#0");
			try{
			 String spor_durum_h=GameUtils.splitHash(spor_durum,0);
			 String spor_durum_h1=GameUtils.splitHash(spor_durum,1); // olimpiyat ev sahibi ülke
			 
			// her 180 günde olimpiyat başlangıç tarihi gelip gelmediğini kontrol et
			int tarih_geldi_mi=5000; 			
			try{
			 // The day number modulo 180 picks the step of the cycle. For example, day 363 gives 3
			 // (team screen) and day 540 gives 0 (cleanup). If dunya_tarih is not a number, the
			 // 5000 default stays and none of the branches below run.
			 tarih_geldi_mi=Integer.parseInt(dunya_tarih)%180;
			}catch (Exception e){}
				
		    // 3. GÜN OLİMPİYAT KATILACAK TAKIMLAR EKRANI
		    if(tarih_geldi_mi==3){
				stopAutoContinue();
				
				final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_spor_ekran);
				// Back presses cannot close the dialog. Closing is left to the two button
				// listeners, which are handed the dialog.
				dialog.setCancelable(false); 
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				// Customize dialog
				final TextView xml_custom_spr_a1 = (TextView)dialog.findViewById(R.id.xml_custom_spr_a1);	
				final CheckBox xml_custom_spr_ep1 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep1); 
				final CheckBox xml_custom_spr_ep2 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep2); 
				final CheckBox xml_custom_spr_ep3 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep3); 
				final CheckBox xml_custom_spr_ep4 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep4); 
				final CheckBox xml_custom_spr_ep5 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep5); 
				final CheckBox xml_custom_spr_ep6 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep6); 
				final CheckBox xml_custom_spr_ep7 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep7); 
				final CheckBox xml_custom_spr_ep8 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep8); 
				final CheckBox xml_custom_spr_ep9 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep9); 
				final CheckBox xml_custom_spr_ep10 = (CheckBox)dialog.findViewById(R.id.xml_custom_spr_ep10); 
				final ImageButton xml_custom_spr_btn_kapat = (ImageButton) dialog.findViewById(R.id.xml_custom_spr_btn_kapat);
				final Button xml_custom_spr_btn_uygula = (Button) dialog.findViewById(R.id.xml_custom_spr_btn_uygula);	
				
				// uygunluk sayıları için random
				final int [] b_mevcut={
						GameUtils.randomInRange(2,7), 
						GameUtils.randomInRange(2,6),
						GameUtils.randomInRange(2,3),
						GameUtils.randomInRange(2,4),
						GameUtils.randomInRange(2,6),
						GameUtils.randomInRange(2,5),
						GameUtils.randomInRange(2,4),
						GameUtils.randomInRange(2,5),
						GameUtils.randomInRange(2,8),
						GameUtils.randomInRange(2,4)
						};
						
				// Index i of b_mevcut belongs to checkbox ep(i+1) and label b(i+1). The same array
				// is passed to the cost update and to all ten check listeners, so they all see one
				// set of numbers.
				updateSelectedCostButton(xml_custom_spr_ep1,xml_custom_spr_ep2,xml_custom_spr_ep3,xml_custom_spr_ep4,xml_custom_spr_ep5,xml_custom_spr_ep6,xml_custom_spr_ep7,xml_custom_spr_ep8,xml_custom_spr_ep9,xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut);	
				String gg_adet=getResources().getString(R.string.spor_gg_adet);
				xml_custom_spr_ep1.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b01),    " (",String.valueOf(b_mevcut[0]),    " ",gg_adet,")"));
				xml_custom_spr_ep2.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b02),   " (",String.valueOf(b_mevcut[1]),   " ",gg_adet,")"));
				xml_custom_spr_ep3.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b03),    " (",String.valueOf(b_mevcut[2]),    " ",gg_adet,")"));
				xml_custom_spr_ep4.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b04),   " (",String.valueOf(b_mevcut[3]),   " ",gg_adet,")"));
				xml_custom_spr_ep5.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b05),   " (",String.valueOf(b_mevcut[4]),   " ",gg_adet,")"));
				xml_custom_spr_ep6.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b06),   " (",String.valueOf(b_mevcut[5]),   " ",gg_adet,")"));
				xml_custom_spr_ep7.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b07),    " (",String.valueOf(b_mevcut[6]),    " ",gg_adet,")"));
				xml_custom_spr_ep8.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b08),    " (",String.valueOf(b_mevcut[7]),    " ",gg_adet,")"));
				xml_custom_spr_ep9.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b09),   " (",String.valueOf(b_mevcut[8]),   " ",gg_adet,")"));
				xml_custom_spr_ep10.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b10),   " (",String.valueOf(b_mevcut[9]),   " ",gg_adet,")"));			

				
				// rastgele oyuncu
				final int oyuncu_ulke = GameUtils.randomInRange(1,7)-1;
				SharedPreferences shared_a2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
				// The date is read again so the submit listener gets a final copy. It uses the
				// same key as dunya_tarih above.
				final String dunya_tarih3 = shared_a2.getString("dunya_tarih", "1");
				
				// oyuncu isim ve tarih
				try{	
					String donen_tarih_ = GameUtils.yearAfterDays(dunya_tarih3, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
					xml_custom_spr_a1.setText(TextUtils.concat(ulke_ad[oyuncu_ulke]," ",donen_tarih_));


				}catch (Exception e){
					// If the year cannot be derived, "0000" is shown after the country name
					// instead.
					xml_custom_spr_a1.setText(TextUtils.concat(ulke_ad[oyuncu_ulke]," ","0000"));
				}
				// Seçilen seçenekler için listener ekle
				try{
				xml_custom_spr_ep1.setOnCheckedChangeListener(new SportOption1CheckListener(this, xml_custom_spr_ep1,xml_custom_spr_ep2,xml_custom_spr_ep3,xml_custom_spr_ep4,xml_custom_spr_ep5,xml_custom_spr_ep6,xml_custom_spr_ep7,xml_custom_spr_ep8,xml_custom_spr_ep9,xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep2.setOnCheckedChangeListener(new SportOption2CheckListener(this, xml_custom_spr_ep1,xml_custom_spr_ep2,xml_custom_spr_ep3,xml_custom_spr_ep4,xml_custom_spr_ep5,xml_custom_spr_ep6,xml_custom_spr_ep7,xml_custom_spr_ep8,xml_custom_spr_ep9,xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep3.setOnCheckedChangeListener(new SportOption3CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep4.setOnCheckedChangeListener(new SportOption4CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep5.setOnCheckedChangeListener(new SportOption5CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep6.setOnCheckedChangeListener(new SportOption6CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep7.setOnCheckedChangeListener(new SportOption7CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep8.setOnCheckedChangeListener(new SportOption8CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep9.setOnCheckedChangeListener(new SportOption9CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				xml_custom_spr_ep10.setOnCheckedChangeListener(new SportOption10CheckListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, xml_custom_spr_btn_uygula, b_mevcut));	
				}catch (Exception e){
					// If any listener constructor throws, the header falls back to "0000" and the
					// boxes after the failing one get no listener.
					xml_custom_spr_a1.setText(TextUtils.concat(ulke_ad[oyuncu_ulke]," ","0000"));
				}
				
				// Dialog dinleyicisini tanımla
				xml_custom_spr_btn_uygula.setOnClickListener(new SportsSubmitListener(this, xml_custom_spr_ep1, xml_custom_spr_ep2, xml_custom_spr_ep3, xml_custom_spr_ep4, xml_custom_spr_ep5, xml_custom_spr_ep6, xml_custom_spr_ep7, xml_custom_spr_ep8, xml_custom_spr_ep9, xml_custom_spr_ep10, oyuncu_ulke, dialog, dunya_tarih3, xml_custom_spr_a1, ulke_ad));
				
				// Kapat butonunu tanımla
				xml_custom_spr_btn_kapat.setOnClickListener(new SportDialogClickListener(this, oyuncu_ulke,dialog));
				
				// dialog göster
				dialog.show();
		    }
		    
		    // 175. GÜN OLİMPİYAT HABER MAİLİ
		    if(tarih_geldi_mi==175){	
			try{ 
	            String c_donen_tarih = GameUtils.yearAfterDays(dunya_tarih, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
				// spor_durum_h1 is used as an index into ulke_ad. A non-numeric or out-of-range
				// value throws, is logged, and the start mail is dropped.
				addEvent("\u2739 "+ulke_ad[Integer.parseInt(spor_durum_h1)]+" "+c_donen_tarih+" \u2739\n"+getResources().getString(R.string.olimpiyat41781_basla),R.drawable.spor_resim_a4);
				
			  }catch (Exception e){GameUtils.logError(e.getMessage());} 
		    }
			
			// SÜREKLİ KONTROLLER
			// OLİMPİYATLAR
			if(spor_durum_h.equals("1")){ 	
				// Medal rounds "1" to "5" run on days 175 to 179, and only while field 0 of
				// spor_durum is "1". On day 175 the start mail above is added first.
				if(tarih_geldi_mi==175){ awardOlympicMedals("1"); }
				if(tarih_geldi_mi==176){ awardOlympicMedals("2"); }
				if(tarih_geldi_mi==177){ awardOlympicMedals("3"); }
				if(tarih_geldi_mi==178){ awardOlympicMedals("4"); }
				if(tarih_geldi_mi==179){ awardOlympicMedals("5"); }						
			}
			
			// TEMİZLİK
			if(tarih_geldi_mi==0){
				try{
					// Day 0 resets the season. Field 0 becomes "0", so the medal branch stays off
					// until it is set to "1" again. The closing mail below still names the host
					// held in spor_durum_h1, which was read before this write.
					saveSetting("spor_durum", "0#0#bbbbb");	
					saveSetting("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
					// This runs only after both sports records have been reset.
					advanceSportTraining();
 					
					// haber maili
					
					try{
					  	String c_donen_tarih = GameUtils.yearAfterDays(dunya_tarih, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
						addEvent("\u2739 "+ulke_ad[Integer.parseInt(spor_durum_h1)]+" "+c_donen_tarih+" \u2739\n"+getResources().getString(R.string.olimpiyat41781_bitti),R.drawable.spor_resim_a4);
						
				 
					}catch (Exception e){GameUtils.logError(e.getMessage());} 
				    		
						
				}catch (Exception e){GameUtils.logError(e.getMessage());}
			}	
	    
		}catch (Exception e){GameUtils.logError(e.getMessage());}    
			
		}catch (Exception e){GameUtils.logError(e.getMessage());}  
	}

	/**
	 * Advances three timed tasks (tech, sector investment, spy) by one step each. Each task has
	 * its own try, so a bad record in one does not stop the others.
	 */
	public final void processPendingTasks() {
		try {
			SharedPreferences shared_a = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);			
			 
	    	// Teknik harekat sonlandırma ve bildirim kontrolü
	    	try{
				String teknik_stok=shared_a.getString("teknik_stok","0#0#0#0#0");
				String teknik_op = GameUtils.splitHash(teknik_stok, 0); 	
				String teknik_tarih = GameUtils.splitHash(teknik_stok, 1); 	
				String teknik_alan = GameUtils.splitHash(teknik_stok, 2); 
				String teknik_alan_gun = GameUtils.splitHash(teknik_stok, 3); 
				// Field 0 equal to "1" means the task is running. Field 1 holds the days left and
				// is counted down once per call.
				if(teknik_op.equals("1")){ 
				    String teknik_tarih_yeni = GameUtils.decrementClamped(teknik_tarih);
						if(teknik_tarih_yeni.equals("0")){
						   // 0 ise bildirim yap, temizlik yap ve etkiyi uygula
						   try{
							    // bildirim zeppeline
							    GameHelper sonlav_bild = new GameHelper(Activity_oyun_ekran.this);
						    	sonlav_bild.addToStoredCounter("gorev_zep_tekno", 1);
						  	   
							   // harekat sonlandı, tekno etkisini uygula
							   String t_sev=shared_a.getString("teknik_seviye"+teknik_alan,"0#0#0#0#0#0#0#0#0#0");
							   // This marks entry number teknik_alan_gun as "1" in the list stored
							   // under "teknik_seviye" plus teknik_alan. A non-numeric index
							   // throws and skips the cleanup below, so the task record stays as
							   // it was.
							   String t_sev2 = GameUtils.replaceSplitItem(Integer.parseInt(teknik_alan_gun), t_sev, "#", "1");
							   saveSetting("teknik_seviye"+teknik_alan, t_sev2);
						   
							   // temizlik
							   saveSetting("teknik_stok", "0#0#0#0#0");
							   // Totals are refreshed after the new level is stored and the stock
							   // record is reset.
							   updateTechBonuses();
							   
							   // haber maili
							   addEvent(getResources().getString(R.string.tekno_kaynak_tamam),R.drawable.resim_uygun);
							 
							
						    }catch (Exception e){GameUtils.logError(e.getMessage());}
						}else{
							// sürüyor
							String teknik_stok3 = GameUtils.replaceSplitItem(1,teknik_stok,"#",teknik_tarih_yeni);
							// Only the days field changes; the other fields are kept as stored.
							saveSetting("teknik_stok", teknik_stok3);
						}
					}	
				}catch (Exception e){GameUtils.logError(e.getMessage());}	
			
		    // Yatırım sektör zamanı harekat sonlandırma ve bildirim kontrolü
	    	try{
				String kont_yat_sektor_durum=shared_a.getString("yat_sektor_durum","0#0#0#0");
				String yat_s_op = GameUtils.splitHash(kont_yat_sektor_durum, 0); 	
				String yat_s_tarih = GameUtils.splitHash(kont_yat_sektor_durum, 1); 	
				String yat_s_alan = GameUtils.splitHash(kont_yat_sektor_durum, 2); 	
				String yat_s_alan_sayi = GameUtils.splitHash(kont_yat_sektor_durum, 3); 
				if(yat_s_op.equals("1")){ 
				    String yat_s_tarih_yeni = GameUtils.decrementClamped(yat_s_tarih);
						if(yat_s_tarih_yeni.equals("0")){
							// 0 ise bildirim yap, temizlik yap ve etkiyi uygula
							try{
							    // bildirim zeppeline
									GameHelper sonlav_bild = new GameHelper(Activity_oyun_ekran.this);
					        	    // The counter grows by the number invested, not by one as for
					        	    // the tech task.
					        	    sonlav_bild.addToStoredCounter("gorev_zep_yatirim", Integer.parseInt(yat_s_alan_sayi));
					        	    
					        	// harekat sonlandı, yat sektö etkisini uygula
								   String yat_sek_m=shared_a.getString("yat_sektor_mevcut","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
								   String yat_sek_m_ek1 = GameUtils.splitHash(yat_sek_m, Integer.parseInt(yat_s_alan)); 
								   // güçlendirme
								   int yat_sek_m_ek2 = Integer.parseInt(yat_s_alan_sayi)+Integer.parseInt(yat_sek_m_ek1);
								   // yeniden yaz
								   String yat_s7 = GameUtils.replaceSplitItem(Integer.parseInt(yat_s_alan), yat_sek_m, "#", String.valueOf(yat_sek_m_ek2));
								   saveSetting("yat_sektor_mevcut", yat_s7);
								   // temizlik
								   saveSetting("yat_sektor_durum", "0#0#0#0");
								   
								   try{
								  		    long yat_sek_para=0;
								  		    // The total is rebuilt from the stored list, not from
								  		    // yat_s7, so it relies on the write just above being
								  		    // visible in this preference file.
								  		    String _mevcut=getSharedPreferences("dat2854911639623", MODE_PRIVATE).getString("yat_sektor_mevcut","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
								  		    for(int f=0;f<=14;f++){
								  		      String ev_mevcut=GameUtils.splitHash(_mevcut, f);
								  		      // This sums count times UNIT_PRICES[f] over all 15
								  		      // entries. For example, counts 2 and 3 at prices 100
								  		      // and 50 give 350. The cast to long comes before the
								  		      // multiply, so the product is computed in long.
								  		      yat_sek_para=yat_sek_para+(long)Integer.parseInt(ev_mevcut)*GameUtils.UNIT_PRICES[f];
								  		    }
								            saveSetting("yat_sektor_para", String.valueOf(yat_sek_para));	
											
										  }catch (Exception e){GameUtils.logError(e.getMessage());}
								   
								   // haber maili
								   addEvent(getResources().getString(R.string.yat_ekran_gazete),R.drawable.resim_uygun);
								 
								
							    }catch (Exception e){GameUtils.logError(e.getMessage());}
						}else{
							// sürüyor
							String yat_sektor_durum_ = GameUtils.replaceSplitItem(1,kont_yat_sektor_durum,"#",yat_s_tarih_yeni);
							saveSetting("yat_sektor_durum", yat_sektor_durum_);
						}
					}
	    	}catch (Exception e){GameUtils.logError(e.getMessage());}
	    	
	    	
	    	// CASUSLUK HAREKATI
			try{
				String oyuncu_casus_durum=shared_a.getString("oyuncu_casus_durum","0#0#0");
				String casus_op = GameUtils.splitHash(oyuncu_casus_durum, 0); 	
				String casus_ulke_id = GameUtils.splitHash(oyuncu_casus_durum, 1); 	
				String casus_ajan_say = GameUtils.splitHash(oyuncu_casus_durum, 2); 	

				if(casus_op.equals("1")){ 
				    // Field 1 is the countdown here. It is decremented each call and written back
				    // until it reaches "0".
				    String casus_tarih_yeni = GameUtils.decrementClamped(casus_ulke_id);
						if(casus_tarih_yeni.equals("0")){
							// 0 ise bildirim yap, temizlik yap ve etkiyi uygula
							try{
							   // oyuncu casus durum ondaki ajanları ekle
							   String o_ajanlar=shared_a.getString("oyuncu_ajanlar","0");	
							   // Agents from field 2 return to the player's pool when the
							   // operation ends.
							   int o_ajanlar_guncel=Integer.parseInt(o_ajanlar)+Integer.parseInt(casus_ajan_say);
							   saveSetting("oyuncu_ajanlar", String.valueOf(o_ajanlar_guncel));

							   // temizlik
							   saveSetting("oyuncu_casus_durum", "0#0#0");
							   
							   // haber maili
							   addEvent(getResources().getString(R.string.casus691_gazete),R.drawable.resim_uygun);
							 
							
							    }catch (Exception e){GameUtils.logError(e.getMessage());}
						}else{
							// sürüyor
							String oyuncu_casus_durum_ = GameUtils.replaceSplitItem(1,oyuncu_casus_durum,"#",casus_tarih_yeni);
							saveSetting("oyuncu_casus_durum", oyuncu_casus_durum_);
						}
					}

				}catch (Exception e){GameUtils.logError(e.getMessage());}	
			
	    	
			}catch (Exception e){GameUtils.logError(e.getMessage());}
	}

	public final void updateStockMarket() {
		try {
			String dunya_tarih;
			int borsa_geldi_mi;
			// Borsa fiyat güncelleme
			SharedPreferences shared_a4 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
			dunya_tarih = shared_a4.getString("dunya_tarih", "1");			
			// her 15 günde bir fiyat üret
			borsa_geldi_mi=5000; 
			try{
			  // Prices change only on days divisible by 15, for example day 45. An unparsable date
			  // keeps 5000, which is not a multiple of 15, so nothing changes.
			  borsa_geldi_mi=Integer.parseInt(dunya_tarih)%15;
			}catch (Exception e){}
			if(borsa_geldi_mi==0){
			try{			
				int rastgele_borsa_silah = GameUtils.randomInRange(1,100);
				// Each of the five slots is rolled on its own. A roll above 38 gets a fresh event;
				// anything else clears the slot to a seven-field zero record.
				if(rastgele_borsa_silah>38){
				  saveSetting("borsa1", GameUtils.buildRandomEvent());
				}else{
				  saveSetting("borsa1", "0#0#0#0#0#0#0");	
				}
				int rastgele_borsa_silah1 = GameUtils.randomInRange(1,100);
				if(rastgele_borsa_silah1>38){
				  saveSetting("borsa2", GameUtils.buildRandomEvent());
				}else{
				  saveSetting("borsa2", "0#0#0#0#0#0#0");	
				}
				int rastgele_borsa_silah2 = GameUtils.randomInRange(1,100);
				if(rastgele_borsa_silah2>38){
				  saveSetting("borsa3", GameUtils.buildRandomEvent());
				}else{
				  saveSetting("borsa3", "0#0#0#0#0#0#0");	
				}
				int rastgele_borsa_silah3 = GameUtils.randomInRange(1,100);
				if(rastgele_borsa_silah3>38){
				  saveSetting("borsa4", GameUtils.buildRandomEvent());
				}else{
				  saveSetting("borsa4", "0#0#0#0#0#0#0");	
				}
				int rastgele_borsa_silah4 = GameUtils.randomInRange(1,100);
				if(rastgele_borsa_silah4>38){
				  saveSetting("borsa5", GameUtils.buildRandomEvent());
				}else{
				  saveSetting("borsa5", "0#0#0#0#0#0#0");	
				}
				// gazete
				addEvent(getResources().getString(R.string.kara_gazete),R.drawable.borsa_gemi);
				
			}catch (Exception e){GameUtils.logError(e.getMessage());} 
			} 
		}catch (Exception e){GameUtils.logError(e.getMessage());}	
	}

	// işaretli ise "1", değilse "0"
	public static String checkedFlag(CheckBox box) {
		// A null box or any failure while reading it yields "0".
		try {
			if(box.isChecked()){ return "1"; }
		}catch (Exception e){}
		return "0";
	}


  public ImageButton backButton2;


  // Sekiz butonun hepsini varsayılan arka plana çekip seçili olanı vurgular
  public static void highlightSelectedButton(int selectedIndex, ImageButton[] buttons) {

    try {
      // buttons needs at least 8 entries. A selectedIndex outside 0..7 is caught after all buttons
      // are reset, leaving none highlighted.
      for (int k = 0; k < 8; k++) {
        buttons[k].setBackgroundResource(R.drawable.turuncu_selector);
      }
      buttons[selectedIndex].setBackgroundResource(R.drawable.turuncu_selector_secili);
    } catch (Exception e) {
      GameUtils.logError(e.getMessage());
    }

  }

  /**
   * Confirmation dialog showing a random amount between 20,000,000 and 40,000,000 for the named
   * country or alliance. The first button passes dialogTypeForLogic and that amount on.
   */
  public final void showCloseConfirmDialog(final String countryOrAllianceName, final int dialogTypeForLogic) {

    try {
    // Auto-continue is stopped before the modal dialog opens.
    stopAutoContinue();
    final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.custom_oyun_kapat_onay);
    // Back press and outside touches cannot close the dialog.
    dialog.setCancelable(false);
    Window window = dialog.getWindow();
    // assert runs only when assertions are enabled. Otherwise a null window fails on the next line
    // and the outer catch logs it.
    assert window != null;
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView xml_ccxccBILGI = dialog.findViewById(R.id.xml_ccxccBILGI);
    Button xml_ccxccKAPAT1 = dialog.findViewById(R.id.xml_ccxccKAPAT1);
    Button xml_ccxccKAPAT2 = dialog.findViewById(R.id.xml_ccxccKAPAT2);
    // The amount is drawn once, so the text shown and the amount passed to CoinRewardClickListener
    // match.
    int randomGelir = GameUtils.randomInRange(20000000, 40000000);

    // If text building fails, the dialog still gets its listeners and is shown with the layout's
    // own text.
    try {
      SpannableString spannableGelir1 = GameUtils.makeColoredSpan(getResources().getString(R.string.anlasma_metin1).toUpperCase() + "\n", "#a6001a", 0.90f);
      SpannableString spannableGelir2 = GameUtils.makeColoredSpan(getResources().getString(R.string.dostluk5967155724_a1).replace("11111", countryOrAllianceName) + "\n", "#000000", 0.70f);
      SpannableString spannableGelir3 = GameUtils.makeColoredSpan(getResources().getString(R.string.dostluk5967155724_a2), "#000000", 0.70f);
      SpannableString spannableGelir4 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(randomGelir)) + " " + currencySymbol, "#004d33", 0.70f);
      SpannableString spannableGelir5 = GameUtils.makeColoredSpan(getResources().getString(R.string.dostluk5967155724_onay), "#000000", 0.80f);
      SpannableString spannableGelir6 = GameUtils.makeColoredSpan(getResources().getString(R.string.dostluk5967155724_red), "#000000", 0.80f);

      // Only the title is centred; the button texts in 5 and 6 get no alignment span.
      spannableGelir1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableGelir1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableGelir2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableGelir2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableGelir3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableGelir3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableGelir4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableGelir4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      xml_ccxccBILGI.setText(TextUtils.concat(spannableGelir1, spannableGelir2, spannableGelir3, spannableGelir4));
      xml_ccxccKAPAT1.setText(TextUtils.concat(spannableGelir5));
      xml_ccxccKAPAT2.setText(TextUtils.concat(spannableGelir6));

    } catch (Exception e) {
      GameUtils.logError(e.getMessage());
    }

    xml_ccxccKAPAT1.setOnClickListener(new CoinRewardClickListener(
            dialogTypeForLogic,
            randomGelir,
            dialog,
            Activity_oyun_ekran.this));

    xml_ccxccKAPAT2.setOnClickListener(new ActivityClickListener(
            this,
            dialog,
            0));

    dialog.show();

  } catch (Exception e) {
    GameUtils.logError(e.getMessage());
  }

  }

  public final String getStarRating(String level) {

    try {
    // A null level throws in the switch and lands in the catch, so it gets the same yok_metin text
    // as an unknown level.
    switch (level) {
      case "1": return "★";
      case "2": return "★★";
      case "3": return "★★★";
      case "4": return "★★★★";
      case "5": return "★★★★★";
      default: break;
    }
    return getResources().getString(R.string.yok_metin);
  } catch (Exception e) {
    return getResources().getString(R.string.yok_metin);

    }

  }



  public static String randomizeValue(String level, String inputStr) {

    try {
      long baseValue = Long.parseLong(inputStr);
      long resultValue;

      // A roll above 27 raises the value. Levels "2" to "5" add a fixed 4, 6, 8 or 10 percent,
      // level "1" a random 1..4 and any other level 1..3.
      if (GameUtils.randomInRange(1,100) > 27)
      {
        // Artış yönü (level bazlı steps)
        int randomPercentUp;

        switch (level) {
          case "1":
            randomPercentUp = GameUtils.randomInRange(1,4);

            resultValue = GameUtils.addPercent(randomPercentUp, baseValue);
            break;

          case "2":
            resultValue = GameUtils.addPercent(4, baseValue);
            break;

          case "3":
            resultValue = GameUtils.addPercent(6, baseValue);
            break;

          case "4":
            resultValue = GameUtils.addPercent(8, baseValue);
            break;

          case "5":
            resultValue = GameUtils.addPercent(10, baseValue);
            break;

          default:
            randomPercentUp = GameUtils.randomInRange(1,3);

            resultValue = GameUtils.addPercent(randomPercentUp, baseValue);
            break;
        }
      } else {
        // %27 ihtimalle azaltma yönü
        int randomPercentDown = GameUtils.randomInRange(5,20);

        // The decrease removes 5 to 20 percent of the base.
        resultValue = baseValue - GameUtils.percentOf(randomPercentDown, baseValue);
      }

      return String.valueOf(resultValue);

    } catch (Exception e) {
      // A non-numeric inputStr, or a null level on the raising branch, returns "1000" regardless
      // of input.
      return "1000";
    }

  }

  /**
   * Dialog for buttonClickTypeForLogic 1 to 4, built around country infoTextData3 with current
   * values infoTextData1 and infoTextData2.
   */
  public final void showSingleConfirmDialog(
          final int dialogTypeForLogic,
          final String infoTextData3,
          final String infoTextData1,
          final String infoTextData2,
          final int buttonClickTypeForLogic) {

    try {
    stopAutoContinue();

    final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.custom_tek_onay_arayuz);
    dialog.setCancelable(false);
    Window window = dialog.getWindow();
    assert window != null;
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView xml_ccxcaTXT1 = dialog.findViewById(R.id.tek1579577926_text_u1);
    TextView xml_ccxcaTXT2 = dialog.findViewById(R.id.tek1579577926_text_u2);
    ProgressBar xml_ccxcaBAR = dialog.findViewById(R.id.tek1579577926_cubuk);
    Button xml_ccxcaBUTON1 = dialog.findViewById(R.id.tek1579577926_btn1);
    Button xml_ccxcaBUTON2 = dialog.findViewById(R.id.tek1579577926_btn2);
    int countryCost = GameUtils.randomInRange(1000000, 5000000);
    // With a roll above 71 the whole current value is removed, so yeniOran1 ends at 0. Otherwise
    // 15 to 22 points are removed.
    int oran1 = GameUtils.randomInRange(1, 100) > 71 ? Integer.parseInt(infoTextData1) : GameUtils.randomInRange(15, 22);
    int oran2 = GameUtils.randomInRange(2, 5);
    // Both new values are clamped at 0. For example, infoTextData1 "18" minus 20 gives 0, not -2.
    // infoTextData1 and infoTextData2 must be integer strings for every button type; a parse
    // failure is caught below and no dialog appears.
    int yeniOran1 = Math.max(Integer.parseInt(infoTextData1) - oran1, 0);
    int yeniOran2 = Math.max(Integer.parseInt(infoTextData2) - oran2, 0);

    SpannableString parcal1 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_info1), "#a6001a", 0.90f);
    SpannableString parcal2 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_info2), "#a6001a", 0.90f);
    SpannableString parcal3 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_info3), "#a6001a", 0.90f);
    SpannableString parcal4 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_info4), "#a6001a", 0.90f);

    SpannableString parcala1 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_orta1).replace("11111", infoTextData3), "#000000", 0.90f);
    SpannableString parcala2 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_orta2).replace("11111", infoTextData3), "#000000", 0.90f);
    SpannableString parcala3 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_orta3).replace("11111", infoTextData3), "#000000", 0.90f);
    SpannableString parcala4 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_orta4).replace("11111", infoTextData3), "#000000", 0.90f);

    SpannableString parcalao1 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.ulkeler_bildirim5), "#000000", 0.90f);
    SpannableString parcalao2 = GameUtils.makeColoredSpan("%" + infoTextData1 + " > %" + yeniOran1, "#633517", 0.90f);
    SpannableString parcalao3 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.bilim_b_number), "#000000", 0.90f);
    // Shows the current value beside the amount being removed, not the new value.
    SpannableString parcalao4 = GameUtils.makeColoredSpan(infoTextData2 + " / " + oran2, "#633517", 0.90f);

    SpannableString parcalao5 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.tek975261745_son_para), "#000000", 0.90f);
    SpannableString parcalao6 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(countryCost)) + " " + currencySymbol, "#004d33", 0.90f);

    // Only types 1 to 4 fill the texts. Any other type still shows the dialog with the layout's
    // text and passes the type to the listener.
    switch (buttonClickTypeForLogic) {
      case 1:
        xml_ccxcaTXT1.setText(TextUtils.concat(parcal1));
        xml_ccxcaTXT2.setText(TextUtils.concat(parcala1, parcalao1, parcalao2, parcalao5, parcalao6));
        break;

      case 2:
        xml_ccxcaTXT1.setText(TextUtils.concat(parcal2));
        xml_ccxcaTXT2.setText(TextUtils.concat(parcala2, parcalao5, parcalao6));
        break;

      case 3:
        xml_ccxcaTXT1.setText(TextUtils.concat(parcal3));
        xml_ccxcaTXT2.setText(TextUtils.concat(parcala3, parcalao5, parcalao6));
        break;

      case 4:
        xml_ccxcaTXT1.setText(TextUtils.concat(parcal4));
        xml_ccxcaTXT2.setText(TextUtils.concat(parcala4, parcalao3, parcalao4, parcalao5, parcalao6));
        break;

      default:
        break;
    }

    // The listener receives the same clamped values and countryCost that were shown, so what it
    // gets matches the text.
    xml_ccxcaBUTON1.setOnClickListener(new ProgressStartClickListener(
            Activity_oyun_ekran.this,
            xml_ccxcaBAR,
            xml_ccxcaBUTON1,
            xml_ccxcaBUTON2,
            buttonClickTypeForLogic,
            dialogTypeForLogic,
            yeniOran1,
            countryCost,
            dialog,
            infoTextData3,
            yeniOran2
    ));

    xml_ccxcaBUTON2.setOnClickListener(new DialogClickListener4(
            2,
            dialog
    ));

    dialog.show();

    } catch (Exception e) {
      GameUtils.logError(e.getMessage());
    }

  }

  public final void checkExtraWarnings() {

    try {
    SharedPreferences sharedPrefsForWarnings = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
    String playerCash = sharedPrefsForWarnings.getString("oyuncu_toplam_para", "0");
    String playerHap = sharedPrefsForWarnings.getString("oyuncu_mutluluk", "0");
    String triple = getResources().getString(R.string.ekstra_dikkat) + " !!!";
    // Both values are parsed before either check, so a non-numeric value in either skips both
    // warnings.
    long playerCashInt = Long.parseLong(playerCash);
    long playerHapInt = Long.parseLong(playerHap);

      // Both limits are inclusive, and both warnings can fire in one call, each adding one to
      // eventCount. Missing keys read as "0", so a save without them triggers both.
      if (playerCashInt <= 500000) {
        final String statusMsg = triple + "\n" + getResources().getString(R.string.ekstra_ayar_msg1);
        addEvent(statusMsg, R.drawable.vektor_dikkat);
        eventCount++;
      }
      if (playerHapInt <= 40) {
        final String statusMsg = triple + "\n" + getResources().getString(R.string.ekstra_ayar_msg2);
        addEvent(statusMsg, R.drawable.vektor_dikkat);
        eventCount++;
      }

    } catch (Exception e) {
      GameUtils.logError(e.getMessage());
    }

  }

  public final String getCountryValue(final String infoType, final String position) {

    try {
    SharedPreferences sharedPreferences = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
    String infoPref = sharedPreferences.getString("oyunULKE" + position, "");
    assert infoPref != null;

      switch (infoType) {
        case "HEDEF":
          // Position "0" stands for the player. HEDEF gives the all-states label, and any other
          // type gives the player's own country name. Other positions return field 0 of that
          // country's record for every infoType.
          if (position.equals("0")) {
            return getResources().getString(R.string.bm610881_butun_devlet);
          } else {
            return GameUtils.splitHash(infoPref, 0);
          }

        default:
          if (position.equals("0")) {
            String pref = sharedPreferences.getString("oyuncu_ulke", "");
            assert pref != null;
            return pref;
          } else {
            return GameUtils.splitHash(infoPref, 0);
          }

      }
    } catch (Exception e) {
      // Any failure returns "-".
      return "-";
    }

  }

  // Yapay zeka ülkesinden rastgele saldırı: ya doğrudan nüfus kaybı raporu ya da karşılık seçme penceresi
  public final void checkEnemyAttack() {

    try {
        int randomForAttackStatus = GameUtils.randomInRange(1, 100);
        // A roll of 18 or less ends the check with no attack.
        if (randomForAttackStatus <= 18)
            return;

        SharedPreferences sharedPrefsForEnemyAttack = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
        String bmPref = sharedPrefsForEnemyAttack.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
        String bmPrefType = GameUtils.splitHash(bmPref, 0);
        String bmPrefValue = GameUtils.splitHash(bmPref, 2);
        // A bm_durum record with "DEVAM" in field 0 and "1" in field 2 suppresses the attack
        // popup. The default record starts with "YOK", so a missing key never blocks it.
        if (bmPrefType.equals("DEVAM") && bmPrefValue.equals("1")) {
            GameUtils.logError("Yapayzeka Sald\u0131r\u0131 Popup Engellendi.");
            return;
        }

        int randomForEnemyCoalition = GameUtils.randomInRange(1, 4);
        int randomForCountry = GameUtils.randomInRange(1, 100);
        String playerBarrackPower = sharedPrefsForEnemyAttack.getString("oyuncu_barinak", "0");
        String countryInfo = sharedPrefsForEnemyAttack.getString("oyunULKE" + randomForCountry, "");
        String randomCountryName = GameUtils.splitHash(countryInfo, 0);
        String temp_question = GameUtils.splitHash(countryInfo, 10);
        String temp_percent = GameUtils.splitHash(countryInfo, 13);
        String temp_status = GameUtils.splitHash(countryInfo, 17);
        // Only a country marked "YAPAYZEKA" in field 10 can attack, and only if its field 13 is
        // not "100" and its field 17 is "DURUM3". Any other draw, including an empty slot, skips
        // the attack for this call.
        if (!temp_question.equals("YAPAYZEKA") || temp_percent.equals("100") || !temp_status.equals("DURUM3"))
            return;

        new Activity_kurulus_ekran();
        String enemyCoalitionPower = GameUtils.splitHash(Activity_kurulus_ekran.fn_cek_oyun(this, 1), 4);
        // randomForEnemyCoalition 1..4 selects dash-separated entries 0..3, so field 4 of the
        // foundation record needs at least four entries. Otherwise the exception ends the method
        // with nothing shown.
        int enemySavunma = Integer.parseInt(GameUtils.splitDash(enemyCoalitionPower, randomForEnemyCoalition - 1));
        int playerSaldiriKucukSansiZarar = GameUtils.randomInRange(0, 3);

        // A defence value of 0 can never exceed the 0..3 roll, so it always takes the direct
        // population-loss path. Higher values open the response dialog more often.
        if (enemySavunma > playerSaldiriKucukSansiZarar) {

            try {

                stopAutoContinue();
                final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_kurulus_olay_fuze);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                assert window != null;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView xml_ccxcgTXT = dialog.findViewById(R.id.kurulus9572612_fuze_text);
                Button xml_ccxcgBUTON1 = dialog.findViewById(R.id.kurulus9572612_fuze_btn1);
                Button xml_ccxcgBUTON2 = dialog.findViewById(R.id.kurulus9572612_fuze_btn2);
                Button xml_ccxcgBUTON3 = dialog.findViewById(R.id.kurulus9572612_fuze_btn3);
                long playerBarrackPowerInt = Long.parseLong(playerBarrackPower);
                int randomUygunlukOrani = GameUtils.randomInRange(1, 40);

                // Button 3 is enabled only when barracks exceed a 1..40 roll, so a larger barracks
                // count makes it available more often. A non-numeric barracks value is caught
                // below and the dialog is never shown.
                if (playerBarrackPowerInt > randomUygunlukOrani) {
                    xml_ccxcgBUTON3.setEnabled(true);
                    xml_ccxcgBUTON3.setAlpha(1.0f);
                } else {
                    xml_ccxcgBUTON3.setEnabled(false);
                    xml_ccxcgBUTON3.setAlpha(0.4f);
                }

                try {
                    String stringTier1 = getResources().getString(R.string.kurulus2495725871_atak_a1).replace("11111", String.valueOf(GameUtils.randomInRange(1, 4)));
                    String stringTier2 = getResources().getString(R.string.kurulus2495725871_atak_a2).replace("11111", String.valueOf(GameUtils.randomInRange(1, 4)));
                    String stringTier3 = getResources().getString(R.string.kurulus2495725871_atak_a3).replace("11111", String.valueOf(GameUtils.randomInRange(1, 4)));
                    // Coalition 4 draws its number from 2..4 rather than 1..4.
                    String stringTier4 = getResources().getString(R.string.kurulus2495725871_atak_a4).replace("11111", String.valueOf(GameUtils.randomInRange(2, 4)));
                    SpannableString parcalaSonuc2 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.90f);
                    SpannableString parcalaSonuc3 = GameUtils.makeColoredSpan(randomCountryName, "#00477e", 0.90f);
                    SpannableString parcalaSonuc4 = GameUtils.makeColoredSpan("\n\n" + getResources().getString(R.string.kurulus2495725871_atak_a5), "#633517", 0.90f);
                    switch (randomForEnemyCoalition) {
                        case 1:
                            xml_ccxcgTXT.setText(TextUtils.concat(stringTier1, parcalaSonuc2, parcalaSonuc3, parcalaSonuc4));
                            break;
                        case 2:
                            xml_ccxcgTXT.setText(TextUtils.concat(stringTier2, parcalaSonuc2, parcalaSonuc3, parcalaSonuc4));
                            break;
                        case 3:
                            xml_ccxcgTXT.setText(TextUtils.concat(stringTier3, parcalaSonuc2, parcalaSonuc3, parcalaSonuc4));
                            break;
                        case 4:
                            xml_ccxcgTXT.setText(TextUtils.concat(stringTier4, parcalaSonuc2, parcalaSonuc3, parcalaSonuc4));
                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                xml_ccxcgBUTON1.setOnClickListener(new AttackClickListener2(
                        Activity_oyun_ekran.this,
                        randomForEnemyCoalition,
                        dialog));

                xml_ccxcgBUTON2.setOnClickListener(new AttackChoiceListener(
                        Activity_oyun_ekran.this,
                        randomForEnemyCoalition,
                        dialog));

                xml_ccxcgBUTON3.setOnClickListener(new AttackClickListener(
                        randomForEnemyCoalition,
                        1,
                        dialog,
                        Activity_oyun_ekran.this));

                dialog.show();

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        } else {

            int randomHalkKaybi = GameUtils.randomInRange(3124, 35200);
            // Population is reduced and the screen refreshed before the report opens.
            adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", String.valueOf(randomHalkKaybi));
            updatePlayerScreen();
            SpannableString parcalaSonuc1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_atak_ez1).replace("11111", randomCountryName), "#a6001a", 0.70f);
            SpannableString parcalaSonuc2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_atak_ez2).replace("11111", randomCountryName), "#a6001a", 0.70f);
            SpannableString parcalaSonuc3 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.kurulus2495725871_atak_ez3), "#000000", 0.70f);
            SpannableString parcalaSonuc4 = GameUtils.makeColoredSpan("\n\n" + getResources().getString(R.string.kaybet_nufus), "#000000", 0.70f);
            SpannableString parcalaSonuc5 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(randomHalkKaybi)), "#a02128", 0.70f);
            stopAutoContinue();
            MessageDialogFactory reportDialog = new MessageDialogFactory(this, getResources());

            // Coalition 4 reports with the ez2 text and the plane image. Every other coalition
            // uses ez1 and the missile image.
            if (randomForEnemyCoalition == 4)
                reportDialog.showScrollableMessage(
                        false,
                        false,
                        getResources().getString(R.string.siber64118_rapor),
                        new SpannableString[]{parcalaSonuc2, parcalaSonuc3, parcalaSonuc4, parcalaSonuc5},
                        R.drawable.savas_ucak);
            else
                reportDialog.showScrollableMessage(
                        false,
                        false,
                        getResources().getString(R.string.siber64118_rapor),
                        new SpannableString[]{parcalaSonuc1, parcalaSonuc3, parcalaSonuc4, parcalaSonuc5},
                        R.drawable.savas_fuze);

            return;
        }
    } catch (Exception e) {
      GameUtils.logError(e.getMessage());
    }
    }


    /**
     * Counts down the satellite and atmosphere effects stored as '#'-separated records. The
     * default records start with "0", so a missing key leaves both untouched.
     */
    public final void updateSatelliteAtmosphere() {

    try {
        SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);

        String player_uydu = prefs.getString("oyuncu_uydu", "0#0#0#0#0");
        String uydu_durum = GameUtils.splitHash(player_uydu, 0);
        String uydu_mutluluk_zarari = GameUtils.splitHash(player_uydu, 3);

        String player_atmosfer = prefs.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
        String atmosfer_durum = GameUtils.splitHash(player_atmosfer, 0);
        String atmosfer_seviye = GameUtils.splitHash(player_atmosfer, 1);
        String atmosfer_dahil = GameUtils.splitHash(player_atmosfer, 2);
        String atmosfer_etkiledigi_ulke = GameUtils.splitHash(player_atmosfer, 3);
        String atmosfer_mutluluk_azalma_oran = GameUtils.splitHash(player_atmosfer, 4);
        String atmosfer_askerlik_azalma_tur = GameUtils.splitHash(player_atmosfer, 6);

        // Satellite and atmosphere updates sit in separate try blocks, so a bad satellite record
        // does not stop the atmosphere update.
        try {
            // An active satellite lowers its field 3 by one step on every call.
            if (uydu_durum.equals("1")) {
                String yeniUydu = GameUtils.replaceSplitItem(3, player_uydu, "#", GameUtils.decrementClamped(uydu_mutluluk_zarari));
                saveSetting("oyuncu_uydu", yeniUydu);
            }
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }

        try {
            // The atmosphere record changes only while field 0 is "1" and the level is at least
            // 600. Below that nothing is saved.
            if (atmosfer_durum.equals("1"))
                if (Integer.parseInt(atmosfer_seviye) >= 600) {
                    String yeniAtmosfer = GameUtils.replaceSplitItem(6, player_atmosfer, "#", GameUtils.decrementClamped(atmosfer_askerlik_azalma_tur));

                    if (atmosfer_dahil.equals("1")) {
                        triggerCountryEvent(atmosfer_etkiledigi_ulke);
                        String yeniAtmosferOran = GameUtils.decrementClamped(atmosfer_mutluluk_azalma_oran);

                        // When the happiness rate counts down to "0", fields 2 to 5 are reset to 0
                        // and field 6 restarts at 7..15, replacing the decrement made above.
                        // Otherwise only field 4 takes the new rate.
                        if (yeniAtmosferOran.equals("0"))
                            yeniAtmosfer = GameUtils.replaceSplitItem(6, GameUtils.replaceSplitItem(5, GameUtils.replaceSplitItem(4, GameUtils.replaceSplitItem(3, GameUtils.replaceSplitItem(2, yeniAtmosfer, "#", "0"), "#", "0"), "#", "0"), "#", "0"), "#", String.valueOf(GameUtils.randomInRange(7, 15)));
                        else
                            yeniAtmosfer = GameUtils.replaceSplitItem(4, yeniAtmosfer, "#", yeniAtmosferOran);
                    }

                    saveSetting("oyuncu_atmosfer", yeniAtmosfer);

            }
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }

    } catch (Exception e) { GameUtils.logError(e.getMessage()); }

    }

    public final void randomEstablishmentIssue(String establishmentName, int index) {
        try {
            // Only rolls above 92 reach the issue logic.
            int event = GameUtils.randomInRange(1, 100);
            if (event > 92) {
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
                String data = prefs.getString("kurulus_sorun" + index, "0#0#0");
                String state = GameUtils.splitHash(data, 0);
                // Stored as "1#<0..3>#name". A '#' inside establishmentName would add extra fields
                // to the record.
                String newData = "1#" +
                        GameUtils.randomInRange(0, 3) +
                        "#" +
                        establishmentName;

                // A pending issue (state "1") is cleared with no event on rolls of 24 or less.
                // Otherwise it is rewritten with a new second field and the current name.
                if (state.equals("1")) {
                    if (GameUtils.randomInRange(1, 100) <= 24) {
                        saveSetting("kurulus_sorun" + index, "0#0#0");
                        return;
                    } else saveSetting("kurulus_sorun" + index, newData);
                } else {
                    // With no pending issue, only rolls above 74 store one, so most rolls that
                    // passed line 40 still end here.
                    if (GameUtils.randomInRange(1, 100) <= 74) return;
                    saveSetting("kurulus_sorun" + index, newData);
                }

                String text = getResources().getString(R.string.kurulus2495725871_masa_gorev_yenile);
                // "11111" is the placeholder in the string resource that the name replaces. The
                // same placeholder is used throughout this class.
                String train = text.replace("11111", establishmentName);
                addEvent(train, R.drawable.vektor_talep);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void triggerCountryCapture() {
        try {
            int event = GameUtils.randomInRange(1, 100);
            if (event > 73) {
                // A random slot from 1 to 100 is chosen. Only YAPAYZEKA countries with field 18
                // above 0 are changed.
                int rastgarlan = GameUtils.randomInRange(1, 100);
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
                String data = prefs.getString("oyunULKE" + rastgarlan, "");
                String countryName = GameUtils.splitHash(data, 0);
                String xmlName = GameUtils.splitHash(data, 6);
                String allianceState = GameUtils.splitHash(data, 10);
                String strUlkeTecrube = GameUtils.splitHash(data, 18);

                // ---------- YAPAYZEKA ----------
                if (allianceState.equals("YAPAYZEKA") && Integer.parseInt(strUlkeTecrube) > 0) {
                    String warData = GameUtils.splitHash(data, 30);
                    String totalWarHistory = GameUtils.splitDash(warData, 7);
                    // Item 7 of the '-'-separated field 30 is a running count, parsed as long and
                    // raised by one.
                    long warNumber = Long.parseLong(totalWarHistory);
                    warNumber += 1;
                    String editWarData = GameUtils.replaceSplitItem(7, warData, "-", String.valueOf(warNumber));
                    // The counter in field 18 is clamped at 0, so a value of 1 becomes 0. Fields
                    // 18 and 30 are replaced separately, so rewriting one leaves the other intact.
                    data = GameUtils.replaceSplitItem(18, data, "#", String.valueOf(Math.max(0, Integer.parseInt(strUlkeTecrube) - 1)));
                    data = GameUtils.replaceSplitItem(30, data, "#", editWarData);
                    saveSetting("oyunULKE" + rastgarlan, data);
                    String resName = "border_hd_" + xmlName;
                    // getIdentifier returns 0 when no drawable has this name.
                    int resNameInt = getResources().getIdentifier(resName, "drawable", getPackageName());
                    String text = getResources().getString(R.string.casus_yakalama_msg);
                    String train = text.replace("11111", countryName);
                    addEvent(train, resNameInt);
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void resolveParliamentVote() {
        int meclisVot = 0;
        String meclisSayi = "";
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String meclisDemokrasi = prefs.getString("meclis_kontrol_sistem", "0#0#0");
            String meclisYapayzeka = prefs.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            meclisSayi = GameUtils.splitHash(meclisDemokrasi, 1);
            String meclisYapayzekaSayi0 = GameUtils.splitHash(meclisYapayzeka, 0);
            String meclisYapayzekaSayi1 = GameUtils.splitHash(meclisYapayzeka, 1);
            String meclisYapayzekaSayi2 = GameUtils.splitHash(meclisYapayzeka, 2);
            String meclisYapayzekaSayi3 = GameUtils.splitHash(meclisYapayzeka, 3);

            // Each check counts only when the player's count is strictly greater, so a tie with
            // any of the four values loses the vote. A parse failure on any field logs and returns
            // before any setting is changed.
            if (Integer.parseInt(meclisSayi) > Integer.parseInt(meclisYapayzekaSayi0)) meclisVot += 1;
            if (Integer.parseInt(meclisSayi) > Integer.parseInt(meclisYapayzekaSayi1)) meclisVot += 1;
            if (Integer.parseInt(meclisSayi) > Integer.parseInt(meclisYapayzekaSayi2)) meclisVot += 1;
            if (Integer.parseInt(meclisSayi) > Integer.parseInt(meclisYapayzekaSayi3)) meclisVot += 1;

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }
        if (meclisVot == 4) {
            try {
                int meclisServet = 0;
                int meclisEkim = GameUtils.randomInRange(1, 100);
                // Rolls above 85 grant the larger range. Both ranges fit in int.
                if (meclisEkim > 85) {
                    meclisServet = GameUtils.randomInRange(110000000, 140000000);
                } else meclisServet = GameUtils.randomInRange(42000000, 90000000);
                // Money is granted before the system record is reset, so a failure while granting
                // leaves the vote record unchanged.
                adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(meclisServet));
                saveSetting("meclis_kontrol_sistem", "1#0#0");
                try {
                    int denGonderLowFaz = GameUtils.randomInRange(10, 15);
                    int denGonderLowCav = GameUtils.randomInRange(7, 37);
                    int denGonderLowInf = GameUtils.randomInRange(9, 56);
                    int denGonderLowSup = GameUtils.randomInRange(11, 70);
                    String denemeMecfynkse = denGonderLowFaz +
                            "#" +
                            denGonderLowCav +
                            "#" +
                            denGonderLowInf +
                            "#" +
                            denGonderLowSup;
                    // The new record keeps the same four '#' fields that lines 111-114 read, so
                    // the next vote can parse it.
                    saveSetting("meclis_kontrol_yapayzeka", denemeMecfynkse);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                try {
                    // line01
                    String areaHea01 = getResources().getString(R.string.meclis579812_kazan1);
                    String areaHea02 = areaHea01 + "\n";
                    SpannableString areaHea03 = GameUtils.makeCenteredSpan(
                            areaHea02,
                            "#004d33",
                            0.9f
                    );
                    // line02
                    String areaHea04 = getResources().getString(R.string.meclis579812_kazan2);
                    // meclisSayi was read before the reset at line 133, so the report shows the
                    // count that won the vote, not the reset value.
                    String areaHea05 = areaHea04 + meclisSayi + "\n";
                    SpannableString areaHea06 = GameUtils.makeColoredSpan(
                            "• " + areaHea05,
                            "#000000",
                            0.9f
                    );
                    // line03
                    String areaHea07 = getResources().getString(R.string.guven_para);
                    String servetStr = GameUtils.formatSignedThousands(String.valueOf(meclisServet));
                    String areaHea08 = areaHea07 + servetStr + " " + currencySymbol;
                    SpannableString areaHea09 = GameUtils.makeColoredSpan(
                            "• " + areaHea08,
                            "#000000",
                            0.9f
                    );
                    areaHea06.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, areaHea06.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaHea09.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, areaHea09.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    String baslik = getResources().getString(R.string.meclis);
                    String baslikUpper = baslik.toUpperCase();
                    // stopAutoContinue is called before every dialog in this class. Keep that
                    // order when adding new dialogs.
                    stopAutoContinue();
                    MessageDialogFactory ozetOk = new MessageDialogFactory(this, getResources());
                    ozetOk.showScrollableMessage(
                            false,
                            false,
                            baslikUpper,
                            new SpannableString[]{areaHea03, areaHea06, areaHea09},
                            R.drawable.meclis_kutu
                    );
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception a) {
                GameUtils.logError(a.getMessage());
            }
        } else {
            try {
                saveSetting("meclis_kontrol_sistem", "0#0#0");
                // On a lost vote the system record is reset to "0#0#0" and meclis_kritik is set to
                // 8.
                saveSetting("meclis_kritik", "8");
                // line01
                String areaHea01 = getResources().getString(R.string.meclis579812_kaybet1);
                String areaHea02 = areaHea01 + "\n";
                SpannableString areaHea03 = GameUtils.makeColoredSpan(
                        areaHea02,
                        "#a6001a",
                        0.9f
                );
                // line02
                String areaHea04 = getResources().getString(R.string.meclis579812_kaybet2);
                String areaHea05 = areaHea04;
                SpannableString areaHea06 = GameUtils.makeColoredSpan(
                        "• " + areaHea05 + "\n",
                        "#000000",
                        0.9f
                );
                // line03
                String areaHea07 = getResources().getString(R.string.meclis579812_kaybet3);
                String areaHea08 = areaHea07;
                SpannableString areaHea09 = GameUtils.makeColoredSpan(
                        "• " + areaHea08 + "\n",
                        "#000000",
                        0.9f
                );
                // line04
                String areaHea10 = getResources().getString(R.string.adamlar_sure);
                // The "8" shown here must match the value saved to meclis_kritik at line 198;
                // change both together.
                String areaHea11 = areaHea10 + "8 " + getResources().getString(R.string.sadece_gun);
                SpannableString areaHea12 = GameUtils.makeColoredSpan(
                        "• " + areaHea11,
                        "#000000",
                        0.9f
                );

                areaHea03.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, areaHea03.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                areaHea06.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, areaHea06.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                areaHea09.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, areaHea09.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                areaHea12.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, areaHea12.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String baslik = getResources().getString(R.string.meclis);
                String baslikUpper = baslik.toUpperCase();
                stopAutoContinue();
                MessageDialogFactory ozetOk = new MessageDialogFactory(this, getResources());
                ozetOk.showScrollableMessage(
                        false,
                        false,
                        baslikUpper,
                        new SpannableString[]{areaHea03, areaHea06, areaHea09, areaHea12},
                        R.drawable.meclis_kutu
                );
                String msg = getResources().getString(R.string.meclis579812_kaybet1) +
                        "\n" +
                        getResources().getString(R.string.meclis579812_kaybet2);
                int img = R.drawable.meclis_kutu;
                addEvent(msg, img);
                // Only the lost-vote branch counts an event. The won branch shows its dialog
                // without calling addEvent.
                eventCount++;
            } catch (Exception a) {
                GameUtils.logError(a.getMessage());
            }

        }
    }

    public final void resolveAiAttack() {
        try {
            ArrayList<Integer> saldiriIndex = new ArrayList<>();
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String bom1 = prefs.getString("korumalar_id", "0");
            for (int i = 1; i <= 100; i++) {
                String data = prefs.getString("oyunULKE" + i, "");
                String r10 = GameUtils.splitHash(data, 10);
                String r13 = GameUtils.splitHash(data, 13);
                String r17 = GameUtils.splitHash(data, 17);
                // A country qualifies when it is YAPAYZEKA, field 13 is not "100", and field 17 is
                // "DURUM3". Slots whose record is missing are read with the empty default.
                if (r10.equals("YAPAYZEKA") && !r13.equals("100") && r17.equals("DURUM3")) {
                    saldiriIndex.add(i);
                }
            }
            if (saldiriIndex.size() > 0) {
                int rasGele = 0;
                // This warning depends only on korumalar_id being "0" and is rolled independently
                // of whether an attack happens below.
                if (bom1.equals("0")) {
                    rasGele = GameUtils.randomInRange(1, 100);
                    if (rasGele > 40) {
                        String keyMks = getResources().getString(R.string.ekstra_dikkat);
                        String keyMks01 = keyMks + " !!!";
                        String keyMks02 = getResources().getString(R.string.koruma_yok_msg);
                        int img = R.drawable.vektor_dikkat;
                        addEvent(keyMks01 + "\n" + keyMks02, img);
                        eventCount++;
                    }
                }
                rasGele = GameUtils.randomInRange(1, 100);
                if (rasGele > 73) {
                    // The random value is a 1-based position, so 1 is subtracted to index the
                    // list.
                    int gBELSMF = GameUtils.randomInRange(1, saldiriIndex.size());
                    int gBELSMFD = saldiriIndex.get(gBELSMF - 1);
                    /*Saldırı-Saldıran-Saldırılan*/
                    try {
                        SharedPreferences prefsBattle = getSharedPreferences("dat2854911639623", 0);
                        String userCountry = prefsBattle.getString("oyuncu_ulke", "");
                        String solMy = prefsBattle.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        String ydHeaa = prefsBattle.getString("oyunULKE" + gBELSMFD, "");
                        String ydHeab1s = GameUtils.splitHash(ydHeaa, 0);
                        String ydHeab3s = GameUtils.splitHash(ydHeaa, 1);
                        String ydPn = GameUtils.splitHash(ydHeaa, 6);
                        String ydRniak = GameUtils.splitHash(ydHeaa, 8);
                        String ydRniakDir = GameUtils.splitHash(ydHeaa, 13);
                        /*Saldırı*/
                        int b02 = GameUtils.randomInRange(9, 11);
                        int b03 = GameUtils.randomInRange(12, 14);
                        // Index 0 holds the player's units after the battle and index 1 the
                        // enemy's. They are saved to oyuncu_tum_birimler and field 8 respectively.
                        String[] dhav = GameUtils.resolveBattle(b02, b03, solMy, ydRniak);
                        String rniaddc = dhav[0];
                        String enemyDir = dhav[1];
                        int rnka = GameUtils.randomInRange(1, 100);
                        if (rnka > 64) {
                            // Rolls above 64 move the country to DURUM2. Otherwise it stays DURUM3
                            // and still matches the filter at line 270 on the next scan.
                            ydHeaa = GameUtils.replaceSplitItem(17, ydHeaa, "#", "DURUM2");
                        } else {
                            ydHeaa = GameUtils.replaceSplitItem(17, ydHeaa, "#", "DURUM3");
                        }
                        ydHeaa = GameUtils.replaceSplitItem(8, ydHeaa, "#", enemyDir);
                        ydHeaa = GameUtils.replaceSplitItem(13, ydHeaa, "#", ydRniakDir);
                        ydHeaa = GameUtils.replaceSplitItem(19, ydHeaa, "#", "1");
                        ydHeaa = GameUtils.replaceSplitItem(20, ydHeaa, "#", "0");
                        String gendYrTRke = GameUtils.replaceSplitItem(1, ydHeaa, "#", "YOK");
                        // Only when field 1 was "OZEL" is it rewritten to "YOK" before saving. Any
                        // other field 1 value is saved unchanged.
                        if (ydHeab3s.equals("OZEL")) {
                            saveSetting("oyunULKE" + gBELSMFD, gendYrTRke);
                        } else saveSetting("oyunULKE" + gBELSMFD, ydHeaa);
                        saveSetting("oyuncu_tum_birimler", rniaddc);
                        // The sound has its own try block, so a missing or failing sound only logs
                        // and the report is still shown.
                        try {
                            int rsdInt = GameUtils.randomInRange(1, 3);
                            String rsdNorm = "ses_kara" + rsdInt;
                            int soundrID = getResources().getIdentifier(rsdNorm, "raw", getPackageName());
                            ses_efekti_cal(soundrID);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        String balangicYaziLine1101 = getResources().getString(R.string.savas_msg3);
                        String baslangicYazi = "\n\n" + balangicYaziLine1101 + "\n";
                        SpannableString baslangic01 = GameUtils.makeColoredSpan(
                                baslangicYazi,
                                "#633517",
                                0.9f
                        );
                        String playAi = userCountry +
                                " : ";
                        SpannableString oyuncuOk01 = GameUtils.makeColoredSpan(
                                playAi,
                                "#373538",
                                0.9f
                        );

                        // solMy still holds the player's units from before the battle, so the
                        // difference is the player's loss. It is printed after a "(-" prefix.
                        long gBY = GameUtils.scoreWithDefenseTable(solMy);
                        long nBY = GameUtils.scoreWithDefenseTable(rniaddc);
                        long oyunYapOykN = gBY - nBY;
                        String oyunYapOykNc = "(-" + GameUtils.formatThousands(String.valueOf(oyunYapOykN)) + ")\n";
                        SpannableString oyuncuOk02 = GameUtils.makeColoredSpan(
                                oyunYapOykNc,
                                "#a02128",
                                0.9f
                        );

                        String dusmankb01 = ydHeab1s +
                                " : ";
                        SpannableString dusmanOk01 = GameUtils.makeColoredSpan(
                                dusmankb01,
                                "#373538",
                                0.9f
                        );

                        // Enemy's loss = (enemy's current score) - (enemy's new score)
                        long ydRniakDirC05 = GameUtils.scoreWithDefenseTable(ydRniak);
                        long enemyDirC06 = GameUtils.scoreWithDefenseTable(enemyDir);
                        long enemyKb = ydRniakDirC05 - enemyDirC06;

                        String enemyKbTR01 = GameUtils.formatThousands(String.valueOf(enemyKb));
                        String enemyKbTR02 = "(-" + enemyKbTR01 + ")\n";

                        SpannableString enemyKbTR = GameUtils.makeColoredSpan(
                                enemyKbTR02,
                                "#a02128",
                                0.9f
                        );

                        String AISldInstext01 = getResources().getString(R.string.asker59711275_pen2);
                        String AISldInstext02 = AISldInstext01.replace("11111", ydHeab1s);

                        SpannableString negatifNokta2 = GameUtils.makeCenteredSpan(
                                "★★★★★\n",
                                "#a02128",
                                0.9f
                        );

                        SpannableString negatifNokta3 = GameUtils.makeCenteredSpan(
                                AISldInstext02,
                                "#a02128",
                                0.9f
                        );

                        String img = "border_hd_" + ydPn;
                        int imgInt = getResources().getIdentifier(img, "drawable", getPackageName());
                        addEvent(AISldInstext02, imgInt);
                        etiket_ekle(imgInt, negatifNokta2, negatifNokta3, baslangic01, oyuncuOk01, oyuncuOk02, dusmanOk01, enemyKbTR);

                    } catch (Exception ff) {
                        GameUtils.logError(ff.getMessage());
                    }
                    /*Saldırı-Saldıran-Saldırılan*/
                } else {
                    // Rare warning about the AI countries preparing an attack
                    if (GameUtils.randomInRange(1, 100) <= 96) return;
                    stopAutoContinue();
                    MessageDialogFactory uyariDialog = new MessageDialogFactory(this, getResources());
                    int uyariSecim = GameUtils.randomInRange(1, 100);
                    if (uyariSecim > 63) {
                        SpannableString dikkatSatir = GameUtils.makeColoredSpan(
                                getResources().getString(R.string.ekstra_dikkat) + " !!!\n",
                                "#a02128",
                                0.9f
                        );
                        SpannableString saldiriSayisi = GameUtils.makeColoredSpan(
                                getResources().getString(R.string.yapayzeka6427914_aa3)
                                        .replace("11111", String.valueOf(saldiriIndex.size())),
                                "#000000",
                                0.9f
                        );
                        uyariDialog.showScrollableMessage(
                                false,
                                false,
                                getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase(),
                                new SpannableString[]{dikkatSatir, saldiriSayisi},
                                R.drawable.savas_tank
                        );
                        // Returning here keeps the second warning dialog from also opening.
                        return;
                    }
                    SpannableString analizSatir = GameUtils.makeColoredSpan(
                            "\" " + getResources().getString(R.string.yapayzeka6427914_aa2) + " \"",
                            "#000000",
                            0.9f
                    );
                    uyariDialog.showScrollableMessage(
                            false,
                            false,
                            getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase(),
                            new SpannableString[]{analizSatir},
                            R.drawable.analiz_foto
                    );
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    public final void updateCountryState(
            int yesY,
            String key1,
            String key2,
            String kO,
            String key4,
            String ALKIU) {
        try {
            String yeDA = GameUtils.updateStatus(key1, key2, kO);
            // Field 17 of the updated record is overwritten with ALKIU before saving.
            String yeDA01 = GameUtils.replaceSplitItem(17, yeDA, "#", ALKIU);
            saveSetting("oyunULKE" + yesY, yeDA01);
            // The player's membership is reset only when kO is NATO or SCO and equals key4. "OZEL"
            // never triggers it.
            if ((kO.equals("NATO") || kO.equals("SCO")) && kO.equals(key4)) {
                String kurlu = "YOK";
                saveSetting("oyuncu_kurulus", kurlu);
                // After the reset, sys_kalan_basvur is set to a value from 30 to 40.
                int sysKalanBasvur = GameUtils.randomInRange(30, 40);
                String string21 = String.valueOf(sysKalanBasvur);
                saveSetting("sys_kalan_basvur", string21);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void growPowerPlants() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String santralAdet = prefs.getString("oyuncu_santral_adet", "0");
            String santralMiktar = prefs.getString("oyuncu_santral_miktar", "0");
            long santralAdetInt = Long.parseLong(santralAdet);
            // Zero or negative counts leave the stored amount unchanged. Non-numeric values throw
            // and are only logged.
            if (santralAdetInt > 0) {
                long santralMiktarInt = Long.parseLong(santralMiktar);
                // Growth per call is adet + adet*17/87 with integer division. For adet 10, 170/87
                // = 1, so 11 is added. For adet 5, 85/87 = 0, so 5 is added.
                long santralAdetArt = (santralAdetInt * 17);
                santralAdetArt /= 87;
                santralMiktarInt += santralAdetArt;
                santralMiktarInt += santralAdetInt;
                String santralM01 = String.valueOf(santralMiktarInt);
                saveSetting("oyuncu_santral_miktar", santralM01);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    public final void showRandomEventDialog() {
        try {
            int equalIs = GameUtils.randomInRange(1, 100);
            // Only rolls above 95 open the event.
            if (equalIs <= 95) return;
            int rastgeleOyunOlay = GameUtils.randomInRange(1, 8);
            int forigen = GameUtils.randomInRange(1, 100);
            /*Yapayzeka Informations*/
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String playKurus = prefs.getString("oyuncu_kurulus", "YOK");
            String playUle1 = prefs.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String jsonUlke = prefs.getString("oyunULKE" + forigen, "");
            String ulkeAdi = GameUtils.splitHash(jsonUlke, 0);
            String yapBirl = GameUtils.splitHash(jsonUlke, 1);
            String yaPbspl = GameUtils.splitHash(jsonUlke, 8);
            String yolp10 = GameUtils.splitHash(jsonUlke, 10);
            String yolp17 = GameUtils.splitHash(jsonUlke, 17);
            // The event is skipped unless the chosen country is YAPAYZEKA and not in DURUM3, the
            // same state resolveAiAttack targets.
            if (yolp10.equals("YAPAYZEKA") == false || yolp17.equals("DURUM3") == true) return;
            // The event is skipped when the player shares the country's membership, unless both
            // are "YOK".
            if (playKurus.equals(yapBirl) && yapBirl.equals("YOK") == false) return;
            // This stays an empty span for any field 1 value other than NATO, SCO or OZEL, so
            // nothing is appended to the country name.
            SpannableString warName = GameUtils.makeColoredSpan(
                    "",
                    "#633517",
                    0.7f
            );
            switch (yapBirl) {
                case "NATO":
                    String NATOlab01 = getResources().getString(R.string.birlik_uzun1);
                    String NATOlab02 = " (" + NATOlab01 + ")";
                    warName = GameUtils.makeColoredSpan(
                            NATOlab02,
                            "#00477e",
                            0.7f
                    );
                    break;
                case "SCO":
                    String SCOlab01 = getResources().getString(R.string.birlik_uzun2);
                    String SCOlab02 = " (" + SCOlab01 + ")";
                    warName = GameUtils.makeColoredSpan(
                            SCOlab02,
                            "#00477e",
                            0.7f
                    );
                    break;
                case "OZEL":
                    // For OZEL the label comes from field 9 of kurulus_detay3, not from the
                    // country record.
                    String npnk = " (" + GameUtils.splitHash(playUle1, 9) + ")";
                    warName = GameUtils.makeColoredSpan(
                            npnk,
                            "#00477e",
                            0.7f
                    );
                    break;
            }

            String rlBaron01 = getResources().getString(R.string.rastgele_olay_aaa1);
            String rlBaron02 = rlBaron01.replace("11111", String.valueOf(rastgeleOyunOlay));
            SpannableString rlBaron = GameUtils.makeColoredSpan(
                    rlBaron02,
                    "#000000",
                    1.0f
            );
            String tyDYYuoo01 = getResources().getString(R.string.ulkesec);
            SpannableString tyDYYuoo = GameUtils.makeColoredSpan(
                    "\n" + tyDYYuoo01,
                    "#000000",
                    1.0f
            );
            SpannableString dropName = GameUtils.makeColoredSpan(
                    ulkeAdi,
                    "#a02128",
                    1.0f
            );
            CharSequence cs = TextUtils.concat(
                    rlBaron,
                    tyDYYuoo,
                    dropName,
                    warName
            );
            stopAutoContinue();
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_rastgele_olay1);
            // Back presses cannot close this dialog. Each button listener receives the dialog
            // reference.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // If the dialog has no window this throws, the outer catch logs it, and no dialog is
            // shown.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView baslikOyunOlay = dialog.findViewById(R.id.xml_olay5pfsxgfa_text1);
            Button rastgeleOlayBtn1 = dialog.findViewById(R.id.xml_olay5pfshez44_btn1);
            Button rastgeleOlayBtn2 = dialog.findViewById(R.id.xml_olay5pfshez44_btn2);
            Button rastgeleOlayBtn3 = dialog.findViewById(R.id.xml_olay5pfshez44_btn3);
            Button rastgeleOlayBtn4 = dialog.findViewById(R.id.xml_olay5pfshez44_btn4);
            baslikOyunOlay.setText(cs);
            int spitara = GameUtils.randomInRange(1, 100);
            int randomAktivite;
            long tazminat;
            String tazminat01;
            String tazminat02;

            if (spitara > 96) {
                randomAktivite = GameUtils.randomInRange(500000, 700000);
                // The cast makes the product long. For event 3 and activity 200000 the amount is
                // 600000; the largest is 8 * 700000 = 5600000.
                tazminat = (long) rastgeleOyunOlay * randomAktivite;
            } else {
                randomAktivite = GameUtils.randomInRange(100000, 315000);
                tazminat = (long) rastgeleOyunOlay * randomAktivite;
            }
            tazminat01 = GameUtils.formatSignedThousands(String.valueOf(tazminat));
            tazminat02 = getResources().getString(R.string.rastgele_olay_bbb2) + "\n" + tazminat01 + " " + currencySymbol;
            rastgeleOlayBtn2.setText(TextUtils.concat(tazminat02));
            rastgeleOlayBtn1.setOnClickListener(new EnemyEncounterClick(this, rastgeleOyunOlay, forigen, jsonUlke, yaPbspl, yapBirl, playKurus, ulkeAdi, dialog));
            rastgeleOlayBtn2.setOnClickListener(new WarEventClickListener(this, tazminat, forigen, jsonUlke, yaPbspl, yapBirl, playKurus, ulkeAdi, dialog));
            rastgeleOlayBtn3.setOnClickListener(new AgentAddRefundClickListener(rastgeleOyunOlay, dialog, this, ulkeAdi));
            rastgeleOlayBtn4.setOnClickListener(new EventDialogClickListener(this, dialog, 1));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    public TextView infoText;
    public Button confirmButton;
    public Button cancelButton;
    public ImageButton optionsButton;


    public final void checkAssassinationEvent() {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String durulke = shprf.getString("dunya_tarih", "1");
            String[] korm_set = new String[] {"0","35","56","85"};
            // One random country slot is picked. The event proceeds only if field 10 is YAPAYZEKA,
            // field 13 is not "100" and field 17 is DURUM3.
            int rnd_per = GameUtils.randomInRange(1, 100);
            String olay_ustate = shprf.getString("oyunULKE" + rnd_per, "");
            String korum_index = shprf.getString("korumalar_id", "0");
            String korum_miktar = shprf.getString("korumalar_detay", "0#0#0");

            String olay_isim = GameUtils.splitHash(olay_ustate, 0);
            String olay_uretilen = GameUtils.splitHash(olay_ustate, 10);
            String olay_durum = GameUtils.splitHash(olay_ustate, 13);
            String ulke_durum = GameUtils.splitHash(olay_ustate, 17);
            String ulke_seviye = GameUtils.splitHash(olay_ustate, 6);
            // korumalar_id indexes korm_set, so only 0 to 3 are valid. Any other index or a
            // non-numeric value throws, and the outer catch then skips the whole event.
            int korm_yuzde = Integer.parseInt(korm_set[Integer.parseInt(korum_index)]);

            if (olay_uretilen.equals("YAPAYZEKA")) {
                if (!olay_durum.equals("100")) {
                    if (ulke_durum.equals("DURUM3")) {
                        // the chosen protection level decides how often the attempt is stopped
                        if(korm_yuzde >= GameUtils.randomInRange(1, 100)) {
                            String mes_gelen = getResources().getString(R.string.mudur_engelle);
                            String mes_kimden = getResources().getString(R.string.yapan);
                            String mes_kimden2 = getResources().getString(R.string.yapan_yok);
                            String mes_sonuc = getResources().getString(R.string.mudur_rapor);
                            int v1 = GameUtils.randomInRange(1, 100);
                            int foto_id = getResources().getIdentifier("border_hd_" + ulke_seviye, "drawable", getPackageName());
                            // About four in five reports name the country; the rest leave the
                            // perpetrator unnamed.
                            if(v1 >= 20) { addEvent(mes_gelen + "\n" + mes_kimden + olay_isim + "\n\n" + mes_sonuc, foto_id); }
                            else { addEvent(mes_gelen + "\n" + mes_kimden + mes_kimden2 + "\n\n" + mes_sonuc, foto_id); }
                            eventCount += 1;
                        } else {
                            int v1 = GameUtils.randomInRange(1, 100);
                            // When protection fails, roughly a third of rolls escalate; the rest
                            // end the turn with no message at all.
                            if (v1 > 68) {
                                String korum_tmp1 = GameUtils.splitHash(korum_miktar, 0);
                                String korum_tmp2 = GameUtils.splitHash(korum_miktar, 1);
                                String korum_tmp3 = GameUtils.splitHash(korum_miktar, 2);
                                long c1 = Long.parseLong(korum_tmp1);
                                long c2 = Long.parseLong(korum_tmp2);
                                long c3 = Long.parseLong(korum_tmp3);
                                // Protection strength is the raw sum plus a bonus per tier. For
                                // example, with c1=100, c2=200 and c3=300, and percentOf giving
                                // the share named by its first argument, the result is 600 + 12 +
                                // 32 + 66 = 710.
                                long korumalar_gucu = (c1 + c2 + c3) + GameUtils.percentOf(12, c1) + GameUtils.percentOf(16, c2) + GameUtils.percentOf(22, c3);
                                long dunya_etki = GameUtils.percentOf(87, Long.parseLong(durulke));
                                // The comparison is strict, so a tie with dunya_etki ends the
                                // game.
                                if(korumalar_gucu > dunya_etki) {
                                    addEvent(getResources().getString(R.string.korumalar_iyi) + "\n" + getResources().getString(R.string.yapan) + olay_isim +  "\n\n" + getResources().getString(R.string.mudur_rapor), R.drawable.koruma_logo1);
                                    eventCount += 1;
                                } else {
                                    // Ending path: eventCount is not incremented here, and the
                                    // extras tell the end screen the cause and the country name.
                                    // overridePendingTransition(0, 0) turns off the switch
                                    // animation.
                                    Intent game_bitti = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                                    game_bitti.putExtra("son_durum1", "oyun_son_suikast");
                                    game_bitti.putExtra("son_durum2", olay_isim);
                                    game_bitti.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(game_bitti);
                                    overridePendingTransition(0, 0);
                                }
                            }
                        }
                    }
                }
            }
        } catch(Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void triggerAdministrationEvent() {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String yonetim = shprf.getString("yonetim_seviye", "100");
            int yonetim_seviyesi = Integer.parseInt(yonetim);
            // Levels above 50 go to processManagementTurn. Levels from 34 to 50 fall through,
            // because the random threshold cannot exceed 33 if it stays within 27..33.
            if (yonetim_seviyesi > 50) {
                yonetim_durumunu_guncelle();
            } else if(yonetim_seviyesi <= GameUtils.randomInRange(27, 33)) {
                int v1 = GameUtils.randomInRange(1, 100);
                if (v1 > 35) {
                    int v2 = GameUtils.randomInRange(1, 100);
                    if (v2 > 42) {
                        int yonetim_para = GameUtils.randomInRange(1000000, 7000000);
                        adjustPreferenceValue("SIL", "oyuncu_toplam_para", String.valueOf(yonetim_para));
                        addEvent(getResources().getString(R.string.yonetim371642_soru_isyan2) + "\n" + getResources().getString(R.string.fuze55_text2) + GameUtils.formatNegativeThousands(String.valueOf(yonetim_para)) +" "+ currencySymbol, R.drawable.vektor_dikkat);
                        // Only the losses add to eventCount. The purely informational messages
                        // below do not.
                        eventCount += 1;
                    } else {
                        int yonetim_nufus = GameUtils.randomInRange(1000, 7000);
                        adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", String.valueOf(yonetim_nufus));
                        addEvent(getResources().getString(R.string.yonetim371642_soru_beyin2) + "\n" + getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNegativeThousands(String.valueOf(yonetim_nufus)), R.drawable.vektor_dikkat);
                        eventCount += 1;
                    }
                } else {
                    int v2 = GameUtils.randomInRange(1, 100);
                    if (v2 > 85) {
                        int v3 = GameUtils.randomInRange(1, 100);
                        if (v3 > 45) {
                            addEvent(getResources().getString(R.string.yonetim371642_soru_isyan1), R.drawable.vektor_bilgi);
                        } else {
                            addEvent(getResources().getString(R.string.yonetim371642_soru_beyin1), R.drawable.vektor_bilgi);
                        }
                    }
                }
            }
            // The question dialog runs after every branch; only an exception earlier in the method
            // skips it.
            yonetim_sorusu_goster();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void showMissileEvent() {
        try {
            int rnd_text = GameUtils.randomInRange(1, 100);
            if (rnd_text > 20) {
                int rnd_per = GameUtils.randomInRange(1, 100);
                SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
                String balistik_füze = shprf.getString("oyuncu_barinak", "0");
                String olay_ustate = shprf.getString("oyunULKE" + rnd_per, "");
                String olay_isim = GameUtils.splitHash(olay_ustate, 0);
                String olay_uretilen = GameUtils.splitHash(olay_ustate, 10);
                String olay_durum = GameUtils.splitHash(olay_ustate, 13);
                String ulke_durum = GameUtils.splitHash(olay_ustate, 17);
                if (olay_uretilen.equals("YAPAYZEKA")) {
                    if (!olay_durum.equals("100")) {
                        if (ulke_durum.equals("DURUM3")) {
                            try {
                                stopAutoContinue();
                                final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_rastgele_olay3);
                                // The dialog is non-cancelable, so the back key cannot close it.
                                // Only the button listeners, which receive the dialog, can.
                                dialog.setCancelable(false);
                                // A missing window throws here, and the inner catch then drops the
                                // dialog.
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                TextView text1 = dialog.findViewById(R.id.xml_olaylar654888_text1);

                                Button btn1 = dialog.findViewById(R.id.xml_olaylar654888_btn1);
                                Button btn2 = dialog.findViewById(R.id.xml_olaylar654888_btn2);
                                Button btn3 = dialog.findViewById(R.id.xml_olaylar654888_btn3);

                                // The same percentages appear in the button labels and go to the
                                // listeners, so what is shown matches what is applied.
                                int füze_per1 = GameUtils.randomInRange(20, 70);
                                int füze_per2 = GameUtils.randomInRange(20, 70);

                                btn1.setText(TextUtils.concat(getResources().getString(R.string.hava_fuze_k5) + " (%" + füze_per1 + ")"));
                                btn2.setText(TextUtils.concat(getResources().getString(R.string.hava_fuze_k4) + " (%" + füze_per2 + ")"));
                                // The third option is enabled only when oyuncu_barinak beats a
                                // fresh 10..70 roll, so higher values make it available more
                                // often.
                                if (Long.parseLong(balistik_füze) > GameUtils.randomInRange(10, 70)) {
                                    btn3.setEnabled(true);
                                    btn3.setAlpha(1.0f);
                                } else {
                                    btn3.setEnabled(false);
                                    btn3.setAlpha(0.4f);
                                }
                                // This inner catch lets the dialog still appear if the text cannot
                                // be built. "11111" in the string is replaced by a 2..8 roll.
                                try {
                                    text1.setText(TextUtils.concat(GameUtils.makeColoredSpan(getResources().getString(R.string.hava_fuze_k1).replace("11111", String.valueOf(GameUtils.randomInRange(2, 8))), "#000000", 0.9f), GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.9f), GameUtils.makeColoredSpan(olay_isim, "#a6001a", 0.9f)));
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }

                                btn1.setOnClickListener(new app.listeners.AttackClickListener(füze_per1, 0, dialog, this));
                                btn2.setOnClickListener(new app.listeners.PopulationLossClickListener(this, füze_per2,dialog));
                                btn3.setOnClickListener(new app.listeners.DialogActionListener4(this, dialog,1));

                                dialog.show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void showMediaEvent() {
        try {
            int rnd_text = GameUtils.randomInRange(1, 100);
            if (rnd_text > 85) {
                int rnd_per = GameUtils.randomInRange(1, 100);
                SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
                String oyuncu_medya_durum = shprf.getString("oyuncu_medya_durum", "0#0#0#0#0");
                String olay_ustate = shprf.getString("oyunULKE" + rnd_per, "");
                String olay_isim = GameUtils.splitHash(olay_ustate, 0);
                String olay_uretilen = GameUtils.splitHash(olay_ustate, 10);
                String ulke_durum = GameUtils.splitHash(olay_ustate, 17);
                String medya_bolum1 = GameUtils.splitHash(oyuncu_medya_durum, 0);
                String medya_bolum2 = GameUtils.splitHash(oyuncu_medya_durum, 1);
                String medya_bolum3 = GameUtils.splitHash(oyuncu_medya_durum, 2);
                if (olay_uretilen.equals("YAPAYZEKA")) {
                    // Unlike the missile event, this one also fires for DURUM2 and does not check
                    // field 13.
                    if (ulke_durum.equals("DURUM2") || ulke_durum.equals("DURUM3")) {
                        String[] haber_kaynak_isim = {getResources().getString(R.string.med_isim1), getResources().getString(R.string.med_isim2), getResources().getString(R.string.med_isim3), getResources().getString(R.string.med_isim4)};
                        String[] haber_kaynak_seviye = {getResources().getString(R.string.med_gelen_se1), getResources().getString(R.string.med_gelen_se2), getResources().getString(R.string.med_gelen_se3)};
                        // These ranges must match the array sizes (4 names, 3 levels) or the
                        // lookup throws.
                        int bul_medya_isim = GameUtils.randomInRange(0, 3);
                        int bul_medya_seviyesi = GameUtils.randomInRange(0, 2);
                        String medya_isim = haber_kaynak_isim[bul_medya_isim];
                        String medya_seviye = haber_kaynak_seviye[bul_medya_seviyesi];
                        stopAutoContinue();
                        final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_rastgele_olay4);
                        dialog.setCancelable(false);
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        TextView text1 = dialog.findViewById(R.id.cus_med_detay1);
                        TextView text2 = dialog.findViewById(R.id.cus_med_detay2);

                        Button btn1 = dialog.findViewById(R.id.cus_med_bas1);
                        Button btn2 = dialog.findViewById(R.id.cus_med_bas2);
                        Button btn3 = dialog.findViewById(R.id.cus_med_bas3);

                        // the first option is only available when the media values give a positive total
                        if (GameUtils.weightedThree(medya_bolum1, medya_bolum2, medya_bolum3) > 0) {
                            btn1.setEnabled(true);
                            btn1.setAlpha(1.0f);
                        } else {
                            btn1.setEnabled(false);
                            btn1.setAlpha(0.4f);
                        }
                        SpannableString olayISIM = GameUtils.makeColoredSpan(olay_isim, "#a02128", 1.0f);
                        SpannableString olayMIS = GameUtils.makeColoredSpan(" "+getResources().getString(R.string.med_gelen_detay) + "\n", "#000000", 1.0f);
                        SpannableString olayODL = GameUtils.makeColoredSpan(getResources().getString(R.string.med_gelen_ulke), "#000000", 1.0f);
                        SpannableString olayKAY = GameUtils.makeColoredSpan(medya_isim, "#154889", 1.0f);
                        SpannableString olayEMR = GameUtils.makeColoredSpan(getResources().getString(R.string.med_gelen_seviye), "#000000", 1.0f);
                        SpannableString olayKSN = GameUtils.makeColoredSpan(medya_seviye, "#a02128", 1.0f);

                        text1.setText(TextUtils.concat(olayISIM, olayMIS, olayODL, olayKAY));
                        text2.setText(TextUtils.concat(olayEMR, olayKSN));


                        btn1.setOnClickListener(new app.listeners.DialogActionListener3(this, dialog, 2));
                        btn2.setOnClickListener(new app.listeners.GameActionClickListener(this, dialog, 2));
                        btn3.setOnClickListener(new app.listeners.DialogActionClickListener3(this, dialog, 2));

                        dialog.show();
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void updateAdButton() {
        try {
            // Ads and the premium prompt appear only in the LITE variant. The interstitial is
            // shown only when one has been created.
            if (GameUtils.TIERS[0].equals("LITE")) {
                int r = GameUtils.randomInRange(1, 100);
                if (r > 81) {
                    if (adInterstitial != null) {
                        stopAutoContinue();
                        adInterstitial.show(this);
                    }
                } else if (GameUtils.randomInRange(1, 100) > 95) {
                    try {
                        new app.listeners.MessageDialogFactory(this, getResources()).showPremiumDialog();
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        // A separate try, so the ad button state is still refreshed if the ad logic above fails.
        // The button is visible exactly when rewardedAd exists.
        try {
            if(rewardedAd!=null){
                adButton.setEnabled(true); adButton.setVisibility(View.VISIBLE);
            }
            else { adButton.setEnabled(false); adButton.setVisibility(View.GONE); }
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }
    public final void decreaseArmySupport() {
        try {
            int r = GameUtils.randomInRange(1, 100);
            if (r > 94) {
                int r2 = GameUtils.randomInRange(1, 100);
                int dec = r2 > 90
                        ? GameUtils.randomInRange(2, 5)
                        : GameUtils.randomInRange(1, 3);
                SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
                int current = Integer.parseInt(shprf.getString("ordu_oyuncu_destek", "100"));
                // Support never drops below 10. For example, 12 minus 5 is stored as 10.
                saveSetting("ordu_oyuncu_destek", String.valueOf(Math.max(10, current - dec)));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void processArmyDeployment() {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String data = shprf.getString("ordu_seferberlik", "0#0#0#0");
            String aktif = GameUtils.splitHash(data, 0);
            String gunSay = GameUtils.splitHash(data, 1);
            String para = GameUtils.splitHash(data, 2);
            String mutluluk = GameUtils.splitHash(data, 3);
            if (aktif.equals("1")) {
                // Day counter: on the turn the count reaches "0", the record is cleared without
                // paying. For example, with days "3", money and happiness are applied for 2 turns,
                // then the record resets.
                String gunYeni = GameUtils.decrementClamped(gunSay);
                if (gunYeni.equals("0")) {
                    saveSetting("ordu_seferberlik", "0#0#0#0");
                    // sys_izin_sefer is reseeded to 35..45 only when a deployment ends.
                    saveSetting("sys_izin_sefer", String.valueOf(GameUtils.randomInRange(35, 45)));
                    addEvent(getResources().getString(R.string.sefer_gazete), R.drawable.savas_ekran_para);
                } else {
                    String yeniData = GameUtils.replaceSplitItem(1,data,"#",gunYeni);
                    saveSetting("ordu_seferberlik", yeniData);
                    adjustPreferenceValue("EKLE", "oyuncu_toplam_para", para);
                    adjustPreferenceValue("SIL", "oyuncu_mutluluk", mutluluk);
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void appendFreeCode(String code) {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String kodlar = shprf.getString("bedava_kod", "0");
            // No check for duplicates. Starting from the default, the first code gives "0" + code
            // + "-".
            saveSetting("bedava_kod", kodlar + code + "-");
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    public final void processJointVenture(String ORTAK_INDEX) {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String ortakBand = shprf.getString("ortak" + ORTAK_INDEX, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            String aktif = GameUtils.splitHash(ortakBand, 0);
            String ortakOran = GameUtils.splitHash(ortakBand, 1);
            String ortakGucu = GameUtils.splitHash(ortakBand, 2);
            String ortakKar = GameUtils.splitHash(ortakBand, 3);
            String bilgi1 = GameUtils.splitDash(ortakOran, 1);
            String bilgi2 = GameUtils.splitDash(ortakOran, 2);
            String kazanç = GameUtils.splitHash(ortakBand, 5);
            String kazanç2 = GameUtils.splitHash(ortakBand, 8);
            String topluluk = GameUtils.splitHash(ortakBand, 9);
            String icr = GameUtils.splitDash(ortakGucu, 0);
            String ics = GameUtils.splitDash(ortakGucu, 1);
            String agr = GameUtils.splitDash(ortakGucu, 2);
            String pet = GameUtils.splitDash(ortakGucu, 3);
            if (aktif.equals("1")) {
                int r = GameUtils.randomInRange(1, 100);
                if (r > 86) {
                    // Each sector draw is capped (8, 9, 9 and 15), so ikt is at most 41 whatever
                    // the stored strengths are.
                    int ikt = Math.min(8, GameUtils.randomInRange(0, Integer.parseInt(icr)))
                            + Math.min(9, GameUtils.randomInRange(0, Integer.parseInt(ics)))
                            + Math.min(9, GameUtils.randomInRange(0, Integer.parseInt(agr)))
                            + Math.min(15, GameUtils.randomInRange(0, Integer.parseInt(pet)));

                    // The profit added to field 3 is 1..30, plus up to bilgi2, plus up to ikt.
                    int toplamKazanc = GameUtils.randomInRange(1, 30)
                            + GameUtils.randomInRange(0, Integer.parseInt(bilgi2))
                            + GameUtils.randomInRange(0, ikt);

                    String gulyeniBand = GameUtils.replaceSplitItem(3,ortakBand,"#",String.valueOf(Integer.parseInt(ortakKar) + toplamKazanc));
                    // Each replacement builds on the previous one through ortakBand, and the
                    // result is written once at the end. Nothing is saved while the partnership is
                    // inactive.
                    ortakBand = gulyeniBand;

                    addEvent(getResources().getString(R.string.ortak71156135_msg).replace("11111", topluluk.toUpperCase()).replace("22222", String.valueOf(toplamKazanc)), R.drawable.ortak_band);
                }
                int r2 = GameUtils.randomInRange(1, 100);
                if (r2 > 93) {
                    String yeniOrtakBand = GameUtils.replaceSplitItem(4, ortakBand, "#",String.valueOf(GameUtils.randomInRange(13400, 68750)));
                    ortakBand = yeniOrtakBand;
                }
                // Field 8 is read from the stored record before any replacement in this call, and
                // field 5 is parsed as an int. Field 5 values beyond int range throw, and nothing
                // is saved.
                long toplamPara2 = Long.parseLong(kazanç2) + Integer.parseInt(kazanç)
                        + GameUtils.randomInRange(5144, 17578);
                int r3 = GameUtils.randomInRange(1, 100);
                if (r3 > 77) {
                    String yeniOrtakBand = GameUtils.replaceSplitItem(8, ortakBand, "#", String.valueOf(toplamPara2));
                    ortakBand = yeniOrtakBand;
                }
                // The threshold check uses toplamPara2 even on turns when r3 did not write it into
                // field 8. Setting dash-item 1 of field 1 to "1" makes this announcement happen
                // once per partner.
                if (bilgi1.equals("0") && toplamPara2 > 200000000L) {
                    String yeniOrtakOran = GameUtils.replaceSplitItem(1, ortakOran, "-", "1");
                    // The nested '-' list is rebuilt first and then put back as '#' field 1, so
                    // both separators stay intact.
                    String yeniOrtakBand = GameUtils.replaceSplitItem(1, ortakBand, "#", yeniOrtakOran);
                    ortakBand = yeniOrtakBand;
                    addEvent(topluluk.toUpperCase() + ", " + getResources().getString(R.string.ortak_sayfa7599_gazete), R.drawable.adam_aba);
                }
                saveSetting("ortak" + ORTAK_INDEX, ortakBand);
            }
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    public final void processCountryCredits() {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            // Slots 1 to 100 match the random slot range used by the single-country events. One
            // bad slot throws and stops the loop for the slots after it.
            for (int i = 1; i <= 100; i++) {
                String ulkeBand = shprf.getString("oyunULKE" + i, "");
                String olay_isim = GameUtils.splitHash(ulkeBand, 0);
                String olay_uretilen = GameUtils.splitHash(ulkeBand, 10);
                String olay_durum = GameUtils.splitHash(ulkeBand, 13);
                String kreditDurum = GameUtils.splitHash(ulkeBand, 25);
                if (olay_uretilen.equals("YAPAYZEKA")) {
                    if (!olay_durum.equals("100")) {
                        String aktif = GameUtils.splitDash(kreditDurum, 0);
                        String islem = GameUtils.splitDash(kreditDurum, 1);
                        String miktar = GameUtils.splitDash(kreditDurum, 2);
                        String gun = GameUtils.splitDash(kreditDurum, 3);
                        if (aktif.equals("1")) {
                            String gunYeni = GameUtils.decrementClamped(gun);
                            if (gunYeni.equals("0")) {
                                // The credit field is cleared and saved before the money changes,
                                // so a failure afterwards cannot repeat the payment on the next
                                // call.
                                String yeniUlkeBand = GameUtils.replaceSplitItem(25, ulkeBand,"#", "0-0-0-0");
                                ulkeBand = yeniUlkeBand;
                                saveSetting("oyunULKE" + i, ulkeBand);
                                // "AL" credits take the amount from the player. Any other
                                // operation adds it.
                                if(islem.equals("AL")){
                                    adjustPreferenceValue("SIL", "oyuncu_toplam_para", miktar);
                                    addEvent("( " + olay_isim + " ) " +getResources().getString(R.string.kredi6258791205_box2) + "\n" + GameUtils.formatNegativeThousands(miktar) +" "+ currencySymbol, R.drawable.banka_bina_red);
                                }else{
                                    adjustPreferenceValue("EKLE", "oyuncu_toplam_para", miktar);
                                    addEvent( "( " + olay_isim + " ) " + getResources().getString(R.string.kredi6258791205_box1) + "\n" + GameUtils.formatSignedThousands(miktar) +" "+ currencySymbol, R.drawable.savas_ekran_para);
                                }
                            } else {
                                String yeniKredi = GameUtils.replaceSplitItem(3, kreditDurum, "-", gunYeni);
                                String yeniUlkeBand = GameUtils.replaceSplitItem(25, ulkeBand,"#", yeniKredi);
                                ulkeBand = yeniUlkeBand;
                                saveSetting("oyunULKE" + i, ulkeBand);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    public final void processJointProduction() {
        try {
            SharedPreferences shprf = getSharedPreferences("dat2854911639623", 0);
            String data = shprf.getString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            String aktif = GameUtils.splitHash(data, 0);
            String gunSay = GameUtils.splitHash(data, 3);
            String urun_nedir = GameUtils.splitHash(data, 4);
            String urun_nereye = GameUtils.splitHash(data, 5);
            String urun_sayi = GameUtils.splitHash(data, 6);
            String sonV = GameUtils.splitHash(data, 9);
            // Field 9 counts down on every call, whether or not a production is active.
            String sonrakiV = GameUtils.decrementClamped(sonV);
            String yeniData = GameUtils.replaceSplitItem(9,data,"#",sonrakiV);
            data = yeniData;
            if (aktif.equals("1")) {
                String gunYeni = GameUtils.decrementClamped(gunSay);
                if (gunYeni.equals("0")) {
                    birim_ekle(urun_nedir, urun_nereye, urun_sayi);
                    addEvent(getResources().getString(R.string.beraber825966_sayfa_bitti), R.drawable.resim_uygun);
                    int vh = GameUtils.randomInRange(10, 20);
                    int vh2 = GameUtils.randomInRange(9, 16);
                    // On completion the whole record is replaced. Fields 8 and 9 are reseeded, and
                    // every other field goes back to 0.
                    String yeniData2 = "0#0#0#0#0#0#0#0#" + vh + "#" + vh2;
                    data = yeniData2;
                } else {
                    yeniData = GameUtils.replaceSplitItem(3,data,"#",gunYeni);
                    data = yeniData;
                }
            }
            // This step can replace the field 8 value that was just reseeded above. It sets the
            // value outright rather than subtracting.
            int r2 = GameUtils.randomInRange(1, 100);
            if (r2 > 67) {
                int probr = GameUtils.randomInRange(1, 100);
                int eksilt = probr > 95 ? GameUtils.randomInRange(24, 30) : GameUtils.randomInRange(9, 18);
                String yeniData2 = GameUtils.replaceSplitItem(8, data, "#", String.valueOf(eksilt));
                data = yeniData2;
            }
            // A single save at the end keeps the field 9 countdown, the day count and the field 8
            // change consistent.
            saveSetting("beraber_uret", data);
        } catch (Exception e) { GameUtils.logError(e.getMessage());
        }
    }

    public Button btn_diplamatkapat;
    public Button btnbaslat;
    public Button btn_ek;
    public ImageButton btn_dunya_otobtnbaslat;
    public ImageButton btn_dunya_oto;
    /**
     * This label is appended to every cost shown in the question dialog.
     */
    public String para_etiketi = "$";

    // Tur sonunda ülke kayıtlarını günceller; BM kararına göre para bonusu/cezası uygular.
    public final void update_sistemde() {
        try {
            SharedPreferences datakutusu = getSharedPreferences("dat2854911639623", 0);
            String bm_durumlistesi = datakutusu.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String bmd_durum = GameUtils.splitHash(bm_durumlistesi, 0);
            String bmd_karar_tipi = GameUtils.splitHash(bm_durumlistesi, 2);
            String bmd_ilgili_ulke = GameUtils.splitHash(bm_durumlistesi, 5);

            // Country indexes in the loop below start at 1, so a type 4 decision whose related
            // country is "0" never matches an AI country. Here it pays the player's total instead.
            if (bmd_durum.equals("DEVAM") && bmd_karar_tipi.equals("4") && bmd_ilgili_ulke.equals("0")) {
                adjustPreferenceValue("EKLE", "oyuncu_toplam_para", "100000");
            }

            // Country records are keys oyunULKE1 to oyunULKE100. A missing key reads as an empty
            // string.
            for (int ulke_sira = 1; ulke_sira <= 100; ulke_sira++) {
                String ulke_kayitlari_ekran = datakutusu.getString("oyunULKE" + ulke_sira, "");
                String uKM_para = GameUtils.splitHash(ulke_kayitlari_ekran, 2);
                String uKM_data_kodu = GameUtils.splitHash(ulke_kayitlari_ekran, 3);
                String uKM_ekran_altin = GameUtils.splitHash(ulke_kayitlari_ekran, 4);
                String uKM_ekran_uranyum = GameUtils.splitHash(ulke_kayitlari_ekran, 5);
                String ulke_yonetici = GameUtils.splitHash(ulke_kayitlari_ekran, 10);
                String bekleme_sureleri = GameUtils.splitHash(ulke_kayitlari_ekran, 27);
                // The three dash-separated cooldowns in field 27 tick down once per turn for every
                // country, before the owner is checked.
                String yapay_zeka_ozet_gemi = GameUtils.decrementClamped(GameUtils.splitDash(bekleme_sureleri, 0));
                String yapay_zeka_ozet_ucak = GameUtils.decrementClamped(GameUtils.splitDash(bekleme_sureleri, 1));
                String yapay_zeka_ozet_askeri = GameUtils.decrementClamped(GameUtils.splitDash(bekleme_sureleri, 2));
                String yeni_bekleme = GameUtils.replaceSplitItem(2,
                        GameUtils.replaceSplitItem(1,
                                GameUtils.replaceSplitItem(0, bekleme_sureleri, "-", yapay_zeka_ozet_gemi),
                                "-", yapay_zeka_ozet_ucak),
                        "-", yapay_zeka_ozet_askeri);
                String altin_yeni_altin = GameUtils.replaceSplitItem(27, ulke_kayitlari_ekran, "#", yeni_bekleme);
                // Countries not run by YAPAYZEKA only get their cooldowns ticked. Their money and
                // field 4 are left untouched.
                if (!ulke_yonetici.equals("YAPAYZEKA")) {
                    saveSetting("oyunULKE" + ulke_sira, altin_yeni_altin);
                    continue;
                }
                // A malformed record throws here and nothing is saved for this AI country. That
                // includes the cooldowns decremented above, because they are only stored inside
                // the new record.
                try {
                    long data_geliri = GameUtils.computeValue("DATA1", uKM_data_kodu)
                            + GameUtils.computeValue("DATA2", uKM_data_kodu);
                    long uKM_altin_hesap = Long.parseLong(uKM_para) + data_geliri;
                    // Fields 4 and 5 are summed into field 4, and field 5 is left as it is. For
                    // example, 300 and 200 store 500 in field 4.
                    long uKM_kaynak_hesap = Long.parseLong(uKM_ekran_altin) + Long.parseLong(uKM_ekran_uranyum);
                    // The short-circuit means the related-country field is parsed only while a
                    // type 4 or 6 decision is active.
                    if (bmd_durum.equals("DEVAM") && bmd_karar_tipi.equals("4")
                            && ulke_sira == Integer.parseInt(bmd_ilgili_ulke)) {
                        uKM_altin_hesap += 100000L;
                    }
                    if (bmd_durum.equals("DEVAM") && bmd_karar_tipi.equals("6")
                            && ulke_sira == Integer.parseInt(bmd_ilgili_ulke)) {
                        // Decision type 6 removes this turn's data income again, so the balance
                        // falls back to the stored money, floored at zero. For example, money -20
                        // and income 30 give 10, then max(0, -20) = 0.
                        uKM_altin_hesap = Math.max(0L, uKM_altin_hesap - data_geliri);
                    }
                    String son = String.valueOf(uKM_altin_hesap);
                    // Field 27 was already replaced in altin_yeni_altin, so this single save
                    // writes the cooldowns, money and field 4 together.
                    String yeni_kayit = GameUtils.replaceSplitItem(4,
                            GameUtils.replaceSplitItem(2, altin_yeni_altin, "#", son), "#",
                            String.valueOf(uKM_kaynak_hesap));
                    saveSetting("oyunULKE" + ulke_sira, yeni_kayit);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError("HAREKET_HATASI>" + e);
        }
    }

    // "ASKER" ise oyuncu birimlerine, değilse fabrika detaylarına miktar ekler.
    public final void birim_ekle(String tur, String sira, String miktar) {
        try {
            SharedPreferences datakutusu = getSharedPreferences("dat2854911639623", 0);
            String birimler = datakutusu.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            String fabrika_detaylar = datakutusu.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            int index = Integer.parseInt(sira);
            // Invalid numbers throw and are caught, so nothing is saved. A negative amount
            // subtracts without a floor.
            int eklenecek = Integer.parseInt(miktar);
            if (tur.equals("ASKER")) {
                // Soldier counts live from position 5 of the 15-item dash list, so sira 0 updates
                // position 5.
                index += 5;
                saveSetting("oyuncu_tum_birimler",
                        GameUtils.replaceSplitItem(index, birimler, "-",
                                String.valueOf(Long.parseLong(GameUtils.splitDash(birimler, index)) + eklenecek)));
            } else {
                saveSetting("fabrika_detaylar",
                        GameUtils.replaceSplitItem(index, fabrika_detaylar, "#",
                                String.valueOf(Long.parseLong(GameUtils.splitHash(fabrika_detaylar, index)) + eklenecek)));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void dunya_oto_butonlarini_guncelle() {
        try {
            // Only "1" means automatic mode. Any other value, including the default, shows the
            // start button, and exactly one of the two buttons is visible and enabled.
            if (getSharedPreferences("dat2854911639623", 0).getString("dunya_otomatik", "0").equals("1")) {
                backButton2.setEnabled(false);
                backButton2.setVisibility(View.GONE);
                autoPlayButton.setEnabled(true);
                autoPlayButton.setVisibility(View.VISIBLE);
            } else {
                backButton2.setEnabled(true);
                backButton2.setVisibility(View.VISIBLE);
                autoPlayButton.setEnabled(false);
                autoPlayButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Düşük olasılıkla yönetim sorusu penceresini açar.
    public final void yonetim_sorusu_goster() {
        try {
            // Only draws above 95 open the dialog.
            if (GameUtils.randomInRange(1, 100) > 95) {
                try {
                    String[] soru_basliklari = {getResources().getString(R.string.yonetim371642_soru_ad1) + "...",
                            getResources().getString(R.string.yonetim371642_soru_ad2) + "..."};
                    String[] soru_konulari = {getResources().getString(R.string.yonetim371642_soru_a1),
                            getResources().getString(R.string.yonetim371642_soru_a2),
                            getResources().getString(R.string.yonetim371642_soru_a3),
                            getResources().getString(R.string.yonetim371642_soru_a4),
                            getResources().getString(R.string.yonetim371642_soru_a5),
                            getResources().getString(R.string.yonetim371642_soru_a6),
                            getResources().getString(R.string.yonetim371642_soru_a7),
                            getResources().getString(R.string.yonetim371642_soru_a8),
                            getResources().getString(R.string.yonetim371642_soru_a9),
                            getResources().getString(R.string.yonetim371642_soru_a10),
                            getResources().getString(R.string.yonetim371642_soru_a11),
                            getResources().getString(R.string.yonetim371642_soru_a12),
                            getResources().getString(R.string.yonetim371642_soru_a13),
                            getResources().getString(R.string.yonetim371642_soru_a14),
                            getResources().getString(R.string.yonetim371642_soru_a15)};
                    stopAutoContinue();
                    Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_tek_onay_arayuz);
                    // Back cannot dismiss the dialog. Only the two button listeners, which receive
                    // the dialog, close it.
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    // A missing window throws inside the inner catch, so no dialog is shown.
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView baslik = (TextView) dialog.findViewById(R.id.tek1579577926_text_u1);
                    TextView aciklama = (TextView) dialog.findViewById(R.id.tek1579577926_text_u2);
                    ProgressBar cubuk = (ProgressBar) dialog.findViewById(R.id.tek1579577926_cubuk);
                    Button btn_kabul = (Button) dialog.findViewById(R.id.tek1579577926_btn1);
                    Button btn_kapat = (Button) dialog.findViewById(R.id.tek1579577926_btn2);
                    cubuk.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#633517")));
                    int maliyet;
                    // Draws above 83 make the question free. Otherwise it costs 1,000,000 to
                    // 5,000,000.
                    if (GameUtils.randomInRange(1, 100) > 83) {
                        maliyet = 0;
                    } else {
                        maliyet = GameUtils.randomInRange(1000000, 5000000);
                    }
                    int etki = GameUtils.randomInRange(3, 13);
                    SpannableString baslik_yazi = GameUtils.makeColoredSpan(
                            getResources().getString(R.string.yonetim371642_infa1), "#633517", 0.9F);
                    SpannableString soru_basligi = GameUtils.makeColoredSpan(
                            soru_basliklari[GameUtils.randomInRange(0, 1)], "#000000", 0.9F);
                    SpannableString soru_ara = GameUtils.makeColoredSpan("\n"
                            + getResources().getString(R.string.yonetim371642_soru_ad3), "#000000", 0.9F);
                    SpannableString soru_konusu = GameUtils.makeColoredSpan(
                            soru_konulari[GameUtils.randomInRange(0, 14)], "#a02128", 0.9F);
                    SpannableString etki_yazi = GameUtils.makeColoredSpan("\n"
                            + getResources().getString(R.string.turist_etki), "#000000", 0.9F);
                    SpannableString etki_deger = GameUtils.makeColoredSpan(
                            GameUtils.formatThousands(String.valueOf(etki)), "#a02128", 0.9F);
                    SpannableString kabul_yazi = GameUtils.makeColoredSpan(getResources()
                            .getString(R.string.yonetim371642_soru_ad4) + "\n", "#000000", 1.0F);
                    SpannableString kapat_yazi = GameUtils.makeColoredSpan(
                            getResources().getString(R.string.kapat), "#000000", 1.0F);
                    SpannableString maliyet_yazi = GameUtils.makeColoredSpan(
                            GameUtils.formatThousands(String.valueOf(maliyet)) + " " + currencySymbol, "#a02128", 0.8F);
                    SpannableString ucretsiz_yazi = GameUtils.makeColoredSpan("("
                            + getResources().getString(R.string.yonetim371642_soru_ad5)
                            + ")", "#a02128", 0.8F);
                    baslik.setText(TextUtils.concat(baslik_yazi));
                    aciklama.setText(TextUtils.concat(soru_basligi, soru_ara, soru_konusu, etki_yazi, etki_deger));
                    // A zero cost shows the free label instead of "0 $".
                    if (maliyet > 0) {
                        btn_kabul.setText(TextUtils.concat(kabul_yazi, maliyet_yazi));
                    } else {
                        btn_kabul.setText(TextUtils.concat(kabul_yazi, ucretsiz_yazi));
                    }
                    btn_kapat.setText(TextUtils.concat(kapat_yazi));
                    btn_kabul.setOnClickListener(
                            new ProgressAnimationListener(this, cubuk, btn_kabul, btn_kapat, etki, maliyet, dialog));
                    btn_kapat.setOnClickListener(new ManageLevelClickListener(this, etki, dialog));
                    dialog.show();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // BM durumunu ilerletir: YOK -> (olasılıkla) OYLAMA -> DEVAM -> YOK.
    public final void bm_durumunu_guncelle() {
        try {
            String bm_durumlistesi = getSharedPreferences("dat2854911639623", 0)
                    .getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String bmd_durum = GameUtils.splitHash(bm_durumlistesi, 0);
            String bmd_oylama_sayaci = GameUtils.splitHash(bm_durumlistesi, 1);
            String bmd_karar_tipi = GameUtils.splitHash(bm_durumlistesi, 2);
            String bmd_kalan_tur = GameUtils.splitHash(bm_durumlistesi, 3);
            String bmd_hedef_ulke = GameUtils.splitHash(bm_durumlistesi, 4);
            String bmd_ilgili_ulke = GameUtils.splitHash(bm_durumlistesi, 5);
            switch (bmd_durum) {
                case "YOK":
                    try {
                        if (GameUtils.randomInRange(1, 100) > 94) {
                            int oylama_sayaci = GameUtils.randomInRange(2, 5);
                            int karar_tipi = GameUtils.randomInRange(1, 3);
                            int kalan_tur = GameUtils.randomInRange(13, 20);
                            // Only countries 1 to 40 can be targeted. If the drawn country is not
                            // AI-run, nothing is saved and the state stays YOK until a later call.
                            int hedef_ulke = GameUtils.randomInRange(1, 40);
                            if (GameUtils.splitHash(getSharedPreferences("dat2854911639623", 0)
                                    .getString("oyunULKE" + hedef_ulke, ""), 10).equals("YAPAYZEKA")) {
                                // The new vote always has related country 0. This method only ever
                                // starts decision types 1 to 3.
                                saveSetting("bm_durum", "OYLAMA#" + oylama_sayaci + "#" + karar_tipi + "#"
                                        + kalan_tur + "#" + hedef_ulke + "#0#5#30");
                                String ulke_adi = getCountryValue("HEDEF", String.valueOf(hedef_ulke));
                                addEvent(getResources().getString(R.string.bm610881_karar_yapayzeka)
                                        .replace("11111", ulke_adi), R.drawable.bm_logo);
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "OYLAMA":
                    try {
                        String yeni_sayac = GameUtils.decrementClamped(bmd_oylama_sayaci);
                        String yeni_liste = GameUtils.replaceSplitItem(1, bm_durumlistesi, "#", yeni_sayac);
                        if (yeni_sayac.equals("0")) {
                            // The state is switched to DEVAM before the decision is applied, so it
                            // is applied once, on the call where the counter reaches "0".
                            saveSetting("bm_durum", GameUtils.replaceSplitItem(0, yeni_liste, "#", "DEVAM"));
                            showDecisionDialog(bmd_karar_tipi, bmd_kalan_tur, bmd_hedef_ulke, bmd_ilgili_ulke);
                            return;
                        }
                        saveSetting("bm_durum", yeni_liste);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "DEVAM":
                    try {
                        // DEVAM lasts as many calls as the remaining-turn count. A count of 13 is
                        // decremented on 12 calls, and the 13th call sees 1 and resets the record.
                        if (Integer.parseInt(bmd_kalan_tur) <= 1) {
                            saveSetting("bm_durum", "YOK#0#0#0#0#0#0#0");
                            addEvent(getResources().getString(R.string.bm610881_karar_bitti),
                                    R.drawable.bm_logo);
                            return;
                        }
                        saveSetting("bm_durum", GameUtils.replaceSplitItem(3, bm_durumlistesi, "#",
                                GameUtils.decrementClamped(bmd_kalan_tur)));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                // Unknown states are left unchanged.
                default:
                    break;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void ses_efekti_cal(int sesId) {
        try {
            // Sound effects are on by default. Any stored value other than "1" mutes them.
            if (getSharedPreferences("dat2854911639623", 0).getString("oyun_ses_efekt", "1").equals("1")) {
                MediaPlayer player = mediaPlayer;
                if (player != null) {
                    if (player.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    // The previous player is released before a new one is made, so at most one is
                    // held. If MediaPlayer.create returns null, start throws, the error is caught
                    // and the field stays null.
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                (mediaPlayer = MediaPlayer.create(this, sesId)).start();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Yönetim politikasının turunu ilerletir; ilerleme tamamlanınca bonus verir.
    public final void yonetim_durumunu_guncelle() {
        try {
            SharedPreferences datakutusu = getSharedPreferences("dat2854911639623", 0);
            String yonetim_durumu = datakutusu.getString("yonetim_durum", "0#0#0#0#0#0#0#0#0#0");
            String tur_sayaci = GameUtils.splitHash(yonetim_durumu, 0);
            String politika_aktif = GameUtils.splitHash(yonetim_durumu, 1);
            String politika_sira = GameUtils.splitHash(yonetim_durumu, 2);
            String min_sans = GameUtils.splitHash(yonetim_durumu, 3);
            String max_sans = GameUtils.splitHash(yonetim_durumu, 4);
            String ilerleme = GameUtils.splitHash(yonetim_durumu, 5);
            String etki_sansi = GameUtils.splitHash(yonetim_durumu, 6);
            String yeni_sayac = GameUtils.decrementClamped(tur_sayaci);
            String yeni_durum = GameUtils.replaceSplitItem(0, yonetim_durumu, "#", yeni_sayac);
            // Rolls happen only when the counter reaches 0 and a policy is active.
            if (yeni_sayac.equals("0") && politika_aktif.equals("1")) {
                int sans = GameUtils.randomInRange(Integer.parseInt(min_sans), Integer.parseInt(max_sans));
                // Each gain is 1 to 3, capped at 100. For example, 98 + 3 stores 100.
                int yeni_ilerleme = Math.min(100, Integer.parseInt(ilerleme) + GameUtils.randomInRange(1, 3));
                if (GameUtils.randomInRange(1, 100) <= sans) {
                    // Progress is written only when the chance roll succeeds.
                    yeni_durum = GameUtils.replaceSplitItem(5, yeni_durum, "#", String.valueOf(yeni_ilerleme));
                    // At 100 a second roll against etki_sansi decides the bonus. When it fails,
                    // progress stays at 100 and later successful rolls try again.
                    if (yeni_ilerleme >= 100 && GameUtils.randomInRange(1, 100) <= Integer.parseInt(etki_sansi)) {
                        String bonus_eski = datakutusu.getString("yonetim_bonus", "0#0#0#0#0#0#0#0");
                        int bonus_sira = Integer.parseInt(politika_sira);
                        // politika_sira selects which field of the yonetim_bonus record is
                        // incremented.
                        String bonus_yeni = GameUtils.replaceSplitItem(bonus_sira, bonus_eski, "#",
                                String.valueOf(Integer.parseInt(GameUtils.splitHash(bonus_eski, bonus_sira)) + 1));
                        saveSetting("yonetim_bonus", bonus_yeni);
                        // After a bonus the whole record is reset. The counter becomes 15 to 25
                        // and every other field becomes 0, including the active flag, so the
                        // policy ends.
                        yeni_durum = GameUtils.randomInRange(15, 25) + "#0#0#0#0#0#0#0#0#0";
                        stopAutoContinue();
                        GameHelper politikalar = new GameHelper(this);
                        addEvent(getResources().getString(R.string.yonetim371642_fan4) + "\n( "
                                + politikalar.getManagementName(politika_sira) + " )", R.drawable.yonetim_kutu);
                        SpannableString baslik_yazi = GameUtils.makeColoredSpan(getResources()
                                .getString(R.string.yonetim371642_fan4), "#004d33", 0.9F);
                        SpannableString politika_yazi = GameUtils.makeColoredSpan(
                                "\n\n" + politikalar.getManagementName(politika_sira), "#000000", 0.9F);
                        new MessageDialogFactory(this, getResources())
                                .showScrollableMessage(false, true,
                                        getResources().getString(R.string.yonetim371642_politika),
                                        new SpannableString[]{baslik_yazi, politika_yazi},
                                        R.drawable.yonetim_kutu);
                        GameUtils.logError("Bonus 1 > " + bonus_eski);
                        GameUtils.logError("Bonus 2 > " + bonus_yeni);
                    }
                }
            }
            // This save always happens, whether it writes the decremented counter or the reset
            // record.
            saveSetting("yonetim_durum", yeni_durum);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // OYUN EKRAN DEĞİŞKENLERİ
    public ImageButton iconButton;
    public ImageButton menuImageButton;

    // VERİLER
    /**
     * Counts events added by the chaos burst; checkChaosEvent is the only method here that
     * increments it.
     */
    public int say_normal_olay = 0;

    // -------- OLAYLAR ---------

    // BM Oylaması
    public final void showDecisionDialog(String S_bmNo, String S_bmSure, String S_bmOneri, String S_bmHdrm){
        try {
            // Auto-continue is halted before the dialog is built.
            this.stopAutoContinue();
            Dialog hbmDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            hbmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            hbmDialog.setContentView(R.layout.custom_bm_ekran);
            // Back and outside touches do not close the dialog; only the two button listeners do.
            hbmDialog.setCancelable(false);

            // The transparent window background lets the layout draw its own frame.
            hbmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LinearLayout bmOut = hbmDialog.findViewById(R.id.cus_un634175_ch_out);
            Button baslat = hbmDialog.findViewById(R.id.cus_un634175_btn_baslat);
            Button kapat3 = hbmDialog.findViewById(R.id.cus_un634175_btn_kapat);
            TextView bmSoru = hbmDialog.findViewById(R.id.cus_un634175_soru);
            TextView bmOver1 = hbmDialog.findViewById(R.id.cus_un634175_ad1);
            TextView bmOver2 = hbmDialog.findViewById(R.id.cus_un634175_ad2);
            ProgressBar bmCubuk1 = hbmDialog.findViewById(R.id.cus_un634175_cubuk1);
            ProgressBar bmCubuk2 = hbmDialog.findViewById(R.id.cus_un634175_cubuk2);
            ProgressBar bmCubuk3 = hbmDialog.findViewById(R.id.cus_un634175_cubuk_tam);

            SpannableString bm_bekle = GameUtils.makeColoredSpan("\n\n" +this.getResources().getString(R.string.bm610881_karar_bekle) + "...", "#154889", 0.9f);
            SpannableString bmBegin = GameUtils.makeColoredSpan(this.getResources().getString(R.string.bm610881_kup3), "#000000",0.9f);
            SpannableString bmValue = GameUtils.makeColoredSpan(this.getResources().getString(R.string.bm610881_kup4), "#000000",0.9f);
            SpannableString bmEnd = GameUtils.makeColoredSpan(this.getResources().getString(R.string.bm610881_kup5), "#000000",0.9f);
            SpannableString bmHdrmValue = GameUtils.makeColoredSpan(this.getResources().getString(R.string.bm610881_kup6), "#000000",0.9f);
            // The headline resource is found by name, so S_bmNo "4" reads bm610881_z4; a number
            // with no matching string fails the whole dialog into the catch.
            SpannableString bm_haber = GameUtils.makeColoredSpan(getStringByName("bm610881_z" + S_bmNo) + "\n","#7b5141",0.9f);
            SpannableString bm_time = GameUtils.makeColoredSpan(S_bmSure + " " + this.getResources().getString(R.string.sadece_gun) + "\n", "#7b5141",0.9f);
            SpannableString bm_oneri = GameUtils.makeColoredSpan(getCountryValue("TEKLIF",S_bmOneri) + "\n", "#7b5141",0.9f);
            // Vote "4" with target "0" shows the player's own country name instead of a HEDEF
            // lookup.
            SpannableString bm_hdrm = S_bmNo.equals("4") && S_bmHdrm.equals("0") ?
                    GameUtils.makeColoredSpan(getCountryValue("OYUNCU_ULKE_AD","0"),"#7b5141",0.9f) :
                    GameUtils.makeColoredSpan(getCountryValue("HEDEF", S_bmHdrm),"#7b5141",0.9f);

            // Only the four label spans get ALIGN_NORMAL; the value spans keep what
            // makeColoredSpan gave them.
            bmBegin.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, bmBegin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bmValue.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, bmValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bmEnd.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, bmEnd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bmHdrmValue.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, bmHdrmValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The text alternates label and value: headline, duration in days, proposer, target.
            bmSoru.setText(TextUtils.concat(bmBegin,bm_haber, bmValue, bm_time, bmEnd, bm_oneri, bmHdrmValue, bm_hdrm));

            // The listener receives every span and view so it can rebuild the text while
            // animating. bm_bekle is never shown here and is used only there.
            baslat.setOnClickListener(new ProgressAnimationClickListener3(this,bmOut,baslat,bmSoru,bmBegin,bm_haber,bmValue,bm_time,bmEnd,bm_oneri,bmHdrmValue,bm_hdrm,bm_bekle,bmOver1,bmOver2,bmCubuk1,bmCubuk2,bmCubuk3,S_bmNo,kapat3,hbmDialog));
            kapat3.setOnClickListener(new DismissClickListener2(1,hbmDialog));
            hbmDialog.show();

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final void checkChaosEvent(){
        try{

            // KAOS OLASILIĞI
            SharedPreferences kaos_dat = getSharedPreferences("dat2854911639623", 0);
            String kaos = kaos_dat.getString("dunya_kaos","0");

            // Nothing happens unless dunya_kaos is exactly "1". Each call has a 15 in 200 chance
            // to add 1..3 to dunya_hiddet, and reaching 100 sets off the burst below.
            if(kaos.equals("1")){

                // Her tur hiddet dolsun.
                if(GameUtils.randomInRange(1,200)<=15) // 200 de 15 hiddet şansı
                    adjustPreferenceValue("EKLE","dunya_hiddet",String.valueOf(GameUtils.randomInRange(1,3)));

                // Hiddet tam ise sıfırla!
                if(Integer.parseInt(kaos_dat.getString("dunya_hiddet","0")) >= 100){

                    // Yapay zeka ülkeleri de etkilenebilir
                    for (int _iz = 1; _iz <= 100; _iz++){
                        SharedPreferences gcont = getSharedPreferences("dat2854911639623", 0);
                        String cs_ulke_list = gcont.getString("oyunULKE"+ _iz, "");

                        String hedef_durum = GameUtils.splitHash(cs_ulke_list,13);

                        // Draws of 20..100 pass, so each eligible country is hit about four times
                        // in five. Only YAPAYZEKA records whose field 13 is not "100" qualify.
                        if(GameUtils.randomInRange(1,100)>=20 && GameUtils.splitHash(cs_ulke_list,10).equals("YAPAYZEKA") && !hedef_durum.equals("100")){
                            // Hedef Ülke DURUM etkilenebilir
                            int rDrm = GameUtils.randomInRange(1,3);
                            // Field 17 of the '#'-separated record is replaced with DURUM1, DURUM2
                            // or DURUM3.
                            String cs_ulke_update = GameUtils.replaceSplitItem(17, cs_ulke_list,"#","DURUM"+rDrm);
                            saveSetting("oyunULKE"+ _iz, cs_ulke_update);
                        }
                    }

                    // The reset runs only after the country loop; if any record fails to parse,
                    // the outer catch skips it and dunya_hiddet stays at 100 or more, so the whole
                    // burst is tried again on the next call.
                    saveSetting("dunya_hiddet","0");

                    String kaos_haber = "";
                    try{
                        kaos_haber += this.getResources().getString(R.string.kaos71683_buz2) + "\n";
                        kaos_haber += this.getResources().getString(R.string.kaos71683_buz3);
                        addEvent(kaos_haber, R.drawable.yumruk);
                        say_normal_olay+=1;

                        SpannableString bm_haber = GameUtils.makeColoredSpan(this.getResources().getString(R.string.kaos71683_buz2) + "\n","#a02128",0.9f);
                        SpannableString bm_haber2 = GameUtils.makeColoredSpan(this.getResources().getString(R.string.kaos71683_buz3),"#a02128",0.9f);
                        this.stopAutoContinue();
                        MessageDialogFactory report1 = new MessageDialogFactory(this, getResources());
                        report1.showScrollableMessage(false,false,this.getResources().getString(R.string.kaos71683_buz1),new SpannableString[]{bm_haber, bm_haber2},R.drawable.yumruk);

                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Runs with a 36 in 100 chance per call. Then each country has a 22 in 100 chance to gain
     * 2..14 in one of the first ten dash slots of field 29. For example, "0-5-0" with slot 1 and
     * +7 becomes "0-12-0".
     */
    public final void mutateAiCountries(){
        try{
            // İSYAN BÖLGELERİ ARTTIR
            if(GameUtils.randomInRange(1,100)> 64){
                SharedPreferences Gcont = getSharedPreferences("dat2854911639623", 0);
                for (int _c = 1; _c <=100 ; _c = _c + 1)
                {
                    if(GameUtils.randomInRange(1,100)> 78){

                        String cs_ulke_list = Gcont.getString("oyunULKE"+ _c, "");
                        String cs_ulke_isyan = GameUtils.splitHash(cs_ulke_list,29);
                        String hedef_durum = GameUtils.splitHash(cs_ulke_list,13);

                        // YAPAYZEKA ID sine sahipse, BELİRLENEN ÜLKE ID dekini kopyala değiştir, üzerine güncelle.
                        if(GameUtils.splitHash(cs_ulke_list,10).equals("YAPAYZEKA") && !hedef_durum.equals("100")){
                            int isytk = GameUtils.randomInRange(2,14);
                            // Subtracting one turns 1..10 into the zero-based slot index 0..9.
                            int isyzo = GameUtils.randomInRange(1,10) - 1;
                            String _islot_once = GameUtils.splitDash(cs_ulke_isyan,isyzo);
                            // A non-numeric slot throws here, and because the try surrounds the
                            // whole loop, the countries after it are skipped for this call.
                            long _isTot = Long.parseLong(_islot_once) + isytk;
                            cs_ulke_isyan = GameUtils.replaceSplitItem(isyzo,cs_ulke_isyan,"-",String.valueOf(_isTot));
                            String ndgr_cs_ulke_list = GameUtils.replaceSplitItem(29,cs_ulke_list,"#",cs_ulke_isyan);
                            saveSetting("oyunULKE"+ _c, ndgr_cs_ulke_list);
                        }
                    }
                }
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final String getCountryRecord(String no){
        String res;
        try{
            // Returns field 0 of the given record. "YOK" comes back only when an exception is
            // thrown.
            res = GameUtils.splitHash(getSharedPreferences("dat2854911639623", 0).getString("oyunULKE"+ no, ""),0);
        }catch (Exception e){
            res = "YOK";
        }
        return res;
    }

    /**
     * The two checks are independent; when both hold, both end-screen intents are started, money
     * first. A non-numeric money value throws and skips the happiness check.
     */
    public final void checkGameOverConditions(){
        try{
            SharedPreferences toplamParaTurLimi = getSharedPreferences("dat2854911639623", 0);
            String s_toplamPara = toplamParaTurLimi.getString("oyuncu_toplam_para","0");
            String s_toplamMutluluk = toplamParaTurLimi.getString("oyuncu_mutluluk","0");
            // The money limit is strictly below -20,000,000, so exactly -20,000,000 does not end
            // the game.
            if(Long.parseLong(s_toplamPara)<-20000000){ // Yönetim Sıkıntısı...
                try{
                    Intent i = new Intent(this,Activity_oyun_son .class);
                    i.putExtra("son_durum1","oyun_son_para");
                    i.putExtra("son_durum2","YOK");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(0, 0);

                }catch(Exception e){GameUtils.logError(e.getMessage());}
            }
            // Devrim Sıkıntısı...
            if(Integer.parseInt(s_toplamMutluluk)<0){
                try{
                    Intent i = new Intent(this,Activity_oyun_son .class);
                    i.putExtra("son_durum1","oyun_son_mutluluk");
                    i.putExtra("son_durum2","YOK");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(0, 0);

                }catch(Exception e){GameUtils.logError(e.getMessage());}
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final void triggerMedicalEvent(){
        try{

            // About one call in five picks a random country 1..100. An eligible AI record gets
            // +1..6 in one of the first three dash slots of field 16.
            if(GameUtils.randomInRange(1,100)>80){

                int healthRival = GameUtils.randomInRange(1, 100);
                SharedPreferences healthRivals = getSharedPreferences("dat2854911639623", 0);
                String healthCountryArray = healthRivals.getString("oyunULKE"+ healthRival , "");
                String healthCountryId = GameUtils.splitHash(healthCountryArray,0);
                String healthCountryIdType = GameUtils.splitHash(healthCountryArray,10);
                String healthCountryProcess = GameUtils.splitHash(healthCountryArray,13);
                String healthCountryNeeds = GameUtils.splitHash(healthCountryArray, 16);

                // Yalnızca yapay zeka ülkeleri
                if(healthCountryIdType.equals("YAPAYZEKA") && !healthCountryProcess.equals("100")){

                    // İlk üç alandan biri artırılır
                    int item_sep = GameUtils.randomInRange(1,3)-1;
                    String cs_ulke_itemType = GameUtils.splitDash(healthCountryNeeds,item_sep);
                    long cs_ulke_itemType_value = Long.parseLong(cs_ulke_itemType) + GameUtils.randomInRange(1,6);
                    String update = GameUtils.replaceSplitItem(item_sep, healthCountryNeeds, "-", String.valueOf(cs_ulke_itemType_value));
                    healthCountryArray = GameUtils.replaceSplitItem(16,healthCountryArray,"#",update);
                    saveSetting("oyunULKE"+ healthRival,healthCountryArray);
                    // Draws of 40..100 pass, so the news item appears for only part of the
                    // updates. "11111" in med_msg is replaced with the country's field 0.
                    if(GameUtils.randomInRange(1,100)>39){
                        String selectName = this.getResources().getString(R.string.med_msg).replace("11111",healthCountryId);
                        addEvent(selectName, R.drawable.med_bina);
                    }
                }
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * to_who is a country number used in the record key. A news item is always added, even when
     * neither branch changes any value.
     */
    public final void triggerCountryEvent(String to_who){
        try{

            String baski_haber="";
            if(GameUtils.randomInRange(1,100)> 45){

                SharedPreferences Gcont = getSharedPreferences("dat2854911639623", 0);
                String baski_ulke_list = Gcont.getString("oyunULKE"+ to_who, "");
                String baski_ulke_id = GameUtils.splitHash(baski_ulke_list,0);
                long baski_ulke_guvenlik = Long.parseLong(GameUtils.splitHash(baski_ulke_list,2));

                // The loss is the percentOf result for 1 or 2 and the stored field 2, and it is
                // subtracted and written back.
                long baski_ulke_guvenlik_zarar = GameUtils.percentOf(GameUtils.randomInRange(1,2),baski_ulke_guvenlik);

                baski_ulke_guvenlik = baski_ulke_guvenlik - baski_ulke_guvenlik_zarar;
                baski_ulke_list = GameUtils.replaceSplitItem(2,baski_ulke_list,"#",String.valueOf(baski_ulke_guvenlik));
                saveSetting("oyunULKE"+ to_who,baski_ulke_list);

                baski_haber += this.getResources().getString(R.string.tesis11776_atmosfer_a3) + "\n";
                baski_haber += this.getResources().getString(R.string.hedef_devlet)+ baski_ulke_id + "\n";
                baski_haber += this.getResources().getString(R.string.fuze55_text2) + GameUtils.formatNegativeThousands(String.valueOf(baski_ulke_guvenlik_zarar)) + " " + currencySymbol;

            }else{
                // This is reached only when the first draw fails, so the money bonus of
                // 200,000..2,000,000 fires on roughly 45% times 38% of calls.
                if(GameUtils.randomInRange(1,100)> 62){
                    int ekstra_para = GameUtils.randomInRange(200000,2000000);
                    adjustPreferenceValue("EKLE","oyuncu_toplam_para",String.valueOf(ekstra_para));
                    baski_haber += this.getResources().getString(R.string.tesis11776_atmosfer_a3) +"\n";
                    baski_haber += this.getResources().getString(R.string.guven_para)+ GameUtils.formatSignedThousands(String.valueOf(ekstra_para)) + " " + currencySymbol;
                }else{
                    baski_haber += this.getResources().getString(R.string.tesis11776_atmosfer_a4);
                }
            }

            addEvent(baski_haber,R.drawable.atmosfer_cihaz_res);

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final void checkVictory(){
        try{

            SharedPreferences durumLimitini = getSharedPreferences("dat2854911639623", 0);
            // 69 Fethetti ise, Kazandın.
            int dunya_hakimiyet_var_mi=0;
            // Missing records default to "HATA" and never count. Win needs 69 or more of the 100
            // records marked FETIH in field 10.
            for (int z=1;z<=100;z++)
            {
                String cs_ulke_list = durumLimitini.getString("oyunULKE"+ z, "HATA");
                String cs_ulke_idtype = GameUtils.splitHash(cs_ulke_list,10);

                if(cs_ulke_idtype.equals("FETIH")){dunya_hakimiyet_var_mi++;}
            }

            if(dunya_hakimiyet_var_mi>=69){
                try{
                    Intent i = new Intent(this,Activity_oyun_son .class);
                    i.putExtra("son_durum1","kazan");
                    i.putExtra("son_durum2","YOK");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(0, 0);

                }catch(Exception e){GameUtils.logError(e.getMessage());}
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Each block has its own try, so a failure in one does not stop the later ones. Both flags are
     * read once, before any block changes preferences.
     */
    public final void triggerRandomEvents(){

        try{
            SharedPreferences Gcont = getSharedPreferences("dat2854911639623", 0);
            String rastgele_olay = Gcont.getString("dunya_rastgele_olay", "0");
            String isyan_olay = Gcont.getString("dunya_isyanlar", "0");

            // ekran_top_bolge_isyan
            try{
                // This fires with a 3 in 120 chance, taking 10,000..200,000 from the player's
                // money.
                if (isyan_olay.equals("1") && GameUtils.randomInRange(1,120) <= 3 ){
                    int isyan_zarar = GameUtils.randomInRange(10000,200000);
                    adjustPreferenceValue("SIL","oyuncu_toplam_para",String.valueOf(isyan_zarar));
                    String isyan_haber="";
                    isyan_haber += this.getResources().getString(R.string.isyan_metin) + "\n";
                    isyan_haber += this.getResources().getString(R.string.zarar)+ GameUtils.formatNegativeThousands(String.valueOf(isyan_zarar)) + " " + currencySymbol;
                    addEvent(isyan_haber,R.drawable.guz_isyan);
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // ekran_top_bolge_yardim
            try{
                if (rastgele_olay.equals("1") && GameUtils.randomInRange(1,125) <= 3 ){
                    int yardim_kazanc = GameUtils.randomInRange(90000,250000);
                    adjustPreferenceValue("EKLE","oyuncu_toplam_para",String.valueOf(yardim_kazanc));
                    String yardim_haber="";
                    yardim_haber += this.getResources().getString(R.string.yardim) + "\n";
                    yardim_haber += this.getResources().getString(R.string.para)+ GameUtils.formatSignedThousands(String.valueOf(yardim_kazanc)) + " " + currencySymbol;
                    addEvent(yardim_haber,R.drawable.savas_ekran_para);
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // ekran_top_bolge_hastalik
            try{
                // This fires with a 4 in 130 chance, taking 1,124..9,999 from the population; the
                // message has no currency sign.
                if (rastgele_olay.equals("1") && GameUtils.randomInRange(1,130) <= 4 ){

                    int hastalik_zarar = GameUtils.randomInRange(1124,9999);
                    adjustPreferenceValue("SIL","oyuncu_toplam_nufus",String.valueOf(hastalik_zarar));
                    String hastalik_haber="";
                    hastalik_haber += this.getResources().getString(R.string.hastalik) + "\n";
                    hastalik_haber += this.getResources().getString(R.string.kayip)+ GameUtils.formatNegativeThousands(String.valueOf(hastalik_zarar));
                    addEvent(hastalik_haber,R.drawable.guz_hasta);

                }

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Yapay Zeka Birbirine Yardım Etsin mi..
            try{

                if(GameUtils.randomInRange(1,120) <= 4 ){

                    String anlasma_haber="";
                    // The first country comes from 1..50 and the second from 51..100, so a country
                    // is never paired with itself. The volume is shown only and stored nowhere.
                    int ydm_rand1 = GameUtils.randomInRange(1,50);
                    int ydm_rand2 = GameUtils.randomInRange(51,100);
                    int ydm_nhv = GameUtils.randomInRange(100000,988666);

                    SharedPreferences anlasmaGcont = getSharedPreferences("dat2854911639623", 0);
                    String anlasma_ulke_list1 = anlasmaGcont.getString("oyunULKE"+ ydm_rand1, "HATA");
                    String anlasma_ulke_list2 = anlasmaGcont.getString("oyunULKE"+ ydm_rand2, "HATA");

                    String anlsm_ulke_adi1 = GameUtils.splitHash(anlasma_ulke_list1,0);
                    String anlsm_ulke_adi2 = GameUtils.splitHash(anlasma_ulke_list2,0);
                    String anlsm_ulke_itm1 = GameUtils.splitHash(anlasma_ulke_list1,10);
                    String anlsm_ulke_itm2 = GameUtils.splitHash(anlasma_ulke_list2,10);

                    // İki ülke de YAPAYZEKA ise anlaşma haberi
                    if(anlsm_ulke_itm1.equals("YAPAYZEKA") && anlsm_ulke_itm2.equals("YAPAYZEKA")){
                        anlasma_haber += this.getResources().getString(R.string.anlasma)  + "\n";
                        anlasma_haber += anlsm_ulke_adi1 + " - " +anlsm_ulke_adi2 + "\n";
                        anlasma_haber += this.getResources().getString(R.string.hacim)  + GameUtils.formatThousands(String.valueOf(ydm_nhv)) + " " + currencySymbol;
                        addEvent(anlasma_haber,R.drawable.savas_ekran_hand);
                    }
                }

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Yapay Zeka Birbirine Saldırısı Olsun mu..
            try{
                if(GameUtils.randomInRange(1,100) > 12){
                    SharedPreferences taktk_logs = getSharedPreferences("dat2854911639623", 0);
                    // The default has eight '#' fields, so fields 0 and 2 exist even when bm_durum
                    // was never saved.
                    String tactical_operation_logs = taktk_logs.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                    // BM durumu DEVAM ve 2. alanı 1 ise saldırı haberi engellenir
                    if(GameUtils.splitHash(tactical_operation_logs,0).equals("DEVAM") && GameUtils.splitHash(tactical_operation_logs,2).equals("1")){
                        GameUtils.logError("Yapayzeka Saldırı Popup Engellendi.");
                    } else {

                        SharedPreferences outOfControl = getSharedPreferences("dat2854911639623", 0);
                        String saldiri_haber="";
                        int ydm_rand1 = GameUtils.randomInRange(1,50);
                        int ydm_rand2 = GameUtils.randomInRange(51,100);
                        int ydm_nhv = GameUtils.randomInRange(200000,957666);
                        int ydm_sekil = GameUtils.randomInRange(1,2);

                        String yapayzeka_ulke_list1 = outOfControl.getString("oyunULKE"+ ydm_rand1, "");
                        String yapayzeka_ulke_list2 = outOfControl.getString("oyunULKE"+ ydm_rand2, "");
                        String saldiri_ulke_adi1 = GameUtils.splitHash(yapayzeka_ulke_list1,0);
                        String saldiri_ulke_adi2 = GameUtils.splitHash(yapayzeka_ulke_list2,0);
                        String saldiri_ulke_adi1_durum = GameUtils.splitHash(yapayzeka_ulke_list1,1);
                        String saldiri_ulke_adi2_durum = GameUtils.splitHash(yapayzeka_ulke_list2,1);
                        String saldiri_ulke_itm1 = GameUtils.splitHash(yapayzeka_ulke_list1,10);
                        String saldiri_ulke_itm2 = GameUtils.splitHash(yapayzeka_ulke_list2,10);

                        // YAPAYZEKA ID sine sahipse, ve sektorleri farklı ise etkilesmeye girsin.
                        if(saldiri_ulke_itm1.equals("YAPAYZEKA") && saldiri_ulke_itm2.equals("YAPAYZEKA") && !saldiri_ulke_adi1_durum.equals(saldiri_ulke_adi2_durum)){

                            String _e1 = this.getResources().getString(R.string.yapayzeka_eylem1);
                            String _e2 = this.getResources().getString(R.string.yapayzeka_eylem2);
                            String _e3 = this.getResources().getString(R.string.zarar);

                            // ydm_sekil is 1 or 2; it picks the cyber or bomb wording and icon.
                            switch (ydm_sekil){
                                case 1:
                                    saldiri_haber += _e1+"\n";
                                    saldiri_haber +=  saldiri_ulke_adi1+ " >>> " +saldiri_ulke_adi2 + "\n";
                                    saldiri_haber +=  _e3+ GameUtils.formatNegativeThousands(String.valueOf(ydm_nhv)) + " " + currencySymbol;
                                    addEvent(saldiri_haber,R.drawable.savas_siber);
                                    break;
                                case 2:
                                    saldiri_haber += _e2+"\n";
                                    saldiri_haber +=  saldiri_ulke_adi1+ " >>> " +saldiri_ulke_adi2 + "\n";
                                    saldiri_haber +=  _e3+ GameUtils.formatNegativeThousands(String.valueOf(ydm_nhv)) + " " + currencySymbol;
                                    addEvent(saldiri_haber,R.drawable.savas_bom);
                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                }

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Gizli Çok Nadir Bazı Olaylar
            try{
                // This fires with a 3 in 160 chance and adds 500,000..2,000,000 to the player's
                // money.
                if (GameUtils.randomInRange(1,160) <= 3 ) {
                    int hediye_para = GameUtils.randomInRange(500000,2000000);
                    adjustPreferenceValue("EKLE","oyuncu_toplam_para",String.valueOf(hediye_para));
                    String hediye_haber="";
                    hediye_haber += this.getResources().getString(R.string.ekstra_para) + "\n";
                    hediye_haber += this.getResources().getString(R.string.guven_para)+ GameUtils.formatSignedThousands(String.valueOf(hediye_para)) + " " + currencySymbol;
                    addEvent(hediye_haber,R.drawable.savas_ekran_para);

                }

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Gizli Çok Nadir Bazı Olaylar
            try{
                if (GameUtils.randomInRange(1,120) <= 4 ){
                    int rand_turCount = GameUtils.randomInRange(1,100);
                    SharedPreferences tatGcont = getSharedPreferences("dat2854911639623", 0);
                    String tat_secili_ulke = tatGcont.getString("oyunULKE"+ rand_turCount, "");
                    String tat_ulke_adi1 = GameUtils.splitHash(tat_secili_ulke,0);
                    String tat_ulke_chkyg = GameUtils.splitHash(tat_secili_ulke,6);
                    String yapayzeka_ulke_id = GameUtils.splitHash(tat_secili_ulke,10);
                    if (yapayzeka_ulke_id.equals("YAPAYZEKA"))
                    {
                        // Tatbikat Haberleri
                        int resourceId = this.getResources().getIdentifier("border_hd_" + tat_ulke_chkyg, "drawable", getPackageName());
                        String tatbikat_haber = "";
                        tatbikat_haber += tat_ulke_adi1 + "; " + this.getResources().getString(R.string.tatbikat);
                        addEvent(tatbikat_haber,resourceId);
                    }
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

            // Yapay Zeka Düşman Kontrolsuz Büyüsün..Yapay Zeka Düşmanı Artsın...
            try{
                // The strict < 14 gives 13 chances in 180. It adds 1..5 to one of
                // ulke_dusman1..ulke_dusman3.
                if (GameUtils.randomInRange(1,180) < 14 ){
                    int ydm_rand1 = GameUtils.randomInRange(1,3);
                    int ydm_rand2 = GameUtils.randomInRange(1,5);

                    adjustPreferenceValue("EKLE","ulke_dusman"+ydm_rand1,String.valueOf(ydm_rand2));
                }
            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

    }

    public final void checkModeWinCondition(){
        try{

            // SÜRE UYARI BAŞLANGIÇ
            adjustPreferenceValue("EKLE","dunya_tarih","1");
            SharedPreferences dat01 = getSharedPreferences("dat2854911639623", 0);
            // O Tarihe Kadar Dayan.
            String dunya_tarih = dat01.getString("dunya_tarih", "0");
            String oyun_mod_durum = dat01.getString("oyun_mod_durum", "0");
            // An oyun_mod_durum of "0" means no deadline. Otherwise reaching that day number wins,
            // with the same intent extras as checkVictory.
            if (!oyun_mod_durum.equals("0")) {
                if(Integer.parseInt(dunya_tarih) >= Integer.parseInt(oyun_mod_durum))
                {
                    try{
                        Intent i = new Intent(this,Activity_oyun_son .class);
                        i.putExtra("son_durum1","kazan");
                        i.putExtra("son_durum2","YOK");
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        overridePendingTransition(0, 0);

                    }catch(Exception e){GameUtils.logError(e.getMessage());}
                }
            }
            // SÜRE UYARI BİTİŞ

        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    public final void showPopup(String e3,int drw){

        try{
            GameHelper dleg = new GameHelper(this);
            // Any failure while showing the toast is logged and ignored.
            dleg.showErrorToast(drw,e3,false);
        }catch (Exception e){GameUtils.logError(e.getMessage());}

    }



    public Button headButton;
    public ImageButton btnMenu;
    public ImageButton btnTech;
    public ImageButton btnBuyuk;
    public ImageButton btnKucuk;

    public final void populateFilteredSpinner(int selectedIndex, ImageButton[] buttons, Spinner liste, TextView tana,
                                         TextView tcount, ImageView imgtarget, LinearLayout linear1,ImageButton ara) {
        try {
            // 1. Preference Handling
            saveSetting("dunya_favori", String.valueOf(selectedIndex));

            // 2. Resource Setup
            String[] keys = {"BUTUN", "DURUM1", "DURUM2", "DURUM3", "FAVORI", "NATO", "SCO", "OZEL"};
            // selectedIndex must be 0 to 7. The setting is saved before this lookup, so an
            // out-of-range index is still stored and the resulting exception is only logged.
            String key = keys[selectedIndex];

            // 3. UI Setup & Metadata
            highlightSelectedButton(selectedIndex, buttons);

            ArrayList<String> names = new ArrayList<String>();
            ArrayList<Integer> ids = new ArrayList<Integer>();


            // 4. Special Team Logic (OZEL)
            new Activity_kurulus_ekran();
            String foundationPref = Activity_kurulus_ekran.fn_cek_oyun(this,999);
            String foundationValue = Activity_kurulus_ekran.fn_cek_oyun(this,1);
            String ozelName = "";

            if (foundationPref.equals("OZEL")) {
                ozelName = (names.size() > 0)
                        ? GameUtils.splitHash(foundationValue, 9) + " (" + names.size() + ")"
                        : GameUtils.splitHash(foundationValue, 9);
            } else {
                ozelName = getResources().getString(R.string.hareket8617655_yok1);
            }

            // 5. Batch Data Loading
            SharedPreferences datPrefs = getSharedPreferences("dat2854911639623", 0);

            // Country slots are numbered 1 to 100 in the prefs keys, which leaves id 0 free for
            // the empty-list placeholder.
            for (int i = 1; i <= 100; i++) {
                String gunluk = datPrefs.getString("oyunULKE" + i, "");

                // Pre-fetch all needed values in one go
                String durum = GameUtils.splitHash(gunluk, 17);
                String dev = GameUtils.splitHash(gunluk, 0);
                String grb = GameUtils.splitHash(gunluk, 1);
                String sta = GameUtils.splitHash(gunluk, 10);
                String gru = GameUtils.splitHash(gunluk, 13);
                String fav = GameUtils.splitHash(gunluk, 21);

                // The share is capped for display only, so a stored 150 shows as "(%100)". A
                // non-numeric field 13 throws here and ends the method before the header or the
                // adapter is set.
                String display = dev + " (%" + Math.min(100, Integer.parseInt(gru)) + ")";

                // Filter logic - simplified conditions
                boolean adddeğil = false;
                // BUTUN takes every country, and FAVORI takes those with field 21 set to "1". Any
                // other key is matched against field 1 first. Failing that, a DURUM key needs
                // field 17 to equal it and field 10 to be YAPAYZEKA.
                if (key.equals("BUTUN")) {
                    adddeğil = true;
                } else if (key.equals("FAVORI")) {
                    adddeğil = fav.equals("1");
                } else if (key.equals(grb)) {
                    adddeğil = true;
                } else if (key.equals(durum) && sta.equals("YAPAYZEKA")) {
                    adddeğil = true;
                }

                if (adddeğil) {
                    names.add(display);
                    ids.add(i);
                }
            }

            // 6. Header Spans
            String results=" ("+names.size()+")";
            SpannableString tum = GameUtils.makeColoredSpan(getResources().getString(R.string.merkez5711_sadece0) + results, "#633517", 0.9f);
            SpannableString y1 = GameUtils.makeColoredSpan(getResources().getString(R.string.merkez5711_sadece1) + results, "#004d33", 0.9f);
            SpannableString y2 = GameUtils.makeColoredSpan(getResources().getString(R.string.merkez5711_sadece2) + results, "#e06000", 0.9f);
            SpannableString y3 = GameUtils.makeColoredSpan(getResources().getString(R.string.merkez5711_sadece3) + results, "#a6001a", 0.9f);
            SpannableString fa = GameUtils.makeColoredSpan(getResources().getString(R.string.hareket8617655_fa1) + results, "#154889", 0.9f);
            SpannableString nato = GameUtils.makeColoredSpan(getResources().getString(R.string.birlik_uzun1) + results, "#154889", 0.9f);
            SpannableString sco = GameUtils.makeColoredSpan(getResources().getString(R.string.birlik_uzun2) + results, "#154889", 0.9f);
            SpannableString ozel = GameUtils.makeColoredSpan(ozelName, "#154889", 0.9f);
            SpannableString note1 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.merkez5711_info1)+"\n", "#000000", 0.9f);
            SpannableString note2 = GameUtils.makeColoredSpan("• "+getResources().getString(R.string.merkez5711_info2)+"\n", "#000000", 0.9f);
            SpannableString note3 = GameUtils.makeColoredSpan(getResources().getString(R.string.merkez5711_info3), "#000000", 0.9f);

            // Pre-combine spans based on selection
            CharSequence labelcombined;
            // key always comes from the array above, so the default branch is never taken.
            switch (key) {
                case "SCO":
                    labelcombined = TextUtils.concat(note1,note2,note3,sco);
                    break;
                case "NATO":
                    labelcombined = TextUtils.concat(note1,note2,note3,nato);
                    break;
                case "OZEL":
                    labelcombined = TextUtils.concat(note1,note2,note3,ozel);
                    break;
                case "BUTUN":
                    labelcombined = TextUtils.concat(note1,note2,note3,tum);
                    break;
                case "DURUM1":
                    labelcombined = TextUtils.concat(note1,note2,note3, y1);
                    break;
                case "DURUM2":
                    labelcombined = TextUtils.concat(note1,note2,note3, y2);
                    break;
                case "DURUM3":
                    labelcombined = TextUtils.concat(note1,note2,note3, y3);
                    break;
                case "FAVORI":
                    labelcombined = TextUtils.concat(note1,note2,note3, fa);
                    break;
                default:
                    labelcombined = null;
            }
            tana.setText(labelcombined);
            // 7. Adapter & Setup
            if (names.size() <= 0) {
                names.add(getResources().getString(R.string.yok_metin).toUpperCase());
                ids.add(0);
                clickCount = 1;
            } else {
                clickCount = 0;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_oyun_ekran.this, android.R.layout.simple_spinner_dropdown_item, names);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            liste.setAdapter(adapter);

            // Final reference for listener
            final ArrayList<Integer> finalIds = ids;

            liste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // clickCount is read from the activity when a selection arrives, not captured
                    // here. A later call to this method therefore decides which branch an earlier
                    // listener takes.
                    if (Activity_oyun_ekran.this.clickCount == 1) {
                        // Prompt/No selection logic
                        Activity_oyun_ekran.bindCountryCard(Activity_oyun_ekran.this,0, tcount, imgtarget);
                        liste.setEnabled(false);
                        ara.setEnabled(false);
                        ara.setAlpha(0.4f);
                    } else {
                        // Normal selection logic
                        Activity_oyun_ekran.this.pageIndex = finalIds.get(liste.getSelectedItemPosition());
                        Activity_oyun_ekran.bindCountryCard(Activity_oyun_ekran.this,1,tcount, imgtarget);
                        liste.setEnabled(true);
                        ara.setEnabled(true);
                        ara.setAlpha(1f);
                    }

                    // The fade runs on every selection, including the placeholder.
                    Animation fadein = AnimationUtils.loadAnimation(Activity_oyun_ekran.this
                                    .getApplicationContext(),
                            R.anim.harekat_fade);
                    linear1.startAnimation(fadein);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // No action needed
                }
            });
        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    public final void processLoanPayment() {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String kredidurum = preferences.getString("oyuncu_kredi_durum", "HAZIR");
            // A loan pays out one call after its day counter reaches zero. With oyuncu_kredi_gun
            // at 1, the first call lowers it to 0, and the second deducts the debt and resets the
            // loan to HAZIR.
            if (kredidurum.equals("ODEME")) {
                int kalanGun = Integer.parseInt(preferences.getString("oyuncu_kredi_gun", "0"));

                if (kalanGun > 0) {
                    try {
                        kalanGun--;
                        saveSetting("oyuncu_kredi_gun",String.valueOf(kalanGun));
                    } catch (Exception error) {
                        GameUtils.logError(error.getMessage());
                    }
                } else {
                    try {
                        // Kredi ödeme işlemleri
                        String gelenPara = preferences.getString("oyuncu_toplam_para", "0");
                        String krediPara = preferences.getString("oyuncu_kredi_toplam", "0");

                        // The deduction has no floor, so money can go negative. For example, 5000
                        // minus a 7000 total leaves -2000.
                        long yeniPara = Long.parseLong(gelenPara) - Long.parseLong(krediPara);
                        saveSetting("oyuncu_toplam_para",String.valueOf(yeniPara));
                        saveSetting("oyuncu_kredi_durum","HAZIR");
                        saveSetting("oyuncu_kredi_para","0");
                        saveSetting("oyuncu_kredi_faiz","0");
                        saveSetting("oyuncu_kredi_gun","0");

                        saveSetting("oyuncu_kredi_toplam","0");
                        // krediPara was read before the resets above, so the message still shows
                        // the amount paid.
                        String message = getResources().getString(R.string.kredi6258791205_box2) + "\n" +
                                GameUtils.formatNegativeThousands(krediPara) + " " + currencySymbol;
                        addEvent(message, R.drawable.banka_bina_red);
                    } catch (Exception error) {
                        GameUtils.logError(error.getMessage());
                    }
                }
            }
        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    public final void claimPatrolReward() {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String kara = preferences.getString("sys_izin_devriye", "0");// gün sayısı
            String devriye_data = preferences.getString("asker_devriye", "0#0#0#0");// devriye gidenler listesi
            String karaasker = GameUtils.splitHash(devriye_data, 0);// sayı
            String havaasker = GameUtils.splitHash(devriye_data, 1);// sayı
            String denizasker = GameUtils.splitHash(devriye_data, 2);// sayı
            String destek = GameUtils.splitHash(devriye_data, 3);

            int kalangun = Integer.parseInt(kara);

            // The day count is only read here and never lowered. The reward waits until another
            // step brings it to zero and the flag in field 3 is "1".
            if (kalangun <= 0) {
                if (destek.equals("1")) {

                    String birimler = preferences.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");// var olan askerler
                    String batirimi = GameUtils.splitDash(birimler, 0);
                    String bhbirimi = GameUtils.splitDash(birimler, 5);
                    String bdbirimi = GameUtils.splitDash(birimler, 8);
                    // Patrol fields 0, 1 and 2 go back into unit slots 0, 5 and 8 of the
                    // dash-separated list. All other slots are kept as they are.
                    long yenibkarabirim = Long.parseLong(batirimi) + Long.parseLong(karaasker);
                    long yenihkarabirim = Long.parseLong(bhbirimi) + Long.parseLong(havaasker);
                    long yenidkarabirim = Long.parseLong(bdbirimi) + Long.parseLong(denizasker);

                    String basildi = GameUtils.replaceSplitItem(0, birimler, "-", String.valueOf(yenibkarabirim));
                    basildi = GameUtils.replaceSplitItem(5, basildi, "-", String.valueOf(yenihkarabirim));
                    String yenibirimler = GameUtils.replaceSplitItem(8, basildi, "-", String.valueOf(yenidkarabirim));// yenibirimler pref tipinde

                    long toplampuan = Long.parseLong(karaasker) + Long.parseLong(havaasker) + Long.parseLong(denizasker);
                    // The tier depends on the total units returned. More than 1,000,000 gives 9,
                    // more than 500,000 gives 7, and so on down to 1 for 1,000 or fewer. For
                    // example, 30,000 units give 4.
                    int malpuan = toplampuan > 1000000 ? 9 : toplampuan > 500000 ? 7 : toplampuan > 100000 ? 6 : toplampuan > 50000 ? 5 : toplampuan > 20000 ? 4 : toplampuan > 5000 ? 3 : toplampuan > 1000 ? 2 : 1;
                    int kredi = GameUtils.randomInRange(15, 65) * malpuan;
                    int yplus = Math.min(90, kredi);
                    // The cap keeps the product within int range, since the most it can reach is
                    // 90 × 298432 = 26,858,880. With tier 2 and a first roll of 40, kredi is 80,
                    // and a second roll of 100,000 pays 8,000,000.
                    int toplamkredi = yplus * GameUtils.randomInRange(51817, 298432);

                    // Resetting the patrol record clears the flag in field 3. A later call with
                    // the day count still at zero then pays nothing more.
                    saveSetting("asker_devriye","0#0#0#0");
                    saveSetting("oyuncu_tum_birimler",yenibirimler);
                    adjustPreferenceValue("EKLE","oyuncu_toplam_para", String.valueOf(toplamkredi));

                    String metin = getResources().getString(R.string.devriye_haz_msg1) + "\n" +
                            getResources().getString(R.string.devriye_haz_msg2) + GameUtils.formatThousands(String.valueOf(kredi)) + "\n" +
                            getResources().getString(R.string.devriye_haz_msg3) + GameUtils.formatSignedThousands(String.valueOf(toplamkredi)) + " " + currencySymbol;
                    addEvent(metin, R.drawable.devriye_resim2);
                }
            }
        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    public final void adjustPreferenceValue(String islem, String prefsid, String value) {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String baslangic = preferences.getString(prefsid, "0");

            long mevcut = Long.parseLong(baslangic);
            long son;
            // Only EKLE adds and only SIL subtracts; any other operation leaves the value as it
            // is. A missing preference counts as 0, and a non-numeric value is logged without
            // saving.
            switch (islem) {

                case "EKLE":
                    son = mevcut + Long.parseLong(value);
                    saveSetting(prefsid,String.valueOf(son));
                    break;

                case "SIL":
                    son = mevcut - Long.parseLong(value);
                    saveSetting(prefsid,String.valueOf(son));
                    break;
            }


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final String getStringByName(String stringKey) {
        try {
            // An unknown name yields id 0, getString then throws, and "-" is returned.
            // Upper-casing uses the device's default locale.
            int resId = getResources().getIdentifier(stringKey, "string", getPackageName());
            return getResources().getString(resId).toUpperCase();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return "-";
        }
    }

    public final void addMonthlyIncome() {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String dunyaparalkt = preferences.getString("oyuncu_toplam_para", "0");
            String dunyannfkt = preferences.getString("oyuncu_toplam_nufus", "0");
            String mutluluk = preferences.getString("oyuncu_mutluluk", "100");
            String mutluluk1 = preferences.getString("teknik_mevcut_mutluluk", "0");
            GameHelper helper = new GameHelper(this);
            String alanname = helper.getFormattedStat(1,77);// nüfusa eklenecek
            String alanpara = helper.getFormattedStat(1,88);// paraya eklenecek

            long toplam = Long.parseLong(dunyaparalkt) + Long.parseLong(alanpara);
            long toplamnufus = Long.parseLong(dunyannfkt) + Long.parseLong(alanname);

            String yenidunyapara = String.valueOf(toplam);
            String yenidunyanufus = String.valueOf(toplamnufus);

            saveSetting("oyuncu_toplam_para",yenidunyapara);
            saveSetting("oyuncu_toplam_nufus",yenidunyanufus);

            // Mood is capped at 100 but has no lower bound. Money and population are already saved
            // at this point, so a non-numeric mood leaves them updated and mood unchanged.
            int yenimutluluk = Integer.parseInt(mutluluk) + Integer.parseInt(mutluluk1);
            saveSetting("oyuncu_mutluluk",String.valueOf(Math.min(100, yenimutluluk)));

        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    public final void updateMoodAndTax() {
        try {
            SharedPreferences preferences = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String gelenmutluluk = preferences.getString("oyuncu_mutluluk", "0");
            String vergiayar = preferences.getString("oyuncu_vergi", "0#0#0");
            String vergi1 = GameUtils.splitHash(vergiayar, 0);
            String vergi2 = GameUtils.splitHash(vergiayar, 1);
            String vergi3 = GameUtils.splitHash(vergiayar, 2);

            long mutlulukayar = Long.parseLong(gelenmutluluk);
            long vkacas = Long.parseLong(vergi1);
            long vkonak = Long.parseLong(vergi2);
            long vcalisan = Long.parseLong(vergi3);


            // Example: mood 95 with taxes "3#5#2" becomes mood 97 with taxes "2#5#2". Each call
            // counts the first field down by one until it stops at 0, carries the second over
            // unchanged, and adds the third to mood.
            long mutluluktoplam = mutlulukayar + vcalisan;
            if (mutluluktoplam >= 100) {
                mutluluktoplam = 100;
            }

            String vergiilan = "";
            if (vkacas > 0) {
                vergiilan = String.valueOf(vkacas - 1);
            } else {
                vergiilan = "0";
            }

            String vkacaso = String.valueOf(vergiilan);
            String vkonako = String.valueOf(vkonak);
            String vcalisano = String.valueOf(vcalisan);

            String yenitoplam = vkacaso + "#" + vkonako + "#" + vcalisano;//YENİ VERGİ

            String yenimutlulukayar = String.valueOf(mutluluktoplam);


            saveSetting("oyuncu_mutluluk",yenimutlulukayar);
            saveSetting("oyuncu_vergi",yenitoplam);

        } catch (Exception error) {
            GameUtils.logError("HAREKET_HATASI>"+error);
        }
    }

    public final void showStateDialog() {
        try {
            stopAutoContinue();
            Dialog dd = new Dialog(this, R.style.Tema_Tam_Ekran);
            dd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dd.setContentView(R.layout.yenisayfa_devlet);
            dd.setCancelable(true);
            Window pencere = dd.getWindow();
            // A null window throws here and the outer catch logs it, so the dialog is not shown.
            Objects.requireNonNull(pencere).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final Button anamenu = dd.findViewById(R.id.cus_devlet53661_btn_yonetim);
            final Button meclis = dd.findViewById(R.id.cus_devlet53661_btn_meclis);
            final Button sefer = dd.findViewById(R.id.cus_devlet53661_btn_sefer);
            final Button bilim = dd.findViewById(R.id.cus_devlet53661_btn_bilim);
            final Button tesis = dd.findViewById(R.id.cus_devlet53661_btn_tesis);
            final Button spor = dd.findViewById(R.id.cus_devlet53661_btn_olimpiyat);
            final Button yardim1 = dd.findViewById(R.id.cus_devlet53661_btn_multeci);
            final Button yardim2 = dd.findViewById(R.id.cus_devlet53661_btn_yardim);
            final Button medya1 = dd.findViewById(R.id.cus_devlet53661_btn_medya);
            // Restyling has its own try, so a failure there still lets the listeners be set and
            // the dialog shown.
            try {
                if (GameUtils.TIERS[0].equals("PREMIUM")) {
                    spor.setBackgroundResource(R.drawable.casusluk_selector);
                    yardim1.setBackgroundResource(R.drawable.casusluk_selector);
                    yardim2.setBackgroundResource(R.drawable.casusluk_selector);
                    medya1.setBackgroundResource(R.drawable.casusluk_selector);
                }
            } catch (Exception error) {
                GameUtils.logError(error.getMessage());
            }

            anamenu.setOnClickListener(new EventDialogClickListener(this,dd,0));
            meclis.setOnClickListener(new DialogDismissClickListener(this,dd,1));
            sefer.setOnClickListener(new DialogActionClickListener4(this,dd,0));
            bilim.setOnClickListener(new DialogActionListener3(this,dd,1));
            spor.setOnClickListener(new GameActionClickListener(this,dd,1));
            tesis.setOnClickListener(new DialogActionClickListener3(this,dd,1));
            yardim1.setOnClickListener(new DialogClickListener(this,dd,1));
            yardim2.setOnClickListener(new PremiumNavClickListener(this,dd,1));
            medya1.setOnClickListener( new TravelDialogListener(this,dd,1));

            dd.show();
        } catch (Exception error) {
            GameUtils.logError(error.getMessage());
        }
    }

    public final void processFactoryOutput() {
        try {
            // SharedPreferences setup
            SharedPreferences prefs = this.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);

            // Fetch factory data
            String fabrikaDetaylari = prefs.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            // The stored value holds three fields: remaining days, the factory slot index into
            // fabrika_detaylar, and the amount to add. The default "0#0#0" means idle.
            String fabrikaDurumu = prefs.getString("sys_day_envanter", "0#0#0");

            // Parse factory status
            String kalanZaman = GameUtils.splitHash(fabrikaDurumu, 0); // Kalan üretim süresi
            String fabrikaIndex = GameUtils.splitHash(fabrikaDurumu, 1); // Üretim yapan fabrika index
            String uretimMiktari = GameUtils.splitHash(fabrikaDurumu, 2); // Üretim miktarı

            String mevcutStokStr = GameUtils.splitHash(fabrikaDetaylari, Integer.parseInt(fabrikaIndex)); // Mevcut stok

            // Üretim süresi sıfır veya küçükse işlem yapma
            if (Long.parseLong(kalanZaman) <= 0) return;

            long yeniZaman = Long.parseLong(kalanZaman) - 1; // Kalan zamanı güncelle

            // With "2#3#50", the first call stores "1#3#50". The second call adds 50 to slot 3 of
            // fabrika_detaylar and resets the job to "0#0#0".
            if (yeniZaman == 0) {
                // Üretim tamamlandı, fabrika stokunu güncelle
                int uretimArtis = Integer.parseInt(uretimMiktari);

                // Görev tamamlama istatistiği güncelle
                GameHelper ay = new GameHelper(this);
                // The task counter is raised before the stock is saved. If a later step throws,
                // the counter keeps the increase.
                ay.addToStoredCounter("gorev_zep_urun", uretimArtis);

                long mevcutStok = Long.parseLong(mevcutStokStr) + uretimArtis;// Var olana ekle

                // Yeni fabrika detaylarını güncelle
                String yeniFabrikaDetaylari = GameUtils.replaceSplitItem(
                        Integer.parseInt(fabrikaIndex), fabrikaDetaylari, "#", String.valueOf(mevcutStok));

                // Preferences güncelle
                saveSetting("fabrika_detaylar",yeniFabrikaDetaylari);
                saveSetting("sys_day_envanter","0#0#0");

                // Mesaj göster
                String message = this.getResources().getString(R.string.uret_msg);
                addEvent(message, R.drawable.state_zap4);
            } else {
                // Üretim devam ediyor, kalan zamanı güncelle
                fabrikaDurumu = GameUtils.replaceSplitItem(0, fabrikaDurumu, "#", String.valueOf(yeniZaman));
                saveSetting("sys_day_envanter",fabrikaDurumu);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public ImageButton actionButton2;

    /**
     * This advances the patent record in dat2854911639623 through two independent random rolls.
     * Each failure is logged and not rethrown.
     */
    public final void rollPatentReward() {
        String[] firstTable;
        long earnedDay;
        int patentType;
        String totalDays;
        String scienceIndex;
        try {
            patentType=GameUtils.randomInRange(1,100);
            // This is a 25% chance (76 to 100) per call to advance or complete the current patent.
            if (patentType>75){
                SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
                totalDays=ilerle.getString("patent_durum","0#0#0#0");
                String patent_adet=ilerle.getString("patent_adet","0#0#0#0#0#0#0#0#0#0");
                String patent_devam,patent_hedef;
                patent_devam=GameUtils.splitHash(totalDays,1);
                patent_hedef=GameUtils.splitHash(totalDays,2);
                // Field 1 of patent_durum is the progress and field 2 is the target index. A
                // progress of 0 means no patent is under way, so nothing happens.
                if (Integer.parseInt(patent_devam)>0){//patent işlemi devam ediyorsa
                    // Progress may pass 100, for example 98 plus 7 gives 105. Completion is only
                    // noticed on a later successful roll.
                    if(Integer.parseInt(patent_devam)>=100){//patent dosyası amaca ulaşmışsa
                        try{
                            earnedDay=GameUtils.randomInRange(1,4);
                            long prepare_new_adet=earnedDay;
                            // patent_hedef indexes both the ten fields of patent_adet and the
                            // science name table. The reward is 1 to 4 copies added to that
                            // target's count.
                            prepare_new_adet=prepare_new_adet+Long.parseLong(GameUtils.splitHash(patent_adet,Integer.parseInt(patent_hedef)));
                            // Clearing progress and target returns the record to the idle state
                            // that the check above skips.
                            totalDays=GameUtils.replaceSplitItem(1,totalDays,"#","0");
                            totalDays=GameUtils.replaceSplitItem(2,totalDays,"#","0");
                            patent_adet=GameUtils.replaceSplitItem(Integer.parseInt(patent_hedef),patent_adet,"#",String.valueOf(prepare_new_adet));

                            // Both preferences are written before the event text is built. An
                            // exception while building the text keeps the reward but adds no news
                            // entry.
                            saveSetting("patent_durum", totalDays);
                            saveSetting("patent_adet", patent_adet);

                            GameHelper md1000=new GameHelper(this);
                            firstTable=md1000.getScienceNames();
                            String earnedText=getResources().getString(R.string.bilim_dd_p6)+firstTable[Integer.parseInt(patent_hedef)]+" ("+earnedDay+"x)";
                            addEvent(earnedText, R.drawable.science_banner);
                        }
                        catch (Exception s){GameUtils.logError(s.getMessage());}
                    }
                    else{//patent çalışması devam işlemi ediyor
                        try{
                            earnedDay=GameUtils.randomInRange(1,7);
                            long prepare_new_devam;
                            prepare_new_devam=earnedDay;
                            prepare_new_devam=prepare_new_devam+Long.parseLong(patent_devam);
                            totalDays=GameUtils.replaceSplitItem(1,totalDays,"#",String.valueOf(prepare_new_devam));
                            saveSetting("patent_durum", totalDays);
                        }
                        catch (Exception s){GameUtils.logError(s.getMessage());}
                    }
                }
            }
            // This is an independent 4% roll (193 to 200 of 200). It can fire in the same call as
            // the progress roll above.
            patentType=GameUtils.randomInRange(1,200);
            if (patentType>192){//patent günlerine gün ekle..
                try{
                    SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
                    totalDays=ilerle.getString("patent_durum","0#0#0#0");
                    // Field 0 of patent_durum takes the 1 to 4 extra days. Fields 1 and 2 are left
                    // untouched.
                    scienceIndex=GameUtils.splitHash(totalDays,0);
                    earnedDay=GameUtils.randomInRange(1,4);
                    long prepare_patent_gun=earnedDay;
                    prepare_patent_gun=prepare_patent_gun+Long.parseLong(scienceIndex);
                    totalDays=GameUtils.replaceSplitItem(0,totalDays,"#",String.valueOf(prepare_patent_gun));
                    saveSetting("patent_durum", totalDays);

                    patentType=GameUtils.randomInRange(1,100);
                    String earnedText;
                    // Either message has its "11111" placeholder replaced by the number of days
                    // added.
                    if (patentType>50)earnedText=getResources().getString(R.string.bilim74815_uz1).replace("11111",String.valueOf(earnedDay));
                    else earnedText=getResources().getString(R.string.bilim74815_uz2).replace("11111",String.valueOf(earnedDay));
                    addEvent(earnedText, R.drawable.science_onay);
                }
                catch (Exception s){GameUtils.logError(s.getMessage());}
            }
        }
        catch (Exception s){GameUtils.logError(s.getMessage());}
    }

    public final void showNewsFrequencyDialog() {
        try {
            Dialog dunya_ayar_dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dunya_ayar_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dunya_ayar_dialog.setContentView(R.layout.custom_dunya_ayar);
            dunya_ayar_dialog.setCancelable(true);
            // A missing window throws here, and the outer catch then skips showing the dialog.
            Objects.requireNonNull(dunya_ayar_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RadioGroup frequencyGroup = (RadioGroup) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_cerceve);
            RadioButton freq7 = (RadioButton) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_b1);// 7 gün
            RadioButton freq15 = (RadioButton) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_b2);// 15 gün
            RadioButton freq30 = (RadioButton) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_b3);// 30 gün
            RadioButton freq60 = (RadioButton) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_b4);// 60 gün
            RadioButton freq90 = (RadioButton) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_b5);// 90 gün
            View btnSave = (Button) dunya_ayar_dialog.findViewById(R.id.dunya_tek26918512_kaydet);
            freq7.setText(TextUtils.concat(" 7 " + getResources().getString(R.string.sadece_gun)));
            freq15.setText(TextUtils.concat(" 15 " + getResources().getString(R.string.sadece_gun)));
            freq30.setText(TextUtils.concat(" 30 " + getResources().getString(R.string.sadece_gun)));
            freq60.setText(TextUtils.concat(" 60 " + getResources().getString(R.string.sadece_gun)));
            freq90.setText(TextUtils.concat(" 90 " + getResources().getString(R.string.sadece_gun)));
            try {
                SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
                String gazeteSikligi = ilerle.getString("haberler_gazete", "0");
                int index = -1;
                switch (gazeteSikligi) {
                    case "0":
                        index = 0;
                        break;
                    case "1":
                        index = 1;
                        break;
                    case "2":
                        index = 2;
                        break;
                    case "3":
                        index = 3;
                        break;
                    case "4":
                        index = 4;
                        break;
                }
                // Stored values "0" to "4" map to 7, 15, 30, 60 and 90 days. Any other value
                // leaves index at -1 and no button checked.
                switch (index) {
                    case 0:
                        freq7.setChecked(true);
                        break;
                    case 1:
                        freq15.setChecked(true);
                        break;
                    case 2:
                        freq30.setChecked(true);
                        break;
                    case 3:
                        freq60.setChecked(true);
                        break;
                    case 4:
                        freq90.setChecked(true);
                        break;
                }
            } catch (Exception s) {
                GameUtils.logError(s.getMessage());
            }
            // Mode 3 tells the shared listener this is the news frequency save. Reading the
            // checked button is left to that listener.
            btnSave.setOnClickListener(new MultiActionListener(Activity_oyun_ekran.this, frequencyGroup, dunya_ayar_dialog, 3));
            dunya_ayar_dialog.show();
        } catch (Exception s) {
            GameUtils.logError(s.getMessage());
        }
    }

    public final void showWorldNewsDialog() {
        try {
            // akisi_yavasla is called before the dialog is built. It runs even if building the
            // dialog fails later.
            stopAutoContinue();
            Dialog dunya_haber_dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dunya_haber_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dunya_haber_dialog.setContentView(R.layout.custom_dunya_haberler);
            dunya_haber_dialog.setCancelable(true);
            Objects.requireNonNull(dunya_haber_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView newsDetailText = (TextView) dunya_haber_dialog.findViewById(R.id.xml_world_haber_text);
            View latestEventText = (TextView) dunya_haber_dialog.findViewById(R.id.xml_world_haber_son);
            View btnClose = (ImageButton) dunya_haber_dialog.findViewById(R.id.xml_world_haber_btn1);
            View btnMaximize = (ImageButton) dunya_haber_dialog.findViewById(R.id.xml_world_haber_btn2);
            ListView newsListView = (ListView) dunya_haber_dialog.findViewById(R.id.xml_world_haber_liste);
            try {
                SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
                String newspaperDurationLabel = ilerle.getString("haberler_gazete", "0");
                // haberler_gazete indexes DURATION_DAYS. A non-numeric or out-of-range value
                // throws and leaves the header text unset, while the dialog still opens.
                newsDetailText.setText(TextUtils.concat(GameUtils.makeCenteredSpan(getResources().getString(R.string.deta75492661_gazete_ku1) + "\n", "#633517", 0.8f), GameUtils.makeColoredSpan(getResources().getString(R.string.deta75492661_gazete_ku2), "#000000", 0.8f), GameUtils.makeColoredSpan(GameUtils.DURATION_DAYS[Integer.parseInt(newspaperDurationLabel)] + " " + getResources().getString(R.string.sadece_gun), "#a02128", 0.8f)));
            } catch (Exception s) {
                GameUtils.logError(s.getMessage());
            }
            try {
                if (pendingList.size() > 0) {
                    ArrayList<Map<String, String>> listItems = new ArrayList<Map<String, String>>();
                    // Index i pairs pendingList's icon with eventList's text. addEvent keeps the
                    // two lists the same length.
                    for (int i = 0; i < pendingList.size(); i++) {
                        Map<String, String> water = new HashMap<String, String>();
                        // The icon id is stored as text. If the target view is an ImageView,
                        // SimpleAdapter parses it back into a resource id.
                        water.put("hp_res", Integer.toString((int) pendingList.get(i)));
                        water.put("hp_ad", (String) eventList.get(i));
                        listItems.add(water);
                    }
                    // The list is reversed so that the newest events appear first.
                    Collections.reverse(listItems);
                    String[] ListAdapterItem_string = new String[]{
                            "hp_res",
                            "hp_ad"
                    };
                    int[] ListAdapterItemXMLID_string = new int[]{
                            R.id.xml_gazete_hbr_solo_res,
                            R.id.xml_gazete_hbr_solo_detay
                    };
                    SimpleAdapter listAdapter = new SimpleAdapter(getBaseContext(), listItems, R.layout.gazete_solo, ListAdapterItem_string, ListAdapterItemXMLID_string);
                    newsListView.setAdapter(listAdapter);
                    latestEventText.setVisibility(View.GONE);
                } else {
                    // With no events, only the placeholder text is shown and no adapter is set.
                    latestEventText.setVisibility(View.VISIBLE);
                }
            } catch (Exception s) {
                GameUtils.logError(s.getMessage());
            }
            btnClose.setOnClickListener(new DialogDismissClickListener(Activity_oyun_ekran.this, dunya_haber_dialog, 0));
            btnMaximize.setOnClickListener(new DialogDismissListener(dunya_haber_dialog, 1));
            dunya_haber_dialog.show();
        } catch (Exception s) {
            GameUtils.logError(s.getMessage());
        }
    }

    /**
     * This is the daily update of po_merkez: a countdown, the promise timer, monthly growth and a
     * random trouble event.
     */
    public final void updatePoliticalState() {
        try {
            SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
            String dunyaTarih=ilerle.getString("dunya_tarih","1");
            String poMerkez=ilerle.getString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            // po_merkez: '#'-separated fields; 6 holds the promise state ("YOK" / "DEVAM"), 7 its remaining days
            String seed1=GameUtils.splitHash(poMerkez,0);
            String seed2=GameUtils.splitHash(poMerkez,1);
            String seed3=GameUtils.splitHash(poMerkez,2);
            String cash=GameUtils.splitHash(poMerkez,3);
            String population=GameUtils.splitHash(poMerkez,4);
            String infrastructure=GameUtils.splitHash(poMerkez,5);
            String pendingPromise=GameUtils.splitHash(poMerkez,6);
            String remainingDays=GameUtils.splitHash(poMerkez,7);
            String promiseBonusValue=GameUtils.splitHash(poMerkez,8);
            String incomeRate=GameUtils.splitHash(poMerkez,9);

            // Field 16 is decremented on every call, whatever the promise state or the day.
            poMerkez=GameUtils.replaceSplitItem(16,poMerkez,"#",GameUtils.decrementClamped(GameUtils.splitHash(poMerkez,16)));

            // The promise ends only when the decremented text is exactly "0". It then flips field
            // 6 back to "YOK" and adds 20 to 50 to field 8. For example, a bonus of 10 becomes 30
            // to 60.
            if (pendingPromise.equals("DEVAM")){
                String newRemainingDays=GameUtils.decrementClamped(remainingDays);
                poMerkez=GameUtils.replaceSplitItem(7,poMerkez,"#",newRemainingDays);
                if (newRemainingDays.equals("0")){
                    int newBonusValue=Integer.parseInt(promiseBonusValue)+GameUtils.randomInRange(20,50);
                    poMerkez=GameUtils.replaceSplitItem(6,poMerkez,"#","YOK");
                    poMerkez=GameUtils.replaceSplitItem(8,poMerkez,"#",String.valueOf(newBonusValue));
                    addEvent(getResources().getString(R.string.po81944_vez6), R.drawable.po_res2);
                }
            }

            // There is a 16% chance per call to raise field 9 by 1 to 3, never past 100.
            if (GameUtils.randomInRange(1,100)>84){//günlük yüzde artan sorun
                poMerkez=GameUtils.replaceSplitItem(9,poMerkez,"#",String.valueOf(Math.min(100, Integer.parseInt(incomeRate)+GameUtils.randomInRange(1,3))));
            }

            // Growth runs only on days where modThirty gives 0. Field 0 feeds field 3, field 1
            // feeds field 4 and field 2 feeds field 5. A zero or negative source field adds
            // nothing.
            if (GameUtils.modThirty(dunyaTarih)==0){
                int moneyIncrease=0,healthIncrease=0,populationIncrease=0;
                if (Integer.parseInt(seed1)>0){
                    // Each source is capped before the random part is added. A field 0 of 25 gives
                    // 17 plus 2 to 6, so 19 to 23 is added to field 3.
                    moneyIncrease=Math.min(17, Integer.parseInt(seed1))+ GameUtils.randomInRange(2,6);
                }
                if (Integer.parseInt(seed2)>0){
                    healthIncrease=Math.min(13, Integer.parseInt(seed2))+ GameUtils.randomInRange(2,5);
                }
                if (Integer.parseInt(seed3)>0){
                    populationIncrease=Math.min(10, Integer.parseInt(seed3))+ GameUtils.randomInRange(1,3);
                }
                long newCash=Long.parseLong(cash)+moneyIncrease;
                long newPopulation=Long.parseLong(population)+healthIncrease;
                long newInfrastructure=Long.parseLong(infrastructure)+populationIncrease;
                poMerkez=GameUtils.replaceSplitItem(3,poMerkez,"#",String.valueOf(newCash));
                poMerkez=GameUtils.replaceSplitItem(4,poMerkez,"#",String.valueOf(newPopulation));
                poMerkez=GameUtils.replaceSplitItem(5,poMerkez,"#",String.valueOf(newInfrastructure));
                if (moneyIncrease>0 || healthIncrease>0 || populationIncrease>0){
                    addEvent(getResources().getString(R.string.po81944_vez3), R.drawable.po_insan);
                }
            }

            // po_merkez is written once here, with every change above. The event roll below
            // touches only oyuncu_mutluluk, so it needs no second write.
            saveSetting("po_merkez", poMerkez);

            // This uses incomeRate as read at the start of the call, not the value just raised
            // above. A rate of 45 or less never passes the second test, and a rate above 70 always
            // does. The first test alone gives a 10% chance.
            if (GameUtils.randomInRange(1,100)>90 && Integer.parseInt(incomeRate)>GameUtils.randomInRange(45,70)){//sorun oluyor
                String earnedText;
                // There is a 74% chance of losing 2 to 5 happiness. Otherwise only a message is
                // shown. Both texts include the current percentage.
                if (GameUtils.randomInRange(1,100)>26){
                    int happinessLoss=GameUtils.randomInRange(2,5);
                    adjustPreferenceValue("SIL", "oyuncu_mutluluk", String.valueOf(happinessLoss));
                    earnedText=getResources().getString(R.string.po81944_vez2)+"(%"+incomeRate+")";
                    earnedText=earnedText+"\n"+getResources().getString(R.string.mahkum_isyan_d3)+"-"+happinessLoss;
                }
                else{
                    earnedText=getResources().getString(R.string.po81944_vez1)+"(%"+incomeRate+")";
                    earnedText=earnedText+"\n"+getResources().getString(R.string.po81944_vez4);
                }
                addEvent(earnedText, R.drawable.po_kelepce);
                eventCount++;
            }
        } catch (Exception s) {
            GameUtils.logError(s.getMessage());
        }
    }

    /**
     * The same icon and text order is kept in both lists, because showWorldNewsDialog reads them
     * by the same index.
     */
    public final void addEvent(String eventDetailText,int eventIconResId) {
        try{
            pendingList.add(eventIconResId);
            eventList.add(eventDetailText);
        }
        catch (Exception s){GameUtils.logError(s.getMessage());}
    }
    public final void showEconomyDialog(){
        try{
            // akisi_yavasla is called first here too, before any view lookup.
            stopAutoContinue();
            Dialog ekonomi_dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            ekonomi_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ekonomi_dialog.setContentView(R.layout.yenisayfa_ekonomi);
            ekonomi_dialog.setCancelable(true);
            Objects.requireNonNull(ekonomi_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View btnIncome=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi1);
            View btnInvest=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi2);
            View btnPatent=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi3);

            View btnTrade=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi4);
            View btnPrint=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi5);
            View btnStocks=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi6);
            View btnPositions=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi7);

            View btnStockExchange=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi8);
            View btnHoldings=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi9);

            View btnCyberProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_p422);
            View btnSatProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_s713);
            View btnTimeProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_insaat);
            View btnRobotProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_v28);
            View btnSpaceProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_ortak);
            View btnAlienProject=(Button)ekonomi_dialog.findViewById(R.id.xml_yenisayfa_ekonomi_kara);

            // A PREMIUM level changes only the look of the six project buttons. Their listeners
            // are attached the same way either way.
            try{if(GameUtils.TIERS[0].equals("PREMIUM")){
                btnCyberProject.setBackgroundResource(R.drawable.casusluk_selector);
                btnSatProject.setBackgroundResource(R.drawable.casusluk_selector);
                btnTimeProject.setBackgroundResource(R.drawable.casusluk_selector);
                btnRobotProject.setBackgroundResource(R.drawable.casusluk_selector);
                btnSpaceProject.setBackgroundResource(R.drawable.casusluk_selector);
                btnAlienProject.setBackgroundResource(R.drawable.casusluk_selector);
            }}catch (Exception s){GameUtils.logError(s.getMessage());}

            // Each listener gets this dialog and an int code. Several listener classes are reused
            // with different codes.
            btnIncome.setOnClickListener(new DialogActionListener3(Activity_oyun_ekran.this, ekonomi_dialog,0));
            btnInvest.setOnClickListener(new OptionDialogClickListener(Activity_oyun_ekran.this,ekonomi_dialog,1));
            btnPatent.setOnClickListener(new DialogActionListener4(Activity_oyun_ekran.this,ekonomi_dialog,0));

            btnTrade.setOnClickListener(new NavigationListener(Activity_oyun_ekran.this, ekonomi_dialog,0));
            btnPrint.setOnClickListener(new PollClickListener(Activity_oyun_ekran.this,ekonomi_dialog,1));
            btnStocks.setOnClickListener(new NavigateMinesListener(Activity_oyun_ekran.this, ekonomi_dialog));
            btnPositions.setOnClickListener(new ReturnToAdamlarClickListener(Activity_oyun_ekran.this, ekonomi_dialog));

            btnStockExchange.setOnClickListener(new DismissNavigateClickListener(Activity_oyun_ekran.this, ekonomi_dialog,0));
            btnHoldings.setOnClickListener(new DialogActionClickListener(Activity_oyun_ekran.this,ekonomi_dialog,0));

            btnCyberProject.setOnClickListener(new ExchangeDialogListener(Activity_oyun_ekran.this, ekonomi_dialog, 1));
            btnSatProject.setOnClickListener(new GameActionClickListener(Activity_oyun_ekran.this,ekonomi_dialog,0));
            btnTimeProject.setOnClickListener(new DialogActionClickListener3(Activity_oyun_ekran.this, ekonomi_dialog, 0));
            btnRobotProject.setOnClickListener(new DialogClickListener(Activity_oyun_ekran.this,ekonomi_dialog,0));
            btnSpaceProject.setOnClickListener(new PremiumNavClickListener(Activity_oyun_ekran.this,ekonomi_dialog,0));
            btnAlienProject.setOnClickListener(new TravelDialogListener(Activity_oyun_ekran.this, ekonomi_dialog,0));
            ekonomi_dialog.show();
        }
        catch (Exception s){GameUtils.logError(s.getMessage());}
    }

    /**
     * This runs two independent random rolls for secret missions. Each has its own catch, so a
     * failure in one does not stop the other.
     */
    public final void checkSecretMissions() {
        //gizli görev şansı
        try {
            String taban,secondTable,heroData,modifierStats;
            int eventChance,secondaryChance;
            SharedPreferences ilerle = getSharedPreferences("dat2854911639623", 0);
            try {
                eventChance=GameUtils.randomInRange(1,100);
                // This gives a 7% chance per call (94 to 100).
                if (eventChance>93){
                    secondTable=ilerle.getString("gizli_arg1","0#0#0#0#0");
                    heroData=ilerle.getString("gizli_arg2","0#0");
                    modifierStats=ilerle.getString("gizli_arg4","0#0#0");
                    String mutluluk1,mutluluk2,mutluluk3;
                    taban = GameUtils.splitHash(secondTable,0);
                    // The bonus rolls only when gizli_arg1 field 0 is exactly "1".
                    if(taban.equals("1")){
                        mutluluk1 = GameUtils.splitHash(modifierStats, 0);
                        mutluluk2 = GameUtils.splitHash(modifierStats, 1);
                        mutluluk3 = GameUtils.splitHash(modifierStats, 2);
                        if (mutluluk1.equals("1") || mutluluk2.equals("1") || mutluluk3.equals("1")){
                            eventChance=GameUtils.randomInRange(1,4);
                            // The gain is 1 to 4 plus the raw sum of the three fields. With fields
                            // 1, 0, 1 and a roll of 3, gizli_arg2 field 0 grows by 5. Values other
                            // than 0 or 1 still count in the sum once one field is "1".
                            eventChance=eventChance+Integer.parseInt(mutluluk1)+Integer.parseInt(mutluluk2)+Integer.parseInt(mutluluk3);
                            long newTotal=Long.parseLong(GameUtils.splitHash(heroData,0))+eventChance;
                            heroData=GameUtils.replaceSplitItem(0,heroData,"#",String.valueOf(newTotal));
                            saveSetting("gizli_arg2", heroData);
                            String earnedText=getResources().getString(R.string.gizli_tes);
                            earnedText=earnedText+"\n"+getResources().getString(R.string.deta75492661_tan5).replace("11111",String.valueOf(eventChance));
                            addEvent(earnedText, R.drawable.gizli_logo);
                        }
                    }
                }
            } catch (Exception s) {
                GameUtils.logError(s.getMessage());
            }
            try {
                eventChance=GameUtils.randomInRange(1,100);
                // This gives a 9% chance per call (92 to 100).
                if (eventChance>91){
                    modifierStats=ilerle.getString("gizli_gorev_isyan","0#0#0#0");
                    String missionState = GameUtils.splitHash(modifierStats, 0);
                    String missionProgress = GameUtils.splitHash(modifierStats, 1);
                    taban = GameUtils.splitHash(modifierStats, 3);
                    // Fields 0, 1 and 3 of gizli_gorev_isyan must be a positive state, a progress
                    // under 100 and a positive member count. Field 2 is read nowhere here.
                    if (Integer.parseInt(missionState)>0 && Integer.parseInt(missionProgress)<100 && Integer.parseInt(taban)>0) {
                        secondTable=ilerle.getString("gizli_arg1","0#0#0#0#0");
                        long newIntikam = Long.parseLong(GameUtils.splitHash(secondTable, 2)) + GameUtils.randomInRange(30000,100000);
                        // The 30000 to 100000 bonus is stored before the outcome roll. A failed
                        // run that returns silently below still keeps it.
                        saveSetting("gizli_arg1", GameUtils.replaceSplitItem(2,secondTable,"#",String.valueOf(newIntikam)));
                        String earnedText;
                        eventChance = GameUtils.randomInRange(1, 100);
                        if (eventChance > 27) {//görev başarılı
                            // Progress grows by 2 to 6 and is capped at 100. A progress of 100
                            // then fails the entry check above, so the mission stops rolling.
                            secondaryChance = Math.min(100, Integer.parseInt(missionProgress) + GameUtils.randomInRange(2, 6));
                            saveSetting("gizli_gorev_isyan",GameUtils.replaceSplitItem(1,modifierStats,"#",String.valueOf(secondaryChance)));
                            earnedText = getResources().getString(R.string.gizli_tes) + "\n" + getResources().getString(R.string.tes459_gazete2) + "\n%" + missionProgress + " --> %" + secondaryChance;
                        } else {
                            eventChance = GameUtils.randomInRange(1, 100);
                            // About a third of failures end here with no event and no member loss.
                            if (eventChance <= 33) {
                                return;
                            }
                            //görevde insan telef oldu
                            String newCasualties = GameUtils.decrementClamped(taban);
                            // When the last member is lost, the whole record resets to four zeros.
                            // The method returns early so the shared addEvent below does not add a
                            // second entry.
                            if (newCasualties.equals("0")) {//görev patladı
                                saveSetting("gizli_gorev_isyan", "0#0#0#0");
                                earnedText = getResources().getString(R.string.gizli_tes) + "\n" + getResources().getString(R.string.tes459_gazete1) + "\n" + getResources().getString(R.string.tes459_gazete3);
                                addEvent(earnedText, R.drawable.gizli_logo);
                                eventCount++;
                                return;
                            }
                            saveSetting("gizli_gorev_isyan", GameUtils.replaceSplitItem(3,modifierStats,"#",newCasualties));
                            earnedText = getResources().getString(R.string.gizli_tes) + "\n" + getResources().getString(R.string.tes459_gazete1) + "\n" + getResources().getString(R.string.mevcut_gorev_eleman) + newCasualties;
                        }
                        addEvent(earnedText, R.drawable.gizli_logo);
                    }
                }
            } catch (Exception s) {
                GameUtils.logError(s.getMessage());
            }
        }
        catch (Exception s){GameUtils.logError(s.getMessage());}
    }


    public final void showSecurityDialog() { // Güvenlik seçenekleleri diyaloğunu göster
        try {
            stopAutoContinue();

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Başlığı gizle
            dialog.setContentView(R.layout.yenisayfa_guvenlik);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // A dialog without a window throws here, and the outer catch skips showing it.
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button btnGuvenlik1 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik1);
            Button btnGuvenlik2 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik2);
            Button btnGuvenlik3 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik3);
            Button btnGuvenlik4 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik4);
            Button btnGuvenlik5 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik_ub11);
            Button btnGuvenlik6 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik_ub22);

            // Its own try means a tier lookup failure only skips the background swap. The buttons
            // are still wired and the dialog is still shown.
            try {
                if (GameUtils.TIERS[0].equals("PREMIUM")) {
                    btnGuvenlik5.setBackgroundResource(R.drawable.casusluk_selector);
                    btnGuvenlik6.setBackgroundResource(R.drawable.casusluk_selector);
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            btnGuvenlik1.setOnClickListener(new GameMenuClickListener(this, dialog, 0));

            btnGuvenlik2.setOnClickListener(new DialogActionListener2(this, dialog, 1));

            btnGuvenlik3.setOnClickListener(new KorumalarNavigator(this, dialog));

            btnGuvenlik4.setOnClickListener(new OpenHiddenClickListener(this, dialog));

            btnGuvenlik5.setOnClickListener(new DialogActionClick(this, dialog, 0));

            btnGuvenlik6.setOnClickListener(new SwitchingClickListener(this, dialog, 0));

            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public final void saveSetting(String key, String val) { // Ayar değeri kaydet
        try {
            // Every method here shares this preferences file with mode 0, which is MODE_PRIVATE.
            // apply() writes in the background but updates the in-memory values at once, so later
            // reads in this process see the new value.
            SharedPreferences save_settings = getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor preferencesEditor = save_settings.edit();
            preferencesEditor.putString(key, val);
            preferencesEditor.apply();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public final void checkRevolt() { // Hapishane isyanı kontrolü
        try {
            SharedPreferences save_settings = getSharedPreferences("dat2854911639623", 0);
            // With no saved state, the defaults are field 2 at 100 and every other field at 0, so
            // no revolt is active and the score starts at its highest.
            String hapis_durumlari = save_settings.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            String hapis_para = GameUtils.splitHash(hapis_durumlari, 0);
            String hapis_sayi = GameUtils.splitHash(hapis_durumlari, 1);
            String jandarma_yuzde = GameUtils.splitHash(hapis_durumlari, 2);
            String hapis_isyan_durum = GameUtils.splitHash(hapis_durumlari, 12);
            String hapis_isyan_yapan = GameUtils.splitHash(hapis_durumlari, 13);
            String hapis_isyan_azalma = GameUtils.splitHash(hapis_durumlari, 14);

            // This branch does not rewrite hapis_durum. While field 12 stays "1", every call takes
            // field 13 from the player's money again and reopens the revolt dialog.
            if (hapis_isyan_durum.equals("1")) { // İŞYAN VAR !
                adjustPreferenceValue("SIL", "oyuncu_toplam_para", hapis_isyan_yapan);
                updatePlayerScreen();
                showRevoltDialog();
            } else {
                // Azalma önce uygulanır
                String yeni_durumlari = GameUtils.replaceSplitItem(14, hapis_durumlari, "#", GameUtils.decrementClamped(hapis_isyan_azalma));
                if (GameUtils.randomInRange(1, 100) > 91) {
                    if (Long.parseLong(hapis_para) > 0) {
                        // Moves a random 11 to 24 percent share out of field 0 and adds it to
                        // field 1, with at least 1 always moved. For example, with field 0 at 1000
                        // and a share of 150, field 0 becomes 850 and field 1 grows by 150. The
                        // floor of 1 keeps a small balance such as 3 from never shrinking.
                        long paraisyan = Math.max(1L, GameUtils.percentOf(GameUtils.randomInRange(11, 24), Long.parseLong(hapis_para)));
                        long paragiden = Long.parseLong(hapis_para) - paraisyan;
                        long paradusman = Long.parseLong(hapis_sayi) + paraisyan;
                        yeni_durumlari = GameUtils.replaceSplitItem(0, yeni_durumlari, "#", String.valueOf(paragiden));
                        yeni_durumlari = GameUtils.replaceSplitItem(1, yeni_durumlari, "#", String.valueOf(paradusman));
                    }
                }
                if (GameUtils.randomInRange(1, 100) > 68) {
                    // Both random blocks read field 1 and field 2 from the unchanged
                    // hapis_durumlari, so this check sees the count from before the transfer
                    // above. Field 1 is parsed as a long there but as an int here, so a value
                    // beyond int range throws.
                    if (Integer.parseInt(hapis_sayi) > GameUtils.randomInRange(30, 60)) {
                        int yenipuan = Math.max(0, Integer.parseInt(jandarma_yuzde) - GameUtils.randomInRange(1, 4));
                        yeni_durumlari = GameUtils.replaceSplitItem(2, yeni_durumlari, "#", String.valueOf(yenipuan));
                        // The revolt starts when the lowered score is at or below a fresh draw of
                        // 32 to 44. It sets the flag and a revolt amount of 200000 to 350000. The
                        // event text uses the count read at the start, not the updated field 1.
                        if (yenipuan <= GameUtils.randomInRange(32, 44)) { // İŞYAN BAŞLADI !
                            yeni_durumlari = GameUtils.replaceSplitItem(12, yeni_durumlari, "#", "1");
                            yeni_durumlari = GameUtils.replaceSplitItem(13, yeni_durumlari, "#", String.valueOf(GameUtils.randomInRange(200000, 350000)));
                            addEvent(getResources().getString(R.string.hapis613386_isyan_sep6).replace("11111", hapis_sayi), R.drawable.hapis_canvas1);
                            eventCount++;
                        }
                    }
                }
                // This is the only write in the else branch. Any parse failure above jumps to the
                // catch first, so that tick's decrement, transfer and revolt start are all lost
                // together.
                saveSetting("hapis_durum", yeni_durumlari);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public final void runAiEvent() { // YAPAY ZEKA OLAYLARI
        try {
            // Only draws of 93 to 100 go on. One country number from 1 to 100 is picked, and only
            // a "YAPAYZEKA" entry can trigger a dialog.
            if (GameUtils.randomInRange(1, 100) > 92) {
                int rnd_ai_sayi = GameUtils.randomInRange(1, 100);
                SharedPreferences save_settings = getSharedPreferences("dat2854911639623", 0);
                String ai_bilgileri = save_settings.getString("oyunULKE"+rnd_ai_sayi, "");
                String ai_bas = GameUtils.splitHash(ai_bilgileri, 0);
                String ai_durum = GameUtils.splitHash(ai_bilgileri, 10);
                String ai_saldiri_durum = GameUtils.splitHash(ai_bilgileri, 13);
                String ai_durum2 = GameUtils.splitHash(ai_bilgileri, 17);
                String oyuncu_patent_bilgi = save_settings.getString("patent_durum", "0#0#0#0");
                String oyuncu_patent = GameUtils.splitHash(oyuncu_patent_bilgi, 0);
                if (ai_durum.equals("YAPAYZEKA")) {
                    if (GameUtils.randomInRange(1, 100) > 60) {
                        if (GameUtils.randomInRange(1, 100) > 55) {
                            // The state check comes before the parseInt here and on the next
                            // branch, so field 13 is parsed only for the matching states.
                            if (ai_durum2.equals("DURUM3") && Integer.parseInt(ai_saldiri_durum) > 40) {
                                showCloseConfirmDialog(ai_bas, rnd_ai_sayi);
                            }
                        } else {
                            if ((ai_durum2.equals("DURUM1") || ai_durum2.equals("DURUM2")) && Integer.parseInt(ai_saldiri_durum) > 45) {
                                showSingleConfirmDialog(rnd_ai_sayi, ai_bas, ai_saldiri_durum, oyuncu_patent, 1);
                            }
                        }
                    } else {
                        if ((ai_durum2.equals("DURUM1") || ai_durum2.equals("DURUM2"))) {
                            if (GameUtils.randomInRange(1, 100) > 50) {
                                if (Integer.parseInt(oyuncu_patent) > 6) {
                                    // Kind 4 needs a patent count above 6. The other half of this
                                    // branch picks kind 2 or 3 with no patent check.
                                    showSingleConfirmDialog(rnd_ai_sayi, ai_bas, ai_saldiri_durum, oyuncu_patent, 4);
                                }
                            } else {
                                showSingleConfirmDialog(rnd_ai_sayi, ai_bas, ai_saldiri_durum, oyuncu_patent, GameUtils.randomInRange(2, 3));
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public final void showRevoltDialog() { // Hapishane isyanı diyaloğu
        try {
            stopAutoContinue();

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Başlığı gizle
            dialog.setContentView(R.layout.custom_hapis_isyan_pop);
            // The dialog cannot be cancelled with back or an outside touch. Only the listeners
            // wired below can close it.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton btnKapat = dialog.findViewById(R.id.cus_isyan619755_kapat);
            Button btnIsyan1 = dialog.findViewById(R.id.cus_isyan619755_btn1);
            Button btnIsyan2 = dialog.findViewById(R.id.cus_isyan619755_btn2);
            Button btnIsyan3 = dialog.findViewById(R.id.cus_isyan619755_btn3);
            Button btnIsyan4 = dialog.findViewById(R.id.cus_isyan619755_btn4);
            Button btnIsyan5 = dialog.findViewById(R.id.cus_isyan619755_btn5);
            TextView metinIsyan = dialog.findViewById(R.id.cus_isyan619755_orta_alan);
            ProgressBar cubukIsyan = dialog.findViewById(R.id.cus_isyan619755_cubuk);

            SharedPreferences save_settings = getSharedPreferences("dat2854911639623", 0);
            String hapis_durumlari = save_settings.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            String hapis_sayi = GameUtils.splitHash(hapis_durumlari, 1);
            String hapis_isyan_yapan = GameUtils.splitHash(hapis_durumlari, 13);
    
            // The percentages are drawn once per dialog. The same values are shown on the buttons
            // and handed to the listeners, so the shown and applied amounts match.
            int randAzaltCok = GameUtils.randomInRange(15, 21);
            int randAzaltAz = GameUtils.randomInRange(20, 30);
            int randArttirCok = GameUtils.randomInRange(33, 38);
            int randArttirAz = GameUtils.randomInRange(10, 17);
            int randIstifa = GameUtils.randomInRange(10, 12);
            // If building the text fails, the buttons still get their listeners and the dialog
            // still shows, with the layout's own text.
            try {
                SpannableString yuzde_metin1 = GameUtils.makeColoredSpan("%"+randAzaltCok+"  ", "#063971", 1.1f);
                SpannableString yuzde_metin2 = GameUtils.makeColoredSpan("%"+randAzaltAz+"  ", "#063971", 1.1f);
                SpannableString yuzde_metin3 = GameUtils.makeColoredSpan("%"+randArttirCok+"  ", "#063971", 1.1f);
                SpannableString yuzde_metin4 = GameUtils.makeColoredSpan("%"+randArttirAz+"  ", "#063971", 1.1f);
                SpannableString yuzde_metin5 = GameUtils.makeColoredSpan("%"+randIstifa+"  ", "#063971", 1.1f);
                SpannableString metin1 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_isyan_sep1), "#000000", 0.9f);
                SpannableString metin2 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_isyan_sep2), "#000000", 0.9f);
                SpannableString metin3 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_isyan_sep3), "#000000", 0.9f);
                SpannableString metin4 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_isyan_sep4), "#000000", 0.9f);
                SpannableString metin5 = GameUtils.makeColoredSpan(getResources().getString(R.string.hapis613386_isyan_sep5), "#000000", 0.9f);
                yuzde_metin1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, yuzde_metin1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                yuzde_metin2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, yuzde_metin2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                yuzde_metin3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, yuzde_metin3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                yuzde_metin4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, yuzde_metin4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                yuzde_metin5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, yuzde_metin5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    
                btnIsyan1.setText(TextUtils.concat(yuzde_metin1, metin1));
                btnIsyan2.setText(TextUtils.concat(yuzde_metin2, metin2));
                btnIsyan3.setText(TextUtils.concat(yuzde_metin3, metin3));
                btnIsyan4.setText(TextUtils.concat(yuzde_metin4, metin4));
                btnIsyan5.setText(TextUtils.concat(yuzde_metin5, metin5));
    
                // "11111" in the resource string is replaced by the prisoner count from field 1.
                String isyan_bilgileri = getResources().getString(R.string.hapis613386_isyan_sep6).replace("11111", hapis_sayi);
    
                SpannableString hapis_sayisi = GameUtils.makeColoredSpan(isyan_bilgileri+"\n", "#000000", 0.7f);
                SpannableString aciklama = GameUtils.makeColoredSpan("( "+getResources().getString(R.string.hapis613386_isyan_sep7)+" )\n\n", "#7b5141", 0.7f);
                SpannableString ulke_metni = GameUtils.makeColoredSpan(getResources().getString(R.string.siber_zep_aa4), "#000000", 0.8f);
                SpannableString hacklenecek_para = GameUtils.makeColoredSpan(GameUtils.formatThousands(hapis_isyan_yapan)+" "+currencySymbol, "#a6001a", 0.8f);
    
                ulke_metni.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ulke_metni.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Metni ortala
                hacklenecek_para.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, hacklenecek_para.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Metni ortala
                metinIsyan.setText(TextUtils.concat(hapis_sayisi, aciklama, ulke_metni, hacklenecek_para));
            } catch (Exception ex2) {
                GameUtils.logError(ex2.getMessage());
            }

            // Each listener gets the hapis_durumlari string read when the dialog was built, not a
            // fresh read at click time.
            btnIsyan1.setOnClickListener(new ProgressActionClick(this, btnKapat, btnIsyan1, btnIsyan2, btnIsyan3, btnIsyan4, btnIsyan5, cubukIsyan, dialog, randAzaltCok, hapis_sayi, hapis_durumlari));

            btnIsyan2.setOnClickListener(new ProgressActionClickListener(this, btnKapat, btnIsyan1, btnIsyan2, btnIsyan3, btnIsyan4, btnIsyan5, cubukIsyan, dialog, randAzaltAz, hapis_sayi, hapis_durumlari));

            btnIsyan3.setOnClickListener(new ProgressAnimationClickListener2(this, btnKapat, btnIsyan1, btnIsyan2, btnIsyan3, btnIsyan4, btnIsyan5, cubukIsyan, dialog, randArttirCok, hapis_sayi, hapis_durumlari));

            btnIsyan4.setOnClickListener(new ProductionStartListener(this, btnKapat, btnIsyan1, btnIsyan2, btnIsyan3, btnIsyan4, btnIsyan5, cubukIsyan, dialog, randArttirAz, hapis_sayi, hapis_durumlari));

            btnIsyan5.setOnClickListener(new TimedButtonClickListener(this, btnKapat, btnIsyan1, btnIsyan2, btnIsyan3, btnIsyan4, btnIsyan5, cubukIsyan, dialog, randIstifa, hapis_sayi, hapis_durumlari));

            btnKapat.setOnClickListener(new DismissClickListener(1, dialog));
            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    // ===== ADAM SİSTEMİ =====

    public final void payAiProfits() {
        try {
            SharedPreferences save_settings = getSharedPreferences("dat2854911639623", 0);
            String dunya_tarih = save_settings.getString("dunya_tarih", "1");
            String ayarlar_yetenek = save_settings.getString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");

            // YENİ ADAM KATILIM ŞANSI
            if (GameUtils.randomInRange(1, 200) > 184) {
                // The recruit step is stored before the profit loop, so a later exception in the
                // loop does not undo it. Draws of 95 to 100 give 2 to 5 recruits; otherwise 1 to
                // 3.
                int eklenenadam;
                if (GameUtils.randomInRange(1, 100) > 94) {
                    eklenenadam = GameUtils.randomInRange(2, 5);
                } else {
                    eklenenadam = GameUtils.randomInRange(1, 3);
                }
                adjustPreferenceValue("EKLE", "oyuncu_adamlar_adet", String.valueOf(eklenenadam));
                addEvent(getResources().getString(R.string.adam_gazete).replace("11111", String.valueOf(eklenenadam)), R.drawable.adam_aba);
            }

            // Yapay zeka ülkelerinden kar toplama
            if (GameUtils.modThirty(dunya_tarih) == 0) {
                // The sum and the count start at zero on every date that passes the modThirty
                // check. The total is rebuilt from all 100 "oyunULKE" keys each time.
                long toplamkar = 0;
                int aiSayac = 0;
                for (int ai = 1; ai <= 100; ai++) {
                    String aiveri = save_settings.getString("oyunULKE" + ai, "");
                    String aigunluk = GameUtils.splitHash(aiveri, 3);
                    String aidurum = GameUtils.splitHash(aiveri, 10);
                    String aisiyandurum = GameUtils.splitHash(aiveri, 13);
                    String aidurum2 = GameUtils.splitHash(aiveri, 17);
                    String aisaldiriyuzde = GameUtils.splitHash(aiveri, 22);
                    // The string checks come before the parseInt, so only countries that pass them
                    // need a numeric field 22. One unparsable field 22 still aborts the whole
                    // loop, and nothing is paid.
                    if (aidurum.equals("YAPAYZEKA") && !aisiyandurum.equals("100") && aidurum2.equals("DURUM1") && Integer.parseInt(aisaldiriyuzde) > 0) {
                        // The multiply comes before the divide, so the integer division truncates
                        // only once. For example, 1000 gives 170 and 50 gives 8.
                        long aigunlukkar = (Long.parseLong(aigunluk) * 17L) / 100L;
                        // The int percent times the long daily value is computed as a long. The
                        // skill bonus from scoreByMultipliersA is added once per qualifying
                        // country, not once per payout. For example, percent 3 with daily 1000
                        // adds 510 plus the bonus.
                        toplamkar += Integer.parseInt(aisaldiriyuzde) * aigunlukkar + GameUtils.scoreByMultipliersA(ayarlar_yetenek);
                        aiSayac++;
                    }
                }
                // There is no payout, event or dialog when no country qualified or the sum is not
                // positive.
                if (toplamkar > 0 && aiSayac > 0) {
                    adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(toplamkar));
                    String formatlikar = GameUtils.formatThousands(String.valueOf(toplamkar)) + " "+currencySymbol;
                    String gun_bildirim1 = getResources().getString(R.string.adam_won_msg1).replace("11111", String.valueOf(aiSayac)).replace("22222", formatlikar);
                    String gun_bildirim2 = getResources().getString(R.string.adam_won_msg2).replace("11111", formatlikar);
                    addEvent(gun_bildirim2, R.drawable.adam_aba);
                    SpannableString metinden1 = GameUtils.makeColoredSpan(gun_bildirim1, "#004d33", 0.8f);
                    stopAutoContinue();
                    MessageDialogFactory factory = new MessageDialogFactory(this, getResources());
                    factory.showScrollableMessage(false, false, getResources().getString(R.string.adamlar_ust).toUpperCase(), new SpannableString[]{metinden1}, R.drawable.adam_aba);
                }
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public final void showBuildingInfo(LinearLayout bilgialan, TextView metinbilgi, String mevcutbina_bilgisi) {
        try {
            // The building record is dash-separated: flag, name, attack percent, maximum work
            // time, and maintenance income.
            String varmi = GameUtils.splitDash(mevcutbina_bilgisi, 0);
            String adi = GameUtils.splitDash(mevcutbina_bilgisi, 1);
            String saldiri_yuzde = GameUtils.splitDash(mevcutbina_bilgisi, 2);
            String maxislemsuresi = GameUtils.splitDash(mevcutbina_bilgisi, 3);
            String bakimliret = GameUtils.splitDash(mevcutbina_bilgisi, 4);
            // Only the exact flag "1" shows the panel; any other value hides it. If an exception
            // is thrown, the visibility is left as it was.
            if (varmi.equals("1")) { // Bina var !
                SpannableString binaadimetni = GameUtils.makeColoredSpan(getCountryRecord(adi)+"\n", "#a02128", 1.1f);
                SpannableString metin1 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_h7), "#000000", 0.9f);
                SpannableString binabedelmetni = GameUtils.makeColoredSpan("+"+GameUtils.formatThousands(bakimliret)+" "+currencySymbol+"\n", "#317f43", 0.9f);
                SpannableString metin2 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_h2), "#000000", 0.9f);
                SpannableString binaislemsuresimetni = GameUtils.makeColoredSpan(maxislemsuresi+" "+getResources().getString(R.string.sadece_gun)+"\n", "#154889", 0.9f);
                SpannableString metin3 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_h6), "#000000", 0.9f);
                SpannableString binasaldiriyuzdesimetni = GameUtils.makeColoredSpan("%"+saldiri_yuzde, "#633517", 0.9f);

                metinbilgi.setText(TextUtils.concat(binaadimetni, metin1, binabedelmetni, metin2, binaislemsuresimetni, metin3, binasaldiriyuzdesimetni));
                bilgialan.setVisibility(View.VISIBLE);
            } else { // Bina yok
                bilgialan.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public final void showHelpDialog(String mesaj1, String mesaj2) { // Yardım bilgilendirme
        try {
            stopAutoContinue();

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Başlığı gizle
            dialog.setContentView(R.layout.bas_ekran);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView oyun_gecmis_bilgi = dialog.findViewById(R.id.cus_oyun1644_text1);
            Button btnOyunRehberi = dialog.findViewById(R.id.cus_oyun1644_btn_rehber);
            ImageButton btnYardimKapat = dialog.findViewById(R.id.cus_oyun1644_btn_kapat);
    
            SpannableString yenioyun_metin1 = GameUtils.makeCenteredSpan(getResources().getString(R.string.yeni_oyun5198594_a1)+"\n\n", "#00477e", 1.1f);
            SpannableString yenioyun_metin2 = GameUtils.makeCenteredSpan("★ "+getResources().getString(R.string.yeni_oyun5198594_a2)+" ★\n", "#317f43", 0.9f);
            SpannableString yenioyun_metin3 = GameUtils.makeCenteredSpan("★ "+getResources().getString(R.string.yeni_oyun5198594_a3)+" ★\n", "#317f43", 0.9f);
            SpannableString yenioyun_metin4 = GameUtils.makeCenteredSpan("★ "+getResources().getString(R.string.yeni_oyun5198594_a4)+" ★\n\n", "#317f43", 0.9f);
    
            SpannableString metin1 = GameUtils.makeColoredSpan(mesaj1, "#000000", 0.8f);
            SpannableString metin2 = GameUtils.makeColoredSpan(mesaj2+"\n", "#317f43", 0.8f);
            SpannableString metin3 = GameUtils.makeColoredSpan(getResources().getString(R.string.oyun_rehber_msg), "#633517", 0.8f);
    
            // Unlike the security dialog, this tier check has no inner try. If it throws, the
            // whole dialog is skipped.
            if (GameUtils.TIERS[0].equals("PREMIUM")) {
                // Premium adds three starred lines between the title and the messages.
                oyun_gecmis_bilgi.setText(TextUtils.concat(yenioyun_metin1, yenioyun_metin2, yenioyun_metin3, yenioyun_metin4, metin1, metin2, metin3));
            } else {
                oyun_gecmis_bilgi.setText(TextUtils.concat(yenioyun_metin1, metin1, metin2, metin3));
            }

            btnOyunRehberi.setOnClickListener(new GameMenuClickListener(this, dialog, 1));

            btnYardimKapat.setOnClickListener(new DismissOrNavigateClickListener(0, dialog));
            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public ImageButton firstScreenButton;
    public ImageButton secondScreenButton;
    public ImageButton thirdScreenButton;
    public ImageButton fourthScreenButton;

    /**
     * Opens the tender dialog for one unit's construction record. The record is stored as '#'
     * fields: 2 is the target and 5 is the cost. Fields 12..16 each hold one offer as five '-'
     * fields, and an offer exists when its first '-' field is "1".
     */
    public final void showConstructionTender(int unitId) {
        try {
            stopAutoContinue();
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // It must be requested before setContentView or
            // the call fails.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_insaat_ihale);
            dialog.setCancelable(false);
            // A transparent window background lets only the layout's own shape show around the
            // full-screen theme.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            LinearLayout layout1 = (LinearLayout) dialog.findViewById(R.id.cus_insaat_ih3276_canvas1);
            LinearLayout layout2 = (LinearLayout) dialog.findViewById(R.id.cus_insaat_ih3276_canvas2);
            LinearLayout layout3 = (LinearLayout) dialog.findViewById(R.id.cus_insaat_ih3276_canvas3);
            LinearLayout layout4 = (LinearLayout) dialog.findViewById(R.id.cus_insaat_ih3276_canvas4);
            LinearLayout layout5 = (LinearLayout) dialog.findViewById(R.id.cus_insaat_ih3276_canvas5);
            TextView textInfo = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_info);
            TextView txtOffer1 = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_orta1);
            TextView txtOffer2 = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_orta2);
            TextView txtOffer3 = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_orta3);
            TextView txtOffer4 = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_orta4);
            TextView txtOffer5 = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_orta5);
            ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_kapat);
            ImageButton btnOffer1 = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_btn1);
            ImageButton btnOffer2 = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_btn2);
            ImageButton btnOffer3 = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_btn3);
            ImageButton btnOffer4 = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_btn4);
            ImageButton btnOffer5 = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_btn5);

            //-----------------------------------DATA KAYNAĞINI EKLE
            SharedPreferences verikaydi = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            // The default has 17 '#' fields: twelve single zeros for fields 0..11, then five
            // zeroed offer groups for 12..16. Fields 12..16 therefore always exist, even for a
            // unit that was never saved.
            String constructionData = verikaydi.getString("insaat_durum" + unitId, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String target = GameUtils.splitHash(constructionData, 2);
            String cost = GameUtils.splitHash(constructionData, 5);
            String offerSource1 = GameUtils.splitHash(constructionData, 12);
            String offerSource2 = GameUtils.splitHash(constructionData, 13);
            String offerSource3 = GameUtils.splitHash(constructionData, 14);
            String offerSource4 = GameUtils.splitHash(constructionData, 15);
            String offerSource5 = GameUtils.splitHash(constructionData, 16);

            //----------------------------------- MÜLKÜN DURUM DEĞERİNİ DEĞİŞTİR
            try {
                // The status moves to "8" and is saved before the offers are checked. So it
                // changes even when no offers exist or the user closes the dialog without
                // choosing.
                constructionData = GameUtils.replaceSplitItem(1, constructionData, "#", "8"); //inşaat durum 8 olur
                // shared preference parametreyi güncelle
                saveSetting("insaat_durum" + unitId, constructionData);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            //----------------------------------- EKSTRA TEKLİFLERİ EKLE
            try {
                //gelen değere göre teklif ekle
                int status1 = 0;
                if (GameUtils.splitDash(offerSource1, 0).equals("1")) {
                    status1 += 1;
                }
                if (GameUtils.splitDash(offerSource2, 0).equals("1")) {
                    status1 += 1;
                }
                if (GameUtils.splitDash(offerSource3, 0).equals("1")) {
                    status1 += 1;
                }
                if (GameUtils.splitDash(offerSource4, 0).equals("1")) {
                    status1 += 1;
                }
                if (GameUtils.splitDash(offerSource5, 0).equals("1")) {
                    status1 += 1;
                }
                if (status1 > 0) { //teklif varsa
                    String txt1 = getResources().getString(R.string.insaat9152_ekle6277_h1);
                    CharSequence[] charSequences = new CharSequence[3];
                    charSequences[0] = GameUtils.makeColoredSpan(txt1, "#000000", 1f);
                    // The target picks a string resource by name, shifted by one. For example,
                    // target "0" gives "insaat9152_ekle6277_e1". A non-numeric target throws here,
                    // and the inner catch leaves the info text unset with all rows visible and
                    // enabled.
                    charSequences[1] = GameUtils.makeColoredSpan(getStringByName("insaat9152_ekle6277_e" + (Integer.parseInt(target) + 1)) + "\n\n", "#154889", 1f);
                    // "11111" in the resource text is a placeholder for the offer count. Three
                    // offers display as "3".
                    charSequences[2] = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_teklif_liste1).replace("11111", String.valueOf(status1)), "#633517", 1f);
                    textInfo.setText(TextUtils.concat(charSequences));
                    showBuildingInfo(layout1, txtOffer1, offerSource1);
                    showBuildingInfo(layout2, txtOffer2, offerSource2);
                    showBuildingInfo(layout3, txtOffer3, offerSource3);
                    showBuildingInfo(layout4, txtOffer4, offerSource4);
                    showBuildingInfo(layout5, txtOffer5, offerSource5);

                } else { //teklif yoksa
                    textInfo.setText(TextUtils.concat(GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_teklif_liste2), "#a02128", 1f)));
                    // With no offers, the buttons are disabled and the rows are hidden. The
                    // listeners below are still attached, but disabled buttons do not deliver
                    // clicks.
                    btnOffer1.setEnabled(false);
                    btnOffer2.setEnabled(false);
                    btnOffer3.setEnabled(false);
                    btnOffer4.setEnabled(false);
                    btnOffer5.setEnabled(false);
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.GONE);
                    layout4.setVisibility(View.GONE);
                    layout5.setVisibility(View.GONE);


                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            //----------------------------------- BUTON FONKSİYONLARI

            btnClose.setOnClickListener(new ConstructionSaleClickListener(unitId, dialog, this, cost));
            // Each offer slot has its own listener class, so which '#' field a slot passes to
            // acceptOffer is decided inside that class.
            btnOffer1.setOnClickListener(new DialogOpenClickListener(this, dialog, unitId));
            btnOffer2.setOnClickListener(new DialogDelayListener(this, dialog, unitId));
            btnOffer3.setOnClickListener(new ConfirmClickListener(this, dialog, unitId));
            btnOffer4.setOnClickListener(new SportDialogClickListener(this, dialog, unitId));
            btnOffer5.setOnClickListener(new ThrottledDialogClickListener(this, dialog, unitId));

            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Süren siber olayın süresini azaltır, yoksa rastgele yeni bir siber olay üretir
     */
    public final void triggerRandomEvent(String keyId, String eventData) {
        try {
            String isTrue = GameUtils.splitHash(eventData, 0);
            String timeEvent = GameUtils.splitHash(eventData, 6);
            if (isTrue.equals("1")) {
                String timeCurrent = GameUtils.decrementClamped(timeEvent);
                if (timeCurrent.equals("0")) {
                    saveSetting(keyId, "0#0#0#0#0#0#0");
                } else {
                    eventData = GameUtils.replaceSplitItem(6, eventData, "#", timeCurrent);
                    saveSetting(keyId, eventData);
                }
            } else {
                // Only values above 127 in the 1..130 range start an event, so most calls leave
                // the saved data untouched. An event also needs at least one AI candidate queued.
                int rndFuoose = GameUtils.randomInRange(1, 130);
                if (rndFuoose > 127 && aiCandidateIds.size() > 0) {
                    int typeNum = GameUtils.randomInRange(0, 1);
                    // The first candidate is read as an Integer and then removed, so each queued
                    // id becomes the target of at most one event. Any other element type throws
                    // and is logged by the outer catch.
                    int unit = ((Integer) aiCandidateIds.get(0)).intValue();
                    int tech = GameUtils.randomInRange(0, 5);
                    int risk = GameUtils.randomInRange(10, 90);
                    int cost = GameUtils.randomInRange(20000, 100000);
                    int time1 = GameUtils.randomInRange(3, 7);
                    aiCandidateIds.remove(0);
                    // The saved layout matches the seven fields read at the top. Time is written
                    // last into field 6, so the next call counts down from 3..7.
                    saveSetting(keyId, "1#" + typeNum + "#" + unit + "#" + tech + "#" + risk + "#" + cost + "#" + time1);
                    String title = getResources().getString(R.string.ekstra_dikkat) + " !!!";
                    String msgSiber = title + "\n" + getResources().getString(R.string.siber_zep_analiz_h8) + "...";

                    addEvent(msgSiber, R.drawable.savunma_e1);

                    // The event is always logged through addEvent. The blocking warning dialog
                    // only opens when the roll is above 32, which is about two thirds of the time.
                    int rndBot = GameUtils.randomInRange(1, 100);

                    if (rndBot > 32) {

                        //bildiri göster
                        showCyberWarning();

                    }


                }

            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Copies one tender offer into the construction record. offerIndex is the '#' field that holds
     * the offer; showConstructionTender reads offers from fields 12..16. Inside an offer, the '-'
     * fields 1..4 are status, day, cost and percent.
     */
    public final void acceptOffer(Dialog dialog, int unitId, int offerIndex) {
        try {
            SharedPreferences preferences = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String constructionState = preferences.getString("insaat_durum" + unitId, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String offerDetails = GameUtils.splitHash(constructionState, offerIndex);
            String status = GameUtils.splitDash(offerDetails, 1);
            String day = GameUtils.splitDash(offerDetails, 2);
            String cost = GameUtils.splitDash(offerDetails, 3);
            String percent = GameUtils.splitDash(offerDetails, 4);
            // Field 1 becomes "7", cost goes to 3, status to 6, percent to 8 and day to 9, and
            // field 0 is set to "1". Nothing is saved until every replacement succeeds. If any
            // step throws, the old record stays and the dialog stays open.
            constructionState = GameUtils.replaceSplitItem(1, constructionState, "#", "7");
            constructionState = GameUtils.replaceSplitItem(3, constructionState, "#", cost);
            constructionState = GameUtils.replaceSplitItem(6, constructionState, "#", status);
            constructionState = GameUtils.replaceSplitItem(8, constructionState, "#", percent);
            constructionState = GameUtils.replaceSplitItem(9, constructionState, "#", day);
            String finalConstructionState = GameUtils.replaceSplitItem(0, constructionState, "#", "1");
            saveSetting("insaat_durum" + unitId, finalConstructionState);
            showPopup(getResources().getString(R.string.insaat9152_teklif_kabul), R.drawable.insaat_ortak);
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * The warning cannot be cancelled with back or an outside tap, so only its two buttons close
     * it.
     */
    public final void showCyberWarning() {
        try {
            stopAutoContinue();
            final Dialog warningDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            warningDialog.setContentView(R.layout.custom_siber45_bildirim);
            warningDialog.setCancelable(false);
            // requireNonNull throws when the dialog has no window. The outer catch then logs it
            // and the dialog is never shown.
            Objects.requireNonNull(warningDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0x00000000));
            TextView attackInfo = (TextView) warningDialog.findViewById(R.id.siber57122_text_orta);
            Button defendButton = (Button) warningDialog.findViewById(R.id.siber57122_b1);
            Button cancelButton = (Button) warningDialog.findViewById(R.id.siber57122_b2);
            // Text errors are caught on their own, so the dialog still opens with working buttons
            // even if the message fails.
            try {
                String message1 = getResources().getString(R.string.siber_zep_analiz_h8) + "...\n";
                String message2 = getResources().getString(R.string.hapis613386_isyan_sep7);
                CharSequence[] messages = new CharSequence[2];
                messages[0] = GameUtils.makeColoredSpan(message1, "#a02128", 0.9f);
                messages[1] = GameUtils.makeColoredSpan(message2, "#a02128", 0.9f);
                attackInfo.setText(TextUtils.concat(messages));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            defendButton.setOnClickListener(new DismissNavigateClickListener(this, warningDialog, 1));
            cancelButton.setOnClickListener(new DismissDialogClickListener2(warningDialog, 2));
            warningDialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Back never finishes this screen directly. It always opens the pause menu instead.
     */
    @Override
    public final void onBackPressed() {
        duraklat_tiklandi_();
    }

    // --- TIKLAMA OLAYLARI ---

    /**
     * @noinspection IfCanBeSwitch
     */
    @Override
    public void onClick(View view) {
        // Auto-continue is stopped on every click, including taps that the 400 ms guard rejects
        // next.
        stopAutoContinue();

        // When bm_durum has never been saved, its default starts with "YOK", so this block never
        // applies to a fresh game.
        if (view.getId() == R.id.xml_oyunekranBIRIMAL) {
            // ÇİFT TIKLAMA ENGELLEME KONTROLÜ
            if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
            // lastActionTime is static, so the 400 ms window is shared by every instance of this
            // screen and across all buttons. A quick tap on a second button is also ignored.
            lastActionTime = SystemClock.elapsedRealtime();

            try {
                SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                String bmData = sp.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bmStatus = GameUtils.splitHash(bmData, 0);
                String bmCurrentStep = GameUtils.splitHash(bmData, 2);

                // BM KARAR ENGELİ VARSA (STATUS="DEVAM" ve STEP="2")
                if (bmStatus.equals("DEVAM") && bmCurrentStep.equals("2")) {
                    // Mesaj kutusunu göster
                    SpannableString blockerMessage = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7f);

                    new MessageDialogFactory(Activity_oyun_ekran.this, getResources()).showScrollableMessage(true, false, getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{blockerMessage}, R.drawable.bm_kilit);

                    return;
                }
                // Engel yoksa Activity_ekle sayfasına git
                GameUtils.launchActivity(this, getPackageName(), "Activity_ekle");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

        } else if (view.getId() == R.id.xml_oyunekranEKONOMI) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showEconomyDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranARASTIRMA) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_tekno_sayfa");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranHUKUMET) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showStateDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranGUVENLIK) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showSecurityDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranMAGAZA) {
            if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                Intent intent = new Intent(Activity_oyun_ekran.this, Activity_market.class);
                intent.putExtra("sayfa_durum", "MENU");
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing market activity in the task is brought
                // forward and the activities above it are closed. Otherwise a new one starts.
                // overridePendingTransition(0, 0) turns off the switch animation.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranVERSIYONPRE) {
            if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
            lastActionTime = SystemClock.elapsedRealtime();
            try { new MessageDialogFactory(Activity_oyun_ekran.this, getResources()).showPremiumDialog(); } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranULKELER) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showUnitPopup();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranAJANMERKEZ) {
            if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                String techData = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                String bmData = sp.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bmStatus = GameUtils.splitHash(bmData, 0);
                String bmCurrentStep = GameUtils.splitHash(bmData, 2);

                // The same block as the add-unit button, but it applies at step "3". Without the
                // block, the spy screen still needs field 0 of teknik_seviye2 to be "1".
                if (bmStatus.equals("DEVAM") && bmCurrentStep.equals("3")) {
                    SpannableString blockerMessage = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7f);

                    new MessageDialogFactory(Activity_oyun_ekran.this, getResources()).showScrollableMessage(true, false, getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{blockerMessage}, R.drawable.bm_kilit);
                    return;
                }

                if (GameUtils.splitHash(techData, 0).equals("1")) {
                    GameUtils.launchActivity(this, getPackageName(), "Activity_casus_ekle");
                } else {
                    showTechInfoDialog(getResources().getString(R.string.teknik_az_casus1));
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranVIDEO) {
            if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                // While no ad banner has been created, a toast asks the user to wait instead of
                // starting a reward video.
                if (rewardedAd != null) rewardedAd.show(this, new VideoRewardTask(this)); else
                    new GameHelper(this).showMessageToast(getResources().getString(R.string.video_bekle) + "...", false);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranDEVLET1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                // These screens open only when the first tier entry equals "PREMIUM". Any other
                // value shows the premium dialog instead.
                if (GameUtils.TIERS[0].equals("PREMIUM")) {
                    try { GameUtils.launchActivity(this, getPackageName(), "Activity_kurulus_ekran"); } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                } else {
                    try { new MessageDialogFactory(Activity_oyun_ekran.this, getResources()).showPremiumDialog(); } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranDEVLET2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                if (GameUtils.TIERS[0].equals("PREMIUM")) {
                    try { GameUtils.launchActivity(this, getPackageName(), "Activity_bm"); } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                } else {
                    try { new MessageDialogFactory(Activity_oyun_ekran.this, getResources()).showPremiumDialog(); } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranRAPORLAR) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_istatistik");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranPUANLAR) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_puan_durumu");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranGOREVLER) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_gorev");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranAYARLAR) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                duraklat_tiklandi_();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranHBR) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showWorldNewsDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranWORLD) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_harita");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranIZINLER) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showPermissionsDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        }

    }

    /**
     * Auto-continue is stopped whenever the screen leaves the foreground, as well as on each click
     * and before each blocking dialog.
     */
    @Override
    public final void onPause() {
        super.onPause();
        stopAutoContinue();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Stops auto-continue before the dialog opens. Any failure while building the dialog is only
     * logged, so nothing is shown.
     */
    public final void showPermissionsDialog() {
        try {
            stopAutoContinue();
            Dialog dialog2 = new Dialog(this, R.style.Tema_Tam_Ekran);
            // It has to be requested before setContentView, or the
            // call throws.
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.toast_izinler_ekran);
            dialog2.setCancelable(true);
            Window window = dialog2.getWindow();
            // A null window throws here and falls through to the catch block, so the dialog is
            // never shown.
            Objects.requireNonNull(window);
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageButton sinyallerResBtn = (ImageButton) dialog2.findViewById(R.id.tb_kaynak_resbtn);
            TextView sinyal1 = (TextView) dialog2.findViewById(R.id.tb_kaynak1);
            TextView sinyal2 = (TextView) dialog2.findViewById(R.id.tb_kaynak2);
            TextView sinyal3 = (TextView) dialog2.findViewById(R.id.tb_kaynak3);
            TextView sinyal4 = (TextView) dialog2.findViewById(R.id.tb_kaynak4);
            TextView sinyal5 = (TextView) dialog2.findViewById(R.id.tb_kaynak5);
            TextView sinyal6 = (TextView) dialog2.findViewById(R.id.tb_kaynak6);
            TextView sinyal7 = (TextView) dialog2.findViewById(R.id.tb_kaynak7);
            TextView sinyal8 = (TextView) dialog2.findViewById(R.id.tb_kaynak8);
            TextView sinyal9 = (TextView) dialog2.findViewById(R.id.tb_kaynak9);
            TextView sinyal10 = (TextView) dialog2.findViewById(R.id.tb_kaynak10);
            // Each tb_cevapN view is the value for the tb_kaynakN label with the same number, so
            // the two lists must stay in the same order.
            TextView sinyalC1 = (TextView) dialog2.findViewById(R.id.tb_cevap1);
            TextView sinyalC2 = (TextView) dialog2.findViewById(R.id.tb_cevap2);
            TextView sinyalC3 = (TextView) dialog2.findViewById(R.id.tb_cevap3);
            TextView sinyalC4 = (TextView) dialog2.findViewById(R.id.tb_cevap4);
            TextView sinyalC5 = (TextView) dialog2.findViewById(R.id.tb_cevap5);
            TextView sinyalC6 = (TextView) dialog2.findViewById(R.id.tb_cevap6);
            TextView sinyalC7 = (TextView) dialog2.findViewById(R.id.tb_cevap7);
            TextView sinyalC8 = (TextView) dialog2.findViewById(R.id.tb_cevap8);
            TextView sinyalC9 = (TextView) dialog2.findViewById(R.id.tb_cevap9);
            TextView sinyalC10 = (TextView) dialog2.findViewById(R.id.tb_cevap10);

            String gun = getResources().getString(R.string.sadece_gun) ;
            SharedPreferences sP = getSharedPreferences("dat2854911639623", 0);
            String oyuncuToplamKredi = sP.getString( "oyuncu_kredi_toplam", "0");
            String krediToplam = GameUtils.formatThousands(oyuncuToplamKredi) + " " + currencySymbol;
            // The credit row reads as days, the day word, then the formatted total in brackets
            // with the currency symbol appended.
            String kredi2 = sP.getString("oyuncu_kredi_gun", "0") + " " + gun + " ("+krediToplam+")";

            // Only field 0 of the '#'-separated tax record is shown here.
            String kaynakVergileri = GameUtils.splitHash(sP.getString("oyuncu_vergi", "0#0#0"), 0);

            String izinAdamlar = sP.getString("sys_izin_adamlar", "0");
            String izinKara = sP.getString("sys_izin_kara", "0");
            String izinUcak = sP.getString("sys_izin_ucak", "0");
            String izinBalistik = sP.getString("sys_izin_balistik", "0");
            String izinSiber = sP.getString("sys_izin_siber", "0");
            String izinSuikast = sP.getString("sys_izin_suikast", "0");
            String izinDostluk = sP.getString("sys_izin_dostluk", "0");
            String izinKonsolos = sP.getString("sys_izin_konsolos", "0");

            SpannableString label1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kredi) + " : ", "#000000", 0.9f);
            SpannableString label2 = GameUtils.makeColoredSpan(getResources().getString(R.string.vergiler) + " : ", "#000000", 0.9f);
            SpannableString label3 = GameUtils.makeColoredSpan(getResources().getString(R.string.adamlar_ust) + " : ", "#000000", 0.9f);
            SpannableString label4 = GameUtils.makeColoredSpan(getResources().getString(R.string.isgal_et).toUpperCase(), "#000000", 0.9f);
            SpannableString label5 = GameUtils.makeColoredSpan(getResources().getString(R.string.hava_harekat).toUpperCase(), "#000000", 0.9f);
            SpannableString label6 = GameUtils.makeColoredSpan(getResources().getString(R.string.fuze_genel_ad).toUpperCase() + " : ", "#000000", 0.9f);
            SpannableString label7 = GameUtils.makeColoredSpan(getResources().getString(R.string.ulkeler_siber).toUpperCase(), "#000000", 0.9f);
            SpannableString label8 = GameUtils.makeColoredSpan(getResources().getString(R.string.operasyon_s23).toUpperCase(), "#000000", 0.9f);
            SpannableString label9 = GameUtils.makeColoredSpan(getResources().getString(R.string.anlasma_metin1).toUpperCase() + " : ", "#000000", 0.9f);
            SpannableString label10 = GameUtils.makeColoredSpan(getResources().getString(R.string.konsolos4733_ez1).toUpperCase(), "#000000", 0.9f);
            sinyal1.setText(TextUtils.concat(label1));
            sinyal2.setText(TextUtils.concat(label2));
            sinyal3.setText(TextUtils.concat(label3));
            sinyal4.setText(TextUtils.concat(label4));
            sinyal5.setText(TextUtils.concat(label5));
            sinyal6.setText(TextUtils.concat(label6));
            sinyal7.setText(TextUtils.concat(label7));
            sinyal8.setText(TextUtils.concat(label8));
            sinyal9.setText(TextUtils.concat(label9));
            sinyal10.setText(TextUtils.concat(label10));


            // Only the credit row passes true to formatProductionTime. Every other value is passed
            // as false.
            sinyalC1.setText(TextUtils.concat(formatProductionTime(kredi2, true)));
            sinyalC2.setText(TextUtils.concat(formatProductionTime(kaynakVergileri, false)));
            sinyalC3.setText(TextUtils.concat(formatProductionTime(izinAdamlar, false)));
            sinyalC4.setText(TextUtils.concat(formatProductionTime(izinKara, false)));
            sinyalC5.setText(TextUtils.concat(formatProductionTime(izinUcak, false)));
            sinyalC6.setText(TextUtils.concat(formatProductionTime(izinBalistik, false)));
            sinyalC7.setText(TextUtils.concat(formatProductionTime(izinSiber, false)));
            sinyalC8.setText(TextUtils.concat(formatProductionTime(izinSuikast, false)));
            sinyalC9.setText(TextUtils.concat(formatProductionTime(izinDostluk, false)));
            sinyalC10.setText(TextUtils.concat(formatProductionTime(izinKonsolos, false)));

            sinyallerResBtn.setOnClickListener(new DialogDismissListener3(dialog2, 1));
            dialog2.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Rebuilds the four tech bonus totals from scratch on every call and overwrites the stored
     * values, so calling it twice does not double them.
     */
    public final void updateTechBonuses() {
        try {
            SharedPreferences sp = getSharedPreferences("dat2854911639623", 0);
            int totalDef = 0;
            int totalPara = 0;
            int totalNufus = 0;
            int totalMutluluk = 0;

            // Groups 1 to 9 each hold ten '#'-separated slots. Every slot equal to "1" adds that
            // group's bonus once. Group 2 adds nothing.
            for (int i = 1; i <= 9; i++) {
                String data = sp.getString("teknik_seviye" + i, "0#0#0#0#0#0#0#0#0#0");

                for (int j = 0; j <= 9; j++) {
                    if (GameUtils.splitHash(data, j).equals("1")) {
                        if (i == 1) totalDef += 735;

                        if (i == 3) {
                            totalNufus += 35;
                        }

                        // For example, three unlocked slots in group 4 add 39 population and
                        // 330000 money.
                        if (i == 4) {
                            totalNufus += 13;
                            totalPara += 110000;
                        }

                        if (i == 5) {
                            totalPara += 93000;
                        }

                        if (i == 6) {
                            totalPara += 23000;
                            totalNufus += 16;
                            totalMutluluk += 1;
                        }

                        if (i == 7) {
                            totalPara += 120000;
                        }

                        if (i == 8) {
                            totalPara += 130000;
                        }

                        if (i == 9) {
                            totalPara += 150000;
                        }
                    }
                }
            }

            // Saving starts only after the loop ends, so a parse failure inside the loop stores
            // none of the totals.
            saveSetting("teknik_mevcut_savunma", String.valueOf(totalDef));
            saveSetting("teknik_mevcut_para", String.valueOf(totalPara));
            saveSetting("teknik_mevcut_nufus", String.valueOf(totalNufus));
            saveSetting("teknik_mevcut_mutluluk", String.valueOf(totalMutluluk));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Passes every permission and remaining-count key to adjustPreferenceValue with "SIL". An
     * exception stops the loop, and later keys are left as they are.
     */
    public final void resetPermissions() {
        try {
            String[] keysToRemove = {"sys_izin_dusman", "sys_izin_ucak", "sys_izin_kara", "sys_izin_siber", "sys_izin_suikast",
                    "sys_izin_tatbikat", "sys_izin_adamlar", "sys_izin_balistik", "sys_izin_piyasa", "sys_izin_devriye",
                    "sys_izin_talep", "sys_izin_medya", "sys_izin_sefer", "sys_izin_oylama", "sys_izin_konsolos",
                    "sys_izin_dostluk", "sys_kalan_basvur", "sys_kalan_davet", "sys_kalan_masa", "sys_kalan_tatbikat",
                    "sys_kalan_opera1", "sys_kalan_opera2"};
            for (String key : keysToRemove) {
                adjustPreferenceValue("SIL", key, "1");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The caller's message is appended in red after the title and body text.
     */
    public final void showTechInfoDialog(String msg) {
        try {
            String info1 = getResources().getString(R.string.teknik_sayfa_e3);
            String info2 = getResources().getString(R.string.teknik_sayfa_e4);
            SpannableString n1 = GameUtils.makeCenteredSpan(info1 + " !!!\n\n", "#a02128", 1.1f);
            SpannableString n2 = GameUtils.makeColoredSpan(info2, "#000000", 0.9f);
            SpannableString n3 = GameUtils.makeColoredSpan(msg, "#a02128", 0.9f);
            stopAutoContinue();
            new MessageDialogFactory(this, getResources()).showScrollableMessage(true, false, getResources().getString(R.string.teknoloji), new SpannableString[]{n1, n2, n3}, R.drawable.tekno_foto_info);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Runs one campaign tick. The fields of kampanya_durum are, by index: 0 active flag, 1
     * remaining counter, 2 tier, 3 base credit, 4 accumulated amount, 5 next-hour value.
     */
    public final void updateCampaign() {
        try {
            SharedPreferences sP = getSharedPreferences("dat2854911639623", 0);
            String totalPara = sP.getString("oyuncu_toplam_para", "0");
            // Campaign state is a '#'-separated list of fields
            String kampanya = sP.getString("kampanya_durum", "0#0#0#0#0#0#0#0");

            // Non-numeric values in fields 3 or 4, or in oyuncu_toplam_para, make Long.parseLong
            // throw. The error is logged and nothing is saved for this tick.
            String aktiflik = GameUtils.splitHash(kampanya, 0);
            String maxdepo = GameUtils.splitHash(kampanya, 1);
            String kura = GameUtils.splitHash(kampanya, 2);
            String kredi = GameUtils.splitHash(kampanya, 3);
            String depoAktar = GameUtils.splitHash(kampanya, 4);
            String siradakiSaatDegeri = GameUtils.splitHash(kampanya, 5);

            if (aktiflik.equals("1")) {
                // Fields 1 and 5 are both advanced on every active tick.
                String hesaplanan1 = GameUtils.decrementClamped(maxdepo);
                String hesaplana2 = GameUtils.decrementClamped(siradakiSaatDegeri);
                String statuString = GameUtils.replaceSplitItem(5, GameUtils.replaceSplitItem(1, kampanya, "#", hesaplanan1), "#", hesaplana2);
                long yeniPara;

                long artan;

                // A higher tier draws a larger percentage of the base credit. Tier 4 and any
                // unknown value use the 70 to 95 range.
                switch (kura) {
                    case "0":
                        artan = GameUtils.percentOf(GameUtils.randomInRange(4, 8), Long.parseLong(kredi));
                        break;
                    case "1":
                        artan = GameUtils.percentOf(GameUtils.randomInRange(10, 20), Long.parseLong(kredi));
                        break;
                    case "2":
                        artan = GameUtils.percentOf(GameUtils.randomInRange(31, 44), Long.parseLong(kredi));
                        break;
                    case "3":
                        artan = GameUtils.percentOf(GameUtils.randomInRange(52, 61), Long.parseLong(kredi));
                        break;
                    default:
                        artan = GameUtils.percentOf(GameUtils.randomInRange(70, 95), Long.parseLong(kredi));
                        break;
                }

                // The amount grows each tick. For example, 500 accumulated plus 150 gives 650, and
                // paying that against 2000 money leaves a total of 2650.
                long depoToplami = Long.parseLong(depoAktar) + artan;
                statuString = GameUtils.replaceSplitItem(4, statuString, "#", String.valueOf(depoToplami));
                yeniPara = Long.parseLong(totalPara) + depoToplami;

                int yeniSaatDegeri = GameUtils.randomInRange(23, 30);
                String kampanyaToplam = GameUtils.formatThousands(String.valueOf(depoToplami)) + " " + currencySymbol;


                // Only a draw above 80 can raise the tier, and it happens only when the campaign
                // continues.
                if (GameUtils.randomInRange(1, 100) > 80) {
                    String schStatus = GameUtils.replaceSplitItem(2, statuString, "#", GameUtils.decrementClamped(kura));
                    String lastMsg;
                    // A counter that reaches "0" ends the campaign. The player is paid the
                    // accumulated amount, and the state is reset to inactive with a fresh
                    // next-hour value of 23 to 30. Any tier change from this draw is discarded.
                    if (hesaplanan1.equals("0")) {
                        saveSetting("oyuncu_toplam_para", String.valueOf(yeniPara));
                        saveSetting("kampanya_durum", "0#0#0#0#0#" + yeniSaatDegeri + "#0#0");
                        lastMsg = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + kampanyaToplam;
                    } else {
                        // schStatus is built on statuString, so it also keeps the advanced
                        // counters and the new accumulated amount.
                        saveSetting("kampanya_durum", schStatus);
                        int yuzde = GameUtils.randomInRange(1, 100);
                        if (yuzde > 60) {
                            lastMsg = getResources().getString(R.string.kampanya_pen_msg3);
                        } else {
                            lastMsg = getResources().getString(R.string.kampanya_pen_msg4) + "..";
                        }
                    }
                    addEvent(lastMsg, R.drawable.kampanya_kutu);
                } else {
                    // Same payout and reset as the branch above, but the tier stays unchanged.
                    if (hesaplanan1.equals("0")) {
                        saveSetting("oyuncu_toplam_para", String.valueOf(yeniPara));
                        saveSetting("kampanya_durum", "0#0#0#0#0#" + yeniSaatDegeri + "#0#0");
                        String pen_msg = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + kampanyaToplam;
                        addEvent(pen_msg, R.drawable.kampanya_kutu);
                    } else {
                        saveSetting("kampanya_durum", statuString);
                    }
                }
            } else {
                // While inactive, only the next-hour value in field 5 advances. Every other field
                // is kept as it is.
                String schStatus = GameUtils.replaceSplitItem(5, kampanya, "#", GameUtils.decrementClamped(siradakiSaatDegeri));
                saveSetting("kampanya_durum", schStatus);
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }

    /**
     * The index is zero-based: 0 returns fabrika_detay1 and 19 returns fabrika_detay20. All twenty
     * strings are loaded on every call.
     */
    public final String getFactoryDetail(int index) {
        try {
            String[] factoryDetails = {
                getResources().getString(R.string.fabrika_detay1),
                getResources().getString(R.string.fabrika_detay2),
                getResources().getString(R.string.fabrika_detay3),
                getResources().getString(R.string.fabrika_detay4),
                getResources().getString(R.string.fabrika_detay5),
                getResources().getString(R.string.fabrika_detay6),
                getResources().getString(R.string.fabrika_detay7),
                getResources().getString(R.string.fabrika_detay8),
                getResources().getString(R.string.fabrika_detay9),
                getResources().getString(R.string.fabrika_detay10),
                getResources().getString(R.string.fabrika_detay11),
                getResources().getString(R.string.fabrika_detay12),
                getResources().getString(R.string.fabrika_detay13),
                getResources().getString(R.string.fabrika_detay14),
                getResources().getString(R.string.fabrika_detay15),
                getResources().getString(R.string.fabrika_detay16),
                getResources().getString(R.string.fabrika_detay17),
                getResources().getString(R.string.fabrika_detay18),
                getResources().getString(R.string.fabrika_detay19),
                getResources().getString(R.string.fabrika_detay20)
            };
            // An index outside 0 to 19 throws, and the caller gets "-" instead.
            return factoryDetails[index];
        } catch (Exception e) {
            return "-";
        }
    }


    /**
     * Brings the day controls in line with the saved game before the panel is drawn: the end-day
     * button that a tap on it dimmed is restored, and dunya_otomatik picks the auto or the end-day
     * button.
     */
    public final void loadPlayerState() {
        try {
            backButton2.setAlpha(1.0f);
            dunya_oto_butonlarini_guncelle();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Queues the hostile AI countries (field 17 "DURUM3") in random order as cyber attack
     * candidates, then runs the three incoming attack slots siber_gelen1..3: a running attack
     * counts down and a free slot may start one against the first candidate.
     */
    public final void refreshCyberTargets() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            aiCandidateIds.clear();
            for (int i = 1; i <= 100; i++) {
                String data = prefs.getString("oyunULKE" + i, "");
                if (GameUtils.splitHash(data, 10).equals("YAPAYZEKA") && !GameUtils.splitHash(data, 13).equals("100") && GameUtils.splitHash(data, 17).equals("DURUM3")) {
                    aiCandidateIds.add(i);
                }
            }
            Collections.shuffle(aiCandidateIds);
            for (int slot = 1; slot <= 3; slot++) {
                triggerRandomEvent("siber_gelen" + slot, prefs.getString("siber_gelen" + slot, "0#0#0#0#0#0#0"));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Prices the Olympic entry from the ticked sports. hourCounter becomes the number of athletes
     * sent (the count of each ticked sport) and elapsedTime the fee, 250,000 per athlete, which the
     * apply button shows and SportsSubmitListener charges.
     */
    public final void updateSelectedCostButton(CheckBox ep1, CheckBox ep2, CheckBox ep3, CheckBox ep4, CheckBox ep5, CheckBox ep6, CheckBox ep7, CheckBox ep8, CheckBox ep9, CheckBox ep10, Button uygula, int[] mevcut) {
        try {
            CheckBox[] kutular = {ep1, ep2, ep3, ep4, ep5, ep6, ep7, ep8, ep9, ep10};
            int sporcu = 0;
            for (int i = 0; i < kutular.length; i++) {
                if (kutular[i].isChecked()) sporcu += mevcut[i];
            }
            hourCounter = sporcu;
            elapsedTime = sporcu * 250000L;
            uygula.setText(TextUtils.concat(GameUtils.makeColoredSpan(sporcu + " " + getResources().getString(R.string.spor_gg_adet) + "\n", "#000000", 0.9f),
                    GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(elapsedTime)) + " " + currencySymbol, "#a02128", 0.9f)));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * One day of Olympic training. While the player takes part (field 0 of spor_durum is "1") the
     * three training slots of spor_egitim gain 1 each, up to 100; otherwise the season's training
     * is cleared. The support levels in the later slots stay.
     */
    public final void advanceSportTraining() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            boolean katilim = GameUtils.splitHash(prefs.getString("spor_durum", "0#0#0"), 0).equals("1");
            String egitim = prefs.getString("spor_egitim", "0#0#0#0#0#0#0#0#0#0");
            for (int i = 0; i <= 2; i++) {
                int deger = katilim ? Math.min(100, Integer.parseInt(GameUtils.splitHash(egitim, i)) + 1) : 0;
                egitim = GameUtils.replaceSplitItem(i, egitim, "#", String.valueOf(deger));
            }
            saveSetting("spor_egitim", egitim);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Medal day "1".."5" of the games decides two sports each: day n the sports 2n-1 and 2n of
     * spor_oyuncu. An entered sport wins a medal when a roll stays within its chance, 15 plus a
     * third of the average training (slots 0..2 of spor_egitim) plus the support levels (slots
     * 3..7); the medal (gold, silver, bronze) is counted in spor_madalya and reported.
     */
    public final void awardOlympicMedals(String gun) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String oyuncu = prefs.getString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
            String egitim = prefs.getString("spor_egitim", "0#0#0#0#0#0#0#0#0#0");
            String madalya = prefs.getString("spor_madalya", "0#0#0");
            int[] dallar = {R.string.spor_kaynak_b01, R.string.spor_kaynak_b02, R.string.spor_kaynak_b03, R.string.spor_kaynak_b04, R.string.spor_kaynak_b05,
                    R.string.spor_kaynak_b06, R.string.spor_kaynak_b07, R.string.spor_kaynak_b08, R.string.spor_kaynak_b09, R.string.spor_kaynak_b10};
            int[] madalyalar = {R.string.spor_kaynak_ma1, R.string.spor_kaynak_ma2, R.string.spor_kaynak_ma3};
            int[] resimler = {R.drawable.spor_madalya1, R.drawable.spor_madalya2, R.drawable.spor_madalya3};
            int sans = 15 + (Integer.parseInt(GameUtils.splitHash(egitim, 0)) + Integer.parseInt(GameUtils.splitHash(egitim, 1)) + Integer.parseInt(GameUtils.splitHash(egitim, 2))) / 9;
            for (int i = 3; i <= 7; i++) {
                sans += Integer.parseInt(GameUtils.splitHash(egitim, i));
            }
            int ilk = (Integer.parseInt(gun) - 1) * 2;
            for (int dal = ilk; dal <= ilk + 1; dal++) {
                if (GameUtils.splitHash(oyuncu, dal).equals("1") && GameUtils.randomInRange(1, 100) <= sans) {
                    int tur = GameUtils.randomInRange(0, 2);
                    String sayi = String.valueOf(Long.parseLong(GameUtils.splitHash(madalya, tur)) + 1);
                    madalya = GameUtils.replaceSplitItem(tur, madalya, "#", sayi);
                    addEvent("\u2739 " + getResources().getString(dallar[dal]) + " \u2739\n" + getResources().getString(madalyalar[tur]) + sayi, resimler[tur]);
                }
            }
            saveSetting("spor_madalya", madalya);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * One value of the cooldowns overview. A ready text (the credit row) is shown as it is; a day
     * count shows as days in red while it runs and as a green dash once it is over.
     */
    public final SpannableString formatProductionTime(String deger, boolean hazirMetin) {
        try {
            if (hazirMetin) return GameUtils.makeColoredSpan(deger, "#633517", 0.9f);
            if (Long.parseLong(deger) > 0) return GameUtils.makeColoredSpan(deger + " " + getResources().getString(R.string.sadece_gun), "#a02128", 0.9f);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        return GameUtils.makeColoredSpan("-", "#317f43", 0.9f);
    }

    /**
     * One day of construction slot "insaat_durum" + slot (fields: 0 active, 1 type, 2 building, 3
     * and 4 days left, 7 and 8 daily incomes, 12..16 tender offers). An own build (type 5) and a
     * joint build (type 7) count down field 3, a contracted build (type 6) field 4. A finished own
     * or joint build adds its income to insaat_gelir and one to its insaat_adet count and frees the
     * slot. A finished contracted build opens the tender, in which friendly or neutral AI countries
     * offer to run it; a tender left open (type 8) is shown again.
     */
    public final void processConstructionState(int slot) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String bos = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
            String data = prefs.getString("insaat_durum" + slot, bos);
            if (!GameUtils.splitHash(data, 0).equals("1")) return;
            String tip = GameUtils.splitHash(data, 1);
            if (tip.equals("8")) {
                showConstructionTender(slot);
                return;
            }
            int gunAlani = tip.equals("6") ? 4 : 3;
            String gun = GameUtils.decrementClamped(GameUtils.splitHash(data, gunAlani));
            if (!gun.equals("0")) {
                saveSetting("insaat_durum" + slot, GameUtils.replaceSplitItem(gunAlani, data, "#", gun));
                return;
            }
            if (tip.equals("6")) {
                // Each offer is "1-country-percent-days-income", as showBuildingInfo and acceptOffer read it.
                long gelir = Long.parseLong(GameUtils.splitHash(data, 8));
                for (int i = 12; i <= 16; i++) {
                    int ulke = GameUtils.randomInRange(1, 100);
                    String kayit = prefs.getString("oyunULKE" + ulke, "");
                    String teklif = "0-0-0-0-0";
                    if (GameUtils.splitHash(kayit, 10).equals("YAPAYZEKA") && !GameUtils.splitHash(kayit, 17).equals("DURUM3")) {
                        teklif = "1-" + ulke + "-" + GameUtils.randomInRange(10, 60) + "-" + GameUtils.randomInRange(10, 40) + "-" + GameUtils.addPercent(GameUtils.randomInRange(5, 60), gelir);
                    }
                    data = GameUtils.replaceSplitItem(i, data, "#", teklif);
                }
                saveSetting("insaat_durum" + slot, data);
                showConstructionTender(slot);
                return;
            }
            String gelir = GameUtils.splitHash(data, tip.equals("7") ? 8 : 7);
            int bina = Integer.parseInt(GameUtils.splitHash(data, 2));
            String adetler = prefs.getString("insaat_adet", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            saveSetting("insaat_adet", GameUtils.replaceSplitItem(bina, adetler, "#", String.valueOf(Long.parseLong(GameUtils.splitHash(adetler, bina)) + 1)));
            adjustPreferenceValue("EKLE", "insaat_gelir", gelir);
            saveSetting("insaat_durum" + slot, bos);
            addEvent(getStringByName("insaat9152_ekle6277_e" + (bina + 1)) + "\n" + getResources().getString(R.string.insaat9152_gelir) + GameUtils.formatSignedThousands(gelir) + " " + currencySymbol, R.drawable.insaat_kare);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * One day of a support purchase kept in insaat_insan (workers: fields 0, 2, 3, 4; materials:
     * fields 1, 5, 6, 7). While its flag is "1" the days count down, and on the last day the bought
     * amount joins the stock and the purchase ends.
     */
    public final void sendConstructionCrew(int stokAlani, int bayrakAlani, int gunAlani, int miktarAlani) {
        try {
            String data = getSharedPreferences("dat2854911639623", 0).getString("insaat_insan", "0#0#0#0#0#0#0#0");
            if (!GameUtils.splitHash(data, bayrakAlani).equals("1")) return;
            String gun = GameUtils.decrementClamped(GameUtils.splitHash(data, gunAlani));
            data = GameUtils.replaceSplitItem(gunAlani, data, "#", gun);
            if (gun.equals("0")) {
                String miktar = GameUtils.splitHash(data, miktarAlani);
                data = GameUtils.replaceSplitItem(stokAlani, data, "#", String.valueOf(Long.parseLong(GameUtils.splitHash(data, stokAlani)) + Long.parseLong(miktar)));
                data = GameUtils.replaceSplitItem(bayrakAlani, data, "#", "0");
                data = GameUtils.replaceSplitItem(miktarAlani, data, "#", "0");
                int etiket = stokAlani == 0 ? R.string.insaat9152_insan3251_a3 : R.string.insaat9152_insan3251_a4;
                addEvent(getResources().getString(R.string.insaat9152_ad) + "\n" + getResources().getString(etiket) + " +" + miktar + "x", stokAlani == 0 ? R.drawable.insaat_adam1 : R.drawable.insaat_adam2);
            }
            saveSetting("insaat_insan", data);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The gift code dialog of the pause menu. The typed code goes to MultiActionClickListener3
     * (kind 4), which checks it against the used and the known codes and pays it out.
     */
    public final void showRedeemCodeDialog() {
        try {
            stopAutoContinue();
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_bedava_kod);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView bilgi = dialog.findViewById(R.id.bedava_kod_text);
            EditText kod = dialog.findViewById(R.id.bedava_kod_edit);
            Button onay = dialog.findViewById(R.id.bedava_kod_btn_onay);
            ImageButton kapat = dialog.findViewById(R.id.bedava_kod_btn_kapat);
            bilgi.setText(TextUtils.concat(GameUtils.makeColoredSpan(getResources().getString(R.string.bedava_kod_info1) + "\n", "#633517", 0.9f),
                    GameUtils.makeColoredSpan(getResources().getString(R.string.bedava_kod_info2), "#000000", 0.8f)));
            onay.setOnClickListener(new MultiActionClickListener3(this, kod, dialog, 4));
            kapat.setOnClickListener(new DialogDismissListener(dialog, 1));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
