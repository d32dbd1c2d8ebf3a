// Stand-in for the AndroidX (support) Transition as the code uses it: its listeners, told of its start
// and end, and its epicenter callback; its target views and ids. captureValues(root, true) hands it on to
// the framework's android.transition (framework(): Fade, ChangeBounds, TransitionSet), which plays it on
// the root's next frame and tells these listeners.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public abstract class Transition implements Cloneable {
    ArrayList<TransitionListener> listeners = new ArrayList<>();
    public ArrayList<Integer> targetIds = new ArrayList<>();
    public ArrayList<View> targets = new ArrayList<>();
    EpicenterCallback epicenter;

    public interface TransitionListener {
        void onTransitionStart();

        void onTransitionEnd(Transition transition);

        void onTransitionCancel();

        void onTransitionPause();

        void onTransitionResume();
    }

    /** EpicenterCallback: where the transition starts from (none by default). */
    public static abstract class EpicenterCallback {
        public android.graphics.Rect onGetEpicenter(Transition transition) {
            return null;
        }
    }

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }

    public Transition addTarget(View view) {
        targets.add(view);
        return this;
    }

    public Transition removeTarget(View view) {
        targets.remove(view);
        return this;
    }

    public void setEpicenterCallback(EpicenterCallback callback) {
        epicenter = callback;
    }

    /** Tells the listeners the transition pauses on this root. */
    public void pause(View sceneRoot) {
        for (TransitionListener listener : new ArrayList<>(listeners)) listener.onTransitionPause();
    }

    /** Start values (start true): the framework transition captures the root now and plays on its next frame. */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        android.transition.Transition transition = start ? toFramework() : null;
        if (transition != null) android.transition.TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }

    /** The framework transition doing this one's work (none by default). */
    android.transition.Transition framework() {
        return null;
    }

    android.transition.Transition toFramework() {
        android.transition.Transition transition = framework();
        if (transition == null) return null;
        for (View view : targets) transition.addTarget(view);
        for (int id : targetIds) transition.addTarget(id);
        if (epicenter != null) transition.setEpicenterCallback(new android.transition.Transition.EpicenterCallback() {
            @Override
            public android.graphics.Rect onGetEpicenter(android.transition.Transition t) {
                return epicenter.onGetEpicenter(Transition.this);
            }
        });
        transition.addListener(new android.transition.TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(android.transition.Transition t) {
                for (TransitionListener listener : new ArrayList<>(listeners)) listener.onTransitionStart();
            }

            @Override
            public void onTransitionEnd(android.transition.Transition t) {
                for (TransitionListener listener : new ArrayList<>(listeners)) listener.onTransitionEnd(Transition.this);
            }

            @Override
            public void onTransitionCancel(android.transition.Transition t) {
                for (TransitionListener listener : new ArrayList<>(listeners)) listener.onTransitionCancel();
            }
        });
        return transition;
    }

    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            copy.listeners = new ArrayList<>(listeners);
            copy.targetIds = new ArrayList<>(targetIds);
            copy.targets = new ArrayList<>(targets);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
