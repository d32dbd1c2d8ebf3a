// Stand-in for the measurement service binder interface under the name the event sender uses.
package unnamed;

public interface EventService extends MeasurementServiceProxy {
}
