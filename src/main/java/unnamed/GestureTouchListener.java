/*
 * Passes touch events to the GestureDetector only while the touched view reports itself checked;
 * unchecked views return false so normal touch handling proceeds. The view must implement
 * Checkable, otherwise the cast throws.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class GestureTouchListener
implements View.OnTouchListener {
    public final GestureDetector detector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (((Checkable)view).isChecked()) {
            return this.detector.onTouchEvent(motionEvent);
        }
        return false;
    }

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }
}
