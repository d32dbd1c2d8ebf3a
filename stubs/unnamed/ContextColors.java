// Stand-in for the AndroidX ContextCompat's lock that guards its colour lookups.
package unnamed;

public final class ContextColors {
    public static final Object lock = new Object();
}
