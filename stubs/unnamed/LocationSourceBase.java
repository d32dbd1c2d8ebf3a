// Stand-in for Google Maps' LocationSource: the code's ChangeListener is its OnLocationChangedListener.
package unnamed;

public interface LocationSourceBase {
    interface ChangeListener {}
}
