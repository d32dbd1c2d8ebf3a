// Stand-in for the Material ShapePath: a path of line and arc operations, starting at a point with a
// direction, and the shadow operations that draw its edge shadows.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;

public class PathBuilder {
    public float startX, startY, endX, endY, currentShadowAngle, endShadowAngle;
    public final Path path = new Path();

    /** ShadowCompatOperation: draws a shadow of one part of the shape. */
    public static abstract class ShadowOperation {
        public abstract void drawChildren(Matrix transform, ShadowPaints shadowPaints, int shadowElevation, Canvas canvas);
    }

    /** reset(startY, startShadowAngle, endShadowAngle): a new path at (0, startY) */
    public void reset(float startY, float startShadowAngle, float endShadowAngle) {
        path.reset();
        startX = endX = 0;
        this.startY = endY = startY;
        currentShadowAngle = startShadowAngle;
        this.endShadowAngle = (startShadowAngle + endShadowAngle) % 360;
        path.moveTo(0, startY);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        endX = x;
        endY = y;
    }
}
