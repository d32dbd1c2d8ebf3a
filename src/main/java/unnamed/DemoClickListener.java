package unnamed;

import android.content.Context;
import android.view.View;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.TrekPropertyChooser;

/**
 * A click of several uses: 0 the pause help (target: the activity), 5 the finish-distance help
 * (target: RouteNavigator), 8 one step thinner (TrekPropertyChooser), 10 the route card's back button;
 * 2 a catalogue map's Demo button (DescriptionMapFragment) starts its loader in demo mode, 3 Cancel in a
 * single-sheet loader's first step closes it.
 */
public final class DemoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DemoClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                HelpDialogs.show((Context) target, R.string.pause_sound_help_summary);
                break;
            case 2: {
                DescriptionMapFragment description = (DescriptionMapFragment) target;
                if (description.listener instanceof MapDescriptionCallback) {
                    MapDescriptionCallback callback = (MapDescriptionCallback) description.listener;
                    callback.fragment.launchMapLoader(callback.position, true);
                }
                break;
            }
            case 3:
                ((android.app.Activity) target).finish();
                break;
            case 5:
                HelpDialogs.show(((RouteNavigator) target).context, R.string.finish_distance_summary);
                break;
            case 8: {
                TrekPropertyChooser chooser = (TrekPropertyChooser) target;
                chooser.sizeSeekBar.setProgress(chooser.sizeSeekBar.getProgress() - 1);
                break;
            }
            case 7: // the filter's "clear date" button
                ((FilterFragment) target).clearDateFilter(true);
                break;
            case 10: {
                RouteDescriptionFragment fragment = (RouteDescriptionFragment) target;
                fragment.saveChanges();
                fragment.w().R();
                break;
            }
        }
    }
}
