/*
 * One Runnable class drives several steps of the map tutorial, chosen by step. The steps chain
 * together: step 2 cross-fades into a new runnable for step 4. Step 4 frames the menu button and
 * gives the buttons a ShowcaseRunnable. Steps 3 and 5 end the showcase. Any other value runs the
 * client provider's pending map action. Every step reads helper.clientProvider.mapFragment.
 */
package unnamed;

import com.pellafen.susanin.R;

public final class TutorialStepRunnable implements Runnable {
    public final int step;

    public final ShowcaseHelper tutorial;

    public TutorialStepRunnable(ShowcaseHelper showcaseHelper, int i) {
        this.step = i;
        this.tutorial = showcaseHelper;
    }

    @Override
    public final void run() {
        ShowcaseHelper helper = tutorial;
        switch (step) {
            // Clicks the save-point button as if the user had, clears the hole so nothing is
            // masked, and shows the next button.
            case 0:
                helper.tutorialFragment.highlightStep(4);
                helper.clientProvider.mapFragment.buttonsHolder.savePointFab.performClick();
                helper.tutorialFragment.clearHole();
                helper.tutorialFragment.nextButton.setVisibility(0);
                helper.tutorialFragment.setTexts(R.string.shcs_title_saved_point, R.string.shcs_description_saved_point);
                helper.tutorialFragment.setButtonActions(new ShowcaseClickAction(helper, 0));
                return;
            case 1:
                // The fade runs only when the map fragment exists and F() returns true; otherwise
                // this step does nothing.
                androidx.fragment.app.l lVar = helper.clientProvider.mapFragment;
                if (lVar != null && lVar.F()) {
                    helper.tutorialFragment.crossFade(new ShowcaseFadeAction(helper, 1));
                }
                return;
            case 2:
                // Same guard as step 1, but the fade leads into step 4 of this class.
                androidx.fragment.app.l lVar2 = helper.clientProvider.mapFragment;
                if (lVar2 != null && lVar2.F()) {
                    helper.tutorialFragment.crossFade(new TutorialStepRunnable(helper, 4));
                }
                return;
            case 3:
                helper.finishShowcase(true);
                return;
            case 4:
                helper.tutorialFragment.highlightStep(1);
                OnboardingStepFragment stepFragment = helper.tutorialFragment;
                // square hole around the menu button, enlarged by the padding on every side
                float x = helper.clientProvider.mapFragment.buttonsHolder.menuFab.getX() - helper.padding;
                // Height reuses the width, so the hole is square. With menuFab at x 20, y 100,
                // width 56, padding 8 and topOffset 24, the hole is at (12, 116), 72 by 72, with
                // radius 36.
                float y = (helper.clientProvider.mapFragment.buttonsHolder.menuFab.getY() - helper.padding) + helper.topOffset;
                float width = helper.clientProvider.mapFragment.buttonsHolder.menuFab.getWidth() + (helper.padding * 2.0f);
                float width2 = helper.clientProvider.mapFragment.buttonsHolder.menuFab.getWidth();
                stepFragment.setHole(x, y, width, (helper.padding * 2.0f) + width2, (helper.clientProvider.mapFragment.buttonsHolder.menuFab.getWidth() / 2.0f) + helper.padding);
                helper.tutorialFragment.setTexts(R.string.shcs_title_side_menu, R.string.shcs_description_side_menu);
                helper.tutorialFragment.setButtonActions(new ShowcaseRunnable(helper, 3));
                return;
            case 5:
                helper.finishShowcase(true);
                return;
            default:
                // Values other than 0 to 5 land here; the pending action runs only if both the map
                // fragment and the action are non-null.
                MapFragment mapFragment = helper.clientProvider.mapFragment;
                if (mapFragment != null) {
                    PendingMapRunnable pendingAction = helper.clientProvider.pendingAction;
                    if (pendingAction != null) {
                        pendingAction.run();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
