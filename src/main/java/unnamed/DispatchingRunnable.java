package unnamed;

/** The delayed watch offer (4): unless the helper has ended, the install dialog for the found watch (value: found, node). */
public final class DispatchingRunnable implements Runnable {
    public final int kind;
    public final ShowcaseHelper helper;
    public final Object value;

    public DispatchingRunnable(int kind, ShowcaseHelper helper, Object value) {
        this.kind = kind;
        this.helper = helper;
        this.value = value;
    }

    @Override
    public void run() {
        if (!helper.dismissed) new TaskRunnable2(4, helper, value).run();
    }
}
