package unnamed;

/** Run when the filter screen closes. */
public interface DestroyCallback {
    void run();
}
