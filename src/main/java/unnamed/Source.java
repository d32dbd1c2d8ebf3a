package unnamed;

/**
 * Anything that accepts an Emitter of T through subscribe; implementations decide what is emitted.
 */
public interface Source<T> {
    void subscribe(Emitter<T> emitter);
}
