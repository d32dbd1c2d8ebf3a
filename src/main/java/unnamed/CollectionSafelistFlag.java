/*
 * Reads the boolean flag measurement.collection.event_safelist, default false, from the Gservices
 * flags URI and reports its current value through isEnabled().
 */
package unnamed;

public final class CollectionSafelistFlag implements SafelistFlagSource {
    public static final BooleanFlag MEASUREMENT_SAFELIST_FLAG = new UriFlagFactory(GservicesUris.flagsUri()).booleanFlag("measurement.collection.event_safelist", false);

    @Override
    public final boolean isEnabled() {
        return (Boolean) MEASUREMENT_SAFELIST_FLAG.get();
    }
}
