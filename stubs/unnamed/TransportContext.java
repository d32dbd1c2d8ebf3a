// Stand-in for datatransport's TransportContext: the backend, extras and priority an event goes with.
package unnamed;

import java.util.Arrays;
import java.util.Objects;


public final class TransportContext implements ly0 {
    public final String backendName;
    public final byte[] extras;
    public final PriorityCodes priority;

    public TransportContext(String backendName, byte[] extras, PriorityCodes priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public PriorityCodes getPriority() {
        return priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransportContext && Objects.equals(backendName, ((TransportContext) o).backendName)
                && Arrays.equals(extras, ((TransportContext) o).extras) && priority == ((TransportContext) o).priority;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(backendName) * 31 + Arrays.hashCode(extras)) * 31 + Objects.hashCode(priority);
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }

    public static final class Builder {
        public String backendName;
        public byte[] extras;
        public PriorityCodes priority = PriorityCodes.DEFAULT;

        public Builder setBackendName(String name) {
            if (name == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = name;
            return this;
        }

        public Builder setPriority(PriorityCodes priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        public TransportContext build() {
            if (backendName == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new TransportContext(backendName, extras, priority);
        }
    }
}
