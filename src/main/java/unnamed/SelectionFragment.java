/*
 * Fragment base that keeps an ordered, duplicate-free set of selection listeners. addListener
 * returns false when the listener is already present.
 */
package unnamed;

import com.google.android.material.datepicker.f$c;

import java.util.LinkedHashSet;

public abstract class SelectionFragment<S> extends androidx.fragment.app.l {

    public final LinkedHashSet<ValueHandler<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(f$c listener) {
        return this.listeners.add(listener);
    }
}
