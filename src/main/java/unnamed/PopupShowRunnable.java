/*
 * Shows the host's popup and then reveals its anchor view, either by fading it in from transparent
 * or by making it visible at once. Any animation already stored on the host is cancelled first.
 * While a fade runs the host keeps it in animator, and the end callback clears that field again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PopupShowRunnable implements Runnable {
    public final ClickHandler host;

    public PopupShowRunnable(ClickHandler host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.popup.showAtLocation(this.host.anchor, 55, 0, 0);
        ViewAnimation animator = this.host.animator;
        if (animator != null) {
            animator.cancel();
        }

        ClickHandler host;
        boolean enabled;
        host = this.host;
        ViewGroup parent;
        // The fade is used only when animations are enabled and the parent view exists and has
        // been laid out; otherwise the anchor is shown at once at full alpha.
        if (!(host.animateEnabled && (parent = host.parentView) != null && ViewHelper.isLaidOut(parent))) {
            enabled = false;
        } else {
            enabled = true;
        }
        if (enabled) {
            // Alpha is set to 0 before the animation starts so the fade runs from fully
            // transparent to 1; visibility is switched on in onAnimationStart.
            this.host.anchor.setAlpha(0.0f);
            ClickHandler host2 = this.host;
            ViewAnimation view = ViewHelper.animate(host2.anchor);
            view.alpha(1.0f);
            host2.animator = view;
            this.host.animator.setListener(new AnimationCallback() {
                @Override
                public final void onAnimationEnd(View view) {
                    // Forces full alpha and drops both the listener and the stored animator, so a
                    // later run finds nothing to cancel.
                    PopupShowRunnable.this.host.anchor.setAlpha(1.0f);
                    PopupShowRunnable.this.host.animator.setListener(null);
                    PopupShowRunnable.this.host.animator = null;
                }

                @Override
                public final void onAnimationStart(View view) {
                    PopupShowRunnable.this.host.anchor.setVisibility(View.VISIBLE);
                }
            });
            return;
        }

        this.host.anchor.setAlpha(1.0f);
        this.host.anchor.setVisibility(View.VISIBLE);
    }
}
