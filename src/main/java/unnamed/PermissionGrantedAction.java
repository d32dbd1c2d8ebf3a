package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** Continues after a permission step: kind 1 starts the pointer to the point. */
public final class PermissionGrantedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PermissionGrantedAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 1) ((PointerNavigator) target).start((LatLng) arg);
    }
}
