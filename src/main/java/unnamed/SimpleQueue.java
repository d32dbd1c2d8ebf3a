/*
 * A minimal queue contract: offer items, poll (which may throw IOException), check for emptiness,
 * and clear.
 */
package unnamed;

import java.io.IOException;

public interface SimpleQueue<T> {
    public boolean offer(T item);

    public T poll() throws IOException;

    public boolean isEmpty();

    public void clear();
}
