package com.valralor;

import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import app.listeners.GameUtils;
import app.listeners.ReportDialog;

import com.bumptech.glide.n_2;

import ui.BaseActivity;

import media.ImageOptions;

/**
 * Screen for one country, numbered by currentIndex. Each country is stored as one string under
 * "oyunULKE" + currentIndex and read field by field through GameUtils.splitHash.
 */
public class Activity_ulkeler extends BaseActivity implements View.OnClickListener {

    public ImageView bayrakView;
    public TextView ulkeNoText, baslikText, aciklamaText;
    public ImageButton diplomacyButton, friendshipButton, cooperationButton, mapButton, manButton, actionButton1, allianceButton, agentButton4, prevCountryButton, nextCountryButton;
    public CheckBox checkBox1;
    public Button collectButton1, collectButton2, collectButton3;
    /**
     * currentIndex counts countries from 1 to 100. The previous and next buttons are disabled at
     * those two bounds.
     */
    public int currentIndex, maxLimit = 10;

    /**
     * Starts as "$" and is replaced from the "oyuncu_sembol" preference on every refresh.
     */
    public String currencySymbol = "$";
    public static long lastActionTime;

    /**
     * Result of a friendship attempt, chosen by the status in field 17 of this country's record.
     */
    public final void showDurumDialog() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String masterKey = "oyunULKE" + currentIndex;
            String rawData = prefs.getString(masterKey, "");

            String durum = GameUtils.splitHash(rawData, 17);
            String coded_message = "";

            // Done before the status switch, so every attempt stores 1 or 2 and disables the
            // button, even when the status matches no case. refreshCountryView enables the button
            // only when this value is 0 or less, so it stays disabled on later refreshes.
            savePreference("sys_izin_dostluk", String.valueOf(GameUtils.randomInRange(1, 2)));
            friendshipButton.setEnabled(false);
            friendshipButton.setAlpha(0.4f);

