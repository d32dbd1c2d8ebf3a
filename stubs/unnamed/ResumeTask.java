// Stand-in for the DeferredLifecycleHelper step that resumes the map delegate (state 5).
package unnamed;

public class ResumeTask implements PendingOperation {
    public final LifecycleHelper helper;

    public ResumeTask(LifecycleHelper helper) { this.helper = helper; }

    public int getState() { return 5; }
    public void execute() { helper.delegate.onResume(); }
}
