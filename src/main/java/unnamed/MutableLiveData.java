/*
 * A LiveData subclass whose public i override increments g, stores the value in e, then calls
 * c(null).
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void i(T value) {
        LiveData.a("setValue");
        g++;
        this.e = value;
        c(null);
    }
}
