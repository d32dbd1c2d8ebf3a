/*
 * Click handler for a MaterialDatePicker header toggle. It enables confirm when the selection is
 * complete, flips the toggle, refreshes the toggle's content description, then starts the picker
 * fragment.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerToggleListener implements android.view.View.OnClickListener {
    public DatePickerToggleListener(MaterialDatePicker datePicker) {
        picker = datePicker;
    }

    @Override
    public final void onClick(View view) {
        picker.confirmButton.setEnabled(picker.dateSelector.isSelectionComplete());
        
        picker.headerToggleButton.toggle();
        // This runs after toggle(), so the description matches the toggle's new state.
        picker.updateToggleContentDescription(picker.headerToggleButton);
        
        picker.startPickerFragment();
    }

	public final MaterialDatePicker picker;
}
