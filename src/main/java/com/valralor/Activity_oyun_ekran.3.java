package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import app.listeners.ChangeTracker;
import app.listeners.DismissDialogClickListener2;
import app.listeners.GameUtils;
import app.listeners.IndustryPurchaseClickListener;

import com.bumptech.glide.n_2;

import imaging.ImageOptions;

import java.util.ArrayList;

import locale.LocaleResolver;

import ui.BaseActivity;

/**
 * This is the main game screen. It refreshes the player panel and advances industry production
 * once per call to the tick method.
 */
public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {
    public TextView dateText,statusText,leaderText,moneyText,populationText,newsCountText,worldNewsCountText;
    public ImageView flagImage;
    public ImageButton allianceButton,statsButton,nextButton,menuButton;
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
            oyuncu_para_sembol = sharedPref.getString("oyuncu_sembol", "$");
            String paraToplam = sharedPref.getString("oyuncu_toplam_para", "0");
            String nufusToplam = sharedPref.getString("oyuncu_toplam_nufus", "0");
            String ulkeKod = sharedPref.getString("oyuncu_kod", "0");
            String yonetimSeviye = sharedPref.getString("yonetim_seviye", "100");
            String haberGazete = sharedPref.getString("haberler_gazete", "0");
            try {
                String tarih = GameUtils.formatDate(true, dunyaTarih, LocaleResolver.getLocales(getResources().getConfiguration()).toLanguageTags(), getResources().getString(R.string.sadece_gun), true);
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
                ((n_2) com.bumptech.glide.b_2.c(this).c(this).l(bayrakimag).z(ImageOptions.standard()).e(R.drawable.resim_hata)).v(flagImage);
                new Activity_kurulus_ekran();
                String birlik = Activity_kurulus_ekran.getAllianceData(this, 999);
                String birlikBilgi = Activity_kurulus_ekran.getAllianceData(this, 1);
                SpannableString sLider = GameUtils.colorText(lider + "\n", "#633517", 0.9f);
                SpannableString sUlke = GameUtils.colorText(ulkeAdi, "#a6001a", 1.1f);
                SpannableString sNato = GameUtils.colorText("\n" + getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9f);
                SpannableString sSangay = GameUtils.colorText("\n" + getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9f);
                SpannableString sOzel = GameUtils.colorText("\n" + GameUtils.getSplitItem(birlikBilgi, 9), "#00477e", 0.9f);
                n_2<Drawable> birlikResim;
                switch (birlik) {
                    case "NATO":
                        leaderText.setText(TextUtils.concat(sLider, sUlke, sNato));
                        birlikResim = com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.rees_birlik_nato);
                        break;
                    case "SCO":
                        leaderText.setText(TextUtils.concat(sLider, sUlke, sSangay));
                        birlikResim = com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.rees_birlik_sangay);
                        break;
                    case "OZEL":
                        leaderText.setText(TextUtils.concat(sLider, sUlke, sOzel));
                        // A custom alliance picks its image by appending field 10 of the alliance
                        // record to "rees_birlik_edit". Its display name comes from field 9.
                        int ozelimag = getResources().getIdentifier("rees_birlik_edit" + GameUtils.getSplitItem(birlikBilgi, 10), "drawable", getPackageName());
                        birlikResim = com.bumptech.glide.b_2.c(this).c(this).l(ozelimag);
                        break;
                    default:
                        leaderText.setText(TextUtils.concat(sLider, sUlke));
                        birlikResim = com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.atlas_alt);
                        break;
                }
                ((n_2) birlikResim.z(ImageOptions.standard()).e(R.drawable.resim_hata)).v(allianceButton);
            } catch (Exception e) {
                // Any failure loading the flag or alliance data replaces the whole leader text
                // with the error message. The alliance button image may then stay unchanged.
                leaderText.setText(TextUtils.concat(getResources().getString(R.string.hata_msg)));
            }
            try {
                ChangeTracker tracker = new ChangeTracker(this);
                String nufusDegisim = tracker.getChange(1, 77);
                String paraDegisim = tracker.getChange(1, 88);
                SpannableString paraBaslik = GameUtils.colorText(getResources().getString(R.string.yan_menu_paz1), "#633517", 1.0f);
                SpannableString nufusBaslik = GameUtils.colorText(getResources().getString(R.string.yan_menu_paz2), "#633517", 1.0f);
                SpannableString paraDeger = GameUtils.colorText(GameUtils.formatNumber(paraToplam) + " " + oyuncu_para_sembol, "#000000", 1.0f);
                SpannableString nufusDeger = GameUtils.colorText(GameUtils.formatNumber(nufusToplam), "#000000", 1.0f);
                // Only a strictly positive money change is green. Zero and negative changes both
                // go through formatNegative in red.
                SpannableString paraFark = Long.parseLong(paraDegisim) > 0L
                        ? GameUtils.colorText(" (" + GameUtils.formatPositive(paraDegisim) + ")", "#317f43", 0.9f)
                        : GameUtils.colorText(" (" + GameUtils.formatNegative(paraDegisim) + ")", "#a02128", 0.9f);
                // The population change is always drawn green through formatPositive, whatever its
                // sign.
                SpannableString nufusFark = GameUtils.colorText(" (" + GameUtils.formatPositive(String.valueOf(nufusDegisim)) + ")", "#317f43", 0.9f);
                moneyText.setText(TextUtils.concat(paraBaslik, paraDeger, paraFark));
                populationText.setText(TextUtils.concat(nufusBaslik, nufusDeger, nufusFark));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                // A null list throws here and is only logged, which leaves both badges as they
                // were.
                if (listHABERLER.size() > 0) {
                    int dunyaSayi = dunya_haberler_sayi;
                    if (dunyaSayi > 0) {
                        worldNewsCountText.setText(TextUtils.concat(String.valueOf(dunyaSayi)));
                        worldNewsCountText.setVisibility(View.VISIBLE);
                    } else {
                        worldNewsCountText.setText("");
                        worldNewsCountText.setVisibility(View.GONE);
                    }
                    newsCountText.setText(TextUtils.concat(String.valueOf(listHABERLER.size())));
                    newsCountText.setVisibility(View.VISIBLE);
                    // The newspaper opens only on the day compareDays returns 0 for the interval
                    // chosen by the "haberler_gazete" index. On any other day the method returns
                    // here, so the world badge stays visible and dunya_haberler_sayi is not reset.
                    // A non-numeric or out-of-range index throws, and the catch below skips the
                    // reset too.
                    if (GameUtils.compareDays(dunyaTarih, Integer.parseInt(GameUtils.newspaperIntervals[Integer.parseInt(haberGazete)])) != 0) return;
                    showNewspaper();
                    haberlerDUNYAListe.clear();
                    listHABERLER.clear();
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
                dunya_haberler_sayi = 0;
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
                    String durum = GameUtils.getSplitItem(sbilgi, 0);
                    String sayi = GameUtils.getSplitItem(sbilgi, 1);
                    String kapasite = GameUtils.getSplitItem(sbilgi, 4);
                    String slug = GameUtils.getSplitItem(sbilgi, 7);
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
            if (GameUtils.randomInt(1, 100) <= 75) return;
            int rulkendim = GameUtils.randomInt(1, 100);
            int rulsanayi = GameUtils.randomInt(1, 5);
            SharedPreferences sharedPref11 = getSharedPreferences("dat2854911639623", 0);
            // A random country 1 to 100 and a random slot 1 to 5 are paired. A missing country
            // record reads as "", and any parse failure only skips this offer.
            String ulke = sharedPref11.getString("oyunULKE" + rulkendim, "");
            String ulkeadi = GameUtils.getSplitItem(ulke, 0);
            String ulkebayrak = GameUtils.getSplitItem(ulke, 6);
            String ulkeozellik = GameUtils.getSplitItem(ulke, 10);
            String ticsayi = GameUtils.getSplitItem(ulke, 17);
            String sanayi = sharedPref11.getString("sanayi_stok" + rulsanayi, "0#0#0#0#0#0#0#0#0#0");
            String durum = GameUtils.getSplitItem(sanayi, 0);
            String fiyat = GameUtils.getSplitItem(sanayi, 2);
            String resimgetir = GameUtils.getSplitItem(sanayi, 3);
            String sayi = GameUtils.getSplitItem(sanayi, 4);
            String slug = GameUtils.getSplitItem(sanayi, 7);
            // An offer comes only from a "YAPAYZEKA" country in trade state "DURUM1", and only for
            // a slot whose production is "TAMAM" with a positive field 4. The quantity offered is
            // then random between 1 and that field.
            if (ulkeozellik.equals("YAPAYZEKA") && ticsayi.equals("DURUM1") && durum.equals("TAMAM") && Integer.parseInt(sayi) > 0) {
                int Dialog_tip = 1;
                int Dialog_ulke_tic = Integer.parseInt(sayi);
                int Dialog_sanayi_random = GameUtils.randomInt(1, Dialog_ulke_tic);
                int Dialog_ulke_sayi = rulsanayi;
                int Dialog_miktar = Dialog_sanayi_random;
                // Auto-continue is stopped before the offer appears. The dialog cannot be
                // cancelled, so only its two buttons close it.
                stopAutoContinue();
                final Dialog ticaret_dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                // The title feature must be requested before setContentView, or the framework
                // throws.
                ticaret_dialog.requestWindowFeature(1);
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
                    n_2<Drawable> ns = com.bumptech.glide.b_2.c(this).c(this).l(bayrakimag1);
                    ((n_2) ns.z(ImageOptions.standard()).e(R.drawable.resim_hata)).v(imageView5ticaret);
                    // Field 3 is zero-based while the drawables start at 1, e.g. 0 loads
                    // "sanayi_foto_ee1".
                    int sanim = Integer.parseInt(resimgetir) + 1;
                    int sanayimag1 = getResources().getIdentifier("sanayi_foto_ee" + sanim, "drawable", getPackageName());
                    ((n_2) com.bumptech.glide.b_2.c(this).c(this).l(sanayimag1).z(ImageOptions.standard()).e(R.drawable.resim_hata)).v(imageView6ticaret);
                } catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                try {
                    textViewticaret1.setText(TextUtils.concat(GameUtils.colorText(getResources().getString(R.string.san_sozles), "#a02128", 0.9f), GameUtils.colorText("\n( " + ulkeadi + " )", "#000000", 0.9f)));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                try {
                    textViewticaret2.setText(TextUtils.concat(GameUtils.colorText(ulkeadi + ", " + getResources().getString(R.string.ticaret_gelen1), "#000000", 0.9f), GameUtils.colorText("\n" + slug + " (" + Dialog_miktar + "x)", "#154889", 0.9f)));
                } catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                // Unit price (field 2) times quantity is done in long, e.g. 1,000,000 × 4 =
                // 4,000,000. A non-numeric price throws and drops the whole offer.
                long Dialog_toplam_fiyat = Long.parseLong(fiyat) * Dialog_miktar;
                int Dialog_belirlenibasamak_rule = GameUtils.randomInt(2,10);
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
                    SpannableString stek31 = GameUtils.colorText(getResources().getString(R.string.ticaret_gelen2), "#000000", 1.0f);
                    SpannableString stek32 = GameUtils.colorText("\n" + getResources().getString(R.string.bilim_tek3), "#000000", 1.0f);
                    // The quantity line reads capacity over offered amount, e.g. "10/4".
                    textViewticaret3.setText(TextUtils.concat(stek31, GameUtils.colorText(sayi + "/" + Dialog_miktar, "#154889", 1.0f), stek32, GameUtils.colorText(GameUtils.formatPositive(String.valueOf(Dialog_genel_toplam_fiyat)) + " " + oyuncu_para_sembol, "#004d33", 1.0f)));
                    SpannableString stek11 = GameUtils.colorText(getResources().getString(R.string.sana_fiyat_son), "#ffffff", 0.9f);
                    SpannableString stek21 = GameUtils.colorText("\n" + getResources().getString(R.string.top_kar), "#ffffff", 0.9f);
                    SpannableString stek12 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(Dialog_toplam_fiyat)) + " " + oyuncu_para_sembol, "#f7ba0b", 0.9f);
                    SpannableString stek22 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(Dialog_toplam_kar)) + " " + oyuncu_para_sembol, "#f7ba0b", 0.9f);
                    textViewticaret4.setText(TextUtils.concat(stek11, stek12, stek21, stek22));
                } catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                // On accept, the listener gets the slot index, the quantity and the offer total
                // including profit.
                gelenButtonticaret1.setOnClickListener(new IndustryPurchaseClickListener(this,Dialog_ulke_sayi, Dialog_miktar, Dialog_genel_toplam_fiyat, ticaret_dialog));
                gelenButtonticaret2.setOnClickListener(new DismissDialogClickListener2(Dialog_tip,ticaret_dialog));
                ticaret_dialog.show();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
