/*
 * Handles a tap for one of two purposes, chosen by kind. Kind 0 builds a plain-text send intent
 * with a localized subject, a fixed tag and an empty body, and opens a chooser from
 * Activity_oyun_ekran. Any other kind treats the target as a Dialog and dismisses it. Each branch
 * debounces through a different activity's static lastActionTime.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_ulkeler;
import com.valralor.R;

// Button handler: kind 0 opens the feedback mail client from
// Activity_oyun_ekran, any other kind dismisses the given dialog.
public final class SupportDismissClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public SupportDismissClickListener(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override public final void onClick(View v) {
        switch (kind) {
        // Listing default first does not change dispatch: kind 0 still goes to case 0 and every
        // other value comes here.
        default: {
        Dialog dialog = (Dialog) target;
        try {
            // A 450 ms window on Activity_ulkeler.lastActionTime, which the credit and info
            // handlers on that screen also set.
            boolean miliseconds = (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 450);

            if (!miliseconds) {
                Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                dialog.dismiss();
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        break;
        }
        case 0: {
        Activity_oyun_ekran activity = (Activity_oyun_ekran) target;
        
        try {
            boolean miliseconds = (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 550);

            if (!miliseconds) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                // The tag suffix depends on whether GameUtils.TIERS[0] equals "PREMIUM".
                final String devTag = GameUtils.TIERS[0].equals("PREMIUM") ? " [641729]" : " [F9Y5A6]";
                String subject = activity.getResources().getString(R.string.hata_istek1)
                    + " " + "v30 PREMIUM" + devTag;
                String[] recipientList = new String[] {"support@game.example"};
                // ACTION_SEND with type text/plain carries the subject, an empty body and the
                // recipient array.
                Intent ist = new Intent(android.content.Intent.ACTION_SEND);
                ist.setType("text/plain");
                ist.putExtra(Intent.EXTRA_SUBJECT, subject);
                ist.putExtra(Intent.EXTRA_TEXT, "");
                ist.putExtra(android.content.Intent.EXTRA_EMAIL, recipientList);
                // The chooser titled "E-mail" lets the user pick which installed app handles the
                // intent.
                activity.startActivity(Intent.createChooser(ist, "E-mail"));
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        break;
        }
        }
    }
}
