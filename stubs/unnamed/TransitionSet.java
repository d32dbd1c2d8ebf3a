// Stand-in for the AndroidX TransitionSet: child transitions run together, or one after another
// (runTogether false); on the framework it is an android.transition.TransitionSet of the children's.
package unnamed;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    public boolean runTogether = true;
    public ArrayList<Transition> transitions = new ArrayList<>();

    public TransitionSet addTransition(Transition transition) {
        transitions.add(transition);
        return this;
    }

    @Override
    android.transition.Transition framework() {
        android.transition.TransitionSet set = new android.transition.TransitionSet();
        set.setOrdering(runTogether ? android.transition.TransitionSet.ORDERING_TOGETHER : android.transition.TransitionSet.ORDERING_SEQUENTIAL);
        for (Transition transition : transitions) {
            android.transition.Transition child = transition.toFramework();
            if (child != null) set.addTransition(child);
        }
        return set;
    }

    @Override
    public TransitionSet clone() {
        TransitionSet copy = (TransitionSet) super.clone();
        copy.transitions = new ArrayList<>();
        for (Transition transition : transitions) copy.transitions.add(transition.clone());
        return copy;
    }
}
