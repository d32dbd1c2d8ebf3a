package unnamed;

/** Tour step (0): the side menu. */
public final class ShowcaseStep implements Runnable {
    public final ShowcaseHelper helper;
    public final int kind;

    public ShowcaseStep(ShowcaseHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (helper.dismissed) return;
        new TutorialStepRunnable(helper, 4).run();
    }
}
