/*
 * A single click handler that serves two screens, chosen by the mode given at construction. In
 * mode 0, the context, payload and extra are treated as an immigrant-screen activity and two
 * TextViews, and a purchase call is made. In any other mode they are treated as a setup-screen
 * activity, a String array and a Dialog, and a bank transfer is started with the array's first
 * element. Both paths ignore a click that comes within 500 ms of the previous accepted one.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_gocmen;
import com.valralor.Activity_kurulus_ekran;
import ui.BaseActivity;

/**
 * The payload and extra fields are untyped on purpose, and each branch casts them. Passing objects
 * that do not match the mode throws a ClassCastException, which happens before the try block and
 * is not caught.
 */
public final class ClickDispatcherListener implements View.OnClickListener {
    public final BaseActivity context;
    public final Object payload;
    public final KeyEvent.Callback extra;
    public final int mode;

    public ClickDispatcherListener(BaseActivity callback,
                                   Object param2,
                                   KeyEvent.Callback param3,
                                   int mode) {
        this.mode = mode;
        this.context = callback;
        this.payload = param2;
        this.extra = param3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Activity_gocmen activity_gocmen = (Activity_gocmen) this.context;
                TextView genel_bilgi_sure = (TextView) this.payload;
                TextView genel_bilgi_para = (TextView) this.extra;
                try {
                    // The timestamp is a static field of the activity class, so the 500 ms window
                    // is shared by every listener that reads it. SystemClock.elapsedRealtime is
                    // monotonic, so changing the wall clock cannot reopen or block the window.
                    if (SystemClock.elapsedRealtime() - Activity_gocmen.lastClickTime >= 500) {
                        Activity_gocmen.lastClickTime = SystemClock.elapsedRealtime();
                        activity_gocmen.satinal(4, 6, genel_bilgi_sure, genel_bilgi_para);
                        // Each path in case 0 ends in a break or a return, so control never falls
                        // through into the default branch.
                        break;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
            default:
                Activity_kurulus_ekran activity_kurulus_ekran = (Activity_kurulus_ekran) this.context;
                String[] bio = (String[]) this.payload;
                Dialog dialogAl = (Dialog) this.extra;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        // Only bio[0] is used. An empty array throws an
                        // ArrayIndexOutOfBoundsException, which the catch below logs.
                        activity_kurulus_ekran.fn_banka_aktar(bio[0], dialogAl, activity_kurulus_ekran.xml_oyun_info);
                        break;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }
        }


    }
}
