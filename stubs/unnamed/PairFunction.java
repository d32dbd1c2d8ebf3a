// Stand-in for RxJava's BiFunction.
package unnamed;

public interface PairFunction<A, B, R> {
    R apply(A first, B second);
}
