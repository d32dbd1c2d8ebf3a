/*
 * Abstract base that keeps a context, records one resource id in both layoutId and resourceId, and
 * fetches the system LayoutInflater once at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class LayoutInflaterBase extends BaseContextHolder {
    public int layoutId;
    public int resourceId;
    public LayoutInflater inflater;

    @Deprecated
    public LayoutInflaterBase(Context context,
                              int resourceId) {
        super(context);
        layoutId = resourceId;
        this.resourceId = resourceId;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }
}
