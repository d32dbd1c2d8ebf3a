// Stand-in for the AndroidX DiffUtil: only its ItemCallback, which ListAdapter keeps.
package androidx.recyclerview.widget;

public class DiffUtil {
    public static abstract class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
