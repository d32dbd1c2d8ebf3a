/*
 * Holds one layout axis of a constraint widget as start and end nodes plus a size dimension in a
 * dependency graph. Static helpers map an anchor's target to a node of the target widget's
 * horizontal or vertical run. connect and addDependency link nodes both ways: the source lists its
 * targets, and each target lists the source among its dependencies. resolveBetween first sizes the
 * dimension from two resolved anchor nodes, then places start and end. Subclasses supply the
 * constraint, clearing, widget-update and resolvability steps.
 */
package unnamed;

public abstract class WidgetRun implements DependencyListener {
    public DependencyNode start;
    public DependencyNode end;
    public ConstraintWidget widget;
    public SlackGraph container;
    /**
     * Only value 3 lets resolveBetween compute the size itself; any other value needs the
     * dimension resolved elsewhere.
     */
    public int dimensionBehavior;
    public int priority;
    /**
     * Chooses how resolveBetween sizes behavior 3. Mode 0 uses the span, 1 the preferred size
     * capped by the span, 2 a percent of the parent, and 3 a ratio of the other axis.
     */
    public int behaviorMode;
    public Dimension dimension;

    public int state;
    public boolean marked;

    public WidgetRun(ConstraintWidget widget) {
        dimension = new Dimension(this);
        state = 0;
        marked = false;
        start = new DependencyNode(this);
        end = new DependencyNode(this);
        priority = 1;
        this.widget = widget;
    }

    /**
     * Ordinals 1 and 2 give the chosen run's start node and 3 and 4 its end node. Orientation 0
     * picks the horizontal run and any other value the vertical one. A missing target or any other
     * ordinal yields null.
     */
    public static DependencyNode getTargetNode(Anchor anchor, int orientation) {
        Anchor target = anchor.target;
        if (target == null) return null;
        ConstraintWidget owner = target.owner;
        WidgetRun run = orientation == 0 ? owner.horizontalRun : owner.verticalRun;
        // anchor types are told apart by the ordinal of the target's type
        switch (target.type.ordinal()) {
            case 1:
            case 2:
                return run.start;
            case 3:
            case 4:
                return run.end;
            default:
                break;
        }
        return null;
    }

    /**
     * Here the ordinal itself fixes the axis. 1 and 3 are horizontal start and end, 2 and 4 are
     * vertical start and end, and 5 is the vertical baseline.
     */
    public static DependencyNode getAnchorNode(Anchor anchor) {
        Anchor target = anchor.target;
        if (target == null) return null;
        ConstraintWidget owner = target.owner;
        WidgetRun run;
        // anchor types are told apart by the ordinal of the target's type
        switch (target.type.ordinal()) {
            case 1:
                return owner.horizontalRun.start;
            case 2:
                return owner.verticalRun.start;
            case 3:
                run = owner.horizontalRun;
                break;
            case 4:
                run = owner.verticalRun;
                break;
            case 5:
                return owner.verticalRun.baseline;
            default:
                return null;
        }
        return run.end;
    }

    /**
     * A node stores a single margin, so connecting the same start node again overwrites the
     * earlier margin.
     */
    public static void connect(DependencyNode start, DependencyNode end, int margin) {
        start.targets.add(end);
        start.margin = margin;
        end.dependencies.add(start);
    }

    public abstract void applyConstraints();

    public abstract void clearDependencies();

    public abstract void updateWidget();

    public abstract boolean isResolvable();

    @Override
    public void update(DependencyListener listener) {

    }

