package com.valralor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import app.listeners.ActivityLaunchClickListener;
import app.listeners.GameUtils;
import app.listeners.MessageDialog;
import app.listeners.ReportDialog;
import app.listeners.SupportDismissClickListener;
import app.listeners.SwitchingClickListener;
import ui.BaseActivity;
import java.util.Objects;

public class Activity_ulkeler extends BaseActivity implements View.OnClickListener {
    public LinearLayout firstActionPanel, secondActionPanel;
    public ImageButton menuButton1, manButton, allianceButton, menuButton2, menuButton3, menuButton4, operationButton4, operationButton1, operationButton2, operationButton3, operationButton5, operationButton6, operationButton7, operationButton8, operationButton9, operationButton10, operationButton11, operationButton12, operationButton13, operationButton14, operationButton15, operationButton16;
    /**
     * Selects the stored record "oyunULKE" + countryIndex and is passed to the launched
     * activities. It must be set before any report or action method runs.
     */
    public int countryIndex;
    /**
     * Appended after a space to every amount in the economic report.
     */
    public String currencySymbol = "$";
    /**
     * Shown as the percentages beside the two siber options, for example "( %50 )".
     */
    public int baseValue = 50, countryStat2 = 50;

    /**
     * Removes the action panels and all sixteen operation buttons from the layout; GONE also frees
     * their space. manButton and allianceButton stay visible but are disabled and dimmed to 40%
     * opacity. If any view is null, the call throws and the catch logs it, and every later step is
     * skipped. The order of these lines therefore decides what still gets hidden.
     */
    public final void hideActionButtons() {
        try {
            firstActionPanel.setEnabled(false);
            firstActionPanel.setVisibility(View.GONE);
            secondActionPanel.setEnabled(false);
            secondActionPanel.setVisibility(View.GONE);
            operationButton1.setEnabled(false);
            operationButton1.setVisibility(View.GONE);
            operationButton2.setEnabled(false);
            operationButton2.setVisibility(View.GONE);
            operationButton3.setEnabled(false);
            operationButton3.setVisibility(View.GONE);
            operationButton4.setEnabled(false);
            operationButton4.setVisibility(View.GONE);
            operationButton5.setEnabled(false);
            operationButton5.setVisibility(View.GONE);
            operationButton6.setEnabled(false);
            operationButton6.setVisibility(View.GONE);
            operationButton7.setEnabled(false);
            operationButton7.setVisibility(View.GONE);
            operationButton8.setEnabled(false);
            operationButton8.setVisibility(View.GONE);
            operationButton9.setEnabled(false);
            operationButton9.setVisibility(View.GONE);
            operationButton10.setEnabled(false);
            operationButton10.setVisibility(View.GONE);
            operationButton11.setEnabled(false);
            operationButton11.setVisibility(View.GONE);
            operationButton12.setEnabled(false);
            operationButton12.setVisibility(View.GONE);
            operationButton13.setEnabled(false);
            operationButton13.setVisibility(View.GONE);
            operationButton14.setEnabled(false);
            operationButton14.setVisibility(View.GONE);
            operationButton15.setEnabled(false);
            operationButton15.setVisibility(View.GONE);
            operationButton16.setEnabled(false);
            operationButton16.setVisibility(View.GONE);
            manButton.setEnabled(false);
            manButton.setAlpha(0.4f);
            allianceButton.setEnabled(false);
            allianceButton.setAlpha(0.4f);
        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }

    /**
     * Military report. Field 18 gates every report here: only a positive count shows data, and
     * zero or less shows the ajan_yok message instead. A non-numeric field 18 makes parseInt
     * throw, and the outer catch only logs it, so no dialog appears at all.
     */
    public final void showMilitaryReport() {
        try {
            SharedPreferences sharedPref2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String params = sharedPref2.getString("oyunULKE" + countryIndex, "");

            // Field 8 holds fifteen dash-separated values at indices 0 to 14. Field 9 holds five
            // dash-separated names, used as the first five labels.
            String US = GameUtils.splitHash(params, 8);
            String c = GameUtils.splitHash(params, 9);
            String hpCount = GameUtils.splitHash(params, 18);
            int troopCount = Integer.parseInt(hpCount);

            if (troopCount > 0) {
                try {
                    SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.toplam_guc), "#000000", 0.9f);
                    // The headline total is computed from the whole field-8 string by
                    // scoreWithTableD, not summed from the lines below.
                    SpannableString spannableString2 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(GameUtils.scoreWithTableD(US))) + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString3 = GameUtils.makeColoredSpan(GameUtils.splitDash(c, 0) + " : ", "#000000", 0.9f);
                    SpannableString spannableString4 = GameUtils.makeColoredSpan(GameUtils.splitDash(c, 1) + " : ", "#000000", 0.9f);
                    SpannableString spannableString5 = GameUtils.makeColoredSpan(GameUtils.splitDash(c, 2) + " : ", "#000000", 0.9f);
                    SpannableString spannableString6 = GameUtils.makeColoredSpan(GameUtils.splitDash(c, 3) + " : ", "#000000", 0.9f);
                    SpannableString spannableString7 = GameUtils.makeColoredSpan(GameUtils.splitDash(c, 4) + " : ", "#000000", 0.9f);
                    // Labels 6 to 15 come from the fixed resources savas_envanter1 to
                    // savas_envanter10 and pair with values 5 to 14 of field 8.
                    SpannableString spannableString8 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter1) + " : ", "#000000", 0.9f);
                    SpannableString spannableString9 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter2) + " : ", "#000000", 0.9f);
                    SpannableString spannableString10 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter3) + " : ", "#000000", 0.9f);
                    SpannableString spannableString11 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter4) + " : ", "#000000", 0.9f);
                    SpannableString spannableString12 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter5) + " : ", "#000000", 0.9f);
                    SpannableString spannableString13 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter6) + " : ", "#000000", 0.9f);
                    SpannableString spannableString14 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter7) + " : ", "#000000", 0.9f);
                    SpannableString spannableString15 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter8) + " : ", "#000000", 0.9f);
                    SpannableString spannableString16 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter9) + " : ", "#000000", 0.9f);
                    SpannableString spannableString17 = GameUtils.makeColoredSpan(getResources().getString(R.string.savas_envanter10) + " : ", "#000000", 0.9f);
                    SpannableString spannableString18 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 0)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString19 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 1)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString20 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 2)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString21 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 3)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString22 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 4)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString23 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 5)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString24 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 6)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString25 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 7)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString26 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 8)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString27 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 9)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString28 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 10)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString29 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 11)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString30 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 12)) + "\n", "#a02128", 0.9f);
                    SpannableString spannableString31 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 13)) + "\n", "#a02128", 0.9f);
                    // The last value has no trailing newline, so the report text ends without a
                    // blank line.
                    SpannableString spannableString32 = GameUtils.makeColoredSpan(GameUtils.formatThousands(GameUtils.splitDash(US, 14)), "#a02128", 0.9f);

                    // ReportDialog takes labels and values interleaved: label i, then value i. For
                    // example, the name c0 is followed by US0, and savas_envanter1 is followed by
                    // US5. A new entry needs both halves added at the same position, or every
                    // later label pairs with the wrong number.
                    new ReportDialog(this, getResources()).show(true, false, getResources().getString(R.string.rapor_askeri), new SpannableString[]{spannableString1, spannableString2, spannableString3, spannableString18, spannableString4, spannableString19, spannableString5, spannableString20, spannableString6, spannableString21, spannableString7, spannableString22, spannableString8, spannableString23, spannableString9, spannableString24, spannableString10, spannableString25, spannableString11, spannableString26, spannableString12, spannableString27, spannableString13, spannableString28, spannableString14, spannableString29, spannableString15, spannableString30, spannableString16, spannableString31, spannableString17, spannableString32}, R.drawable.data_frame3);

                } catch (Exception ignored) {
                    // Failures while building or showing the dialog are logged here, separately
                    // from the read and parse failures caught by the outer block.
                    GameUtils.logError(ignored.getMessage());
                }
            } else {
                new MessageDialog(this).show(getResources().getString(R.string.ajan_yok), false);
            }
        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }

    /**
     * Economic report. Field 2 is the shown amount, and field 3 is the development level that both
     * per-day figures are derived from.
     */
    public final void showEconomicReport() {
        try {
            SharedPreferences sharedPref2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String params = sharedPref2.getString("oyunULKE" + countryIndex, "HATA");

            String mainValue = GameUtils.splitHash(params, 2);
            String developmentLevel = GameUtils.splitHash(params, 3);
            String hpCount = GameUtils.splitHash(params, 18);
            int troopCount = Integer.parseInt(hpCount);

            if (troopCount > 0) {
                try {

                    SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.cas4316755_butun), "#000000", 0.9f);
                    SpannableString spannableString2 = GameUtils.makeColoredSpan(GameUtils.formatThousands(mainValue) + " " + currencySymbol + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString3 = GameUtils.makeColoredSpan(getResources().getString(R.string.vergi_gunluk), "#000000", 0.9f);
                    // Daily tax and daily income both come from computeValue on the same level and
                    // differ only in the key, "DATA1" versus "DATA2". Both carry a "+" sign.
                    SpannableString spannableString4 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(GameUtils.computeValue("DATA1", developmentLevel))) + " " + currencySymbol + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString5 = GameUtils.makeColoredSpan(getResources().getString(R.string.cas4316755_gelir), "#000000", 0.9f);
                    SpannableString spannableString6 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(GameUtils.computeValue("DATA2", developmentLevel))) + " " + currencySymbol, "#a02128", 0.9f);

                    new ReportDialog(this, getResources()).show(true, false, getResources().getString(R.string.rapor_ekonomik), new SpannableString[]{spannableString1, spannableString2, spannableString3, spannableString4, spannableString5, spannableString6}, R.drawable.data_frame2);

                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }
            } else {
                new MessageDialog(this).show(getResources().getString(R.string.ajan_yok), false);
            }
        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }

    /**
     * Population report. Field 4 is the total shown, fields 15 and 14 are two percentages, and
     * field 16 feeds the combined figure.
     */
    public final void showPopulationReport() {
        try {
            SharedPreferences sharedPref2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String params = sharedPref2.getString("oyunULKE" + countryIndex, "HATA");
            String mainValue = GameUtils.splitHash(params, 4);
            String b5 = GameUtils.splitHash(params, 15);
            String b4 = GameUtils.splitHash(params, 14);
            String b6 = GameUtils.splitHash(params, 16);
            String hpCount = GameUtils.splitHash(params, 18);
            int troopCount = Integer.parseInt(hpCount);

            if (troopCount > 0) {
                try {
                    // Field 16 holds three dash-separated parts combined by weightedThree. It runs
                    // before any span is built, so a bad part ends in the inner catch with no
                    // dialog shown.
                    long dataTotal = GameUtils.weightedThree(GameUtils.splitDash(b6, 0), GameUtils.splitDash(b6, 1), GameUtils.splitDash(b6, 2));
                    SpannableString spannableString1 = GameUtils.makeColoredSpan(getResources().getString(R.string.nufus), "#000000", 0.9f);
                    SpannableString spannableString2 = GameUtils.makeColoredSpan(GameUtils.formatThousands(mainValue) + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString3 = GameUtils.makeColoredSpan(getResources().getString(R.string.ulkeler_bildirim2), "#000000", 0.9f);
                    // Field 15 pairs with ulkeler_bildirim2 and field 14 with ulkeler_bildirim1,
                    // so the screen shows them in reverse field order. Keep that pairing when
                    // editing. The value gets a leading "%", for example "%12".
                    SpannableString spannableString4 = GameUtils.makeColoredSpan("%" + b5 + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString5 = GameUtils.makeColoredSpan(getResources().getString(R.string.ulkeler_bildirim1), "#000000", 0.9f);
                    SpannableString spannableString6 = GameUtils.makeColoredSpan("%" + b4 + "\n\n", "#a02128", 0.9f);
                    SpannableString spannableString7 = GameUtils.makeColoredSpan(getResources().getString(R.string.med_toplam), "#000000", 0.9f);
                    SpannableString spannableString8 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(dataTotal)), "#a02128", 0.9f);

                    new ReportDialog(this, getResources()).show(true, false, getResources().getString(R.string.casus_ekstra_info), new SpannableString[]{spannableString1, spannableString2, spannableString3, spannableString4, spannableString5, spannableString6, spannableString7, spannableString8}, R.drawable.data_frame4);

                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }
            } else {
                new MessageDialog(this).show(getResources().getString(R.string.ajan_yok), false);
            }
        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }

    /**
     * Full-screen dialog with no title. The transparent window background lets the layout's own
     * frame show. If the window is missing, requireNonNull throws, the catch logs it, and the
     * dialog is never shown.
     */
    public final void showSiberDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_harekat_siber);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RadioButton rd1 = dialog.findViewById(R.id.xml_cus_harekatsiber_rd1);
            RadioButton rd2 = dialog.findViewById(R.id.xml_cus_harekatsiber_rd2);
            Button make = dialog.findViewById(R.id.xml_cus_harekatsiber_make);

            rd1.setText(TextUtils.concat(getResources().getString(R.string.siber_g1) + " ( %" + baseValue + " )"));
            rd2.setText(TextUtils.concat(getResources().getString(R.string.siber_g2) + " ( %" + countryStat2 + " )"));

            // The make button's action is handled by SwitchingClickListener in mode 2, with this
            // dialog.
            make.setOnClickListener(new SwitchingClickListener(this, dialog, 2));

            dialog.show();

        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }

    // With a PREMIUM first tier and the target in the player's own organisation, a confirmation
    // dialog is shown first; otherwise the chosen operation opens at once.
    public final void openAction(String actionType) {
        try {
            SharedPreferences sharedPref2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String kurulusMe = sharedPref2.getString("oyuncu_kurulus", "YOK");
            // Field 0 of the record is the target's id, used in the warning text. Field 1 is its
            // organisation, compared with the player's own.
            String params = sharedPref2.getString("oyunULKE" + countryIndex, "");
            final String goalId = GameUtils.splitHash(params, 0);

            String kurulusHim = GameUtils.splitHash(params, 1);

            boolean excluded = GameUtils.TIERS[0].equals("PREMIUM");
            boolean isMyAlliance = kurulusMe.equals(kurulusHim);
            // Two players with no organisation both hold "YOK". Without this check they would
            // compare equal and be asked to confirm an action against an ally.
            boolean notAllied = kurulusMe.equals("YOK");

            if (excluded && isMyAlliance && !notAllied) {

                final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_oyun_kapat_onay);
                dialog.setCancelable(true);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView bilgi = dialog.findViewById(R.id.xml_ccxccBILGI);
                Button EVET = dialog.findViewById(R.id.xml_ccxccKAPAT1);
                Button HAYIR = dialog.findViewById(R.id.xml_ccxccKAPAT2);

                try {
                    // The target id replaces the "11111" placeholder in the warning text.
                    SpannableString spannableStringA = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_fa_dikkat1).replace("11111", goalId) + "\n", "#a6001a", 0.7f);
                    SpannableString spannableStringB = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_fa_dikkat2), "#000000", 0.6f);

                    spannableStringA.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableStringA.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringB.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableStringB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    bilgi.setText(TextUtils.concat(spannableStringA, spannableStringB));

                    SpannableString spannableStringA1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_fa_devam), "#000000", 0.8f);
                    SpannableString spannableStringB1 = GameUtils.makeColoredSpan(getResources().getString(R.string.iptal), "#000000", 0.8f);

                    EVET.setText(TextUtils.concat(spannableStringA1));
                    HAYIR.setText(TextUtils.concat(spannableStringB1));
                } catch (Exception ignored) {
                    GameUtils.logError(ignored.getMessage());
                }

                // Confirming passes the same actionType to ActivityLaunchClickListener in mode 4,
                // so the chosen operation carries on from there. Cancelling only dismisses the
                // dialog.
                EVET.setOnClickListener(new ActivityLaunchClickListener(this, dialog, actionType, 4));
                HAYIR.setOnClickListener(new SupportDismissClickListener(1, dialog));

                dialog.show();
            } else {
                // A null actionType throws in the switch, and the outer catch logs it. An unknown
                // value matches no case and does nothing.
                switch (actionType) {
                    case "KARA":

                        try {
                            Intent i = new Intent(Activity_ulkeler.this, Activity_savas.class);
                            i.putExtra("savas_ulke_id", countryIndex);
                            // If that activity is already on the back stack, the activities above
                            // it are cleared instead of a second copy being stacked on top.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            // Passing zero for both animations turns off the screen transition.
                            overridePendingTransition(0, 0);
                        } catch (Exception ignored) {
                            GameUtils.logError(ignored.getMessage());
                        }
                        break;
                    case "UCAK":

                        try {
                            Intent i = new Intent(Activity_ulkeler.this, Activity_ucak.class);
                            // Each target reads its own extra key: "savas_ulke_id" for
                            // Activity_savas and "ucak_id" here. Each key must match what the
                            // receiving activity reads.
                            i.putExtra("ucak_id", countryIndex);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            overridePendingTransition(0, 0);
                        } catch (Exception ignored) {
                            GameUtils.logError(ignored.getMessage());
                        }
                        break;
                    case "SIBER":

                        // SIBER and FUZE stay on this screen and open a dialog instead of starting
                        // an activity.
                        showSiberDialog();

                        break;
                    case "FUZE":

                        showBallisticDialog();

                        break;
                }
            }

        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }
}
