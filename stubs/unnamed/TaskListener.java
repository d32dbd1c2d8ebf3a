// Stand-in for Play services' task completion listener (OnCompleteListener of the task internals).
package unnamed;

public interface TaskListener<T> {
    void onComplete(TaskResult<T> task);
}
