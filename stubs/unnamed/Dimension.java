// Stand-in for the ConstraintLayout solver's DimensionDependency: the size node of a run; preferredSize
// is the size the widget would wrap to.
package unnamed;

public class Dimension extends DependencyNode {
    public int preferredSize;

    public Dimension(WidgetRun run) {
        super(run);
    }
}
