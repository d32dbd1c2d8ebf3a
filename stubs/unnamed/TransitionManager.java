// Stand-in for the AndroidX TransitionManager's delayed-transition bookkeeping: the roots with a
// transition waiting for their next frame, the transitions running on each root, the default
// transition (fade out, move, fade in); MultiListener moves a transition from waiting to running on the
// root's next frame, and drops it when the root leaves the window or the transition ends.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionManager {
    public static final ArrayList<ViewGroup> pendingTransitions = new ArrayList<>();
    public static Transition defaultTransition = new DefaultChain();
    static final WeakHashMap<ViewGroup, ArrayList<Transition>> running = new WeakHashMap<>();

    public static WeakHashMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        return running;
    }

    public static final class MultiListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        final ViewGroup sceneRoot;
        final Transition transition;

        public MultiListener(ViewGroup sceneRoot, Transition transition) {
            this.sceneRoot = sceneRoot;
            this.transition = transition;
        }

        void detach() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
            pendingTransitions.remove(sceneRoot);
        }

        @Override
        public boolean onPreDraw() {
            detach();
            ArrayList<Transition> list = running.computeIfAbsent(sceneRoot, root -> new ArrayList<>());
            list.add(transition);
            transition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition ended) {
                    list.remove(ended);
                    ended.removeListener(this);
                }
            });
            return true;
        }

        @Override
        public void onViewAttachedToWindow(View view) { }

        @Override
        public void onViewDetachedFromWindow(View view) {
            detach();
            ArrayList<Transition> list = running.get(sceneRoot);
            if (list != null) list.remove(transition);
        }
    }
}
