/*
 * Base class that carries an atomic integer state and rejects every offer call with
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractQueueSubscription<T> extends AtomicInteger implements Indexed<T> {

	@Override
	public final boolean offer(T value) {
		throw new UnsupportedOperationException("Should not be called");
	}

}
