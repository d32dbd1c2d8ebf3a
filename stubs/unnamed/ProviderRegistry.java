// Stand-in for Firebase's global library-version registrar.
package unnamed;

import java.util.HashSet;
import java.util.Set;


public final class ProviderRegistry {
    public final Set<NamedVersion> entries = new HashSet<>();
}
