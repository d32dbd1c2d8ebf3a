// Stand-in for the AndroidX transition ViewUtilsBase: what a ViewUtils impl does to a view.
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public abstract class ViewUtilsBase {
    public abstract void mapMatrixToGlobal(View view, Matrix matrix);

    public abstract void mapMatrixToLocal(View view, Matrix matrix);

    public abstract float getTransitionAlphaCompat(View view);

    public abstract void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom);

    public abstract void setAnimationAlpha(float alpha, View view);

    public abstract void setTransitionVisibilityCompat(View view, int visibility);
}
