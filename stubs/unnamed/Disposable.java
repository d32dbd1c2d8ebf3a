// Stand-in for Google Maps' TileOverlay under the name the app holds it by (LayerHandle and TileOverlay are its other names).
// remove = dispose take the layer off the map; destroy = clear also close its tile provider when that is closeable.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public class Disposable extends MarkerHandle {
    public final TileState delegate;

    Disposable(TileState state) {
        super(state);
        this.delegate = state;
    }

    public final String getId() { return "t" + delegate.id; }
    public final void dispose() { remove(); }
    public final void clearTileCache() { delegate.clearTileCache(); }
    public final void refresh() { delegate.clearTileCache(); }
    public final void setVisible(boolean v) { delegate.visible = v; delegate.map.invalidate(); }

    public final void destroy() {
        if (delegate.provider != null && delegate.provider.delegate instanceof Closeable) {
            try {
                ((Closeable) delegate.provider.delegate).close();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }
    public final void clear() { destroy(); }
}
