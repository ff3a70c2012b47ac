package com.valralor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import app.listeners.AgentBuyListener;
import app.listeners.BuyCountryClickListener;
import app.listeners.CountryBuyClickListener;
import app.listeners.CountryBuyListener;
import app.listeners.CountryPurchaseClickListener;
import app.listeners.DialogActionClick;
import app.GameUtils;
import app.listeners.InfoClickListener;
import app.MessageDialog;
import e.g_2;
import java.util.Objects;

public class Activity_ulkeler extends g_2 implements View.OnClickListener {

    // ImageButton
    public ImageButton menuButton;
    public ImageButton topButton;
    public ImageButton bankButton;
    public ImageButton baseButton;

    /**
     * Selects which stored country record the dialog reads.
     */
    public int countryIndex;
    /**
     * Appended after every amount shown in this class.
     */
    public String currencySymbol = "$";

    // Revolt / Isyan
    public final void updateRevoltButton(final Button actionBtn, final SeekBar seekRiot,
                                         final CheckBox chkTanc, final CheckBox chkSniper, final CheckBox chkGuns) {
        // Refreshes the revolt button and its three option checkboxes from the slider. Progress 0
        // disables everything and drops the price; any positive progress enables them and shows
        // the price.
        try {
            CharSequence btnText;
            if (seekRiot.getProgress() > 0) {
                chkTanc.setEnabled(true);
                chkSniper.setEnabled(true);
                chkGuns.setEnabled(true);
                chkTanc.setAlpha(1.0f);
                chkSniper.setAlpha(1.0f);
                chkGuns.setAlpha(1.0f);

                // The price does not scale with progress; the "(Nx)" label is the only place the
                // slider value appears. Example: tanks plus guns = 50M + 40M + 70M = 160,000,000.
                // The maximum, 220,000,000, fits in an int.
                int totalMoney = 50000000;
                if (chkTanc.isChecked()) totalMoney += 40000000;
                if (chkSniper.isChecked()) totalMoney += 60000000;
                if (chkGuns.isChecked()) totalMoney += 70000000;

                actionBtn.setEnabled(true);
                actionBtn.setAlpha(1.0f);

                // The leading newline puts the amount on a second line of the button.
                final SpannableString moneySpan = GameUtils.makeColoredSpan(
                        "\n" + GameUtils.formatNegativeThousands(String.valueOf(totalMoney)) + " " + currencySymbol,
                        "#a02128", 0.9f);

                btnText = TextUtils.concat(
                        getResources().getString(com.valralor.R.string.ulkeler_eylem_isyan)
                                + " (" + seekRiot.getProgress() + "x)", moneySpan);
            } else {
                // Disabling leaves the checked state as it is, so the same options count again
                // once the slider moves above 0.
                chkTanc.setEnabled(false);
                chkSniper.setEnabled(false);
                chkGuns.setEnabled(false);
                chkTanc.setAlpha(0.4f);
                chkSniper.setAlpha(0.4f);
                chkGuns.setAlpha(0.4f);

                actionBtn.setEnabled(false);
                actionBtn.setAlpha(0.4f);

                btnText = TextUtils.concat(
                        getResources().getString(com.valralor.R.string.ulkeler_eylem_isyan));
            }
            actionBtn.setText(btnText);
        } catch (Exception ex) {
            // On any failure the button keeps its previous text and state.
            GameUtils.logError(ex.getMessage());

        }
    }

