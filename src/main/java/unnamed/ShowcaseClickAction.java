package unnamed;

/** The tour's next button: after the map menu (2) the side menu; after the last step (0) or the maps offer (6) the tour ends. */
public final class ShowcaseClickAction implements Runnable {
    public final ShowcaseHelper helper;
    public final int kind;

    public ShowcaseClickAction(ShowcaseHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (helper.dismissed) return;
        if (kind == 2) new TutorialStepRunnable(helper, 2).run();
        else new TutorialStepRunnable(helper, 3).run();
    }
}
