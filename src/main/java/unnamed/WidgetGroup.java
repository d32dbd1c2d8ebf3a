/*
 * Groups constraint widgets and measures them together along one axis. measure loads the first
 * widget's parent, every widget and, when the parent has chains on that axis, the chains into a
 * LinearSystem. It solves the system and returns the parent's solved width or height, resetting
 * the system before and after. validate and merge fold this group into the group whose id equals
 * anchorId and relabel each widget's group for the orientation.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class WidgetGroup
{
    public ArrayList<Measure> measures = null;
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public int orientation;
    public int id;
    /**
     * Shared by every instance; each new group takes the next value, starting at 0.
     */
    public static int idCounter = 0;
    /**
     * -1 means there is no group to merge into.
     */
    public int anchorId = -1;

    // HORIZONTAL / VERTICAL / BOTH
    public WidgetGroup(int orientation) {
        this.id = idCounter++;
        this.orientation = orientation;
    }

    public final int measure(LinearSystem system, int orientation) {
        // An empty group measures 0 without touching the system.
        if (widgets.size() == 0) return 0;
        ArrayList<ConstraintWidget> constraintWidgets = this.widgets;
        // The first widget's parent represents the whole group and must be a Guideline, or the
        // cast throws.
        Guideline container = (Guideline)constraintWidgets.get(0).parent;
        system.reset();
        container.addToSolver(system, false);
        for (int i0 = 0; i0 < constraintWidgets.size(); i0++) {
            constraintWidgets.get(i0).addToSolver(system, false);
        }
        if (orientation == 0 && container.horizontalChainCount > 0) {
            Chain.apply(container, system, constraintWidgets, 0);
        } else if (orientation == 1 && container.verticalChainCount > 0) {
            Chain.apply(container, system, constraintWidgets, 1);
        }
        // Solver errors are only printed, and the result is then read from whatever values the
        // variables hold.
        try {
            system.solve();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Measures are rebuilt on every call, one per widget in list order.
        this.measures = new ArrayList<>();

        for (int i = 0; i < constraintWidgets.size(); i++) {
            ConstraintWidget widget = constraintWidgets.get(i);
            Measure measure = new Measure(widget, system);
            this.measures.add(measure);
        }
        int ret;
        // Orientation 0 gives right minus left and any other value gives bottom minus top; for
        // example, left 10 and right 110 return 100.
        if (orientation == 0) {
            int left = LinearSystem.getObjectVariableValue(container.mLeft);
            int right = LinearSystem.getObjectVariableValue(container.mRight);
            ret = right-left;
        } else {
            int top = LinearSystem.getObjectVariableValue(container.mTop);
            int bottom = LinearSystem.getObjectVariableValue(container.mBottom);
            ret = bottom-top;
        }
        system.reset();
        return ret;
    }

    /**
     * Keeps widgets unique, returning false when the widget is already present.
     */
    public final boolean addWidget(ConstraintWidget widget) {
        if (!this.widgets.contains(widget)) {
            this.widgets.add(widget);
            return true;
        }
        return false;
    }

    /**
     * A group with widgets merges into every listed group whose id equals anchorId; a group with
     * no widgets is removed from the list instead.
     */
    public final void validate(ArrayList<WidgetGroup> groups) {
        int size = this.widgets.size();
        if (this.anchorId != -1) {
            if (size > 0) {
                for (int j = 0; j < groups.size(); j++) {
                    WidgetGroup group = groups.get(j);
                    if (this.anchorId == group.id) {
                        this.merge(this.orientation, group);
                    }
                }
            }
        }
        if (size == 0) {
            groups.remove(this);
        }
    }

    /**
     * Copies each widget into group, where addWidget skips duplicates, and sets the widget's group
     * id for the given axis to group's id. This group keeps its own widgets and then anchors to
     * group.
     */
    public final void merge(int orientation, WidgetGroup group) {
        Iterator<ConstraintWidget> it = this.widgets.iterator();
        while (it.hasNext()) {
            ConstraintWidget widget = it.next();
            group.addWidget(widget);
            if (orientation == 0) {
                widget.horizontalGroup = group.id;
            } else {
                widget.verticalGroup = group.id;
            }
        }
        this.anchorId = group.id;
    }

    @Override
    public final String toString() {
        String ret;
        if (this.orientation == 0) {
            ret = "Horizontal";
        } else if (this.orientation == 1) {
            ret = "Vertical";
        } else {
            ret = this.orientation == 2 ? "Both" :
                    "Unknown";
        }
        ret += " ["+this.id+"] <";
        // Adds each widget's debugName after a space, giving for example "Horizontal [3] < a b >".
        ret = widgets.stream().map((w) -> " " + w.debugName).reduce(ret, String::concat);
        return ret + " >";
    }

    public final class Measure
    {
        public Measure(ConstraintWidget widget, LinearSystem system) {
            // The values are read but not kept.
            new WeakReference<>(widget);
            LinearSystem.getObjectVariableValue(widget.mLeft);
            LinearSystem.getObjectVariableValue(widget.mTop);
            LinearSystem.getObjectVariableValue(widget.mRight);
            LinearSystem.getObjectVariableValue(widget.mBottom);
            LinearSystem.getObjectVariableValue(widget.mBaseline);
        }
    }
}
