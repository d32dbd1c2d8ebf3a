/*
 * Record with an id, name, type, creation time, flag, label and up to three references, each with
 * its time, that can write itself to a Parcel. writeToParcel puts each field under ids 2 to 12 in
 * declared order and nests the type and references as parcelables using the caller's flags. The
 * copy constructor copies the fields one by one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

        public final class RecordInfo extends AbstractSafeParcelable {

    /**
     * Shallow copy: the type and the three references are shared with other rather than
     * duplicated, so changes to those objects show in both records. A null other fails the
     * precondition before any field is set.
     */
    public RecordInfo(RecordInfo other) {
        Preconditions.checkNotNull(other);
        this.id = other.id;
        this.name = other.name;
        this.type = other.type;
        this.createdTime = other.createdTime;
        this.flagged = other.flagged;
        this.label = other.label;
        this.primaryRef = other.primaryRef;
        this.primaryRefTime = other.primaryRefTime;
        this.secondaryRef = other.secondaryRef;
        this.secondaryRefTime = other.secondaryRefTime;
        this.tertiaryRef = other.tertiaryRef;
    }

    public RecordInfo(String id, String name, RecordType type, long createdTime, boolean flagged
            , String label, RecordRef primaryRef, long primaryRefTime, RecordRef secondaryRef
            , long secondaryRefTime, RecordRef tertiaryRef) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.createdTime = createdTime;
        this.flagged = flagged;
        this.label = label;
        this.primaryRef = primaryRef;
        this.primaryRefTime = primaryRefTime;
        this.secondaryRef = secondaryRef;
        this.secondaryRefTime = secondaryRefTime;
        this.tertiaryRef = tertiaryRef;
    }

    /**
     * Creator Android uses to read a RecordInfo back from a Parcel.
     */
    public static final Parcelable.Creator<RecordInfo> CREATOR = new InfoCreator();
    public String id;
    public String name;
    public RecordType type;
    public long createdTime;
    public boolean flagged;
    public String label;
    public RecordRef primaryRef;
    public long primaryRefTime;
    public RecordRef secondaryRef;
    public long secondaryRefTime;
    public RecordRef tertiaryRef;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 2, id);
        ParcelWriter.writeString(out, 3, name);
        ParcelWriter.writeParcelable(out, 4, type, flags);
        ParcelWriter.writeLong(out, 5, createdTime);
        ParcelWriter.writeBoolean(out, 6, flagged);
        ParcelWriter.writeString(out, 7, label);
        ParcelWriter.writeParcelable(out, 8, primaryRef, flags);
        ParcelWriter.writeLong(out, 9, primaryRefTime);
        ParcelWriter.writeParcelable(out, 10, secondaryRef, flags);
        ParcelWriter.writeLong(out, 11, secondaryRefTime);
        ParcelWriter.writeParcelable(out, 12, tertiaryRef, flags);
        ParcelWriter.endHeader(out, pos);

    }
}
