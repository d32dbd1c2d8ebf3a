package unnamed;

import java.util.ArrayList;

public final class SlackGraph {
    public h51 root = null;
    public ArrayList<h51> nodes = new ArrayList<>();

    public SlackGraph(h51 root) {
        this.root = root;
    }

    /**
     * Walks the links in k, adding each linked node's f to the bound, and keeps the smallest
     * result, so the return never exceeds earliestSoFar. Nodes whose d is a zw end the walk, and
     * links to nodes with the same d are skipped. There is no visited set, so the links must be
     * acyclic.
     */
    public static long computeEarliest(gm dependencyNode, long earliestSoFar) {
        h51 widgetRun = dependencyNode.d;
        if (widgetRun instanceof zw) {
            return earliestSoFar;
        }
        int add = dependencyNode.k.size();
        long earliest = earliestSoFar;
        for (int i = 0; i < add; i++) {
            cm dependency = (cm) dependencyNode.k.get(i);
            if (dependency instanceof gm) {
                gm nextDependencyNode = (gm) dependency;
                if (nextDependencyNode.d != widgetRun) {
                    earliest = Math.min(earliest, computeEarliest(nextDependencyNode, nextDependencyNode.f + earliestSoFar));
                }
            }
        }
        if (dependencyNode == widgetRun.i) {
            long value = widgetRun.j();
            // Example: earliestSoFar 100, j() 30 and h.f 5 give the candidate 100 - 30 - 5 = 65.
            earliest = Math.min(Math.min(earliest, computeEarliest(widgetRun.h, earliestSoFar - value)), (earliestSoFar - value) - widgetRun.h.f);
        }
        return earliest;
    }

    /**
     * Mirror of computeEarliest that keeps the largest bound, so the result is never below
     * latestSoFar.
     */
    public static long computeLatest(gm dependencyNode, long latestSoFar) {
        h51 widgetRun = dependencyNode.d;
        if (widgetRun instanceof zw) {
            return latestSoFar;
        }
        int add = dependencyNode.k.size();
        long latest = latestSoFar;
        for (int i = 0; i < add; i++) {
            cm dependency = (cm) dependencyNode.k.get(i);
            if (dependency instanceof gm) {
                gm nextDependencyNode = (gm) dependency;
                if (nextDependencyNode.d != widgetRun) {
                    latest = Math.max(latest, computeLatest(nextDependencyNode, nextDependencyNode.f + latestSoFar));
                }
            }
        }
        if (dependencyNode == widgetRun.h) {
            long value = widgetRun.j();
            // Example: latestSoFar 100, j() 30 and i.f 5 give the candidate 100 + 30 - 5 = 125.
            latest = Math.max(Math.max(latest, computeLatest(widgetRun.i, latestSoFar + value)), (latestSoFar + value) - widgetRun.i.f);
        }
        return latest;
    }
}
