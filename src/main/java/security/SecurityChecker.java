package security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.listeners.GameUtils;

import com.valralor.R;

import state.AppState;

/**
 * The start's tamper check. Everything it checks is read from the installed app itself: the
 * package must be the one the game's own classes were built for, its package information must be
 * readable under that name, and it must not be debuggable.
 */
public final class SecurityChecker {
    public final Context context;
    public boolean blocked = false;

    public SecurityChecker(Context context) {
        this.context = context;
    }

    public final boolean isTampered() {
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // A repackaged copy runs under another package name than the one R was made for.
            if (!packageName.equals(R.class.getPackage().getName()) || !packageName.equals(info.packageName)) {
                AppState.errorCount++;
                blocked = true;
            }
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                AppState.errorCount++;
                blocked = true;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            AppState.errorCount++;
            blocked = true;
        }
        return blocked;
    }
}
