/*
 * Callback that turns a finished TaskResult into a new result and may throw FailedResult instead.
 */
package unnamed;

public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult c(final TaskResult<TResult> task) throws FailedResult;
}
