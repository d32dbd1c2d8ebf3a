/*
 * Groups shadow operations so they draw as one: drawChildren forwards the call to each child in
 * list order, passing the group's own stored matrix rather than the one it receives.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public final class ChildShadowGroup extends PathBuilder.ShadowOperation {
    public final List children;
    public final Matrix matrix;

    public ChildShadowGroup(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override
    public final void drawChildren(Matrix matrix, ShadowPaints shadowPaints, int i, Canvas canvas) {
        for (int i2 = 0; i2 < this.children.size(); i2++) {
            ((PathBuilder.ShadowOperation) this.children.get(i2)).drawChildren(this.matrix, shadowPaints, i, canvas);
        }
    }

}
