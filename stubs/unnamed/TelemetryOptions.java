// Stand-in for Play services' TelemetryLoggingOptions (none set by default).
package unnamed;

public final class TelemetryOptions implements Api.ApiOptions {
    public static final TelemetryOptions DEFAULT = new TelemetryOptions();
}
