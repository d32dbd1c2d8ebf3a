// Stand-in for the AndroidX (support) Transition as the code uses it: its listeners, told of its start
// and end, and its epicenter callback.
package unnamed;

import java.util.ArrayList;

public abstract class Transition {
    final ArrayList<TransitionListener> listeners = new ArrayList<>();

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
}
