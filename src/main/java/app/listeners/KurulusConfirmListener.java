/*
 * Runs a confirmed joint strike. It charges a fixed amount from a '#'-separated record and
 * collects the matching AI entries among the oyunULKE records. It then fights the player's units
 * and then each matching entry's units against the entry picked in the spinner, writing every
 * result back through fn_kaydet. Along the way it plays a land or air sound depending on the radio
 * button, then closes the dialog and shows a colored report listing each side's score loss. Nested
 * try blocks let the charge, the sound, the player battle and the report each fail on their own,
 * with the error logged. A failure in the target scan or the ally loop aborts everything after it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

import java.util.ArrayList;
import java.util.List;

public final class KurulusConfirmListener implements View.OnClickListener {
    public final Activity_kurulus_ekran activity;
    /**
     * Maps spinner positions to numbers of oyunULKE keys. It is read at the current selection and
     * unboxed to int, so every element must be an Integer.
     */
    public final List list;
    public final Spinner spinner;
    public final RadioButton radioButton;
    public final Dialog dialog;

    public KurulusConfirmListener(Activity_kurulus_ekran activity, List list, Spinner spinner, RadioButton radioButton, Dialog dialog) {
        this.activity = activity;
        this.list = list;
        this.spinner = spinner;
        this.radioButton = radioButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String preferencePrefix;
        Activity_kurulus_ekran activity = this.activity;
        List list = this.list;
        Spinner spinner = this.spinner;
        RadioButton radioButton = this.radioButton;
        Dialog dialog = this.dialog;

        try {
            long SystemClock_elapsedRealtime = SystemClock.elapsedRealtime();
            // This is a 700 ms debounce on the static fn_cift_tiklama. Rejected clicks return
            // before anything is read or charged.
            if (SystemClock_elapsedRealtime - Activity_kurulus_ekran.fn_cift_tiklama < 700L) {
                return;
            }

            Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
            try {
                // Index 0 yields the preference key under which the record is saved back. Index 1
                // yields the record itself, whose '#' field 1 holds the balance being charged.
                preferencePrefix = Activity_kurulus_ekran.fn_cek_oyun(activity, 0);
                String foundationValue = Activity_kurulus_ekran.fn_cek_oyun(activity, 1);
                long existingOperations = Long.parseLong(GameUtils.splitHash(foundationValue, 1));
                // For example, a balance of 80000000 leaves 30000000 and the strike proceeds,
                // while 40000000 gives -10000000 and shows the yetersiz_bakiye toast. Only a
                // negative remainder rejects, so a balance of exactly 50000000 is accepted and
                // leaves 0.
                long remaining = existingOperations - Long.parseLong("50000000");

                if (remaining < 0L) {
                    GameHelper messageDialog = new GameHelper(activity);
                    messageDialog.showMessageToast(
                            activity.getResources().getString(R.string.yetersiz_bakiye),
                            false);
                    return;
                }

                // buffer gathers one "name (-loss)" line per combatant for the report. targets
                // holds the key numbers of the matching entries.
                ArrayList<String> buffer = new ArrayList<>();
                ArrayList targets = new ArrayList<>();
                // Sums the defender's score loss across every battle in this strike, for the
                // report's closing line.
                long totalHarcama1 = 0L;

                SharedPreferences preferences = activity.getSharedPreferences("dat2854911639623", 0);
                String currentFoundation = preferences.getString("oyuncu_kurulus", "YOK");

                for (int i = 1; i <= 100; i++) {
                    String value = preferences.getString("oyunULKE" + i, "");
                    String nation = GameUtils.splitHash(value, 1);
                    String type = GameUtils.splitHash(value, 10);
                    String status = GameUtils.splitHash(value, 17);
                    String activated = GameUtils.splitHash(value, 26);

                    // An entry joins only when field 10 is "YAPAYZEKA", field 17 is "DURUM1",
                    // field 26 is "1", and field 1 equals the player's oyuncu_kurulus, which
                    // defaults to "YOK".
                    if (type.equals("YAPAYZEKA") && status.equals("DURUM1")
                            && activated.equals("1") && nation.equals(currentFoundation)) {
                        targets.add(i);
                    }
                }

                // This returns before the balance is charged, so a strike with no matching entries
                // costs nothing. Passing it also guarantees that the ally loop runs at least once,
                // and that loop is what appends the defender's total line.
                if (targets.size() <= 0) {
                    GameHelper messageDialog = new GameHelper(activity);
                    messageDialog.showMessageToast(
                            activity.getResources().getString(R.string.kurulus2495725871_opera_az3),
                            false);
                    return;
                }

                // The entry under attack, used both for the player's battle and for every ally
                // battle.
                int num1 = (Integer) list.get(spinner.getSelectedItemPosition());

                try {
                    // Writes the record back with only field 1 replaced by the remainder. If this
                    // throws, the error is logged and the battles still run.
                    activity.fn_kaydet(preferencePrefix, GameUtils.replaceSplitItem(1, foundationValue, "#", String.valueOf(remaining)));
                    int operationsRemaining = GameUtils.randomInRange(24, 30);
                    activity.fn_kaydet("sys_kalan_opera1", String.valueOf(operationsRemaining));
                    activity.fn_yenile();
                } catch (Exception exception) {
                    GameUtils.logError(exception.getMessage());
                }

                try {
                    // The radio button picks between the ses_kara and ses_ucak families, using one
                    // of the variants from randomInRange(1, 3) and resolving it by name to a raw
                    // resource id.
                    int effect = radioButton.isChecked()
                            ? activity.getResources().getIdentifier(
                            "ses_kara" + GameUtils.randomInRange(1, 3), "raw", activity.getPackageName())
                            : activity.getResources().getIdentifier(
                            "ses_ucak" + GameUtils.randomInRange(1, 3), "raw", activity.getPackageName());

                    try {
                        String soundEnabled = activity
                                .getSharedPreferences("dat2854911639623", 0)
                                .getString("oyun_ses_efekt", "1");
                        // Sound plays only when oyun_ses_efekt is "1", which is also the default.
                        // A previous effect, playing or finished, is stopped and released before
                        // the new one is created.
                        if (soundEnabled.equals("1")) {
                            if (activity.mediaplayer != null) {
                                activity.mediaplayer.stop();
                                activity.mediaplayer.reset();
                                activity.mediaplayer.release();
                                activity.mediaplayer = null;
                            }

                            activity.mediaplayer = MediaPlayer.create(activity, effect);
                            activity.mediaplayer.start();
                        }
                    } catch (Exception exception) {
                        GameUtils.logError(exception.getMessage());
                    }
                } catch (Exception exception) {
                    GameUtils.logError(exception.getMessage());
                }

                try {
                    String playerCountry = preferences.getString("oyuncu_ulke", "");
                    String tumBirimler1 = preferences.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                    String targetValue = preferences.getString("oyunULKE" + num1, "");
                    String targetBirimler = GameUtils.splitHash(targetValue, 8);
                    int attackBonus = GameUtils.randomInRange(7, 9);
                    int defenseBonus = GameUtils.randomInRange(10, 11);
                    // resolveBattle takes the attacker's unit string and then the defender's, and
                    // returns the updated strings in the same order. Each side's loss is
                    // scoreWithDefenseTable before the battle minus the score after it.
                    String[] combat = GameUtils.resolveBattle(attackBonus, defenseBonus, tumBirimler1, targetBirimler);
                    String updatedBirimler = combat[0];
                    String defenderBirimler = combat[1];
                    String updatedTarget = GameUtils.replaceSplitItem(8, targetValue, "#", defenderBirimler);

                    activity.fn_kaydet("oyuncu_tum_birimler", updatedBirimler);
                    activity.fn_kaydet("oyunULKE" + num1, updatedTarget);

                    long scoreBefore1 = GameUtils.scoreWithDefenseTable(tumBirimler1);
                    long scoreAfter1 = GameUtils.scoreWithDefenseTable(updatedBirimler);

                    long scoreBefore2 = GameUtils.scoreWithDefenseTable(targetBirimler);
                    long scoreAfter2 = GameUtils.scoreWithDefenseTable(defenderBirimler);
                    totalHarcama1 += scoreBefore2 - scoreAfter2;

                    // The player's line reports the player's own loss, while the defender's loss
                    // from this battle only feeds totalHarcama1.
                    buffer.add(playerCountry + " (-" + GameUtils.formatThousands(String.valueOf(scoreBefore1 - scoreAfter1)) + ")");
                } catch (Exception exception) {
                    GameUtils.logError(exception.getMessage());
                }

                for (int i = 0; i < targets.size(); i++) {
                    String targetValue = preferences.getString("oyunULKE" + targets.get(i), "");
                    // The defender's record is reread from preferences on each pass rather than
                    // kept in a local. Losses therefore carry over between allies only if
                    // fn_kaydet writes to this same preferences file.
                    String valueULKE2 = preferences.getString("oyunULKE" + num1, "");
                    String nameULKE2 = GameUtils.splitHash(targetValue, 0);
                    String name2 = GameUtils.splitHash(valueULKE2, 0);
                    String attackerBirimler = GameUtils.splitHash(targetValue, 8);
                    String defenderBirimler = GameUtils.splitHash(valueULKE2, 8);
                    int attackBonus = GameUtils.randomInRange(7, 9);
                    int defenseBonus = GameUtils.randomInRange(10, 11);
                    String[] combat = GameUtils.resolveBattle(attackBonus, defenseBonus, attackerBirimler, defenderBirimler);
                    String updatedAttackerBirimler = combat[0];
                    String updatedDefenderBirimler = combat[1];

                    String updatedTarget = GameUtils.replaceSplitItem(8, targetValue, "#", updatedAttackerBirimler);

                    int chance = GameUtils.randomInRange(1, 100);
                    // The ally keeps field 26 at "1", and so stays eligible for the next scan,
                    // only when the roll exceeds 67. Otherwise the field is set to "0".
                    updatedTarget = chance > 67 ? GameUtils.replaceSplitItem(26, updatedTarget, "#", "1") : GameUtils.replaceSplitItem(26, updatedTarget, "#", "0");

                    activity.fn_kaydet("oyunULKE" + targets.get(i), updatedTarget);

                    // The defender's units are stored through updateStatus with "NATO" instead of
                    // the plain field-8 replacement used for the attacker.
                    String updatedValue2 = GameUtils.updateStatus(valueULKE2, updatedDefenderBirimler, "NATO");

                    activity.fn_kaydet("oyunULKE" + num1, updatedValue2);

                    long scoreBefore1 = GameUtils.scoreWithDefenseTable(attackerBirimler);
                    long scoreAfter1 = GameUtils.scoreWithDefenseTable(updatedAttackerBirimler);
                    long scoreBefore2 = GameUtils.scoreWithDefenseTable(defenderBirimler);
                    long scoreAfter2 = GameUtils.scoreWithDefenseTable(updatedDefenderBirimler);
                    totalHarcama1 += scoreBefore2 - scoreAfter2;

                    buffer.add(nameULKE2 + " (-" + GameUtils.formatThousands(String.valueOf(scoreBefore1 - scoreAfter1)) + ")");

                    // After the last ally, one more entry is added with the defender's field 0 and
                    // the summed loss. Its leading newline leaves a blank line in the report.
                    if (i == targets.size() - 1) {
                        buffer.add("\n" + name2 + " (-" + GameUtils.formatThousands(String.valueOf(totalHarcama1)) + ")");
                    }
                }

                try {
                    dialog.dismiss();
                    // ArrayList.toString gives "[a, b, \nc]". Stripping the brackets and turning
                    // ", " into newlines leaves "a\nb\n\nc", one combatant per line.
                    String report = buffer.toString().replace("[", "")
                            .replace("]", "")
                            .replace(", ", "\n");
                    SpannableString[] ss = new SpannableString[3];
                    ss[0] = GameUtils.makeColoredSpan(
                            activity.getResources().getString(R.string.kurulus2495725871_ortak736_msg4)
                                    + "\n\n",
                            "#004d33", 0.9f);
                    ss[1] = GameUtils.makeColoredSpan(
                            activity.getResources().getString(R.string.savas_msg3) + "\n", "#a6001a", 0.9f);
                    ss[2] = GameUtils.makeColoredSpan(report, "#000000", 0.9f);

                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The heading and subtitle are
                    // centred, and the report body is left-aligned.
                    ss[0].setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss[0].length(), 33);
                    ss[1].setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss[1].length(), 33);
                    ss[2].setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss[2].length(), 33);

                    MessageDialogFactory messageDialog = new MessageDialogFactory(activity, activity.getResources());
                    messageDialog.showScrollableMessage(
                            false,
                            false,
                            activity.getResources().getString(R.string.siber64118_rapor).toUpperCase(),
                            ss,
                            R.drawable.savas_tank);

                } catch (Exception exception) {
                    GameUtils.logError(exception.getMessage());
                }

            } catch (Exception exception) {
                GameUtils.logError(exception.getMessage());
            }

        } catch (Exception exception) {
            GameUtils.logError(exception.getMessage());
        }
    }
}
