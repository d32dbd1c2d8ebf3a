// Stands in for OkHttp's RouteDatabase: the routes that failed to connect recently, to be tried last.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RouteDatabase {
    public final Set<Subscription> store = new LinkedHashSet<>();
}
