package unnamed;

// Play services stand-in: the pending-task map of an ExecutorHolder, keyed by task.
public final class TaskMap extends java.util.HashMap<Object, Object> {
}
