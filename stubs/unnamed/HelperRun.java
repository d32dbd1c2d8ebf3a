// Stand-in for the ConstraintLayout solver's HelperReferences: the run of a barrier, which sits at the
// first (or, with takeMax, the last) of the nodes it references once all are resolved.
package unnamed;

import java.util.ArrayList;

public class HelperRun extends WidgetRun {
    public final ArrayList<DependencyNode> references = new ArrayList<>();
    public boolean takeMax;

    public HelperRun(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public void applyConstraints() {
        for (DependencyNode node : references) node.dependencies.add(this);
        dimension.resolve(0);
        connect(end, start, 0);
    }

    @Override
    public void update(DependencyListener node) {
        if (references.isEmpty()) return;
        int value = takeMax ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        for (DependencyNode reference : references) {
            if (!reference.resolved) return;
            value = takeMax ? Math.max(value, reference.value) : Math.min(value, reference.value);
        }
        start.resolve(value);
    }

    @Override
    public void clearDependencies() {
        start.clear();
        end.clear();
    }

    @Override
    public void updateWidget() {
    }

    @Override
    public boolean isResolvable() {
        return true;
    }
}
