// Another name of the map lifecycle resume task (ResumeTask).
package unnamed;

public class DelegateLifecycleAction extends ResumeTask {
    public DelegateLifecycleAction(LifecycleHelper helper) { super(helper); }
}
