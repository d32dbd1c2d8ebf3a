// Stand-in for the Play services task step type ResultHolder2 implements: given a finished task, it answers a value.
package unnamed;

public interface CursorReader {
    Object getResult(BackgroundTask task);
}
