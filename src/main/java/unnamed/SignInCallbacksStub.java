/*
 * Receives sign-in callbacks over Binder under the ISignInCallbacks descriptor and routes them to
 * the SignInCallbacks methods by transaction code.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply) {
        Status status;
        switch (code) {
            case 101: {
                final GoogleSignInAccount account = (GoogleSignInAccount) ParcelCompat.readTypedObject(data, GoogleSignInAccount.CREATOR);
                status = (Status) ParcelCompat.readTypedObject(data, Status.CREATOR);
                ParcelCompat.checkFullyRead(data);
                throw new UnsupportedOperationException();
            }
            case 103: {
                status = (Status) ParcelCompat.readTypedObject(data, Status.CREATOR);
                ParcelCompat.checkFullyRead(data);
                this.onRevokeAccessComplete(status);
                break;
            }
            case 102: {
                status = (Status) ParcelCompat.readTypedObject(data, Status.CREATOR);
                ParcelCompat.checkFullyRead(data);
                this.onSignOutComplete(status);
                break;
            }
            default: {
                // Codes without a case return false and write nothing to the reply.
                return false;
            }
        }
        reply.writeNoException();
        return true;
    }
}
