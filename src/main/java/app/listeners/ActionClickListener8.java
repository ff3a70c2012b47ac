/*
 * Each instance does one of three things, chosen by the int mode, and casts the Object target to
 * the type that mode expects. Mode 0 closes a Dialog. Mode 1 sends a debounced back press to an
 * Activity_kamu_kurumlar. Any other mode reads the "oyunULKE1" to "oyunULKE100" entries from
 * shared preferences, tallies country counts and areas, and shows them as colored lines in a
 * scrollable dialog on Activity_oyun_ekran. Each cast happens before its try block, so a target of
 * the wrong type throws ClassCastException to the caller.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;

import com.valralor.Activity_gocmen;
import com.valralor.Activity_kamu_kurumlar;
import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class ActionClickListener8 implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public ActionClickListener8(int m, Object a) { mode = m; target = a;}
    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
            } break;
            case 1: {
                Activity_kamu_kurumlar activity = (Activity_kamu_kurumlar) target;
                int i1 = Activity_kamu_kurumlar.ZERO_INDEX;
                activity.getClass();
                try {
                    // Clicks less than 500 ms after the last accepted one are dropped, and only an
                    // accepted click moves the static Activity_kamu_kurumlar.lastClickTime.
                    // Example: with a click accepted at 10,000 ms, a click at 10,300 is ignored
                    // and one at 10,600 goes through.
                    if(SystemClock.elapsedRealtime()-Activity_kamu_kurumlar.lastClickTime<500){ return; }
                    Activity_kamu_kurumlar.lastClickTime = SystemClock.elapsedRealtime();
                    activity.onBackPressed();
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
            default: {
                Activity_oyun_ekran activity = (Activity_oyun_ekran) target;
                activity.getClass();
                try {
                    SharedPreferences prefs = activity.getSharedPreferences("dat2854911639623", 0);
                    // This is the player's own area. It defaults to "0" and is added to both
                    // totals after the loop, so it must parse as a long; if it does not, the catch
                    // logs the error and no dialog appears.
                    String s = prefs.getString("oyuncu547628_metre", "0");
                    long metre_fetih = 0;
                    long metre_all = 0;
                    int ulkeSayisi_fetih = 0;
                    int ulkeSayisi_durum1 = 0;
                    int ulkeSayisi_durum2 = 0;
                    int ulkeSayisi_durum3 = 0;
                    String s1, s2, s3, s4, t1, t2, t3, t4;
                    SpannableString msg1, msg2, msg3, msg4, msg5, msg6, msg7, msg8;
                    // Each entry is a '#'-separated record. Its area is the first '-' part of
                    // field 12 and is added to metre_all for every country. Field 10 equal to
                    // "FETIH" counts the country as conquered and adds its area to metre_fetih.
                    // Otherwise field 17 picks DURUM1, DURUM2 or DURUM3, and any other value is
                    // counted nowhere.
                    for(int i1 = 1; i1 <= 100; i1++) {
                        s1 = prefs.getString("oyunULKE" + i1, "HATA");
                        s2 = GameUtils.splitHash(s1,10); //siyasi_durum
                        s3 = GameUtils.splitHash(s1,12); //cografya
                        s4 = GameUtils.splitDash(s3,0); //metre
                        // s3 is reused for field 17, which is safe only because the area s4 was
                        // already taken from the old s3 on the line above.
                        s3 = GameUtils.splitHash(s1,17); // ulke_durum
                        metre_all += Long.parseLong(s4);
                        if(s2.equals("FETIH")) {
                            ulkeSayisi_fetih += 1;
                            metre_fetih += Long.parseLong(s4);
                        } else {
                            switch(s3) {
                                case "DURUM1": ulkeSayisi_durum1 += 1; break;
                                case "DURUM2": ulkeSayisi_durum2 += 1; break;
                                case "DURUM3": ulkeSayisi_durum3 += 1; break;
                            }
                        }
                    }
                    metre_fetih += Long.parseLong(s);
                    metre_all += Long.parseLong(s);
                    t1 = activity.getResources().getString(R.string.harita_color1) + " : " + ulkeSayisi_durum1 +"\n";
                    t2 = activity.getResources().getString(R.string.harita_color2) + " : " + ulkeSayisi_durum2 +"\n";
                    t3 = activity.getResources().getString(R.string.harita_color3) + " : " + ulkeSayisi_durum3 +"\n";
                    // The fixed 100 in this line matches the loop bound of 100 entries.
                    t4 = activity.getResources().getString(R.string.harita_color4) + " : [ 100 / "+ulkeSayisi_fetih+" ]\n\n";
                    msg1 = GameUtils.makeColoredSpan(t1, "#004d33", 1.0f);
                    msg2 = GameUtils.makeColoredSpan(t2, "#e06000", 1.0f);
                    msg3 = GameUtils.makeColoredSpan(t3, "#a6001a", 1.0f);
                    msg4 = GameUtils.makeColoredSpan(t4, "#154889", 1.0f);
                    t1 = activity.getResources().getString(R.string.metre2428_fetih);
                    t2 = activity.getResources().getString(R.string.metre2428_toplam);
                    t3 = GameUtils.formatThousands(String.valueOf(metre_fetih))+" km²\n";
                    t4 = GameUtils.formatThousands(String.valueOf(metre_all))+" km²";
                    msg5 = GameUtils.makeColoredSpan(t1,"#000000", 0.8f);
                    msg6 = GameUtils.makeColoredSpan(t2,"#000000", 0.8f);
                    msg7 = GameUtils.makeColoredSpan(t3,"#633517", 0.8f);
                    msg8 = GameUtils.makeColoredSpan(t4,"#633517", 0.8f);
                    activity.stopAutoContinue();
                    // The array order places each label right before its value: msg5 (conquered
                    // label) comes before msg7 (conquered total), and msg6 (total label) comes
                    // before msg8 (overall total). stopAutoContinue runs first, before the dialog
                    // opens.
                    new MessageDialogFactory(activity, activity.getResources()).showScrollableMessage(true, false, activity.getResources().getString(R.string.ulke7915621_durum).toUpperCase(), new SpannableString[]{msg1,msg2,msg3,msg4,msg5,msg7,msg6,msg8}, R.drawable.dunya_grafik);
                } catch(Exception e) { GameUtils.logError(e.getMessage()); }
            } break;
        }
    }
}
