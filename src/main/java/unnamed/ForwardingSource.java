/*
 * Base for IoSource wrappers that pass close and timeout to the wrapped source. The constructor
 * rejects null, so forwarding never reaches a null delegate.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements IoSource {
  public final IoSource delegate;

  public ForwardingSource(IoSource delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }
  @Override
  public void close() throws IOException{
    delegate.close();
  }

  @Override
  public final Timeout timeout() {
    return delegate.timeout();
  }

  @Override
  public final String toString() {
    // Produces text like "MySource(inner)", naming the concrete subclass and the wrapped source.
    return getClass().getSimpleName() + "(" + delegate.toString() + ")";
  }
}
