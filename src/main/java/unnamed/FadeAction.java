package unnamed;

/** A tour step's change queued until its screen is up: 2 cross-fade into action, 4 clear the hole. */
public final class FadeAction implements Runnable {
    public final int kind;
    public final OnboardingStepFragment fragment;
    public final Runnable action;

    public FadeAction(int kind, OnboardingStepFragment fragment, Runnable action) {
        this.kind = kind;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        if (kind == 2) fragment.crossFade(action);
        else fragment.clearHole();
    }
}
