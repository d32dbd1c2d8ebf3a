/*
 * Attaches and detaches a badge drawable on an anchor view. a(...) sizes the badge to the anchor's
 * drawing rect and sets it as the foreground of the badge's custom parent when one exists;
 * otherwise it adds the badge to the anchor's view overlay. b(...) undoes whichever attachment was
 * chosen, using the same parent-or-overlay test.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

public final class BadgeUtils {
    // Before API 18 the badge must be drawn through its custom parent instead of the view overlay
    public static final boolean a = Build.VERSION.SDK_INT < 18;

    public static void a(final v8 badgeDrawable, final View anchorView, FrameLayout optionalAnchorViewOverlay) {
        Rect rect = new Rect();
        anchorView.getDrawingRect(rect);
        // Bounds are set before attaching, so the badge covers the anchor's full drawing rect from
        // its first draw.
        badgeDrawable.setBounds(rect);
        badgeDrawable.h(anchorView, optionalAnchorViewOverlay);
        if (badgeDrawable.d() != null) {
            badgeDrawable.d().setForeground(badgeDrawable);
        } else if (a) {
            // Below API 18 there is no overlay fallback, so a missing custom parent is rejected
            // instead of being silently ignored.
            throw new IllegalArgumentException("Trying to reference null customBadgeParent");
        } else {
            anchorView.getOverlay().add(badgeDrawable);
        }
    }

    public static void b(final v8 badgeDrawable, View anchorView) {
        if (badgeDrawable == null) {
            return;
        }
        // On old API levels the custom-parent path is always taken, matching how a(...) attached
        // the badge.
        if (a || badgeDrawable.d() != null) {
            badgeDrawable.d().setForeground(null);
        } else {
            anchorView.getOverlay().remove(badgeDrawable);
        }
    }
}
