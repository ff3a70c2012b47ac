/*
 * Listener that, when an animation ends without being cancelled, passes the menu view, menu id and
 * direction to the bar's z. Before that, a nonzero h0 is reset to 0, the bar's menu is cleared and
 * k is called with the old value. The last argument to z records whether that happened.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarMenuAnimator extends AnimatorListenerAdapter {

    public final ActionMenuView menuView;
    public final int menuResId;
    public final BottomAppBar bottomBar;
    public final boolean animateIn;
    /**
     * Set on cancel. Android still calls onAnimationEnd after a cancel, and this flag keeps that
     * call from doing anything.
     */
    public boolean cancelled;

    public BottomBarMenuAnimator(
            BottomAppBar bar, ActionMenuView view, int resId, boolean isAnimatingIn) {
        menuView = view;
        menuResId = resId;
        bottomBar = bar;
        animateIn = isAnimatingIn;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            int lastMenuId = bottomBar.h0;
            boolean oldMenuHidden = lastMenuId != 0;

            if (oldMenuHidden) {
                bottomBar.h0 = 0;
                bottomBar.getMenu().clear();
                bottomBar.k(lastMenuId);
            }

            bottomBar.z(menuView, menuResId, animateIn, oldMenuHidden);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }
}
