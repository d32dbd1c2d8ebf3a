package unnamed;

/** The record step's next button: on to the save-point step. */
public final class ShowcaseStepAction implements Runnable {
    public final ShowcaseHelper helper;
    public final int kind;

    public ShowcaseStepAction(ShowcaseHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (helper.dismissed) return;
        new TutorialStepRunnable(helper, 1).run();
    }
}
