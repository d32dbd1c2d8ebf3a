// Stand-in for the AndroidX LiveData: a value (e) with a version (g), set on the main thread and handed
// to its observers.
package androidx.lifecycle;

import android.os.Looper;
import java.util.ArrayList;
import java.util.function.Consumer;

public abstract class LiveData<T> {
    public Object e;                      // mData
    public int g = -1;                    // mVersion
    final ArrayList<Consumer<? super T>> observers = new ArrayList<>();

    /** assertMainThread */
    public static void a(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    /** setValue */
    public void i(T value) {
        a("setValue");
        g++;
        e = value;
        c(null);
    }

    /** dispatchingValue: the value to every observer (initiator null) */
    @SuppressWarnings("unchecked")
    public void c(Object initiator) {
        for (Consumer<? super T> observer : new ArrayList<>(observers)) observer.accept((T) e);
    }
}
