// Stand-in for the ConstraintLayout solver's ConstraintWidgetContainer (its direct-solver callers name it
// Guideline): the layout's own widget, parent of the others; it counts the chains its children head, and
// applyGuideline measures one child through the layout's measurer and takes the size it gets.
package unnamed;

public class Guideline extends ConstraintWidget {
    public int horizontalChainCount, verticalChainCount;

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        horizontalChainCount = 0;
        verticalChainCount = 0;
        super.addToSolver(system, optimize);
    }

    public static void applyGuideline(ConstraintWidget widget, Measure.Callback measurer, Measure.Params params) {
        if (measurer == null) return;
        params.horizontalBehavior = widget.dimensionBehaviors[0];
        params.verticalBehavior = widget.dimensionBehaviors[1];
        params.horizontalDimension = widget.getWidth();
        params.verticalDimension = widget.getHeight();
        measurer.measure(widget, params);
        widget.width = params.measuredWidth;
        widget.height = widget.measuredHeight = params.measuredHeight;
        widget.hasBaseline = params.measuredHasBaseline;
        widget.baselineDistance = params.measuredBaseline;
        widget.measureRequested = false;
    }
}
