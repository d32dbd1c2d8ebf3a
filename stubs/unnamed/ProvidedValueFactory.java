// Stand-in for the measurement SDK's default flag group.
package unnamed;

public final class ProvidedValueFactory implements ProvidedValue {
}
