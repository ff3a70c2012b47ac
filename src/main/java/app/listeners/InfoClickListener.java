/*
 * Handles a tap for one of two screens, chosen by kind. Kind 0 disables the back button and starts
 * RepeatingUpdateRunnable on a main-looper Handler that it stores on Activity_oyun_ekran. Other
 * kinds build five bulleted, colored lines and show them in a scrollable dialog on
 * Activity_ulkeler. Each branch is debounced through its activity's static lastActionTime, which
 * other listeners share.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

// Button handler: kind 0 starts the Activity_oyun_ekran runnable on the main
// looper, any other kind shows the consulate info dialog on Activity_ulkeler.
public final class InfoClickListener implements View.OnClickListener {

    public final BaseActivity owner;
    public final int kind;

    public InfoClickListener(BaseActivity owner, int kind) {
        this.kind = kind; this.owner = owner;
    }

    @Override public final void onClick(View v) {
        switch (kind) {
        case 0: {
        Activity_oyun_ekran b_pre_class = (Activity_oyun_ekran) owner;
        try {
            // The 400 ms window uses the same timestamp as the stock sale and feedback handlers.
            boolean mili3 = (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 400);

            if (!mili3) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                
                try {
                    // The back button is disabled and dimmed to 0.4 alpha while the automatic run
                    // goes on.
                    b_pre_class.backButton2.setEnabled(false);
                    b_pre_class.backButton2.setAlpha(0.4f);

                    // The handler and the runnable are stored on the activity because
                    // RepeatingUpdateRunnable reads uiHandler to repost itself every 300 ms while
                    // autoCounter is 1.
                    b_pre_class.uiHandler = new Handler(Looper.getMainLooper());
                    b_pre_class.autoRunnable = new RepeatingUpdateRunnable(b_pre_class);
                    // post runs the first set of turn tasks on the main thread as soon as the
                    // looper reaches it, with no delay.
                    b_pre_class.uiHandler.post(b_pre_class.autoRunnable);
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        break;
        }
        default: {
        Activity_ulkeler a_rate_poker = (Activity_ulkeler) owner;
        
        try {
            // A 500 ms window on Activity_ulkeler.lastActionTime, shared with the credit confirm
            // and dialog dismiss handlers.
            boolean miliseconds4 = (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 500);

            if (!miliseconds4) {
                Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();

                try {
                    String duz1 = "\u2022 ";
                    SpannableString aciklama1 = GameUtils.makeColoredSpan(duz1 + a_rate_poker.getResources().getString(R.string.konsolos4733_info1) + "\n", "#000000", 0.7f);
                    SpannableString aciklama2 = GameUtils.makeColoredSpan(duz1 + a_rate_poker.getResources().getString(R.string.konsolos4733_info2) + "\n", "#000000", 0.7f);
                    SpannableString aciklama3 = GameUtils.makeColoredSpan(duz1 + a_rate_poker.getResources().getString(R.string.konsolos4733_info3) + "\n", "#000000", 0.7f);
                    SpannableString aciklama4 = GameUtils.makeColoredSpan(duz1 + a_rate_poker.getResources().getString(R.string.konsolos4733_info4) + "\n", "#000000", 0.7f);
                    // The last line has no trailing newline, so the dialog ends without a blank
                    // line.
                    SpannableString aciklama5 = GameUtils.makeColoredSpan(duz1 + a_rate_poker.getResources().getString(R.string.konsolos4733_info5), "#000000", 0.7f);

                    // The title is upper-cased with the default locale, and the five spans are
                    // shown in order with the konsolosluk image.
                    new MessageDialogFactory(a_rate_poker, a_rate_poker.getResources()).showScrollableMessage(true, false, a_rate_poker.getResources().getString(R.string.konsolos4733_ust).toUpperCase(), new SpannableString[]{aciklama1, aciklama2, aciklama3, aciklama4, aciklama5}, R.drawable.konsolosluk);
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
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
