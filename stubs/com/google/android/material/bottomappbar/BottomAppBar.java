// Stand-in for Material's BottomAppBar, for the library copies in app/bottombar (compile only):
// h0 is the pending menu id, k inflates a menu, w gives the button's x offset, z moves the menu.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.widget.Toolbar;

import androidx.appcompat.widget.ActionMenuView;

public abstract class BottomAppBar extends Toolbar {
    public int h0;

    public BottomAppBar(Context context) {
        super(context);
    }

    public void k(int menuResId) {
        inflateMenu(menuResId);
    }

    public abstract float w(int fabAlignmentMode);

    public abstract void z(ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached, boolean menuChanged);
}
