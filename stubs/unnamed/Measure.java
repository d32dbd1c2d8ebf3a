// Stand-in for the ConstraintLayout solver's BasicMeasure: Params is what one measure of a widget asks
// (behaviours 1 fixed, 2 wrap, 3 match constraint, and sizes) and gets back; Callback is the layout
// that measures the view behind a widget.
package unnamed;

public final class Measure {
    public static final class Params {
        public int horizontalBehavior, verticalBehavior, horizontalDimension, verticalDimension;
        public int measuredWidth, measuredHeight, measuredBaseline;
        public boolean measuredHasBaseline;
    }

    public interface Callback {
        void measure(ConstraintWidget widget, Params params);
    }
}
