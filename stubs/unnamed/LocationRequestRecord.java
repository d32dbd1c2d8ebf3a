// Stand-in for Play services' LocationRequestInternal: a LocationRequest with the options the code passes beside it.
package unnamed;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

public final class LocationRequestRecord {
    public static final List EMPTY_CLIENTS = Collections.emptyList();
    public final LocationRequest request;
    public final List clients;
    public final String tag, moduleId, attributionTag;
    public final boolean hideFromAppOps, forceCoarse, exemptFromThrottle, bypass, inaccurate;
    public final long maxUpdateAgeMillis;

    public LocationRequestRecord(LocationRequest request, List clients, String tag, boolean hideFromAppOps, boolean forceCoarse,
                                 boolean exemptFromThrottle, String moduleId, boolean bypass, boolean inaccurate,
                                 String attributionTag, long maxUpdateAgeMillis) {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
        this.hideFromAppOps = hideFromAppOps;
        this.forceCoarse = forceCoarse;
        this.exemptFromThrottle = exemptFromThrottle;
        this.moduleId = moduleId;
        this.bypass = bypass;
        this.inaccurate = inaccurate;
        this.attributionTag = attributionTag;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }
}
