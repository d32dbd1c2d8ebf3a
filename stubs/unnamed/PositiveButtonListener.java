// Stand-in for the Material MaterialPickerOnPositiveButtonClickListener: told the picked selection.
package unnamed;

public interface PositiveButtonListener<S> {
    void onPositiveButtonClick(S selection);
}
