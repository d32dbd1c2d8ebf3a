/*
 * Wraps a binder and its interface descriptor so callers can make binder calls with little setup.
 * A caller gets a parcel from newParcel, which already holds the descriptor, and writes its
 * arguments. It then passes the parcel to transactForReply when a result is needed, or to transact
 * when it is not. Both methods recycle the request parcel and rethrow RemoteException unchecked.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {
    public final IBinder binder;
    
    public final String descriptor;
    
    public ServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
    
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
    
    /**
     * The interface token goes first so the receiving side can check the descriptor before it
     * reads the arguments written after it.
     */
    public final Parcel newParcel() {
        Parcel _parcel = Parcel.obtain();
        _parcel.writeInterfaceToken(this.descriptor);
        return _parcel;
    }
    
    /**
     * Flags 0 make a call that waits for the reply, and readException rethrows any exception the
     * remote side wrote. On success the caller owns the returned reply and must recycle it; on
     * failure it is recycled here. _data is recycled in every case, so it must not be used again.
     */
    public final Parcel transactForReply(Parcel _data, int _code) {
        Parcel _reply = Parcel.obtain();
        try {
            this.binder.transact(_code, _data, _reply, 0);
            _reply.readException();
            return _reply;
        } catch (RuntimeException e) {
            _reply.recycle();
            throw e;
        } catch (RemoteException e) {
            _reply.recycle();
            throw sneakyThrow(e);
        } finally {
            _data.recycle();
        }
    }
    
    /**
     * Like transactForReply, but the reply is only checked for a remote exception; finally
     * recycles both parcels, including on a RuntimeException.
     */
    public final void transact(Parcel _data, int _code) {
        Parcel _reply = Parcel.obtain();
        try {
            this.binder.transact(_code, _data, _reply, 0);
            _reply.readException();
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            _data.recycle();
            _reply.recycle();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the compiler asks for no throws clause. The cast is
        // erased, so the same exception object is thrown. The RuntimeException return type lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
