/*
 * A parcelable result holding a list of strings and an optional token; its status depends only on
 * whether the token is non-null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StringListResult extends AbstractSafeParcelable implements StatusProvider
{
    public static final Parcelable.Creator<StringListResult> CREATOR = (Parcelable.Creator)new StringListResultCreator();
    public final List<String> values;
    public final String token;
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Values go in as field 1 and the token as field 2, inside an object header that
        // finishObjectHeader closes using the returned start position.
        final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeStringList(parcel, 1, this.values);
        ParcelWriter.writeString(parcel, 2, this.token);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    public StringListResult(final ArrayList values, final String token) {
        this.values = values;
        this.token = token;
    }
    
    @Override
    public final Status getStatus() {
        if (this.token != null) {
            return Status.i;
        }
        return Status.m;
    }
}
