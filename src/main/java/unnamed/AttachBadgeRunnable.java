package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.pellafen.susanin.R;

/** Puts the filter count badge on the toolbar's filter item once the toolbar is laid out. */
public final class AttachBadgeRunnable implements Runnable {
    public final View toolbar;
    public final BadgeDrawable badge;

    public AttachBadgeRunnable(View toolbar, BadgeDrawable badge) {
        this.toolbar = toolbar;
        this.badge = badge;
    }

    @Override
    public final void run() {
        ActionMenuItemView view = ParcelWriter.findActionMenuItemView(toolbar, R.id.itemFilter);
        if (view != null) BadgeUtils.a(badge, view, null);
    }
}