            // A status other than DURUM1 to DURUM3 shows no dialog.
            switch (durum) {
                case "DURUM1":
                    try {
                        coded_message = getResources().getString(R.string.baris_zaten);
                        SpannableString statusPart = GameUtils.makeColoredSpan(coded_message, "#a6001a", 0.9f);
                        ReportDialog dialog = new ReportDialog(this, getResources());
                        // This is the only call that passes true as the first argument. DURUM2 and
                        // DURUM3 refusals pass false.
                        dialog.showScrollableMessage(true, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{statusPart}, R.drawable.vektor_bilgi);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                    break;

                case "DURUM2":
                    try {
                        // If both bounds are inclusive, 80 of the 100 values (21 to 100) lead to
                        // an offer. The rest are refused.
                        if (GameUtils.randomInRange(1, 100) > 20) {
                            showAgreementDialog(GameUtils.randomInRange(21, 29), 58000000, 140000000);
                        } else {
                            try {
                                coded_message = getResources().getString(R.string.baris_red);
                                SpannableString statusPart = GameUtils.makeColoredSpan(coded_message, "#a6001a", 0.9f);
                                ReportDialog dialog = new ReportDialog(this, getResources());
                                dialog.showScrollableMessage(false, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{statusPart}, R.drawable.vektor_bilgi);
                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                    break;

                case "DURUM3":
                    try {
                        // With inclusive bounds, only 40 of the 100 values (61 to 100) lead to an
                        // offer. A DURUM3 country is half as likely to accept as a DURUM2 one.
                        if (GameUtils.randomInRange(1, 100) > 60) {
                            showAgreementDialog(GameUtils.randomInRange(31, 42), 84000000, 210000000);
                        } else {
                            try {
                                coded_message = getResources().getString(R.string.baris_red);
                                SpannableString statusPart = GameUtils.makeColoredSpan(coded_message, "#a6001a", 0.9f);
                                ReportDialog dialog = new ReportDialog(this, getResources());
                                dialog.showScrollableMessage(false, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{statusPart}, R.drawable.vektor_bilgi);
                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                    break;
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Rebuilds the screen from the stored record. Each section has its own try, so a bad field
     * only skips its own section. Sections run in order, and later ones overwrite text and button
     * states set by earlier ones.
     */
    public final void refreshCountryView() {
        try {
            // Runs first so the per-country enabling below takes precedence over it.
            refreshButtonStates();
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            currencySymbol = prefs.getString("oyuncu_sembol", "$");
            String islemBildirim, baslik, bildirim, bildirim5, bildirim6, bildirim12, bildirim16, bildirim17, bildirim18, bildirim19, bildirimAplha;

            String rawData = prefs.getString("oyunULKE" + currentIndex, "");
            baslik = GameUtils.splitHash(rawData, 0);
            islemBildirim = GameUtils.splitHash(rawData, 1);
            bildirim5 = GameUtils.splitHash(rawData, 3);
            bildirim6 = GameUtils.splitHash(rawData, 5);
            bildirim = GameUtils.splitHash(rawData, 6);
            bildirim12 = GameUtils.splitHash(rawData, 10);
            bildirim16 = GameUtils.splitHash(rawData, 13);
            bildirim17 = GameUtils.splitHash(rawData, 17);
            bildirim18 = GameUtils.splitHash(rawData, 18);
            bildirim19 = GameUtils.splitHash(rawData, 21);
            bildirimAplha = GameUtils.splitHash(rawData, 27);
            // Field 27 holds three counters joined by dashes. In the FETIH case, each counter at 0
            // or below makes its collect button active.
            String oyun_ulke_adlari_alfa_bayrak = GameUtils.splitDash(bildirimAplha, 0);
            String oyun_ulke_adlari_alfa_asker_bayrak = GameUtils.splitDash(bildirimAplha, 1);
            String oyun_ulke_adlari_alfa_konsolosluk_bayrak = GameUtils.splitDash(bildirimAplha, 2);
            String bh2158752_oyun_konsolosluk_ilaveleri = GameUtils.splitHash(rawData, 30);
            // Only items 1 and 2 of field 30 are read. Item 0 is not used here.
            String oyun_ulke_imaj_bakim1 = GameUtils.splitDash(bh2158752_oyun_konsolosluk_ilaveleri, 1);
            String oyun_ulke_imaj_bakim2 = GameUtils.splitDash(bh2158752_oyun_konsolosluk_ilaveleri, 2);

            // Defaults to "0", so a missing value leaves the friendship button enabled.
            String sys_izin_dostluk = prefs.getString("sys_izin_dostluk", "0");

            try {
                // These branches only disable the buttons and never re-enable them. A later step
                // to an inner index relies on the buttons' earlier state.
                if (currentIndex <= 1) {
                    prevCountryButton.setEnabled(false);
                    prevCountryButton.setAlpha(0.4f);
                }
                if (currentIndex >= 100) {
                    nextCountryButton.setEnabled(false);
                    nextCountryButton.setAlpha(0.4f);
                }
                // Shows the total first, for example "100 / 7" for the seventh country.
                ulkeNoText.setText(TextUtils.concat(String.valueOf(100), " / ", String.valueOf(currentIndex)));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try {
                // Field 21 is "1" when the checkbox is on. Any other value, including empty, shows
                // it unchecked.
                if (bildirim19.equals("1")) {
                    checkBox1.setChecked(true);
                    checkBox1.setText(TextUtils.concat(getResources().getString(R.string.hareket8617655_fa3)));
                } else {
                    checkBox1.setChecked(false);
                    checkBox1.setText(TextUtils.concat(getResources().getString(R.string.hareket8617655_fa2)));
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try {
                SpannableString baslikRenkli = GameUtils.makeColoredSpan(baslik + "\n", "#763C28", 1.2f);
                SpannableString agentRenkli;
                // A non-numeric field 18 throws here. That skips the rest of this block, so the
                // title, the friendship state and the action buttons keep their previous state.
                if (Long.parseLong(bildirim18) > 0) {
                    agentRenkli = GameUtils.makeColoredSpan(getResources().getString(R.string.ulke_ajan_adet) + bildirim18, "#373538", 0.9f);
                } else {
                    agentRenkli = GameUtils.makeColoredSpan(getResources().getString(R.string.ulke_ajan_yok), "#a6001a", 0.9f);
                }
                if (Integer.parseInt(sys_izin_dostluk) <= 0) {
                    friendshipButton.setEnabled(true);
                    friendshipButton.setAlpha(1.0f);
                } else {
                    friendshipButton.setEnabled(false);
                    friendshipButton.setAlpha(0.4f);
                }
                String drm = "";
                // Any other status leaves baslikText as it was.
                switch (bildirim17) {
                    case "DURUM1":
                        try {
                            drm = getResources().getString(R.string.hareket_ad1) + "\n";
                            SpannableString durumRenkli = GameUtils.makeColoredSpan(drm, "#004d33", 0.9f);
                            baslikText.setText(TextUtils.concat(baslikRenkli, durumRenkli, agentRenkli));
                            // Overrides the sys_izin_dostluk check above, so a DURUM1 country
                            // never offers friendship.
                            friendshipButton.setEnabled(false);
                            friendshipButton.setAlpha(0.4f);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;

                    case "DURUM2":
                        try {
                            drm = getResources().getString(R.string.hareket_ad2) + "\n";
                            SpannableString durumRenkli = GameUtils.makeColoredSpan(drm, "#e06000", 0.9f);
                            baslikText.setText(TextUtils.concat(baslikRenkli, durumRenkli, agentRenkli));
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;

                    case "DURUM3":
                        try {
                            drm = getResources().getString(R.string.hareket_ad3) + "\n";
                            SpannableString durumRenkli = GameUtils.makeColoredSpan(drm, "#a6001a", 0.9f);
                            baslikText.setText(TextUtils.concat(baslikRenkli, durumRenkli, agentRenkli));
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                }

                // These actions are only available while the status is DURUM1
                if (bildirim17.equals("DURUM1")) {
                    manButton.setEnabled(true);
                    manButton.setAlpha(1.0f);
                    diplomacyButton.setEnabled(true);
                    diplomacyButton.setAlpha(1.0f);
                    mapButton.setEnabled(true);
                    mapButton.setAlpha(1.0f);
                    cooperationButton.setEnabled(true);
                    cooperationButton.setAlpha(1.0f);

                    n_2 glideRequest;

                    // The green icon needs both items 1 and 2 of field 30 to be "1". Anything else
                    // shows red.
                    if ((oyun_ulke_imaj_bakim1.equals("1")) && (oyun_ulke_imaj_bakim2.equals("1"))) {
                        glideRequest = (n_2) com.bumptech.glide.b_2.f(this)
                                .l(R.drawable.konsolosluk_green)
                                .z(ImageOptions.defaults())
                                .e(R.drawable.resim_hata);
                    } else {
                        glideRequest = (n_2) com.bumptech.glide.b_2.f(this)
                                .l(R.drawable.konsolosluk_red)
                                .z(ImageOptions.defaults())
                                .e(R.drawable.resim_hata);
                    }

                    glideRequest.v(mapButton);

                } else {
                    manButton.setEnabled(false);
                    manButton.setAlpha(0.4f);

                    diplomacyButton.setEnabled(false);
                    diplomacyButton.setAlpha(0.4f);

                    mapButton.setEnabled(false);
                    mapButton.setAlpha(0.4f);
                    cooperationButton.setEnabled(false);
                    cooperationButton.setAlpha(0.4f);
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try {
                n_2 glideRequest;
                // Field 1 selects the alliance icon. Unmatched values, including empty, fall to
                // the default icon.
                switch (islemBildirim) {
                    case "NATO":
                        glideRequest = (n_2) com.bumptech.glide.b_2.f(this)
                                .l(R.drawable.rees_birlik_nato)
                                .z(ImageOptions.defaults())
                                .e(R.drawable.resim_hata);
                        break;

                    case "SCO":
                        glideRequest = (n_2) com.bumptech.glide.b_2.f(this)
                                .l(R.drawable.rees_birlik_sangay)
                                .z(ImageOptions.defaults())
                                .e(R.drawable.resim_hata);
                        break;

                    case "OZEL":
                        new Activity_kurulus_ekran();
                        String ozel_pref = Activity_kurulus_ekran.getFoundationPref(this, 1);
                        // The icon name ends with field 10 of foundation record 1. getIdentifier
                        // returns 0 when no drawable has that name.
                        int id = getResources().getIdentifier("rees_birlik_edit" + GameUtils.splitHash(ozel_pref, 10), "drawable", getPackageName());
                        glideRequest = (n_2) com.bumptech.glide.b_2.f(this)
                                .l(id)
                                .z(ImageOptions.defaults())
                                .e(R.drawable.resim_hata);
                        break;

                    default:
                        glideRequest = (n_2) com.bumptech.glide.b_2.f(this)
                                .l(R.drawable.atlas_alt)
                                .z(ImageOptions.defaults())
                                .e(R.drawable.resim_hata);
                        break;
                }
                glideRequest.v(allianceButton);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try {
                // This block runs after the status block, so for FETIH it replaces the title set
                // there. Values other than FETIH and YAPAYZEKA leave aciklamaText unchanged.
                switch (bildirim12) {
                    case "FETIH":
                        try {
                            hideActionButtons();
                            // The buttons are checked in order. A non-numeric counter throws and
                            // skips every later button and the summary text.
                            if (Integer.parseInt(oyun_ulke_adlari_alfa_bayrak) <= 0) {
                                collectButton1.setEnabled(true);
                                collectButton1.setAlpha(1.0f);
                                collectButton1.setVisibility(View.VISIBLE);
                                collectButton1.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla1)));
                            } else {
                                collectButton1.setEnabled(false);
                                collectButton1.setAlpha(0.4f);
                                collectButton1.setVisibility(View.VISIBLE);
                                // While a counter is above zero, the button stays visible but
                                // disabled and shows the remaining days.
                                collectButton1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), oyun_ulke_adlari_alfa_bayrak, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            if (Integer.parseInt(oyun_ulke_adlari_alfa_asker_bayrak) <= 0) {
                                collectButton2.setEnabled(true);
                                collectButton2.setAlpha(1.0f);
                                collectButton2.setVisibility(View.VISIBLE);
                                collectButton2.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla2)));
                            } else {
                                collectButton2.setEnabled(false);
                                collectButton2.setAlpha(0.4f);
                                collectButton2.setVisibility(View.VISIBLE);
                                collectButton2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), oyun_ulke_adlari_alfa_asker_bayrak, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            if (Integer.parseInt(oyun_ulke_adlari_alfa_konsolosluk_bayrak) <= 0) {
                                collectButton3.setEnabled(true);
                                collectButton3.setAlpha(1.0f);
                                collectButton3.setVisibility(View.VISIBLE);
                                collectButton3.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla3)));
                            } else {
                                collectButton3.setEnabled(false);
                                collectButton3.setAlpha(0.4f);
                                collectButton3.setVisibility(View.VISIBLE);
                                collectButton3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), oyun_ulke_adlari_alfa_konsolosluk_bayrak, " ", getResources().getString(R.string.sadece_gun)));
                            }

                            // The parse makes a non-numeric field 3 or 5 skip the summary.
                            // Otherwise the number is turned back into a string for
                            // formatSignedThousands.
                            long ulke_satis = Long.parseLong(bildirim5);
                            long ulken_yillik_dolar_satis_tutari = Long.parseLong(bildirim6);

                            SpannableString headerSpan = GameUtils.makeColoredSpan(baslik + "\n", "#000000", 1.2f);
                            // "(%100)" is fixed text here and is not read from the record.
                            SpannableString am2Span = GameUtils.makeColoredSpan("(%100) " + getResources().getString(R.string.fetih_son1), "#633517", 0.8f);
                            SpannableString am3Span = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.fetih_son3), "#000000", 1.0f);
                            SpannableString am4Span = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.fetih_son4), "#000000", 1.0f);
                            SpannableString ankara_indirecek_dolar_miktari = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(ulke_satis)) + " " + currencySymbol + "\n", "#004d33", 1.0f);
                            SpannableString istanbul_indirecek_dolar_miktari = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(ulken_yillik_dolar_satis_tutari)), "#004d33", 1f);

                            baslikText.setText(TextUtils.concat(headerSpan, am2Span));
                            aciklamaText.setText(TextUtils.concat(am3Span, ankara_indirecek_dolar_miktari, am4Span, istanbul_indirecek_dolar_miktari));

                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;

                    case "YAPAYZEKA":
                        try {
                            SpannableString headerSpan = GameUtils.makeColoredSpan(getResources().getString(R.string.ulkeler_bildirim5), "#000000", 1.1f);
                            // Field 13 is shown with a leading "%", for example "%45". Only
                            // aciklamaText changes, so the status title from above stays.
                            SpannableString am1Span = GameUtils.makeColoredSpan("%" + bildirim16, "#763C28", 1.1f);
                            aciklamaText.setText(TextUtils.concat(headerSpan, am1Span));
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try {
                // The flag drawable is chosen by name from field 6, for example "border_masa_" +
                // "12". If no drawable has that name, getIdentifier returns 0.
                int resourceId = getResources().getIdentifier("border_masa_" + bildirim, "drawable", getPackageName());
                ((n_2) com.bumptech.glide.b_2.f(this)
                        .l(resourceId)
                        .z(ImageOptions.defaults())
                        .e(R.drawable.resim_hata)).v(bayrakView);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
