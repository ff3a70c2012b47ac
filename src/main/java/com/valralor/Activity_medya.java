/*
 * Shows a media screen that reads the player's media levels and money from the shared preferences
 * file and renders three slots, each with its level and a fixed price. The player can buy a level
 * in a slot or open a send dialog. onCreate sets the locale, binds the views and calls
 * refreshMediaInfo, and each successful purchase calls refreshMediaInfo again so the labels follow
 * the stored values. purchaseMedia and savePref write to the same preferences file that
 * refreshMediaInfo and showSendDialog read. onClick routes the five buttons and puts a shared 400
 * ms tap guard in front of every action except back.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.ModeActionClickListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

public class Activity_medya extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so every instance of this activity shares one tap guard; it holds the
     * elapsedRealtime of the last accepted tap, and 0 means no tap yet.
     */
    public static long lastClickTime = 0;
    /**
     * Zero threshold used in three comparisons: against the sys_izin_medya count, the weighted
     * total and the balance left after a purchase.
     */
    public static final int DEFAULT_CODE = 0;

    public TextView titleText, detailText, slot1Text, slot2Text, slot3Text;
    public ImageButton backButton, addButton1, addButton2, addButton3;
    public Button newsButton;
    /**
     * Key numbers (1 to 100) of the countries listed in the send dialog, added in the same order
     * as the spinner entries, so spinner position i matches element i; cleared each time the
     * dialog opens and left empty when no country qualifies.
     */
    public final ArrayList enabledCountryIds = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this call and the
        // fullscreen flag come first in onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The stored language code (default "en") is passed to e_2.d, and the result becomes the
        // locale of the base resources; this runs before setContentView so the inflated layout and
        // later getString calls resolve with it.
        SharedPreferences p910_pref = getSharedPreferences("dat2854911639623", 0);
        String p910_code = p910_pref.getString("oyun_ayar_dil", "en");
        Locale p910_locale = e_2.d(p910_code);
        Configuration p910_configuration = new Configuration();
        p910_configuration.locale = p910_locale;
        getBaseContext().getResources().updateConfiguration(p910_configuration,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_medya);

        // View lookup and listener wiring share one try, so a missing view logs the exception and
        // leaves the buttons after it without listeners.
        try {
            titleText = findViewById(R.id.med655_text_ust);
            detailText = findViewById(R.id.med655_text_detay);
            slot1Text = findViewById(R.id.med655_orta1);
            slot2Text = findViewById(R.id.med655_orta2);
            slot3Text = findViewById(R.id.med655_orta3);

            backButton = findViewById(R.id.med655_btn_geri);
            newsButton = findViewById(R.id.med655_btn_haber);
            addButton1 = findViewById(R.id.med655_btn_ekle1);
            addButton2 = findViewById(R.id.med655_btn_ekle2);
            addButton3 = findViewById(R.id.med655_btn_ekle3);
            backButton.setOnClickListener(this);
            newsButton.setOnClickListener(this);
            addButton1.setOnClickListener(this);
            addButton2.setOnClickListener(this);
            addButton3.setOnClickListener(this);

        } catch (Exception p910_ex) {
            GameUtils.logError(p910_ex.getMessage());
        }

        try {
            SpannableString p1_ss = GameUtils.makeColoredSpan(getResources().getString(R.string.med_ee1) + "\n", "#000000", 1.0f);
            SpannableString p1_ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.med_ee2), "#000000", 1.0f);

            titleText.setText(TextUtils.concat(p1_ss, p1_ss2));

        } catch (Exception p910_ex) {
            GameUtils.logError(p910_ex.getMessage());
        }

        // Fills the news button and the four text panels from the stored values once the views are
        // bound.
        refreshMediaInfo();
    }

    /**
     * Builds a new full-screen, cancelable dialog on each call with a transparent window
     * background; the country list and the send button state are worked out from the stored
     * records every time it opens.
     */
    public final void showSendDialog() {
        try {
            final Dialog p910_dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            p910_dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            p910_dialog.setContentView(R.layout.custom_medya_gonder);
            p910_dialog.setCancelable(true);

            p910_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final Spinner p910_s1 = p910_dialog.findViewById(R.id.custom_medya_sp1);
            final Spinner p910_s2 = p910_dialog.findViewById(R.id.custom_medya_sp2);
            final Button p910_btnGonder = p910_dialog.findViewById(R.id.custom_medya_btngonder);

            SharedPreferences p910_pref_country = getSharedPreferences("dat2854911639623", 0);

            try {
                // Cleared first so that ids from an earlier opening can't sit ahead of the new
                // spinner entries and break the position match.
                enabledCountryIds.clear();
                ArrayList p1_arrayList = new ArrayList();

                // Collect AI-controlled countries whose state is DURUM2 or DURUM3
                for (int p1_index = 0; p1_index < 100; p1_index++) {
                    // Keys run from oyunULKE1 to oyunULKE100, and a missing key reads as an empty
                    // string. Fields 0, 10 and 17 of each record give the displayed name and the
                    // two filter values.
                    String p1_key = "oyunULKE" + (p1_index + 1);
                    String p1_data = p910_pref_country.getString(p1_key, "");
                    String p1_devletAdi = GameUtils.splitHash(p1_data, 0);
                    String p1_aiSahibi = GameUtils.splitHash(p1_data, 10);
                    String p1_askeriDurum = GameUtils.splitHash(p1_data, 17);

                    if ((p1_aiSahibi.equals("YAPAYZEKA")) && (p1_askeriDurum.equals("DURUM2") || p1_askeriDurum.equals("DURUM3"))) {
                        // Example: if only oyunULKE7 has field 10 "YAPAYZEKA" and field 17
                        // "DURUM3", enabledCountryIds becomes [7] and the spinner shows that
                        // record's field 0 as its only entry.
                        enabledCountryIds.add(p1_index + 1);
                        p1_arrayList.add(p1_devletAdi);
                    }
                }

                // When nothing matches, the spinner still gets one entry, the med_devlet_yok text,
                // so it is never empty. Both spinners and the send button are then disabled, the
                // button is dimmed to 0.4 alpha, and enabledCountryIds stays empty.
                if (p1_arrayList.size() > 0) {
                    p910_btnGonder.setEnabled(true);
                    p910_btnGonder.setAlpha(1.0f);
                } else {
                    p910_btnGonder.setEnabled(false);
                    p910_btnGonder.setAlpha(0.4f);
                    p1_arrayList.add(getResources().getString(R.string.med_devlet_yok));
                    p910_s1.setEnabled(false);
                    p910_s2.setEnabled(false);
                }

                // The closed spinner uses the platform dropdown item layout, and the open list
                // uses aps_spinner_gri.
                ArrayAdapter<String> p1_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, p1_arrayList);
                p1_adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                p910_s1.setAdapter(p1_adapter);

            } catch (Exception p910_ex) {
                GameUtils.logError(p910_ex.getMessage());
            }

            try {
                // The second spinner always offers the three med_haber_ad strings; it has its own
                // try, so a failure while building the country list still leaves it filled.
                String[] p910_array = {getResources().getString(R.string.med_haber_ad1), getResources().getString(R.string.med_haber_ad2), getResources().getString(R.string.med_haber_ad3)};
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, p910_array);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                p910_s2.setAdapter(adapter);

            } catch (Exception p910_ex) {
                GameUtils.logError(p910_ex.getMessage());
            }

            // The listener receives this activity, the country spinner, the dialog and the
            // constant 2; the dialog is shown even if either spinner block failed.
            p910_btnGonder.setOnClickListener(
                    new ModeActionClickListener(this, p910_s1, p910_dialog, 2));
            p910_dialog.show();

        } catch (Exception p910_ex) {
            GameUtils.logError(p910_ex.getMessage());
        }
    }

    /**
     * Recomputes the news button and the text panels from the preferences; called at the end of
     * onCreate and after each successful purchase.
     */
    public final void refreshMediaInfo() {
        long p910_total_r;
        String p910_player_izin_media, p910_oyuncu_sembol, p910_per_p, p910_oyuncu2_p, p910_oyuncu3_p;

        try {
            SharedPreferences p910_pref = getSharedPreferences("dat2854911639623", 0);
            p910_player_izin_media = p910_pref.getString("sys_izin_medya", "0");
            p910_oyuncu_sembol = p910_pref.getString("oyuncu_sembol", "$");
            // The default "0#0#0#0#0" lets the reads below work before anything has been saved;
            // only fields 0 to 2 are read here, one per slot.
            String p910_player_media = p910_pref.getString("oyuncu_medya_durum", "0#0#0#0#0");

            p910_per_p = GameUtils.splitHash(p910_player_media, 0);
            p910_oyuncu2_p = GameUtils.splitHash(p910_player_media, 1);
            p910_oyuncu3_p = GameUtils.splitHash(p910_player_media, 2);

            // The three slot levels are combined by GameUtils.weightedThree into the total that
            // detailText shows and that decides whether the news button can be used.
            p910_total_r = GameUtils.weightedThree(p910_per_p, p910_oyuncu2_p, p910_oyuncu3_p);

            try {
                // A positive sys_izin_medya value disables the news button, and the label then
                // reads med_haber_devam, a newline, the value and sadece_gun, e.g. "3" shows "3 "
                // before that string. At zero or below, the button is enabled only when the total
                // is above zero.
                if (Integer.parseInt(p910_player_izin_media) <= DEFAULT_CODE) {
                    long p1_izi_seviye = p910_total_r;

                    if (p1_izi_seviye > DEFAULT_CODE) {
                        newsButton.setEnabled(true);
                        newsButton.setAlpha(1.0f);
                        newsButton.setText(TextUtils.concat(getResources().getString(R.string.med_haber)));
                    } else {
                        newsButton.setEnabled(false);
                        newsButton.setAlpha(0.4f);
                        newsButton.setText(TextUtils.concat(getResources().getString(R.string.med_haber)));
                    }
                } else {
                    newsButton.setEnabled(false);
                    newsButton.setAlpha(0.4f);
                    newsButton.setText(TextUtils.concat(getResources().getString(R.string.med_haber_devam) + "\n" + p910_player_izin_media + " " + getResources().getString(R.string.sadece_gun)));
                }

                // Each slot panel is its label, the level with an "x" suffix, then a fixed price
                // with the stored currency symbol (default "$"). These prices must stay equal to
                // the cost strings onClick passes to purchaseMedia, or the price shown and the
                // amount charged will differ.
                SpannableString p910_ss1 = GameUtils.makeColoredSpan(getResources().getString(R.string.med_bb1), "#000000", 0.8f);
                SpannableString p910_ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.med_bb2), "#000000", 0.8f);
                SpannableString p910_ss3 = GameUtils.makeColoredSpan(getResources().getString(R.string.med_bb3), "#000000", 0.8f);
                SpannableString p910_ss4 = GameUtils.makeColoredSpan(getResources().getString(R.string.med_toplam), "#000000", 1.0f);

                SpannableString p910_ss_toplam = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(p910_total_r)), "#7b5141", 1.0f);

                SpannableString p910_r1 = GameUtils.makeColoredSpan(GameUtils.formatThousands(p910_per_p) + "x\n", "#004d33", 0.8f);
                SpannableString p910_r2 = GameUtils.makeColoredSpan(GameUtils.formatThousands(p910_oyuncu2_p) + "x\n", "#004d33", 0.8f);
                SpannableString p910_r3 = GameUtils.makeColoredSpan(GameUtils.formatThousands(p910_oyuncu3_p) + "x\n", "#004d33", 0.8f);

                SpannableString p910_p1 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands("24465736") + " " + p910_oyuncu_sembol, "#a02128", 0.8f);
                SpannableString p910_p2 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands("33587611") + " " + p910_oyuncu_sembol, "#a02128", 0.8f);
                SpannableString p910_p3 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands("46855222") + " " + p910_oyuncu_sembol, "#a02128", 0.8f);

                detailText.setText(TextUtils.concat(p910_ss4, p910_ss_toplam));
                slot1Text.setText(TextUtils.concat(p910_ss1, p910_r1, p910_p1));
                slot2Text.setText(TextUtils.concat(p910_ss2, p910_r2, p910_p2));
                slot3Text.setText(TextUtils.concat(p910_ss3, p910_r3, p910_p3));

            } catch (Exception p910_ex) {
                GameUtils.logError(p910_ex.getMessage());
            }

        } catch (Exception p910_ex) {
            GameUtils.logError(p910_ex.getMessage());
        }
    }

    /**
     * Charges p910_cost from oyuncu_toplam_para and raises field p910_slot_index of
     * oyuncu_medya_durum by one. The balance left must be strictly above zero: with 30000000 and
     * slot 0 costing 24465736, the balance becomes 5534264 and the level goes, say, from 2 to 3.
     * With exactly 24465736, the balance would be 0, so the purchase is refused with the
     * yetersiz_bakiye toast. A non-numeric stored value throws, is only logged, and nothing is
     * saved.
     */
    public final void purchaseMedia(final TextView p910_btn, final int p910_slot_index, final String p910_cost) {
        try {
            String p910_para, p910_medya_seviyeleri;
            SharedPreferences p910_pref = getSharedPreferences("dat2854911639623", 0);
            p910_para = p910_pref.getString("oyuncu_toplam_para", "0");
            p910_medya_seviyeleri = p910_pref.getString("oyuncu_medya_durum", "0#0#0#0#0");

            String p910_tmp = GameUtils.splitHash(p910_medya_seviyeleri, p910_slot_index);

            long p910_player_para = Long.parseLong(p910_para);
            long p910_bakiye_money = p910_player_para - Long.parseLong(p910_cost);

            if (p910_bakiye_money > DEFAULT_CODE) {
                // The new level list is saved before the money, then refreshMediaInfo reads both
                // back. apply() updates the in-memory preferences at once, so the refresh sees the
                // values just written.
                String p910_result_media = GameUtils.replaceSplitItem(p910_slot_index, p910_medya_seviyeleri, "#", String.valueOf(Integer.parseInt(p910_tmp) + 1));
                savePref("oyuncu_medya_durum", p910_result_media);
                savePref("oyuncu_toplam_para", String.valueOf(p910_bakiye_money));
                refreshMediaInfo();
                // The harekat_fade animation plays on the slot text view that onClick passes in.
                final Animation animAlpha = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                p910_btn.startAnimation(animAlpha);
            } else {
                new GameHelper(this).showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
            }
        } catch (Exception p910_ex) {
            GameUtils.logError(p910_ex.getMessage());
        }
    }

    /**
     * Stores one string in the shared preferences file with apply(), which updates memory at once
     * and writes to disk in the background; failures are only logged.
     */
    public final void savePref(final String p910_key, final String p910_value) {
        try {
            SharedPreferences p1_pr = getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor p1_edit = p1_pr.edit();
            p1_edit.putString(p910_key, p910_value);
            p1_edit.apply();
        } catch (Exception p910_ex) {
            GameUtils.logError(p910_ex.getMessage());
        }
    }

    @Override
    public final void onBackPressed() {
        GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onClick(final View p910_vw) {
        // The back button skips the tap guard, so it responds even right after another tap.
        if (p910_vw.getId() == R.id.med655_btn_geri) {
            try {
                onBackPressed();
            } catch (Exception p910_ex) {
                GameUtils.logError(p910_ex.getMessage());
            }
        } else if (p910_vw.getId() == R.id.med655_btn_haber) {
            try {
                // Ignore repeated taps within 400 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showSendDialog();
            } catch (Exception p910_ex) {
                GameUtils.logError(p910_ex.getMessage());
            }
        } else if (p910_vw.getId() == R.id.med655_btn_ekle1) {
            // Each add button uses the same 400 ms guard; slot indexes 0, 1 and 2 (the last
            // written 0b10) and their costs match the prices shown by refreshMediaInfo.
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseMedia(slot1Text, 0, "24465736");
            } catch (Exception p910_ex) {
                GameUtils.logError(p910_ex.getMessage());
            }
        } else if (p910_vw.getId() == R.id.med655_btn_ekle2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseMedia(slot2Text, 1, "33587611");
            } catch (Exception p910_ex) {
                GameUtils.logError(p910_ex.getMessage());
            }
        } else if (p910_vw.getId() == R.id.med655_btn_ekle3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                purchaseMedia(slot3Text, 0b10, "46855222");
            } catch (Exception p910_ex) {
                GameUtils.logError(p910_ex.getMessage());
            }
        }
    }

}
