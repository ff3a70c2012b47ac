/*
 * Handles clicks for five screens, chosen by an integer kind fixed at construction. Kind 0 opens a
 * weapon-load dialog on Activity_gizli, kind 1 runs fn_invest on Activity_kurulus_ekran, and kind
 * 2 calls tekno_al and then closes a dialog. Kind 3 refreshes a button on Activity_savunma, and
 * any other value closes a dialog and routes an attack type to Activity_savas, Activity_ucak or
 * one of two dialogs. The meaning of arg1 and arg2 changes with the kind and both are cast inside
 * the branch, so each kind must come with a matching target and matching argument types. Every
 * kind except 0 debounces on a static timestamp of its activity class.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.valralor.Activity_gizli;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_ortak2;
import com.valralor.Activity_savas;
import com.valralor.Activity_savunma;
import com.valralor.Activity_ucak;
import com.valralor.Activity_ulkeler;
import ui.BaseActivity;

public final class ActivityLaunchClickListener implements View.OnClickListener {
    private final Object arg1;
    private final Object arg2;
    private final BaseActivity target;
    private final int kind;

    public ActivityLaunchClickListener(BaseActivity target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0: {
            {
                    Activity_gizli self = (Activity_gizli) target;
                    ImageButton imageButton = (ImageButton) arg1;
                    String value = (String) arg2;

                    // Kind 0 has no time guard and no try block, unlike the other kinds; slot 5
                    // and the fixed code string are passed through unchanged with the button and
                    // the caller's string.
                    self.showWeaponLoadDialog(imageButton, 5, "27050000", value);
                    return;
                }
        }
        case 1: {
            {
                    Activity_kurulus_ekran self = (Activity_kurulus_ekran) target;
                    String[] strArr = (String[]) arg1;
                    Dialog dialog = (Dialog) arg2;

                    self.getClass();
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama) >= 500L) {
                            Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                            // strArr needs at least two entries, but only strArr[1] is used. The
                            // dialog goes to fn_invest, and this branch never dismisses it.
                            self.fn_invest(3, 1, strArr[1], dialog, 1);
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    return;
                }
        }
        case 2: {
            {
                    Activity_ortak2 self = (Activity_ortak2) target;
                    int[] iArr = (int[]) arg1;
                    Dialog dialog = (Dialog) arg2;

                    self.getClass();
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_ortak2.previousTime) >= 600L) {
                            Activity_ortak2.previousTime = SystemClock.elapsedRealtime();
                            // iArr needs at least five entries. tekno_al runs before dismiss,
                            // so if it throws the dialog stays open.
                            self.tekno_al(iArr[4]);
                            dialog.dismiss();
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    return;
                }
        }
        case 3: {
            {
                    Activity_savunma self = (Activity_savunma) target;
                    Button button = (Button) arg1;
                    String[] strArr = (String[]) arg2;

                    self.getClass();
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_savunma.lastClickTime) >= 500L) {
                            Activity_savunma.lastClickTime = SystemClock.elapsedRealtime();
                            // strArr[0] is the value handed on for slot 3. An empty array throws,
                            // which is only logged, after the 500 ms timestamp has already moved.
                            self.butonYenile("AA", 3, button, strArr[0]);
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    return;
                }
        }
        default: {
            {
                    Activity_ulkeler activity_ulkeler = (Activity_ulkeler) target;
                    Dialog dialog = (Dialog) arg1;
                    String attackType = (String) arg2;

                    activity_ulkeler.getClass();
                    try {
                        // This 450 ms window uses Activity_ulkeler.lastActionTime, the same field
                        // BuyCountryClickListener checks with 500 ms, so a click on one briefly
                        // blocks the other.
                        if ((SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime) >= 450L) {
                            Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                            // The dialog is dismissed before the type is examined, so an
                            // unrecognised type just closes it and does nothing more.
                            dialog.dismiss();
                            // A switch on a String compares with equals; a null attackType throws
                            // NullPointerException here, and the outer catch logs it.
                            switch (attackType) {
                                case "KARA":
                                    try {
                                        Intent intent = new Intent(activity_ulkeler, Activity_savas.class);
                                        // Activity_savas receives the selected country index under
                                        // savas_ulke_id, while the UCAK branch sends the same
                                        // index under ucak_id.
                                        intent.putExtra("savas_ulke_id", activity_ulkeler.countryIndex);
                                        // FLAG_ACTIVITY_CLEAR_TOP, and the transition resources of
                                        // 0 below turn off the switch animation.
                                        intent.setFlags(67108864);
                                        activity_ulkeler.startActivity(intent);
                                        activity_ulkeler.overridePendingTransition(0, 0);

                                    } catch (Exception e2) {
                                        GameUtils.logError(e2.getMessage());
                                    }
                                    return;
                                case "UCAK":
                                    try {
                                        Intent intent2 = new Intent(activity_ulkeler, Activity_ucak.class);
                                        intent2.putExtra("ucak_id", activity_ulkeler.countryIndex);
                                        intent2.setFlags(67108864);
                                        activity_ulkeler.startActivity(intent2);
                                        activity_ulkeler.overridePendingTransition(0, 0);

                                    } catch (Exception e3) {
                                        GameUtils.logError(e3.getMessage());
                                    }
                                    return;
                                case "FUZE":
                                    activity_ulkeler.showBallisticDialog();
                                    return;
                                case "SIBER":
                                    activity_ulkeler.showSiberDialog();
                                    return;
                                default:
                                    return;
                            }
                        }

                    } catch (Exception e4) {
                        GameUtils.logError(e4.getMessage());
                    }
                    return;
                }
        }
        }
    }
}
