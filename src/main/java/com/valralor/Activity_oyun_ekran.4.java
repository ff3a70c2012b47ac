package com.valralor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import app.listeners.MultiActionClickListener;
import app.listeners.DialogDismissListener;
import listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.MenuTesisClickListener;
import app.listeners.PatentPurchaseListener;
import app.listeners.DelayedDismissClickListener;
import app.listeners.ActionClickListener4;
import app.listeners.GuideNavigateClickListener;
import app.listeners.DialogDismissListener2;
import app.listeners.PremiumToggleClickListener;
import app.listeners.ActivityToggleListener;

import com.bumptech.glide.n_2;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Objects;

import p2.d_2;

public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {

    /** Oyun para birimi simgesi. */
    public String para_simgesi = "$";

    public ImageButton anamenu;

    public ArrayList liste;

    /** Duraklatma menüsünü gösterir; dünya ayarlarını ve otomatik gün geçişi durumunu listeler. */
    public final void duraklat_tiklandi_() {
        try {
            // Game time is paused before any dialog is built.
            duraklat_zaman_sezilmis();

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

            ((n_2) com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.gun_saat1)
                    .e(R.drawable.resim_hata)).v(btn_fuz1);
            ((n_2) com.bumptech.glide.b_2.c(this).c(this).l(R.drawable.gun_saat2)
                    .e(R.drawable.resim_hata)).v(btn_fuz2);

            SpannableString sp_otomatik = GameUtils.Tanimla_makeVariableColorSpan_0_text(getResources().getString(R.string.gun_gec1625258_h1), "#000000", 0.9f);
            SpannableString sp_kapali = GameUtils.Tanimla_makeVariableColorSpan_0_text(getResources().getString(R.string.gun_gec1625258_h2), "#004d33", 0.9f);
            SpannableString sp_acik = GameUtils.Tanimla_makeVariableColorSpan_0_text(getResources().getString(R.string.gun_gec1625258_h3), "#004d33", 0.9f);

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

                    String metin_a = getResources().getString(R.string.kez571_za1) + " : " + GameUtils.durumMetni(dunya_kaos, ez2, ez3);
                    String metin_b = "\n" + getResources().getString(R.string.kez571_za2) + " : " + GameUtils.durumMetni(dunya_rastgele_olay, ez2, ez3);
                    String metin_c = "\n" + getResources().getString(R.string.kez571_za3) + " : " + GameUtils.durumMetni(dunya_isyanlar, ez2, ez3);
                    String metin_d = "\n" + getResources().getString(R.string.kez571_za4) + " : " + GameUtils.durumMetni(dunya_meclis, ez2, ez3);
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
            btn_hediye.setOnClickListener(new DialogDismissListener2(this, dialog));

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
            int patent = GameUtils.gunRastgeleSayiyi_al(1, 100);
            // Only draws above 35 continue toward an offer.
            if (patent > 35) {
                int rastgele_ulke = GameUtils.gunRastgeleSayiyi_al(1, 100);
                SharedPreferences prefs = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                String patent_adet = prefs.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
                // The country slot is picked from 1–100. A slot with no saved country reads as an
                // empty string.
                String oyunULKE = prefs.getString("oyunULKE" + rastgele_ulke, "");
                String uygulaucrefULKE = GameUtils.Tanimlar_explodeToInt(oyunULKE, 0);
                String simge = GameUtils.Tanimlar_explodeToInt(oyunULKE, 6);
                String uygulaucrefkodu = GameUtils.Tanimlar_explodeToInt(oyunULKE, 10);
                String uygulairunanzkodu = GameUtils.Tanimlar_explodeToInt(oyunULKE, 17);
                // tekno_id indexes ten-slot data: the ten '#' fields of patent_adet, tekno_intler
                // and baslik. All three must keep the same count and order.
                int tekno_id = GameUtils.gunRastgeleSayiyi_al(0, 9);
                int max_deger = Integer.parseInt(GameUtils.Tanimlar_explodeToInt(patent_adet, tekno_id));
                // The multiplier is drawn up to the stored count for this technology, and only a
                // draw above 1 leads to an offer.
                int teknoloji_al = GameUtils.gunRastgeleSayiyi_al(1, max_deger);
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
                            long para = GameUtils.gunRastgeleSayiyi_al(1000000, 4000000) + tekno_intler[tekno_id];

                            para = para * teknoloji_al;

                            // patent diyaloğu göster
                            duraklat_zaman_sezilmis();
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
                                ((n_2) com.bumptech.glide.b_2.c(this).c(this).l(resourceID).z(d_2.b())
                                        .e(R.drawable.resim_hata)).v(image);


                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }

                            // Text is built in its own try, so a missing resource or index still
                            // leaves a dialog with working buttons.
                            try {
                                // ülke açıklaması
                                SpannableString sp_baslik = GameUtils.Tanimla_makeVariableColorSpan_0_text(getResources().getString(R.string.bilim_tek5), "#000000", 1.0f);
                                SpannableString sp_ulkeadaviagclamasi = GameUtils.Tanimla_makeVariableColorSpan_0_text("\n" + "( " + uygulaucrefULKE + " )", "#a02128", 1.0f);
                                ulke.setText(TextUtils.concat(sp_baslik, sp_ulkeadaviagclamasi));
                                SpannableString sp_aciklama1 = GameUtils.Tanimla_makeVariableColorSpan_0_text(getResources().getString(R.string.bilim_tek2), "#000000", 1.0f);
                                SpannableString sp_aciklama2 = GameUtils.Tanimla_makeVariableColorSpan_0_text("\n" + getResources().getString(R.string.bilim_tek3), "#000000", 1.0f);
                                SpannableString sp_teknoloji = GameUtils.Tanimla_makeVariableColorSpan_0_text(baslik[tekno_id] + " (" + teknoloji_al + "x)", "#633517", 1.0f);
                                SpannableString sp_para = GameUtils.Tanimla_makeVariableColorSpan_0_text(GameUtils.Tarih_sayi_girince_daima_(String.valueOf(para)) + " " + para_simgesi, "#004d33", 1.0f);
                                // The string resource holds the placeholder 11111, which is
                                // replaced by the country name from field 0.
                                String son_cumle = "\n\n" + getResources().getString(R.string.bilim_tek1).replace("11111", uygulaucrefULKE);
                                SpannableString sp_son = GameUtils.Tanimla_makeVariableColorSpan_1_textSize(son_cumle, "#000000", 1.0f);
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
            duraklat_zaman_sezilmis();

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
                ((n_2) com.bumptech.glide.b_2.c(this).c(this).l(resim_id).z(d_2.b())
                        .e(R.drawable.resim_hata)).v(image);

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

            String durum1 = GameUtils.Tanimlar_explodeToInt(gocmen1, 0);
            durum2 = GameUtils.Tanimlar_explodeToInt(gocmen1, 1);
            String durum3 = GameUtils.Tanimlar_explodeToInt(gocmen1, 2);
            String temelnufus = GameUtils.Tanimlar_explodeToInt(gocmen1, 3);
            String ikincinufus_temel = GameUtils.Tanimlar_explodeToInt(gocmen1, 4);
            hazinegelir = GameUtils.Tanimlar_explodeToInt(gocmen1, 5);

            // göçmen sistemi etkin mi
            if (durum1.equals("1")) {

                // A zero result from this date check takes the citizenship branch. Any other
                // result may add one to three immigrants.
                if (GameUtils.gunRastgeleSayiyi_al_1(dunya_tarih, 30) != 0) {
                    // yeni göçmen eklensin mi
                    int karar1 = GameUtils.gunRastgeleSayiyi_al(1, 200);

                    // The cap is tested before adding, so the count can finish slightly above
                    // 1100. For example, 1099 plus a draw of 3 stores 1102.
                    if (karar1 > 172 && Integer.parseInt(durum3) < 1100) {
                        int sayi = GameUtils.gunRastgeleSayiyi_al(1, 3);

                        long yuzen = (sayi + Long.parseLong(durum3));

                        // Only field 2 is replaced with the new count; the other five fields are
                        // written back unchanged.
                        ayar_kaydet("gocmen_durum", GameUtils.Tarih_degistir_split(2, gocmen1, "#", String.valueOf(yuzen)));

                        // 11111 in the message is replaced by the number of immigrants just added.
                        String mesaj_ = getResources().getString(R.string.gocmen519634837_b3).replace("11111", String.valueOf(sayi)) + "\n" + getResources().getString(R.string.total) + GameUtils.Tarih_sayi_girince_pro_(String.valueOf(yuzen));

                        bildirim_goster(mesaj_, R.drawable.gocmen_da3);

                    }
                } else {
                    // yurttaşlık hesapla
                    String yurttaslikhazinegeliri;
                    try {
                        // Citizenship income is 19 per base population unit plus 26 per
                        // second-tier unit plus a random 1000–6000, then capped by a random
                        // 100000–120000. For example, 2000 and 1500 with a draw of 3000 give 38000
                        // + 39000 + 3000 = 80000.
                        long cavit = (19 * Long.parseLong(temelnufus)) + (26 * Long.parseLong(ikincinufus_temel)) + GameUtils.gunRastgeleSayiyi_al(1000, 6000);
                        cavit = Math.min(cavit, GameUtils.gunRastgeleSayiyi_al(100000, 120000));
                        yurttaslikhazinegeliri = String.valueOf(cavit);
                    } catch (Exception ex) {
                        // A non-numeric population field lands here and stores the fixed income
                        // 1234 instead of skipping the update.
                        yurttaslikhazinegeliri = "1234";
                    }

                    // Field 5 written here is the per-unit amount that the payout below multiplies
                    // by field 1.
                    ayar_kaydet("gocmen_durum", GameUtils.Tarih_degistir_split(5, gocmen1, "#", yurttaslikhazinegeliri));

                    String mesaj_ = getResources().getString(R.string.gocmen519634837_b5) + "\n" + getResources().getString(R.string.ay_gelir) + GameUtils.Tarih_sayi_girince_pro_(yurttaslikhazinegeliri) + " " + para_simgesi;

                    bildirim_goster(mesaj_, R.drawable.savas_ekran_para);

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
            if (GameUtils.gunRastgeleSayiyi_al_1(dunya_tarih, 33) == 0 && Long.parseLong(durum2) > 0) {

                String gmdata1 = getResources().getString(R.string.gocmen_para_msg1);
                String gmdata2 = getResources().getString(R.string.gocmen_para_msg2);
                String gmdata3 = getResources().getString(R.string.gocmen_para_msg3);

                String[] carpanlar = {gmdata1, gmdata2, gmdata3};

                // A roll of 1–3 minus 1 gives index 0–2 into the three messages.
                int rastgele = GameUtils.gunRastgeleSayiyi_al(1, 3) - 1;

                // The payout is field 1 times field 5 in long arithmetic. For example, 4 × 80000 =
                // 320000 is added to the player's money.
                long artansayi = Long.parseLong(durum2) * Long.parseLong(hazinegelir);

                SQLsetEklet_("EKLE", "oyuncu_toplam_para", String.valueOf(artansayi));

                String yuzdedailerim = getResources().getString(R.string.guven_para);

                String mesaj_ = carpanlar[rastgele] + "\n" + yuzdedailerim + GameUtils.Tarih_sayi_girince_daima_(String.valueOf(artansayi)) + " " + para_simgesi;

                bildirim_goster(mesaj_, R.drawable.savas_ekran_para);

            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

}
