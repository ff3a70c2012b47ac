package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import app.listeners.CountryCheckedListener;
import app.listeners.GameHelper;
import game.GameUtils;
import app.listeners.IsyanStartClickListener;
import app.listeners.RebellionCancelListener;
import app.listeners.RebellionCheckListenerTwo;
import app.listeners.ToggleCheckListener;
import ui.BaseActivity;
import java.util.Objects;

/**
 * Country screen that applies random action outcomes, edits this country's stored record and opens
 * the rebellion dialog. All state is kept in the dat2854911639623 preferences file as '#'- and
 * '-'-separated strings.
 */
public class Activity_ulkeler extends BaseActivity implements View.OnClickListener {

    public static final int ulkelerTUM;

    public LinearLayout canvas, canvas1;
    public ImageButton panelUPGR, panelBINA, panelSAVS, panelTICR, panelISYN, panelIKTD, panelFETH, panelExtra;

    public int X_ulkeNo; // Bu ülkenin sıra numarası
    public int countryLimit = 10;

    // Seçilen eyleme göre (1: birlik, 2: fabrika, 3: maden) rastgele bir sonuç uygulanır
    public final void applyActionOutcome(final int outcome) {
        try {
            final GameHelper helper = new GameHelper(Activity_ulkeler.this);
            SharedPreferences letsfav = getSharedPreferences("dat2854911639623",MODE_PRIVATE);

            String temp_string = letsfav.getString("oyunULKE" + this.X_ulkeNo,"");
            // Part 5 is parsed as the population in every branch. A value that does not parse as
            // int sends the method to the catch before anything is saved.
            String oyunULKE = GameUtils.getHashPart(temp_string, 5);
            String tum_komutlar = GameUtils.getHashPart(temp_string, 27);
            // Outcomes other than 1..3 change nothing and show no message.
            switch (outcome) {
                case 1: { // Rastgele bir askeri birime ekleme
                    String toastMSG; // Sonuç mesajı (başarılı veya başarısız)
                    boolean ic = false; // true ise başarılı
                    if (GameUtils.randomInt(1, 100) > 32){ // %68 ihtimalle başarılı
                        // %10 ihtimalle nüfusun %5-%11'i, yoksa %3-%8'i kadar
                        long dont = 0;
                        if (GameUtils.randomInt(1,100) > 90){
                            // The cast to long comes before the multiply so a large population
                            // cannot overflow int, and the division comes last so small
                            // percentages survive. For example, population 1000 at 5% gives
                            // 1000*5/100 = 50, plus the random 1 to 6.
                            dont =  GameUtils.randomInt(1, 6) + (long) Integer.parseInt(oyunULKE) * GameUtils.randomInt(5, 11) / 100L;
                        }else{
                            dont =  GameUtils.randomInt(1, 3) + (long) Integer.parseInt(oyunULKE) * GameUtils.randomInt(3, 8) / 100L;
                        }
                        int rnd_birim = GameUtils.randomInt(5,11);
                        // The default holds 15 dash fields, enough for the highest slot picked
                        // above.
                        String temp_birimler = letsfav.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        String birimler = GameUtils.getDashPart(temp_birimler,rnd_birim);
                        // Units are written before the name lookup below. If that lookup throws,
                        // the catch at the end skips the message and the countdown write, but the
                        // added units stay.
                        savePreference("oyuncu_tum_birimler",GameUtils.setPart(rnd_birim,temp_birimler,"-", (Long.parseLong(birimler) + dont) + ""));
                        // Subtracting 4 maps unit slot 5 to savas_envanter1, so the slot range
                        // must stay aligned with those string names.
                        final int isimid = getResources().getIdentifier("savas_envanter"+(rnd_birim-4), "string", getPackageName());
                        toastMSG = getResources().getString(R.string.ulke7915621_pop1) +"\n" + getResources().getString(isimid)+" ("+dont+"x)";
                        ic = true;
                    }else{
                        toastMSG = getResources().getString(R.string.ulke7915621_yok1);
                    }
                    helper.showMessageToast(toastMSG, ic);

                    // Veri güncelleme ve ekranı yenile; eylemin değeri 10-20 arası yenilenir
                    tum_komutlar = GameUtils.setPart(0,tum_komutlar,"-", GameUtils.randomInt(10, 20)+"");
                    temp_string = GameUtils.setPart(27,temp_string,"#", tum_komutlar);
                    savePreference("oyunULKE" + X_ulkeNo, temp_string);
                    RefreshScreen();
                    break;
                }
                case 2:{ // Rastgele bir fabrikaya ekleme
                    String toastMSG; // Sonuç mesajı (başarılı veya başarısız)
                    boolean ic = false; // true ise başarılı
                    if (GameUtils.randomInt(1, 100) > 32){ // %68 ihtimalle başarılı
                        // Nüfusun %2-%9'u kadar
                        long dont =  GameUtils.randomInt(1, 5) + (long) Integer.parseInt(oyunULKE) * GameUtils.randomInt(2, 9) / 100L;
                        // Index 0..19 matches the 20 fields of the default string. The name
                        // resource is 1-based, so index 0 reads fabrika_detay1.
                        int herhangi_bir_fabrika = GameUtils.randomInt(0,19);
                        String from_me =  letsfav.getString("fabrika_detaylar","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        String fabrika_sayisi =  GameUtils.getHashPart(from_me, herhangi_bir_fabrika);
                        long sayi = Long.parseLong(fabrika_sayisi);
                        sayi += dont;
                        savePreference("fabrika_detaylar", GameUtils.setPart(herhangi_bir_fabrika,from_me,"#", sayi+""));
                        final int isimid = getResources().getIdentifier("fabrika_detay"+(herhangi_bir_fabrika+1), "string", getPackageName());
                        toastMSG = getResources().getString(R.string.ulke7915621_pop2)+"\n" + getResources().getString(isimid)+" ("+dont+"x)";
                        ic = true;
                    }else{
                        toastMSG = getResources().getString(R.string.ulke7915621_yok2);
                    }
                    helper.showMessageToast(toastMSG, ic);
                    // Veri güncelleme ve ekranı yenile
                    tum_komutlar = GameUtils.setPart(1,tum_komutlar,"-", GameUtils.randomInt(10, 20)+"");
                    temp_string = GameUtils.setPart(27,temp_string,"#", tum_komutlar);
                    savePreference("oyunULKE" + X_ulkeNo, temp_string);
                    RefreshScreen();
                    break;
                }
                case 3:{ // Rastgele bir madene ekleme
                    String toastMSG; // Sonuç mesajı (başarılı veya başarısız)
                    boolean ic = false; // true ise başarılı
                    if (GameUtils.randomInt(1, 100) > 32){ // %68 ihtimalle başarılı
                        // Nüfusun %2-%9'u kadar
                        long dont = GameUtils.randomInt(1, 3) +  (long) Integer.parseInt(oyunULKE) * GameUtils.randomInt(2, 9) / 100L ;
                        // Mine numbers follow a literal 0 in the resource name, so they must stay
                        // single-digit for maden_ad0N to resolve.
                        int herhangi_bir_maden = GameUtils.randomInt(1,9);
                        final int isimid = getResources().getIdentifier("maden_ad0" + herhangi_bir_maden, "string", getPackageName());
                        if (GameUtils.randomInt(1, 100) > 70){
                            // %30 ihtimalle maden kaynağı artar
                            String fabrika_kaynak =  letsfav.getString("maden_kaynak"+herhangi_bir_maden,"0");
                            long sayi_kaynak = Long.parseLong(fabrika_kaynak);
                            sayi_kaynak += dont;
                            savePreference("maden_kaynak"+herhangi_bir_maden, String.valueOf(sayi_kaynak));
                            toastMSG = getResources().getString(R.string.ulke7915621_pop3)+"\n" + getResources().getString(isimid)+" ("+dont+"x)";
                        }else{
                            // Aksi halde maden miktarı artar
                            String fabrika_sayisi =  letsfav.getString("maden_miktar"+herhangi_bir_maden,"0");
                            long sayi = Long.parseLong(fabrika_sayisi);
                            sayi += dont;
                            savePreference("maden_miktar" + herhangi_bir_maden, String.valueOf(sayi));
                            toastMSG = getResources().getString(R.string.ulke7915621_pop4)+"\n" + getResources().getString(isimid)+" ("+dont+"x)";
                        }
                        ic = true;
                    }else{
                        toastMSG = getResources().getString(R.string.ulke7915621_yok3);
                    }
                    helper.showMessageToast(toastMSG, ic);
                    // Veri güncelleme ve ekranı yenile
                    tum_komutlar = GameUtils.setPart(2,tum_komutlar,"-", GameUtils.randomInt(10, 20)+"");
                    temp_string = GameUtils.setPart(27,temp_string,"#", tum_komutlar);
                    savePreference("oyunULKE" + X_ulkeNo, temp_string);
                    RefreshScreen();
                    break;
                }
            }
        }
        catch (Exception e) {
            // Failures are only logged. The caller gets no signal and the screen is not refreshed.
            GameUtils.logError(e.getMessage());
        }
    }

    // Herhangi bir ülkeden bilgi alıyoruz
    public final String getCountryValue(int ulke) {
        String temp_val = "";
        try {
            SharedPreferences letsfav = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            temp_val = letsfav.getString("oyunULKE" + ulke,"HATA");
            // Part 0 of the record is used as the country's display text in the rebellion dialog.
            return GameUtils.getHashPart(temp_val, 0);
        }
        catch (Exception e) {
            // Any failure yields "@" instead of throwing, so text built from this value still
            // renders.
            return  "@";
        }
    }

    // Ülkenin verisini yeniliyoruz.
    public final void setting(String value, int ulkeDurum2) {
        String temp_value = "";
        try {
            SharedPreferences letsfav = getSharedPreferences("dat2854911639623",MODE_PRIVATE);
            temp_value = letsfav.getString("oyunULKE" + this.X_ulkeNo,"HATA");
            // Only field ulkeDurum2 of the '#'-separated record changes, and the whole string is
            // written back under this country's key.
            temp_value = GameUtils.setPart(ulkeDurum2, temp_value, "#", value);
            savePreference("oyunULKE"+this.X_ulkeNo,temp_value);
        }
        catch (Exception e) {
            // On failure nothing is saved.
            GameUtils.logError(e.getMessage());
        }
    }

    // Gizli isyan penceresi
    public final void m_svsISYN() {
        // These locals are final so the seek listener can capture them. Each is assigned exactly
        // once in the first try.
        final Dialog ac;
        final LinearLayout canvas;
        final TextView text;
        final SeekBar seek;
        final CheckBox ch1, ch2, ch3;
        final Button btn1, btn2;
        final SharedPreferences letsfav;
        final String isyan_kndn, haberForm, bitmeForm;
        final int secilenUyruk, haber_saat;
        final String argDurum, argEtiket, argBirim, egitimSayisi;
        final String ulkemizBilgi;
        try {
            ac = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            ac.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ac.setContentView(R.layout.custom_ulkeler_isyan);
            ac.setCancelable(true);
            Objects.requireNonNull(ac.getWindow()).
                    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            canvas = ac.findViewById(R.id.xml_isyan574871_canvas);
            text = ac.findViewById(R.id.xml_isyan574871_text);
            seek = ac.findViewById(R.id.xml_isyan574871_seek);

            ch1 = ac.findViewById(R.id.xml_isyan574871_ch1);
            ch2 = ac.findViewById(R.id.xml_isyan574871_ch2);
            ch3 = ac.findViewById(R.id.xml_isyan574871_ch3);

            btn1 = ac.findViewById(R.id.xml_isyan574871_btn1);
            btn2 = ac.findViewById(R.id.xml_isyan574871_btn2);

            letsfav = getSharedPreferences("dat2854911639623",MODE_PRIVATE);

            // 0: hedef ülke no, 1: ilerleme yüzdesi, 3: eleman sayısı
            String isyan_hzrlk =  letsfav.getString("gizli_gorev_isyan","0#0#0#0");
            isyan_kndn = GameUtils.getHashPart(isyan_hzrlk, 0);
            haberForm = GameUtils.getHashPart(isyan_hzrlk, 1);
            bitmeForm = GameUtils.getHashPart(isyan_hzrlk, 3);
            secilenUyruk = Integer.parseInt(isyan_kndn);
            haber_saat = Integer.parseInt(haberForm);

            String gizliArg1 = letsfav.getString("gizli_arg1","0#0#0#0#0");
            String gizliArg2 = letsfav.getString("gizli_arg2","0#0");
            argDurum = GameUtils.getHashPart(gizliArg1, 0);
            argEtiket = GameUtils.getHashPart(gizliArg1, 1);
            argBirim = GameUtils.getHashPart(gizliArg2, 0);
            egitimSayisi = GameUtils.getHashPart(gizliArg2, 1);
            ulkemizBilgi = GameUtils.getHashPart(letsfav.getString("oyunULKE"+this.X_ulkeNo,""),0);
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
            return;
        }

        try {
            SpannableString ssBuilder_e1 = GameUtils.coloredSpan(getResources().getString(R.string.gizli_label1), "#000000", 1f);
            SpannableString ssBuilder_e1_t = GameUtils.coloredSpan(argEtiket + "\n", "#a02128", 1f);
            SpannableString ssBuilder_e2 = GameUtils.coloredSpan(getResources().getString(R.string.gizli_egitim1), "#000000", 1f);
            SpannableString ssBuilder_e2_t = GameUtils.coloredSpan(egitimSayisi + "x", "#a02128", 1f);
            SpannableString ssBuilder_e3_t = GameUtils.styledSpan(getResources().getString(R.string.gizli_yok), "#a02128", 1f);

            SpannableString ssBuilder_deta1 = GameUtils.styledSpan("\n\n"+getResources().getString(R.string.deta75492661_h1), "#000000", 0.7f);
            SpannableString ssBuilder_deta2 = GameUtils.styledSpan("\n"+getResources().getString(R.string.deta75492661_h2), "#000000", 0.7f);

            // This check comes first, so a zero state hides the controls even while a mission is
            // running.
            if (argDurum.equals("0")){ // Sıfır ise kontrolleri kapat
                    seek.setMax(0);
                    seek.setProgress(0);
                    seek.setVisibility(View.GONE);
                    ch1.setVisibility(View.GONE);
                    ch2.setVisibility(View.GONE);
                    ch3.setVisibility(View.GONE);
                    canvas.setVisibility(View.GONE);
                    btn1.setEnabled(false);
                    btn1.setAlpha(.4f);
                    btn1.setText(TextUtils.concat("-----"));

                    text.setText( TextUtils.concat(ssBuilder_e3_t, ssBuilder_deta1, ssBuilder_deta2));
            }
            else if (secilenUyruk > 0){ // Devam eden bir görev var, kontrolleri kapat ve durumunu göster
                seek.setMax(0);
                seek.setProgress(0);
                seek.setVisibility(View.GONE);
                ch1.setVisibility(View.GONE);
                ch2.setVisibility(View.GONE);
                ch3.setVisibility(View.GONE);
                canvas.setVisibility(View.GONE);
                btn1.setEnabled(false);
                btn1.setAlpha(.4f);
                btn1.setVisibility(View.GONE);

                final SpannableString ssBuilderText1 = GameUtils.coloredSpan("\n"+getResources().getString(R.string.gorev_isyan1), "#000000", 0.9f);
                final SpannableString ssBuilderText2 = GameUtils.coloredSpan(getResources().getString(R.string.gorev_isyan2), "#000000", 0.9f);
                final SpannableString ssBuilderText3 = GameUtils.coloredSpan(getResources().getString(R.string.mevcut_gorev_eleman), "#000000", 0.9f);

                text.setText(TextUtils.concat(ssBuilder_e1, ssBuilder_e1_t, ssBuilderText1,
                        GameUtils.coloredSpan(getCountryValue(secilenUyruk) + "\n", "#004d33", 0.9f),
                        ssBuilderText2,
                        GameUtils.coloredSpan("%" + haberForm + "\n", "#004d33", 0.9f),
                        ssBuilderText3,
                        GameUtils.coloredSpan(bitmeForm + "x\n\n", "#004d33", 0.9f),
                        GameUtils.coloredSpan(getResources().getString(R.string.cas4316755_isyan), "#000000", 0.7f)));
            }
            else{ // Yeni isyan başlatılabilir
                // The bar's maximum is the trained count, and it starts full so every trained
                // member is preselected. A non-numeric count throws here; the catch below only
                // logs, and the dialog is still shown.
                seek.setMax(Integer.parseInt(egitimSayisi));
                seek.setProgress(seek.getMax());
                seek.setVisibility(View.VISIBLE);
                ch1.setVisibility(View.VISIBLE);
                ch2.setVisibility(View.VISIBLE);
                ch3.setVisibility(View.VISIBLE);
                btn1.setEnabled(true);
                btn1.setAlpha(1f);

                btn1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan)));

                text.setText(TextUtils.concat(ssBuilder_e1, ssBuilder_e1_t, ssBuilder_e2, ssBuilder_e2_t));
            }
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        try{
            // Confirmation is offered only in the target country and only once progress reaches
            // 100. Below that, the button shows the percentage instead.
            if (Integer.parseInt(isyan_kndn) == this.X_ulkeNo){ // Görev bu ülkede
                if (haber_saat >= 100){
                    btn2.setEnabled(true);
                    btn2.setAlpha(1f);
                    btn2.setText(TextUtils.concat(getResources().getString(R.string.fetih_onay)));
                }else{
                    btn2.setEnabled(false);
                    btn2.setAlpha(.4f);
                    btn2.setText(TextUtils.concat("%",haberForm));
                }
                btn2.setVisibility(View.VISIBLE);
            }else{
                btn2.setVisibility(View.GONE);
                btn2.setEnabled(false);
                btn2.setAlpha(.4f);
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        try {
            // Run once before the listeners are attached so the start button matches the initial
            // bar and checkbox state.
            updateRevoltButton(btn1, seek, ch1, ch2, ch3);
            ch1.setOnCheckedChangeListener(new CountryCheckedListener(Activity_ulkeler.this, btn1, seek, ch1, ch2, ch3));
            ch2.setOnCheckedChangeListener(new RebellionCheckListenerTwo(Activity_ulkeler.this, btn1, seek, ch1, ch2, ch3));
            ch3.setOnCheckedChangeListener(new ToggleCheckListener(Activity_ulkeler.this, btn1, seek, ch1, ch2, ch3));

            seek.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {

                public void onProgressChanged(SeekBar seek1, int progress,
                                              boolean fromUser) {
                    // This uses the captured seek rather than seek1; both are the same bar. It
                    // runs for programmatic changes too, since fromUser is ignored.
                    updateRevoltButton(btn1, seek, ch1, ch2, ch3);
                }

                public void onStartTrackingTouch(SeekBar seek1) {
                }

                public void onStopTrackingTouch(SeekBar seek1) {
                }
            });

            // The strings passed here were taken when the dialog opened and are not re-read on
            // click.
            btn1.setOnClickListener(new IsyanStartClickListener(Activity_ulkeler.this, ulkemizBilgi, ch1, ch2, ch3, letsfav, seek, egitimSayisi, argBirim, ac));

            btn2.setOnClickListener(new RebellionCancelListener(Activity_ulkeler.this, isyan_kndn, secilenUyruk, ac));

            ac.show();
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    // Resimli özel toast mesajı gösterir
    public final void showCustomToast(String message, int imageRes) {
        try {
            View layout = getLayoutInflater().inflate(R.layout.custom_toast_ekran,
                    (ViewGroup) findViewById(R.id.sysCusTOAST74530));
            ImageView image = layout.findViewById(R.id.sysCusTOAST74531);
            TextView toastText = layout.findViewById(R.id.sysCusTOAST74532);
            try {
                // A bad image id is only logged, so the text toast still appears.
                image.setImageResource(imageRes);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            toastText.setText(message);
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            // The toast sits at the bottom centre, lifted 20 pixels.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setView(layout);
            toast.show();
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
