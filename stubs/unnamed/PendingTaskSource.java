// Another name of the Play services TaskCompletionSource stand-in.
package unnamed;

public class PendingTaskSource<T> extends TaskCompletionSource<T> {}
