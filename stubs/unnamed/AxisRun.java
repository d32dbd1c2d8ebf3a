// Stand-in for the ConstraintLayout solver's HorizontalWidgetRun / VerticalWidgetRun (orientation 0 / 1):
// ties the run's start, end and size nodes to the nodes of the anchors its widget is connected to, and
// places a widget connected on both sides by WidgetRun.resolveBetween once both are known.
package unnamed;

public class AxisRun extends WidgetRun {
    public final int orientation;
    public final DependencyNode baseline = new DependencyNode(this);

    public AxisRun(ConstraintWidget widget, int orientation) {
        super(widget);
        this.orientation = orientation;
    }

    Anchor first() { return orientation == 0 ? widget.leftAnchor : widget.topAnchor; }

    Anchor second() { return orientation == 0 ? widget.rightAnchor : widget.bottomAnchor; }

    @Override
    public void applyConstraints() {
        dimensionBehavior = widget.dimensionBehaviors[orientation];
        behaviorMode = orientation == 0 ? widget.horizontalResolution : widget.verticalResolution;
        if (dimensionBehavior != 3) dimension.resolve(orientation == 0 ? widget.getWidth() : widget.getHeight());
        Anchor a = first(), b = second();
        DependencyNode from = getTargetNode(a, orientation), to = getTargetNode(b, orientation);
        if (from != null && to != null) {
            // both sides: placed between them by update(), once both are resolved
            from.dependencies.add(this);
            to.dependencies.add(this);
            dimension.dependencies.add(this);
        } else if (from != null) {
            connect(start, from, a.getMargin());
            addDependency(end, start, 1, dimension);
        } else if (to != null) {
            connect(end, to, -b.getMargin());
            addDependency(start, end, -1, dimension);
        } else if (widget.parent == null) {
            addDependency(end, start, 1, dimension);
            start.resolve(orientation == 0 ? widget.x : widget.y);
        }
        if (orientation == 1 && widget.hasBaseline) connect(baseline, start, widget.baselineDistance);
        // targets resolved before this run joined them
        start.update(start);
        end.update(end);
        baseline.update(baseline);
    }

    @Override
    public void update(DependencyListener node) {
        Anchor a = first(), b = second();
        if (a.target != null && b.target != null) resolveBetween(a, b, orientation);
    }

    @Override
    public void clearDependencies() {
        start.clear();
        end.clear();
        dimension.clear();
        baseline.clear();
    }

    @Override
    public void updateWidget() {
        if (!start.resolved || !end.resolved) return;
        if (orientation == 0) widget.setHorizontalBounds(start.value, end.value);
        else widget.setVerticalBounds(start.value, end.value);
    }

    @Override
    public boolean isResolvable() {
        return dimensionBehavior != 3 || behaviorMode == 0;
    }
}
