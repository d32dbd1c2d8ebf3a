package unnamed;

/** setTexts queued until the tour screen is up. */
public final class SetTextsAction implements Runnable {
    public final OnboardingStepFragment fragment;
    public final int titleRes, textRes;

    public SetTextsAction(OnboardingStepFragment fragment, int titleRes, int textRes) {
        this.fragment = fragment;
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    @Override
    public void run() {
        fragment.setTexts(titleRes, textRes);
    }
}
