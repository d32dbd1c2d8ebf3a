package unnamed;

/** Kind 4: "free downloads used up, buy more?" answered yes: the squares product is bought. */
public final class DialogAction implements Consumer<Boolean> {
    public final int kind;
    public final SubscriptionDialogLauncher launcher;

    public DialogAction(int kind, SubscriptionDialogLauncher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public void accept(Boolean yes) {
        if (Boolean.TRUE.equals(yes)) launcher.connectBilling(() -> launcher.launchPurchase(SubscriptionDialogLauncher.SKU));
    }
}
