/*
 * Serves two screens through one class, chosen by kind. Each branch casts the four untyped
 * constructor arguments to what that screen needs. Kind 0 passes radar-update arguments to
 * Activity_tesisler. Any other kind starts a security patrol on Activity_ulkeguvenlik: it reads
 * the stored patrol and unit strings, moves the three seek-bar amounts out of the unit totals,
 * saves the results and refreshes the screen. Each branch debounces against its own activity's
 * static lastClickTime.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valralor.Activity_tesisler;
import com.valralor.Activity_ulkeguvenlik;
import com.valralor.R;
import ui.BaseActivity;

public final class FacilityClickListener5 implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;
    public final View viewA;
    public final View viewB;
    /**
     * Holds a String for kind 0 and the sea SeekBar for any other kind.
     */
    public final Object source;
    /**
     * Holds an int[] for kind 0 and the Dialog for any other kind.
     */
    public final Object payload;

    public FacilityClickListener5(final BaseActivity host, final View first, final View second,
                           final Object fromTab, final Object patrolData, final int mode) {
        kind = mode;
        activity = host;
        viewA = first;
        viewB = second;
        source = fromTab;
        payload = patrolData;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Activity_tesisler
            case 0: {
                // These casts run before the try block, so the arguments must match kind 0's types
                // or the cast exception leaves onClick uncaught.
                Activity_tesisler host = (Activity_tesisler) activity;
                TextView costLabel = (TextView) viewA;
                TextView exitLabel = (TextView) viewB;
                String namespace = (String) source;
                int[] triggerMap = (int[]) payload;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime >= 800) {
                        Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
                        // Only index 1 of triggerMap is used, so the array needs at least two
                        // entries.
                        host.n_radar_guncelle("BB", 1, costLabel, exitLabel, namespace, triggerMap[1], host.getResources().getString(R.string.tesis_bab_gx2));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }

            // Activity_ulkeguvenlik
            default: {
                // As in case 0, the casts sit outside the try, so the caller must pass three
                // SeekBars and a Dialog.
                Activity_ulkeguvenlik host = (Activity_ulkeguvenlik) activity;
                SeekBar land = (SeekBar) viewA;
                SeekBar air = (SeekBar) viewB;
                SeekBar sea = (SeekBar) source;
                Dialog dialog = (Dialog) payload;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ulkeguvenlik.lastClickTime >= 580) {
                        Activity_ulkeguvenlik.lastClickTime = SystemClock.elapsedRealtime();
                        String message;
                        GameHelper md;
                        // The duration is rolled on every passing tap, but it is only saved when a
                        // patrol actually starts.
                        int duration = GameUtils.randomInRange(12, 20);

                        SharedPreferences sp = host.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                        // With the default "0#0#0#0", field 3 reads "0", so a player with nothing
                        // stored counts as having no active patrol.
                        String stored = sp.getString("asker_devriye", "0#0#0#0");
                        String totalForces = sp.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        String patrolOn = GameUtils.splitHash(stored, 3);
                        // If all three bars are at 0, this sum is 0 and the else branch below
                        // shows the unit-selection toast.
                        long totalCheck = land.getProgress() + air.getProgress() + sea.getProgress();

                        // A fourth field other than "0" means a patrol is already running, which
                        // leads to the error toast further down.
                        if (patrolOn.equals("0")) {
                            if (totalCheck > 0) {
                                // Fields 0, 5 and 8 of the dash-separated totals are the pools
                                // drawn from by land, air and sea respectively.
                                String tank1 = GameUtils.splitDash(totalForces, 0);
                                String tank2 = GameUtils.splitDash(totalForces, 5);
                                String tank3 = GameUtils.splitDash(totalForces, 8);

                                // For land 3, air 0 and sea 2, this gives "3#0#2#1". The trailing
                                // 1 makes the check above fail on any later tap.
                                String newPatrol = String.valueOf(land.getProgress()) + "#"
                                        + String.valueOf(air.getProgress()) + "#"
                                        + String.valueOf(sea.getProgress()) + "#1";

                                // The totals must be numeric, or parseLong throws and the catch
                                // logs it before anything is saved. Nothing here stops a bar from
                                // exceeding its pool, so a result can go negative.
                                long soldA = Long.parseLong(tank1) - land.getProgress();
                                long soldB = Long.parseLong(tank2) - air.getProgress();
                                long soldC = Long.parseLong(tank3) - sea.getProgress();

                                // Replacements apply from the inside out, to field 0, then 5, then
                                // 8. With totals "10-0-0-0-0-4-0-0-6-…" and bars 3, 1 and 2, the
                                // fields become 7, 3 and 4.
                                String newForces = GameUtils.replaceSplitItem(
                                        8,
                                        GameUtils.replaceSplitItem(
                                                5,
                                                GameUtils.replaceSplitItem(0, totalForces, "-", String.valueOf(soldA)),
                                                "-", String.valueOf(soldB)
                                        ),
                                        "-", String.valueOf(soldC)
                                );

                                // All three keys go into one editor, so they are applied together.
                                SharedPreferences.Editor editor = host.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).edit();
                                editor.putString("asker_devriye", newPatrol);
                                editor.putString("sys_izin_devriye", String.valueOf(duration));
                                editor.putString("oyuncu_tum_birimler", newForces);
                                editor.apply();
                                // The dialog is dismissed before refreshScreen, so the refreshed
                                // screen is shown without it.
                                dialog.dismiss();
                                host.refreshScreen();
                            } else {
                                md = new GameHelper(host);
                                message = host.getResources().getString(R.string.savas_birim_sec);
                                md.showMessageToast(message, false);
                            }
                        } else {
                            md = new GameHelper(host);
                            message = host.getResources().getString(R.string.durum_hata);
                            md.showMessageToast(message, false);
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            }
        }
    }
}
