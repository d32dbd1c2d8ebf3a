// Stand-in for Play services' SuccessContinuation: the next task made from a result.
package unnamed;

public interface ContinuationFunction<T, R> {
    TaskResult<R> then(T result) throws Exception;
}
