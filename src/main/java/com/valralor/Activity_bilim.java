/*
 * Runs the research screen, showing research state that is kept as '#'-separated strings in the
 * "dat2854911639623" shared preferences. onCreate applies the saved language, binds the views and
 * calls refreshStatus to fill the spinner, title and subtitle. onClick sends the three action
 * buttons to buyUpgrade, showSupportInfo or startResearch, and all three share one static click
 * timestamp. buyUpgrade takes money from "oyuncu_toplam_para", adds progress to "patent_durum" and
 * then calls refreshStatus again, so the screen shows the stored values. startResearch works out a
 * cost and hands it to PatentBuyClickListener.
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
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.SwitchClickListener2;
import app.listeners.PatentBuyClickListener;
import app.listeners.DismissDialogClickListener2;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * This one listener serves all four buttons registered in onCreate, and onClick tells them apart
 * by view id.
 */
public class Activity_bilim extends BaseActivity implements View.OnClickListener {

    /**
     * These views stay null if lookup in onCreate throws before reaching them; later methods then
     * fail inside their own try blocks and only log.
     */
    public TextView titleText, subtitleText;
    public Spinner optionSpinner;
    public ImageButton backButton;
    public Button supportButton1, supportButton2, startButton;

    /**
     * This is static, so a click on any of the three debounced buttons blocks all three for 500
     * ms, and the value carries over across instances of this activity.
     */
    public static long lastClickTime = 0;
    /**
     * This is passed as the int argument of DismissDialogClickListener2 and SwitchClickListener2.
     */
    public static final int unusedZero = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this comes ahead
        // of the inflation further down.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The same preferences file name is used by every read and write in this class.
        SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
        String savedLang = prefs.getString("oyun_ayar_dil", "en");
        // The saved language code, "en" by default, becomes the resources' locale before
        // setContentView, so layout text and later getString calls use that language.
        Locale locale = e_2.d(savedLang);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_bilim);

        try {
            titleText = (TextView) findViewById(R.id.xml_scient_textUST);
            subtitleText = (TextView) findViewById(R.id.xml_scient_textORTA);
            optionSpinner = (Spinner) findViewById(R.id.xml_scient_spLISTE);
            backButton = (ImageButton) findViewById(R.id.xml_scient_btnBACK);
            supportButton1 = (Button) findViewById(R.id.xml_scient_btnDESTEK1);
            supportButton2 = (Button) findViewById(R.id.xml_scient_btnDESTEK2);
            startButton = (Button) findViewById(R.id.xml_scient_btnBASLAT);
            backButton.setOnClickListener(this);
            supportButton1.setOnClickListener(this);
            supportButton2.setOnClickListener(this);
            startButton.setOnClickListener(this);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        // This runs even if view binding failed, and its own catch then logs the resulting error.
        refreshStatus();
    }

    /**
     * Fills the spinner with the research names, then draws the title and subtitle from
     * "patent_durum". The spinner list and the stored current-item index point into the same names
     * array.
     */
    public final void refreshStatus() {
        try {
            String[] researchOptions = new GameHelper(
                    Activity_bilim.this).getScienceNames();
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_dropdown_item,
                    researchOptions);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            optionSpinner.setAdapter(adapter);
            // The inner try makes sure a malformed status string or an out-of-range index still
            // leaves the spinner populated.
            try {
                // "patent_durum" holds '#'-separated fields: count, progress, current item
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                String patentStatus = prefs.getString("patent_durum", "0#0#0#0");
                // With "3#45#2#0" this gives count "3", progress "45" and item "2", which shows a
                // green "3x" title and researchOptions[2] at 45%.
                String patentLevel = GameUtils.splitHash(patentStatus, 0);
                String patentProgress = GameUtils.splitHash(patentStatus, 1);
                String patentCurrentItem = GameUtils.splitHash(patentStatus, 2);
                SpannableString spPatent1 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_b_number), "#000000", 1.0f);
                SpannableString spPatent2 = GameUtils.makeColoredSpan(GameUtils.formatThousands(patentLevel) + "x", "#004d33", 1.0f);
                SpannableString spPatent3 = GameUtils.makeColoredSpan(GameUtils.formatThousands(patentLevel) + "x", "#a02128", 1.0f);
                // The count is shown green when positive and red when zero or negative; a
                // non-numeric field throws and skips the rest of this block.
                if (Integer.parseInt(patentLevel) > 0) {
                    titleText.setText(TextUtils.concat(spPatent1, spPatent2));
                } else {
                    titleText.setText(TextUtils.concat(spPatent1, spPatent3));
                }
                // There are three states: progress of 100 or more means done, 1 to 99 means in
                // progress, and 0 or below means ready for a new research.
                if (Integer.parseInt(patentProgress) > 0) {
                    // At 100 or more the upgrade button is disabled and the text shows a fixed
                    // 100%, even when the stored progress has gone past it.
                    if (Integer.parseInt(patentProgress) >= 100) {
                        setButtonEnabled(supportButton1, false);
                        SpannableString spPatent4 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_dd_p5) + "...\n", "#00477e", 1.0f);
                        SpannableString spPatent5 = GameUtils.makeColoredSpan(researchOptions[Integer.parseInt(patentCurrentItem)] + " ( %100 )", "#a02128", 1.0f);
                        subtitleText.setText(TextUtils.concat(spPatent4, spPatent5));
                    } else {
                        setButtonEnabled(supportButton1, true);
                        SpannableString spPatent4 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_dd_p1) + "...\n", "#00477e", 1.0f);
                        SpannableString spPatent5 = GameUtils.makeColoredSpan(researchOptions[Integer.parseInt(patentCurrentItem)] + " ( %" + patentProgress + " )", "#633517", 1.0f);
                        subtitleText.setText(TextUtils.concat(spPatent4, spPatent5));
                    }
                } else {
                    // The default "0#0#0#0" lands here, so a fresh game shows the ready message
                    // with the upgrade button disabled.
                    setButtonEnabled(supportButton1, false);
                    SpannableString spPatent4 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_hazir), "#004d33", 1.0f);
                    subtitleText.setText(TextUtils.concat(spPatent4));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens a confirmation dialog for the selected spinner item, showing its name and a cost that
     * grows with "dunya_tarih". The OK button is given that cost and index.
     */
    public final void startResearch() {
        try {
            // This one index picks the cost entry, the displayed name and the value passed to
            // PatentBuyClickListener, so all three must stay in the same order.
            int selectedIndex = optionSpinner.getSelectedItemPosition();
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // It has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_bilim_baslat);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            TextView customTitle = (TextView) dialog.findViewById(R.id.cus_bilim_onay_a1);
            Button btnOk = (Button) dialog.findViewById(R.id.cus_bilim_onay_a2);
            Button btnCancel = (Button) dialog.findViewById(R.id.cus_bilim_onay_a3);
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String strDunyaTarih = prefs.getString("dunya_tarih", "1");
            // base cost per research option, raised as the world date advances
            int[] costArray = new int[]{19, 23, 36, 22, 28, 32, 43, 26, 22, 36};
            long longCost = 0;
            try {
                // For example, index 2 and date "500" give 36 + (500*37)/1000 = 36 + 18 = 54 with
                // integer division. A non-numeric date or an index past the ten entries leaves the
                // cost at 0.
                longCost = costArray[selectedIndex] + ((Long.parseLong(strDunyaTarih) * 37) / 1000);
            } catch (Exception ignored) {
            }
            try {
                GameHelper messageDialog = new GameHelper(Activity_bilim.this);
                // The names are fetched again rather than read from the spinner adapter, so the
                // label depends on getScienceNames keeping the same order.
                String[] uretimModAdlari = messageDialog.getScienceNames();
                SpannableString sp1 = GameUtils.makeCenteredSpan(uretimModAdlari[selectedIndex], "#000000", 0.9f);
                SpannableString sp2 = GameUtils.makeCenteredSpan(" (" + getResources().getString(R.string.bilim74815_b3) + longCost + "x" + ")", "#a02128", 0.9f);
                SpannableString sp3 = GameUtils.makeCenteredSpan("\n" + getResources().getString(R.string.bilim_dd_info), "#000000", 0.8f);
                customTitle.setText(TextUtils.concat(sp1, sp2, sp3));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // The listener gets the cost computed above, which is 0 if that computation failed.
            btnOk.setOnClickListener(new PatentBuyClickListener(this, longCost, selectedIndex, dialog));
            btnCancel.setOnClickListener(new DismissDialogClickListener2(dialog, unusedZero));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows a scrollable dialog that lists ten research labels, each with its stored count from
     * "patent_adet".
     */
    public final void showSupportInfo() {
        try {
            Dialog dialog2 = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.custom_casus_normal);
            dialog2.setCancelable(true);
            Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            TextView headerView = (TextView) dialog2.findViewById(R.id.xml_casusnraporbilgi1);
            TextView infoView = (TextView) dialog2.findViewById(R.id.xml_casusnraporbilgi2);
            ImageButton closeButton = (ImageButton) dialog2.findViewById(R.id.xml_casusnraporkapat);
            // The movement method lets the ten-line list scroll inside the TextView when it is
            // taller than the view.
            infoView.setMovementMethod(new ScrollingMovementMethod());
            try {
                SpannableString spScient_0 = GameUtils.makeCenteredSpan(getResources().getString(R.string.bilim_b_teklif).toUpperCase(), "#a6001a", 1.1f);
                SpannableString spScient_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_e1), "#00477e", 0.9f);
                SpannableString spScient_2 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_e2), "#00477e", 0.9f);
                SpannableString spScient_3 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_e3), "#00477e", 0.9f);
                SpannableString spScient_4 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_e4), "#00477e", 0.9f);
                SpannableString spScient_5 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_e5), "#00477e", 0.9f);
                SpannableString spScient_6 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_e6), "#00477e", 0.9f);
                SpannableString spScient_7 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_e7), "#00477e", 0.9f);
                SpannableString spScient_8 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_e8), "#00477e", 0.9f);
                SpannableString spScient_9 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_e9), "#00477e", 0.9f);
                SpannableString spScient_10 = GameUtils.makeColoredSpan(getResources().getString(R.string.bilim_e10), "#00477e", 0.9f);
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                // The default has ten zero fields, one for each label bilim_e1 to bilim_e10.
                String patentAdet = prefs.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
                String patentAdet0 = GameUtils.splitHash(patentAdet, 0);
                String patentAdet1 = GameUtils.splitHash(patentAdet, 1);
                String patentAdet2 = GameUtils.splitHash(patentAdet, 2);
                String patentAdet3 = GameUtils.splitHash(patentAdet, 3);
                String patentAdet4 = GameUtils.splitHash(patentAdet, 4);
                String patentAdet5 = GameUtils.splitHash(patentAdet, 5);
                String patentAdet6 = GameUtils.splitHash(patentAdet, 6);
                String patentAdet7 = GameUtils.splitHash(patentAdet, 7);
                String patentAdet8 = GameUtils.splitHash(patentAdet, 8);
                String patentAdet9 = GameUtils.splitHash(patentAdet, 9);
                headerView.setText(TextUtils.concat(spScient_0));
                // Field i is shown after label bilim_e(i+1), so the stored order has to match the
                // label order.
                infoView.setText(TextUtils.concat(
                        spScient_1, " (" + patentAdet0 + "x)" + "\n",
                                spScient_2, " (" + patentAdet1 + "x)" + "\n",
                                spScient_3, " (" + patentAdet2 + "x)" + "\n",
                                spScient_4, " (" + patentAdet3 + "x)" + "\n",
                                spScient_5, " (" + patentAdet4 + "x)" + "\n",
                                spScient_6, " (" + patentAdet5 + "x)" + "\n",
                                spScient_7, " (" + patentAdet6 + "x)" + "\n",
                                spScient_8, " (" + patentAdet7 + "x)" + "\n",
                                spScient_9, " (" + patentAdet8 + "x)" + "\n",
                                spScient_10, " (" + patentAdet9 + "x)"
                ));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // The close button gets the dialog; cancelling with back also works because
            // setCancelable(true) is set.
            closeButton.setOnClickListener(new SwitchClickListener2(unusedZero, dialog2));
            dialog2.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Charges a random amount and, if money is left, adds a random gain to the progress field of
     * "patent_durum", saves both values and redraws.
     */
    public final void buyUpgrade() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String currencySymbol = prefs.getString("oyuncu_sembol", "$");
            String totalMoney = prefs.getString("oyuncu_toplam_para", "0");
            String patentStatus = prefs.getString("patent_durum", "0#0#0#0");
            // Field 1 is the progress value that refreshStatus checks against 100.
            String bgetirgonder0 = GameUtils.splitHash(patentStatus, 1);
            long longToplamPara1 = Long.parseLong(totalMoney);
            // The cost is drawn anew on every click, so the price changes from one press to the
            // next.
            int cost = GameUtils.randomInRange(2000000, 3000000);
            longToplamPara1 = longToplamPara1 - cost;
            GameHelper messageDialog = new GameHelper(Activity_bilim.this);
            // With 5,000,000 and a cost of 2,500,000 the balance becomes 2,500,000 and the
            // purchase goes ahead; with 2,000,000 and a cost of 2,000,000 it becomes 0 and this
            // goes to the insufficient-balance branch, where nothing is saved.
            if (longToplamPara1 > 0) {
                int progressGain = GameUtils.randomInRange(1, 12);
                long longBgetirgonder0 = Long.parseLong(bgetirgonder0);
                longBgetirgonder0 = longBgetirgonder0 + progressGain;
                bgetirgonder0 = String.valueOf(longBgetirgonder0);
                // Only field 1 is replaced; count and current item keep their values.
                patentStatus = GameUtils.replaceSplitItem(1, patentStatus, "#", bgetirgonder0);
                SharedPreferences.Editor prefs2 = getSharedPreferences("dat2854911639623", MODE_PRIVATE).edit();
                prefs2.putString("oyuncu_toplam_para", String.valueOf(longToplamPara1));
                prefs2.putString("patent_durum", patentStatus);
                // apply updates the in-memory preferences at once, so refreshStatus on the next
                // line reads the new progress and can disable the button when it reaches 100.
                prefs2.apply();
                refreshStatus();
                // The toast shows the gain and the cost with a minus sign, followed by the
                // player's currency symbol.
                messageDialog.showMessageToast(
                        getResources().getString(R.string.bilim_dd_p4)
                                + " (+" + progressGain + ")\n"
                                + getResources().getString(R.string.maliyet)
                                + GameUtils.formatNegativeThousands(String.valueOf(cost)) + " " + currencySymbol, true);
            } else {
                messageDialog.showMessageToast(
                        getResources().getString(R.string.yetersiz_bakiye), false);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * A disabled button is also dimmed to 40% opacity; any exception, such as a null button, is
     * logged and ignored.
     */
    public static void setButtonEnabled(Button b, boolean x) {
        try {
            if (x) {
                b.setEnabled(true);
                b.setAlpha(1f);
            } else {
                b.setEnabled(false);
                b.setAlpha(0.4f);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Instead of calling super, this opens "Activity_oyun_ekran" through GameUtils.launchActivity
     * using this app's package name.
     */
    @Override
    public final void onBackPressed() {
        try {
            GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The back button is not debounced; only the three action buttons check and update
     * lastClickTime.
     */
    @Override
    public void onClick(View v) {
        // button clicks within 500 ms of the previous one are ignored
        if (v.getId() == R.id.xml_scient_btnBACK) {
            try {
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_scient_btnDESTEK1) {
            try {
                // For example, a click at 10,300 ms after one at 10,000 ms returns here, while one
                // at 10,600 ms goes through and becomes the new reference.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                buyUpgrade();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_scient_btnDESTEK2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showSupportInfo();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.xml_scient_btnBASLAT) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                startResearch();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
    }
}
