// Stand-in for RxJava's Exceptions.propagate.
package unnamed;

public final class ExceptionUtils {
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof Error) throw (Error) t;
        if (t instanceof RuntimeException) return (RuntimeException) t;
        return new RuntimeException(t);
    }
}
