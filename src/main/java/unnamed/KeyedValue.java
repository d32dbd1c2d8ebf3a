/*
 * Parcelable pair of an int code and a String label. Two instances are equal when both fields
 * match, hashed by code only, and printed as code:label. writeToParcel stores code as field 1 and
 * label as field 2 inside one header block. Those are the field numbers a reader must use.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyedValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyedValue> CREATOR = new KeyedValueCreator();
    public final int code;
    public final String label;

    public KeyedValue(int i, String str) {
        this.code = i;
        this.label = str;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyedValue)) {
            return false;
        }
        KeyedValue keyedValue = (KeyedValue) obj;
        // The label comparison goes through ObjectEquality.equal rather than label.equals.
        return keyedValue.code == this.code && ObjectEquality.equal(keyedValue.label, this.label);
    }

    public final int hashCode() {
        // Hashing by code alone stays consistent with equals, because equal objects always share a
        // code.
        return this.code;
    }

    public final String toString() {
        int i = this.code;
        String str = this.label;
        // Capacity is the label's printed length plus 12, room for an int's digits and the colon.
        // A null label prints as "null".
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 12);
        sb.append(i);
        sb.append(":");
        sb.append(str);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a position that finishHeader needs to close the block, so the two
        // calls must bracket the field writes.
        int writeHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.finishHeader(parcel, writeHeader);
    }
}
