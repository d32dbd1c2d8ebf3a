// Stand-in for the AndroidX DefaultItemAnimator (changes are shown at once, not animated).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
