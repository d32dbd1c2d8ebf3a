// Stand-in for the AndroidX TransitionListenerAdapter: a transition listener that does nothing until a
// subclass overrides a callback.
package unnamed;

public abstract class TransitionListenerAdapter implements Transition.TransitionListener {
    @Override public void onTransitionStart() { }

    @Override public void onTransitionEnd(Transition transition) { }

    @Override public void onTransitionCancel() { }

    @Override public void onTransitionPause() { }

    @Override public void onTransitionResume() { }
}
