/*
 * Immutable value pairing an iterable of events with an extras byte array, both returned unchanged
 * by the base class getters. Equality compares the events with equals and the extras by content.
 * When the other object is also a BackendRequest, its extras field is read directly instead of
 * through getExtras.
 */
package unnamed;

import java.util.Arrays;

public final class BackendRequest extends BackendRequestBase {
    public final Iterable<MetadataSource> events;
    public final byte[] extras;

    public BackendRequest(Iterable<MetadataSource> iterable, byte[] bArr) {
        this.events = iterable;
        this.extras = bArr;
    }

    // Always fails; instances are created with events and extras.
    public BackendRequest() {
        throw null;
    }

    @Override
    public final Iterable<MetadataSource> getEvents() {
        return this.events;
    }

    @Override
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendRequestBase)) {
            return false;
        }
        BackendRequestBase other = (BackendRequestBase) obj;
        return this.events.equals(other.getEvents()) && Arrays.equals(this.extras, other instanceof BackendRequest ? ((BackendRequest) other).extras : other.getExtras());
    }

    @Override
    public final int hashCode() {
        // Mixes the events hash with the content hash of the extras using the multiplier 1000003,
        // so two requests with equal but distinct extras arrays hash alike, matching equals.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
