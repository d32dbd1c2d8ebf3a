/*
 * Exposes the shared Dispatcher.INSTANCE through a final field.
 */
package unnamed;

public final class InstanceHolder {

    public final Dispatcher instance = Dispatcher.INSTANCE;
}
