/*
 * Walks WidgetRun dependency nodes recursively to find bounds. computeEarliest keeps the smallest
 * position reached and computeLatest the largest. Each step to a dependent node adds that node's
 * margin, and crossing a run from end to start or from start to end subtracts or adds its resolved
 * size. Nodes of a HelperRun stop the walk and return the value passed in.
 */
package unnamed;

import java.util.ArrayList;

public final class SlackGraph {
    public WidgetRun root = null;
    public ArrayList<WidgetRun> nodes = new ArrayList<>();

    public SlackGraph(WidgetRun root) {
        this.root = root;
    }

    /**
     * Example: from an end node at 100 with resolved size 30 and start margin 5, the start is
     * visited at 70 and the result is at most 65.
     */
    public static long computeEarliest(DependencyNode dependencyNode, long earliestSoFar) {
        WidgetRun widgetRun = dependencyNode.run;
        if (widgetRun instanceof HelperRun) {
            return earliestSoFar;
        }
        int add = dependencyNode.dependencies.size();
        long earliest = earliestSoFar;
        for (int i = 0; i < add; i++) {
            DependencyListener dependency = (DependencyListener) dependencyNode.dependencies.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode nextDependencyNode = (DependencyNode) dependency;
                // Nodes of the same run are skipped here, so the run's own start is reached
                // directly only through the end check below.
                if (nextDependencyNode.run != widgetRun) {
                    earliest = Math.min(earliest, computeEarliest(nextDependencyNode, nextDependencyNode.margin + earliestSoFar));
                }
            }
        }
        if (dependencyNode == widgetRun.end) {
            long value = widgetRun.getResolvedSize();
            earliest = Math.min(Math.min(earliest, computeEarliest(widgetRun.start, earliestSoFar - value)), (earliestSoFar - value) - widgetRun.start.margin);
        }
        return earliest;
    }

    public static long computeLatest(DependencyNode dependencyNode, long latestSoFar) {
        WidgetRun widgetRun = dependencyNode.run;
        if (widgetRun instanceof HelperRun) {
            return latestSoFar;
        }
        int add = dependencyNode.dependencies.size();
        long latest = latestSoFar;
        for (int i = 0; i < add; i++) {
            DependencyListener dependency = (DependencyListener) dependencyNode.dependencies.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode nextDependencyNode = (DependencyNode) dependency;
                if (nextDependencyNode.run != widgetRun) {
                    latest = Math.max(latest, computeLatest(nextDependencyNode, nextDependencyNode.margin + latestSoFar));
                }
            }
        }
        if (dependencyNode == widgetRun.start) {
            long value = widgetRun.getResolvedSize();
            // Mirror of the end case: from a start at 0 with size 40 and end margin 8, the end is
            // visited at 40 and the result is at least 32.
            latest = Math.max(Math.max(latest, computeLatest(widgetRun.end, latestSoFar + value)), (latestSoFar + value) - widgetRun.end.margin);
        }
        return latest;
    }
}
