/*
 * Immutable parcelable pair of a feature name and a version, where a version of -1 means the older
 * int field applies instead. Equality, hashing, the text form and the parcel all use that resolved
 * version. So two features with the same name compare equal whichever field holds the version.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class DeviceFeature extends AbstractSafeParcelable {

    public static final Parcelable.Creator<DeviceFeature> CREATOR = new DeviceFeatureCreator();

    public final String name;

    @Deprecated
    public final int legacyVersion;
    public final long version;

    public DeviceFeature(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    /**
     * Leaves the older field at -1, so if version is also -1 then getVersion returns -1.
     */
    public DeviceFeature(String name, long version) {
        this(name, -1, version);
    }

    /**
     * Example: version -1 with legacyVersion 7 gives 7, and version 9 gives 9 whatever
     * legacyVersion holds.
     */
    public final long getVersion() {
        return version == -1 ? legacyVersion : version;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof DeviceFeature) {
            DeviceFeature feature = (DeviceFeature) object;
            if ((( name != null && name.equals(feature.name)) || (this.name == null && feature.name == null))
                    && getVersion() == feature.getVersion())  return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, getVersion()});
    }

    @Override
    public final String toString() {
        ObjectEquality.ToStringHelper helper = new ObjectEquality.ToStringHelper(this);
        helper.addField(this.name, "name");
        helper.addField(getVersion(), "version");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);

        String str = this.name;

        ParcelWriter.writeString(parcel, 1, str);

        int i = this.legacyVersion;

        ParcelWriter.writeInt(parcel, 2, i);

        // Field 3 carries the resolved version rather than the raw field, so a reader gets the
        // fallback already applied.
        long version = getVersion();

        ParcelWriter.writeLong(parcel, 3, version);

        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
