/*
 * Two click actions are selected by kind. Kind 0 toggles automatic play in Activity_oyun_ekran,
 * either posting a RepeatingUpdateRunnable on the main thread or calling stopAutoContinue. Any
 * other value reloads the map in Activity_oyun_harita. The toggle shares
 * Activity_oyun_ekran.lastActionTime with AddMoneyClickListener.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_oyun_harita;
import com.valralor.R;

import ui.BaseActivity;

public final class ToggleOrMapClickListener implements View.OnClickListener {
    public final BaseActivity target;
    public final int kind;

    public ToggleOrMapClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Activity_oyun_ekran oyun = (Activity_oyun_ekran) target;
                oyun.getClass();
                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 400L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        try {
                            // When autoCounter is 0, R.drawable.vektor_oto_dur is loaded into
                            // autoPlayButton, the counter becomes 1 and a new main-looper Handler
                            // posts the runnable. Any other value calls stopAutoContinue.
                            if (oyun.autoCounter == 0) {
                                com.bumptech.glide.Glide.with(oyun).load(R.drawable.vektor_oto_dur).error(R.drawable.resim_hata).into(oyun.autoPlayButton);
                                // Set before the Handler is built, so a failure while posting
                                // still leaves the counter at 1, and the next tap goes to
                                // stopAutoContinue.
                                oyun.autoCounter = 1;
                                try {
                                    oyun.uiHandler = new Handler(Looper.getMainLooper());
                                    oyun.autoRunnable = new RepeatingUpdateRunnable(oyun);
                                    // Handler.post runs the runnable once on the main thread; the
                                    // Handler and runnable are kept on the activity.
                                    oyun.uiHandler.post(oyun.autoRunnable);
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }
                            } else {
                                oyun.stopAutoContinue();
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            default:
                Activity_oyun_harita harita = (Activity_oyun_harita) target;
                harita.getClass();
                try {
                    // Debounced separately, on Activity_oyun_harita.timestamp with 500 ms.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_harita.timestamp >= 500L) {
                        Activity_oyun_harita.timestamp = SystemClock.elapsedRealtime();
                        harita.loadMap();
                    }
                } catch (Exception e5) {
                    GameUtils.logError(e5.getMessage());
                }
                break;
        }


    }
}
