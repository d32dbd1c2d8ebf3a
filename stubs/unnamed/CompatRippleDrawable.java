// Stand-in for the Material RippleDrawableCompat (before API 21): the shape filled with the ripple colour
// while pressed.
package unnamed;

public class CompatRippleDrawable extends ShapeBackgroundDrawable {
    public CompatRippleDrawable(ShapeAppearance shape) {
        super(shape);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void draw(android.graphics.Canvas canvas) {
        for (int s : getState()) {
            if (s == android.R.attr.state_pressed) {
                super.draw(canvas);
                return;
            }
        }
    }
}
