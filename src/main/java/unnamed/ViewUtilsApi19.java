/*
 * Forwards matrix mapping to global and local coordinates, transition alpha reads, bounds setting
 * and transition visibility straight to the matching View methods, while animation alpha goes
 * through TransitionAlphaHelper. Each override is a single call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewUtilsApi19 extends ViewUtilsBase {
    @Override
    public final void mapMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void mapMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final float getTransitionAlphaCompat(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void setAnimationAlpha(float alpha, View view) {
        TransitionAlphaHelper.setAlpha(alpha, view);
    }

    @Override
    public final void setTransitionVisibilityCompat(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
