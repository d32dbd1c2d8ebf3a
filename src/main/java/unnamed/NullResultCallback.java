package unnamed;

/**
 * Stateless and shared through INSTANCE. Subscribing never delivers a value.
 */
public final class NullResultCallback implements Source {

    public static final NullResultCallback INSTANCE = new NullResultCallback();

    @Override // unnamed.Source
    public final void subscribe(Emitter observer) {
        // Null-checks the observer, then always fails.
        observer.getClass();
        throw null;
    }
}
