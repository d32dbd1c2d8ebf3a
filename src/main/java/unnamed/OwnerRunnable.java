/*
 * Runnable that, when it runs, hands a boolean fixed at construction to the listener of a
 * RouteNavigator.
 */
package unnamed;

public final class OwnerRunnable implements Runnable {
    public final RouteNavigator owner;
    public final boolean flag;

    public OwnerRunnable(RouteNavigator ownerNavigator, boolean finalHasItems) {
        this.owner = ownerNavigator;
        this.flag = finalHasItems;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RouteNavigator ownerNavigator = this.owner;
        boolean finalHasItems = this.flag;
        // The listener field is read when the runnable runs, not when it is constructed.
        ownerNavigator.listener.accept(finalHasItems);
    }
}
