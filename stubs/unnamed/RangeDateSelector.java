// Stand-in for the Material RangeDateSelector: a start and an end day (UTC midnight), parcelable; the
// selection is a Pair2 of the two. pendingDate is the day a text field proposes (DateTextWatcher);
// updateInputs takes it into the range and tells the listener of a complete one.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.Collection;

public final class RangeDateSelector implements Parcelable {
    public Long start, end;
    public Long pendingDate;

    public void setSelection(Pair2<Long, Long> selection) {
        start = selection.first;
        end = selection.second;
    }

    public Pair2<Long, Long> getSelection() {
        return new Pair2<>(start, end);
    }

    /** Complete when both days are set and the end is not before the start. */
    public boolean isSelectionComplete() {
        return start != null && end != null && start <= end;
    }

    /** getSelectedRanges: the one range held. */
    public ArrayList<Pair2<Long, Long>> s() {
        ArrayList<Pair2<Long, Long>> ranges = new ArrayList<>();
        ranges.add(getSelection());
        return ranges;
    }

    /**
     * The pending day starts the range when none is started, or one is complete, or it lies before the
     * start; otherwise it ends it. Both inputs lose their errors and the listener gets a complete range.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void updateInputs(RangeDateSelector selector, TextInputLayout startInput, TextInputLayout endInput, PickerPanel.SelectionListener listener) {
        Long day = selector.pendingDate;
        if (day == null) return;
        if (selector.start == null || selector.end != null || day < selector.start) {
            selector.start = day;
            selector.end = null;
        } else {
            selector.end = day;
        }
        if (!selector.isSelectionComplete()) return;
        startInput.setError(null);
        endInput.setError(null);
        if (listener != null) listener.onSelectionChanged(selector.getSelection());
    }

    public Collection<Long> getSelectedDays() {
        ArrayList<Long> days = new ArrayList<>();
        if (start != null) days.add(start);
        if (end != null) days.add(end);
        return days;
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(start);
        out.writeValue(end);
    }

    public static final Creator<RangeDateSelector> CREATOR = new Creator<RangeDateSelector>() {
        @Override
        public RangeDateSelector createFromParcel(Parcel in) {
            RangeDateSelector selector = new RangeDateSelector();
            selector.start = (Long) in.readValue(Long.class.getClassLoader());
            selector.end = (Long) in.readValue(Long.class.getClassLoader());
            return selector;
        }

        @Override public RangeDateSelector[] newArray(int size) { return new RangeDateSelector[size]; }
    };
}
