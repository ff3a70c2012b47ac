/*
 * Runs one of two click actions, picked by the kind given at construction. Kind 0 treats the owner
 * as the game screen and the stored view as a dialog, and any other kind treats them as the
 * facilities screen and a text view. Each branch drops a click that comes too soon after the last
 * accepted one, using a static timestamp on the owning screen class, and logs exceptions instead
 * of throwing them.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_tesisler;
import com.valralor.R;

import ui.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    private final BaseActivity owner;
    /**
     * Typed as KeyEvent.Callback so that one field can hold either a Dialog or a TextView. onClick
     * casts it to the type its kind expects, so the caller must pass a matching pair.
     */
    private final KeyEvent.Callback view;
    private final int kind;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                final Activity_oyun_ekran activity = (Activity_oyun_ekran) this.owner;
                final Dialog dialog = (Dialog) this.view;
                try {
                    // The gap here is 450 ms. For example, a tap 300 ms after the last accepted
                    // one is ignored and leaves the timestamp unchanged.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 450L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        activity.showPopup(activity.getResources().getString(R.string.dostluk5967155724_son2), R.drawable.resim_hata);
                        dialog.dismiss();
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            default:
                final Activity_tesisler activity2 = (Activity_tesisler) this.owner;
                final TextView textView = (TextView) this.view;
                try {
                    // This branch uses a longer gap of 800 ms, kept in
                    // Activity_tesisler.lastClickTime and separate from the game screen's
                    // timestamp.
                    if (SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime >= 800L) {
                        Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();

                        activity2.n_fuze_guncelle("AA", textView, 2, activity2.getResources().getString(R.string.fuze_isim_kaynak3));
                    }
                } catch (Exception ex2) {
                    GameUtils.logError(ex2.getMessage());
                }
                break;
        }
    }

    public ActivityClickListener(final BaseActivity owner, final KeyEvent.Callback view, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }
}
