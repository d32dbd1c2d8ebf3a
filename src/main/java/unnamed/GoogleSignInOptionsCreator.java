package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i;
        int validate = ParcelUtil.validateHeader(parcel);
        int i2 = 0;
        boolean zag = false;
        boolean zag2 = false;
        boolean zag3 = false;
        String dstring = null;
        String dstring2 = null;
        String dstring3 = null;
        ArrayList gstring = null;
        ArrayList gstring2 = null;
        Account account = null;
        while (parcel.dataPosition() < validate) {
            int rint = parcel.readInt();
            switch ((char) rint) {
                case '\u0001':
                    i2 = ParcelUtil.readInt(parcel, rint);
                    break;
                case '\u0002':
                    gstring2 = ParcelUtil.createTypedList(parcel, rint, Scope.CREATOR);
                    break;
                case '\u0003':
                    account = ParcelUtil.createParcelable(parcel, rint, Account.CREATOR);
                    break;
                case '\u0004':
                    zag = ParcelUtil.readBoolean(parcel, rint);
                    break;
                case '\u0005':
                    zag2 = ParcelUtil.readBoolean(parcel, rint);
                    break;
                case '\u0006':
                    zag3 = ParcelUtil.readBoolean(parcel, rint);
                    break;
                case '\u0007':
                    dstring = ParcelUtil.createString(parcel, rint);
                    break;
                case '\b':
                    dstring2 = ParcelUtil.createString(parcel, rint);
                    break;
                case '\t':
                    gstring = ParcelUtil.createTypedList(parcel, rint, SignInOptionsExtension.CREATOR);
                    break;
                case '\n':
                    dstring3 = ParcelUtil.createString(parcel, rint);
                    break;
                default:
                    ParcelUtil.skipField(parcel, rint);
                    break;
            }
        }
        i = i2;
        ArrayList gstring3 = (ArrayList) gstring2;
        ParcelUtil.ensureAtEnd(parcel, validate);
        return new GoogleSignInOptions(i, gstring3, account, zag, zag2, zag3, ((String) (dstring)), ((String) (dstring2)), GoogleSignInOptions.i0((ArrayList) gstring), ((String) (dstring3)));
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptions[i];
    }
}
