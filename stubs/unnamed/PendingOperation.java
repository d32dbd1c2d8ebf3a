// Stand-in for a Play services deferred lifecycle step: the state it brings the delegate to, and the step itself.
package unnamed;

public interface PendingOperation {
    int getState();
    void execute();
}
