// Stand-in for the bundled libraries' clock.
package unnamed;

public interface Clock {
    long now();

    default long getTime() {
        return now();
    }
}
