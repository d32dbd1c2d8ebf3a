/*
 * Parcelable holding a count and a label, written as tagged fields inside a header and read back
 * through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValue extends ParcelableBase {

  public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelableValueCreator();

  public final int count;
  public final String label;

  public ParcelableValue(
      int count,
      String label) {
    this.count = count;
    this.label = label;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    final int headerStart = ParcelWriter.beginHeader(parcel, 20293);
    // Field ids 2 and 3 identify the values; the reader in CREATOR has to use the same ids.
    ParcelWriter.writeInt(parcel, 2, count);
    ParcelWriter.writeString(parcel, 3, label);
    ParcelWriter.finishHeader(parcel, headerStart);
  }
}
