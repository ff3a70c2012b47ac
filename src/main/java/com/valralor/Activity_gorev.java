/*
 * Shows a mission screen: a spinner picks one of ten missions, and each mission has five tiered
 * rows that compare one shared stored count against that mission's five thresholds. Selecting a
 * mission sets gorev_key and gore_hedeftamamlanan and fills the info text. It then reads that
 * mission's '#'-separated record from shared preferences and updates each row's bar, label and
 * claim button. A claim adds a reward to the stored total money, marks the row's flag as "1" in
 * the same record, rebuilds the spinner and shows a custom toast. Claims rely on a selection
 * having run first, since claimReward reads gorev_key and the spinner position.
 */
package com.valralor;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import app.listeners.GameUtils;

import com.bumptech.glide.Glide;

import ui.BaseActivity;

import java.util.Locale;

import imaging.ImageOptions;

/**
 * The activity is its own click listener for the five claim buttons and the back button, and
 * onClick tells them apart by view id.
 */
public class Activity_gorev extends BaseActivity implements View.OnClickListener {

    /**
     * Its selection listener, attached in loadMissions, drives every row update on this screen.
     */
    public Spinner missionSpinner;
    public TextView infoText, headerText1, headerText2, headerText3, headerText4, headerText5;
    public TextView percentText1, percentText2, percentText3, percentText4, percentText5;
    public ProgressBar progressBar1, progressBar2, progressBar3, progressBar4, progressBar5;
    public ImageButton applyButton1, applyButton2, applyButton3, applyButton4, applyButton5, backButton;

    public String gorev_key;
    /**
     * These are the thresholds for the five rows of spinner position 0: row i compares the stored
     * count against element i, which updateMissionRow parses with Integer.parseInt.
     */
    public final String[] gorev_uyelik_baraj = {"10000", "50000", "100000", "300000", "500000"};

    /**
     * This array and the ones below serve spinner positions 1 to 9 in the order the onItemSelected
     * branches assign them, each with five entries for row indexes 0 to 4.
     */
    public final String[] gorev_tekno_baraj = {"10", "20", "30", "40", "50"};

    public final String[] gorev_yatirim_baraj = {"50", "100", "200", "300", "500"};

    public final String[] gorev_guvenlik_baraj = {"500", "1000", "50000", "10000", "100000"};

    public final String[] gorev_urun_baraj = {"10000", "50000", "100000", "300000", "500000"};

    public final String[] gorev_kara_baraj = {"20", "50", "100", "300", "500"};

    public final String[] gorev_hava_baraj = {"15", "40", "60", "100", "200"};

    public final String[] gorev_fuze_baraj = {"10", "30", "50", "70", "100"};

    public final String[] gorev_siber_baraj = {"50", "100", "200", "400", "500"};

    public final String[] gorev_fetih_baraj = {"5", "10", "20", "40", "70"};

    /**
     * It points at one of the ten threshold arrays chosen on selection and is null until the first
     * selection, so a row update before then throws and is only logged.
     */
    public String[] gore_hedeftamamlanan;

    /**
     * These are base rewards indexed by spinner position 0 to 9, one per mission. claimReward
     * multiplies the entry by row index plus one, so row 4 of mission 0 pays 5 * 11000000 =
     * 55000000.
     */
    public final int[] gorev_odul = {11000000, 8000000, 14000000, 3000000, 9000000, 13000000,11000000, 10000000,8000000,12000000};
    /**
     * This is the currency suffix for the reward toast; each mission selection replaces it with
     * the stored oyuncu_sembol value, default "$".
     */
    public String para_sembol = "$";

    /**
     * It is static, so one debounce timestamp is shared by every button and every instance of this
     * activity; an accepted click on one button also blocks the others for the window.
     */
    public static long lastClickTime = 0;
    public static final int secim = 0;

    /**
     * Shows a long custom toast near the bottom with a fixed image and three centered lines: two
     * resource labels, then the given amount run through formatThousands and followed by
     * para_sembol. Any exception along the way is logged, and the toast is skipped.
     */
    public final void odulcevrilme(String sonmesaj) {

        try {
            LayoutInflater inflater = getLayoutInflater();
            View odul_layout = inflater.inflate(R.layout.toast_solo,
                    (ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView resim = (ImageView) odul_layout.findViewById(R.id.toast4321solo1);
            TextView yazi = (TextView) odul_layout.findViewById(R.id.toast4321solo2);

            Glide.with(this).load(R.drawable.resim_uygun)
                    .apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(resim);

            SpannableString s = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_odul) + ".\n", "#633517", 1f);
            SpannableString s2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kara_para1) + "\n", "#633517", 1f);
            SpannableString spannableStringBuilder = GameUtils.makeColoredSpan(GameUtils.formatThousands(sonmesaj) + " " + para_sembol, "#004d33", 1f);
            // Each span is centered over its whole length so all three lines center in the toast's
            // text view.
            s.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            yazi.setText(TextUtils.concat(s, s2, spannableStringBuilder));

