// Stand-in for the measurement SDK's component owner: counts its components and those initialized.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;


public class BooleanSource {
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger(), initializedComponents = initializedCount;
}
