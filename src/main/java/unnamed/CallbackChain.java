/*
 * Singly linked chain of registration steps, walked from the head by invokeAll. Each node clears
 * its own flag and registers its callback with its client before handing on to the next node, so
 * registrations happen in chain order.
 */
package unnamed;

public final class CallbackChain {
    public final LocationClient target;
    public final Flag holder;
    public final LocationCallbackBase item;
    public final CallbackChain next;

    public final void invokeAll() {
        // The flag is cleared before registering, so it is already false when registerListener
        // runs for this node.
        holder.value = false;
        target.registerListener(item);
        if (next != null) {
            // Recursion depth equals the chain length; the last node has a null next.
            next.invokeAll();
        }
    }

    public CallbackChain(final LocationClient target,
                         final Flag holder,
                         final LocationCallbackBase item,
                         final CallbackChain next) {
        this.target = target;
        this.holder = holder;
        this.item = item;
        this.next = next;
    }
}
