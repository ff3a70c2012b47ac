package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeguvenlik;

/**
 * Same as SecurityMethodPurchaseClickListener, but raises the method level by 1 over baseValue.
 * balance is the caller's already-reduced total and is stored as given.
 */
public final class SpendX1Listener implements View.OnClickListener {

    private final Activity_ulkeguvenlik activity;
    private final Dialog dialog;
    private final long baseValue;
    private final int methodIndex;
    private final long balance;

    public SpendX1Listener(Activity_ulkeguvenlik activity, long baseValue, long balance, int methodIndex, Dialog dialog) {
        this.activity = activity;
        this.baseValue = baseValue;
        this.balance = balance;
        this.methodIndex = methodIndex;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_ulkeguvenlik.lastClickTime < 580) return;
            Activity_ulkeguvenlik.lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences.Editor editor = activity.getSharedPreferences("dat2854911639623", 0).edit();
            editor.putString("oyuncu_toplam_para", String.valueOf(balance));
            editor.putString("guvenlik_yontem" + methodIndex, String.valueOf(baseValue + 1L));
            editor.apply();
            activity.refreshScreen();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
