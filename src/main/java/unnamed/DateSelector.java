/*
 * Parcelable model of a date selection of type S that builds its own input view within calendar
 * constraints, reports changes through a selection listener, and exposes its selection, label,
 * theme, constraints and validity.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public interface DateSelector<S> extends Parcelable {

    View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, com.google.android.material.datepicker.a calendarConstraints, PickerPanel.SelectionListener selectorCallback);

    ArrayList getSelectedItems();

    SelectionRange getDateConstraints();

    void setSelection(long selection);

    String getSelectionLabel(Context context);

    int getThemeResId(Context context);

    ArrayList getSavedSelections();

    boolean isSelectionValid();
}
