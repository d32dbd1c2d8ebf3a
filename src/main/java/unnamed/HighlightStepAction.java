package unnamed;

/** highlightStep queued until the tour screen is up. */
public final class HighlightStepAction implements Runnable {
    public final OnboardingStepFragment fragment;
    public final int step;

    public HighlightStepAction(OnboardingStepFragment fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void run() {
        fragment.highlightStep(step);
    }
}
