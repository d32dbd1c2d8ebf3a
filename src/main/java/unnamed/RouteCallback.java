package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.pellafen.susanin.R;

/**
 * The pointer's speech callbacks: kind 1 hears whether the speech engine speaks the language (if not,
 * offers to install voice data); kind 3 runs when the end prompt has been read and ends the pointer,
 * or, for the ruler, takes a stored route's points (List<LatLng>) and shows them for editing.
 */
public final class RouteCallback implements Runnable, Consumer2<Object> {
    public final int kind;
    public final Object target;

    public RouteCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3 && target instanceof PointerNavigator) ((PointerNavigator) target).stopIfRunning();
    }

    @Override
    public void accept(Object value) {
        if (kind == 3 && target instanceof RulerController) {
            new RoutingConsumer(3, target).accept(value);
            return;
        }
        if (kind == 1 && !Boolean.TRUE.equals(value)) {
            PointerNavigator navigator = (PointerNavigator) target;
            RouteNavigator speech = navigator.routeNavigator;
            if (speech == null) return;
            Toast.makeText(navigator.activity, R.string.check_tts_impossible, Toast.LENGTH_LONG).show();
            new AlertDialog.Builder(navigator.activity).setMessage(R.string.check_tts_impossible)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(4, speech))
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }
}
