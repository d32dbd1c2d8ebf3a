/*
 * A Binder stub for the remote tile-provider interface. Transaction code 1 reads three ints, asks
 * this object, as a TileProviderBridge, for a tile and writes the reply.
 */
package unnamed;

import android.os.Parcel;

public abstract class TileProviderStub extends BinderStub implements TileProviderBinder {
    public static final int initMarker;

    static {
        initMarker = 0;
    }

    public TileProviderStub() {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    @Override // unnamed.BinderStub
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2) {
        // Any other code returns false, meaning this method did not handle the transaction.
        if (code != 1) {
            return false;
        }
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        // The three ints are passed in the order the caller wrote them. A subclass that is not a
        // TileProviderBridge fails here with ClassCastException.
        TileData tile = ((TileProviderBridge) this).getTile(readInt, readInt2, parcel.readInt());
        parcel2.writeNoException();
        int marker = ParcelMarshaller.initMarker;
        // A leading 0 marks a missing tile, 1 a tile that follows.
        if (tile == null) {
            parcel2.writeInt(0);
        } else {
            parcel2.writeInt(1);
            tile.writeToParcel(parcel2, 1);
        }
        return true;
    }
}
