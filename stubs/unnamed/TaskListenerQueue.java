// Stand-in for Play services' task listener queue: listeners added before completion run when the task completes, later ones at once.
package unnamed;

import java.util.ArrayDeque;

public final class TaskListenerQueue<T> {
    final ArrayDeque<TaskListener<T>> queue = new ArrayDeque<>();
    boolean flushed;

    public void add(TaskListener<T> listener, TaskHandle<T> task) {
        synchronized (queue) {
            if (!flushed) {
                queue.add(listener);
                return;
            }
        }
        listener.onComplete(task);
    }

    public void dispatch(TaskResult<T> task) {
        while (true) {
            TaskListener<T> next;
            synchronized (queue) {
                flushed = true;
                next = queue.poll();
            }
            if (next == null) return;
            next.onComplete(task);
        }
    }
}
