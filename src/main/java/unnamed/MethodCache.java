/*
 * Static holder of a ConcurrentHashMap and a four-slot array of MethodFinder. A MethodFinder
 * records methods by the argument class they take. The first method for a class is stored
 * directly. A second one replaces that entry with the finder itself as a marker, and both methods
 * are then checked by a signature built from name and argument class. checkSignature keeps, per
 * signature, the most derived declaring class seen so far. It returns false when a new method's
 * class does not descend from the recorded one.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class MethodCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final MethodFinder[] pool = new MethodFinder[4];

    public static final class MethodFinder {
        public Class<?> targetClass;
        public final ArrayList methods = new ArrayList();
        public final HashMap methodsBySignature = new HashMap();
        public final HashMap declaringClasses = new HashMap();
        public final StringBuilder signatureBuilder = new StringBuilder(128);
        public boolean dirty;

        public final boolean addMethod(Method method, Class argumentClass) {
            // put returns the previous value: null, a Method, or this finder once the class has
            // been marked.
            Object last = methodsBySignature.put(argumentClass, method);
            if (last == null) {
                return true;
            }
            if (last instanceof Method) {
                // The earlier method is checked only while its entry is still a raw Method, which
                // happens once per class. Its signature should be unseen, so false here is treated
                // as an inconsistent state.
                if (!checkSignature((Method) last, argumentClass)) {
                    throw new IllegalStateException();
                }
                // mark the argument class as having more than one method
                methodsBySignature.put(argumentClass, this);
            }
            return checkSignature(method, argumentClass);
        }

        public final boolean checkSignature(Method method, Class clazz) {
            signatureBuilder.setLength(0);
            signatureBuilder.append(method.getName());
            // Example: a method onEvent with argument class com.x.Foo gives the signature
            // "onEvent>com.x.Foo".
            signatureBuilder.append('>').append(clazz.getName());
            String signature = signatureBuilder.toString();
            Class methodClass = method.getDeclaringClass();
            Class previousMethodClass = (Class) this.declaringClasses.put(signature, methodClass);
            if (previousMethodClass != null) {
                // If the recorded class is not a superclass of the new one, the recorded class is
                // restored and false returned. A method from a subclass replaces the entry.
                if (!previousMethodClass.isAssignableFrom(methodClass)) {
                    this.declaringClasses.put(signature, previousMethodClass);
                    return false;
                }
            }
            return true;
        }
    }
}
