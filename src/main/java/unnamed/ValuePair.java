package unnamed;

/** Two values handed on together (a map file and its bounds; a picker's pair), with an optional listener of changes. */
public class ValuePair {
    public Object first;
    public Object second;
    public Callback2 listener;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
