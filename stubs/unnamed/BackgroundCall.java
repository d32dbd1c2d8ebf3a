// Stand-in for the AndroidX font request's background call: a Callable run off the main thread.
package unnamed;

import java.util.concurrent.Callable;

public interface BackgroundCall<T> extends Callable<T> {
}
