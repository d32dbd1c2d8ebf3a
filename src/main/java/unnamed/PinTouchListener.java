package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;

/**
 * A pin held over the map: it follows the finger (60 dp above it); on release it goes, and with the
 * ruler on, the ruler gets a point where the pin stood.
 */
public final class PinTouchListener implements View.OnTouchListener {
    public final MapHolder projection;
    public final PinView pinView;
    public final MapFragment fragment;
    public final Context context;

    public PinTouchListener(MapHolder projection, PinView pinView, MapFragment fragment, Context context) {
        this.projection = projection;
        this.pinView = pinView;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        pinView.pinX = (int) event.getX();
        pinView.pinY = (int) (event.getY() - pinView.density * 60.0f);
        pinView.invalidate();
        LatLng position = projection.fromScreenLocation(new Point(pinView.pinX, pinView.pinY));
        RulerController ruler = fragment.rulerController;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ((ViewGroup) pinView.getParent()).removeView(pinView);
            v.setOnTouchListener(null);
            if (ruler.isActive()) {
                ruler.centerView.setVisibility(View.VISIBLE);
                if (action == MotionEvent.ACTION_UP) ruler.addPoint(position);
            }
        } else if (ruler.isActive()) {
            ruler.moveCenterTo(position);
        }
        return true;
    }
}
