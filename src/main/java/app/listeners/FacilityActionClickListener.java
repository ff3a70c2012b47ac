/*
 * One click class serves two screens, chosen by mode. Mode 0 debounces on Activity_tesisler and
 * calls n_radar_guncelle. Any other mode runs a chance-based action on Activity_ulkeler: it edits
 * the '#'-separated oyuncu_atmosfer preference, disables the trigger button, closes the dialog and
 * shows a green or red report. The four Object/View fields are generic slots whose real types
 * depend on mode, so the caller must pass matching objects in constructor order. Exceptions are
 * logged and swallowed.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.valralor.Activity_tesisler;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

public final class FacilityActionClickListener implements View.OnClickListener {
    /**
     * This slot is read as a String in mode 0 and as a Button in every other mode.
     */
    public final Object textView;
    /**
     * This slot is read as an int[] in mode 0, where index 2 must exist, and as a Dialog in every
     * other mode.
     */
    public final Object findNumeric;
    /**
     * Second view slot: a TextView in mode 0; otherwise the Spinner whose zero-based position is
     * stored as it is.
     */
    public final View view;
    /**
     * First view slot: a TextView in mode 0; otherwise the Spinner whose position plus one is
     * stored.
     */
    public final View firstView;
    public final BaseActivity activity;
    public final int mode;


    @Override
    public final void onClick(final View p1) {
        switch (this.mode) {
            case 0: {
                final Activity_tesisler activity_tesisler = (Activity_tesisler) this.activity;
                final TextView textView = (TextView) this.firstView;
                final TextView textView2 = (TextView) this.view;

                final String bio_gravimetric = (String) this.textView;
                final int[] uranyumNebatLiTon_UranyumYakit = (int[]) this.findNumeric;

                final int fuzeUretim_Fırlatıldı = Activity_tesisler.NONE;

                activity_tesisler.getClass();
                try {
                    // 800 ms debounce on the static Activity_tesisler.lastClickTime, which another
                    // listener on that screen also checks.
                    if (!(SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime < 800L)) {
                        Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
                        final int n2 = 2;
                        // The fixed index 2 is used both as an argument and to pick the array
                        // element, so the int[] needs at least three entries. With fewer, the
                        // index error is caught and logged.
                        activity_tesisler.n_radar_guncelle("BB", n2, textView, textView2, bio_gravimetric, uranyumNebatLiTon_UranyumYakit[n2], activity_tesisler.getResources().getString(R.string.tesis_bab_gx3));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                return;
            }
            default: {
                Activity_ulkeler activity_ulkeler = (Activity_ulkeler) this.activity;
                Spinner spinner = (Spinner) this.firstView;
                Spinner spinner2 = (Spinner) this.view;
                Button button = (Button) this.textView;
                Dialog dialog = (Dialog) this.findNumeric;


                activity_ulkeler.getClass();

                int roll;
                // The debounce and the roll sit in their own try, so a failure here returns before
                // any preference is touched. The 640 ms window uses the static
                // Activity_ulkeler.lastActionTime, which other listeners in this document also
                // update.
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 640L) {
                        return;
                    }
                    Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                    roll = GameUtils.randomInRange(1, 100);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                    return;
                }
                try {
                    // On success this starting value is written into field 2. The variable is
                    // later reused for the rebuilt record and for message text.
                    String string = "1";
                    final String sbSübvFinans = "oyuncu_atmosfer";
                    // Rolls above 20 succeed, about 80% of clicks.
                    if (roll > 20) {
                        final int position = spinner.getSelectedItemPosition() + 1;

                        final SharedPreferences storedPreferences = activity_ulkeler.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                        // When the preference is missing, the fallback supplies seven '0' fields,
                        // so the replacements below have fields to edit.
                        final String bio_isimveResim1 = storedPreferences.getString(sbSübvFinans, "0#0#0#0#0#0#0");
                        // The nested replacements apply from the inside out: field 2 gets "1",
                        // field 3 the country index, field 4 the first spinner position plus one,
                        // and field 5 the second spinner's raw position. For example, countryIndex
                        // 12 with spinner positions 0 and 3 writes 1, 12, 1 and 3.
                        string = GameUtils.replaceSplitItem(5, GameUtils.replaceSplitItem(4, GameUtils.replaceSplitItem(3, GameUtils.replaceSplitItem(2, bio_isimveResim1, "#", string), "#", String.valueOf(activity_ulkeler.countryIndex)), "#", String.valueOf(position)), "#", String.valueOf(spinner2.getSelectedItemPosition()));
                        activity_ulkeler.savePreference(sbSübvFinans, string);
                        // The button is disabled and the dialog closed before the report, so a
                        // failure while showing the report still leaves the action saved and the
                        // button unusable.
                        button.setEnabled(false);
                        dialog.dismiss();
                        try {
                            // Success text uses #004d33 at 0.80 scale. The failure path uses
                            // #a02128 with the same title and image.
                            final SpannableString sessage3 = GameUtils.makeColoredSpan(activity_ulkeler.getResources().getString(R.string.atmos_pp_tam), "#004d33", 0.80f); // R.string.atmos_pp_tam
                            final MessageDialogFactory activity_ulkeler2 = new MessageDialogFactory(activity_ulkeler, activity_ulkeler.getResources());

                            activity_ulkeler2.showScrollableMessage(false, false, activity_ulkeler.getResources().getString(R.string.siber64118_rapor), new SpannableString[] { sessage3 }, R.drawable.tesis_atmos_res2);

                            return;
                        } catch (final Exception ex5) {
                            GameUtils.logError(ex5.getMessage());
                        }
                        return;
                    } else {
                        // The failure path changes only field 6, setting it to a roll between 3
                        // and 7. Fields 2 to 5 keep their stored values.
                        string = GameUtils.replaceSplitItem(6, activity_ulkeler.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).getString(sbSübvFinans, "0#0#0#0#0#0#0"), "#", String.valueOf(GameUtils.randomInRange(3, 7)));

                        activity_ulkeler.savePreference(sbSübvFinans, string);
                        button.setEnabled(false);
                        dialog.dismiss();

                        string = activity_ulkeler.getResources().getString(R.string.atmos_pp_cihaz1); // R.string.atmos_pp_cihaz1
                        final String mesaj2 = activity_ulkeler.getResources().getString(R.string.atmos_pp_cihaz2); // R.string.atmos_pp_cihaz2
                        String siber_cırpı3;
                        // A coin flip picks one of two opening lines. Either one gets a newline
                        // before the shared closing text atmos_pp_cihaz3.
                        if (GameUtils.randomInRange(1, 2) == 1) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append(string);
                            sb.append("\n");
                            siber_cırpı3 = sb.toString();
                        } else {
                            final StringBuilder sb2 = new StringBuilder();
                            sb2.append(mesaj2);
                            sb2.append("\n");
                            siber_cırpı3 = sb2.toString();
                        }
                        final StringBuilder sb3 = new StringBuilder();
                        sb3.append(siber_cırpı3);
                        sb3.append(activity_ulkeler.getResources().getString(R.string.atmos_pp_cihaz3)); // R.string.atmos_pp_cihaz3
                        string = sb3.toString();

                        try {
                            final SpannableString sessage8 = GameUtils.makeColoredSpan(string, "#a02128", 0.80f);
                            new MessageDialogFactory(activity_ulkeler, activity_ulkeler.getResources()).showScrollableMessage(false, false, activity_ulkeler.getResources().getString(R.string.siber64118_rapor), new SpannableString[] { sessage8 }, R.drawable.tesis_atmos_res2);

                        } catch (final Exception ex14) {
                            GameUtils.logError(ex14.getMessage());
                        }
                        return;
                    }
                } catch (final Exception ex16) {
                    // A failure from the first logError call is caught and passed to logError
                    // again.
                    try {
                        GameUtils.logError(ex16.getMessage());
                    } catch (Exception ex23) {
                        GameUtils.logError(ex23.getMessage());
                    }
                }
            }
        }
    }

    public FacilityActionClickListener(BaseActivity activity, View firstview, View view, Object textView, Object findNumeric, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstView = firstview;
        this.view = view;
        this.textView = textView;
        this.findNumeric = findNumeric;
    }
}
