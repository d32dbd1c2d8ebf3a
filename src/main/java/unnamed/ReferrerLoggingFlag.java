/*
 * Exposes a boolean flag read from a flags URI, false by default, that tells whether install
 * referrer logging is on.
 */
package unnamed;

public final class ReferrerLoggingFlag implements ReferrerFlags {
    public static final BooleanFlag enableReferrerLogging = new UriFlagFactory(GservicesUris.flagsUri()).booleanFlag("measurement.referrer.enable_logging_install_referrer_cmp_from_apk", false);

    @Override
    public final boolean isLoggingEnabled() {
        return (Boolean) enableReferrerLogging.get();
    }
}
