// Stand-in for the AndroidX Lifecycle (obfuscated name e), named only as the type a LifecycleOwner gives.
package androidx.lifecycle;

public abstract class e {
}
