package unnamed;

/**
 * Single operation taking an event, a target and options, returning nothing.
 */
public interface EventDispatcher {
    void dispatch(DispatchEvent event, DispatchTarget listener, DispatchOptions options);
}
