/*
 * Lets a finger drag a PinView: down and move events set the pin position from the touch point,
 * and lifting the finger removes the pin from its RelativeLayout parent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public final class DragTouchListener implements View.OnTouchListener {
    public final PinView view;

    public DragTouchListener(PinView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PinView handle = this.view;
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            handle.pinX = (int) x;
            // The pin sits 60 density units above the finger, e.g. 120 px at density 2.
            handle.pinY = (int) (y - ((float) 60 * handle.density));
            handle.invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP && handle.getParent() != null) {
            ((RelativeLayout) (handle.getParent())).removeView(handle);
        }
        return false;
    }
}
