// Stand-in for the measurement service binder interface under another name.
package unnamed;

public interface MeasurementServiceProxy extends MeasurementServiceApi {
}
