// Stand-in for the fragment transitions' epicenter callback of a shared element: the element's bounds on
// screen.
package unnamed;

import android.graphics.Rect;

public final class ViewEpicenterCallback extends Transition.EpicenterCallback {
    final Rect epicenter;

    public ViewEpicenterCallback(Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return epicenter;
    }
}
