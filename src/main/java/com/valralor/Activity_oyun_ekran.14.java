package com.valralor;

import android.app.Dialog;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import app.listeners.DismissOrNavigateClickListener;
import app.listeners.DismissClickListener;
import app.listeners.GameMenuClickListener;
import app.listeners.KorumalarNavigator;
import app.listeners.DialogActionListener2;
import app.listeners.OpenHiddenClickListener;
import app.listeners.GameUtils;
import app.listeners.DialogActionClick;
import app.listeners.ProgressActionClick;
import app.listeners.ProgressActionClickListener;
import app.listeners.SwitchingClickListener;
import app.listeners.ProgressAnimationClickListener2;
import app.listeners.ProductionStartListener;
import app.listeners.MessageDialogFactory;
import app.listeners.TimedButtonClickListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Every method here catches its own exceptions and only logs the message, so a failure never
 * reaches the caller.
 */
public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {

    public Button actionButton;
    public ImageButton backButton2;

    public String currencySymbol = "$";
    public ArrayList eventList;
    public int eventCount = 0; // Etkinlik sayacı
    public int clickCount = 0;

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
                refreshScreen();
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
                SpannableString hacklenecek_para = GameUtils.makeColoredSpan(GameUtils.formatAmount(hapis_isyan_yapan)+" "+currencySymbol, "#a6001a", 0.8f);
    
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
                SpannableString binaadimetni = GameUtils.makeColoredSpan(localizedName(adi)+"\n", "#a02128", 1.1f);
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
}
