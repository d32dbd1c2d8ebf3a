// Stand-in for datatransport's CCT batched log request: the log requests of one upload.
package unnamed;

import java.util.ArrayList;
import java.util.List;


public final class RequestBody {
    public final List<Object> logRequests = new ArrayList<>();
}
