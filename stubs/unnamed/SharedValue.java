// Stand-in for a measurement flag group (no flags are read here).
package unnamed;

public interface SharedValue {
}
