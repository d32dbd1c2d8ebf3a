// A tile overlay on the Google map stand-in: asks the code's tile provider for the tiles it draws, through the
// bundled ITileProviderDelegate stub (DelegatingPointer) as the map service would.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class TileState extends MapItem {
    public final TileOverlay handle = new TileOverlay(this);
    public final DelegatingPointer provider;
    public float transparency;

    TileState(MapRenderer map, TileLayer o) {
        super(map);
        provider = o.provider == null ? null : new DelegatingPointer(o.provider);
        transparency = o.transparency;
        zIndex = o.zIndex;
        visible = o.visible;
    }

    /** Transaction 1 of the stub: x, y and zoom in; a 0, or a 1 and the tile, out. */
    TileData getTile(int x, int y, int zoom) {
        android.os.Parcel data = android.os.Parcel.obtain(), reply = android.os.Parcel.obtain();
        try {
            data.writeInt(x);
            data.writeInt(y);
            data.writeInt(zoom);
            data.setDataPosition(0);
            provider.transact(1, data, reply, 0);
            reply.setDataPosition(0);
            reply.readException();
            return reply.readInt() == 0 ? null : TileData.CREATOR.createFromParcel(reply);
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    float order() { return zIndex - 1000; }
    void draw(MapRenderer r, Canvas c, Paint p) { r.drawTiles(this, c, p); }

    public void setTransparency(float t) throws android.os.RemoteException { transparency = t; map.invalidate(); }
    public void clearTileCache() { map.tiles.keySet().removeIf(k -> k.startsWith(id + "/")); map.invalidate(); }
}
