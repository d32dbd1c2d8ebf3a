/*
 * Gives a Chip's view its outline from the chip's drawable, so shadow and clipping follow the
 * drawable's shape.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        com.google.android.material.chip.a drawable = this.chip.g;
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // With no drawable, a fully transparent outline is used, so no shadow is cast.
            outline.setAlpha(0.0f);
        }
    }
}
