/*
 * Composite key pairing a client key with a device feature. Equality compares both fields through
 * ObjectEquality.equal, and the hash is Arrays.hashCode over the same two fields, so equal keys
 * hash alike in hash-based collections.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {
    public final DeviceFeature feature;
    public final ClientKey<?> key;

    public FeatureKey(ClientKey<?> key, DeviceFeature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null || !(object instanceof FeatureKey)) {
            return false;
        }
        final FeatureKey that = (FeatureKey) object;
        return ObjectEquality.equal(this.key, that.key)
                && ObjectEquality.equal(this.feature, that.feature);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {key, feature});
    }

    @Override
    public final String toString() {
        // Output labels both fields, key first and then feature.
        ObjectEquality.ToStringHelper toStringHelper = new ObjectEquality.ToStringHelper(this);
        toStringHelper.addField(key, "key");
        toStringHelper.addField(feature, "feature");
        return toStringHelper.toString();
    }
}
