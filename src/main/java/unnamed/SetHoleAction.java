package unnamed;

/** setHole queued until the tour screen is up. */
public final class SetHoleAction implements Runnable {
    public final OnboardingStepFragment fragment;
    public final float left, top, width, height, radius;

    public SetHoleAction(OnboardingStepFragment fragment, float left, float top, float width, float height, float radius) {
        this.fragment = fragment;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    @Override
    public void run() {
        fragment.setHole(left, top, width, height, radius);
    }
}
