/*
 * Runs a follow-up step on a BottomAppBar once an animation ends without a cancel: a nonzero a0 on
 * the bar is reset to zero, the menu is cleared and k is called with the old value, then z gets
 * the stored menu view, alignment mode, menu flag and whether a0 was nonzero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarAnimationListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int alignmentMode;
    public final boolean showMenu;
    /**
     * Set by onAnimationCancel and checked in onAnimationEnd; nothing here clears it, so after one
     * cancel this listener skips every later end callback.
     */
    public boolean cancelled;

    public BottomBarAnimationListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.alignmentMode = i;
        this.showMenu = z;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            boolean z = this.bar.a0 != 0;
            BottomAppBar bottomAppBar = this.bar;
            int i = bottomAppBar.a0;
            if (i != 0) {
                bottomAppBar.a0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.k(i);
            }
            this.bar.z(this.menuView, this.alignmentMode, this.showMenu, z);
        }
    }
}
