/*
 * Wraps a RemoteItemService. remove, equals and hashCode each call the service and rethrow any
 * RemoteException as an unchecked ParseFailureException. Equality comes from isPairedWith, and the
 * hash is the service's getCount value.
 */
package unnamed;

import android.os.RemoteException;

public class MarkerHandle {

  public final RemoteItemService delegate;

  public MarkerHandle(RemoteItemService delegate) {
    Checks.checkNotNull(delegate);
    this.delegate = delegate;
  }

  public void remove() {
    try {
      delegate.remove();
    } catch (RemoteException e) {
      throw new ParseFailureException(e);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof MarkerHandle)) {
      return false;
    }
    try {
      return delegate.isPairedWith(((MarkerHandle) other).delegate);
    } catch (RemoteException e) {
      throw new ParseFailureException(e);
    }
  }

  @Override
  public int hashCode() {
    try {
      return delegate.getCount();
    } catch (RemoteException e) {
      throw new ParseFailureException(e);
    }
  }
}
