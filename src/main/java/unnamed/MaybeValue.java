/*
 * Serializable base for an optional value: isPresent reports presence and getValue returns the
 * value.
 */
package unnamed;

import java.io.Serializable;

public abstract class MaybeValue<T> implements Serializable {
    public abstract T getValue();

    public abstract boolean isPresent();
}
