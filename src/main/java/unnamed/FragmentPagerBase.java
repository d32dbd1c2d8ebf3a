/*
 * Abstract contract for a fragment pager adapter: subclasses provide titles, fragment placement,
 * state restore and update completion, while the shared observable lets registered observers hear
 * of data-set changes.
 */
package unnamed;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.ViewGroup;

public abstract class FragmentPagerBase {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void notifyDataSetChanged();

    public abstract String getPageTitle(int i);

    public abstract void addFragment(int i, androidx.fragment.app.l fragment);

    public abstract void restoreState(Parcelable parcelable, ClassLoader classLoader);
    public abstract void finishUpdate(ViewGroup container);
}
