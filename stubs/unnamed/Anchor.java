// Stand-in for the ConstraintLayout solver's ConstraintAnchor: one side of a widget, the anchor it is
// connected to with a margin, the anchors connected to it, its final position once the direct solver
// resolves it, and its variable in a LinearSystem.
package unnamed;

import java.util.HashSet;

public class Anchor {
    /** The ordinals matter: 1 left, 2 top, 3 right, 4 bottom, 5 baseline. */
    public enum Type { NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE }

    public final ConstraintWidget owner;
    public final Type type;
    public Anchor target;
    public int margin;
    public HashSet<Anchor> dependents;
    public boolean resolved;
    int finalValue;
    public LinearVariable variable;

    public Anchor(ConstraintWidget owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    /** Connects this side to another anchor (null disconnects); the target learns of its new dependent. */
    public void connect(Anchor to, int margin) {
        if (target != null && target.dependents != null) target.dependents.remove(this);
        target = to;
        this.margin = margin;
        if (to == null) return;
        if (to.dependents == null) to.dependents = new HashSet<>();
        to.dependents.add(this);
    }

    /** A gone widget keeps no margins. */
    public int getMargin() {
        return owner.visibility == 8 ? 0 : margin;
    }

    /** The final position, 0 while unresolved. */
    public int getResolvedOffset() {
        return resolved ? finalValue : 0;
    }

    public void setFinalValue(int value) {
        finalValue = value;
        resolved = true;
    }
}
