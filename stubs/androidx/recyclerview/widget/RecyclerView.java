// Stand-in for the AndroidX RecyclerView: a scrolling list that makes a view holder for every adapter
// item and binds it (no recycling), in rows and columns its layout manager gives; adapter changes rebind.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;

public class RecyclerView extends FrameLayout {
    e adapter;
    LayoutManager layoutManager;
    final ArrayList<a0> holders = new ArrayList<>();
    ItemAnimator itemAnimator;
    private ViewGroup scroller;
    private LinearLayout content;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adapter (obfuscated name e): a = getItemCount, c = getItemViewType, g = onBindViewHolder, h = onCreateViewHolder. */
    public static abstract class e<VH extends a0> {
        public final Observable mObservable = new Observable();
        public final Observable a_3 = mObservable;

        public abstract int a();

        public int c(int position) { return 0; }

        public abstract void g(VH holder, int position);

        public abstract VH h(RecyclerView parent, int viewType);

        /** notifyDataSetChanged */
        public final void d() { mObservable.changed(); }
        /** notifyItemRangeChanged(start, count) */
        public final void e(int positionStart, int itemCount) { mObservable.changed(); }
        /** notifyItemRemoved */
        public final void f(int position) { mObservable.changed(); }
    }

    /** The adapter's observers: every change rebinds the lists that show it. */
    public static class Observable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        void changed() {
            for (RecyclerView view : new ArrayList<>(views)) view.bindAll();
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            changed();
        }

        /** notifyItemRangeInserted */
        public void e(int positionStart, int itemCount) {
            changed();
        }
    }

    /** Adapter under its real name: the real-named methods, which the obfuscated ones hand on to. */
    public static abstract class Adapter<VH extends ViewHolder> extends e<VH> {
        @Override public int a() { return getItemCount(); }
        @Override public int c(int position) { return getItemViewType(position); }
        @Override public void g(VH holder, int position) { onBindViewHolder(holder, position); }
        @Override public VH h(RecyclerView parent, int viewType) { return onCreateViewHolder(parent, viewType); }

        public int getItemCount() { return 0; }
        public int getItemViewType(int position) { return 0; }
        public void onBindViewHolder(VH holder, int position) { }
        public VH onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
        public final void notifyDataSetChanged() { d(); }
    }

    /** ViewHolder (obfuscated name a0): a = itemView. */
    public static abstract class a0 {
        public final View a;
        int position = -1;

        public a0(View itemView) {
            a = itemView;
        }

        /** getAdapterPosition */
        public final int c() { return position; }
    }

    public static abstract class ViewHolder extends a0 {
        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public final int getAdapterPosition() { return position; }
    }

    /** LayoutManager: how many columns (spans) a row has, and which way it runs. */
    public static abstract class LayoutManager {
        RecyclerView view;

        int spans() { return 1; }

        int spanSize(int position) { return 1; }

        int orientation() { return 1; }

        /** findViewByPosition */
        public View q(int position) {
            if (view == null || position < 0 || position >= view.holders.size()) return null;
            return view.holders.get(position).a;
        }

        /** requestLayout: rebinds the list */
        public void g0() {
            if (view != null) view.bindAll();
        }
    }

    /** ItemDecoration (obfuscated name l): e = onDraw(canvas, parent). */
    public static abstract class l {
        public void e(Canvas c, RecyclerView parent) { }
    }

    public static abstract class ItemAnimator {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(e adapter) {
        if (this.adapter != null) this.adapter.mObservable.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.mObservable.views.add(this);
        bindAll();
    }

    public e getAdapter() { return adapter; }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) layoutManager.view = this;
        scroller = null;
        bindAll();
    }

    public LayoutManager getLayoutManager() { return layoutManager; }

    public void setItemAnimator(ItemAnimator animator) { itemAnimator = animator; }

    public void setHasFixedSize(boolean fixed) { }

    /** scrollToPosition */
    public void c0(int position) { scrollToPosition(position); }

    public void scrollToPosition(int position) {
        View v = layoutManager == null ? null : layoutManager.q(position);
        if (v != null && scroller != null) scroller.scrollTo(v.getLeft(), v.getTop());
    }

    /** Makes and binds a view holder for every item, in rows of the layout manager's span count. */
    @SuppressWarnings("unchecked")
    void bindAll() {
        boolean vertical = layoutManager == null || layoutManager.orientation() == 1;
        if (scroller == null) {
            removeAllViews();
            scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
            content = new LinearLayout(getContext());
            content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            scroller.addView(content);
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) return;
        int spans = layoutManager.spans();
        LinearLayout row = null;
        int used = 0;
        for (int i = 0; i < adapter.a(); i++) {
            a0 holder = adapter.h(this, adapter.c(i));
            holder.position = i;
            holders.add(holder);
            adapter.g(holder, i);
            if (holder.a.getParent() != null) ((ViewGroup) holder.a.getParent()).removeView(holder.a);
            if (spans == 1) {
                content.addView(holder.a);
                continue;
            }
            int size = Math.min(spans, layoutManager.spanSize(i));
            if (row == null || used + size > spans) {
                row = new LinearLayout(getContext());
                row.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                row.setWeightSum(spans);
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            used += size;
            row.addView(holder.a, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, size));
        }
    }
}
