// Stand-in for Play services' continueWithTask listener: runs the continuation on a task and hands the outcome of the task it returns to resultTask.
package unnamed;

public final class ContinuationTask implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final ContinuationFunction continuation;
    public final TaskHandle<Object> resultTask;

    public ContinuationTask(ContinuationFunction continuation, TaskHandle<Object> resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        resultTask.setException(e);
    }

    @Override
    public void onCanceled() {
        resultTask.setCanceled();
    }
}
