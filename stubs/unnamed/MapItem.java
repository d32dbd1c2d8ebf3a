// One object on the Google map stand-in (marker, line, circle or tile overlay): the remote object its handle wraps, kept in this process.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.IBinder;

import java.util.ArrayList;

public abstract class MapItem implements RemoteItemService {
    static int count;
    public final MapRenderer map;
    public final int id = ++count;
    public float zIndex;
    public boolean visible = true;

    MapItem(MapRenderer map) { this.map = map; }

    abstract void draw(MapRenderer r, Canvas c, Paint p);

    float order() { return zIndex; }

    public int getCount() { return id; }
    public ArrayList getItems() { return new ArrayList(); }
    public void remove() { map.remove(this); }
    public boolean isPairedWith(RemoteItemService other) { return other == this; }
    public IBinder asBinder() { return null; }
}
