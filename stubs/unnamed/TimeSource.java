// Stand-in for the bundled libraries' clock.
package unnamed;

public interface TimeSource {
    long getCurrentTimeMillis();
}
