/*
 * Holds the constant DEFAULT_VALUE of 0 and, on class load, calls getClassLoader() and discards
 * its result.
 */
package unnamed;

public final class ClassLoaderHolder {
    public static final int DEFAULT_VALUE = 0;

    static {
        ClassLoaderHolder.class.getClassLoader();
    }
}
