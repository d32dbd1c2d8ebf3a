package unnamed;

/**
 * Callback with no arguments and no result, so it can be written as a lambda.
 */
public interface Callback2 {
    void invoke();
}