    // COUNTRYDIALOG2
    public final void showCountryDialog2() {
        // Builds and shows the consulate dialog for the country at countryIndex, using the record
        // "oyunULKE"+countryIndex and the wait value "sys_izin_konsolos" from the same preferences
        // file.
        try {
            // Dialog
            final Dialog dlg = new Dialog(this,com.valralor.R.style.Tema_Tam_Ekran);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(com.valralor.R.layout.custom_konsolos_ekran);
            dlg.setCancelable(true);
            // requireNonNull throws if the dialog has no window; the outer catch then logs it and
            // nothing is shown. The transparent background leaves only the layout's own drawing
            // visible.
            Objects.requireNonNull(dlg.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // TextView
            final TextView kon587114_text_ust =  dlg.findViewById(com.valralor.R.id.kon587114_text_ust);
            final TextView kon587114_text_orta =  dlg.findViewById(com.valralor.R.id.kon587114_text_orta);

            // Image Button
            final ImageButton kon587114_btn_detay = dlg.findViewById(com.valralor.R.id.kon587114_btn_detay);

            // Button
            final Button kon587114_btn_bina = dlg.findViewById(com.valralor.R.id.kon587114_btn_bina);
            final Button kon587114_btn_adam = dlg.findViewById(com.valralor.R.id.kon587114_btn_adam);
            final Button kon587114_btn_ek1 = dlg.findViewById(com.valralor.R.id.kon587114_btn_ek1);
            final Button kon587114_btn_ek2 = dlg.findViewById(com.valralor.R.id.kon587114_btn_ek2);
            final Button kon587114_btn_ek3 = dlg.findViewById(com.valralor.R.id.kon587114_btn_ek3);
            final Button kon587114_btn_ek4 = dlg.findViewById(com.valralor.R.id.kon587114_btn_ek4);

            // MessageDialog
            final MessageDialog dialogM3 = new MessageDialog(Activity_ulkeler.this);

            // sys_izin_konsolos
            SharedPreferences sharedPre = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // A missing wait value reads as "0", meaning no wait; a missing record reads as "".
            String sharedVal = sharedPre.getString("sys_izin_konsolos", "0");
            String  stringtVal = sharedPre.getString("oyunULKE" + countryIndex, "");

            // Values
            String sliceUlkeadi31 = GameUtils.splitHash(stringtVal, 3);
            // Fields of the record are '#'-separated, with '-'-separated slots inside; field 12
            // slot 1 is shown in the header.
            String ulkeninKisim_khuk = GameUtils.splitDash(GameUtils.splitHash(stringtVal, 12), 1);
            String sliceGenelbina = GameUtils.splitHash(stringtVal, 30);
            String sliceGenelderece36 = GameUtils.splitDash(sliceGenelbina, 0);
            String sliceGenelonay37 = GameUtils.splitDash(sliceGenelbina, 1);
            String sliceGenelonay34 = GameUtils.splitDash(sliceGenelbina, 2);
            String ulkeninKonsolosKuvvet = GameUtils.splitDash(sliceGenelbina, 7);

            // Credit
            String sliceKrediayar1 = GameUtils.splitHash(stringtVal, 25);
            // Credit field 25 slots: 0 is a flag compared to "1", 1 is "AL" or "VER", 2 is the
            // amount, 3 is the days shown.
            String sliceKrediayar2 = GameUtils.splitDash(sliceKrediayar1, 0);
            String sliceKrediayar3 = GameUtils.splitDash(sliceKrediayar1, 1);
            String sliceKrediayar4 = GameUtils.splitDash(sliceKrediayar1, 2);
            String sliceKredibuyuk2 = GameUtils.splitDash(sliceKrediayar1, 3);

            // Prices
            final long goalPrice31 = Long.parseLong(sliceUlkeadi31) * 3843;
            final long goalPrice34 = Long.parseLong(sliceUlkeadi31) * 2638;
            final long goalPrice72 = Long.parseLong(sliceUlkeadi31) * 641;
            final long goalPriceEk2 = Long.parseLong(sliceUlkeadi31) * 738;
            // Computed as long so that large counts multiplied by 382,000 cannot overflow an int.
            final long goalPriceEk3 = Long.parseLong(ulkeninKonsolosKuvvet) * 382000;

            try {

                // case konsolos4733_aa1
                final SpannableString myS36_e1 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_aa1),
                        "#000000", (float) 1.0 );

                // case konsolos4733_aa2
                final SpannableString myS36a_e1 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_aa2),
                        "#000000", (float) 1.0 );

