/*
 * Handles confirm clicks for two screens, picked by mode: 0 raises a stored tourism level on
 * Activity_turizm, and any other value runs an attack from Activity_ulkeler on a randomly chosen
 * country slot. Both branches read and write '#'-separated strings in the same private
 * SharedPreferences file. Both ignore repeated taps using static timestamps on their activities,
 * 500 ms and 640 ms. The tourism branch deducts a level-scaled cost from "oyuncu_toplam_para" and
 * increments field 1 of "turizm_bilgiler". The attack branch resolves a battle between field 8 of
 * two country strings, cuts the attacker's field 24 capacity, and shows a coloured report.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;

import com.valralor.Activity_turizm;
import com.valralor.Activity_ulkeler;
import com.valralor.R;

import java.util.ArrayList;
import ui.BaseActivity;

public final class MultiActionClickListener7 implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    public final Dialog dialog;

    public MultiActionClickListener7(BaseActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The cast runs before any try, so pairing mode 0 with another activity type
                // throws out of onClick.
                Activity_turizm turismActivity = (Activity_turizm) activity;
                Dialog dialog = this.dialog;
                try
                {
                    // A tap within 500 ms of the last accepted one returns before anything is
                    // read; only accepted taps move tik_zaman.
                    if (SystemClock.elapsedRealtime() - Activity_turizm.tik_zaman < 500) return;
                    Activity_turizm.tik_zaman = SystemClock.elapsedRealtime();

                    try
                    {
                        SharedPreferences datSharedPreferences = turismActivity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                        String para_dg = datSharedPreferences.getString("oyuncu_toplam_para","0");
                        // The default "0#0#0#0#0" makes a fresh game read level 0 from field 1.
                        String indirimEkonomi_dg = datSharedPreferences.getString("turizm_bilgiler","0#0#0#0#0");

                        String indirimSeviye = GameUtils.splitHash(indirimEkonomi_dg,1);
                        // Cost grows linearly with the next level: a stored level of 2 gives
                        // (2+1)*27,500,000 = 82,500,000.
                        long turistYetistirmeMaliyet = (Long.parseLong(indirimSeviye)+1)*27500000;

                        long turistKalanPara = Long.parseLong(para_dg)-turistYetistirmeMaliyet;

                        // The balance must stay above zero after paying: a balance of exactly
                        // 82,500,000 against that cost leaves 0, so the insufficient-balance toast
                        // is shown instead.
                        if(turistKalanPara>0)
                        {
                            int yeniSeviye = Integer.parseInt(indirimSeviye)+1;
                            // Only field 1 is rewritten; the other fields of "turizm_bilgiler"
                            // stay as stored.
                            String yeniEkonomiDurum = GameUtils.replaceSplitItem(1,indirimEkonomi_dg,"#", String.valueOf(yeniSeviye));

                            GameHelper messageDialog = new GameHelper(turismActivity);
                            messageDialog.saveString("oyuncu_toplam_para", String.valueOf(turistKalanPara));
                            messageDialog.saveString("turizm_bilgiler",yeniEkonomiDurum);

                            messageDialog.showErrorToast(R.drawable.resim_uygun, turismActivity.getResources().getString(R.string.turist72751_han3), true);

                            // The list state is captured before final_hersey runs, so it
                            // reflects the list as the user left it.
                            turismActivity.listState = turismActivity.xml_turist_invest5554.onSaveInstanceState();
                            turismActivity.final_hersey();
                        }else{
                            GameHelper messageDialog = new GameHelper(turismActivity);
                            messageDialog.showMessageToast(turismActivity.getResources().getString(R.string.yetersiz_bakiye), false);
                        }

                        // The dialog closes whether or not the player could pay, but not when
                        // parsing throws, because the inner catch skips this line.
                        dialog.dismiss();
                    }
                    catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
                catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
            default: {
                Activity_ulkeler ulkelerActivity = (Activity_ulkeler) activity;
                Dialog dialog = this.dialog;
                try{
                    //tıklama gecikme
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 640)
                        return;
                    // lastActionTime is the same static field TradeClickListener checks, so an
                    // attack and a trade within 640 ms of each other block one another.
                    Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();

                    //atak yapilabilecek ulkeleri bulma
                    ArrayList<Integer> positions = new ArrayList<>();
                    SharedPreferences datSharedPreferences = ulkelerActivity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                    String ownCountryData = datSharedPreferences.getString("oyunULKE" + ulkelerActivity.countryIndex, "");
                    String ownCountryName = GameUtils.splitHash(ownCountryData, 0);
                    // Scans the fixed slots oyunULKE1 to oyunULKE100. A slot is a candidate only
                    // if field 10 is "YAPAYZEKA", field 13 is not "100", field 17 is "DURUM3" and
                    // field 0 differs from the player's own name. The player's slot is excluded by
                    // name, not by index, so any slot with the same name is skipped too.
                    for (int i2 = 1; i2 <= 100; i2++) {
                        String otherCountryData = datSharedPreferences.getString("oyunULKE" + i2, "");
                        String otherCountryName = GameUtils.splitHash(otherCountryData, 0);
                        String otherCountryMeta = GameUtils.splitHash(otherCountryData, 10);
                        String otherCountryHealth = GameUtils.splitHash(otherCountryData, 13);
                        String otherCountryStatus = GameUtils.splitHash(otherCountryData, 17);
                       if (otherCountryMeta.equals("YAPAYZEKA") && !otherCountryHealth.equals("100") && otherCountryStatus.equals("DURUM3"))
                            if (!otherCountryName.equals(ownCountryName))
                                positions.add(i2);
                    }

                    // With no candidate, a toast is shown and the method returns early, leaving
                    // the dialog open and the stored data unchanged.
                    if (positions.size() <= 0) {
                        GameHelper messageDialog = new GameHelper(ulkelerActivity);
                        messageDialog.showMessageToast(ulkelerActivity.getResources().getString(R.string.kukla_dusman_yok), false);
                        return;
                    }

                    //atak yapilabilecek ulke indeksi
                    int atakYapilacakPozisyon = positions.get(GameUtils.randomInRange(1, positions.size())-1);

                    // The target comes from randomInRange(1, size) minus one, used as a position
                    // in the candidate list. Both country strings are then read again from the
                    // same preference file.
                    try {
                        //atak degiskenleri
                        SharedPreferences datSharedPreferences2 = ulkelerActivity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);

                        //saldiren ultke verileri
                        String saldirgan_ulke_bilgi = datSharedPreferences2.getString("oyunULKE" + ulkelerActivity.countryIndex, "");

                        //savunan ultke verileri
                        String savunan_ulke_bilgi = datSharedPreferences2.getString("oyunULKE" + atakYapilacakPozisyon, "");

                        String atakRapor_saldirganUlkeIsmi = GameUtils.splitHash(saldirgan_ulke_bilgi, 0);
                        String atakRapor_savunanUlkeIsmi = GameUtils.splitHash(savunan_ulke_bilgi, 0);

                        // Field 8 of each country string is the army value that resolveBattle
                        // takes and that scoreWithDefenseTable scores below; field 0 gives the
                        // names used in the report.
                        String saldirganOrduGuc = GameUtils.splitHash(saldirgan_ulke_bilgi, 8);
                        String savunanOrduGuc = GameUtils.splitHash(savunan_ulke_bilgi, 8);

                        //atak sonucu
                        String[] atakSonuc = GameUtils.resolveBattle(GameUtils.randomInRange(7, 9), GameUtils.randomInRange(10, 11), saldirganOrduGuc, savunanOrduGuc);

                        // Index 0 of the result is the attacker's remaining value and index 1 is
                        // the defender's; each replaces field 8 of its own string before saving.
                        String atakRapor_SaldiranOyuncuKalanGuc = atakSonuc[0];
                        String atakRapor_SavunanOyuncuKalanGuc = atakSonuc[1];

                        //saldiren oyuncu verilerini guncelleme
                        saldirgan_ulke_bilgi = GameUtils.replaceSplitItem(8, saldirgan_ulke_bilgi, "#", atakRapor_SaldiranOyuncuKalanGuc);

                        //savunan oyuncu verilerini guncelleme
                        savunan_ulke_bilgi = GameUtils.replaceSplitItem(8, savunan_ulke_bilgi, "#", atakRapor_SavunanOyuncuKalanGuc);

                        //guncellenen oyuncu verilerini kaydetme
                        ulkelerActivity.savePreference("oyunULKE" + ulkelerActivity.countryIndex, saldirgan_ulke_bilgi);
                        // The attacker is saved first. The capacity step below then reads the
                        // attacker's entry back from storage instead of reusing
                        // saldirgan_ulke_bilgi, so field 24 is edited on whatever savePreference
                        // stored.
                        ulkelerActivity.savePreference("oyunULKE" + atakYapilacakPozisyon, savunan_ulke_bilgi);

                        //askeri kapasite dusurme
                        try {
                            //atak sonrasi asker kisiltma
                            String ulke_veri_yeni = ulkelerActivity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).getString("oyunULKE" + ulkelerActivity.countryIndex, "");
                            // Field 24 is itself a '-'-separated group, and item 4 of that group
                            // is the count each attack reduces.
                            String ulke_kapak_yeni = GameUtils.splitHash(ulke_veri_yeni, 24);
                            String ulke_zirh_sayi = GameUtils.splitDash(ulke_kapak_yeni, 4);

                            // For example, an item 4 of 5 becomes 3 and nothing else changes. A
                            // value of 2 or less resets the whole group to "0-0-0-0-0", clearing
                            // its other items as well.
                            if (Integer.parseInt(ulke_zirh_sayi)>2)
                            {
                                int yeniDeger = Integer.parseInt(ulke_zirh_sayi) - 2;

                                String kapasite_yeni = GameUtils.replaceSplitItem(4, ulke_kapak_yeni, "-", String.valueOf(yeniDeger));
                                String kapasite_yeni_bakim = GameUtils.replaceSplitItem(24, ulke_veri_yeni, "#", kapasite_yeni);

                                ulkelerActivity.savePreference("oyunULKE" + ulkelerActivity.countryIndex, kapasite_yeni_bakim);
                            }
                            else{
                                String ulke_veri_yeni2 = ulkelerActivity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).getString("oyunULKE" + ulkelerActivity.countryIndex, "");
                                String ulke_kapak_yeni2 = "0-0-0-0-0";
                                String kapasite_yeni_bakim = GameUtils.replaceSplitItem(24, ulke_veri_yeni2, "#", ulke_kapak_yeni2);

                                ulkelerActivity.savePreference("oyunULKE" + ulkelerActivity.countryIndex, kapasite_yeni_bakim);
                            }
                        }
                        catch (Exception ex){
                            // A failure here is only logged, so the battle results already saved
                            // remain and the report is still built.
                            GameUtils.logError(ex.getMessage());
                        }

                        //askeri puanlar
                        long saldiranAskeriPuanaskeriPuan = GameUtils.scoreWithDefenseTable(saldirganOrduGuc);
                        long saldiranKalanToplamAskeriPuan = GameUtils.scoreWithDefenseTable(atakRapor_SaldiranOyuncuKalanGuc);
                        // Each side's loss is its score before the battle minus its score after: a
                        // score of 12000 falling to 9500 shows a loss of 2500, passed through
                        // formatThousands.
                        long atakRapor_SaldiranOyuncuKaybedilenGuc = saldiranAskeriPuanaskeriPuan-saldiranKalanToplamAskeriPuan;

                        long savunanAskeriPuanaskeriPuan = GameUtils.scoreWithDefenseTable(savunanOrduGuc);
                        long savunanKalanToplamAskeriPuan = GameUtils.scoreWithDefenseTable(atakRapor_SavunanOyuncuKalanGuc);
                        long atakRapor_SavunanOyuncuKaybedilenGuc = savunanAskeriPuanaskeriPuan-savunanKalanToplamAskeriPuan;

                        // The report is seven spans: the attacker and defender name lines, a
                        // heading line, then each side's name followed by its loss in "#a6001a".
                        // All seven pass 0.9f to makeColoredSpan.
                        SpannableString rapor1 = GameUtils.makeColoredSpan(ulkelerActivity.getResources().getString(R.string.savas_msg1)+atakRapor_saldirganUlkeIsmi+"\n","#a6001a", 0.9f);
                        SpannableString rapor2 = GameUtils.makeColoredSpan(ulkelerActivity.getResources().getString(R.string.savas_msg2)+atakRapor_savunanUlkeIsmi+"\n\n","#a6001a", 0.9f);

                        SpannableString rapor3 = GameUtils.makeColoredSpan(ulkelerActivity.getResources().getString(R.string.savas_msg3)+"\n","#633517", 0.9f);
                        SpannableString rapor4 = GameUtils.makeColoredSpan(atakRapor_saldirganUlkeIsmi+" : ","#373538", 0.9f);
                        SpannableString rapor5 = GameUtils.makeColoredSpan("(-"+GameUtils.formatThousands(String.valueOf(atakRapor_SaldiranOyuncuKaybedilenGuc))+")"+"\n","#a6001a", 0.9f);
                        SpannableString rapor6 = GameUtils.makeColoredSpan(atakRapor_savunanUlkeIsmi+" : ","#373538", 0.9f);
                        SpannableString rapor7 = GameUtils.makeColoredSpan("(-"+GameUtils.formatThousands(String.valueOf(atakRapor_SavunanOyuncuKaybedilenGuc))+")"+"\n","#a6001a", 0.9f);

                        // The choice dialog is dismissed only after every step above has finished;
                        // an exception earlier leaves it open and shows no report.
                        dialog.dismiss();
                        new MessageDialogFactory(ulkelerActivity, ulkelerActivity.getResources()).showScrollableMessage(false, false, ulkelerActivity.getResources().getString(R.string.atak_rapor).toUpperCase(), new SpannableString[]{rapor1,rapor2,rapor3,rapor4,rapor5,rapor6,rapor7}, R.drawable.savas_tank);
                    }
                    catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
                catch(Exception e){
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
        }
    }
}
