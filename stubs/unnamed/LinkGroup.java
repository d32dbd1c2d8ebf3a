// Stand-in for the AndroidX TransitionSet: transitions run together, or one after another.
package unnamed;

import java.util.ArrayList;

public class LinkGroup extends Transition {
    public boolean runTogether = true;
    public final ArrayList<Transition> transitions = new ArrayList<>();

    public LinkGroup add(Transition transition) {
        transitions.add(transition);
        return this;
    }
}