    /**
     * The node's offset is margin times the given dimension. The node waits on both target and
     * this run's dimension, and target and the passed dimension record the node as dependent.
     */
    public final void addDependency(DependencyNode node, DependencyNode target, int margin, Dimension dimension) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.marginFactor = margin;
        node.marginDimension = dimension;
        target.dependencies.add(node);
        dimension.dependencies.add(node);
    }


    /**
     * Works only once both anchor nodes are resolved, and both anchors need targets, since a null
     * node from getAnchorNode fails at the resolved check.
     */
    public final void resolveBetween(Anchor before, Anchor anchor, int orientation) {
        DependencyNode beforeNode = getAnchorNode(before);
        DependencyNode anchorNode = getAnchorNode(anchor);
        if (beforeNode.resolved && anchorNode.resolved) {
            // Example: before node at 0 with margin 8 and anchor node at 100 with margin 8 give
            // beforePos 8, anchorPos 92 and span 84.
            int beforePos = beforeNode.value + before.getMargin();
            int anchorPos = anchorNode.value - anchor.getMargin();
            int span = anchorPos - beforePos;
            if (!this.dimension.resolved && this.dimensionBehavior == 3) {
                int result;
                // size the dimension according to the run's behavior mode
                switch (behaviorMode) {
                    case 0:
                        result = clampToBounds(span, orientation);
                        dimension.resolve(result);
                        break;
                    case 1:
                        result = clampToBounds(dimension.preferredSize, orientation);
                        dimension = this.dimension;
                        result = Math.min(result, span);
                        dimension.resolve(result);
                        break;
                    case 2:
                        ConstraintWidget parent = widget.parent;
                        if (parent != null) {
                            DependencyNode dependency = orientation == 0 ? parent.horizontalRun.dimension : parent.verticalRun.dimension;
                            if (dependency.resolved) {
                                float alpha = orientation == 0 ? widget.horizontalPercent : widget.verticalPercent;
                                // Example: a resolved parent size of 400 with percent 0.25 gives
                                // 100.5, truncated to 100, before clamping.
                                result = (int) (0.5f + (dependency.value * alpha));
                                result = clampToBounds(result, orientation);
                                dimension.resolve(result);
                            }
                        }
                        break;
                    case 3:
                        ConstraintWidget owner = widget;
                        WidgetRun horizontal = owner.horizontalRun;
                        WidgetRun vertical = owner.verticalRun;
                        // When both axes are ratio-sized with behavior 3, neither takes a size
                        // here.
                        if (horizontal.dimensionBehavior != 3 || horizontal.behaviorMode != 3
                                || vertical.dimensionBehavior != 3 || vertical.behaviorMode != 3) {
                            DependencyNode dependency = orientation == 0 ? vertical.dimension : horizontal.dimension;
                            if (dependency.resolved) {
                                float ratio = owner.dimensionRatio;
                                if (orientation == 1) {
                                    // The vertical size divides the horizontal size by the ratio,
                                    // and the horizontal size multiplies by it. Ratio 2 and height
                                    // 50 give width 100.
                                    result = (int) (0.5f + (dependency.value / ratio));
                                } else {
                                    result = (int) (0.5f + (ratio * dependency.value));
                                }
                                dimension.resolve(result);
                            }
                        }
                        break;
                }
            }
            // Without a size no position can be placed, so the run stays unresolved until a later
            // call.
            if (!this.dimension.resolved) return;
            // An exact fit skips the bias, and the ends take the margin-adjusted anchor positions.
            if (this.dimension.value == span) {
                start.resolve(beforePos);
                end.resolve(anchorPos);
                return;
            }
            float bias = orientation == 0 ? widget.horizontalBiasPercent : widget.verticalBiasPercent;
            // When both anchors share one node, margins are dropped and the widget centers on that
            // node.
            if (beforeNode == anchorNode) {
                beforePos = beforeNode.value;
                anchorPos = anchorNode.value;
                bias = 0.5f;
            }
            int size = this.dimension.value;
            int space = (anchorPos - beforePos) - size;
            // Example: beforePos 8, anchorPos 92, size 40 and bias 0.5 give space 44 and start 30
            // (30.5 truncated), then end 70.
            start.resolve((int) ((space * bias) + (beforePos + 0.5f)));
            end.resolve(start.value + this.dimension.value);
        }
    }

    /**
     * Raises the value to the minimum, then lowers it to the maximum only when that is positive.
     * Min 10, max 50 and value 80 give 50; a max of 0 means no cap.
     */
    public final int clampToBounds(int dimension, int orientation) {
        int result = dimension;
        if (orientation == 0) {
            int maxValue = widget.maxWidth;
            result = Math.max(widget.minWidth, dimension);
            if (maxValue > 0) result = Math.min(maxValue, result);
            if (result != dimension) {
                dimension = result;
            }
        } else {
            int maxValue = widget.maxHeight;
            result = Math.max(widget.minHeight, dimension);
            if (maxValue > 0) result = Math.min(maxValue, result);
            if (result != dimension) {
                dimension = result;
            }
        }
        return dimension;
    }

    /**
     * Reports 0 while the dimension is still unresolved.
     */
    public long getResolvedSize() {
        return dimension.resolved ? dimension.value : 0;
    }
}
