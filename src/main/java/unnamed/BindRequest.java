/*
 * Carries an account name, three flags and a Context across a Parcel. writeToParcel puts each
 * value under its own field id from 1 to 5 and sends the Context as a binder wrapped in
 * StateBundleWrapper. The constructor takes the arguments in that same id order and turns the
 * binder back into a Context.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BindRequest extends AbstractSafeParcelable {

    public final String accountName;
    public final boolean enabledFlag;
    public final boolean persistFlag;
    public final Context context;
    public final boolean silentFlag;
    public static final Parcelable.Creator<BindRequest> CREATOR = new BindRequestCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int pos = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, accountName);
        ParcelWriter.writeBoolean(parcel, 2, enabledFlag);
        ParcelWriter.writeBoolean(parcel, 3, persistFlag);
        Context context = this.context;
        ParcelWriter.writeBinder(parcel, 4, new StateBundleWrapper<>(context));
        ParcelWriter.writeBoolean(parcel, 5, silentFlag);
        ParcelWriter.endHeader(parcel, pos);
    }

    public BindRequest(String accountName, boolean enabledFlag, boolean persistFlag, IBinder contextBinder, boolean silentFlag) {
        this.accountName = accountName;
        this.enabledFlag = enabledFlag;
        this.persistFlag = persistFlag;
        // Reverses the wrapping done in writeToParcel: the binder becomes an interface and is then
        // unwrapped, and the cast fails if the wrapped object is not a Context.
        Object unwrapped = ContextBinderHelper.Stub.asInterface(contextBinder);
        this.context = (Context) StateBundleWrapper.unwrap(unwrapped);
        this.silentFlag = silentFlag;
    }
}
