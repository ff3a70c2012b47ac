/*
 * Handles dialog buttons for two screens, choosing the branch by kind. Kinds 0 and 1 close the
 * dialog and open another activity by class name. Kind 2 rolls random outcomes that may adjust the
 * oyuncu_mutluluk preference and show a popup. Any other kind grants a random amount of one maden
 * resource while decrementing a counter inside the current country's record. Every branch first
 * checks a static per-activity timestamp and ignores taps inside its window; the owner and dialog
 * casts run before the try blocks, so a wrong owner type is not caught here.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

/**
 * owner must be an Activity_oyun_ekran for kinds 0 to 2 and an Activity_ulkeler for any other
 * kind.
 */
public final class DialogActionListener3 implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final BaseActivity owner;

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                Activity_oyun_ekran owner0 = (Activity_oyun_ekran) owner;
                Dialog dialog0 = (Dialog) dialog;
                try {
                    // Activity_oyun_ekran.lastActionTime is shared with the other listeners on that
                    // screen, which use windows of 240 and 400 ms. An accepted click in any of
                    // them also blocks these branches for 640 ms.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 640) {
                    } else {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        // The dialog is dismissed before the launch; launchActivity receives the
                        // package name and a bare class name.
                        dialog0.dismiss();
                        GameUtils.launchActivity(owner0, owner0.getPackageName(), "Activity_vergiler");
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            case 1:
                Activity_oyun_ekran owner1 = (Activity_oyun_ekran) owner;
                Dialog dialog1 = (Dialog) dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 640) {
                    } else {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        dialog1.dismiss();
                        GameUtils.launchActivity(owner1, owner1.getPackageName(), "Activity_bilim");
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            case 2:
                Activity_oyun_ekran owner2 = (Activity_oyun_ekran) owner;
                Dialog dialog2 = (Dialog) dialog;
                try {
                    // This branch checks a longer 900 ms window against the same shared timestamp,
                    // so after an accepted tap in a quicker branch it stays blocked longer.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 900) {
                    } else {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        try {
                            String mesaj;
                            // esayis first holds a roll between 1 and 100; above 81 it is reused
                            // for the adjustment amount drawn between 1 and 5, so roll 90 followed
                            // by 3 passes "3" and shows a message ending in -3.
                            int esayis = GameUtils.randomInRange(1, 100);
                            if (esayis > 81) {
                                esayis = GameUtils.randomInRange(1, 5);
                                owner2.adjustPreferenceValue("SIL", "oyuncu_mutluluk", String.valueOf(esayis));
                                owner2.updatePlayerScreen();
                                mesaj = owner2.getResources().getString(R.string.med_gelen_msg) + "\n" + owner2.getResources().getString(R.string.mutluluk) + "-" + esayis;
                                owner2.showPopup(mesaj, R.drawable.med_bina);
                            } else if (GameUtils.randomInRange(1, 100) > 60) {
                                mesaj = owner2.getResources().getString(R.string.med_etkisiz1);
                                owner2.showPopup(mesaj, R.drawable.med_bina);
                            }
                            // Dismissal happens on both the normal and the failing path, so the
                            // dialog closes even if a popup or preference call throws.
                            dialog2.dismiss();
                        } catch (Exception e) {
                            dialog2.dismiss();
                            GameUtils.logError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                return;
            default:
                Activity_ulkeler owner3 = (Activity_ulkeler) owner;
                Dialog dialog3 = (Dialog) dialog;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 640) {
                    } else {
                        Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                        try {
                            int idx;
                            int sonuc;
                            SharedPreferences prefs3;
                            String oyunUlkeVeri3;
                            long sumMiktar;
                            String strDolar;
                            String strKadin;
                            String esayis = owner3.getResources().getString(R.string.kukla_maden);
                            String[] maden = {owner3.getResources().getString(R.string.maden_ad01), owner3.getResources().getString(R.string.maden_ad02), owner3.getResources().getString(R.string.maden_ad03), owner3.getResources().getString(R.string.maden_ad04), owner3.getResources().getString(R.string.maden_ad05), owner3.getResources().getString(R.string.maden_ad06), owner3.getResources().getString(R.string.maden_ad07), owner3.getResources().getString(R.string.maden_ad08), owner3.getResources().getString(R.string.maden_ad09), owner3.getResources().getString(R.string.maden_ad10)};
                            // idx is drawn between 1 and 9 and selects both the maden_miktar key
                            // suffix and maden[idx - 1]; sonuc, the amount added, is drawn between
                            // 2000 and 3000.
                            idx = GameUtils.randomInRange(1, 9);
                            sonuc = GameUtils.randomInRange(2000, 3000);
                            prefs3 = owner3.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                            String oyunMaden3 = prefs3.getString("maden_miktar" + idx, "0");
                            oyunUlkeVeri3 = prefs3.getString("oyunULKE" + owner3.countryIndex, "");
                            // Field 24 of the '#'-separated country record holds a '-'-separated
                            // list, and item 4 of that list is the counter parsed into sayi.
                            strDolar = GameUtils.splitHash(oyunUlkeVeri3, 24);
                            // The new total is computed before the record update; a non-numeric
                            // stored amount or counter throws here, is logged, and skips the whole
                            // grant, leaving the dialog open.
                            sumMiktar = Long.parseLong(oyunMaden3) + sonuc;
                            strKadin = GameUtils.splitDash(strDolar, 4);
                            int sayi = Integer.parseInt(strKadin);
                            //Ülke profilinde madeni eşyanın özellik sayısını güncelliyoruz.
                            try {
                                // A counter of 3 becomes 2 and is written back into both levels of
                                // the record; a counter of 1 or less replaces field 24 with
                                // "0-0-0-0-0".
                                if (sayi > 1) {
                                    sayi--;
                                    strKadin = GameUtils.replaceSplitItem(4, strDolar, "-", String.valueOf(sayi));
                                    oyunUlkeVeri3 = GameUtils.replaceSplitItem(24, oyunUlkeVeri3, "#", strKadin);
                                } else {
                                    oyunUlkeVeri3 = prefs3.getString("oyunULKE" + owner3.countryIndex, "");
                                    oyunUlkeVeri3 = GameUtils.replaceSplitItem(24, oyunUlkeVeri3, "#", "0-0-0-0-0");
                                }
                                // A failure in this record update is logged on its own, so the
                                // resource grant below still happens.
                                owner3.savePreference("oyunULKE" + owner3.countryIndex, oyunUlkeVeri3);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            // The amount is saved after the record step and before the dialog
                            // closes; the toast shows the granted amount with thousands grouping.
                            owner3.savePreference("maden_miktar" + idx, String.valueOf(sumMiktar));
                            dialog3.dismiss();
                            new GameHelper(owner3).showMessageToast(esayis + "\n" + maden[idx - 1] + " ( " + GameUtils.formatThousands(String.valueOf(sonuc)) + "x )", true);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
        }
    }

    public DialogActionListener3(BaseActivity owner, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }
}
