/*
 * Transition listener that, when its transition ends, unregisters itself, hides one view (GONE)
 * and makes every view in the list VISIBLE. Start, cancel, pause and resume do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class HideViewListener implements Transition.TransitionListener {
    public final ArrayList views;
    public final View view;

    public HideViewListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public final void onTransitionStart() {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        view.setVisibility(8);
        ArrayList shownViews = views;
        int size = shownViews.size();
        for (int i = 0; i < size; i++) {
            ((View) shownViews.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void onTransitionCancel() {
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }
}
