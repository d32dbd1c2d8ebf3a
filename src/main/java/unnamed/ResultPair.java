/*
 * Holds a FirstPart and a SecondPart, both fixed at construction in final fields.
 */
package unnamed;

public final class ResultPair {
    public final FirstPart first;
    public final SecondPart second;

    public ResultPair(FirstPart first, SecondPart second) {
        this.first = first;
        this.second = second;
    }
}
