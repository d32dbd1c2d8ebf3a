package unnamed;

import com.pellafen.susanin.views.lists.ListPointFragment;

/** The point card saved changes: the list's copy of the point takes them and its row is redrawn. */
public final class DescriptionChangeListener implements Consumer2<PointUpdate> {
    public final ListPointFragment fragment;
    public final int pointId;
    public final int position;
    public final SavedPoint point;

    public DescriptionChangeListener(ListPointFragment fragment, int pointId, int position, SavedPoint point) {
        this.fragment = fragment;
        this.pointId = pointId;
        this.position = position;
        this.point = point;
    }

    @Override
    public final void accept(PointUpdate update) {
        if (update == null) { // the point was deleted on its card
            java.util.HashSet<String> ids = new java.util.HashSet<>();
            ids.add(String.valueOf(pointId));
            if (fragment.points != null) fragment.removePointsFromList(ids);
            return;
        }
        if (update.name != null) point.name = update.name;
        if (update.note != null) point.note = update.note;
        if (update.address != null) point.address = update.address;
        if (update.coordinates != null) point.coordinates = update.coordinates;
        point.color = update.color;
        point.shape = update.shape;
        point.size = update.size;
        if (fragment.adapter != null && position >= 0 && position < fragment.adapter.a()) {
            fragment.adapter.mObservable.notifyItemRangeChanged(position, 1, null);
        }
    }
}
