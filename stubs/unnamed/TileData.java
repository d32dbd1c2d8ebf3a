// Stand-in for Google Maps' Tile parcel: encoded image bytes with their size, as the tile provider stub sends it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TileData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TileData> CREATOR = new Parcelable.Creator<TileData>() {
        public TileData createFromParcel(Parcel p) {
            int end = ParcelUtil.validateHeader(p), width = 0, height = 0;
            byte[] data = null;
            while (p.dataPosition() < end) {
                int h = p.readInt();
                switch ((char) h) {
                    case 2: width = ParcelUtil.readInt(p, h); break;
                    case 3: height = ParcelUtil.readInt(p, h); break;
                    case 4: data = ParcelUtil.createByteArray(p, h); break;
                    default: ParcelUtil.skipField(p, h);
                }
            }
            ParcelUtil.ensureAtEnd(p, end);
            return new TileData(width, height, data);
        }
        public TileData[] newArray(int n) { return new TileData[n]; }
    };
    public final int width, height;
    public final byte[] data;

    public TileData(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 2, width);
        ParcelWriter.writeInt(p, 3, height);
        ParcelWriter.writeByteArray(p, 4, data);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
