/*
 * Sends a button click to one of three actions on different activities, chosen by the mode given
 * at construction. Mode 0 calls Activity_gocmen.satinal, mode 1 calls
 * Activity_kurulus_ekran.fn_invest, and any other value calls Activity_spor.payForTraining. The
 * activity, payload and target are cast to the types that mode expects, so the caller must pair
 * them correctly. Each branch ignores clicks within 500 ms of its last accepted click, using a
 * static timestamp kept on its own activity class.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_gocmen;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_spor;
import ui.BaseActivity;

public final class ActionClickListener7 implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    public final Object payload;
    /**
     * Typed as KeyEvent.Callback because TextView and Dialog both implement that interface, so one
     * field can carry either, depending on the mode.
     */
    public final KeyEvent.Callback target;

    public ActionClickListener7(BaseActivity activity, Object payload, KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        switch (mode) {
            case 0: {
                // These casts run before the try, so a mode paired with the wrong activity or
                // payload type throws out of onClick instead of being logged.
                Activity_gocmen activity = (Activity_gocmen) this.activity;
                TextView textView = (TextView)payload;
                TextView textView1 = (TextView)target;
                try {
                    //tıklama gecikme
                    if (SystemClock.elapsedRealtime() - Activity_gocmen.lastClickTime < 500)
                        return;
                    // Only accepted clicks move the timestamp, and it moves before the call, so
                    // clicks at 1000, 1300 and 1600 ms run, are skipped, then run.
                    Activity_gocmen.lastClickTime = SystemClock.elapsedRealtime();
                    activity.satinal(3, 3, textView, textView1);
                }
                catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
            case 1: {
                Activity_kurulus_ekran activity = (Activity_kurulus_ekran) this.activity;
                String[] sektorDetaylar = (String[])payload;
                Dialog dialog = (Dialog)target;
                try {
                    //tıklama gecikme
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama < 500)
                        return;
                    Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                    // Uses element 1 of the payload array; a shorter array throws
                    // ArrayIndexOutOfBoundsException, which the catch logs.
                    activity.fn_invest(4,1, sektorDetaylar[1],dialog,2);
                }
                catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
            default: {
                Activity_spor activity = (Activity_spor) this.activity;
                String[] gelenDizi = (String[])payload;
                Dialog dialog = (Dialog)target;
                try{
                    //tıklama gecikme
                    if (SystemClock.elapsedRealtime() - Activity_spor.lastClickTime < 500)
                        return;
                    Activity_spor.lastClickTime = SystemClock.elapsedRealtime();
                    // Uses element 3, so this payload needs at least four entries.
                    activity.payForTraining(6,1, gelenDizi[3], dialog,2);
                }
                catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
                break;
            }
        }
    }
}
