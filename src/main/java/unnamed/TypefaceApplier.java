/*
 * Holds a text view, a typeface and a style and applies them when run, so the change can be handed
 * off as a Runnable.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceApplier implements Runnable {
    public final TextView view;
    public final Typeface typeface;
    public final int style;

    public TypefaceApplier(TextView textView, Typeface typeface, int i) {
        this.view = textView;
        this.typeface = typeface;
        this.style = i;
    }

    @Override
    public final void run() {
        this.view.setTypeface(this.typeface, this.style);
    }
}