                // case konsolos4733_bb1
                final SpannableString myS36b_e1 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_bb1),
                        "#000000", (float) 1.0 );

                // case konsolos4733_bb2
                final SpannableString myS36_e3 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_bb2),
                        "#000000", (float) 1.0 );

                // case konsolos4733_bb3
                String rcoord1 = getResources().getString(com.valralor.R.string.konsolos4733_bb3) + " ("
                        + ulkeninKonsolosKuvvet + "x)";
                final SpannableString myS36_e4 = GameUtils.makeColoredSpan(rcoord1,"#000000", (float) 1.0 );

                // case konsolos4733_bb4
                final SpannableString myS32_e2 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_bb4),
                        "#000000", (float) 1.0);

                // Costs
                final SpannableString spanCostInfra = GameUtils.makeColoredSpan(
                        GameUtils.formatNegativeThousands(String.valueOf(goalPrice31)) + " " + currencySymbol,
                        "#a6001a", (float) 0.9);

                final SpannableString spanCostHave = GameUtils.makeColoredSpan(
                        GameUtils.formatNegativeThousands(String.valueOf(goalPrice34)) + " " + currencySymbol,
                        "#a6001a", (float) 0.9);

                // These two amounts only appear in the ek1 and ek2 texts; the click handlers for
                // ek1 and ek2 are built with goalPrice34.
                final SpannableString spanCost37 = GameUtils.makeColoredSpan(
                        "\n" + GameUtils.formatNegativeThousands(String.valueOf(goalPrice72)) + " " + currencySymbol,
                        "#a6001a", (float) 0.9);

                final SpannableString spanCost36t = GameUtils.makeColoredSpan(
                        "\n" + GameUtils.formatNegativeThousands(String.valueOf(goalPriceEk2)) + " " + currencySymbol,
                        "#a6001a", (float) 0.9);

                final SpannableString spanCost36 = GameUtils.makeColoredSpan(
                        "\n" + GameUtils.formatNegativeThousands(String.valueOf(goalPriceEk3)) + " " + currencySymbol,
                        "#a6001a", (float) 0.9);

                // Merge
                kon587114_btn_ek1.setText(TextUtils.concat(myS36b_e1, spanCost37));
                // ek1 to ek3 get their cost texts here first; the wait, level-100 and zero-count
                // checks below overwrite these texts, so this step has to stay before them.
                kon587114_btn_ek2.setText(TextUtils.concat(myS36_e3, spanCost36t));
                kon587114_btn_ek3.setText(TextUtils.concat(myS36_e4, spanCost36));

                // Three states come from field 30 slots 1 and 2: both "1" hides bina/adam and
                // opens the action buttons; only slot 1 "1" leaves adam as the single enabled
                // step; anything else, including slot 2 "1" alone, leaves bina as the single
                // enabled step.
                try {
                    // DURUM1
                    if (sliceGenelonay37.equals("1") && sliceGenelonay34.equals("1")) {
                        // Button Hide
                        kon587114_btn_bina.setText(TextUtils.concat(myS36_e1));
                        // GONE frees the space in the layout; disabling as well keeps the button
                        // inert if it is made visible again.
                        kon587114_btn_bina.setVisibility(View.GONE);
                        kon587114_btn_bina.setEnabled(false);
                        kon587114_btn_bina.setAlpha(0.4f);
                        kon587114_btn_adam.setText(TextUtils.concat(myS36a_e1));
                        kon587114_btn_adam.setVisibility(View.GONE);
                        kon587114_btn_adam.setEnabled(false);
                        kon587114_btn_adam.setAlpha(0.4f);

                        // Button Yes
                        setActionButtonsEnabled(kon587114_btn_ek1, kon587114_btn_ek2, kon587114_btn_ek3, kon587114_btn_ek4, true);

                        // SÜRE CHECK
                        if(Integer.parseInt(sharedVal) > 0) {

                            // A positive wait value (days left) disables ek1 to ek3 and shows the
                            // wait instead of a cost; ek4 is handled separately below. A
                            // non-numeric wait value throws here and skips the rest of this state.
                            kon587114_btn_ek1.setEnabled(false);
                            kon587114_btn_ek1.setAlpha(0.4f);

                            kon587114_btn_ek2.setEnabled(false);
                            kon587114_btn_ek2.setAlpha(0.4f);

                            kon587114_btn_ek3.setEnabled(false);
                            kon587114_btn_ek3.setAlpha(0.4f);

                            kon587114_btn_ek1.setText(TextUtils.concat(getResources().getString(com.valralor.R.string.adamlar_sure), sharedVal, " ",
                                    getResources().getString(com.valralor.R.string.sadece_gun)));

                            kon587114_btn_ek2.setText(TextUtils.concat(getResources().getString(com.valralor.R.string.adamlar_sure), sharedVal, " ",
                                    getResources().getString(com.valralor.R.string.sadece_gun)));

                            kon587114_btn_ek3.setText(TextUtils.concat(getResources().getString(com.valralor.R.string.adamlar_sure), sharedVal, " ",
                                    getResources().getString(com.valralor.R.string.sadece_gun)));
                        } else {


                            // Exact string match on "100"; any other spelling of the level does
                            // not match. At that level ek1 and ek2 are disabled and lose their
                            // cost line.
                            if(sliceGenelderece36.equals("100")){

                                kon587114_btn_ek1.setEnabled(false);
                                kon587114_btn_ek1.setAlpha(0.4f);
                                kon587114_btn_ek1.setText(TextUtils.concat(myS36b_e1));

                                kon587114_btn_ek2.setEnabled(false);
                                kon587114_btn_ek2.setAlpha(0.4f);
                                kon587114_btn_ek2.setText(TextUtils.concat(myS36_e3));

                            }

                            // With a count of zero or less ek3 is disabled, because its cost
                            // (count × 382,000) would be zero or negative.
                            if(Long.parseLong(ulkeninKonsolosKuvvet) <= 0){

                                kon587114_btn_ek3.setEnabled(false);
                                kon587114_btn_ek3.setAlpha(0.4f);
                                kon587114_btn_ek3.setText(TextUtils.concat(myS36_e4));

                            }

                        } // SÜRE

                        // Credit button
                        try {
                            // ek4 is only ever enabled when the level is "100", credit slot 0 is
                            // not "1" and there is no wait; every other path leaves it disabled.
                            if(sliceGenelderece36.equals("100")) {
                                if(sliceKrediayar2.equals("1")) {

                                    kon587114_btn_ek4.setEnabled(false);
                                    kon587114_btn_ek4.setAlpha(0.4f);

                                    //LAYOUT
                                    kon587114_btn_ek4.setGravity(Gravity.CENTER_VERTICAL);

                                    // Credit slot 1 decides the sign and icon: "AL" shows minus
                                    // and the red icon, "VER" plus and the green icon. Any other
                                    // value leaves the text and icon set earlier.
                                    if(sliceKrediayar3.equals("AL")) {

                                        // SET TEXT
                                        final CharSequence buttonText5 = TextUtils.concat(getResources().getString(com.valralor.R.string.kredi4271135_msg_e1)
                                                , "-" , (GameUtils.formatThousands(sliceKrediayar4)) + " " + currencySymbol+"\n",
                                                getResources().getString(com.valralor.R.string.adamlar_sure) + sliceKredibuyuk2 + " "
                                                        + getResources().getString(com.valralor.R.string.sadece_gun)
                                        );
                                        kon587114_btn_ek4.setText(buttonText5);

                                        // SET ICON
                                        setButtonIcon(com.valralor.R.drawable.banka_bina_red, kon587114_btn_ek4);

                                    } else if (sliceKrediayar3.equals("VER")) {

                                        // SET TEXT
                                        final CharSequence buttonText6 = TextUtils.concat(getResources().getString(com.valralor.R.string.kredi4271135_msg_e2)
                                                , "+" , (GameUtils.formatThousands(sliceKrediayar4)) + " " + currencySymbol+"\n",
                                                getResources().getString(com.valralor.R.string.adamlar_sure) + sliceKredibuyuk2 + " "
                                                        + getResources().getString(com.valralor.R.string.sadece_gun)
                                        );
                                        kon587114_btn_ek4.setText(buttonText6);

                                        // SET ICON
                                        setButtonIcon(com.valralor.R.drawable.banka_bina_green, kon587114_btn_ek4);

                                    } // VERME


                                }
                                else {
                                    // SÜRE CHECK
                                    if (Integer.parseInt(sharedVal) <= 0) {

                                        // Without an active credit, ek4 opens only when there is
                                        // no wait.
                                        kon587114_btn_ek4.setEnabled(true);
                                        kon587114_btn_ek4.setAlpha(1.0f);
                                        kon587114_btn_ek4.setText(TextUtils.concat(myS32_e2));

                                    } else {

                                        kon587114_btn_ek4.setEnabled(false);
                                        kon587114_btn_ek4.setAlpha(0.4f);
                                        kon587114_btn_ek4.setText(TextUtils.concat(getResources().getString(com.valralor.R.string.adamlar_sure), sharedVal, " ",
                                                getResources().getString(com.valralor.R.string.sadece_gun)));

                                    }

                                }


                            }else {

                                // Below level 100, ek4 stays disabled; only its text changes with
                                // the wait value.
                                kon587114_btn_ek4.setEnabled(false);
                                kon587114_btn_ek4.setAlpha(0.4f);

                                // SÜRE CHECK
                                if (Integer.parseInt(sharedVal) <= 0) {
                                    kon587114_btn_ek4.setText(TextUtils.concat(myS32_e2));

                                } else {
                                    kon587114_btn_ek4.setText(TextUtils.concat(getResources().getString(com.valralor.R.string.adamlar_sure), sharedVal, " ",
                                            getResources().getString(com.valralor.R.string.sadece_gun)));
                                }

                            }


                        }catch (Exception e211) {
                            // Separate catch, so a failed ek4 update does not undo the states
                            // already set for ek1 to ek3.
                            GameUtils.logError(e211.getMessage());
                        }



                    } // DURUM1
                    else if (sliceGenelonay37.equals("1")) { // DURUM2
                        // Button Show
                        setButtonIcon(com.valralor.R.drawable.resim_uygun, kon587114_btn_bina);
                        // Slot 1 is done: bina is shown greyed with the "ok" icon and only adam
                        // can be used.
                        kon587114_btn_bina.setText(TextUtils.concat(myS36_e1));
                        kon587114_btn_bina.setVisibility(View.VISIBLE);
                        kon587114_btn_bina.setEnabled(false);
                        kon587114_btn_bina.setAlpha(0.4f);

                        setButtonIcon(com.valralor.R.drawable.resim_hata, kon587114_btn_adam);
                        kon587114_btn_adam.setText(TextUtils.concat(myS36a_e1, "\n", spanCostHave));
                        kon587114_btn_adam.setVisibility(View.VISIBLE);
                        kon587114_btn_adam.setEnabled(true);
                        kon587114_btn_adam.setAlpha(1.0f);

                        // Button No
                        setActionButtonsEnabled(kon587114_btn_ek1, kon587114_btn_ek2, kon587114_btn_ek3, kon587114_btn_ek4, false);

                    } else { // DURUM3

                        // Button Show
                        setButtonIcon(com.valralor.R.drawable.resim_hata, kon587114_btn_bina);
                        // Nothing is done yet: only bina is usable, and its text carries the
                        // goalPrice31 cost.
                        kon587114_btn_bina.setText(TextUtils.concat(myS36_e1, "\n", spanCostInfra));
                        kon587114_btn_bina.setVisibility(View.VISIBLE);
                        kon587114_btn_bina.setEnabled(true);
                        kon587114_btn_bina.setAlpha(1.0f);

                        kon587114_btn_adam.setText(TextUtils.concat(myS36a_e1, "\n", spanCostHave));
                        kon587114_btn_adam.setVisibility(View.VISIBLE);
                        kon587114_btn_adam.setEnabled(false);
                        kon587114_btn_adam.setAlpha(0.4f);

                        // ALL Button No
                        setActionButtonsEnabled(kon587114_btn_ek1,kon587114_btn_ek2,kon587114_btn_ek3,kon587114_btn_ek4,false);

                    }

                } catch (Exception e210) {
                    GameUtils.logError(e210.getMessage());
                }

                // TXUST
                try {
                    // The header uses its own try, so a failure here still lets the middle text
                    // and the click handlers be set.
                    kon587114_text_ust.setText(TextUtils.concat(

                            GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_ust)
                                    + "\n","#633517", (float) 1.1),

                            GameUtils.makeColoredSpan(" ( " +  ulkeninKisim_khuk + " )","#000000", (float) 0.7)

                    ));
                } catch (Exception e215) {
                    GameUtils.logError(e215.getMessage());
                }

                // TXORTA
                try {
                    final SpannableString myS30_e1 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_ez1),
                            "#000000", (float) 0.9 );
                    final SpannableString myS30_e4 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_ez4),
                            "#000000", (float) 0.9 );
                    // The red defaults are kept unless slot 1 is "1"; the level percentage
                    // replaces the last part only when both slots are "1", e.g. level "75" shows
                    // "%75".
                    SpannableString myS36 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_ez3)+ "\n",
                            "#a6001a", (float) 0.9 );
                    SpannableString myS37 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.hareket8617655_yok3),
                            "#a6001a", (float) 0.9 );

                    // Source
                    if (sliceGenelonay37.equals("1")) {

                        myS36 = GameUtils.makeColoredSpan(getResources().getString(com.valralor.R.string.konsolos4733_ez2)+ "\n",
                                "#004d33", (float) 0.9 );

                        if (sliceGenelonay34.equals("1")) {
                            myS37 = GameUtils.makeColoredSpan("%"+sliceGenelderece36 ,"#633517", (float) 0.9);
                        }
                    }

                    kon587114_text_orta.setText(TextUtils.concat(myS30_e1, myS36, myS30_e4, myS37));

                } catch (Exception e5) {
                    GameUtils.logError(e5.getMessage());
                }

            } catch (Exception e2) {
                // Only logs, so a failure while building texts still leaves the click handlers
                // attached and the dialog shown, with whatever texts were set before the failure.
                GameUtils.logError(e2.getMessage());
            }

            // CLICKS
            try {
                // Button Info
                kon587114_btn_detay.setOnClickListener(new InfoClickListener(Activity_ulkeler.this, 1));

                // Button#1 --> CountryBuyClickListener
                kon587114_btn_bina.setOnClickListener(new CountryBuyClickListener(Activity_ulkeler.this,
                        goalPrice31, sliceGenelbina, stringtVal, dlg, dialogM3));

                // Button#2 --> CountryPurchaseClickListener
                kon587114_btn_adam.setOnClickListener(new CountryPurchaseClickListener(Activity_ulkeler.this,
                        goalPrice34, sliceGenelbina, stringtVal, dlg, dialogM3));

                // Button#3 --> BuyCountryClickListener
                kon587114_btn_ek1.setOnClickListener(new BuyCountryClickListener(Activity_ulkeler.this,
                        goalPrice34, sliceGenelderece36, sliceGenelbina, stringtVal, dlg, dialogM3));

                // Button#4 --> CountryBuyListener
                kon587114_btn_ek2.setOnClickListener(new CountryBuyListener(Activity_ulkeler.this,
                        goalPrice34, sliceGenelderece36, sliceGenelbina, stringtVal, dlg, dialogM3));

                // Button#5 --> AgentBuyListener
                kon587114_btn_ek3.setOnClickListener(new AgentBuyListener(Activity_ulkeler.this,
                        goalPrice34, ulkeninKonsolosKuvvet, sliceGenelbina, stringtVal, dlg, dialogM3));

                // Button#6 --> DialogActionClick
                kon587114_btn_ek4.setOnClickListener(new DialogActionClick(Activity_ulkeler.this, dlg, 1));

                // SHOW
                dlg.show();
            } catch (Exception e) {
                // Every listener is attached before show(), so an exception from any listener
                // constructor means the dialog is not shown at all.
                GameUtils.logError(e.getMessage());
            }


        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

}
