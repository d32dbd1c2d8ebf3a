package unnamed;

/** Kind 0: whether the purchase flow started; for the donation dialog a flow that did not start shows the error. */
public final class PurchaseCallback implements Consumer<Boolean> {
    public final int kind;
    public final Object target;

    public PurchaseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Boolean started) {
        if (target instanceof DonateDialogFragment && !Boolean.TRUE.equals(started)) {
            DonateDialogFragment f = (DonateDialogFragment) target;
            if (f.F()) new ErrorDialog().show(f.getParentManager(), null);
        }
    }
}
