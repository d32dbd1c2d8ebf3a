/*
 * Tile provider that passes every getTile call, with unchanged coordinates and zoom, to the
 * wrapped LayerView and returns its result.
 */
package unnamed;

public final class DelegatingPointer extends TileProviderStub {

  public final LayerView delegate;

  public DelegatingPointer(LayerView delegate) {
    super();
    this.delegate = delegate;
  }

  @Override
  public TileResult getTile(int left,
                                        int top,
                                        int zoomLevel) {
    return delegate.getTile(left, top, zoomLevel);
  }
}
