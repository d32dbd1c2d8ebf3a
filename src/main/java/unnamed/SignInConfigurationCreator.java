/*
 * Rebuilds a SignInConfiguration from a Parcel written as a header-delimited block of fields.
 * validateObjectHeader gives the end position, and the loop reads field headers until that point.
 * Field 2 becomes the string and field 5 the GoogleSignInOptions, while any other field is
 * skipped. Fields absent from the parcel stay null, and ensureAtEnd checks the position after the
 * loop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = ParcelUtil.validateObjectHeader(parcel);
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < validate) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, while the full header
            // int is passed on to each ParcelUtil read or skip call.
            char fieldId = (char) readInt;
            if (fieldId != 2) {
                if (fieldId != 5) {
                    ParcelUtil.skipUnknownField(parcel, readInt);
                } else {
                    googleSignInOptions = (GoogleSignInOptions) ParcelUtil.createParcelable(
                            parcel, readInt, GoogleSignInOptions.CREATOR);
                }
            } else {
                str = ParcelUtil.createString(parcel, readInt);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, validate);
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new SignInConfiguration[size];
    }
}
