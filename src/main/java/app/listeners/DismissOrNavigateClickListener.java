/*
 * Either closes a dialog or returns to the Activity_genel_menu screen, depending on the mode. The
 * single target field holds a Dialog for mode 0 and an Activity_oyun_son for any other mode. The
 * cast runs before the try, so the target's type must match the mode. Only navigation is
 * debounced, with 500 ms on Activity_oyun_son's static timestamp.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_son;

public final class DismissOrNavigateClickListener implements View.OnClickListener {

    private final Object target;
    private final int mode;

    public DismissOrNavigateClickListener(int flag, Object target)
    {
        this.mode = flag;
        this.target = target;
    }

    public void onClick(View v)
    {
        switch(mode){
            case 0:
                Dialog dialog = (Dialog)this.target;

                try{
                    dialog.dismiss();
                }catch(Exception ex){GameUtils.logError(ex.getMessage());  }
                break;
            default:
                Context activity = (Activity_oyun_son)this.target;

                try {
                    if (SystemClock.elapsedRealtime() - Activity_oyun_son.timestamp < 500) return;
                    Activity_oyun_son.timestamp = SystemClock.elapsedRealtime();
                    String package_ = activity.getPackageName();
                    GameUtils.launchActivity(activity, package_, "Activity_genel_menu");

                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
        }
    }
}
