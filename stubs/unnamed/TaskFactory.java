// Stand-in for Play services' Tasks.call: runs the callable on the executor and completes the task with its result or exception.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static <T> TaskHandle<T> call(Executor executor, Callable<T> callable) {
        TaskHandle<T> task = new TaskHandle<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
