/*
 * Deprecated interface adding a lifecycle getter to LifecycleSource.
 */
package unnamed;

@Deprecated
public interface LifecycleProvider extends LifecycleSource {

    androidx.lifecycle.e getLifecycle();
}
