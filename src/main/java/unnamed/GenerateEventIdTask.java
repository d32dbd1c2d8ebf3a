/*
 * Queued task that asks the owner's manager to generate an event id for resultSink; if the task
 * errors, the sink gets null instead, so it still receives an answer.
 */
package unnamed;

public final class GenerateEventIdTask extends SavedStateHost.SaveStateCallback {
    public final StateRegistry resultSink;
    public final SavedStateHost owner;

    public GenerateEventIdTask(SavedStateHost owner, StateRegistry resultSink) {
        owner.super(true);
        this.owner = owner;
        this.resultSink = resultSink;
    }

    @Override
    public final void execute() {
        this.owner.manager.generateEventId(this.resultSink);
    }

    @Override
    public final void onError() {
        this.resultSink.deliverResult(null);
    }
}
