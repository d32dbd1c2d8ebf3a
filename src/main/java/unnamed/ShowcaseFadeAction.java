package unnamed;

/** After the cross-fade (1): the save-point step. */
public final class ShowcaseFadeAction implements Runnable {
    public final ShowcaseHelper helper;
    public final int kind;

    public ShowcaseFadeAction(ShowcaseHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (helper.dismissed) return;
        new TutorialStepRunnable(helper, 0).run();
    }
}
