// Stand-in for Play services' three-string parcel, as its first-commit creator ThreeStringParcelCreator reads it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringTriple extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringTriple> CREATOR = new ThreeStringParcelCreator();
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeString(p, 2, first);
        ParcelWriter.writeString(p, 3, second);
        ParcelWriter.writeString(p, 4, third);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
