// Stand-in for a listener told that cached content changed.
package unnamed;

public interface ContentChangeListener {
    void onContentChanged();
}
