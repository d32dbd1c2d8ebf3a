package unnamed;

import android.content.Context;
import android.view.View;

import com.pellafen.susanin.R;

/** A click of several uses: 3 the step help (target: the activity), 10 the route card's cancel (closes it unsaved). */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            HelpDialogs.show((Context) target, R.string.step_sound_help_summary);
        } else if (kind == 10) {
            ((RouteDescriptionFragment) target).w().R();
        }
    }
}
