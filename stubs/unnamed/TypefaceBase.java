// Stand-in for the AndroidX TypefaceCompat impl base: finds the framework's reflective typeface factory
// for a font-family class and creates typefaces through it.
package unnamed;

import android.graphics.Typeface;
import java.lang.reflect.Method;

public abstract class TypefaceBase {
    public Class<?> arrayType;
    public Method createMethod;

    public abstract Method findCreateMethod(Class<?> familyClass) throws NoSuchMethodException;

    public abstract Typeface createTypeface(Object family);

    /** Looks the factory up for the given family class (e.g. android.graphics.FontFamily). */
    public boolean init(Class<?> familyClass) {
        try {
            arrayType = familyClass;
            createMethod = findCreateMethod(familyClass);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
