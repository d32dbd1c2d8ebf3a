package unnamed;

/** Tour step (1, 4): the record button. */
public final class ShowcaseAction implements Runnable {
    public final ShowcaseHelper helper;
    public final int kind;

    public ShowcaseAction(ShowcaseHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (helper.dismissed) return;
        new ShowcaseRunnable2(helper, 0).run();
    }
}
