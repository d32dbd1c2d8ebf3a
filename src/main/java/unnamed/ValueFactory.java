package unnamed;

/** Makes a value on request (MultiTaskHandler.get hands on to it). */
public interface ValueFactory {
    Object create();
}
