/*
 * Interface exposing three independent boolean flags: connected, enabled and available.
 */
package unnamed;

public interface ConnectionState {
    boolean isConnected();

    boolean isEnabled();

    boolean isAvailable();
}
