// Stand-in for an older Play services LocationRequestInternal parcel: the request, its client identities and a tag.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

public final class ParcelableRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableUaCreator();
    public static final RequestParams defaultParams = new RequestParams(new LocationRequest());
    public static final List<KeyedValue> defaultValues = Collections.emptyList();
    public final RequestParams params;
    public final List<KeyedValue> clients;
    public final String tag;

    public ParcelableRequest(RequestParams params, List<KeyedValue> clients, String tag) {
        this.params = params;
        this.clients = clients;
        this.tag = tag;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeParcelable(p, 1, params, flags);
        ParcelWriter.writeTypedList(p, 2, clients);
        ParcelWriter.writeString(p, 3, tag);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
