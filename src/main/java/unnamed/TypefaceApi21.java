/*
 * Creates a Typeface from one font family object through Typeface's declared
 * createFromFamiliesWithDefault method, found by reflection. findCreateMethod gets the family
 * array class from a one-element array instance. createTypeface wraps the family in a one-element
 * array of the inherited arrayType, invokes the method statically with "sans-serif", -1 and -1,
 * and wraps reflection failures in RuntimeException.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceApi21 extends TypefaceBase {
    @Override
    public final Method findCreateMethod(Class<?> familyClass) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        Object family = Array.newInstance(familyClass, 1);
        Method m = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault",
                family.getClass(), String.class, int.class, int.class);
        // setAccessible lets the call go through even when the method is not public.
        m.setAccessible(true);
        return m;
    }

    @Override
    public final Typeface createTypeface(Object family) {
        try {
            Object familyArray = Array.newInstance(arrayType, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) createMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
