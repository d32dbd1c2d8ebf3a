// Stand-in for a measurement flag group interface.
package unnamed;

public interface SafelistFlagSource {
    boolean isEnabled();
}
