package unnamed;

/**
 * Adds an element count to the callback and value-source contracts.
 */
public interface Indexed<T> extends Callback2, ValueSource<Object> {
    int count();
}
