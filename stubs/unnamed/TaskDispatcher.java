// Stand-in for datatransport's clock handed to the alarm scheduler.
package unnamed;

public interface TaskDispatcher {
    long getTime();
}
