package unnamed;

/** The move to the fix when follow mode starts: cancelled by the user, follow mode ends. */
public final class CenterAnimationCallback implements LayerFactory.Callback {
    public final CenterController controller;

    public CenterAnimationCallback(CenterController controller) {
        this.controller = controller;
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onCancel() {
        if (controller.active) EventBus.getDefault().post(new CenterModeEvent(1));
    }
}
