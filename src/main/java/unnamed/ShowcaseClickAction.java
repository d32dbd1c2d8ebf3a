package unnamed;

/** The tour's next button: after the map menu (2) the side menu; after the last step (0) the tour ends; the maps offer's OK (6) opens the maps to download. */
public final class ShowcaseClickAction implements Runnable {
    public final ShowcaseHelper helper;
    public final int kind;

    public ShowcaseClickAction(ShowcaseHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            // the free maps offer's OK: the screen to download them
            helper.activity.onNavigationItemSelected(helper.activity.navigationView.getMenu().findItem(com.pellafen.susanin.R.id.nav_section_load_map));
            return;
        }
        if (helper.dismissed) return;
        if (kind == 2) new TutorialStepRunnable(helper, 2).run();
        else new TutorialStepRunnable(helper, 3).run();
    }
}
