/*
 * Detects at class load, by reflection, whether the code runs on a real Android runtime:
 * libcore.io.Memory must load and the Robolectric test framework must not. Any Throwable while
 * loading, linkage errors included, counts as the class being absent, and both results are cached
 * in static fields.
 */
package unnamed;

public final class AndroidEnvironment {

    public static final Class<?> MEMORY_CLASS;

    public static final boolean ROBOLECTRIC_PRESENT;

    static {
        Class<?> localMemoryClass = null;
        try {
            localMemoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
            // treat as absent
        }
        MEMORY_CLASS = localMemoryClass;
        
        Class<?> localRobolectricClass = null;
        try {
            localRobolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable e) {
            // treat as absent
        }
        ROBOLECTRIC_PRESENT = localRobolectricClass != null;
    }

    public static boolean isAndroid() {
        return MEMORY_CLASS != null && !ROBOLECTRIC_PRESENT;
    }
    
    public static Class<?> getMemoryClass() {
        return MEMORY_CLASS;
    }

}
