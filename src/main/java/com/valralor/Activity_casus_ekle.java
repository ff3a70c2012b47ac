/*
 * Runs the spy screen of a game: the player hires spies, sends agents against computer-run
 * countries, and opens two satellite dialogs, one for analysis and one for operations. All game
 * state is read from and written to a single SharedPreferences file as strings that hold '#'- or
 * '-'-separated fields, and savePreference is the common write path. onCreate applies the saved
 * language, binds the views, rolls four random percentages and then calls olustur, which draws the
 * screen from stored state. onClick sends each button to its handler behind one shared 500 ms
 * click guard, and handlers that change state call olustur again so the screen matches the stored
 * values. The static apply*Operation and updateLaunchButton methods take the activity as a
 * parameter, which lets outside listener classes drive them.
 */
package com.valralor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import app.listeners.CasusRadioListener;
import app.listeners.CasusSeekBarListener;
import app.listeners.GameUtils;
import app.listeners.GameHelper;
import app.listeners.ProgressAnimationClickListener;
import app.listeners.MessageDialogFactory;
import app.listeners.SpyAnalysisClickListener;

import static app.listeners.GameUtils.formatNegativeThousands;
import static app.listeners.GameUtils.logError;
import static app.listeners.GameUtils.makeColoredSpan;
import static app.listeners.GameUtils.randomInRange;
import static app.listeners.GameUtils.replaceSplitItem;
import static app.listeners.GameUtils.splitDash;
import static app.listeners.GameUtils.splitHash;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own click listener, so all five buttons share one onClick that branches on
 * view id.
 */
public class Activity_casus_ekle extends BaseActivity implements View.OnClickListener
{
    /**
     * Used only as the starting value of lastClickTime, which means the first guarded click always
     * gets through.
     */
    public static final int ZERO=0;
    /**
     * Static, so one timestamp covers all five buttons and every instance of this activity in the
     * process. Once a guarded click is accepted, a click on any guarded button in the next 500 ms
     * is dropped.
     */
    public static long lastClickTime=ZERO;

    /**
     * Starts as "$" and olustur replaces it with the stored oyuncu_sembol. Every cost label
     * appends it, including the price text that the analysis dialog's spinner listener builds when
     * a selection changes.
     */
    public String PARA_SEMBOL="$";

    /**
     * These views are bound in onCreate and stay null until then, so the static helpers only work
     * with an activity that has finished onCreate.
     */
    public LinearLayout casus_out;
    public TextView casus_text_ust,casus_text_orta;
    public SeekBar casus_seek;
    public ImageButton casus_btn_geri;
    public Button casus_btn_baslat,casus_btn_gonder,casus_btn_uydu1,casus_btn_uydu2;
    // Randomized percentages shown for the four analysis options
    public final int[]deger={1, 2, 3, 4};

