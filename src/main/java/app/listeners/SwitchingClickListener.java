/*
 * Dispatches a click by mode to one of three actions. Mode 0 on Activity_oyun_ekran opens
 * Activity_hapis when TIERS[0] is "PREMIUM" and otherwise shows the premium dialog. Mode 1 calls
 * n_fuze_guncelle on Activity_tesisler. Any other mode runs a chance-based action on the selected
 * country in Activity_ulkeler: it advances the DURUM status in field 17 of the country's
 * '#'-separated record, lowers field 14, credits money, sets sys_izin_siber, refreshes the view
 * and shows a report. Each path debounces on a static timestamp and logs errors instead of
 * rethrowing them.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_tesisler;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

public final class SwitchingClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    /**
     * Holds a Dialog in mode 0 and the default mode, and a TextView in mode 1. It is typed as
     * KeyEvent.Callback because both Dialog and View implement that interface.
     */
    public final KeyEvent.Callback view;
    /**
     * 0 and 1 select the first two paths, and every other value selects the Activity_ulkeler path.
     */
    public final int mode;

    @Override
    public final void onClick(View p1) {
        switch (this.mode) {
            case 0: {
                Activity_oyun_ekran activity_oyun_ekran = (Activity_oyun_ekran) this.activity;
                Dialog dialog = (Dialog) this.view;

                int n = Activity_oyun_ekran.adRequestCode;

                activity_oyun_ekran.getClass();
                try {
                    // 540 ms debounce on Activity_oyun_ekran.lastActionTime, the same static that
                    // other listeners on that activity compare with their own windows.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 540L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        // Only TIERS[0] is checked. Any value other than "PREMIUM" keeps the
                        // dialog open and shows the premium dialog instead.
                        boolean equals = GameUtils.TIERS[0].equals("PREMIUM");
                        try {
                            if (equals) {
                                dialog.dismiss();
                                // The activity is launched by class name within the app's own
                                // package, after the dialog has been dismissed.
                                GameUtils.launchActivity(activity_oyun_ekran, activity_oyun_ekran.getPackageName(), "Activity_hapis");
                            } else {
                                final MessageDialogFactory adHelper = new MessageDialogFactory(activity_oyun_ekran, activity_oyun_ekran.getResources());
                                adHelper.showPremiumDialog();
                            }
                        } catch (final Exception ex2) {
                            GameUtils.logError(ex2.getMessage());
                        }
                    }
                } catch (Exception ex3) {
                    GameUtils.logError(ex3.getMessage());
                }
                return;
            }
            case 1: {
                final Activity_tesisler activity_tesisler = (Activity_tesisler) this.activity;
                final TextView textView = (TextView) this.view;


                activity_tesisler.getClass();
                try {
                    // 800 ms debounce on the static Activity_tesisler.lastClickTime, which
                    // FacilityActionClickListener's mode 0 also checks with 800 ms.
                    if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime >= 800L) {
                        Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
                        activity_tesisler.n_fuze_guncelle("AA", textView, 0, activity_tesisler.getResources().getString(R.string.fuze_isim_kaynak1));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                return;
            }
            default: {
                final Activity_ulkeler activity_ulkeler = (Activity_ulkeler) this.activity;
                final Dialog dialog2 = (Dialog) this.view;


                activity_ulkeler.getClass();
                int roll;
                // The debounce and the roll are in their own try, so a failure returns before
                // anything is written. The 640 ms window uses the static
                // Activity_ulkeler.lastActionTime.
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 640L) {
                        return;
                    }
                    Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                    roll = GameUtils.randomInRange(1, 100);
                } catch (Exception ex4) {
                    GameUtils.logError(ex4.getMessage());
                    return;
                }
                try {
                    // Rolls above 25 succeed. Rolls of 25 or below fall through to the failure
                    // steps after this block, which only set a shorter wait value and show an
                    // error.
                    if (roll > 25) {
                        // The status switch below replaces this starting value in every case.
                        String item3 = "DURUM1";
                        final GameHelper counters = new GameHelper(activity_ulkeler);
                        // The counter is bumped before any record parsing, so it counts the
                        // attempt even if a later step throws.
                        counters.addToStoredCounter("gorev_zep_siber", 1);
                        final SharedPreferences storedPreferences = activity_ulkeler.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                        final String string = storedPreferences.getString("oyuncu_toplam_para", "0");
                        final String string2 = storedPreferences.getString("oyuncu_kurulus", "YOK");
                        // This is the country record for the selected index. Fields 1, 8, 14 and
                        // 17 are read below, and field 14 must parse as an int, or parseInt throws
                        // and the outer catch logs it.
                        final String string3 = storedPreferences.getString("oyunULKE" + activity_ulkeler.countryIndex, "HATA");
                        final String splitHash = GameUtils.splitHash(string3, 1);
                        final String splitHash2 = GameUtils.splitHash(string3, 8);
                        final String splitHash3 = GameUtils.splitHash(string3, 14);
                        String s;
                        final String item2 = s = GameUtils.splitHash(string3, 17);
                        int n2 = -1;
                        // The hash selects the case and equals confirms it, mapping DURUM1, DURUM2
                        // and DURUM3 to 0, 1 and 2. Any other text stays at -1, including a string
                        // whose hash collides.
                        switch (s.hashCode()) {
                            case 2027808536: {
                                if (item2.equals("DURUM1")) {
                                    n2 = 0;
                                    break;
                                }
                                break;
                            }
                            case 2027808537: {
                                if (item2.equals("DURUM2")) {
                                    n2 = 1;
                                    break;
                                }
                                break;
                            }
                            case 2027808538: {
                                if (item2.equals("DURUM3")) {
                                    n2 = 2;
                                    break;
                                }
                                break;
                            }
                        }
                        // Status transitions: DURUM1 moves to DURUM2 on a roll of 64 or less and
                        // otherwise stays. DURUM2 stays on 55 or less and otherwise moves to
                        // DURUM3. DURUM3 stays, and an unrecognised status becomes DURUM2.
                        switch (n2) {
                            case 0: {
                                if (GameUtils.randomInRange(1, 100) <= 64) {
                                    item3 = "DURUM2";
                                    break;
                                }
                                item3 = "DURUM1";
                                break;
                            }
                            case 1: {
                                if (GameUtils.randomInRange(1, 100) <= 55) {
                                    item3 = "DURUM2";
                                    break;
                                }
                                item3 = "DURUM3";
                                break;
                            }
                            case 2: {
                                item3 = "DURUM3";
                                break;
                            }
                            default: {
                                item3 = "DURUM2";
                                break;
                            }
                        }
                        final int randomInRange2 = GameUtils.randomInRange(1, 5);
                        // Field 14 drops by a roll of 1 to 5 but never below 0. For example, a
                        // stored 3 with a roll of 5 gives 0, while the report is built from the
                        // roll of 5.
                        final int max2 = Math.max(Integer.parseInt(splitHash3) - randomInRange2, 0);
                        String s2;
                        long n3;
                        // Reaching DURUM3 uses the larger reward bands and rebuilds the record
                        // through updateStatus instead of writing field 17 directly.
                        if (item3.equals("DURUM3")) {
                            // A roll above 55 pays between 3000000 and 5000000; otherwise the
                            // reward is between 210000 and 430000.
                            if (GameUtils.randomInRange(1, 100) > 55) {
                                n3 = GameUtils.randomInRange(3000000, 5000000);
                            } else {
                                n3 = GameUtils.randomInRange(210000, 430000);
                            }
                            final String updateStatus = GameUtils.updateStatus(string3, splitHash2, splitHash);
                            // Field 1 decides the follow-up. NATO and SCO get the same handling,
                            // OZEL always shows the fa_terk report, and any other value only saves
                            // the record.
                            final boolean equals2 = splitHash.equals("NATO");
                            if (!equals2) {
                                if (splitHash.equals("SCO")) {
                                    s2 = GameUtils.replaceSplitItem(14, updateStatus, "#", String.valueOf(max2));
                                    activity_ulkeler.savePreference("oyunULKE" + activity_ulkeler.countryIndex, s2);
                                    // Only when field 1 equals the player's oyuncu_kurulus is that
                                    // value reset to "YOK", sys_kalan_basvur set to a roll of 30
                                    // to 40, and a fa_kov report shown.
                                    if (splitHash.equals(string2)) {
                                        activity_ulkeler.savePreference("oyuncu_kurulus", "YOK");
                                        activity_ulkeler.savePreference("sys_kalan_basvur", String.valueOf(GameUtils.randomInRange(30, 40)));
                                        if (splitHash.equals("NATO")) {
                                            activity_ulkeler.showReport(activity_ulkeler.getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                                        } else {
                                            activity_ulkeler.showReport(activity_ulkeler.getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                                        }
                                    }
                                } else if (splitHash.equals("OZEL")) {
                                    s2 = GameUtils.replaceSplitItem(14, updateStatus, "#", String.valueOf(max2));
                                    activity_ulkeler.savePreference("oyunULKE" + activity_ulkeler.countryIndex, s2);
                                    activity_ulkeler.showReport(activity_ulkeler.getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                                } else {
                                    s2 = GameUtils.replaceSplitItem(14, updateStatus, "#", String.valueOf(max2));
                                    activity_ulkeler.savePreference("oyunULKE" + activity_ulkeler.countryIndex, s2);
                                }
                            } else {
                                s2 = GameUtils.replaceSplitItem(14, updateStatus, "#", String.valueOf(max2));
                                activity_ulkeler.savePreference("oyunULKE" + activity_ulkeler.countryIndex, s2);
                                if (splitHash.equals(string2)) {
                                    activity_ulkeler.savePreference("oyuncu_kurulus", "YOK");
                                    activity_ulkeler.savePreference("sys_kalan_basvur", String.valueOf(GameUtils.randomInRange(30, 40)));
                                    if (splitHash.equals("NATO")) {
                                        activity_ulkeler.showReport(activity_ulkeler.getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                                    } else {
                                        activity_ulkeler.showReport(activity_ulkeler.getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                                    }
                                }
                            }
                        } else {
                            // For every other status, a roll above 62 pays between 550000 and
                            // 2500000, otherwise between 110000 and 330000. Both field 14 and
                            // field 17 are rewritten in the stored record.
                            if (GameUtils.randomInRange(1, 100) > 62) {
                                n3 = GameUtils.randomInRange(550000, 2500000);
                            } else {
                                n3 = GameUtils.randomInRange(110000, 330000);
                            }
                            s2 = GameUtils.replaceSplitItem(17, GameUtils.replaceSplitItem(14, string3, "#", String.valueOf(max2)), "#", item3);
                            activity_ulkeler.savePreference("oyunULKE" + activity_ulkeler.countryIndex, s2);
                        }
                        // The balance is summed as a long, so large rewards do not overflow an
                        // int; for example, 1000000 plus 420000 stores 1420000. A non-numeric
                        // balance throws here, after the country record has already been saved.
                        final long n10 = Long.parseLong(string) + n3;
                        activity_ulkeler.savePreference("oyuncu_toplam_para", String.valueOf(n10));
                        // A success sets a roll of 7 to 11 in sys_izin_siber, while the failure
                        // path below sets a roll of 4 to 9.
                        activity_ulkeler.savePreference("sys_izin_siber", String.valueOf(GameUtils.randomInRange(7, 11)));
                        // The view is refreshed after all preference writes, so it reads the new
                        // record and balance; the dialog closes afterwards.
                        activity_ulkeler.refreshCountryView();
                        dialog2.dismiss();
                        try {
                            // The sound is looked up by name in the raw resources, and
                            // getIdentifier returns 0 when no such resource exists. Any failure
                            // here is logged without stopping the report.
                            activity_ulkeler.applySoundEffect(activity_ulkeler.getResources().getIdentifier("ses_keyboard", "raw", activity_ulkeler.getPackageName()));
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        try {
                            String string4 = activity_ulkeler.getResources().getString(R.string.siber_basarili) + "\n"; // R.string.siber_basarili
                            final SpannableString sessage2 = GameUtils.makeColoredSpan(string4, "#317f43", 1.0f);
                            string4 = activity_ulkeler.getResources().getString(R.string.ulkeler_bildirim1); // R.string.ulkeler_bildirim1
                            final SpannableString sessage3 = GameUtils.makeColoredSpan(string4, "#000000", 0.9f);
                            string4 = activity_ulkeler.getResources().getString(R.string.para); // R.string.para
                            final SpannableString sessage4 = GameUtils.makeColoredSpan(string4, "#000000", 0.9f);
                            // This shows the rolled decrease, not the clamped difference applied
                            // to field 14.
                            string4 = GameUtils.formatNegativeThousands(String.valueOf(randomInRange2)) + "\n";
                            final SpannableString sessage5 = GameUtils.makeColoredSpan(string4, "#a02128", 0.9f);
                            string4 = GameUtils.formatSignedThousands(String.valueOf(n3)) + " " + activity_ulkeler.currencySymbol;
                            final SpannableString sessage6 = GameUtils.makeColoredSpan(string4, "#317f43", 0.9f);
                            // Left-aligns both label spans over their full length.
                            sessage3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sessage3.length(), 33);
                            sessage4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, sessage4.length(), 33);
                            final Activity_ulkeler activity_ulkeler2;
                            final MessageDialogFactory reportDialog2 = new MessageDialogFactory(activity_ulkeler2 = activity_ulkeler, activity_ulkeler2.getResources());
                            // The span order pairs each label with its value: headline,
                            // ulkeler_bildirim1 label, decrease, para label, reward.
                            reportDialog2.showScrollableMessage(false, true, activity_ulkeler.getResources().getString(R.string.siber64118_rapor), new SpannableString[] {
                                    sessage2,
                                    sessage3,
                                    sessage5,
                                    sessage4,
                                    sessage6
                            }, R.drawable.savas_siber);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        // After a success, a roll above 57 also shows the document toast.
                        if (GameUtils.randomInRange(1, 100) > 57) {
                            activity_ulkeler.showDocumentToast();
                        }
                        return;
                    }
                    // The failure path changes no money, counter or country record. It only sets
                    // sys_izin_siber, refreshes the view, closes the dialog and shows the
                    // siber_hata report.
                    activity_ulkeler.savePreference("sys_izin_siber", String.valueOf(GameUtils.randomInRange(4, 9)));
                    activity_ulkeler.refreshCountryView();
                    dialog2.dismiss();
                    try {
                        final SpannableString sessage7 = GameUtils.makeColoredSpan(activity_ulkeler.getResources().getString(R.string.siber_hata), "#a02128", 1.0f); // R.string.siber_hata
                        new MessageDialogFactory(activity_ulkeler, activity_ulkeler.getResources()).showScrollableMessage(false, false, activity_ulkeler.getResources().getString(R.string.siber64118_rapor), new SpannableString[] { sessage7 }, R.drawable.savas_siber);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                    return;
                } catch (final Exception ex2) {
                    // A failure from the first logError call is caught and passed to logError
                    // again.
                    try {
                        GameUtils.logError(ex2.getMessage());
                    } catch (Exception ex3) {
                        GameUtils.logError(ex3.getMessage());
                    }
                }
            }
        }
    }

    public SwitchingClickListener(BaseActivity activity, KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }
}
