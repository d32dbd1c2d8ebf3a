// Stand-in for the AppCompat DrawableContainer (obfuscated name wn): shows one of the drawables its
// constant state (c) holds, passing on bounds, state, level and visibility.
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class wn extends Drawable implements Drawable.Callback {
    public c b;          // mDrawableContainerState
    public Drawable f;   // mCurrDrawable
    public Drawable g;   // mLastDrawable
    public int j = -1;   // mCurIndex

    /** DrawableContainerState: the children (g), their count (h). */
    public static abstract class c extends Drawable.ConstantState {
        public final wn owner;
        public final Resources res;
        public Drawable[] g;
        public int h;

        public c(c orig, wn owner, Resources res) {
            this.owner = owner;
            this.res = res;
            g = orig != null ? orig.g.clone() : new Drawable[10];
            h = orig != null ? orig.h : 0;
        }

        /** getChild */
        public final Drawable d(int index) {
            return index < h ? g[index] : null;
        }

        /** mutate: the children's own state is copied */
        public void e() {
            for (int i = 0; i < h; i++) if (g[i] != null) g[i] = g[i].mutate();
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }

    /** selectDrawable */
    public boolean d(int index) {
        if (index == j) return false;
        g = f;
        f = b == null ? null : b.d(index);
        j = index;
        if (f != null) c(f);
        invalidateSelf();
        return true;
    }

    /** initializeDrawableForDisplay */
    public void c(Drawable drawable) {
        drawable.setCallback(this);
        drawable.setState(getState());
        drawable.setLevel(getLevel());
        drawable.setBounds(getBounds());
        drawable.setVisible(isVisible(), true);
    }

    /** getConstantState */
    public c b() {
        return b;
    }

    /** setConstantState */
    public void e(c state) {
        b = state;
    }

    @Override public ConstantState getConstantState() { return b(); }
    @Override public void draw(Canvas canvas) { if (f != null) f.draw(canvas); }
    @Override protected void onBoundsChange(Rect bounds) { if (f != null) f.setBounds(bounds); }
    @Override public boolean onStateChange(int[] state) { return f != null && f.setState(state); }
    @Override protected boolean onLevelChange(int level) { return f != null && f.setLevel(level); }
    @Override public void setAlpha(int alpha) { if (f != null) f.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter filter) { if (f != null) f.setColorFilter(filter); }
    @Override public int getOpacity() { return f == null ? PixelFormat.TRANSPARENT : f.getOpacity(); }
    @Override public void invalidateDrawable(Drawable who) { if (who == f) invalidateSelf(); }
    @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { if (who == f) scheduleSelf(what, when); }
    @Override public void unscheduleDrawable(Drawable who, Runnable what) { if (who == f) unscheduleSelf(what); }
}
