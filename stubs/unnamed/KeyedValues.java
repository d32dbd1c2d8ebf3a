// Stand-in for the bundled libraries' keyed value store.
package unnamed;

import java.util.HashMap;
import java.util.Map;


public class KeyedValues {
    public final Map<String, Object> map = new HashMap<>();
}
