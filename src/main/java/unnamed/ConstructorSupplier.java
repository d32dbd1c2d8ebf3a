/*
 * Creates objects by calling a stored no-argument constructor through reflection, and turns every
 * reflective failure into an unchecked error.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ConstructorSupplier implements ObjectConstructor<Object> {
    public final Constructor constructor;

    public ConstructorSupplier(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public final Object construct() {
        // The constructor's own exception is unwrapped from InvocationTargetException to become
        // the cause, while an access failure surfaces as AssertionError instead of
        // RuntimeException.
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException(StringBuilders.newBuilder("Failed to invoke ").append(constructor).append(" with no args").toString(), e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(StringBuilders.newBuilder("Failed to invoke ").append(constructor).append(" with no args").toString(), e2.getTargetException());
        } catch (IllegalAccessException e3) {
            throw new AssertionError(e3);
        }
    }
}
