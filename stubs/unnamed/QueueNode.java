// Stand-in for a node of the Messenger IPC client's queue.
package unnamed;

public class QueueNode {
    public QueueNode next;
}
