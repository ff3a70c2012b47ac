/*
 * Shows an army screen that reads a support percentage, a drill cooldown and an assembly state
 * from the shared preferences file. The player can raise support or open a confirmation dialog.
 * onCreate sets the locale, binds the views, writes the fixed info text and calls refreshStatus,
 * which sets each button's state and label from the stored values. The two support buttons raise
 * ordu_oyuncu_destek by a random step capped at 100, store a new sys_izin_tatbikat value and
 * refresh. onClick applies one 600 ms tap guard to every button before routing.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.AssemblyVoteListener;
import app.listeners.DismissDialogClickListener2;
import app.listeners.GameUtils;

import ui.BaseActivity;

import java.util.Locale;

public class Activity_ordu_genel extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so every instance shares it; it is set on each accepted tap, including taps on back
     * and on the assembly button.
     */
    public static long lastClickTime = 0;
    /**
     * Zero threshold for the cooldown check, also used as field index 0 when reading
     * meclis_kontrol_sistem.
     */
    public static final int DEFAULT_CODE = 0;

    public TextView titleText, detailText;
    public ImageButton backButton, meclisButton;
    public Button supportButton1, supportButton2, closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The stored language code (default "en") goes through e_2.d, and the result becomes the
        // locale of the base resources before setContentView, so the layout and the strings
        // resolve with it.
        SharedPreferences p1757_pref = getSharedPreferences("dat2854911639623", 0);
        String p1757_code = p1757_pref.getString("oyun_ayar_dil", "en");
        Locale p1757_locale = e_2.d(p1757_code);
        Configuration p1757_configuration = new Configuration();
        p1757_configuration.locale = p1757_locale;
        getBaseContext().getResources().updateConfiguration(p1757_configuration,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ordu_genel);

        // In the outer try, a missing view stops the listener wiring at that point and the
        // exception is logged; the inner try logs a failure while building the info text without
        // leaving the outer block.
        try {
            titleText = findViewById(R.id.xml_ordu51962237_text_ust);
            detailText = findViewById(R.id.xml_ordu51962237_text_detay);

            backButton = findViewById(R.id.xml_ordu51962237_btn_geri);
            meclisButton = findViewById(R.id.xml_ordu51962237_btn_meclis);
            supportButton1 = findViewById(R.id.xml_ordu51962237_btn_e1);
            supportButton2 = findViewById(R.id.xml_ordu51962237_btn_e2);
            closeButton = findViewById(R.id.xml_ordu51962237_btn_e3);

            backButton.setOnClickListener(this);
            meclisButton.setOnClickListener(this);
            supportButton1.setOnClickListener(this);
            supportButton2.setOnClickListener(this);
            closeButton.setOnClickListener(this);

            try {
                // Three bulleted info lines; the last has no trailing newline, so the text ends
                // without an empty line.
                SpannableString p1_ss1 = GameUtils.makeColoredSpan("" + "\u2022 " + getResources().getString(R.string.meclis579812_asker_info1) + "\n", "#000000", 0.9f);
                SpannableString p1_ss2 = GameUtils.makeColoredSpan("" + "\u2022 " + getResources().getString(R.string.meclis579812_asker_info2) + "\n", "#000000", 0.9f);
                SpannableString p1_ss3 = GameUtils.makeColoredSpan("" + "\u2022 " + getResources().getString(R.string.meclis579812_kaybet3), "#000000", 0.9f);

                titleText.setText(TextUtils.concat(p1_ss1, p1_ss2, p1_ss3));
            } catch (Exception p1757_ex) {
                GameUtils.logError(p1757_ex.getMessage());
            }

        } catch (Exception p1757_ex) {
            GameUtils.logError(p1757_ex.getMessage());
        }

        // Sets the button states and detailText from the stored values once the views exist.
        refreshStatus();
    }

    /**
     * The defaults "100", "0" and "0" mean that when nothing is stored yet, support reads as 100,
     * the cooldown as 0 and the assembly as closed. Both support buttons and the close button then
     * start disabled.
     */
    public final void refreshStatus() {

        try {
            SharedPreferences p1_pref = getSharedPreferences("dat2854911639623", 0);
            String p1_action_player_lev = p1_pref.getString("ordu_oyuncu_destek", "100");
            String p1_player_izin_tatbikat = p1_pref.getString("sys_izin_tatbikat", "0");
            String p1_meclis = p1_pref.getString("dunya_meclis", "0");

            // A non-numeric cooldown value throws here, so the whole refresh is skipped and only
            // logged.
            int p1_izn_tb = Integer.parseInt(p1_player_izin_tatbikat);

            // With no cooldown, the support buttons can be used only while support is below 100,
            // e.g. 97 enables them and 100 disables them. With a positive cooldown, both are
            // disabled and relabelled with the value and sadece_gun.
            if (p1_izn_tb <= DEFAULT_CODE) {
                if( Long.parseLong(p1_action_player_lev) >= 100) {
                    supportButton1.setEnabled(false);
                    supportButton1.setAlpha(0.4f);
                    supportButton2.setEnabled(false);
                    supportButton2.setAlpha(0.4f);

                } else {
                    supportButton1.setEnabled(true);
                    supportButton1.setAlpha(1.0f);
                    supportButton2.setEnabled(true);
                    supportButton2.setAlpha(1.0f);
                }

            } else {
                supportButton1.setEnabled(false);
                supportButton1.setAlpha(0.4f);
                supportButton1.setText(TextUtils.concat( p1_player_izin_tatbikat, " ",getResources().getString(R.string.sadece_gun)));
                supportButton2.setEnabled(false);
                supportButton2.setAlpha(0.4f);
                supportButton2.setText(TextUtils.concat( p1_player_izin_tatbikat, " ",getResources().getString(R.string.sadece_gun)));
            }

            // The close button depends only on dunya_meclis being "1". Its label gets the
            // meclis_kritik value appended unless field 0 of meclis_kontrol_sistem is "1".
            if (p1_meclis.equals("1")) {

                closeButton.setEnabled(true);
                closeButton.setAlpha(1.0f);

                String oyuncu_meclis = p1_pref.getString("meclis_kontrol_sistem", "0#0#0");
                String oyuncu_meclis_takip = GameUtils.splitHash(oyuncu_meclis,DEFAULT_CODE);
                String kapatma_yaz = getResources().getString(R.string.ordu_btn3);

                if(! oyuncu_meclis_takip.equals("1") ) {

                    String oyuncu_meclis_critic = p1_pref.getString("meclis_kritik", "0");
                    String p1_zamanx = "\n" + getResources().getString(R.string.adamlar_sure) + oyuncu_meclis_critic + " " + getResources().getString(R.string.sadece_gun);
                    closeButton.setText(TextUtils.concat(kapatma_yaz, p1_zamanx));

                } else {
                    closeButton.setText(TextUtils.concat(kapatma_yaz));
                }

            } else {
                closeButton.setEnabled(false);
                closeButton.setAlpha(0.4f);
                closeButton.setText(TextUtils.concat(getResources().getString(R.string.meclis_closed)));
            }

            SpannableString p1_ss1 = GameUtils.makeColoredSpan(getResources().getString(R.string.ordu_durum), "#000000", 1.0f);
            // Support is shown after the ordu_durum text with a leading percent sign, e.g. "%85".
            SpannableString p1_ss2 = GameUtils.makeColoredSpan("%" + p1_action_player_lev, "#633517", 1.0f);

            detailText.setText(TextUtils.concat(p1_ss1, p1_ss2));

        } catch (Exception p1757_ex) {
            GameUtils.logError(p1757_ex.getMessage());
        }
    }

    /**
     * Stores one string in the shared preferences file with apply(); failures are only logged.
     */
    public final void savePref(final String p1757_key, final String p1757_value) {
        try {
            SharedPreferences p1_pr = getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor p1_edit = p1_pr.edit();
            p1_edit.putString(p1757_key, p1757_value);
            p1_edit.apply();
        } catch (Exception p1757_ex) {
            GameUtils.logError(p1757_ex.getMessage());
        }
    }

    @Override
    public final void onBackPressed() {
        GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    @Override
    public void onClick(final View p1757_vw) {

        // Ignore repeated taps within 600 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
            return;
        }
        // Set before routing, so one guard covers all five buttons, including back.
        lastClickTime = SystemClock.elapsedRealtime();

        if (p1757_vw.getId() == R.id.xml_ordu51962237_btn_geri) {
            onBackPressed();

        } else if (p1757_vw.getId() == R.id.xml_ordu51962237_btn_meclis) {
            GameUtils.launchActivity(this, getPackageName(), "Activity_meclis_sayfa");

        } else if (p1757_vw.getId() == R.id.xml_ordu51962237_btn_e1) {
            try {

                int ordu_degerlendir;

                SharedPreferences p1_pref = getSharedPreferences("dat2854911639623", 0);
                String p1_action_player_lev = p1_pref.getString("ordu_oyuncu_destek", "100");
                int p1_action_player_lev_int = Integer.parseInt(p1_action_player_lev);

                // Adds GameUtils.randomInRange(1, 4) and caps the result at 100: support 98 plus a
                // step of 4 is saved as 100, and refreshStatus then disables both support buttons.
                ordu_degerlendir = Math.min(100, (p1_action_player_lev_int + GameUtils.randomInRange(1, 4)) );

                savePref("ordu_oyuncu_destek", String.valueOf(ordu_degerlendir));
                // The new cooldown from randomInRange(3, 7) is stored; whenever it is above zero,
                // refreshStatus shows it on both support buttons and disables them.
                savePref("sys_izin_tatbikat", String.valueOf(GameUtils.randomInRange(3, 7) ));

                // apply() updates the in-memory preferences immediately, so refreshStatus reads
                // the values just saved.
                refreshStatus();

            } catch (Exception p1757_ex) {
                GameUtils.logError(p1757_ex.getMessage());
            }

        } else if (p1757_vw.getId() == R.id.xml_ordu51962237_btn_e2) {
            try {

                int ordu_degerlendir;

                SharedPreferences p1_pref = getSharedPreferences("dat2854911639623", 0);
                String p1_action_player_lev = p1_pref.getString("ordu_oyuncu_destek", "100");

                int p1_action_player_lev_int = Integer.parseInt(p1_action_player_lev);

                // Same flow as the first support button, with a step from randomInRange(2, 5) and
                // a cooldown from randomInRange(5, 9).
                ordu_degerlendir = Math.min(100, (p1_action_player_lev_int + GameUtils.randomInRange(2, 5)) );

                savePref("ordu_oyuncu_destek", String.valueOf(ordu_degerlendir));
                savePref("sys_izin_tatbikat", String.valueOf(GameUtils.randomInRange(5, 9) ));

                refreshStatus();

            } catch (Exception p1757_ex) {
                GameUtils.logError(p1757_ex.getMessage());
            }

        } else if (p1757_vw.getId() == R.id.xml_ordu51962237_btn_e3) {
            try {

                // Builds a new confirmation dialog on each tap. Its first button shows support
                // capped at 50, e.g. 80 shows "%50" and 30 shows "%30", and AssemblyVoteListener
                // receives that same capped value.
                final Dialog p1757_dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                p1757_dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                p1757_dialog.setContentView(R.layout.custom_oyun_kapat_onay);
                p1757_dialog.setCancelable(true);
                p1757_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                final TextView p1757_bilgi = p1757_dialog.findViewById(R.id.xml_ccxccBILGI);
                final Button p1757_btn1 = p1757_dialog.findViewById(R.id.xml_ccxccKAPAT1);
                final Button p1757_btn2 = p1757_dialog.findViewById(R.id.xml_ccxccKAPAT2);

                SharedPreferences p1_pref = getSharedPreferences("dat2854911639623", 0);
                String p1_action_player_lev = p1_pref.getString("ordu_oyuncu_destek", "100");
                int p1_ordu_degerlendir = Math.min(50, Integer.parseInt(p1_action_player_lev) );

                p1757_bilgi.setText(TextUtils.concat(GameUtils.makeColoredSpan( getResources().getString(R.string.ordu_uygula), "#000000", 0.7f ) ));
                p1757_btn1.setText(TextUtils.concat( getResources().getString(R.string.ordu_btn3) + "\n%" + p1_ordu_degerlendir ) );
                p1757_btn2.setText(TextUtils.concat(getResources().getString(R.string.ordu_bbtn2) ));

                p1757_btn1.setOnClickListener(new AssemblyVoteListener(this, p1_ordu_degerlendir, p1757_dialog));
                // The second button gets a DismissDialogClickListener2 bound to this dialog and
                // the constant 1.
                p1757_btn2.setOnClickListener(new DismissDialogClickListener2(p1757_dialog, 1));
                p1757_dialog.show();

            } catch (Exception p1757_ex) {
                GameUtils.logError(p1757_ex.getMessage());
            }
        }
    }

}
