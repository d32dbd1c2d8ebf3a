// Stand-in for Play services' telemetry configuration parcel that a service request carries (ConnectionConfig is the one read back).
package unnamed;

public abstract class TelemetryConfiguration extends AbstractSafeParcelable {}
