/*
 * On a long press, when the fragment has a layer manager, attaches a DragTouchListener2 to the
 * pressed view and sets the manager dragging. It returns true whether or not dragging began.
 */
package unnamed;

import android.view.View;

public final class DragStartLongClickListener implements View.OnLongClickListener
{
    public final MapFragment fragment;

    public DragStartLongClickListener(MapFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        if (fragment.layerManager != null)
        {
            view.setOnTouchListener(new DragTouchListener2(fragment, view));

            fragment.layerManager.setDragging(true);
        }
        return true;
    }
}
