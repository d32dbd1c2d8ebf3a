/*
 * Maps a Matrix between a View's own coordinates and on-screen coordinates by calling the View's
 * transformMatrixToGlobal or transformMatrixToLocal. Each direction has its own static flag,
 * shared by every instance. The first NoSuchMethodError from a call clears that direction's flag.
 * After that, the direction leaves the matrix unchanged without trying the call again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

/**
 * helper class to get a transformation of a View inside its View hierarchy
 */
public class MatrixTransformHelper extends MatrixTransformImpl {

    public static boolean hasGlobalTransform = true;

    public static boolean hasLocalTransform = true;

    @Override
    @SuppressLint("NewApi")
    public void transformToGlobal(final View view, final Matrix matrix) {
        if (hasGlobalTransform) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (final NoSuchMethodError ex) {
                hasGlobalTransform = false;
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void transformToLocal(final View view, final Matrix matrix) {
        if (hasLocalTransform) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (final NoSuchMethodError ex) {
                hasLocalTransform = false;
            }
        }
    }

}
