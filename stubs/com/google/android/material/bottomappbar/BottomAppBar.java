// Stand-in for the Material BottomAppBar: a Toolbar at the bottom; a menu change waiting for an
// animation (a0) is applied when it ends.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public int a0;          // pendingMenuResId
    public Animator T;      // modeAnimator

    public BottomAppBar(Context context) {
        this(context, null);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** inflateMenu */
    public void k(int menuRes) {
        inflateMenu(menuRes);
    }

    /** translateActionMenuView: the menu view moves to the end, or to the start in alignment mode 1 */
    public void z(ActionMenuView menuView, int alignmentMode, boolean showMenu, boolean animate) {
        if (menuView == null) return;
        menuView.setTranslationX(alignmentMode == 1 && showMenu ? -menuView.getLeft() : 0);
    }
}
