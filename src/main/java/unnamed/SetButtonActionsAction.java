package unnamed;

/** setButtonActions queued until the tour screen is up (3). */
public final class SetButtonActionsAction implements Runnable {
    public final int kind;
    public final OnboardingStepFragment fragment;
    public final Runnable action;

    public SetButtonActionsAction(int kind, OnboardingStepFragment fragment, Runnable action) {
        this.kind = kind;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        fragment.setButtonActions(action);
    }
}
