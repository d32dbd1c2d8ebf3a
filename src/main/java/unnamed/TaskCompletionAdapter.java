package unnamed;

/** Runs an action once a Play services task has completed (the Drive sign-out). */
public final class TaskCompletionAdapter implements TaskListener<Void> {
    public final Action action;

    public TaskCompletionAdapter(Action action) {
        this.action = action;
    }

    @Override
    public void onComplete(TaskResult<Void> task) {
        action.run();
    }
}
