// Stand-in for the ConstraintLayout solver's DependencyNode: a position (or, as Dimension, a size) of
// one run; it resolves once the one node it follows is resolved, at that value plus its margin (or
// marginFactor times marginDimension), and then tells its dependencies and its run.
package unnamed;

import java.util.ArrayList;

public class DependencyNode implements DependencyListener {
    public final WidgetRun run;
    public final ArrayList<DependencyNode> targets = new ArrayList<>();
    public final ArrayList<DependencyListener> dependencies = new ArrayList<>();
    public int margin, marginFactor = 1, value;
    public Dimension marginDimension;
    public boolean resolved;

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    public void resolve(int value) {
        if (resolved) return;
        resolved = true;
        this.value = value;
        for (DependencyListener dependency : new ArrayList<>(dependencies)) dependency.update(this);
    }

    @Override
    public void update(DependencyListener node) {
        DependencyNode target = null;
        int count = 0;
        for (DependencyNode t : targets) {
            if (!t.resolved) return;
            if (!(t instanceof Dimension)) {
                target = t;
                count++;
            }
        }
        if (count == 1 && !resolved) {
            if (marginDimension != null) margin = marginFactor * marginDimension.value;
            resolve(target.value + margin);
        }
        if (run != null) run.update(this);
    }

    public void clear() {
        targets.clear();
        dependencies.clear();
        resolved = false;
        value = 0;
    }
}
