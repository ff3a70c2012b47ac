/*
 * Drives the screen for the meclis_* game state. onCreate applies the saved language, inflates the
 * layout, wires each of its eight buttons to onClick and then calls refreshStatus. refreshStatus
 * reads the shared preferences file and picks one of three views: a closed message, a blocked
 * message, or the open view with the action buttons and the seat list. onClick throttles taps
 * through a static timestamp and opens one of five full-screen dialogs, each handing its submit
 * button to a listener from app.listeners. saveSetting writes the three-field status string that
 * refreshStatus later parses.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.DialogActionListener4;
import app.listeners.GameUtils;
import app.listeners.MessageDialogFactory;
import app.listeners.OptionDialogClickListener;
import app.listeners.ParliamentVoteClickListener;
import app.listeners.PollClickListener;
import app.listeners.ResetOrMeetingListener;

import ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * Acts as its own click listener for all eight buttons, so onClick tells them apart by view id.
 */
public class Activity_meclis_sayfa extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate from the layout; refreshStatus writes either the closed or blocked message
     * here, or the countdown and population figures in the open view.
     */
    public TextView mainText;
    /**
     * Receives the seat list in the open view and is set GONE in the two blocked views.
     */
    public TextView detailText;
    /**
     * Only ever hidden by this class, never written to.
     */
    public TextView hintText;
    public ImageButton backButton;
    /**
     * The five action buttons below share the cooldown label and 0.4 alpha in refreshStatus;
     * infoButton is toggled with them in setButtonsEnabled but not by the cooldown, and armyButton
     * is toggled by neither.
     */
    public Button lawButton;
    public Button votesButton;
    public Button rallyButton;
    public Button tvButton;
    public Button surveyButton;
    public ImageButton infoButton;
    public ImageButton armyButton;

    /**
     * Replaces the default back handling: GameUtils.launchActivity is asked to start
     * Activity_oyun_ekran by name under this package, and the on-screen back button in onClick
     * routes here too.
     */
    @Override
    public final void onBackPressed() {
        GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * Shows and enables, or hides and disables, the six action views as one group; GONE also
     * removes their layout space. The back and army buttons stay as they are, and the alpha and
     * text that refreshStatus may have set are not touched here.
     */
    public final void setButtonsEnabled(boolean enabled) {
        try {
            if (enabled) {
                // enable all
                lawButton.setEnabled(true);
                votesButton.setEnabled(true);
                rallyButton.setEnabled(true);
                tvButton.setEnabled(true);
                surveyButton.setEnabled(true);
                infoButton.setEnabled(true);

                // show
                lawButton.setVisibility(View.VISIBLE);
                votesButton.setVisibility(View.VISIBLE);
                rallyButton.setVisibility(View.VISIBLE);
                tvButton.setVisibility(View.VISIBLE);
                surveyButton.setVisibility(View.VISIBLE);
                infoButton.setVisibility(View.VISIBLE);

            } else {
                // disable all
                lawButton.setEnabled(false);
                votesButton.setEnabled(false);
                rallyButton.setEnabled(false);
                tvButton.setEnabled(false);
                surveyButton.setEnabled(false);
                infoButton.setEnabled(false);

                // hide buttons
                lawButton.setVisibility(View.GONE);
                votesButton.setVisibility(View.GONE);
                rallyButton.setVisibility(View.GONE);
                tvButton.setVisibility(View.GONE);
                surveyButton.setVisibility(View.GONE);
                infoButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // the first argument is not used; the value always goes to "meclis_kontrol_sistem"
    public final void saveSetting(String game_control, String guncelle) {
        try {
            SharedPreferences kaydet = getSharedPreferences("dat2854911639623", 0);
            SharedPreferences.Editor duzenleyici;
            duzenleyici = kaydet.edit();
            // The whole status string that refreshStatus splits into three fields is overwritten,
            // so callers must pass every field and not just the one they change. apply() updates
            // the in-memory preferences at once and writes to disk in the background, so a
            // refreshStatus right after sees the new value.
            duzenleyici.putString("meclis_kontrol_sistem", guncelle);
            duzenleyici.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    public final void showLawDialog() {
        try {
            // Cancelable full-screen dialog with no title bar; the transparent window background
            // lets the layout's own shape show.
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_meclis_yasa);
            dialog.setCancelable(true);
            // requireNonNull throws if the dialog has no window; the catch logs it and no dialog
            // appears.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            Spinner spYasalar = dialog.findViewById(R.id.xml_custom_yasa746);
            Button btBtnTalepEt = dialog.findViewById(R.id.xml_custom_yasa232);
            // The ten law names follow resource order, so spinner position 0 is yasalar_ad01 and
            // position 9 is yasalar_ad10.
            String[]  dizi = new String[] {getResources().getString(R.string.yasalar_ad01),
                    getResources().getString(R.string.yasalar_ad02),
                    getResources().getString(R.string.yasalar_ad03),
                    getResources().getString(R.string.yasalar_ad04),
                    getResources().getString(R.string.yasalar_ad05),
                    getResources().getString(R.string.yasalar_ad06),
                    getResources().getString(R.string.yasalar_ad07),
                    getResources().getString(R.string.yasalar_ad08),
                    getResources().getString(R.string.yasalar_ad09),
                    getResources().getString(R.string.yasalar_ad10)};
            ArrayAdapter<String> adapterMb = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dizi);
            // The closed spinner draws with the platform dropdown item layout, while the opened
            // list uses aps_spinner_gri.
            adapterMb.setDropDownViewResource(R.layout.aps_spinner_gri);
            spYasalar.setAdapter(adapterMb);

            // The listener gets the activity, the dialog and the number 1, not the spinner itself.
            btBtnTalepEt.setOnClickListener(new ResetOrMeetingListener(this,dialog,1));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    public final void showVoteDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_meclis_vaatler);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            CheckBox chCheckbox1 = dialog.findViewById(R.id.xml_vaatler_ch1);
            CheckBox chCheckbox2 = dialog.findViewById(R.id.xml_vaatler_ch2);
            CheckBox chCheckbox3 = dialog.findViewById(R.id.xml_vaatler_ch3);
            CheckBox chCheckbox4 = dialog.findViewById(R.id.xml_vaatler_ch4);
            CheckBox chCheckbox5 = dialog.findViewById(R.id.xml_vaatler_ch5);
            CheckBox chCheckbox6 = dialog.findViewById(R.id.xml_vaatler_ch6);

            // This submit id also appears in the rally layout; findViewById on the dialog searches
            // only this dialog's views, so the two do not clash.
            Button btSubmit = dialog.findViewById(R.id.xml_mitinghkkh_yap);
            // Checkboxes go in slot order 1 to 6, then the dialog and 0; reordering them changes
            // which box the listener sees in each slot.
            btSubmit.setOnClickListener(new ParliamentVoteClickListener(this, chCheckbox1, chCheckbox2, chCheckbox3, chCheckbox4, chCheckbox5, chCheckbox6, dialog, 0));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    public final void showRallyDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_meclis_miting);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button btSubmit = dialog.findViewById(R.id.xml_mitinghkkh_yap);
            // Only the activity, the dialog and the number 2 reach the listener.
            btSubmit.setOnClickListener(new DialogActionListener4(this,dialog,2));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    public final void showTvDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_meclis_tv);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Spinner spDurum = dialog.findViewById(R.id.xml_customkonusma_ng899643);
            Button btBtnTalepEt = dialog.findViewById(R.id.xml_customkonusma_ng3331235);
            // Four options, so spinner positions 0 to 3 match yasa_durum1 to yasa_durum4.
            String[]  dizi = new String[] {getResources().getString(R.string.yasa_durum1),getResources().getString(R.string.yasa_durum2),getResources().getString(R.string.yasa_durum3),getResources().getString(R.string.yasa_durum4)};
            ArrayAdapter<String> adapterMb = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dizi);
            adapterMb.setDropDownViewResource(R.layout.aps_spinner_gri);
            spDurum.setAdapter(adapterMb);

            // As with the law dialog, the spinner is not passed; the listener gets the activity,
            // the dialog and 0.
            btBtnTalepEt.setOnClickListener(new OptionDialogClickListener(this,dialog,0));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    public final void showSurveyDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_meclis_anket);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button btSubmit = dialog.findViewById(R.id.xml_customannnket3);
            // The survey listener gets the activity, the dialog and 0.
            btSubmit.setOnClickListener(new PollClickListener(this, dialog, 0));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    /**
     * Rebuilds the screen from saved state on every call; each nested block has its own catch, so
     * a bad value in one block still lets the others render.
     */
    public final void refreshStatus() {
        try {
            String yepey, mecliss, partilerm, partilerm1, partilerm2, partilerm3, partilerm4, turartizi, instance_turartizi
                    , meclis_kontrol_yapayzeka, meclis_kontrol_hesap, islemfarki,  meclis_kontrol_oyuncu,  oyuncuboy;
            // All values are stored as strings. The defaults describe a first run: dunya_meclis
            // "0" selects the closed view.
            SharedPreferences verial=getSharedPreferences("dat2854911639623", 0);
            // meclis kritik durumu
            mecliss = verial.getString("meclis_kritik","0");
            turartizi = verial.getString("dunya_tarih","1");
            oyuncuboy = verial.getString("oyuncu_toplam_nufus", "0");
            instance_turartizi = verial.getString("dunya_meclis", "0");
            meclis_kontrol_yapayzeka = verial.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            // Three fields are read with GameUtils.splitHash: field 0 chooses between the blocked
            // and open views, field 1 is the count shown beside the player's party, and field 2 is
            // the cooldown shown with the sadece_gun label.
            meclis_kontrol_hesap = verial.getString("meclis_kontrol_sistem", "0#0#0");
            yepey =  GameUtils.splitHash(meclis_kontrol_hesap, 0);
            meclis_kontrol_oyuncu = GameUtils.splitHash(meclis_kontrol_hesap, 1);
            islemfarki = GameUtils.splitHash(meclis_kontrol_hesap, 2);
            partilerm = verial.getString("meclis_partiler_oyuncu","-");
            partilerm1 = verial.getString("meclis_partiler_mu1","-");
            partilerm2 = verial.getString("meclis_partiler_mu2","-");
            partilerm3 = verial.getString("meclis_partiler_mu3","-");
            partilerm4 = verial.getString("meclis_partiler_mu4","-");
            SpannableString coloredText;

            // Anything other than exactly "1", including the default "0", counts as closed.
            if (!instance_turartizi.equals("1")) { // meclis devre dışı ise

                    setButtonsEnabled(false);

                    hintText.setVisibility(View.GONE);
                    detailText.setVisibility(View.GONE);
                    String htm;
                    htm = getResources().getString(R.string.meclis_closed)+"\n";
                    // Only the heading is centered; the two following lines get ALIGN_NORMAL.
                    SpannableString coloredText9 = GameUtils.makeCenteredSpan(htm,"#a6001a",1.1f);
                    htm = getResources().getString(R.string.meclis579812_a1)+"\n";
                    SpannableString coloredText1 = GameUtils.makeColoredSpan(htm,"#5c5c5b",0.7f);
                    htm = getResources().getString(R.string.meclis579812_a2);
                    SpannableString coloredText2 = GameUtils.makeColoredSpan(htm,"#5c5c5b",0.7f);
                    coloredText1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0,coloredText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    coloredText2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0,coloredText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mainText.setText(TextUtils.concat(coloredText9, coloredText1, coloredText2));
            } else { // meclis açık

                // Reached only when dunya_meclis is "1"; a status field 0 other than "1", such as
                // the default "0", shows the blocked view.
                if (!yepey.equals("1")) {

                    setButtonsEnabled(false);

                    hintText.setVisibility(View.GONE);
                    detailText.setVisibility(View.GONE);

                    String htm;
                        htm = getResources().getString(R.string.meclis579812_kaybet1)+"\n";
                        SpannableString coloredText0 = GameUtils.makeColoredSpan(htm,"#a6001a",0.8f);
                        htm = getResources().getString(R.string.meclis579812_kaybet2)+"\n";
                        SpannableString coloredText1 = GameUtils.makeColoredSpan(htm,"#000000",0.7f);
                        htm = getResources().getString(R.string.meclis579812_kaybet3)+"\n";
                        SpannableString coloredText2 = GameUtils.makeColoredSpan(htm,"#000000",0.7f);
                        // meclis_kritik is inserted as stored, with no parsing; e.g. "3" gives
                        // adamlar_sure + "3 " + sadece_gun.
                        htm = getResources().getString(R.string.adamlar_sure) +mecliss +" " +getResources().getString(R.string.sadece_gun);
                        SpannableString coloredText3 = GameUtils.makeColoredSpan(htm,"#000000",0.7f);

                        // Only the first line is centered; the rest stay at normal alignment.
                        coloredText0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,coloredText0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        coloredText1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0,coloredText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        coloredText2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0,coloredText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        coloredText3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0,coloredText3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mainText.setText(TextUtils.concat(coloredText0, coloredText1, coloredText2, coloredText3));

                } else {
                    try {
                    // A cooldown of 0 or less unlocks the buttons. For example, "2" disables the
                    // five action buttons, dims them to 0.4 and relabels each "2 " plus
                    // sadece_gun. A non-numeric field throws here and is logged by the inner
                    // catch, so the buttons keep their previous state while the rest of the view
                    // still renders.
                    if (Integer.parseInt(islemfarki) <= 0) {

                        setButtonsEnabled(true);
                    } else {

                        lawButton.setEnabled(false);
                        lawButton.setAlpha(0.4f);
                        lawButton.setText(TextUtils.concat(islemfarki, " ", getResources().getString(R.string.sadece_gun)));

                        votesButton.setEnabled(false);
                        votesButton.setAlpha(0.4f);
                        votesButton.setText(TextUtils.concat(islemfarki, " ", getResources().getString(R.string.sadece_gun)));

                        rallyButton.setEnabled(false);
                        rallyButton.setAlpha(0.4f);
                        rallyButton.setText(TextUtils.concat(islemfarki, " ", getResources().getString(R.string.sadece_gun)));

                        tvButton.setEnabled(false);
                        tvButton.setAlpha(0.4f);
                        tvButton.setText(TextUtils.concat(islemfarki, " ", getResources().getString(R.string.sadece_gun)));

                        surveyButton.setEnabled(false);
                        surveyButton.setAlpha(0.4f);
                        surveyButton.setText(TextUtils.concat(islemfarki, " ",getResources().getString(R.string.sadece_gun)));
                    }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    int kalanorta;
                    // dunya_tarih is reduced to its place in a 365-step cycle, and the remainder
                    // is shown as 365 minus that place. For example, "400" gives 35 and then 330,
                    // and an exact multiple such as "730" gives 365, not 0. An unparsable value
                    // falls back to 5000, giving -4635.
                    try {kalanorta = Integer.parseInt(turartizi) % 365;} catch (Exception ignored) {kalanorta = 5000;}
                    try {
                        kalanorta = 365 - kalanorta;
                        // Multiplying before dividing keeps the 65 percent figure exact in integer
                        // math; e.g. a population of 1000000 gives 650000, and 1000000 / 915
                        // truncates to 1092. A non-numeric oyuncu_toplam_nufus throws here, so
                        // mainText gets none of this text.
                        long oyuncuboygel = ( 65* Long.parseLong(oyuncuboy)) / 100;
                        long oyuncuboygel2 = Long.parseLong(oyuncuboy) / 915;
                        // "11111" inside meclis579812_kalan is a placeholder, replaced by the day
                        // count computed above.
                        coloredText = GameUtils.makeColoredSpan(getResources().getString(R.string.meclis579812_kalan).replace("11111",String.valueOf(kalanorta))+"\n","#a02128",0.9f);
                        SpannableString coloredText4 = GameUtils.makeColoredSpan(getResources().getString(R.string.meclis_kaynak3),"#000000",0.9f);
                        SpannableString coloredText5 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(oyuncuboygel))+"\n","#00477e",0.9f);
                        SpannableString coloredText6 = GameUtils.makeColoredSpan(getResources().getString(R.string.meclis_kaynak4),"#000000",0.9f);
                        SpannableString coloredText7 = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(oyuncuboygel2)),"#00477e",0.9f);
                        // Only the countdown line gets the opposite alignment; the figures after
                        // it keep the default.
                        coloredText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0,coloredText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mainText.setText(TextUtils.concat(coloredText,coloredText4, coloredText5, coloredText6, coloredText7));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    try {

                        // ix steps through meclis_kontrol_yapayzeka fields 0 to 3, pairing field n
                        // with meclis_partiler_mu(n+1). The player's party takes field 1 of
                        // meclis_kontrol_sistem instead. A missing party name shows as the default
                        // "-".
                        int ix = 0;
                        String htm;
                        htm = getResources().getString(R.string.meclis579812_mevcut)+"\n";
                        SpannableString coloredText8 = GameUtils.makeColoredSpan(htm,"#633517",0.9f);
                        partilerm1 = partilerm1 + " - " + GameUtils.splitHash(meclis_kontrol_yapayzeka, ix++);
                        partilerm2 = partilerm2 + " - " + GameUtils.splitHash(meclis_kontrol_yapayzeka, ix++);
                        partilerm3 = partilerm3 + " - " + GameUtils.splitHash(meclis_kontrol_yapayzeka, ix++);
                        partilerm4 = partilerm4 + " - " + GameUtils.splitHash(meclis_kontrol_yapayzeka, ix++);
                        SpannableString coloredText10 = GameUtils.makeColoredSpan(partilerm + " - " + meclis_kontrol_oyuncu + " " + getResources().getString(R.string.meclis_oy)+ "\n","#004d33",0.9f);
                        SpannableString coloredText11 = GameUtils.makeColoredSpan(partilerm1 + " " + getResources().getString(R.string.meclis_oy)+ "\n","#a6001a",0.9f);
                        SpannableString coloredText12 = GameUtils.makeColoredSpan(partilerm2 + " " + getResources().getString(R.string.meclis_oy)+ "\n","#a6001a",0.9f);
                        SpannableString coloredText13 = GameUtils.makeColoredSpan(partilerm3 + " " + getResources().getString(R.string.meclis_oy)+ "\n","#a6001a",0.9f);
                        // The last line has no trailing newline, so the text ends without a blank
                        // line.
                        SpannableString coloredText14 = GameUtils.makeColoredSpan(partilerm4 + " " + getResources().getString(R.string.meclis_oy),"#a6001a",0.9f);
                        // set spannable in to textview
                        coloredText8.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,coloredText8.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        detailText.setText(TextUtils.concat(coloredText8, coloredText10, coloredText11, coloredText12, coloredText13, coloredText14));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // Catches anything outside the nested blocks, such as a failed preference read or a
            // null view in the closed or blocked branches.
            GameUtils.logError(e.getMessage());
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. The locale is applied to the
        // base context's resources before inflation, so the layout and later getString calls use
        // the chosen language.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String dilsecenek;
        SharedPreferences bi = getSharedPreferences("dat2854911639623", 0);
        // oyun_ayar_dil defaults to "en"; the Locale returned for it becomes the locale of the new
        // Configuration.
        dilsecenek = bi.getString("oyun_ayar_dil", "en");
        Locale locale = e_2.d(dilsecenek);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_meclis_sayfa);
        // If a lookup or listener assignment fails here, the exception is logged and refreshStatus
        // still runs, where the same null fields raise exceptions that its own catches log.
        try {
            hintText = findViewById(R.id.xml_mecclisss_text_hint);
            mainText = findViewById(R.id.xml_mecclisss_text1);
            detailText = findViewById(R.id.xml_mecclisss_text2);
            backButton = findViewById(R.id.xml_mecclisss_btngeri);
            lawButton = findViewById(R.id.xml_mecclisss_btnyasa);
            votesButton = findViewById(R.id.xml_mecclisss_btnvaat);
            rallyButton = findViewById(R.id.xml_mecclisss_btnmiting);
            tvButton = findViewById(R.id.xml_mecclisss_btntv);
            surveyButton = findViewById(R.id.xml_mecclisss_btnanket);
            infoButton = findViewById(R.id.xml_mecclisss_btn_info);
            armyButton = findViewById(R.id.xml_mecclisss_btn_ordu);

            backButton.setOnClickListener(this);
            lawButton.setOnClickListener(this);
            votesButton.setOnClickListener(this);
            rallyButton.setOnClickListener(this);
            tvButton.setOnClickListener(this);
            surveyButton.setOnClickListener(this);
            infoButton.setOnClickListener(this);
            armyButton.setOnClickListener(this);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        // Called last because it writes to the views found above.
        refreshStatus();
    }
    /**
     * Static, so the 600 ms gap is shared by every instance of this screen and survives activity
     * recreation while the process lives.
     */
    public static long lastClickTime = 0;
    public static final int NO_VALUE = 0;

    @Override
    public void onClick(View view) {
        try {
        // Each throttled branch ignores a tap within 600 ms of the last accepted one, timed with
        // elapsedRealtime, which does not jump when the wall clock changes. For example, taps at
        // 1000 and 1400 ms open only one dialog, and the rejected tap does not restart the timer.
        if (view.getId() == R.id.xml_mecclisss_btngeri) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        } else if (view.getId() == R.id.xml_mecclisss_btnyasa) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();
            showLawDialog();
        } else if (view.getId() == R.id.xml_mecclisss_btnvaat) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();
            showVoteDialog();
        } else if (view.getId() == R.id.xml_mecclisss_btnmiting) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();
            showRallyDialog();
        } else if (view.getId() == R.id.xml_mecclisss_btntv) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();
            showTvDialog();
        } else if (view.getId() == R.id.xml_mecclisss_btnanket) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
            lastClickTime = SystemClock.elapsedRealtime();
            showSurveyDialog();
        } else if (view.getId() == R.id.xml_mecclisss_btn_info) {
            // The info branch skips the throttle and leaves lastClickTime unchanged; its text
            // comes from kaynak_meclis1, under the upper-cased meclis string as the title.
            SpannableString infoText = GameUtils.makeColoredSpan(getResources().getString(R.string.kaynak_meclis1), "#000000", 0.9f);
            new MessageDialogFactory(this, getResources()).showScrollableMessage(
                    true,
                    false,
                    getResources().getString(R.string.meclis).toUpperCase(),
                    new SpannableString[]{infoText},
                    R.drawable.vektor_bilgi
            );

            } else if (view.getId() == R.id.xml_mecclisss_btn_ordu) {
                // Throttled like the others, then GameUtils.launchActivity is asked to start
                // Activity_ordu_genel by name.
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
                lastClickTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_ordu_genel");
            } } catch (Exception e) {
            // A view with an id none of the branches match falls through with no action; only
            // thrown exceptions reach this log.
            GameUtils.logError(e.getMessage());
        }
    }


}
