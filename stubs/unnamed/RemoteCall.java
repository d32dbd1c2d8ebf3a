// Stand-in for a Play services remote call: runs with the client and completes the task source.
package unnamed;

public interface RemoteCall<C, T> {
    void accept(C client, T source);
}
