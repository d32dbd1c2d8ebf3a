package unnamed;

/** Back on a tour screen: the tour ends, not completed. */
public final class BackAction implements Runnable {
    public final ShowcaseHelper helper;

    public BackAction(ShowcaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.finishShowcase(false);
    }
}
