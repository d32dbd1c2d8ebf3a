// Stand-in for the ConstraintLayout solver's Chain: widgets linked to each other both ways on an axis are
// spread with equal gaps between the chain's two outer targets (the spread chain style).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Chain {
    static Anchor start(ConstraintWidget w, int axis) { return axis == 0 ? w.leftAnchor : w.topAnchor; }

    static Anchor end(ConstraintWidget w, int axis) { return axis == 0 ? w.rightAnchor : w.bottomAnchor; }

    /** In a chain on the axis, and its start side is not linked back to a chain member. */
    public static boolean isHead(ConstraintWidget w, int axis) {
        return (axis == 0 ? w.isInHorizontalChain() : w.isInVerticalChain()) && !ConstraintWidget.inChain(start(w, axis));
    }

    /** applyChainConstraints: rows for every chain the given widgets head. */
    public static void apply(ConstraintWidget container, LinearSystem system, List<ConstraintWidget> widgets, int axis) {
        for (ConstraintWidget head : widgets) {
            if (!isHead(head, axis)) continue;
            ArrayList<ConstraintWidget> chain = new ArrayList<>();
            for (ConstraintWidget w = head; w != null; ) {
                chain.add(w);
                Anchor next = end(w, axis);
                w = ConstraintWidget.inChain(next) && !chain.contains(next.target.owner) ? next.target.owner : null;
            }
            LinearVariable gap = system.newVariable();
            Anchor first = start(head, axis), last = end(chain.get(chain.size() - 1), axis);
            if (first.target != null) {
                system.addEquality(system.createObjectVariable(first), system.createObjectVariable(first.target), first.getMargin()).variables.increment(gap, 1);
            }
            for (int i = 1; i < chain.size(); i++) {
                Anchor prevEnd = end(chain.get(i - 1), axis), nextStart = start(chain.get(i), axis);
                LinearRow row = system.addEquality(system.createObjectVariable(nextStart), system.createObjectVariable(prevEnd), prevEnd.getMargin() + nextStart.getMargin());
                row.variables.increment(gap, 1);
            }
            if (last.target != null) {
                system.addEquality(system.createObjectVariable(last), system.createObjectVariable(last.target), -last.getMargin()).variables.increment(gap, -1);
            }
        }
    }
}
