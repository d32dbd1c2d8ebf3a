/*
 * Two boolean queries: whether it is available and whether to skip a field.
 */
package unnamed;

public interface ExclusionStrategy {
    boolean isAvailable();

    boolean shouldSkipField();
}
