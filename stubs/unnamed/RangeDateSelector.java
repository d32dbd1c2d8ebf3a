// Stand-in for the Material RangeDateSelector: a start and an end day (UTC midnight), parcelable; the
// selection is a Pair2 of the two.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Collection;

public final class RangeDateSelector implements Parcelable {
    public Long start, end;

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
