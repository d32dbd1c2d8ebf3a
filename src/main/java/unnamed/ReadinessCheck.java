/*
 * Single-method check that reports whether something is ready.
 */
package unnamed;

public interface ReadinessCheck {
    boolean isReady();
}
