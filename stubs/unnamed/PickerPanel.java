// Stand-in for the Material picker fragment's selection callback holder.
package unnamed;

public final class PickerPanel {
    /** OnSelectionChangedListener: told each new selection. */
    public interface SelectionListener<S> {
        void onSelectionChanged(S selection);
    }
}
