package unnamed;

/** The point's description screen saved it (2): the marker's label follows the new name. */
public final class PointActionListener implements Consumer2<PointUpdate> {
    public final int kind;
    public final MapActionsHandler menu;

    public PointActionListener(int kind, MapActionsHandler menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public void accept(PointUpdate update) {
        if (update.name != null) menu.marker.setTitle(update.name);
    }
}
