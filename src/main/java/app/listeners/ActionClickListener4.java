/*
 * Handles a click in one of two ways, chosen by the kind fixed at construction. Kind 0 closes a
 * dialog on the game screen and opens Activity_ayarlar with sayfa_durum set to MENU. Any other
 * kind asks Activity_tesisler to refresh slot 3 through n_fuze_guncelle. Each branch casts target
 * and extra to the types it needs and debounces on a static timestamp of that activity class, so
 * the gap counts from the last guarded action of any listener that uses the same field.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valralor.Activity_ayarlar;
import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_tesisler;
import com.valralor.R;
import ui.BaseActivity;

public final class ActionClickListener4 implements View.OnClickListener {
    private final BaseActivity target;
    private final KeyEvent.Callback extra;
    private final int kind;

    public ActionClickListener4(BaseActivity target, KeyEvent.Callback extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0: {
            {
                    Activity_oyun_ekran self = (Activity_oyun_ekran) target;
                    Dialog dialog = (Dialog) extra;

                    self.getClass();
                    try {
                        // Clicks within 640 ms of the last recorded Activity_oyun_ekran action are
                        // ignored and the timestamp is left alone; e.g. last 10,000 and now 10,500
                        // gives 500 < 640, so nothing happens.
                        if ((SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime) >= 640L) {
                            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                            try {
                                dialog.dismiss();
                                Intent intent = new Intent(self, Activity_ayarlar.class);
                                intent.putExtra("sayfa_durum", "MENU");
                                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above
                                // an existing Activity_ayarlar in the task are closed and that
                                // instance is reused.
                                intent.setFlags(67108864);
                                self.startActivity(intent);
                                self.overridePendingTransition(0, 0);

                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    return;
                }
        }
        default: {
            {
                    Activity_tesisler self = (Activity_tesisler) target;
                    TextView textView = (TextView) extra;

                    self.getClass();
                    try {
                        // The timestamp is set before n_fuze_guncelle runs, so even a call that
                        // throws and is only logged blocks further clicks for 800 ms.
                        if ((SystemClock.elapsedRealtime() - Activity_tesisler.lastClickTime) >= 800L) {
                            Activity_tesisler.lastClickTime = SystemClock.elapsedRealtime();
                            self.n_fuze_guncelle("AA", textView, 3, self.getResources().getString(R.string.fuze_isim_kaynak4));
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    return;
                }
        }
        }
    }
}
