/*
 * Combines Callback2 and SimpleQueue for T and adds count().
 */
package unnamed;

public interface Indexed<T> extends Callback2, SimpleQueue<T> {
    int count();
}
