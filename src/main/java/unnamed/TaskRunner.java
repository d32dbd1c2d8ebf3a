/*
 * Declares a runner that executes a Task and returns the value the Task produces.
 */
package unnamed;

public interface TaskRunner {

    public interface Task<T> {
        T get();
    }

    <T> T execute(Task<T> task);
}
