/*
 * Handles a tap that stores "0" under the dunya_otomatik setting on the host game screen. It then
 * shows the two spannable parts joined in a label, swaps the backgrounds of two image buttons, and
 * asks the activity to refresh its dunya buttons and stop its automatic continuation. All six
 * collaborators arrive through the constructor and are only read on click.
 */
package app.listeners;

import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class ActivityToggleListener implements View.OnClickListener {

    public final Activity_oyun_ekran activity;

    public final TextView label;

    public final SpannableString firstPart;

    public final SpannableString secondPart;

    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public ActivityToggleListener(Activity_oyun_ekran activity, TextView label, SpannableString firstPart, SpannableString secondPart, ImageButton firstButton, ImageButton secondButton) {
        this.activity = activity;
        this.label = label;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    @Override public final void onClick(View view) {
        Activity_oyun_ekran act = activity;
        TextView label_deger = label;
        SpannableString first = firstPart;
        SpannableString sec = secondPart;
        ImageButton btnManuel = firstButton;
        ImageButton btnOtomatik = secondButton;
        try {
            // Debounce shared through the static Activity_oyun_ekran.lastActionTime: a tap less
            // than 340 ms after any other action stamped there is dropped. The stamp is renewed
            // only when a tap passes, and other listeners on the same screen stamp it too.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 340L)
                return;
            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
            act.saveSetting("dunya_otomatik", "0");
            label_deger.setText(TextUtils.concat(first, sec));
            btnManuel.setBackgroundResource(R.drawable.casusluk_selector);
            btnOtomatik.setBackgroundResource(R.drawable.item_green_selector);
            act.dunya_oto_butonlarini_guncelle();
            act.stopAutoContinue();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
