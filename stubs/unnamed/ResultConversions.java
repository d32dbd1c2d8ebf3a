// Stand-in for Play services' PendingResultUtil: turns a result into what a task completes with.
package unnamed;

public class ResultConversions {
    public interface ResultConverter {
        Object convert(StatusProvider result);
    }
}