            Toast toast = new Toast(Activity_gorev.this);
            toast.setView(odul_layout);
            // The y offset of 20 lifts the toast a little above the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which comes below; Android
        // throws if the order is reversed.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The stored language code, default "en", is applied to the base context's resources
        // before the layout is inflated, so strings resolve in that language.
        SharedPreferences settings = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
        String layout_dil = settings.getString("oyun_ayar_dil", "en");
        Locale locale = e_2.d(layout_dil);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_gorev);

        // View lookups and listener wiring have their own try, so a failure here is logged and
        // loadMissions is still attempted.
        try {

            missionSpinner = (Spinner) findViewById(R.id.gorev74551_spin);
            infoText = (TextView) findViewById(R.id.gorev74551_text_info);
            headerText1 = (TextView) findViewById(R.id.gorev74551_text_ust1);
            headerText2 = (TextView) findViewById(R.id.gorev74551_text_ust2);
            headerText3 = (TextView) findViewById(R.id.gorev74551_text_ust3);
            headerText4 = (TextView) findViewById(R.id.gorev74551_text_ust4);
            headerText5 = (TextView) findViewById(R.id.gorev74551_text_ust5);
            percentText1 = (TextView) findViewById(R.id.gorev74551_text_yuzde1);
            percentText2 = (TextView) findViewById(R.id.gorev74551_text_yuzde2);
            percentText3 = (TextView) findViewById(R.id.gorev74551_text_yuzde3);
            percentText4 = (TextView) findViewById(R.id.gorev74551_text_yuzde4);
            percentText5 = (TextView) findViewById(R.id.gorev74551_text_yuzde5);
            progressBar1 = (ProgressBar) findViewById(R.id.gorev74551_progress1);
            progressBar2 = (ProgressBar) findViewById(R.id.gorev74551_progress2);
            progressBar3 = (ProgressBar) findViewById(R.id.gorev74551_progress3);
            progressBar4 = (ProgressBar) findViewById(R.id.gorev74551_progress4);
            progressBar5 = (ProgressBar) findViewById(R.id.gorev74551_progress5);
            applyButton1 = (ImageButton) findViewById(R.id.gorev74551_btn_uygula1);
            applyButton2 = (ImageButton) findViewById(R.id.gorev74551_btn_uygula2);
            applyButton3 = (ImageButton) findViewById(R.id.gorev74551_btn_uygula3);
            applyButton4 = (ImageButton) findViewById(R.id.gorev74551_btn_uygula4);
            applyButton5 = (ImageButton) findViewById(R.id.gorev74551_btn_uygula5);
            backButton = (ImageButton) findViewById(R.id.gorev74551_btn_geri);

            applyButton1.setOnClickListener(this);
            applyButton2.setOnClickListener(this);
            applyButton3.setOnClickListener(this);
            applyButton4.setOnClickListener(this);
            applyButton5.setOnClickListener(this);
            backButton.setOnClickListener(this);

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {

            loadMissions();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * Builds a fresh adapter over ten mission titles and attaches the selection listener, which
     * does all row work. onCreate calls it, and claimReward calls it again after each claim to
     * rebuild the screen.
     */
    public final void loadMissions() {

        try {

            String[] missions;
            missions = new String[]{getResources().getString(R.string.gorev36914_e1),
                    getResources().getString(R.string.gorev36914_e2),
                    getResources().getString(R.string.gorev36914_e3),
                    getResources().getString(R.string.gorev36914_e4),
                    getResources().getString(R.string.gorev36914_e5),
                    getResources().getString(R.string.gorev36914_e6),
                    getResources().getString(R.string.gorev36914_e7),
                    getResources().getString(R.string.gorev36914_e8),
                    getResources().getString(R.string.gorev36914_e9),
                    getResources().getString(R.string.gorev36914_e10)};

            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(Activity_gorev.this, android.R.layout.simple_spinner_dropdown_item, missions);
            // The closed spinner uses the platform dropdown item layout, while the open list uses
            // the app's own layout.
            spinnerAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            missionSpinner.setAdapter(spinnerAdapter);
            missionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // The position argument goes unused; the code reads
                // missionSpinner.getSelectedItemPosition, which names the same selected item here.
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    try {
                        SpannableString ss2;
                        // This placeholder stays only if no branch below matches the position.
                        ss2 = GameUtils.makeColoredSpan("\u2022 aaa", "#a6001a", 0.9f);

                        // Each branch pairs a position with its threshold array, its preference
                        // key and its description string; the keys match gorev_key_dizi below in
                        // the same order.
                        if (missionSpinner.getSelectedItemPosition() == 0) {
                            gore_hedeftamamlanan = gorev_uyelik_baraj;
                            gorev_key = "gorev_zep_asker";
                            ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_tan1), "#a6001a", 0.9f);
                        } else if (missionSpinner.getSelectedItemPosition() == 1) {
                            gore_hedeftamamlanan = gorev_tekno_baraj;
                            gorev_key = "gorev_zep_tekno";
                            ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_tan2), "#a6001a", 0.9f);
                        } else if (missionSpinner.getSelectedItemPosition() == 2) {
                            gore_hedeftamamlanan = gorev_yatirim_baraj;
                            gorev_key = "gorev_zep_yatirim";
                            ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_tan3), "#a6001a", 0.9f);
                        } else if (missionSpinner.getSelectedItemPosition() == 3) {
                            gore_hedeftamamlanan = gorev_guvenlik_baraj;
                            gorev_key = "gorev_zep_guvenlik";
                            ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_tan4), "#a6001a", 0.9f);
                        } else if (missionSpinner.getSelectedItemPosition() == 4) {
                            gore_hedeftamamlanan = gorev_urun_baraj;
                            gorev_key = "gorev_zep_urun";
                            ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_tan5), "#a6001a", 0.9f);
                        } else if (missionSpinner.getSelectedItemPosition() == 5) {
                            gore_hedeftamamlanan = gorev_kara_baraj;
                            gorev_key = "gorev_zep_kara";
                            ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_tan6), "#a6001a", 0.9f);
                        } else if (missionSpinner.getSelectedItemPosition() == 6) {
                            gore_hedeftamamlanan = gorev_hava_baraj;
                            gorev_key = "gorev_zep_hava";
                            ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_tan7), "#a6001a", 0.9f);
                        } else if (missionSpinner.getSelectedItemPosition() == 7) {
                            gore_hedeftamamlanan = gorev_fuze_baraj;
                            gorev_key = "gorev_zep_fuze";
                            ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_tan8), "#a6001a", 0.9f);
                        } else if (missionSpinner.getSelectedItemPosition() == 8) {
                            gore_hedeftamamlanan = gorev_siber_baraj;
                            gorev_key = "gorev_zep_siber";
                            ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_tan9), "#a6001a", 0.9f);
                        } else if (missionSpinner.getSelectedItemPosition() == 9) {
                            gore_hedeftamamlanan = gorev_fetih_baraj;
                            gorev_key = "gorev_zep_fetih";
                            ss2 = GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_tan10), "#a6001a", 0.9f);
                        }

                        // The info text shows two general lines and a detail line in black, then
                        // the mission description held in ss2 in red.
                        try {
                            SpannableString ss = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.gorev36914_info1) + "\n", "#000000", 0.9f);
                            SpannableString ss1 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.gorev36914_info2) + "\n", "#000000", 0.9f);
                            SpannableString ss3 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.gorev36914_tan_detay), "#000000", 0.9f);
                            CharSequence cs = TextUtils.concat(ss, ss1, ss3, ss2);
                            infoText.setText(cs);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                    try {

                        // The key is looked up again by position rather than read from gorev_key,
                        // so rows still load if the branch block above threw. A position outside 0
                        // to 9 throws here and is caught below.
                        String[] gorev_key_dizi = {"gorev_zep_asker", "gorev_zep_tekno", "gorev_zep_yatirim", "gorev_zep_guvenlik", "gorev_zep_urun",
                                "gorev_zep_kara", "gorev_zep_hava", "gorev_zep_fuze", "gorev_zep_siber", "gorev_zep_fetih"};
                        String gorev_key2 = gorev_key_dizi[missionSpinner.getSelectedItemPosition()];
                        SharedPreferences settings = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                        // It is refreshed on every selection so the next reward toast uses the
                        // current currency symbol.
                        para_sembol = settings.getString("oyuncu_sembol", "$");
                        // The record has six '#'-separated fields and defaults to all zeros.
                        // Fields 0 to 4 are the claim flags of the five rows, where "1" means
                        // claimed, and field 5 is the count every row measures. For example,
                        // "1#0#0#0#0#60" with the hava thresholds 15, 40, 60, 100, 200 gives row 0
                        // claimed, rows 1 and 2 complete and claimable, and rows 3 and 4 in
                        // progress.
                        String gelenSayi = settings.getString(gorev_key2, "0#0#0#0#0#0");

                        // Whatever their names, these six locals are just fields 0 to 5 in order;
                        // only the last one is a count.
                        String gorev_uyelikinc = GameUtils.splitHash(gelenSayi, 0);
                        String gorev_tekno = GameUtils.splitHash(gelenSayi, 1);
                        String gorev_yatirim = GameUtils.splitHash(gelenSayi, 2);
                        String gorev_guvenlik = GameUtils.splitHash(gelenSayi, 3);
                        String gorev_urun = GameUtils.splitHash(gelenSayi, 4);
                        String gorev_ihracat = GameUtils.splitHash(gelenSayi, 5);

                        // Every row gets the same field 5 count, paired with its own flag.
                        updateMissionRow(0, gorev_uyelikinc, gorev_ihracat, progressBar1, applyButton1, headerText1, percentText1);
                        updateMissionRow(1, gorev_tekno, gorev_ihracat, progressBar2, applyButton2, headerText2, percentText2);
                        updateMissionRow(2, gorev_yatirim, gorev_ihracat, progressBar3, applyButton3, headerText3, percentText3);
                        updateMissionRow(3, gorev_guvenlik, gorev_ihracat, progressBar4, applyButton4, headerText4, percentText4);
                        updateMissionRow(4, gorev_urun, gorev_ihracat, progressBar5, applyButton5, headerText5, percentText5);

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }

            });

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    /**
     * Sets one row's bar, label and button from its flag and the shared count against
     * gore_hedeftamamlanan[missionIndex]. Complete and unclaimed shows the complete label and an
     * enabled button. Complete and claimed shows the reward label and a visible but dimmed,
     * disabled button. Incomplete shows a count label and hides the button. Both values are parsed
     * before any view changes, so a non-numeric value leaves the row as it was and only logs.
     */
    public final void updateMissionRow(int missionIndex, String rewardState, String imhaCount,
                                  ProgressBar progressBar, ImageButton applyButton,
                                  TextView headerTextView, TextView percentTextView) {
        try {
            String targetCountStr = gore_hedeftamamlanan[missionIndex];
            int targetCount = Integer.parseInt(targetCountStr);
            int currentImha = Integer.parseInt(imhaCount);

            // At or above the target, the bar gets the target as both max and progress, so it
            // shows full whatever the raw count.
            if (currentImha >= targetCount) {
                progressBar.setMax(targetCount);
                progressBar.setProgress(targetCount);
                progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#004d33")));

                // Any flag other than "1", including the default "0", counts as unclaimed.
                if (!rewardState.equals("1")) {
                    percentTextView.setText(TextUtils.concat(getResources().getString(R.string.gorev36914_tamam)));
                    percentTextView.setTextColor(Color.parseColor("#004d33"));
                    applyButton.setVisibility(View.VISIBLE);
                    applyButton.setEnabled(true);
                    applyButton.setAlpha(1f);
                } else {
                    percentTextView.setText(TextUtils.concat(getResources().getString(R.string.gorev36914_odul)));
                    percentTextView.setTextColor(Color.parseColor("#004d33"));
                    applyButton.setVisibility(View.VISIBLE);
                    applyButton.setEnabled(false);
                    applyButton.setAlpha(0.4f);
                }
            } else {
                progressBar.setMax(targetCount);
                progressBar.setProgress(currentImha);
                // For example, count 30 against target 50 shows "[ 30 / 50 ]", with both numbers
                // passed through formatThousands.
                percentTextView.setText(TextUtils.concat("[ " + GameUtils.formatThousands(imhaCount) + " / " + GameUtils.formatThousands(targetCountStr) + " ]"));
                percentTextView.setTextColor(Color.parseColor("#00477e"));
                applyButton.setVisibility(View.GONE);
                applyButton.setEnabled(false);
                applyButton.setAlpha(0.4f);
            }

            // Calculate percentage: (currentImha * 100) / targetCount
            long percentage = (currentImha * 100L) / targetCount;
            // The 100L above makes the product long, so 30 of 50 gives 60 and 120 of 100 gives
            // 120, which the header caps at 100 via Math.min. One animation instance starts on all
            // three views so they fade together.
            Animation myAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            progressBar.startAnimation(myAnimation);
            headerTextView.startAnimation(myAnimation);
            percentTextView.startAnimation(myAnimation);

            // The header is the info4 label followed by "%" and the capped percentage, for example
            // "%60".
            headerTextView.setText(TextUtils.concat(
                    GameUtils.makeColoredSpan(getResources().getString(R.string.gorev36914_info4), "#000000", 1f),
                    GameUtils.makeColoredSpan("%" + Math.min(100L, percentage), "#633517", 1f)
            ));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Pays row missionIndex of the selected mission and marks it claimed. The reward is
     * (missionIndex + 1) times gorev_odul at the spinner position, so row 1 of mission 2 pays 2 *
     * 14000000 = 28000000, added to the stored total. Both writes share one editor and one apply.
     * It reads the record under gorev_key from the last selection, so that key and the spinner
     * position must name the same mission.
     */
    public final void claimReward(int missionIndex) {
        try {
            SharedPreferences settings = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String gelenSayi = settings.getString(gorev_key, "0#0#0#0#0#0");
            String oyuncu_para_szm = settings.getString("oyuncu_toplam_para", "0");

            // The cast makes this product and the sum below use long arithmetic.
            long oneriPara = (long) (missionIndex + 1) * gorev_odul[missionSpinner.getSelectedItemPosition()];
            // A non-numeric stored total throws here, before anything is written, so the claim is
            // dropped and logged.
            long oyuncu_para_num = Long.parseLong(oyuncu_para_szm) + oneriPara;

            // replaceSplitItem gets the row index, the record, "#" and "1", the value
            // updateMissionRow reads as claimed; the count in field 5 is not touched.
            String gelenSayi2 = GameUtils.replaceSplitItem(missionIndex, gelenSayi, "#", "1");

            SharedPreferences.Editor editor = getSharedPreferences("dat2854911639623", MODE_PRIVATE).edit();
            editor.putString("oyuncu_toplam_para", String.valueOf(oyuncu_para_num));
            editor.putString(gorev_key, gelenSayi2);
            editor.apply();

            // The position is saved before loadMissions installs a new adapter and is restored
            // after it, so the same mission stays shown and its rows are drawn from the saved
            // record.
            int secilenGorev = missionSpinner.getSelectedItemPosition();
            loadMissions();
            missionSpinner.setSelection(secilenGorev);
            // The toast shows the row's reward just paid, not the new total.
            odulcevrilme(String.valueOf(oneriPara));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * It does not call super, so the default back action never runs; GameUtils.launchActivity is
     * asked to open Activity_oyun_ekran in this package instead.
     */
    @Override
    public final void onBackPressed() {

        try {
            GameUtils.launchActivity(this, this.getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e1) {
            GameUtils.logError(e1.getMessage());
        }

    }

    /**
     * Dispatches by view id. Each branch debounces through the shared lastClickTime: back ignores
     * clicks within 600 ms of the last accepted one, and claim buttons within 900 ms, so a quick
     * double tap does not call claimReward twice.
     */
    public void onClick(View v) {

        if (v.getId() == R.id.gorev74551_btn_geri) {
            try {
                final long SystemClock1 = SystemClock.elapsedRealtime();
                // elapsedRealtime is monotonic, so a change to the wall clock cannot open or
                // stretch the window.
                if (SystemClock1 - lastClickTime < 600) return;
                lastClickTime = SystemClock1;
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula1) {
            try {
                final long SystemClock1 = SystemClock.elapsedRealtime();
                if (SystemClock1 - lastClickTime < 900) return;
                lastClickTime = SystemClock1;
                claimReward(0);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula2) {
            try {
                final long SystemClock1 = SystemClock.elapsedRealtime();
                if (SystemClock1 - lastClickTime < 900) return;
                lastClickTime = SystemClock1;
                claimReward(1);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula3) {
            try {
                final long SystemClock1 = SystemClock.elapsedRealtime();
                if (SystemClock1 - lastClickTime < 900) return;
                lastClickTime = SystemClock1;
                claimReward(2);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula4) {
            try {
                final long SystemClock1 = SystemClock.elapsedRealtime();
                if (SystemClock1 - lastClickTime < 900) return;
                lastClickTime = SystemClock1;
                claimReward(3);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula5) {
            try {
                final long SystemClock1 = SystemClock.elapsedRealtime();
                if (SystemClock1 - lastClickTime < 900) return;
                lastClickTime = SystemClock1;
                claimReward(4);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }

    }
}
