package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.listeners.GameUtils;
import app.listeners.InfoDialog;
import app.listeners.ManageLevelClickListener;
import app.listeners.ManageLevelDismissListener;
import app.listeners.PolicyTexts;

import ui.BaseActivity;
import java.util.Objects;

public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {
    public MediaPlayer mediaPlayer;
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
                btn_dunya_otobtnbaslat.setEnabled(false);
                btn_dunya_otobtnbaslat.setVisibility(View.GONE);
                btn_dunya_oto.setEnabled(true);
                btn_dunya_oto.setVisibility(View.VISIBLE);
            } else {
                btn_dunya_otobtnbaslat.setEnabled(true);
                btn_dunya_otobtnbaslat.setVisibility(View.VISIBLE);
                btn_dunya_oto.setEnabled(false);
                btn_dunya_oto.setVisibility(View.GONE);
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
                    dialog_oncesi_hazirla();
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
                    SpannableString baslik_yazi = GameUtils.coloredText(
                            getResources().getString(R.string.yonetim371642_infa1), "#633517", 0.9F);
                    SpannableString soru_basligi = GameUtils.coloredText(
                            soru_basliklari[GameUtils.randomInRange(0, 1)], "#000000", 0.9F);
                    SpannableString soru_ara = GameUtils.coloredText("\n"
                            + getResources().getString(R.string.yonetim371642_soru_ad3), "#000000", 0.9F);
                    SpannableString soru_konusu = GameUtils.coloredText(
                            soru_konulari[GameUtils.randomInRange(0, 14)], "#a02128", 0.9F);
                    SpannableString etki_yazi = GameUtils.coloredText("\n"
                            + getResources().getString(R.string.turist_etki), "#000000", 0.9F);
                    SpannableString etki_deger = GameUtils.coloredText(
                            GameUtils.formatNumber(String.valueOf(etki)), "#a02128", 0.9F);
                    SpannableString kabul_yazi = GameUtils.coloredText(getResources()
                            .getString(R.string.yonetim371642_soru_ad4) + "\n", "#000000", 1.0F);
                    SpannableString kapat_yazi = GameUtils.coloredText(
                            getResources().getString(R.string.kapat), "#000000", 1.0F);
                    SpannableString maliyet_yazi = GameUtils.coloredText(
                            GameUtils.formatNumber(String.valueOf(maliyet)) + " " + para_etiketi, "#a02128", 0.8F);
                    SpannableString ucretsiz_yazi = GameUtils.coloredText("("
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
                            new ManageLevelClickListener(this, cubuk, btn_kabul, btn_kapat, etki, maliyet, dialog));
                    btn_kapat.setOnClickListener(new ManageLevelDismissListener(this, etki, dialog));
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
                                String ulke_adi = ulke_bilgisi_getir("HEDEF", String.valueOf(hedef_ulke));
                                bildirim_goster(getResources().getString(R.string.bm610881_karar_yapayzeka)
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
                            bm_kararini_uygula(bmd_karar_tipi, bmd_kalan_tur, bmd_hedef_ulke, bmd_ilgili_ulke);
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
                            bildirim_goster(getResources().getString(R.string.bm610881_karar_bitti),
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
                        dialog_oncesi_hazirla();
                        PolicyTexts politikalar = new PolicyTexts(this);
                        bildirim_goster(getResources().getString(R.string.yonetim371642_fan4) + "\n( "
                                + politikalar.policyName(politika_sira) + " )", R.drawable.yonetim_kutu);
                        SpannableString baslik_yazi = GameUtils.coloredText(getResources()
                                .getString(R.string.yonetim371642_fan4), "#004d33", 0.9F);
                        SpannableString politika_yazi = GameUtils.coloredText(
                                "\n\n" + politikalar.policyName(politika_sira), "#000000", 0.9F);
                        new InfoDialog(this, getResources())
                                .show(false, true,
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
}
