/*
 * Receives list changes as position ranges: inserts, removals, single moves, and changes with a
 * payload object.
 */
package unnamed;

public interface ListUpdateCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
