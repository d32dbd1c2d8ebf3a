/*
 * Binder stub that receives marker drag events and drives a ruler's point editing through its
 * Ruler.DragHandler. Drag start (code 1) hides the ruler panel, finds the dragged marker among the
 * ruler points and caches its neighbour markers, lines and labels in the handler. Drag (code 2)
 * and drag end (code 3) pass the new position to the handler, and drag end then writes the cached
 * lines and labels back, recomputes haversine distances to the neighbours and clears the cache.
 * Code 3 relies on the state set by code 1, so events must arrive in start, drag, end order.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class MarkerDragListenerStub extends BinderStub {
    public MarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    /**
     * Each handled code reads a marker binder, wraps it in a TitleResult and casts this stub to
     * WrappedHandle and its handle to Ruler.DragHandler, so other types throw ClassCastException;
     * unknown codes return false without writing a reply.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean result;
        switch (code) {
            case 1:
                MarkerHandle handle = MarkerHandleStub.asInterface(data.readStrongBinder());
                LayerFactory.MarkerDragListener dragListener = ((WrappedHandle) this).handle;
                TitleResult marker = new TitleResult(handle);
                Ruler.DragHandler markerDragListener = (Ruler.DragHandler) dragListener;

                // 8 is View.GONE: the ruler panel stays hidden during the drag and is shown again
                // with 0, View.VISIBLE, at drag end.
                markerDragListener.outer.panel.setVisibility(8);
                markerDragListener.outer.onDragStart();

                // Labelled block: a match records its neighbours and breaks out, while leaving the
                // loop without a match means the marker is not one of the ruler points.
                removePoint:
                {
                    int index = 0;
                    for (; index < markerDragListener.outer.points.size(); ++index) {
                        Ruler.RulerPoint point = markerDragListener.outer.points.get(index);
                        // Matching relies on TitleResult.equals against each point's stored
                        // marker.
                        if (marker.equals(point.marker)) {
                            Ruler ruler = markerDragListener.outer;

                            // First point: its predecessor is the ruler's start marker, and the
                            // second point, if there is one, supplies the following marker, line
                            // and label.
                            if (index == 0) {
                                markerDragListener.previousMarker = ruler.startMarker;
                                markerDragListener.line = point.line;
                                markerDragListener.label = point.label;

                                if (ruler.points.size() > 1) {
                                    Ruler.RulerPoint nextPoint = markerDragListener.outer.points.get(1);
                                    markerDragListener.nextMarker = nextPoint.marker;
                                    markerDragListener.nextLine = nextPoint.line;
                                    markerDragListener.nextLabel = nextPoint.label;
                                } else {
                                    markerDragListener.nextMarker = null;
                                    markerDragListener.nextLine = null;
                                    markerDragListener.nextLabel = null;
                                }
                                // The analytics event is logged only when the fragment has a
                                // context; the last-point branch below logs none.
                                Context firstContext = markerDragListener.outer.fragment.u();
                                if (firstContext != null) {
                                    Bundle firstBundle = BundleBuilder.of("param", "0");
                                    FirebaseAnalytics.getInstance(firstContext).a("ruler_drag_point_middle", firstBundle);
                                }
                            } else {
                                // Index of the last point; with 4 points it is 3, and a match
                                // there has a predecessor but no following segment.
                                int pointsCount = markerDragListener.outer.points.size() - 1;
                                Ruler outerRuler = markerDragListener.outer;

                                if (index == pointsCount) {
                                    markerDragListener.previousMarker = outerRuler.points.get(index - 1).marker;
                                    markerDragListener.line = point.line;
                                    markerDragListener.label = point.label;
                                    markerDragListener.nextMarker = null;
                                    markerDragListener.nextLine = null;
                                    markerDragListener.nextLabel = null;
                                } else {
                                    // Middle point: caches the previous point's marker, its own
                                    // line and label, and the next point's marker, line and label.
                                    Ruler.RulerPoint prevPoint = outerRuler.points.get(index - 1);
                                    Ruler.RulerPoint nextPoint = markerDragListener.outer.points.get(index + 1);
                                    markerDragListener.previousMarker = prevPoint.marker;
                                    markerDragListener.line = point.line;
                                    markerDragListener.label = point.label;
                                    markerDragListener.nextMarker = nextPoint.marker;
                                    markerDragListener.nextLine = nextPoint.line;
                                    markerDragListener.nextLabel = nextPoint.label;
                                    FirebaseAnalytics analytics;
                                    Bundle b;
                                    Context context = outerRuler.fragment.u();
                                    if (context != null) {
                                        b = BundleBuilder.of("param", "0");
                                        analytics = FirebaseAnalytics.getInstance(context);
                                        analytics.a("ruler_drag_point_middle", b);
                                    }
                                }
                                markerDragListener.index = index;
                                break removePoint;
                            }
                            markerDragListener.index = index;
                            break removePoint;
                        }
                    }
                    // No match: index -1 means no predecessor is cached, and the first point's
                    // marker, line and label become the following segment, so the points list must
                    // not be empty here.
                    markerDragListener.index = -1;
                    markerDragListener.previousMarker = null;
                    markerDragListener.line = null;
                    markerDragListener.label = null;
                    // With an empty points list this get throws IndexOutOfBoundsException.
                    Ruler.RulerPoint zeroPoint = markerDragListener.outer.points.get(0);
                    markerDragListener.nextMarker = zeroPoint.marker;
                    markerDragListener.nextLine = zeroPoint.line;
                    markerDragListener.nextLabel = zeroPoint.label;
                }

                // Once the caches are set, the start position is handled the same way as an
                // ongoing drag move.
                markerDragListener.onMarkerMoved(marker);
                break;

            // Drag move: only forwards the new position to the handler.
            case 2:
                handle = MarkerHandleStub.asInterface(data.readStrongBinder());
                TitleResult movedMarker = new TitleResult(handle);
                LayerFactory.MarkerDragListener movedListener = ((WrappedHandle) this).handle;
                Ruler.DragHandler movedHandler = (Ruler.DragHandler) movedListener;
                movedHandler.onMarkerMoved(movedMarker);
                break;

            // Drag end: applies the final position, then for a found point restores its cached
            // line and label and measures its distance from the previous marker.
            case 3:
                handle = MarkerHandleStub.asInterface(data.readStrongBinder());
                TitleResult droppedMarker = new TitleResult(handle);
                LayerFactory.MarkerDragListener endListener = ((WrappedHandle) this).handle;
                Ruler.DragHandler endHandler = (Ruler.DragHandler) endListener;
                endHandler.onMarkerMoved(droppedMarker);
                int draggedIndex = endHandler.index;
                // Index -1 skips this step; for index 0 or more, previousMarker was set at drag
                // start and must still be non-null.
                if (draggedIndex > -1) {
                    Ruler.RulerPoint draggedPoint = endHandler.outer.points.get(draggedIndex);
                    draggedPoint.line = endHandler.line;
                    draggedPoint.label = endHandler.label;
                    Double[] previousPosition = new Double[]{endHandler.previousMarker.getPosition().latitude, endHandler.previousMarker.getPosition().longitude};
                    Double[] droppedPosition = new Double[]{droppedMarker.getPosition().latitude, droppedMarker.getPosition().longitude};
                    draggedPoint.distance = GeoUtils.haversineDistance(previousPosition, droppedPosition);
                }

                // With index -1 this updates point 0; for the last point index + 1 equals the
                // size, so with 3 points and index 2 the check 3 < 3 is false and nothing changes.
                if (endHandler.index + 1 < endHandler.outer.points.size()) {
                    Ruler.RulerPoint next = endHandler.outer.points.get(endHandler.index + 1);
                    next.line = endHandler.nextLine;
                    next.label = endHandler.nextLabel;
                    Double[] nextPosition = new Double[]{endHandler.nextMarker.getPosition().latitude, endHandler.nextMarker.getPosition().longitude};
                    Double[] droppedPosition = new Double[]{droppedMarker.getPosition().latitude, droppedMarker.getPosition().longitude};
                    next.distance = GeoUtils.haversineDistance(nextPosition, droppedPosition);
                }

                // Clearing the cache leaves no stale neighbour state for the next drag start.
                endHandler.previousMarker = null;
                endHandler.line = null;
                endHandler.label = null;
                endHandler.nextMarker = null;
                endHandler.nextLine = null;
                endHandler.nextLabel = null;
                // After redrawing, the panel is shown again and the position at the map camera's
                // target is displayed.
                endHandler.outer.refresh();
                endHandler.outer.panel.setVisibility(0);
                Ruler endRuler = endHandler.outer;
                endRuler.showPosition(endRuler.fragment.googleMap.getCameraPosition().target);
                break;

            default:
                return false;
        }
        // Reached only by handled codes, which all report success to the binder caller.
        reply.writeNoException();
        result = true;
        return result;
    }
}