    /**
     * The window feature and the locale must both be set before setContentView: the feature
     * request fails after content exists, and inflated text uses whatever configuration is active
     * at inflation time.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature throws if it is called after the content view is set, so it has to come
        // first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If no language has been saved, "en" is used.
        SharedPreferences dosyayolu=getSharedPreferences("dat2854911639623",Context.MODE_PRIVATE);
        String losunglu=dosyayolu.getString("oyun_ayar_dil", "en");
        Locale locale=e_2.d(losunglu);
        Configuration config=new Configuration();
        config.locale=locale;
        // The base context's resources are updated, so every later getResources().getString call
        // on this screen returns text in the chosen language.
        getBaseContext().getResources()
                .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_casus_ekle);

        // Binding and random setup sit in their own try block, so a failure there is only logged
        // and olustur still runs, logging its own failures in turn.
        try
        {
            casus_out=findViewById(R.id.casus95612_out);
            casus_text_ust=findViewById(R.id.casus95612_text_ust);
            casus_text_orta=findViewById(R.id.casus95612_text_orta);
            casus_seek=findViewById(R.id.casus95612_seek);
            casus_btn_geri=findViewById(R.id.casus95612_btn_geri);
            casus_btn_baslat=findViewById(R.id.casus95612_btn_baslat);
            casus_btn_gonder=findViewById(R.id.casus95612_btn_gonder);
            casus_btn_uydu1=findViewById(R.id.casus95612_btn_uydu1);
            casus_btn_uydu2=findViewById(R.id.casus95612_btn_uydu2);

            casus_btn_geri.setOnClickListener((View.OnClickListener)this);
            casus_btn_baslat.setOnClickListener((View.OnClickListener)this);
            casus_btn_gonder.setOnClickListener((View.OnClickListener)this);
            casus_btn_uydu1.setOnClickListener((View.OnClickListener)this);
            casus_btn_uydu2.setOnClickListener((View.OnClickListener)this);

            // The seek bar listener is given this activity, so it can reach the public fields and
            // pass the activity on to static helpers such as updateLaunchButton.
            casus_seek.setOnSeekBarChangeListener(new CasusSeekBarListener(this));

            // Each of the four analysis options gets its own random range. The values appear in
            // dialogGoster as percentage labels and as price multipliers, and they stay the same
            // for the life of this activity instance.
            try
            {
                // For example, if deger[1] becomes 40, the second analysis option reads "(%40)"
                // and costs 40 * 154230 = 6,169,200.
                deger[0]=randomInRange(10, 91);
                deger[1]=randomInRange(15, 92);
                deger[2]=randomInRange(18, 93);
                deger[3]=randomInRange(16, 94);
            }
            catch(Exception e)
            {
                logError(e.getMessage());
            }
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }

        // This runs even when view binding above failed; olustur then logs whatever it cannot
        // draw.
        olustur();
    }

    /**
     * Draws the launch button's text and enabled state for a spy count adet. The cost is taken
     * from adet, but the duration is taken from the seek bar's current progress, so both should
     * describe the same selection.
     */
    public static void updateLaunchButton(Activity_casus_ekle activity, int adet)
    {
        try
        {
            // Each spy costs 500,000, so 30 spies cost 15,000,000. The arithmetic is int.
            int maliyetPara=adet * 500000;
            // Integer division: progress 30 gives 540 / 100 = 5 days, and progress 5 gives 90 /
            // 100 = 0.
            int sureHesap=activity.casus_seek.getProgress() * 18/100;
            // The duration never drops below 2 days, so progress 5 shows 2 days instead of 0.
            // onClick applies the same floor when it saves the value.
            sureHesap=Math.max(2, sureHesap);
            SpannableString satir1=
                    makeColoredSpan(activity.getResources().getString(R.string.casus_form_ekle), "#000000", 0.9f);
            SpannableString satir2=makeColoredSpan(" (" + adet + "x)\n", "#004d33", 0.9f);
            SpannableString satir3=makeColoredSpan(
                    activity.getResources().getString(R.string.casus691_kalan) + sureHesap + " " + activity
                            .getResources().getString(R.string.sadece_gun) + "\n", "#633517", 0.9f);
            // With zero or negative adet the button is disabled, dimmed to 40%, and shows only the
            // first line, with no count, duration or cost.
            if(adet > 0)
            {
                activity.casus_btn_baslat.setEnabled(true);
                activity.casus_btn_baslat.setAlpha(1f);
                SpannableString satir4=makeColoredSpan(formatNegativeThousands(String.valueOf(maliyetPara)) + " " + activity.PARA_SEMBOL, "#a6001a", 0.9f);
                activity.casus_btn_baslat.setText(TextUtils.concat(satir1, satir2, satir3, satir4));
            }
            else
            {
                activity.casus_btn_baslat.setEnabled(false);
                activity.casus_btn_baslat.setAlpha(0.4f);
                activity.casus_btn_baslat.setText(TextUtils.concat(satir1));
            }
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Opens the satellite analysis dialog. When the casus_analiz record shows a running analysis,
     * the dialog only reports the target and the remaining days. Otherwise it fills three spinners
     * (target country, analysis option with price, level) and hands them to
     * SpyAnalysisClickListener.
     */
    public final void dialogGoster()
    {
        try
        {
            // Each call builds a new Dialog. Nothing here keeps a reference to it afterwards
            // except the listener it is passed to.
            Dialog dialog=new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_casus_uydu1);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView cus_info=(TextView)dialog.findViewById(R.id.cus_casus597115962_text_info);
            TextView cus_deta1=(TextView)dialog.findViewById(R.id.cus_casus597115962_deta1);
            TextView cus_deta2=(TextView)dialog.findViewById(R.id.cus_casus597115962_deta2);
            TextView cus_deta3=(TextView)dialog.findViewById(R.id.cus_casus597115962_deta3);
            Spinner cus_spin1=(Spinner)dialog.findViewById(R.id.cus_casus597115962_spin1);
            Spinner cus_spin2=(Spinner)dialog.findViewById(R.id.cus_casus597115962_spin2);
            Spinner cus_spin3=(Spinner)dialog.findViewById(R.id.cus_casus597115962_spin3);
            Button cus_baslat=(Button)dialog.findViewById(R.id.cus_casus597115962_baslat);
            SharedPreferences dosyayolu=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // The six-zero default makes a missing key read as "no analysis running", so the setup
            // branch is shown.
            String gelen_casus_analiz=dosyayolu.getString("casus_analiz", "0#0#0#0#0#0");
            String oku_gelen1=splitHash(gelen_casus_analiz, 0);
            String oku_gelen2=splitHash(gelen_casus_analiz, 1);
            String gun_sayisi=splitHash(gelen_casus_analiz, 4);
            // Only the exact value "1" counts as running. Any other value, including the "2" that
            // ctsc2 checks for, leads to the setup branch.
            boolean durum=oku_gelen1.equals("1");

            if(durum)
            {
                try
                {
                    cus_deta1.setVisibility(View.GONE);
                    cus_deta2.setVisibility(View.GONE);
                    cus_deta3.setVisibility(View.GONE);
                    cus_spin1.setVisibility(View.GONE);
                    cus_spin2.setVisibility(View.GONE);
                    cus_spin3.setVisibility(View.GONE);
                    cus_baslat.setVisibility(View.GONE);
                    SpannableString satir1=makeColoredSpan(getResources().getString(R.string.hez7815571_analiz_pun2) + "...\n\n", "#a6001a", 1.3f);
                    SpannableString satir2=makeColoredSpan(getResources().getString(R.string.hez7815571_analiz_pun3), "#000000", 1.2f);
                    SpannableString satir3=makeColoredSpan(getResources().getString(R.string.adamlar_sure), "#000000", 1.2f);
                    // Shown as the country name if reading the country record throws.
                    String oku_ad="YOK";
                    try
                    {
                        SharedPreferences uyardosyasi=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                        // Country records are stored under "oyunULKE" plus the index from field 1
                        // of casus_analiz. Field 0 of a country record is its display name.
                        String oku_sehir1="oyunULKE" + oku_gelen2;
                        String oku_sehir2=uyardosyasi.getString(oku_sehir1, "");
                        oku_ad=splitHash(oku_sehir2, 0);
                    }
                    catch(Exception ignored){}
                    SpannableString satir4=makeColoredSpan(oku_ad + "\n\n", "#a6001a", 1.2f);
                    SpannableString satir5=makeColoredSpan(gun_sayisi + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 1.2f);
                    Layout.Alignment hizalama=Layout.Alignment.ALIGN_CENTER;
                    AlignmentSpan.Standard hizalama_yazi=new AlignmentSpan.Standard(hizalama);
                    // Only the first line is centered; the rest keeps the TextView's own
                    // alignment.
                    satir1.setSpan(hizalama_yazi, 0, satir1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The order is heading, label, country name, duration label, days, so the name
                    // follows the first label and the day count follows the second.
                    CharSequence
                            mixedText=TextUtils.concat(satir1, satir2, satir4, satir3, satir5);
                    cus_info.setText(mixedText);
                }
                catch(Exception e)
                {
                    logError(e.getMessage());
                }
            }
            else
            {
                try
                {
                    SpannableString satir1=makeColoredSpan("\u2022 " + getResources().getString(R.string.hez7815571_analiz_info1) + "\n", "#000000", 1.0f);
                    SpannableString satir2=makeColoredSpan("\u2022 " + getResources().getString(R.string.hez7815571_analiz_info2), "#000000", 1f);
                    CharSequence mixedText=TextUtils.concat(satir1, satir2);
                    cus_info.setText(mixedText);
                }
                catch(Exception e)
                {
                    logError(e.getMessage());
                }
                try
                {
                    // The two lists run in parallel: spinner position i shows listem.get(i), and
                    // gizlisira.get(i) is the matching country index. Both lists go to
                    // SpyAnalysisClickListener together with the spinner, so they must never fall
                    // out of step.
                    ArrayList<Integer> gizlisira=new ArrayList<>();
                    ArrayList<String> listem=new ArrayList<>();
                    // Country indexes 1 to 100 inclusive are scanned, the same range that gonder
                    // uses.
                    int toplamulke=100, s;
                    try
                    {
                        for(s=1; s <= toplamulke; s++)
                        {
                            String oyunULKE="oyunULKE" + s;
                            String getir=dosyayolu.getString(oyunULKE, "");
                            String ulkehalkyapi=splitHash(getir, 0);
                            String cip=splitHash(getir, 10);
                            String dunyaharita=splitHash(getir, 13);
                            String sorgu=splitHash(getir, 17);
                            // A country can be chosen only when field 10 is "YAPAYZEKA", field 13
                            // is not "100" and field 17 is not "DURUM1". For example, a qualifying
                            // country 7 adds its name at the next spinner position and adds 7 to
                            // gizlisira at the same position.
                            if(cip.equals("YAPAYZEKA"))
                            {
                                if(!dunyaharita.equals("100"))
                                {
                                    if(!sorgu.equals("DURUM1"))
                                    {
                                        gizlisira.add(s);
                                        listem.add(ulkehalkyapi);
                                    }
                                }
                            }
                        }
                        // When no country qualifies, one placeholder entry with index 9999 keeps
                        // the two lists aligned with the single row the spinner shows, and all
                        // three spinners and the start button are disabled.
                        if(listem.size() > 0)
                        {
                            cus_baslat.setEnabled(true);
                            cus_baslat.setAlpha(1f);
                        }
                        else
                        {
                            cus_baslat.setEnabled(false);
                            cus_baslat.setAlpha(0.4f);
                            gizlisira.add(9999);
                            listem.add(getResources().getString(R.string.med_devlet_yok));
                            cus_spin1.setEnabled(false);
                            cus_spin2.setEnabled(false);
                            cus_spin3.setEnabled(false);
                        }
                        ArrayAdapter<String> adapterSpinUlke=
                                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, listem);
                        adapterSpinUlke.setDropDownViewResource(R.layout.aps_spinner_gri);
                        cus_spin1.setAdapter(adapterSpinUlke);
                    }
                    catch(Exception e)
                    {
                        logError(e.getMessage());
                    }

                    try
                    {
                        // Each option label shows the matching deger percentage, so the label
                        // order d1 to d4 must match the array index order 0 to 3.
                        String a1=getResources().getString(R.string.hez7815571_analiz_d1) + " (%" + deger[0] + ")";
                        String a2=getResources().getString(R.string.hez7815571_analiz_d2) + " (%" + deger[1] + ")";
                        String a3=getResources().getString(R.string.hez7815571_analiz_d3) + " (%" + deger[2] + ")";
                        String a4=getResources().getString(R.string.hez7815571_analiz_d4) + " (%" + deger[3] + ")";
                        String[]dizi={a1, a2, a3, a4};
                        ArrayAdapter<String> adapterSpinn2=
                                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dizi);
                        adapterSpinn2.setDropDownViewResource(R.layout.aps_spinner_gri);
                        cus_spin2.setAdapter(adapterSpinn2);
                        // The start button's price text is set only by this listener, so the text
                        // depends on a selection being reported.
                        cus_spin2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                            {
                                try
                                {
                                    // The selected position indexes deger directly: position 2
                                    // with deger[2] = 50 gives 50 * 154230 = 7,711,500. The
                                    // multiplication is done in long.
                                    long fiyat=deger[cus_spin2.getSelectedItemPosition()] * 154230L;
                                    SpannableString satir1=makeColoredSpan(
                                            getResources().getString(R.string.hez7815571_analiz_baslat) + "\n", "#000000", 1.1f);
                                    SpannableString satir2=makeColoredSpan(
                                            formatNegativeThousands(String.valueOf(fiyat)) + " " + PARA_SEMBOL, "#a6001a", 1.0f);
                                    CharSequence mixedText=TextUtils.concat(satir1, satir2);
                                    cus_baslat.setText(mixedText);
                                }
                                catch(Exception e)
                                {
                                    logError(e.getMessage());
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView)
                            {

                            }
                        });
                    }
                    catch(Exception e)
                    {
                        logError(e.getMessage());
                    }

                    try
                    {
                        // Five level labels, in the same order that ctsc2 indexes with field 3 of
                        // casus_analiz.
                        String s1=getResources().getString(R.string.hez7815571_analiz_e1);
                        String s2=getResources().getString(R.string.hez7815571_analiz_e2);
                        String s3=getResources().getString(R.string.hez7815571_analiz_e3);
                        String s4=getResources().getString(R.string.hez7815571_analiz_e4);
                        String s5=getResources().getString(R.string.hez7815571_analiz_e5);
                        String[]spin_dizi={s1, s2, s3, s4, s5};
                        ArrayAdapter<String> adapterSpinn3=
                                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spin_dizi);
                        adapterSpinn3.setDropDownViewResource(R.layout.aps_spinner_gri);
                        cus_spin3.setAdapter(adapterSpinn3);
                    }
                    catch(Exception e)
                    {
                        logError(e.getMessage());
                    }

                    // The listener gets the option spinner, the parallel country-index list, the
                    // country and level spinners and the dialog, so it can read the choices and
                    // close the dialog.
                    cus_baslat.setOnClickListener(
                            new SpyAnalysisClickListener(this, cus_spin2, gizlisira, cus_spin1, cus_spin3, dialog));
                }
                catch(Exception e)
                {
                    logError(e.getMessage());
                }
            }
            // The dialog is shown in both branches. Only the content differs.
            dialog.show();
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Opens the satellite operation dialog. Its controls work only when field 0 of casus_analiz is
     * exactly "2". In that case field 1 names the target country, field 2 is the percentage shown,
     * field 3 picks one of five level labels, and field 5 holds the days. dialogGoster reads days
     * from field 4 instead.
     */
    public final void ctsc2()
    {
        try
        {
            Dialog penceresc2=new Dialog(this, R.style.Tema_Tam_Ekran);
            penceresc2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            penceresc2.setContentView(R.layout.custom_casus_uydu2);
            penceresc2.setCancelable(true);
            Objects.requireNonNull(penceresc2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView cus_cc2_t_info=(TextView)penceresc2.findViewById(R.id.cus_casus11479552_text_info);
            TextView cus_cc2_t_orta=(TextView)penceresc2.findViewById(R.id.cus_casus11479552_text_orta);
            TextView cus_cc2_t_hedef=(TextView)penceresc2.findViewById(R.id.cus_casus11479552_text_hedef);
            LinearLayout cus_cc2_out=(LinearLayout)penceresc2.findViewById(R.id.cus_casus11479552_out);
            RadioGroup cus_cc2_rg_out=(RadioGroup)penceresc2.findViewById(R.id.cus_casus11479552_radio_out);
            RadioButton cus_cc2_rg_sec1=(RadioButton)penceresc2.findViewById(R.id.cus_casus11479552_radio_sec1);
            RadioButton cus_cc2_rg_sec2=(RadioButton)penceresc2.findViewById(R.id.cus_casus11479552_radio_sec2);
            Spinner cus_cc2_spin=(Spinner)penceresc2.findViewById(R.id.cus_casus11479552_spin);
            ProgressBar cus_cc2_bar=(ProgressBar)penceresc2.findViewById(R.id.cus_casus11479552_cubuk);
            Button cus_cc2_btn_baslat=(Button)penceresc2.findViewById(R.id.cus_casus11479552_btn_baslat);
            SharedPreferences dosyayolu=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String gelen_casus_cc2=dosyayolu.getString("casus_analiz", "0#0#0#0#0#0");
            String oku_casus_1=splitHash(gelen_casus_cc2, 0);
            String oku_casus_2=splitHash(gelen_casus_cc2, 1);
            String oku_casus_3=splitHash(gelen_casus_cc2, 2);
            String oku_casus_4=splitHash(gelen_casus_cc2, 3);
            String gun_sayisi=splitHash(gelen_casus_cc2, 5);
            // Any value other than "2" leaves every control disabled and dimmed, hides the info
            // text and progress bar, and shows a centered red message on a red background.
            if(oku_casus_1.equals("2"))
            {
                try
                {
                    SpannableString satir1=makeColoredSpan("\u2022 " + getResources().getString(R.string.hez7815571_operasyon_info1) + "\n", "#000000", 1.0f);
                    SpannableString satir2=makeColoredSpan("\u2022 " + getResources().getString(R.string.hez7815571_operasyon_info2), "#000000", 1.0f);
                    CharSequence mixedText=TextUtils.concat(satir1, satir2);
                    cus_cc2_t_info.setText(mixedText);
                }
                catch(Exception e)
                {
                    logError(e.getMessage());
                }

                try
                {
                    SpannableString satir1=makeColoredSpan(getResources().getString(R.string.yapayzeka6427914_aa1), "#004d33", 1.3f);
                    SpannableString satir2=makeColoredSpan(getResources().getString(R.string.hez7815571_operasyon_pa2), "#000000", 1.1f);
                    SpannableString satir3=makeColoredSpan(getResources().getString(R.string.hez7815571_operasyon_pa3), "#000000", 1.1f);
                    SpannableString satir4=makeColoredSpan(getResources().getString(R.string.hez7815571_operasyon_pa4), "#000000", 1.1f);
                    // The stored percentage from field 2 is shown with a leading "%".
                    SpannableString satir5=makeColoredSpan("%" + oku_casus_3+"\n", "#004d33", 1.1f);
                    SpannableString satir6=makeColoredSpan(gun_sayisi + " " + getResources().getString(R.string.sadece_gun)+"\n", "#004d33", 1.1f);
                    String casus_seviyeler[]={
                            getResources().getString(R.string.hez7815571_analiz_e1),
                            getResources().getString(R.string.hez7815571_analiz_e2),
                            getResources().getString(R.string.hez7815571_analiz_e3),
                            getResources().getString(R.string.hez7815571_analiz_e4),
                            getResources().getString(R.string.hez7815571_analiz_e5)};
                    // Field 3 must parse to 0 to 4. Any other value throws, the catch below logs
                    // it, and the middle text keeps its layout content.
                    SpannableString satir7=makeColoredSpan(casus_seviyeler[Integer.parseInt(oku_casus_4)], "#004d33", 1.1f);
                    String ulke_isim="YOK";
                    try
                    {
                        SharedPreferences uyardosyasi=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                        String oku_sehir1="oyunULKE" + oku_casus_2;
                        String oku_sehir2=uyardosyasi.getString(oku_sehir1, "");
                        ulke_isim=splitHash(oku_sehir2, 0);
                    }
                    catch(Exception ignored){}
                    SpannableString satir00=makeColoredSpan(" (" + ulke_isim + ")\n", "#633517", 0.8f);
                    Layout.Alignment hizalama=Layout.Alignment.ALIGN_CENTER;
                    AlignmentSpan.Standard hizalama_yazi=new AlignmentSpan.Standard(hizalama);
                    satir1.setSpan(hizalama_yazi, 0, satir1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Display order: heading, country in parentheses, then each label followed by
                    // its value (percentage, days, level).
                    CharSequence mixedText=TextUtils.concat(satir1, satir00, satir2, satir5, satir3, satir6, satir4, satir7);
                    cus_cc2_t_orta.setText(mixedText);
                    cus_cc2_t_orta.setBackgroundResource(R.drawable.spinner_buz_green);
                }
                catch(Exception e)
                {
                    logError(e.getMessage());
                }

                try
                {
                    // Field 3 (level) and field 2 (percentage) are passed in that order to the
                    // progress listener, which also gets both radio buttons and the dialog so it
                    // can read the choice and close.
                    cus_cc2_rg_out.setOnCheckedChangeListener(new CasusRadioListener(this, dosyayolu, cus_cc2_btn_baslat, cus_cc2_spin, cus_cc2_out));
                    cus_cc2_btn_baslat.setOnClickListener(new ProgressAnimationClickListener(this, cus_cc2_btn_baslat,
                            cus_cc2_spin, cus_cc2_rg_sec1,cus_cc2_rg_sec2, penceresc2, cus_cc2_bar, oku_casus_4, oku_casus_3));
                }
                catch(Exception e)
                {
                    logError(e.getMessage());
                }
            }
            else
            {
                try
                {
                    cus_cc2_btn_baslat.setEnabled(false);
                    cus_cc2_btn_baslat.setAlpha(0.4f);
                    cus_cc2_rg_out.setEnabled(false);
                    cus_cc2_rg_out.setAlpha(0.4f);
                    cus_cc2_rg_sec1.setEnabled(false);
                    cus_cc2_rg_sec1.setAlpha(0.4f);
                    cus_cc2_rg_sec2.setEnabled(false);
                    cus_cc2_rg_sec2.setAlpha(0.4f);
                    cus_cc2_spin.setEnabled(false);
                    cus_cc2_spin.setAlpha(0.4f);
                    cus_cc2_t_hedef.setAlpha(0.4f);
                    cus_cc2_t_info.setVisibility(View.GONE);
                    cus_cc2_bar.setVisibility(View.GONE);
                    SpannableString satir1=makeColoredSpan(getResources().getString(R.string.hez7815571_operasyon_yok), "#a6001a", 1.3f);
                    Layout.Alignment hizalama=Layout.Alignment.ALIGN_CENTER;
                    AlignmentSpan.Standard hizalama_yazi=new AlignmentSpan.Standard(hizalama);
                    satir1.setSpan(hizalama_yazi, 0, satir1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    CharSequence mixedText=TextUtils.concat(satir1);
                    cus_cc2_t_orta.setText(mixedText);
                    cus_cc2_t_orta.setBackgroundResource(R.drawable.spinner_buz_red);
                }
                catch(Exception e)
                {
                    logError(e.getMessage());
                }
            }
            penceresc2.show();
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Runs one intelligence operation. A random 1 to 100 roll that is strictly below the parsed
     * threshold succeeds and adds units to one slot of oyuncu_tum_birimler. Either way, a popup
     * reports the result.
     */
    public static void applyIntelOperation(Activity_casus_ekle activity, String oku_casus_2)
    {
        try
        {
            // Success needs yuzde < istenen. With a threshold of 60, a roll of 59 succeeds and a
            // roll of 60 fails.
            int yuzde=randomInRange(1, 100);
            // A non-numeric threshold throws here, before anything is saved, so the catch only
            // logs and no popup appears.
            int istenen=Integer.parseInt(oku_casus_2);
            String mesaj;
            if(yuzde < istenen)
            {
                int azm;
                // A second roll decides the gain: above 68 picks from randomInRange(3, 8),
                // otherwise from randomInRange(2, 5).
                int azmografi=randomInRange(1, 100);
                if(azmografi > 68)
                {
                    azm=randomInRange(3, 8);
                }
                else
                {
                    azm=randomInRange(2, 5);
                }
                // The slot index comes from randomInRange(5, 11) and selects a field of the '-'
                // separated unit list. The 15-field default guarantees that field exists even when
                // nothing has been saved yet.
                int azm2=randomInRange(5, 11);
                SharedPreferences preferences1=activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                String oku19=preferences1.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                // If the current value is 12 and the gain is 4, the slot is rewritten as 16 and
                // the whole list is saved back.
                String oku_birim=splitDash(oku19, azm2);
                long birimyni1=Long.parseLong(oku_birim) + azm;
                oku_birim=String.valueOf(birimyni1);
                oku19=replaceSplitItem(azm2, oku19,"-",oku_birim);
                activity.savePreference("oyuncu_tum_birimler",oku19);
                // The label resource is named savas_envanter plus (slot - 4), so slot 7 looks up
                // savas_envanter3.
                int sira=azm2 - 4;
                String discipline="savas_envanter" + sira;
                // If no string has that name, getIdentifier returns 0 and getString(0) throws. The
                // gain saved above then stays, and the catch only logs, so no popup appears.
                int cozun=activity.getResources().getIdentifier(discipline, "string", activity.getPackageName());
                String eldeetti=activity.getResources().getString(R.string.ulke7915621_pop1);
                mesaj=activity.getResources().getString(R.string.hez7815571_operasyon_msg2) +
                        "\n" + eldeetti + "\n" + activity.getResources().getString(cozun) + " (" + azm + "x)";
            }
            else
            {
                String basarisiz=activity.getResources().getString(R.string.hez7815571_operasyon_msg3);
                mesaj=basarisiz;
            }
            activity.showPopup(mesaj, R.drawable.istih_logo3);
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Works like applyIntelOperation, but on the 20-field '#' separated fabrika_detaylar record: a
     * roll strictly below the threshold adds to one factory slot and reports it.
     */
    public static void applyFactoryOperation(Activity_casus_ekle activity, String oku_casus_2)
    {
        try
        {
            int yuzde=randomInRange(1, 100);
            int istenen=Integer.parseInt(oku_casus_2);
            String mesaj;
            if(yuzde < istenen)
            {
                int azm;
                int azmografi=randomInRange(1, 100);
                // A roll above 75 picks the gain from randomInRange(10, 20), otherwise from
                // randomInRange(5, 9).
                if(azmografi > 75)
                {
                    azm=randomInRange(10, 20);
                }
                else
                {
                    azm=randomInRange(5, 9);
                }
                // The slot is drawn from randomInRange(0, 19), and the 20-field default keeps
                // every such index inside the record.
                int azm2=randomInRange(0, 19);
                SharedPreferences preferences1=activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                String oku19=preferences1.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                String oku_birim=splitHash(oku19, azm2);
                long birimyni1=Long.parseLong(oku_birim) + azm;
                oku_birim=String.valueOf(birimyni1);
                oku19=replaceSplitItem(azm2, oku19,"#",oku_birim);
                activity.savePreference("fabrika_detaylar",oku19);
                // Label names are 1-based, so slot 0 looks up fabrika_detay1.
                int sira=azm2 + 1;
                String discipline="fabrika_detay" + sira;
                int cozun=activity.getResources().getIdentifier(discipline, "string", activity.getPackageName());
                String eldeetti=activity.getResources().getString(R.string.ulke7915621_pop2);
                mesaj=activity.getResources().getString(R.string.hez7815571_operasyon_msg2) +
                        "\n" + eldeetti + "\n" + activity.getResources().getString(cozun) + " (" + azm + "x)";
            }
            else
            {
                String basarisiz=activity.getResources().getString(R.string.hez7815571_operasyon_msg3);
                mesaj=basarisiz;
            }
            activity.showPopup(mesaj, R.drawable.istih_logo3);
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Shows a long custom toast at the bottom with two counts: fuzelog1 in green after the
     * casus_durum1 label and fuzelog2 in red after casus_durum2. gonder calls it with its found
     * and not-found totals.
     */
    public final void fuzesonucgoster(int fuzelog1, int fuzelog2)
    {
        try
        {
            Toast keepJustTrying=new Toast(this);
            keepJustTrying.setDuration(Toast.LENGTH_LONG);
            keepJustTrying.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            LayoutInflater ucat=getLayoutInflater();
            @SuppressLint("InflateParams")
            View yukle=
                    ucat.inflate(R.layout.custom_toast_ekran, (ViewGroup)findViewById(R.id.sysCusTOAST74530));
            ImageView foto1=(ImageView)yukle.findViewById(R.id.sysCusTOAST74531);
            TextView yazi1=(TextView)yukle.findViewById(R.id.sysCusTOAST74532);
            // The first count ends with a newline, so the two results sit on separate lines.
            SpannableString satir11=makeColoredSpan(getResources().getString(R.string.casus_durum1)
                    + fuzelog1+"\n", "#317f43", 1f);
            SpannableString satir22=makeColoredSpan(getResources().getString(R.string.casus_durum2)
                    + fuzelog2, "#a02128", 1f);
            CharSequence mixedText=TextUtils.concat(satir11, satir22);
            yazi1.setText(mixedText);
            try
            {
                foto1.setImageResource(R.drawable.savas_ajanekle);
            }
            catch(Exception e6)
            {
                logError(e6.getMessage());
            }
            keepJustTrying.setView(yukle);
            keepJustTrying.show();
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Missile operation: on a roll strictly below the threshold, one of four slots in
     * oyuncu_fuzeler gains randomInRange(2, 6) missiles. Success and failure both produce a popup.
     */
    public static void applyMissileOperation(Activity_casus_ekle activity, String oku_casus_2)
    {
        try
        {
            int yuzde=randomInRange(1, 100);
            int istenen=Integer.parseInt(oku_casus_2);
            String mesaj;
            if(yuzde < istenen)
            {
                // The slot is drawn with randomInRange(0, 3) against a four-field default, so the
                // index stays inside the record.
                int fuze=randomInRange(0, 3);
                int fuze_deger=randomInRange(2, 6);
                SharedPreferences preferences1=activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                String oku19=preferences1.getString("oyuncu_fuzeler", "0#0#0#0");
                String oku_fuze=splitHash(oku19, fuze);
                long fuzeyeni=Long.parseLong(oku_fuze) + fuze_deger;
                oku_fuze=String.valueOf(fuzeyeni);
                oku19=replaceSplitItem(fuze, oku19,"#",oku_fuze);
                activity.savePreference("oyuncu_fuzeler",oku19);
                // Name resources are 1-based: slot 2 looks up fuze_isim_kaynak3.
                int fuzisim0=fuze + 1;
                String fuzisim1="fuze_isim_kaynak" + fuzisim0;
                int cozun=activity.getResources().getIdentifier(fuzisim1, "string", activity.getPackageName());
                mesaj=activity.getResources().getString(R.string.hez7815571_operasyon_msg2) +
                        "\n" + activity.getResources().getString(cozun) + " (" + fuze_deger + "x)";
            }
            else
            {
                String basarisiz=activity.getResources().getString(R.string.hez7815571_operasyon_msg3);
                mesaj=basarisiz;
            }
            activity.showPopup(mesaj, R.drawable.istih_logo3);
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Mine operation: on success one mine type gets randomInRange(4, 17) more, added to either its
     * maden_kaynak or its maden_miktar preference. Each is its own key and defaults to "0".
     */
    public static void applyMineOperation(Activity_casus_ekle activity, String oku_casus_2)
    {
        try
        {
            int yuzde=randomInRange(1, 100);
            int istenen=Integer.parseInt(oku_casus_2);
            String mesaj;
            if(yuzde < istenen)
            {
                int azm=randomInRange(4, 17);
                // The mine number picks the name resource "maden_ad0" plus the number and the two
                // preference keys. For mine 3 these are maden_ad03, maden_kaynak3 and
                // maden_miktar3.
                int maden=randomInRange(1, 9);
                // This lookup runs before anything is saved, but getString(cozun) is only called
                // while the message is built, after the save.
                int cozun=activity.getResources().getIdentifier("maden_ad0" + maden, "string", activity.getPackageName());
                String maden_ad1;
                String maden_ad2;
                String maden_ad3;
                String maden_ad4;
                String kaynak_depo0="maden_kaynak"+maden;
                String miktar0="maden_miktar"+maden;
                SharedPreferences preferences1=activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                maden_ad1=preferences1.getString(kaynak_depo0, "0");
                maden_ad3=preferences1.getString(miktar0, "0");
                long maden_degeri1=Long.parseLong(maden_ad1) + azm;
                maden_ad2=String.valueOf(maden_degeri1);
                long maden_degeri2=Long.parseLong(maden_ad3) + azm;
                maden_ad4=String.valueOf(maden_degeri2);
                // Both new totals are computed, but only one is saved: a roll above 70 updates
                // maden_kaynak, and any other roll updates maden_miktar, each with its own message
                // line.
                int ayir=randomInRange(1, 100);
                if(ayir>70)
                {
                    activity.savePreference(kaynak_depo0,maden_ad2);
                    mesaj=activity.getResources().getString(R.string.hez7815571_operasyon_msg2) +
                            "\n" + activity.getResources().getString(R.string.ulke7915621_pop3) + "\n" + activity.getResources().getString(cozun) + " (" + azm + "x)";
                }
                else
                {
                    activity.savePreference(miktar0,maden_ad4);
                    mesaj=activity.getResources().getString(R.string.hez7815571_operasyon_msg2) +
                            "\n" + activity.getResources().getString(R.string.ulke7915621_pop4) + "\n" + activity.getResources().getString(cozun) + " (" + azm + "x)";
                }
            }
            else
            {
                String basarisiz=activity.getResources().getString(R.string.hez7815571_operasyon_msg3);
                mesaj=basarisiz;
            }
            activity.showPopup(mesaj, R.drawable.istih_logo3);
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Redraws the main screen from stored state. onCreate calls it, and so do gonder and a
     * successful launch, so the screen reflects what was just saved. It also loads PARA_SEMBOL,
     * which the cost labels need.
     */
    public final void olustur()
    {
        try
        {
            SharedPreferences dosyayolu=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            // The currency symbol is read here and kept in the field for the later labels and
            // dialogs.
            PARA_SEMBOL=dosyayolu.getString("oyuncu_sembol", "$");

            try
            {
                String gelen_casus="0#0#0";
                // The format is active#days#count, written by onClick as "1#days#progress". For
                // example, "1#5#30" shows "(30x)" and "5" days.
                String oku_gelen=dosyayolu.getString("oyuncu_casus_durum", gelen_casus);
                String oku_gelen1=splitHash(oku_gelen, 0);
                String oku_gelen2=splitHash(oku_gelen, 1);
                String oku_gelen3=splitHash(oku_gelen, 2);
                // While a hire is running, the status text replaces the casus_out controls. Any
                // other value hides the status and shows the controls again.
                if(oku_gelen1.equals("1"))
                {
                    casus_text_orta.setVisibility(View.VISIBLE);
                    casus_out.setVisibility(View.GONE);
                    SpannableString satir1=makeColoredSpan(getResources().getString(R.string.casus691_ad1)+"\n", "#00477e", 1.0f);
                    SpannableString satir2=makeColoredSpan("(" + oku_gelen3 + "x) ", "#317f43", 0.9f);
                    SpannableString satir3=makeColoredSpan(getResources().getString(R.string.casus691_ad2)+"...\n", "#633517", 0.9f);
                    SpannableString satir4=makeColoredSpan(getResources().getString(R.string.yonetim371642_kalan2), "#000000", 0.9f);
                    SpannableString satir5=makeColoredSpan(oku_gelen2+" "+getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
                    CharSequence mixedText=TextUtils.concat(satir1,satir2,satir3,satir4,satir5);
                    casus_text_orta.setText(mixedText);
                    casus_text_orta.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                else
                {
                    // The placeholder text is set even though the view is hidden, so the old
                    // status does not remain in it.
                    casus_text_orta.setVisibility(View.GONE);
                    casus_out.setVisibility(View.VISIBLE);
                    casus_text_orta.setText("-----");
                }
            }
            catch(Exception e)
            {
                logError(e.getMessage());
            }

            try
            {
                // The agent count doubles as the send-button multiplier: sending costs 125,000 per
                // agent, so 4 agents cost 500,000.
                String oystd2=dosyayolu.getString("oyuncu_ajanlar", "0");
                SpannableString satir1=makeColoredSpan(getResources().getString(R.string.casus_form_ad)+"\n", "#633517", 1.0f);
                SpannableString satir2=makeColoredSpan(getResources().getString(R.string.casus_form_adet), "#000000", 0.8f);
                SpannableString satir3=makeColoredSpan(oystd2, "#a02128", 0.8f);
                CharSequence mixedText=TextUtils.concat(satir1,satir2,satir3);
                casus_text_ust.setText(mixedText);
                // The cost is computed as a long. The enable check below parses the same string as
                // an int.
                long toplamPara2=(Long.parseLong(oystd2)*125000);
                SpannableString satir11=makeColoredSpan(getResources().getString(R.string.casus_form_gonder) + " (" + oystd2 + "x)\n", "#000000", 0.9f);
                SpannableString satir22=makeColoredSpan(formatNegativeThousands(String.valueOf(toplamPara2)) + " " + PARA_SEMBOL, "#a6001a", 0.9f);
                SpannableString satir33=makeColoredSpan(getResources().getString(R.string.casus691_ad3), "#000000", 0.9f);
                // With zero agents the button is disabled and dimmed, and it shows the
                // casus691_ad3 text instead of a cost.
                if(Integer.parseInt(oystd2) > 0)
                {
                    casus_btn_gonder.setEnabled(true);
                    casus_btn_gonder.setAlpha(1f);
                    CharSequence mixedText1=TextUtils.concat(satir11,satir22);
                    casus_btn_gonder.setText(mixedText1);
                }
                else
                {
                    casus_btn_gonder.setEnabled(false);
                    casus_btn_gonder.setAlpha(0.4f);
                    CharSequence mixedText1=TextUtils.concat(satir33);
                    casus_btn_gonder.setText(mixedText1);
                }
            }
            catch(Exception e)
            {
                logError(e.getMessage());
            }
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Sends agents: for each eligible country, in index order, one agent is used and
     * randomInRange(1, 2) decides whether the country's field 18 goes up by one. The found and
     * not-found totals then go to fuzesonucgoster, and the screen is redrawn.
     */
    public final void gonder()
    {
        try
        {
            int hedef_bulundu=0;
            int hedef_bulunmadi=0;
            SharedPreferences dosyayolu=getSharedPreferences("dat2854911639623",Context.MODE_PRIVATE);
            // Countries 1 to 100 are visited even after the agents run out; later iterations
            // simply do nothing.
            for(int s=1; s <= 100; s++)
            {
                String gelen_casus="0";
                // The agent count is read again on every pass, so the decrement saved in the
                // previous pass is seen. This works because apply() updates the in-memory
                // preferences at once.
                String oku_gelen=dosyayolu.getString("oyuncu_ajanlar", gelen_casus);
                if(Integer.parseInt(oku_gelen) > 0)
                {
                    String oyunULKE="oyunULKE" + s;
                    String getir=dosyayolu.getString(oyunULKE, "");
                    String cip=splitHash(getir, 10);
                    String dunyaharita=splitHash(getir, 13);
                    String spy=splitHash(getir, 18);
                    // Eligibility here is field 10 equal to "YAPAYZEKA" and field 13 not "100".
                    // Unlike the analysis dialog, field 17 is not checked.
                    if(cip.equals("YAPAYZEKA"))
                    {
                        if(!dunyaharita.equals("100"))
                        {
                            int oku_casus1_sayi=Integer.parseInt(oku_gelen);
                            oku_casus1_sayi-=1;
                            String kaydet_oku_casus1_sayi=String.valueOf(oku_casus1_sayi);
                            // Example: with 3 agents and eligible countries 2, 5, 9 and 12,
                            // countries 2, 5 and 9 each get a roll and use one agent, and country
                            // 12 is skipped because the count is 0.
                            int sans=randomInRange(1, 2);
                            if(sans == 1)
                            {
                                hedef_bulundu++;
                                int uydu_sayi=Integer.parseInt(spy);
                                uydu_sayi+=1;
                                String uydu_sayi_kaydi=String.valueOf(uydu_sayi);
                                // Field 18 of the country record is replaced with its value plus
                                // one, and the whole record is saved under the same key.
                                String veriyenisi=replaceSplitItem(18, getir,"#",uydu_sayi_kaydi);
                                savePreference(oyunULKE,veriyenisi);
                            }
                            else
                            {
                                hedef_bulunmadi++;
                            }
                            // The agent is used whether or not the roll succeeded.
                            savePreference("oyuncu_ajanlar",kaydet_oku_casus1_sayi);
                        }
                    }
                }
            }
            // Any agents left over when the loop ends stay in oyuncu_ajanlar; onClick refunds them
            // after this returns.
            fuzesonucgoster(hedef_bulundu,hedef_bulunmadi);
            olustur();
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Every operation result, success or failure, reaches the user through this popup with the
     * given icon.
     */
    public final void showPopup(String popupMessage, int iconResId)
    {
        try
        {
            GameHelper toast=new GameHelper(this);
            toast.showErrorToast(iconResId, popupMessage, false);
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * The single write path for this screen's state. All keys go into the same preferences file
     * that the reads use.
     */
    public final void savePreference(String key, String value)
    {
        try
        {
            SharedPreferences myPrefs=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putString(key, value);
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a getString in the same process sees the new value right away, as gonder and the
            // refund in onClick require.
            editor.apply();
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * super.onBackPressed is not called, so the default finish does not run here.
     */
    @Override
    public final void onBackPressed()
    {
        try
        {
            // Back always asks GameUtils to start Activity_oyun_ekran, using the package name and
            // the class name as a string.
            GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }


    /**
     * Each branch applies the 500 ms guard before doing any work, and an accepted click resets the
     * shared timestamp.
     */
    @Override
    public void onClick(View vv)
    {
        try
        {
            // The back button goes through the same path as the system back key.
            if(vv.getId() == R.id.casus95612_btn_geri)
            {
                // Ignore repeated clicks within 500 ms
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }
                lastClickTime=SystemClock.elapsedRealtime();
                onBackPressed();
            }
            else if(vv.getId() == R.id.casus95612_btn_baslat)
            {
                // The launch branch hires spies for the seek bar's progress value and charges for
                // them.
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }
                lastClickTime=SystemClock.elapsedRealtime();
                GameHelper tost=new GameHelper(this);
                String sonUyari="";
                // Progress 0 shows the generic error message and changes nothing.
                if(casus_seek.getProgress() > 0)
                {
                    String oyunPARA="oyuncu_toplam_para";
                    SharedPreferences preferences0=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    String ayullPara=preferences0.getString(oyunPARA, "0");
                    // For example, progress 10 costs 5,000,000. A balance of 6,000,000 leaves
                    // 1,000,000 and saves the status "1#2#10", because 10 * 18 / 100 = 1 is raised
                    // to 2.
                    long odemeHesap=casus_seek.getProgress() * 500000;
                    long minPARA=Long.parseLong(ayullPara) - odemeHesap;
                    // The remaining balance must be strictly positive, so a purchase that would
                    // leave exactly 0 is refused as insufficient funds.
                    if(minPARA > 0)
                    {
                        int sure_YZ1=(casus_seek.getProgress() * 18/100);
                        sure_YZ1=Math.max(2, sure_YZ1);
                        // This is the active#days#count format that olustur parses. The day count
                        // gets the same minimum of 2 as updateLaunchButton.
                        String UydSurG="1#" + sure_YZ1 + "#" + casus_seek.getProgress();
                        savePreference("oyuncu_casus_durum", UydSurG);
                        savePreference(oyunPARA, String.valueOf(minPARA));
                        olustur();
                    }
                    else
                    {
                        sonUyari=getResources().getString(R.string.yetersiz_bakiye);
                        tost.showMessageToast(sonUyari,false);
                    }
                }
                else
                {
                    sonUyari=getResources().getString(R.string.hata_msg);
                    tost.showMessageToast(sonUyari,false);
                }
            }
            else if(vv.getId() == R.id.casus95612_btn_gonder)
            {
                // Sending charges for all agents up front, lets gonder use some of them, and then
                // pays back the ones left over.
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }
                lastClickTime=SystemClock.elapsedRealtime();
                try
                {
                    String sonUyari="";
                    SharedPreferences preferences0=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    String ayullPara=preferences0.getString("oyuncu_toplam_para", "0");
                    String oku_gelen=preferences0.getString("oyuncu_ajanlar", "0");
                    // Example: 4 agents and a balance of 1,000,000. Here 500,000 is deducted,
                    // leaving 500,000. If gonder then uses 3 agents, 1 remains and the final
                    // balance is 625,000.
                    long toplamPara2=Long.parseLong(oku_gelen) * 125000;
                    toplamPara2=Long.parseLong(ayullPara) - toplamPara2;
                    // As with launching, the balance after paying must stay above zero or nothing
                    // is charged or sent.
                    if(toplamPara2 > 0)
                    {
                        savePreference("oyuncu_toplam_para", String.valueOf(toplamPara2));
                        // gonder must run between the charge and the refund, because the refund
                        // reads the agent count that gonder leaves behind.
                        gonder();
                        // Agents that gonder did not use are paid back at the same rate.
                        long kalanAjan=Long.parseLong(preferences0.getString("oyuncu_ajanlar", "0"));
                        savePreference("oyuncu_toplam_para", String.valueOf(toplamPara2 + kalanAjan * 125000));
                    }
                    else
                    {
                        sonUyari=getResources().getString(R.string.yetersiz_bakiye);
                        GameHelper toast1=new GameHelper(this);
                        toast1.showMessageToast(sonUyari,false);
                    }
                }
                catch(Exception e2)
                {
                    logError(e2.getMessage());
                }
            }
            else if(vv.getId() == R.id.casus95612_btn_uydu1)
            {
                // The first satellite button is locked behind field 4 of teknik_seviye2, and the
                // second behind field 5. The ten-zero default keeps both locked until a value of
                // "1" is stored.
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }
                lastClickTime=SystemClock.elapsedRealtime();
                try
                {
                    SharedPreferences preferences0=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    // If the field is not exactly "1", a technology warning is shown instead of
                    // the analysis dialog.
                    String oyunno=preferences0.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    String bulunanseviye=splitHash(oyunno, 4);
                    String baslat="1";
                    if(bulunanseviye.equals(baslat))
                    {
                        dialogGoster();
                    }
                    else
                    {
                        String azcd=getResources().getString(R.string.teknik_az_casus5);
                        showTechWarning(azcd);
                    }
                }
                catch(Exception e)
                {
                    logError(e.getMessage());
                }
            }
            else if(vv.getId() == R.id.casus95612_btn_uydu2)
            {
                // Same gate as the first satellite button, but it checks field 5 and opens the
                // operation dialog.
                if(SystemClock.elapsedRealtime() - lastClickTime < 500)
                {
                    return;
                }
                lastClickTime=SystemClock.elapsedRealtime();
                try
                {
                    SharedPreferences preferences0=getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    String oyunno=preferences0.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    String bulunanseviye=splitHash(oyunno, 5);
                    String baslat="1";
                    if(bulunanseviye.equals(baslat))
                    {
                        ctsc2();
                    }
                    else
                    {
                        String azcd=getResources().getString(R.string.teknik_az_casus6);
                        showTechWarning(azcd);
                    }
                }
                catch(Exception e)
                {
                    logError(e.getMessage());
                }
            }
        }
        catch(Exception e)
        {
            logError(e.getMessage());
        }
    }

    /**
     * Builds a three-part message (a centered red title with " !!!", an explanation in black, then
     * warningText in red) and shows it in a scrollable dialog titled with the teknoloji string and
     * the technology info image.
     */
    public final void showTechWarning(String warningText)
    {
        try
        {
            SpannableString part1=makeColoredSpan(
                    getResources().getString(R.string.teknik_sayfa_e3) + " !!!\n\n", "#a02128", 1.1f);
            SpannableString part2=makeColoredSpan(
                    getResources().getString(R.string.teknik_sayfa_e4), "#000000", 0.9f);
            SpannableString part3=makeColoredSpan(warningText, "#a02128", 0.9f);
            // Only the title part is centered. The other two parts keep the dialog's default
            // alignment.
            part1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                    0, part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The three parts are passed as an array in display order, together with the two flags
            // and the icon resource.
            new MessageDialogFactory(this,getResources())
                    .showScrollableMessage(true, false, getResources().getString(R.string.teknoloji), new SpannableString[]{part1, part2, part3},
                    R.drawable.tekno_foto_info);
        }
        catch (Exception e)
        {
            logError(e.getMessage());
        }
    }
}
