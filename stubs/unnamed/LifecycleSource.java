// Stand-in for the AndroidX LifecycleOwner.
package unnamed;

public interface LifecycleSource {
    androidx.lifecycle.e getLifecycle();
}
