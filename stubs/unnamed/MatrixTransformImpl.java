// Stand-in for the AndroidX transition ViewUtils impl base the API-21/22 impls extend: maps matrices
// between a view and the window, and sets a view's bounds.
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public abstract class MatrixTransformImpl {
    public abstract void transformToGlobal(View view, Matrix matrix);

    public abstract void transformToLocal(View view, Matrix matrix);

    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.layout(left, top, right, bottom);
    }
}
