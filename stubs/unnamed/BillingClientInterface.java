package unnamed;

// AndroidX arch stand-in: the task-executor base that AppSingleton (ArchTaskExecutor) and two empty
// subclasses extend; the int is the kind R8 gives its merged classes.
public abstract class BillingClientInterface {
    public BillingClientInterface() {
    }

    public BillingClientInterface(int kind) {
    }
}
