// Stand-in for the measurement upload engine's service registry (none is set up here).
package unnamed;

public final class MeasurementServiceRegistry {
}
