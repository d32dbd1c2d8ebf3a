/*
 * Static holder for a lock, a cached Method and a flag saying whether it has been set up.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionCache {
    public static final Object LOCK = new Object();
    public static Method cachedMethod;
    public static boolean initialized;
}
