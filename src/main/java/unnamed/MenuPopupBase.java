/*
 * Base for menu popups. Subclasses supply the menu and the placement setters, and this class turns
 * list item clicks into calls on the adapter's menu. It also provides static helpers that measure
 * the widest menu row and check whether any visible item has an icon. The inherited getId returns
 * 0, and three other inherited methods are final stubs that do nothing or return false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

abstract public class MenuPopupBase implements MenuItemClickHandler, androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener {
	public Rect epicenterBounds;

	abstract public void setForceShowIcon(boolean forceShow);

	abstract public void setDropDownGravity(int gravity);

	abstract public void setAnchorView(View anchor);

	abstract public void setHorizontalOffset(int offset);

	abstract public void setVerticalOffset(int offset);

	abstract public void setOverlapAnchor(boolean overlapAnchor);

	abstract public void setOnDismissListener(PopupWindow.OnDismissListener listener);

	abstract public void setMenu(androidx.appcompat.view.menu.f menu);

	@Override
	final public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		var adapter = (ListAdapter) parent.getAdapter();
		androidx.appcompat.view.menu.e wrappedAdapter;

		// Lists with header or footer views wrap their real adapter in a HeaderViewListAdapter, so
		// it is unwrapped before the cast; the item itself is read through the outer adapter,
		// which accounts for those extra positions.
		if (adapter instanceof HeaderViewListAdapter) {
			wrappedAdapter = (androidx.appcompat.view.menu.e) ((HeaderViewListAdapter) adapter)
					.getWrappedAdapter();
		}
		else {
			wrappedAdapter = (androidx.appcompat.view.menu.e) adapter;
		}

		// The last argument is 4 when this popup is also an androidx.appcompat.view.menu.b,
		// otherwise 0.
		wrappedAdapter.b.q((MenuItem) adapter.getItem(position), this, !(this instanceof androidx.appcompat.view.menu.b) ? 0 : 4);
	}

	public static int measureContentWidth(androidx.appcompat.view.menu.e menuAdapter, Context context, int maxWidth) {
		final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		FrameLayout measureParent = null;
		View measureCache = null;

		int maxChildWidth = 0;
		int count = menuAdapter.getCount();
		int lastViewType = 0;
		for (int i = 0; i < count; i++) {
			int positionType = menuAdapter.getItemViewType(i);
			// A row view is reused as convertView only for consecutive items of the same view
			// type; a type change drops it so getView inflates a fresh one.
			if (positionType != lastViewType) {
				lastViewType = positionType;
				measureCache = null;
			}

			// The FrameLayout is created lazily as the parent passed to getView, so an empty
			// adapter creates none and returns 0.
			if (measureParent == null) {
				measureParent = new FrameLayout(context);
			}

			measureCache = menuAdapter.getView(i, measureCache, measureParent);
			measureCache.measure(widthMeasureSpec, heightMeasureSpec);

			final int itemWidth = measureCache.getMeasuredWidth();
			// Stops early once any row reaches the limit. For example, with row widths 120, 300,
			// 180 and maxWidth 250, the second row returns 250; with maxWidth 400 the result is
			// 300.
			if (itemWidth >= maxWidth)
				return maxWidth;

			if (itemWidth > maxChildWidth)
				maxChildWidth = itemWidth;
		}

		return maxChildWidth;
	}

	public static boolean hasAnyIcon(androidx.appcompat.view.menu.f menu) {
		int visibleItemsCount = menu.size();
		boolean hasAnyIcon = false;
		for (int i = 0; i < visibleItemsCount; i++) {
			MenuItem item = menu.getItem(i);
			// Hidden items with icons do not count; the loop stops at the first visible one that
			// has an icon.
			if (item.isVisible() && item.getIcon() != null) {
				hasAnyIcon = true;
				break;
			}
		}
		return hasAnyIcon;
	}

	@Override
	final public int getId() {
		return 0;
	}

	@Override
	final public void e(Context context, androidx.appcompat.view.menu.f menu) {
	}

	@Override
	final public boolean m(androidx.appcompat.view.menu.h item) {
		return false;
	}

	@Override
	final public boolean c(androidx.appcompat.view.menu.h item) {
		return false;
	}
}
