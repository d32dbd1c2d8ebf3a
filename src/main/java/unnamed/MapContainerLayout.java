package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** The map screen's root: while follow mode is on (setParams(controller)), moving the map by hand ends it. */
public final class MapContainerLayout extends FrameLayout {
    public CenterController controller;

    public MapContainerLayout(Context context) {
        super(context);
    }

    public void setParams(CenterController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (controller != null && controller.active && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            EventBus.getDefault().post(new CenterModeEvent(1));
        }
        return super.onInterceptTouchEvent(event);
    }
}
