package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

public final class SignInAccountCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);
        String firstString = "";
        GoogleSignInAccount googleSignInAccount = null;
        String secondString = "";
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char)header;
            if (c != '\u0004') {
                if (c != '\u0007') {
                    if (c != '\b') {
                        ParcelUtil.skipField(parcel, header);
                        continue;
                    }
                    secondString = ParcelUtil.readString(parcel, header);
                    continue;
                }
                googleSignInAccount = ParcelUtil.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                continue;
            }
            firstString = ParcelUtil.readString(parcel, header);
        }
        ParcelUtil.checkEnd(parcel, end);
        return new SignInAccount(firstString, googleSignInAccount, secondString);
    }

    @Override
    public final Object[] newArray(int n) {
        return new SignInAccount[n];
    }
}
