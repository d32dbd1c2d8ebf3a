package unnamed;

import android.view.View;
import android.widget.Toast;

import com.pellafen.susanin.R;

/** The answer of a background step; kind 3: a route was saved from its card (the card closes, its listener hears of it). */
public final class ResultAction implements Consumer2<Object> {
    public final int kind;
    public final Object target;
    public final View view;

    public ResultAction(int kind, Object target, View view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public void accept(Object value) {
        if (kind == 3) {
            RouteDescriptionFragment fragment = (RouteDescriptionFragment) target;
            StoredRecord saved = (StoredRecord) value;
            fragment.route = saved;
            fragment.changed = false;
            Toast.makeText(view.getContext(), R.string.route_saved, Toast.LENGTH_SHORT).show();
            if (fragment.saveListener != null) fragment.saveListener.accept(saved);
            if (fragment.F()) fragment.w().R();
        }
    }
}
