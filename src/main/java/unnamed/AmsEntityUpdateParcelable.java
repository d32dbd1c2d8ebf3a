/*
 * Immutable value holding a byte entity id, a byte attribute id and a string value. It provides
 * value-based equality and hashing, a readable string form, and writes itself into a Parcel as
 * numbered fields. CREATOR is the Parcelable factory Android uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AmsEntityUpdateParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AmsEntityUpdateParcelable> CREATOR = new AmsEntityUpdateParcelableCreator();
    public final byte entityId;
    public final byte attributeId;
    public final String value;

    public AmsEntityUpdateParcelable(byte entityId, byte attributeId, String value) {
        this.entityId = entityId;
        this.attributeId = attributeId;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
		if (obj == null) {
            return false;
        }
		
        if (getClass() != obj.getClass()) {
            return false;
        }
		
        AmsEntityUpdateParcelable other = ((AmsEntityUpdateParcelable) obj);
        if (entityId != other.entityId) {
            return false;
        }
		
        if (attributeId != other.attributeId) {
            return false;
        }
		
        // This assumes value is non-null, since a null value makes this call throw
        // NullPointerException.
        return (value.equals(other.value));
    }

    @Override
    public final int hashCode() {
        // The bytes are sign-extended before the arithmetic. For example, entityId 1 and
        // attributeId 2 give ((1 + 31) * 31 + 2) * 31 = 30814, and the value's hash is added to
        // that.
        return ((((entityId + 31) * 31) + attributeId) * 31) + value.hashCode();
    }

    @Override
    public final String toString() {
        byte entityId = this.entityId;
        byte attributeId = this.attributeId;
        String value = this.value;
        // The fixed text is 65 characters, and each byte adds at most four more, as in -128, which
        // gives 73. String.valueOf keeps a null value from throwing here.
        StringBuilder sb = new StringBuilder(((String.valueOf(value).length()) + 73));
        sb.append("AmsEntityUpdateParcelable{, mEntityId=").append(entityId);
        sb.append(", mAttributeId=").append(attributeId);
        return StringJoins.appendAndBuild(sb, ", mValue='", value, "'}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The offset from beginObjectHeader is handed back to finishObjectHeader, so those two
        // calls must bracket every field write. The fields go under ids 2, 3 and 4.
        int writeOffset = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeByte(parcel, 2, entityId);
        ParcelWriter.writeByte(parcel, 3, attributeId);
        ParcelWriter.writeString(parcel, 4, value);
        ParcelWriter.finishObjectHeader(parcel, writeOffset);
    }
}
