/*
 * Callback that, when run with a button, sets the button's horizontal translation to the result of
 * the bar's w for the stored offset. It then calls the button's k with an empty callback and true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomBarFabTranslation extends FloatingActionButton.a_2 {

    public final BottomAppBar bottomBar;
    public final int offset;

    public BottomBarFabTranslation(BottomAppBar bottomAppBar, int translationXOffset) {
        bottomBar = bottomAppBar;
        offset = translationXOffset;
    }

    @Override
    public final void a(FloatingActionButton fab) {
        fab.setTranslationX(bottomBar.w(offset));

        fab.k(
                new FloatingActionButton.a_2() {
                    @Override
                    public final void b() {
                        // Nothing left to do once the button is shown.
                    }
                },
                true);
    }
}
