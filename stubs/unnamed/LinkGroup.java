// Stand-in for the AndroidX TransitionSet under the name its subclass uses (see TransitionSet): add
// is addTransition.
package unnamed;

public class LinkGroup extends TransitionSet {
    public LinkGroup add(Transition transition) {
        addTransition(transition);
        return this;
    }
}
