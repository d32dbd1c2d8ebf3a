// Stands in for OkHttp's StreamAllocation: its AllocationReference ties a call to a connection and keeps where the call was made, to report leaks.
package unnamed;

import java.lang.ref.WeakReference;

public final class ConnectionAllocation {
    public static final class AllocationReference extends WeakReference<Object> {
        public final Object callStackTrace;

        public AllocationReference(Object allocation, Object callStackTrace) {
            super(allocation);
            this.callStackTrace = callStackTrace;
        }
    }
}
