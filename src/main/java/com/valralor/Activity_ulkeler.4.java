package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import app.listeners.RadioSpinnerListener;
import app.listeners.GameUtils;
import app.listeners.MultiTargetClickListener;
import app.listeners.MessageDialog;
import app.listeners.UnlockClickListener;
import app.listeners.TradeOfferClickListener2;

import ui.BaseActivity;
import java.util.Objects;

public class Activity_ulkeler extends BaseActivity implements View.OnClickListener {

    public ImageButton extraButton;

    /**
     * Beraber uretim penceresi: devam eden uretimi, uretimin neden baslatilamadigini
     * ya da yeni uretim icin secenekleri gosterir.
     */
    public final void showJointProductionDialog() {
        final String[] savasEnvanter;
        final String[] fabrikaUretim;
        final Dialog dialog;
        final TextView customVeri;
        final TextView customVeri2;
        final TextView customVeri3;
        final RadioGroup customMiktar;
        final Spinner customListSecim1;
        final Spinner customListSecim2;
        final Button customAlan4;
        final String mevcutDurum;
        final String uretimDurum;
        final String uretimUlke;
        final String uretimSure;
        final String uretimTur;
        final String uretimNo;
        final String uretimMiktar;
        final String uretimYuzde;
        final String uretimGun;
        try {
            savasEnvanter = new String[]{
                    getResources().getString(R.string.savas_envanter1),getResources().getString(R.string.savas_envanter2),
                    getResources().getString(R.string.savas_envanter3),getResources().getString(R.string.savas_envanter4),
                    getResources().getString(R.string.savas_envanter5),getResources().getString(R.string.savas_envanter6),
                    getResources().getString(R.string.savas_envanter7),getResources().getString(R.string.savas_envanter8),
                    getResources().getString(R.string.savas_envanter9),getResources().getString(R.string.savas_envanter10)
            };
            fabrikaUretim = new String[]{
                    getResources().getString(R.string.fabrika_detay1),getResources().getString(R.string.fabrika_detay2),
                    getResources().getString(R.string.fabrika_detay3),getResources().getString(R.string.fabrika_detay4),
                    getResources().getString(R.string.fabrika_detay5),getResources().getString(R.string.fabrika_detay6) , getResources().getString(R.string.fabrika_detay7) ,getResources().getString(R.string.fabrika_detay8), getResources().getString(R.string.fabrika_detay9), getResources().getString(R.string.fabrika_detay10),
                    getResources().getString(R.string.fabrika_detay11),getResources().getString(R.string.fabrika_detay12) , getResources().getString(R.string.fabrika_detay13) ,getResources().getString(R.string.fabrika_detay14), getResources().getString(R.string.fabrika_detay15),
                    getResources().getString(R.string.fabrika_detay16),getResources().getString(R.string.fabrika_detay17), getResources().getString(R.string.fabrika_detay18),getResources().getString(R.string.fabrika_detay19),

                    getResources().getString(R.string.fabrika_detay20)
            };

            // Dialog olustur
            dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Window features must be requested before setContentView; requesting one afterwards
            // throws.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_beraber_uret1);
            dialog.setCancelable(true);
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background
            // shows.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            // widgetlari bul
            customVeri = dialog.findViewById(R.id.cus_beraber6155_text_ust);
            customVeri2 = dialog.findViewById(R.id.cus_beraber6155_text_orta1);
            customVeri3 = dialog.findViewById(R.id.cus_beraber6155_text_orta2);
            customMiktar = dialog.findViewById(R.id.cus_beraber6155_radio_grup);
            customListSecim1 = dialog.findViewById(R.id.cus_beraber6155_spin1);
            customListSecim2 = dialog.findViewById(R.id.cus_beraber6155_spin2);
            customAlan4 = dialog.findViewById(R.id.cus_beraber6155_baslat);

            // durum oku
            SharedPreferences siteler3 = getSharedPreferences("dat2854911639623", 0);
            mevcutDurum = GameUtils.splitHash(siteler3.getString("oyunULKE" + countryIndex, ""), 17);
            // Fields are '#'-separated: 0 status, 1 partner country, 3 duration, 4 type, 5 item
            // index, 6 amount, 8 percent, 9 waiting days. Fields 2 and 7 are not read here. With
            // no saved value, the percent is "10" and every other read field is "0".
            String uretimDurumFull = siteler3.getString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            uretimDurum  = GameUtils.splitHash(uretimDurumFull, 0);
            uretimUlke   = GameUtils.splitHash(uretimDurumFull, 1);
            uretimSure   = GameUtils.splitHash(uretimDurumFull, 3);
            uretimTur    = GameUtils.splitHash(uretimDurumFull, 4);
            uretimNo     = GameUtils.splitHash(uretimDurumFull, 5);
            uretimMiktar = GameUtils.splitHash(uretimDurumFull, 6);
            uretimYuzde  = GameUtils.splitHash(uretimDurumFull, 8);
            uretimGun    = GameUtils.splitHash(uretimDurumFull, 9);
        } catch (Exception beklenmedik) {
            GameUtils.logError(beklenmedik.getMessage());
            return;
        }

        try {
            SpannableString baslik = GameUtils.makeCenteredSpan(getResources().getString(R.string.ulke661285239_b3) + "\n", "#000000", 1.2f);

            // The order of checks matters. A running production (status "1") is shown even when
            // the country is not in state DURUM1 or the waiting days have not run out.
            if (uretimDurum.equals("1")) {
                // devam eden beraber uretim gosterilir
                customVeri.setBackgroundResource(android.R.color.transparent);
                customVeri2.setVisibility(View.GONE);
                customVeri3.setVisibility(View.GONE);
                customMiktar.setVisibility(View.GONE);
                customListSecim1.setVisibility(View.GONE);
                customListSecim2.setVisibility(View.GONE);
                customAlan4.setVisibility(View.GONE);
                customAlan4.setEnabled(false);

                // The partner field must be an integer. Otherwise parseInt throws, the exception
                // is only logged, and the spinner setup and dialog.show() below still run.
                String bk1 = getCountryValue(Integer.parseInt(uretimUlke));
                String tur1 = getResources().getString(R.string.beraber825966_sayfa_devam).replace("11111",bk1)+"...\n",tur2 = getResources().getString(R.string.adamlar_sure),tur3 = uretimSure+" "+getResources().getString(R.string.sadece_gun)+"\n\n",tur4;

                // uretimNo indexes savasEnvanter for "ASKER" (valid 0..9) and fabrikaUretim for
                // any other type (valid 0..19). An index out of range throws and is caught below.
                if (uretimTur.equals("ASKER")) {
                    tur4 = savasEnvanter[Integer.parseInt(uretimNo)]+" ("+uretimMiktar+"x)";
                }else{
                    tur4 = fabrikaUretim[Integer.parseInt(uretimNo)]+" ("+uretimMiktar+"x)";
                }

                customVeri.setText(TextUtils.concat(GameUtils.makeCenteredSpan(tur1,"#154889",1.3f),GameUtils.makeCenteredSpan(tur2,"#000000",1.1f),GameUtils.makeCenteredSpan(tur3,"#633517",1.1f),GameUtils.makeCenteredSpan(tur4,"#004d33",1.3f)));
            } else if (!mevcutDurum.equals("DURUM1")) {
                // bu ulke ile beraber uretim yapilamaz
                customMiktar.setEnabled(false);
                customListSecim1.setEnabled(false);
                customListSecim2.setEnabled(false);
                customVeri.setText(TextUtils.concat(baslik,
                        GameUtils.makeCenteredSpan("\n"+getResources().getString(R.string.beraber825966_sayfa_sadece),"#a02128",Float.valueOf(1.1f))));
                customVeri.setBackgroundResource(android.R.color.transparent);
                customVeri2.setVisibility(View.GONE);
                customVeri3.setVisibility(View.GONE);
                customMiktar.setVisibility(View.GONE);
                customListSecim1.setVisibility(View.GONE);
                customListSecim2.setVisibility(View.GONE);
                customAlan4.setVisibility(View.GONE);
                customAlan4.setEnabled(false);
            } else if (uretimGun.equals("0")) {
                // yeni uretim baslatilabilir
                customVeri.setText(TextUtils.concat(
                        "\u2022 " + getResources().getString(R.string.beraber825966_info1) + "\n",
                        "\u2022 " + getResources().getString(R.string.beraber825966_info2) + "\n",
                        "\u2022 " + getResources().getString(R.string.beraber825966_info3) + "\n",
                        GameUtils.makeColoredSpan(getResources().getString(R.string.beraber825966_info4) + "%" + uretimYuzde, "#a02128", Float.valueOf(1.0f))));
                customMiktar.setEnabled(true);
                customListSecim1.setEnabled(true);
                customListSecim2.setEnabled(true);
                customAlan4.setEnabled(true);
                customAlan4.setAlpha(1f);
                customAlan4.setText(TextUtils.concat(getResources().getString(R.string.beraber825966_alan5)));
            } else {
                // bekleme suresi dolmadi
                customMiktar.setEnabled(false);
                customListSecim1.setEnabled(false);
                customListSecim2.setEnabled(false);
                customVeri.setText(TextUtils.concat(baslik,
                        GameUtils.makeCenteredSpan("\n"+getResources().getString(R.string.beraber825966_sayfa_fabrika)+"\n","#154889",Float.valueOf(1.1f)),
                        GameUtils.makeCenteredSpan(getResources().getString(R.string.adamlar_sure)+uretimGun+" "+getResources().getString(R.string.sadece_gun),"#a02128",Float.valueOf(1.1f))));
                customVeri.setBackgroundResource(android.R.color.transparent);
                customVeri2.setVisibility(View.GONE);
                customVeri3.setVisibility(View.GONE);
                customMiktar.setVisibility(View.GONE);
                customListSecim1.setVisibility(View.GONE);
                customListSecim2.setVisibility(View.GONE);
                customAlan4.setVisibility(View.GONE);
                customAlan4.setEnabled(false);
            }
        } catch (Exception beklenmedik) {
            GameUtils.logError(beklenmedik.getMessage());
        }

        try {
            try {
                String[] spinnerDizi = {
                        getResources().getString(R.string.beraber825966_miktar1),
                        getResources().getString(R.string.beraber825966_miktar2),
                        getResources().getString(R.string.beraber825966_miktar3),
                 };
                // The three labels must stay in the same order and count as amounts51 in
                // updateCostText, which maps the selected position to 50, 100 or 500. A fourth
                // label would cause an index error there.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item,spinnerDizi) ;
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                customListSecim2.setAdapter(adapter);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // The listener must be attached before check(): checking the first radio button fires
            // it, and that is what fills customListSecim1 for the initial view.
            customMiktar.setOnCheckedChangeListener(new RadioSpinnerListener(Activity_ulkeler.this,savasEnvanter,customListSecim1,uretimYuzde,customAlan4,customListSecim2,fabrikaUretim));
            customMiktar.check(R.id.cus_beraber6155_radio_sec1);

            // secim degisince sure ve maliyet yenilenir
            customListSecim1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    updateCostText(uretimYuzde,customAlan4,customListSecim1,customListSecim2);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            customListSecim2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    updateCostText(uretimYuzde,customAlan4,customListSecim1,customListSecim2);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            customAlan4.setOnClickListener(
            new TradeOfferClickListener2(Activity_ulkeler.this,customListSecim1,customListSecim2,uretimYuzde,dialog));
            dialog.show();
        } catch (Exception beklenmedik) {
            GameUtils.logError(beklenmedik.getMessage());
        }
    }

    public static final int COUNTRY_COUNT;

    public LinearLayout bottomLayout;

    public ImageButton primaryButton, secondaryButton;
    public LinearLayout headerLayout;

    // "ASKER" ise asker, degilse fabrika uretimi hesaplanir
    public String soldierTag = "ASKER";

    public int countryIndex;
    public ImageButton alphaButton;
    public ImageButton actionButton3;
    public String currencySymbol = "$";

    /**
     * Cost is the larger of percentOf(risk, totalMoney) and a random amount from minExp..maxExp.
     * The accept button is enabled only if money strictly remains afterwards, so a cost equal to
     * the whole balance disables it.
     */
    public final void showAgreementDialog(int risk, int minExp, int maxExp) {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_anlasma_baris);
            // Not cancelable, so the dialog closes only through the accept or decline listeners.
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            TextView messageView = (TextView) dialog.findViewById(R.id.xml_customATESKESMESAJ);
            Button btnAccept = (Button) dialog.findViewById(R.id.xml_customATESKES1);
            Button btnDecline = (Button) dialog.findViewById(R.id.xml_customATESKES2);
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", 0);
            String totalMoneyStr = prefs.getString("oyuncu_toplam_para", "0");

            String targetCountryDisplay = GameUtils.splitHash(prefs.getString("oyunULKE" + countryIndex, "HATA"), 0);
            // A non-numeric balance throws here. The exception is logged and the dialog is never
            // shown.
            long totalMoney = Long.parseLong(totalMoneyStr);
            long moneyFromParity = GameUtils.percentOf(risk, totalMoney);
            long moneyFromRange = GameUtils.randomInRange(minExp, maxExp);
            long cost = Math.max(moneyFromParity, moneyFromRange);
            long remaining = totalMoney - cost;

            if (remaining > 0) {
                btnAccept.setEnabled(true);
                btnAccept.setAlpha(1.0f);
                btnAccept.setText(TextUtils.concat(getResources().getString(R.string.anlasma_kabul)));
            } else {
                btnAccept.setEnabled(false);
                btnAccept.setAlpha(0.4f);
                btnAccept.setText(TextUtils.concat(getResources().getString(R.string.yetersiz_bakiye)));
            }

            messageView.setText(TextUtils.concat(
                    GameUtils.makeCenteredSpan(getResources().getString(R.string.ulke661285239_dostluk1) + "\n", "#154889", Float.valueOf(1.1f)),
                    GameUtils.makeColoredSpan(getResources().getString(R.string.ulke661285239_dostluk2).replace("11111", targetCountryDisplay), "#000000", Float.valueOf(0.9f)),
                    GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.ulke661285239_dostluk3), "#000000", Float.valueOf(0.9f)),
                    GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(cost)) + " " + currencySymbol, "#a02128", Float.valueOf(0.9f))));
            MessageDialog messageDialog = new MessageDialog(this);
            // The listener receives the balance already reduced by the cost, not the cost itself.
            btnAccept.setOnClickListener(new UnlockClickListener(this, remaining, messageDialog, dialog));
            btnDecline.setOnClickListener(new MultiTargetClickListener(this, messageDialog, dialog, 3));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows the duration and the price of the current selection on the start button. pid is the
     * percent field and must parse as an int.
     */
    public final void updateCostText(String pid, Button costBtn, Spinner modeSpinner, Spinner amountSpinner) {
        try {
            String[] amounts51 = {"50", "100", "500"};
            String modeIndex = String.valueOf(modeSpinner.getSelectedItemPosition());
            String getIndex23 = "", getIndex24 = "";
            String amount = amounts51[amountSpinner.getSelectedItemPosition()];

            // The branch is chosen by the soldierTag field, not by the saved production type.
            if (soldierTag.equals("ASKER")) {
                // Army prices start at offset 5 in ARMY_COUNTS, so mode position 0 reads entry 5.
                getIndex23 = GameUtils.ARMY_COUNTS[modeSpinner.getSelectedItemPosition()+ 5];
                // Days = mode * 4 + amount / 26 (integer division). For mode 2 and amount 500 this
                // gives 8 + 19 = 27. For amounts 50 and 100 the amount part is 1 and 3.
                long amountPart = Long.parseLong(amount) / 26;
                long modePart = Long.parseLong(modeIndex) * 4;
                getIndex24 = String.valueOf(modePart + amountPart);
            } else {
                getIndex23 = GameUtils.FACTORY_COSTS[modeSpinner.getSelectedItemPosition()];
                getIndex24 = String.valueOf(Activity_fabrika.computeDuration(Long.parseLong(amount),Long.parseLong(getIndex23)));
            }

            // Example: with price 40 and amount 100, costValue is 4000. percentOf is then called
            // with 100 - pid, so a pid of 10 passes 90.
            long costValue = Long.parseLong(getIndex23) * Integer.parseInt(amount);
            long priceDiff = GameUtils.percentOf(100 - Integer.parseInt(pid), costValue);

            costBtn.setText(TextUtils.concat(
                    GameUtils.makeColoredSpan(getResources().getString(R.string.beraber825966_alan5), "#000000", Float.valueOf(0.9f)),
                    GameUtils.makeColoredSpan(" ( " + getIndex24 + " " + getResources().getString(R.string.sadece_gun) + " )\n", "#633517", Float.valueOf(0.9f)),
                    GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(priceDiff)) + " " + currencySymbol, "#a02128", Float.valueOf(0.9f))));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
