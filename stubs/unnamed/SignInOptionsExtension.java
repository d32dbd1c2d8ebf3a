// Stand-in for Play services' sign-in options extension parcel: a type and its bundle.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInOptionsExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInOptionsExtension> CREATOR = new Parcelable.Creator<SignInOptionsExtension>() {
        public SignInOptionsExtension createFromParcel(Parcel p) {
            int end = ParcelUtil.validateHeader(p), type = 0;
            Bundle bundle = null;
            while (p.dataPosition() < end) {
                int h = p.readInt();
                if ((char) h == 2) type = ParcelUtil.readInt(p, h);
                else if ((char) h == 3) bundle = ParcelUtil.createBundle(p, h);
                else ParcelUtil.skipField(p, h);
            }
            ParcelUtil.ensureAtEnd(p, end);
            return new SignInOptionsExtension(type, bundle);
        }
        public SignInOptionsExtension[] newArray(int n) { return new SignInOptionsExtension[n]; }
    };
    public final int type;
    public final Bundle bundle;

    public SignInOptionsExtension(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 2, type);
        ParcelWriter.writeBundle(p, 3, bundle);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
