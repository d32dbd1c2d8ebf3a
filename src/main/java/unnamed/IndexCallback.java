package unnamed;

/** Receives the index of the chosen one of a group of check boxes. */
public interface IndexCallback extends Consumer2<Integer> {
}
