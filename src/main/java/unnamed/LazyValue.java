/*
 * Holds a message either as a parsed value or as serialized bytes, and fills in whichever form is
 * missing on demand. toByteString caches the bytes with double-checked locking, and
 * ensureInitialized stores a value only if none is set. equals compares like forms directly. When
 * only one side has a value, it first gives the other side that value's default instance.
 */
package unnamed;

public class LazyValue {
    static {
        // Reading the shared empty registry makes sure it is initialized.
        ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
    }

    /**
     * Volatile so that the unlocked reads see values fully published by another thread.
     */
    public volatile MessageLite value;
    public volatile ByteString bytes;

    public final ByteString toByteString() {
        if (this.bytes != null) {
            return this.bytes;
        }
        synchronized (this) {
            // Checked again under the lock, since another thread may have filled it in the
            // meantime.
            if (this.bytes != null) {
                ByteString byteString = this.bytes;
                return byteString;
            }
            // A missing value serializes as the empty ByteString.
            if (this.value == null) {
                this.bytes = ByteString.EMPTY;
            } else {
                this.bytes = this.value.toByteString();
            }
            ByteString byteString = this.bytes;
            return byteString;
        }
    }

    public final void ensureInitialized(MessageLite message2) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        if (false) {
                            throw (ProtocolException) null;
                        }
                        this.value = message2;
                        this.bytes = ByteString.EMPTY;
                    } catch (ProtocolException e) {
                        this.value = message2;
                        this.bytes = ByteString.EMPTY;
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyValue)) {
            return false;
        }
        LazyValue lazyValue = (LazyValue) obj;
        if (this.value == null && lazyValue.value == null) {
            return toByteString().equals(lazyValue.toByteString());
        }
        if (this.value != null && lazyValue.value != null) {
            return this.value.equals(lazyValue.value);
        }
        // This changes the other object, which is then compared with this value.
        if (this.value != null) {
            lazyValue.ensureInitialized(this.value.defaultInstance());
            if (this.value.equals(lazyValue.value)) {
                z = true;
            }
            return z;
        }
        ensureInitialized(lazyValue.value.defaultInstance());
        if (this.value.equals(lazyValue.value)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Returns the same value for every instance, which keeps hashing consistent with equals
        // whichever form each side holds.
        return 1;
    }
}
