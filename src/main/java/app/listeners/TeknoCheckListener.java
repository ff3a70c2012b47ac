package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_tekno_sayfa;
import com.valralor.R;

/**
 * Tech button that opens the purchase dialog only when each of the first count entries of codes,
 * read with splitHash, equals "1". Otherwise it shows a missing-prerequisite message.
 */
public final class TeknoCheckListener implements View.OnClickListener {

    /** The parent activity instance. */
    public final Activity_tekno_sayfa activity;

    /** Prerequisite flags, one entry per technology. */
    public final String codes;

    /** Number of prerequisite entries to check. */
    public final int count;

    /** Value passed to the tech dialog. */
    public final int level;

    /** Text passed to the tech dialog. */
    public final String label;

    /** Text passed to the tech dialog. */
    public final String message;

    /**
     * Constructor — stores the required references.
     *
     * @param activity     the parent activity
     * @param haberler     prerequisite flags
     * @param num          number of entries to check
     * @param stopbas      value for the tech dialog
     * @param currencyCost text for the tech dialog
     * @param iraq         text for the tech dialog
     */
    public TeknoCheckListener(Activity_tekno_sayfa activity, String haberler, int num, int stopbas, String currencyCost, String iraq) {
        // Parameter names differ from the fields: haberler fills codes, num fills count, stopbas
        // fills level, currencyCost fills label, and iraq fills message.
        this.activity = activity;
        this.codes = haberler;
        this.count = num;
        this.level = stopbas;
        this.label = currencyCost;
        this.message = iraq;
    }

    /**
     * Handles the tap with elapsed-time throttle (700 ms).
     * Checks that all prerequisites in the range are met before
     * allowing the upgrade at this index.
     */
    @Override
    public void onClick(View view) {

        /* cache outer class reference for readability */
        final Activity_tekno_sayfa outerInstance = activity;

        // Inside, a local count shadows the field. The loop bound and the dialog argument use
        // this.count explicitly.
        try {

            /* only act if at least 700 ms have elapsed since last click */
            if (SystemClock.elapsedRealtime() - Activity_tekno_sayfa.lastClickTime >= 700) {

                /* record the current click time for throttle tracking */
                Activity_tekno_sayfa.lastClickTime = SystemClock.elapsedRealtime();

                /* flag set to "1" when every prerequisite is met */
                String rand = "0";

                /* counter for unmet prerequisites */
                int count = 0;

                /* scan all technologies in the range to find missing prerequisites */
                for (int i = 0; i < this.count; i++) {

                    /* check if this technology prerequisite is met — if not, increment the missing count */
                    if (!GameUtils.splitHash(codes, i).equals("1")) {
                        // For example, with this.count 3 and entries 1, 0, 1 the missing count is
                        // 1, so the message is shown instead of the dialog.
                        count = count + 1;
                    }
                }

                /* if no prerequisite is missing, allow the upgrade */
                if (count == 0) {
                    // With this.count 0 the loop never runs, so the dialog always opens.
                    rand = "1";
                }

                /* if all prerequisites are met, proceed with the upgrade; otherwise notify */
                if (rand.equals("1")) {

                    /* show the tech purchase confirmation dialog */
                    outerInstance.showTechDialog(level, this.count, label, message);

                } else {

                    /* notify the user that prerequisites are missing */
                    new GameHelper(outerInstance).showMessageToast(outerInstance.getResources().getString(R.string.teknik_sayfa_e3) + " !!!\n" + outerInstance.getResources().getString(R.string.tekno57714_onceki), false);
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
