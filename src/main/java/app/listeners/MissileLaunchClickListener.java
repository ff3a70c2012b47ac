/*
 * Handles three unrelated clicks, chosen by mode, and casts the activity and the three extra
 * objects to different types in each. Mode 0 picks the "YEREL" currency on Activity_oyun_ayarlar
 * and moves the selected background to the first of three buttons. Mode 1 forwards car-option
 * state to Activity_polis. Any other mode fires the number of missiles set on a SeekBar at the
 * current country of Activity_ulkeler. It spends them from the stored counts and rolls for a hit.
 * On a hit it lowers the target record's resource and population fields and may end the player's
 * membership, then reports the outcome in a dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.valralor.Activity_oyun_ayarlar;
import com.valralor.Activity_polis;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

public final class MissileLaunchClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final Object first;
    public final Object second;
    /**
     * Declared as KeyEvent.Callback because the modes pass an ImageButton, a TextView or a Dialog
     * here, and each of those implements that interface.
     */
    public final KeyEvent.Callback third;
    // Selects which action this listener performs.
    public final int mode;

    public MissileLaunchClickListener(BaseActivity activity, Object first, Object second, KeyEvent.Callback third, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Activity_oyun_ayarlar ayarlar = (Activity_oyun_ayarlar) activity;
                ImageButton buttonMarket = (ImageButton) first;
                ImageButton buttonMission = (ImageButton) second;
                ImageButton buttonCrypto = (ImageButton) third;
                try {
                    // Only this field and the button backgrounds change here; nothing is saved and
                    // no debounce applies.
                    ayarlar.currency = "YEREL";
                    buttonMarket.setBackgroundResource(R.drawable.item_green_selector);
                    buttonMission.setBackgroundResource(R.drawable.casusluk_selector);
                    buttonCrypto.setBackgroundResource(R.drawable.casusluk_selector);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            case 1:
                Activity_polis polis = (Activity_polis) activity;
                ImageButton[] selectedCarButtons = (ImageButton[]) first;
                TextView[] carLabels = (TextView[]) second;
                TextView unitsText = (TextView) third;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_polis.lastClickTime >= 450L) {
                        Activity_polis.lastClickTime = SystemClock.elapsedRealtime();
                        // Passes the code "AA", the second entry of manPerArray, the number 11 and
                        // the tag "ARABA", together with the button and label arrays.
                        polis.applyOptionState("AA", polis.manPerArray[1], 11, "ARABA", selectedCarButtons, carLabels, unitsText);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            default:
                Activity_ulkeler ulkeler = (Activity_ulkeler) activity;
                Spinner type = (Spinner) first;
                SeekBar seekBar = (SeekBar) second;
                Dialog dialogAlert = (Dialog) third;
                try {
                    // Gated at 540 ms on the shared Activity_ulkeler.lastActionTime. The timestamp
                    // is updated even when no missiles are selected.
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 540L) {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                        // The spinner position is also the index into the four '#'-separated
                        // counts of "oyuncu_fuzeler", which default to "0#0#0#0".
                        int seciliPosition = type.getSelectedItemPosition();
                        int adet = seekBar.getProgress();
                        if (adet > 0) {
                            SharedPreferences prefsHedef = ulkeler.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                            String oyuncuKurulus = prefsHedef.getString("oyuncu_kurulus", "YOK");
                            String oyuncuToplamFuze = prefsHedef.getString("oyuncu_fuzeler", "0#0#0#0");
                            String fuzeAdet = GameUtils.splitHash(oyuncuToplamFuze, seciliPosition);
                            // For example, a stored "5#2#0#0" with position 1 and 2 on the bar
                            // becomes "5#0#0#0". The count and a random 9 to 14 in
                            // "sys_izin_balistik" are saved before the hit roll, so a miss still
                            // spends the missiles.
                            String yeniFuzeAdet = String.valueOf(Integer.parseInt(fuzeAdet) - adet);
                            ulkeler.savePreference("oyuncu_fuzeler", GameUtils.replaceSplitItem(seciliPosition, oyuncuToplamFuze, "#", yeniFuzeAdet));
                            ulkeler.savePreference("sys_izin_balistik", String.valueOf(GameUtils.randomInRange(9, 14)));
                            int rnd = GameUtils.randomInRange(1, 100);
                            if (rnd > 36) {
                                ulkeler.applySoundEffect(R.raw.ses_fuze);
                                new GameHelper(ulkeler).addToStoredCounter("gorev_zep_fuze", 1);
                                String hedefUlkeDeger = prefsHedef.getString("oyunULKE" + ulkeler.countryIndex, "");
                                String hedefOyuncu = GameUtils.splitHash(hedefUlkeDeger, 1);
                                String hedefPara = GameUtils.splitHash(hedefUlkeDeger, 2);
                                String hedefNufus = GameUtils.splitHash(hedefUlkeDeger, 4);
                                String hedefDurum = GameUtils.splitHash(hedefUlkeDeger, 8);
                                // At most 40 missiles count toward damage. For example, 50 fired
                                // gives 40, so the resource loss is 40 times a factor from 100000
                                // to 250000, which is 4000000 to 10000000. The population loss is
                                // 40 times 1000 to 7000, which is 40000 to 280000. Both stay
                                // within int.
                                int oldurulenKisiSayisi = Math.min(adet, 40);
                                int kaybedecekKaynak = oldurulenKisiSayisi * GameUtils.randomInRange(100000, 250000);
                                int kaybedecekKisi = oldurulenKisiSayisi * GameUtils.randomInRange(1000, 7000);
                                // Both remaining values are floored at zero, so a loss larger than
                                // the stored amount leaves 0.
                                long kalanKaynak = Math.max(Long.parseLong(hedefPara) - kaybedecekKaynak, 0);
                                long kalanNufus = Math.max(Long.parseLong(hedefNufus) - kaybedecekKisi, 0);
                                // Applies updateStatus first, then overwrites field 2 with the
                                // remaining resources and field 4 with the remaining population.
                                // Fields 2 and 4 were read from the record before updateStatus
                                // ran.
                                String hedefUlkeGuncelleme = GameUtils.replaceSplitItem(4, GameUtils.replaceSplitItem(2, GameUtils.updateStatus(hedefUlkeDeger, hedefDurum, hedefOyuncu), "#", String.valueOf(kalanKaynak)), "#", String.valueOf(kalanNufus));
                                ulkeler.savePreference("oyunULKE" + ulkeler.countryIndex, hedefUlkeGuncelleme);
                                // When the target's field 1 is "NATO" or "SCO" and matches the
                                // player's "oyuncu_kurulus", the membership becomes "YOK" and
                                // "sys_kalan_basvur" gets a random 30 to 40. The report image
                                // depends on which of the two it was. A target of "OZEL" gets a
                                // different report, and other values get none.
                                if (hedefOyuncu.equals("NATO") || hedefOyuncu.equals("SCO")) {
                                    if (hedefOyuncu.equals(oyuncuKurulus)) {
                                        ulkeler.savePreference("oyuncu_kurulus", "YOK");
                                        ulkeler.savePreference("sys_kalan_basvur", String.valueOf(GameUtils.randomInRange(30, 40)));
                                        if (hedefOyuncu.equals("NATO")) {
                                            ulkeler.showReport(ulkeler.getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                                        } else {
                                            ulkeler.showReport(ulkeler.getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                                        }
                                    }
                                } else if (hedefOyuncu.equals("OZEL")) {
                                    ulkeler.showReport(ulkeler.getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                                }
                                // The view is refreshed and the dialog closed before the report is
                                // built. A failure while building the report is caught just below
                                // and leaves the saved state in place.
                                ulkeler.refreshCountryView();
                                dialogAlert.dismiss();
                                try {
                                    SpannableString[] ss = new SpannableString[5];
                                    SpannableString ss1 = GameUtils.makeColoredSpan(ulkeler.getResources().getString(R.string.fuze55_text1) + "\n\n", "#317f43", 1f);
                                    SpannableString ss2 = GameUtils.makeColoredSpan(ulkeler.getResources().getString(R.string.fuze55_text2), "#000000", 0.9f);
                                    SpannableString ss3 = GameUtils.makeColoredSpan(ulkeler.getResources().getString(R.string.kaybet_nufus), "#000000", 0.9f);
                                    SpannableString ss4 = GameUtils.makeColoredSpan("-" + GameUtils.formatThousands(String.valueOf(kaybedecekKaynak)) + " " + ulkeler.currencySymbol +"\n", "#a02128", 0.9f);
                                    SpannableString ss5 = GameUtils.makeColoredSpan("-" + GameUtils.formatThousands(String.valueOf(kaybedecekKisi)), "#a02128", 0.9f);
                                    // The array order is ss1, ss2, ss4, ss3, ss5, so the red
                                    // resource figure appears between the second text and the ss3
                                    // text.
                                    ss[0] = ss1; ss[1] = ss2; ss[2] = ss4; ss[3] = ss3; ss[4] = ss5;
                                    // Only ss2 and ss3 get left alignment; the title line and the
                                    // two red figures keep the dialog's default alignment.
                                    ss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ss3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    new MessageDialogFactory(ulkeler, ulkeler.getResources()).showScrollableMessage(false, true, ulkeler.getResources().getString(R.string.siber64118_rapor), ss, R.drawable.savas_fuze);
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }
                            } else {
                                ulkeler.refreshCountryView();
                                dialogAlert.dismiss();
                                // On a miss, a second roll picks the message: above 40 shows
                                // fuze55_text4, otherwise fuze55_text5. Nothing changes beyond the
                                // spent missiles.
                                int rnd2 = GameUtils.randomInRange(1, 100);
                                try {
                                    if (rnd2 > 40) {
                                        SpannableString[] ss = new SpannableString[1];
                                        SpannableString ss1 = GameUtils.makeColoredSpan(ulkeler.getResources().getString(R.string.fuze55_text4), "#a02128", 0.8f);
                                        ss[0] = ss1;
                                        new MessageDialogFactory(ulkeler, ulkeler.getResources()).showScrollableMessage(false, false, ulkeler.getResources().getString(R.string.siber64118_rapor), ss, R.drawable.savas_fuze);
                                    } else {
                                        SpannableString[] ss = new SpannableString[1];
                                        SpannableString ss1 = GameUtils.makeColoredSpan(ulkeler.getResources().getString(R.string.fuze55_text5), "#a02128", 0.8f);
                                        ss[0] = ss1;
                                        new MessageDialogFactory(ulkeler, ulkeler.getResources()).showScrollableMessage(false, false, ulkeler.getResources().getString(R.string.siber64118_rapor), ss, R.drawable.savas_fuze);
                                    }
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }
                            }
                        } else {
                            // Zero on the bar saves nothing and only shows the fuze_sec toast.
                            new GameHelper(ulkeler).showMessageToast(ulkeler.getResources().getString(R.string.fuze_sec), false);
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
        }
    }
}
