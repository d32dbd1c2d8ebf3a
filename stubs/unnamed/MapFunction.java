// Stand-in for RxJava's Function.
package unnamed;

public interface MapFunction<T, R> {
    R apply(T value) throws Exception;
}
