package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** While the layers button is held after a long press the layers stay hidden; releasing shows them again. */
public final class DragTouchListener2 implements View.OnTouchListener {
    public final MapFragment fragment;
    public final View view;

    public DragTouchListener2(MapFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (fragment.layerManager != null) fragment.layerManager.setDragging(false);
            view.setOnTouchListener(null);
        }
        return false;
    }
}
