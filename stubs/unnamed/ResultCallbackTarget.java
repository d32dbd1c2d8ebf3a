// Another name of the Play services TaskCompletionSource stand-in.
package unnamed;

public class ResultCallbackTarget<T> extends PendingTaskSource<T> {}
